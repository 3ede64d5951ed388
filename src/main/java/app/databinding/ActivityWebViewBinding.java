/*
 * Keeps typed references to the web view screen's views, including the close button, progress bar
 * and WebView, plus the WebViewActivity and WebViewModel variables. ActivityWebViewBindingImpl
 * finds the views and passes them in; the constructor stores them once, in an order that differs
 * from the field order, so caller and constructor must agree on parameter positions.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.discount_calculator.custom.toolbar.CustomToolbar;
import com.meldatro.apps.discount_calculator.ui.webview.WebViewActivity;

import webview.WebViewModel;

public abstract class ActivityWebViewBinding extends ViewDataBinding {

  public final ImageButton closeButton;

  public final LinearLayout contentLayout;

  public final ProgressBar progressBar;

  public final ConstraintLayout rootLayout;

  public final CustomToolbar toolbar;

  public final TextView titleText;

  public final WebView webView;

  public WebViewActivity mActivity;

  /**
   * Stored by setViewModel, but no binding of this layout reads it.
   */
  public WebViewModel mViewModel;

  public ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, ProgressBar progressBar, ConstraintLayout rootLayout,
      CustomToolbar toolbar, TextView titleText, LinearLayout contentLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.webView = webView;
  }
}
