/*
 * Reacts to two adapter events on a KRecyclerView, a full change and a removal of items, by adding
 * the view's recyclerEmptyData as one TYPE_SUMMARY row when the adapter's list has become empty.
 * It only acts when the adapter is a CustomMultiItemAdapter and the empty data is set; other
 * adapters are left untouched.
 */
package observer;

import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.discount_calculator.custom.adapter.CustomMultiItemAdapter;
import com.meldatro.apps.discount_calculator.custom.recyclerview.KRecyclerView;

import java.util.List;

/**
 * Shows the list's empty row (its recyclerEmptyData) whenever the adapter runs out of rows.
 */
public final class RecyclerDataObserver extends RecyclerView.AdapterDataObserver {

    private final KRecyclerView recyclerView;

    public RecyclerDataObserver(KRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        showEmptyRow();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        showEmptyRow();
    }

    private void showEmptyRow() {
        if (!(recyclerView.getAdapter() instanceof CustomMultiItemAdapter) || recyclerView.getRecyclerEmptyData() == null) {
            return;
        }
        CustomMultiItemAdapter adapter = (CustomMultiItemAdapter) recyclerView.getAdapter();
        List<CustomMultiItemAdapter.ViewItem> items = adapter.getItems();
        // A list that already holds the empty row is not empty, so a later change or removal adds
        // no second copy.
        if (items.isEmpty()) {
            items.add(CustomMultiItemAdapter.ViewItemFactory.Companion.create(
                    recyclerView.getRecyclerEmptyData(), CustomMultiItemAdapter.TYPE_SUMMARY));
            // notifyItemInserted raises onItemRangeInserted, which this observer does not handle,
            // so the insert does not call back into showEmptyRow.
            adapter.notifyItemInserted(0);
        }
    }
}
