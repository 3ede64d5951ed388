package app.ui.main;

import adapter.CustomMultiItemAdapter;
import base.BaseViewHolder;

import app.discount.holder.BannerViewHolder;
import app.discount.holder.CalculationViewHolder;
import app.discount.holder.ItemViewHolder;
import app.discount.holder.UnitPriceViewHolder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.l_2;

/**
 * Adapter for the main screen. The view-type numbers here must match the ones MainViewModel passes
 * to ViewItemFactory: 0 is the header, 2 an item row, 3 a checked unit-price row.
 */
public final class MainItemAdapter extends CustomMultiItemAdapter {

    public MainViewModel viewModel;

    public static final Companion Companion = new Companion();

    public MainItemAdapter(final MainViewModel viewModel, l_2 requests) {
        this.viewModel = viewModel;
        setGlideRequests(requests);
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return CalculationViewHolder.factory.create(parent, viewModel);
            case 1:
                return BannerViewHolder.factory.create(parent);
            // Type 2 and type 3 holders get the view model; the banner holder does not.
            case 2:
                return ItemViewHolder.factory.create(parent, viewModel);
            case 3:
                return UnitPriceViewHolder.companion.create(parent, viewModel);
            // Unknown types go to the base adapter rather than failing here.
            default:
                return super.createViewHolder(parent, viewType);
        }
    }

    /**
     * Routes through createViewHolder so both creation paths return the same holders.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }

    public static final class Companion {
        public Companion() {}
    }
}
