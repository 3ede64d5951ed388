/*
 * Holds typed references to the settings screen's views and the two variables its layout binds: a
 * SettingActivity for click handling and a SettingViewModel for the version text.
 * ActivitySettingBindingImpl finds the views in the inflated layout and passes them to the
 * constructor, which only stores them, so each view field is set once and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.discount_calculator.custom.toolbar.CustomToolbar;
import com.meldatro.apps.discount_calculator.ui.setting.SettingActivity;

import settings.SettingViewModel;

public abstract class ActivitySettingBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final NestedScrollView scrollView;

  public final LinearLayout contentLayout;

  public final TextView valueText;

  public final CustomToolbar toolbar;

  public final TextView titleText;

  public final LinearLayout bottomLayout;

  public final TextView versionText;

  /**
   * Read by ActivitySettingBindingImpl at click time; while it is null, taps on the bound rows do
   * nothing.
   */
  public SettingActivity mActivity;

  public SettingViewModel mViewModel;

  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, NestedScrollView scrollView, LinearLayout contentLayout,
      TextView valueText, CustomToolbar toolbar, TextView titleText,
      LinearLayout bottomLayout, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.valueText = valueText;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.bottomLayout = bottomLayout;
    this.versionText = versionText;
  }
}
