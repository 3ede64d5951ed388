/*
 * Recycler adapter for the main screen that turns a view-type number into a view holder, gives the
 * holders the shared MainViewModel and hands Glide requests to the base adapter.
 * onCreateViewHolder routes every creation through createItemViewHolder, so the switch there is
 * the one place type numbers are mapped.
 */
package app.ui.main;

import com.meldatro.apps.discount_calculator.custom.adapter.CustomMultiItemAdapter;
import app.base.BaseViewHolder;

import app.discount.holder.BannerViewHolder;
import app.discount.holder.CalculationViewHolder;
import app.discount.holder.ItemViewHolder;
import app.discount.holder.UnitPriceViewHolder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

public final class MainItemAdapter extends CustomMultiItemAdapter {

    public MainViewModel viewModel;

    public static final Companion Companion = new Companion();

    public MainItemAdapter(final MainViewModel viewModel, RequestManager requests) {
        this.viewModel = viewModel;
        setGlideRequests(requests);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Types match the numbers MainViewModel builds items with: 0 for the calculation header, 2
        // for items and unit prices, 3 for checked unit prices. Type 1 banners are not built
        // there, and unknown types fall through to the base adapter.
        switch (viewType) {
            case 0:
                return CalculationViewHolder.Factory.create(parent, viewModel);
            case 1:
                return BannerViewHolder.Factory.create(parent);
            case 2:
                return ItemViewHolder.Factory.create(parent, viewModel);
            case 3:
                return UnitPriceViewHolder.Factory.create(parent, viewModel);
            default:
                return super.createItemViewHolder(parent, viewType);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public static final class Companion {
        public Companion() {}
    }
}
