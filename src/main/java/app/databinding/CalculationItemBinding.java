/*
 * Holds typed references to the views of a calculation item (a content column, a divider, a nested
 * RecyclerView, total and amount text, and a RelativeLayout) plus two binding variables. A
 * subclass finds the views and passes them to the constructor. The variables are filled in later
 * through that subclass's setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.discount_calculator.data.CalculationData;

import app.discount.holder.CalculationViewHolder;

public abstract class CalculationItemBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final View divider;

  public final RecyclerView recyclerView;

  public final RelativeLayout emptyLayout;

  public final TextView totalView;

  public final TextView amountView;

  /**
   * Bound model for the item. It stays null until the subclass setter assigns it.
   */
  public CalculationData data;

  public CalculationViewHolder clickHandler;

  public CalculationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, View divider, RecyclerView recyclerView,
      RelativeLayout emptyLayout, TextView totalView, TextView amountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.totalView = totalView;
    this.amountView = amountView;
  }
}
