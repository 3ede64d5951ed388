/*
 * Scroll listener for each history row's nested list; both callbacks only call the base class and
 * add no behavior of their own.
 */
package com.meldatro.apps.discount_calculator.ui.viewholder

import androidx.recyclerview.widget.RecyclerView

class ScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }


}
