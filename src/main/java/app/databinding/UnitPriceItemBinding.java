/*
 * Declares the result row's binding. The three text views are final fields set once from the
 * subclass's constructor. Unlike the other row bindings, the row value sits in a field named data,
 * set through BR.data, while listener holds the holder. Neither setter in UnitPriceItemBindingImpl
 * schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.discount_calculator.data.UnitPriceData;

import app.discount.holder.UnitPriceViewHolder;

/**
 * Holds the price, discount and final price texts of a result row, plus the UnitPriceData and
 * holder variables. The holder fills the texts itself.
 */
public abstract class UnitPriceItemBinding extends ViewDataBinding {
  public final TextView priceText;

  public final TextView discountText;

  public final TextView finalPriceText;

  public UnitPriceData data;

  public UnitPriceViewHolder listener;

  public UnitPriceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceText, TextView discountText, TextView finalPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceText = priceText;
    this.discountText = discountText;
    this.finalPriceText = finalPriceText;
  }
}
