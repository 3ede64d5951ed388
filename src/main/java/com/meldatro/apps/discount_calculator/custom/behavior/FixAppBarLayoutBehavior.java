/*
 * Extends the app bar's scroll behavior so that a fling, reported as a non-touch nested scroll, is
 * stopped as soon as the bar is fully expanded or fully collapsed. Both nested scroll callbacks
 * let the base class move the bar first and then pass the vertical delta to fixScrollState, which
 * reads the offset just applied; calling it before super would test the previous offset.
 */
package com.meldatro.apps.discount_calculator.custom.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    /**
     * The Context and AttributeSet constructor lets CoordinatorLayout create this behavior when a
     * layout names it.
     */
    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixAppBarLayoutBehavior() {

    }


    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        fixScrollState(dy, child, target, type);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // Here the check uses the part the scrolling view left unconsumed, while the pre-scroll
        // step passes the full dy.
        fixScrollState(dyUnconsumed, child, target, type);
    }

    // Stops a non-touch (fling) scroll once the app bar is fully expanded or collapsed
    public final void fixScrollState(int dy, AppBarLayout child, View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            int topAndBottomOffset = getTopAndBottomOffset();
            // Offset 0 is fully expanded and minus the total scroll range is fully collapsed; with
            // a range of 200, offset -200 and dy 30 match the second case and end the fling.
            if ((dy < 0 && topAndBottomOffset == 0) || (dy > 0 && topAndBottomOffset == -child.getTotalScrollRange())) {
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }

}
