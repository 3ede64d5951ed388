/*
 * Declares the unit-price row's binding. The three text views are final fields set once from the
 * subclass's constructor, and item and listener are public fields. In ItemBindingImpl only setting
 * the listener schedules a rebind, and no binding pass writes the texts. So changing item alone
 * leaves the views as they are.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.discount_calculator.data.CalculationData;

import app.discount.holder.ItemViewHolder;

/**
 * Holds the price, discount and final price views of a unit-price row, plus the CalculationData
 * and holder variables. The holder fills the texts itself; a click on the row goes to the
 * holder's openTaxDetail.
 */
public abstract class ItemBinding extends ViewDataBinding {
  public final TextView priceView;

  public final TextView discountView;

  public final TextView finalPriceView;

  public CalculationData item;

  public ItemViewHolder listener;

  public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceView, TextView discountView, TextView finalPriceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceView = priceView;
    this.discountView = discountView;
    this.finalPriceView = finalPriceView;
  }
}
