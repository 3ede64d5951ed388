/*
 * Exercises the history page, the second page of the main screen, which lists calculations saved
 * in the Room database through DatabaseManager's history DAO. Tests either save calculations
 * through the calculator page with launchWithTwoSaved or insert CalculationHistory rows directly
 * in the background. They then switch the pager to the history page and wait for its list to reach
 * the expected row count, because loading happens off the main thread. Each row is a
 * HistoryItemBindingImpl with its own nested list, total, date and buttons, while an empty history
 * shows a single ItemModelBinding placeholder row instead. Assertions read the list, the database
 * through savedHistory, and the intents the activity started.
 */
package com.meldatro.apps.discount_calculator;

import static com.meldatro.apps.discount_calculator.AppTestSupport.addRow;
import static com.meldatro.apps.discount_calculator.AppTestSupport.calculate;
import static com.meldatro.apps.discount_calculator.AppTestSupport.calculator;
import static com.meldatro.apps.discount_calculator.AppTestSupport.inBackground;
import static com.meldatro.apps.discount_calculator.AppTestSupport.launch;
import static com.meldatro.apps.discount_calculator.AppTestSupport.savedHistory;
import static com.meldatro.apps.discount_calculator.AppTestSupport.settle;
import static com.meldatro.apps.discount_calculator.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldatro.apps.discount_calculator.data.CalculationData;
import com.meldatro.apps.discount_calculator.room.database.DatabaseManager;
import com.meldatro.apps.discount_calculator.ui.main.CalculationResultActivity;
import com.meldatro.apps.discount_calculator.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import app.databinding.FragmentHistoryBindingImpl;
import app.databinding.HistoryItemBindingImpl;
import app.databinding.ItemModelBinding;
import app.entity.CalculationHistory;

@RunWith(RobolectricTestRunner.class)
public class HistoryPageTest {

    /** Saves two calculations through the calculator page: 10,000 at 30% and then 2,500 at 0%. */
    private static MainActivity launchWithTwoSaved() {
        MainActivity activity = launch();
        addRow(activity, "10000", "30");
        calculate(activity);
        // Clearing the calculator between the two saves keeps the newest saved entry to its single
        // 2,500 row, as the first test checks.
        calculator(activity).clearLayout.performClick();
        addRow(activity, "2500", "0");
        calculate(activity);
        return activity;
    }

    /**
     * Switches to the history page and waits for the expected number of list rows; an empty
     * history counts as one row because of its placeholder.
     */
    private static FragmentHistoryBindingImpl showHistory(MainActivity activity, int rows) {
        activity.viewPager.setCurrentItem(1);
        FragmentHistoryBindingImpl binding = (FragmentHistoryBindingImpl) activity.getHistoryFragment().getBinding();
        waitUntil(() -> binding.recyclerView.getAdapter().getItemCount() == rows);
        return binding;
    }

    private static <T extends ViewDataBinding> T row(FragmentHistoryBindingImpl binding, int position) {
        RecyclerView list = binding.recyclerView;
        // Measures the list and lays it out at 1000 by 6000 pixels so that view holders exist for
        // the requested positions; without a layout, findViewHolderForAdapterPosition returns
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 6000);
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void listsSavedCalculationsNewestFirstWithDateRowsAndTotal() {
        MainActivity activity = launchWithTwoSaved();
        FragmentHistoryBindingImpl binding = showHistory(activity, 2);
        HistoryItemBindingImpl newest = row(binding, 0);
        // Newest comes first: row 0 is the 2,500 at 0% save and row 1 is the 10,000 at 30% save,
        // since 10,000 × 0.7 = 7,000.
        assertEquals("Total : 2,500 won", newest.totalView.getText().toString());
        assertEquals(1, newest.recyclerView.getAdapter().getItemCount());
        assertEquals("Total : 7,000 won", ((HistoryItemBindingImpl) row(binding, 1)).totalView.getText().toString());
        // The date text must start with the current calendar year followed by a dash.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertTrue(newest.dateView.getText().toString().startsWith(year + "-"));

        // A row saved meanwhile shows after a pull to refresh.
        CalculationHistory another = new CalculationHistory();
        // The copy reuses the data of an already saved entry, and the insert runs off the main
        // thread through inBackground.
        another.setData(savedHistory(activity).get(1).getData());
        inBackground(() -> DatabaseManager.getInstance(activity).historyDao().insert(another));
        // Refreshing is turned on before the listener runs, so the final check shows that the page
        // turned the indicator off once reloading finished.
        binding.swipeRefresh.setRefreshing(true);
        pullListener(binding.swipeRefresh).onRefresh();
        waitUntil(() -> binding.recyclerView.getAdapter().getItemCount() == 3);
        assertFalse(binding.swipeRefresh.isRefreshing());
    }

