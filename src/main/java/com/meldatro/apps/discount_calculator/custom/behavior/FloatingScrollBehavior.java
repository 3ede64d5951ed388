/*
 * Hides the floating action button while content scrolls one way and shows it again when it
 * scrolls back, driven by CoordinatorLayout's nested scroll callbacks. onStartNestedScroll defers
 * to canStartNestedScroll, which accepts every purely vertical scroll so that onNestedScroll then
 * receives the consumed deltas for the rest of the gesture.
 */
package com.meldatro.apps.discount_calculator.custom.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FloatingScrollBehavior extends FloatingActionButton.Behavior {

    public FloatingScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public FloatingScrollBehavior() {

    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Returning true here is what makes this behavior receive the later nested scroll calls of
        // the gesture.
        return canStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View dependency) {
        return super.onDependentViewChanged(coordinatorLayout, child, dependency);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // Moves of 5 pixels or less either way are ignored: dyConsumed 3 changes nothing, 6 hides
        // the button and -6 shows it, and INVISIBLE keeps its layout space.
        if (dyConsumed > 5) {
            child.setVisibility(FloatingActionButton.INVISIBLE);
        } else if (dyConsumed < -5) {
            child.setVisibility(FloatingActionButton.VISIBLE);
        }
    }

    public boolean canStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // The axes are compared with ==, so a scroll that reports any other axis combination is
        // decided by the base class.
        return nestedScrollAxes == FloatingActionButton.SCROLL_AXIS_VERTICAL || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
    }
}
