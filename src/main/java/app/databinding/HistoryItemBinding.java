/*
 * Holds typed references to the views of a saved-calculation history row: title and date text,
 * share, delete and expand buttons, menu, details and footer layouts, a divider, a nested
 * RecyclerView, and amount and total text. The root RelativeLayout is exposed as contentLayout. It
 * also declares two variables, a history item and a view holder, which the subclass setters
 * assign. The view references are fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.discount_calculator.ui.viewholder.CalculationResultHistoryViewHolder;

import app.entity.CalculationHistory;

public abstract class HistoryItemBinding extends ViewDataBinding {
  public final TextView titleView;

  public final LinearLayout menuLayout;

  public final TextView dateView;

  public final ImageButton deleteButton;

  public final View divider;

  public final LinearLayout detailsLayout;

  public final ImageButton shareButton;

  public final RecyclerView recyclerView;

  public final RelativeLayout contentLayout;

  public final ImageButton expandButton;

  public final LinearLayout footerLayout;

  public final TextView amountView;

  public final TextView totalView;

  /**
   * Row data. The subclass stores it but reads nothing from it during binding.
   */
  public CalculationHistory item;

  /**
   * Receives every click the subclass forwards. While it is null, clicks are ignored.
   */
  public CalculationResultHistoryViewHolder holder;

  public HistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, LinearLayout menuLayout, TextView dateView, ImageButton deleteButton,
      View divider, LinearLayout detailsLayout, ImageButton shareButton, RecyclerView recyclerView,
      RelativeLayout contentLayout, ImageButton expandButton, LinearLayout footerLayout,
      TextView amountView, TextView totalView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.menuLayout = menuLayout;
    this.dateView = dateView;
    this.deleteButton = deleteButton;
    this.divider = divider;
    this.detailsLayout = detailsLayout;
    this.shareButton = shareButton;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.expandButton = expandButton;
    this.footerLayout = footerLayout;
    this.amountView = amountView;
    this.totalView = totalView;
  }
}
