/*
 * Rows live in one mutable list of ViewItem pairs, which callers fill directly through getItems().
 * The adapter reads each row's view type to pick a holder, then hands the row's data to
 * BaseViewHolder.bind. After changing the list, callers must call insertItem or refresh so the
 * RecyclerView sees the change. A Glide RequestManager can be kept here for holders that load
 * images.
 */
package com.meldatro.apps.discount_calculator.custom.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseViewHolder;
import app.discount.holder.InfoViewHolder;
import app.discount.holder.SummaryViewHolder;

/**
 * Adapter over a list of typed rows. Subclasses create the holders of their own view types; the
 * summary and info rows are created here.
 */
public abstract class CustomMultiItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A subclass's own view types must differ from 100 and 101, or the switch below creates the
     * wrong holder for them.
     */
    public static final int TYPE_SUMMARY = 100;
    public static final int TYPE_INFO = 101;

    /**
     * getItems() returns this list as it is, so callers change the adapter's rows directly.
     */
    private final List<ViewItem> items = new ArrayList<>();
    private RequestManager glide;

    public List<ViewItem> getItems() {
        return items;
    }

    public RequestManager getGlide() {
        return glide;
    }

    public void setGlideRequests(RequestManager glide) {
        this.glide = glide;
    }

    /**
     * Any type not handled here throws, so a subclass must create holders for its own types
     * itself.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_SUMMARY:
                return SummaryViewHolder.Factory.create(parent);
            case TYPE_INFO:
                return InfoViewHolder.Factory.create(parent);
            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(items.get(position).getData());
    }

    @Override
    public int getItemViewType(int position) {
        // Positions index the list directly, so an out-of-range position throws
        // IndexOutOfBoundsException.
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The caller has already put the row into items. */
    public void insertItem(int position) {
        // Notifying only the inserted position lets RecyclerView animate that one row instead of
        // rebinding every row.
        notifyItemInserted(position);
    }

    public void refresh() {
        // Rebinds every visible row; use it after replacing or reordering many rows at once.
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // This changes the list only. The RecyclerView learns of the change when the caller next
        // notifies it, for example through refresh().
        items.remove(position);
    }

    /** One row: its data and its view type. */
    public static final class ViewItem {
        private final Object data;
        private final int viewType;

        public ViewItem(Object data, int viewType) {
            this.data = data;
            this.viewType = viewType;
        }

        public Object getData() {
            return data;
        }

        public int getViewType() {
            return viewType;
        }
    }

    public static final class ViewItemFactory {
        /**
         * A single shared Companion instance, so Java callers write
         * ViewItemFactory.Companion.create(data, type).
         */
        public static final Companion Companion = new Companion();

        public static final class Companion {
            public ViewItem create(Object data, int viewType) {
                return new ViewItem(data, viewType);
            }
        }
    }
}
