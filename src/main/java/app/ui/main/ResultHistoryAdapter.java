/*
 * Recycler adapter for calculation result history; it shows the type 0 history rows that
 * MainViewModel builds and passes the view model to each holder. onCreateViewHolder routes through
 * createItemViewHolder, and Glide requests go to the base adapter.
 */
package app.ui.main;

import com.meldatro.apps.discount_calculator.custom.adapter.CustomMultiItemAdapter;
import app.base.BaseViewHolder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.discount_calculator.ui.viewholder.CalculationResultHistoryViewHolder;
import com.bumptech.glide.RequestManager;

public final class ResultHistoryAdapter extends CustomMultiItemAdapter {

    public MainViewModel viewModel;

    public static final Companion Companion = new Companion();

    public ResultHistoryAdapter(final MainViewModel viewModel, RequestManager requests) {
        this.viewModel = viewModel;
        setGlideRequests(requests);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 is handled here; every other number is left to the base adapter's
        // createItemViewHolder.
        switch (viewType) {
            case 0:
                return CalculationResultHistoryViewHolder.Companion.create(parent, viewModel);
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
