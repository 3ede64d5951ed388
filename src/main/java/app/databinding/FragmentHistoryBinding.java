/*
 * Holds typed references to the history screen's views, such as the clear button, the empty-state
 * layout, the swipe-to-refresh container and the KRecyclerView, plus a HistoryFragment and a
 * MainViewModel variable. FragmentHistoryBindingImpl finds the views in the layout and passes them
 * in; the constructor only stores them, so each view field stays fixed for the life of the
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldatro.apps.discount_calculator.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.discount_calculator.ui.main.HistoryFragment;
import com.meldatro.apps.discount_calculator.view.ScrollArrowView;

import app.ui.main.MainViewModel;

public abstract class FragmentHistoryBinding extends ViewDataBinding {

  public final AppCompatButton clearButton;

  public final LinearLayout emptyView;

  public final KRecyclerView recyclerView;

  public final ConstraintLayout rootLayout;

  public final ScrollArrowView scrollViewArrow;

  public final NestedScrollView scrollView;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView titleText;

  /**
   * Despite its name, this holds the HistoryFragment filled through the fragment variable; its
   * onClearClicked handles taps on the clear button.
   */
  public HistoryFragment mActivity;

  public MainViewModel mViewModel;

  public FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton clearButton, LinearLayout emptyView, KRecyclerView recyclerView,
      ConstraintLayout rootLayout, ScrollArrowView scrollViewArrow, NestedScrollView scrollView,
      SwipeRefreshLayout swipeRefresh, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.scrollViewArrow = scrollViewArrow;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
  }
}
