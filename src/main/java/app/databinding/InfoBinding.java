/*
 * Declares the info row's binding. titleView and textView are final fields set once from the
 * subclass's constructor. item and listener are public fields written by InfoBindingImpl's
 * setters, which also schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.discount.data.InfoData;
import app.discount.holder.InfoViewHolder;

/**
 * Holds the title and text views of an info row, plus the InfoData and holder variables. A click
 * on the row goes to the holder's onInfoClick.
 */
public abstract class InfoBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView textView;

  public InfoData item;

  public InfoViewHolder listener;

  public InfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.textView = textView;
  }
}
