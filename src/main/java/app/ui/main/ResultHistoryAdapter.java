package app.ui.main;

import adapter.CustomMultiItemAdapter;
import base.BaseViewHolder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.discount_calculator.ui.viewholder.CalculationResultHistoryViewHolder;
import com.bumptech.glide.l_2;

/**
 * Adapter for the result history list. It knows only view type 0, which
 * buildCalculationHistoryItems uses for every row.
 */
public final class ResultHistoryAdapter extends CustomMultiItemAdapter {

    public MainViewModel viewModel;

    public static final Companion Companion = new Companion();

    public ResultHistoryAdapter(final MainViewModel viewModel, l_2 requests) {
        this.viewModel = viewModel;
        setGlideRequests(requests);
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return CalculationResultHistoryViewHolder.companion.create(parent, viewModel);
            // Any other type is left to the base adapter.
            default:
                return super.createViewHolder(parent, viewType);
        }
    }

    /**
     * Keeps RecyclerView creation on the same switch as createViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }

    public static final class Companion {
        public Companion() {}
    }
}
