/*
 * RecyclerView that turns off splitting of touch events among its children and keeps one data
 * observer attached to its adapter, but only when that adapter has no stable ids. It also stores
 * an empty-state SummaryData and a view-pager flag for other code to read.
 */
package com.meldatro.apps.discount_calculator.custom.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.discount.data.SummaryData;
import observer.RecyclerDataObserver;

public final class KRecyclerView extends RecyclerView {


    /**
     * One observer per view, built with a reference to this view, so the same instance moves from
     * adapter to adapter.
     */
    public final AdapterDataObserver adapterDataObserver = new RecyclerDataObserver(this);

    public KRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        // With splitting off, a multi-touch gesture goes to a single child instead of being
        // divided among several.
        setMotionEventSplittingEnabled(false);
    }


    public boolean isViewPager;
    public SummaryData recyclerEmptyData;

    public final void setRecyclerEmptyData(SummaryData data) {
        recyclerEmptyData = data;
    }

    public final SummaryData getRecyclerEmptyData() {
        return recyclerEmptyData;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer leaves the old adapter first: it is registered on one adapter at a time.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null && !oldAdapter.hasStableIds()) {
            oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        Boolean hasStableIds = adapter != null ? adapter.hasStableIds() : null;

        // The null check comes first so the boxed hasStableIds, which is null when there is no
        // adapter, is never unboxed.
        if (adapter != null && !hasStableIds) {
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }
        super.setAdapter(adapter);
    }

    public final void setIsViewPager(boolean set) {
        isViewPager = set;
    }
}