    /** The listener a pull calls (the view has no getter for it). */
    private static SwipeRefreshLayout.OnRefreshListener pullListener(SwipeRefreshLayout layout) {
        try {
            // mListener is a private field of the library class, so a rename there makes the
            // lookup fail and the test stop with a RuntimeException.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            return (SwipeRefreshLayout.OnRefreshListener) listener.get(layout);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void datesUseTheCalendarYear() {
        MainActivity activity = launch();
        CalculationHistory history = new CalculationHistory();
        history.setData(new CalculationData().toJsonString());
        Calendar lastWeek = Calendar.getInstance();
        // The moment falls in the final days of December, where a week-based year pattern would
        // print the following year, so the prefix check fails if the page formats with one.
        lastWeek.set(2026, Calendar.DECEMBER, 28, 9, 30, 0);
        history.setDate(lastWeek.getTime());
        inBackground(() -> DatabaseManager.getInstance(activity).historyDao().insert(history));
        HistoryItemBindingImpl row = row(showHistory(activity, 1), 0);
        assertTrue(row.dateView.getText().toString().startsWith("2026-12-28"));
    }

    @Test
    public void anEmptyHistoryShowsItsEmptyRow() {
        // With nothing saved, the list still has one row: the empty placeholder.
        FragmentHistoryBindingImpl binding = showHistory(launch(), 1);
        ItemModelBinding empty = row(binding, 0);
        assertEquals("No history yet", empty.titleView.getText().toString());
        assertEquals("Calculations you save appear here.", empty.subtitleView.getText().toString());
    }

    @Test
    public void theListKeepsItsEmptyRowObserverOnItsCurrentAdapterOnly() {
        FragmentHistoryBindingImpl binding = showHistory(launch(), 1);
        RecyclerView.Adapter<?> adapter = binding.recyclerView.getAdapter();
        // Setting the same adapter again and then no adapter must leave it without observers, so
        // the page's empty-row observer follows adapter changes instead of staying registered.
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setAdapter(null);
        assertFalse(adapter.hasObservers());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheRowFromTheDatabaseAndTheList() {
        MainActivity activity = launchWithTwoSaved();
        FragmentHistoryBindingImpl binding = showHistory(activity, 2);

        ((HistoryItemBindingImpl) row(binding, 0)).deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button cancels the delete, so both saved calculations remain.
        settle();
        assertEquals(2, savedHistory(activity).size());

        ((HistoryItemBindingImpl) row(binding, 0)).deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion finishes asynchronously, so the test waits until both the database and the list
        // drop to one entry.
        waitUntil(() -> savedHistory(activity).size() == 1 && binding.recyclerView.getAdapter().getItemCount() == 1);
        // A delete also sets the activity's switch LiveData to true.
        assertEquals(Boolean.TRUE, activity.viewModel.getSwitchLiveData().getValue());
        // The remaining row is the older 7,000 save.
        assertEquals("Total : 7,000 won", ((HistoryItemBindingImpl) row(binding, 0)).totalView.getText().toString());
    }

    @Test
    public void shareSendsTheCalculationText() {
        MainActivity activity = launchWithTwoSaved();
        HistoryItemBindingImpl newest = row(showHistory(activity, 2), 0);
        // Share starts a chooser, and the text is read from the send intent wrapped inside it.
        newest.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text ends with the row's price, discount and final price, then the total. The
        // text also serves as the assertion message, so a mismatch prints it.
        assertTrue(text, text.endsWith("Price : 2,500 won\nDiscount : 0%\nFinal price : 2,500 won\n\nTotal : 2,500 won"));
    }

    @Test
    public void openShowsTheResultScreenAndLoadPutsItIntoTheCalculator() {
        MainActivity activity = launchWithTwoSaved();
        // Clears the intents started while saving, so the next one is the result screen's.
        shadowOf(activity).clearNextStartedActivities();
        HistoryItemBindingImpl oldest = row(showHistory(activity, 2), 1);

        // Clicking mboundView4 on the older row opens CalculationResultActivity, with the saved
        // CalculationData under CALCULATION_INFO.
        oldest.mboundView4.performClick();
        settle();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalculationResultActivity.class.getName(), result.getComponent().getClassName());
        CalculationData shown = (CalculationData) result.getSerializableExtra("CALCULATION_INFO");
        assertEquals(10000d, shown.getUnitPriceList().get(0).getPrice(), 0);

        // The expand button loads the saved calculation into the calculator: the pager returns to
        // page 0, and the calculator shows its one row and the 7,000 total.
        oldest.expandButton.performClick();
        settle();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(1, calculator(activity).recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, calculator(activity).detailLayout.getVisibility());
        assertEquals("Total : 7,000 won", calculator(activity).resultValueText.getText().toString());
    }

    @Test
    public void clearDeletesEverySavedCalculation() {
        MainActivity activity = launchWithTwoSaved();
        FragmentHistoryBindingImpl binding = showHistory(activity, 2);
        // The clear button empties the database with no dialog to answer.
        binding.clearButton.performClick();
        waitUntil(() -> savedHistory(activity).isEmpty());
        // After the clear, the list falls back to the single empty placeholder row.
        waitUntil(() -> binding.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("No history yet", ((ItemModelBinding) row(binding, 0)).titleView.getText().toString());
    }

    @Test
    public void theScrollArrowFollowsTheList() {
        MainActivity activity = launch();
        CalculationHistory history = new CalculationHistory();
        history.setData(new CalculationData().toJsonString());
        // Twelve entries are inserted from the same object in one background task, giving the list
        // enough rows to scroll.
        inBackground(() -> {
            for (int i = 0; i < 12; i++) {
                DatabaseManager.getInstance(activity).historyDao().insert(history);
            }
            return null;
        });
        FragmentHistoryBindingImpl binding = showHistory(activity, 12);
        // At the top the arrow is hidden; after scrolling down 600 pixels it shows, and clicking
        // it scrolls back so that it hides again.
        assertEquals(View.GONE, binding.scrollViewArrow.getVisibility());
        binding.recyclerView.scrollBy(0, 600);
        settle();
        assertEquals(View.VISIBLE, binding.scrollViewArrow.getVisibility());
        binding.scrollViewArrow.performClick();
        settle();
        assertEquals(View.GONE, binding.scrollViewArrow.getVisibility());
    }
}
