/*
 * Links a scroll-to-top arrow to a scroll view or a list, and sets plain text on two text views.
 * The arrow starts hidden, then shows or hides as the container moves away from or back to the
 * top. A click on it scrolls back up.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.discount_calculator.view.ScrollArrowView;

/**
 * Static helpers the binding classes call from executeBindings.
 */
public class BindingAdapters {

    /** The arrow is hidden at the top and shown once the view is scrolled; a click goes back to the top. */
    public static void bindScrollArrow(ScrollArrowView arrow, NestedScrollView scrollView) {
        arrow.setVisibleArrow(View.GONE);
        // The cast picks NestedScrollView's listener type, whose callback gives scrollY; View has
        // an overload of the same shape, so a bare lambda would be ambiguous. Example: scrollY 120
        // shows the arrow, and scrollY 0 hides it.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                        arrow.setVisibleArrow(scrollY > 0 ? View.VISIBLE : View.GONE));
        arrow.setOnClickListener(v -> scrollView.smoothScrollTo(0, 0));
    }

    /** As bindScrollArrow, for a list that scrolls itself. */
    public static void bindScrollArrowWithList(ScrollArrowView arrow, RecyclerView list) {
        arrow.setVisibleArrow(View.GONE);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // This checks the full offset, not dy, since dy is only this step's change. The
                // listener is added alongside any others rather than replacing them.
                arrow.setVisibleArrow(recyclerView.computeVerticalScrollOffset() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        arrow.setOnClickListener(v -> list.smoothScrollToPosition(0));
    }

    /** The language row's value: the current language's name. */
    public static void setAppInfoText(TextView view, String text) {
        view.setText(text);
    }

    /** The theme row's value: the chosen theme's name. */
    public static void setVersionText(TextView view, String text) {
        view.setText(text);
    }
}
