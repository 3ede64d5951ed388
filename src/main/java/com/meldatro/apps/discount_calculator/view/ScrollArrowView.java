/*
 * Image view that, when inflated, sets a default arrow image and an accessibility description from
 * string resources. It has only the two-argument constructor, so it is created from XML layouts.
 */
package com.meldatro.apps.discount_calculator.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.meldatro.apps.discount_calculator.R;

/**
 * Arrow that takes a scrolled view back to its top; BindingAdapters shows it once the view has
 * been scrolled.
 */
public class ScrollArrowView extends AppCompatImageView {

    public ScrollArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout may give its own image; otherwise the placeholder arrow is shown.
        if (getDrawable() == null) {
            setImageResource(R.drawable.scroll_arrow);
        }
        setContentDescription(context.getString(R.string.setting_scroll_top));
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setVisibleArrow(int visibility) {
        setVisibility(visibility);
    }
}
