/*
 * Holds references to an icon view and the left and right layouts around it, with the right layout
 * as the root. No binding variables are declared, so the subclass only finds the views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconLayoutBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;

  public final RelativeLayout leftLayout;

  public final RelativeLayout rightLayout;

  public IconLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, RelativeLayout leftLayout, RelativeLayout rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }
}
