/*
 * Declares the banner row's binding. The two views are final fields set once through the
 * constructor from the subclass, which finds them in the inflated layout. item and listener are
 * plain public fields written by BannerBindingImpl's setters.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.discount.holder.BannerViewHolder;

/**
 * Holds the ad container and the loading placeholder of a banner row, plus the banner key and
 * holder variables. Neither variable is read when binding.
 */
public abstract class BannerBinding extends ViewDataBinding {
  public final LinearLayout adContainer;

  public final View placeholder;

  public String item;

  public BannerViewHolder listener;

  public BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, View placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.placeholder = placeholder;
  }
}
