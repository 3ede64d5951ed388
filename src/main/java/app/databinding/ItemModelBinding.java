/*
 * Holds references to an icon, a title, a subtitle and their container, which is the root, plus
 * one summary model variable. The subclass reads that model to fill all four views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.discount.data.SummaryData;

public abstract class ItemModelBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final LinearLayout container;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * Assigned through setModel, which also requests a rebind in the subclass.
   */
  public SummaryData model;

  public ItemModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, LinearLayout container, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
