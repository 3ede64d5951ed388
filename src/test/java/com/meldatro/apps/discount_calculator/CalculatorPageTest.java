/*
 * Drives the calculator page of the main screen through its real views under Robolectric. Each
 * test launches the main activity, takes the calculator fragment's data binding, types or clicks,
 * and reads back texts, visibilities and the fragment's CalculationData. Launching, typing, adding
 * rows and waiting all go through AppTestSupport, so the tests keep no state of their own. Row
 * bindings come from the RecyclerView's view holders, which exist only for laid-out positions, so
 * row() is called only after rows were added and the page has settled.
 */
package com.meldatro.apps.discount_calculator;

import static com.meldatro.apps.discount_calculator.AppTestSupport.addRow;
import static com.meldatro.apps.discount_calculator.AppTestSupport.calculator;
import static com.meldatro.apps.discount_calculator.AppTestSupport.launch;
import static com.meldatro.apps.discount_calculator.AppTestSupport.settle;
import static com.meldatro.apps.discount_calculator.AppTestSupport.type;
import static com.meldatro.apps.discount_calculator.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatro.apps.discount_calculator.data.CalculationData;
import com.meldatro.apps.discount_calculator.ui.main.CalculatorFragment;
import com.meldatro.apps.discount_calculator.ui.main.MainActivity;
import com.meldatro.apps.discount_calculator.ui.setting.SettingActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.FragmentMainBindingImpl;
import app.databinding.ItemBinding;

@RunWith(RobolectricTestRunner.class)
public class CalculatorPageTest {

    /**
     * Returns the data binding of the row at an adapter position. findViewHolderForAdapterPosition
     * gives null for a position that is not laid out, so a call made before the rows appear ends
     * in a NullPointerException.
     */
    private static ItemBinding row(FragmentMainBindingImpl binding, int position) {
        RecyclerView list = binding.recyclerView;
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void startsOnTheCalculatorWithTheHistoryPageAndTheSettings() {
        MainActivity activity = launch();
        // The pager holds two pages, calculator first and history second, and opens on the
        // calculator.
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        assertEquals(0, activity.viewPager.getCurrentItem());
        CalculatorFragment calculator = activity.getCalculatorFragment();
        assertTrue(calculator.getUserVisibleHint());
        assertNotNull(activity.getHistoryFragment());

        // The settings screen is not driven here; the test only checks that the next started
        // activity is SettingActivity.
        activity.findViewById(R.id.settingsButton).performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fieldsGroupDigitsAndShowTheParsedValue() {
        FragmentMainBindingImpl binding = calculator(launch());
        // Seven digits come back grouped in threes, so 1234567 shows as 1,234,567, and the helper
        // text repeats the parsed value.
        type(binding.discountInput, "1234567");
        assertEquals("1,234,567", binding.discountInput.getText().toString());
        assertEquals("Price : 1,234,567 won", binding.discountInputLayout.getHelperText().toString());

        // A decimal discount keeps its fraction, so 12.5 shows as 12.5% in the helper text.
        type(binding.amountInput, "12.5");
        assertEquals("Discount (%) : 12.5%", binding.amountInputLayout.getHelperText().toString());
    }

    @Test
    public void taxModeShowsTheTariffFieldAndPercentModeHidesIt() {
        FragmentMainBindingImpl binding = calculator(launch());
        // The tariff field starts hidden because the page opens in percent mode.
        assertEquals(View.GONE, binding.extraInputLayout.getVisibility());
        binding.amountRadio.performClick();
        settle();
        assertEquals(View.VISIBLE, binding.extraInputLayout.getVisibility());
        // After the switch, the fragment's CalculationData reports a tax value of 1.
        assertEquals(1, ((MainActivity) binding.getRoot().getContext()).getCalculatorFragment().getCalculationData().getTax());
        binding.typeRadioPercent.performClick();
        settle();
        assertEquals(View.GONE, binding.extraInputLayout.getVisibility());
    }

    @Test
    public void addWithoutAPriceShakesVibratesAndShowsTheError() {
        MainActivity activity = launch();
        FragmentMainBindingImpl binding = calculator(activity);
        // Clicking mboundView4 with an empty price field is rejected: the price layout gets an
        // animation, the vibrator runs for 10 milliseconds, the error text is set and no row is
        // added.
        binding.mboundView4.performClick();
        assertNotNull(binding.discountInputLayout.getAnimation());
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(10, shadowOf(vibrator).getMilliseconds());
        assertEquals(activity.getString(R.string.result_fail_dialog_desc2), binding.discountInputLayout.getError().toString());
        assertEquals(0, binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void rowsShowTheirPricesAndTheTotalSumsTheFinalPrices() {
        MainActivity activity = launch();
        FragmentMainBindingImpl binding = calculator(activity);
        // The first row is added in percent mode and the second only after switching to tariff
        // mode with 8 typed in, so the two rows render differently.
        addRow(activity, "25000", "12");
        binding.amountRadio.performClick();
        settle();
        type(binding.extraInput, "8");
        addRow(activity, "4000", "50");

        assertEquals(View.VISIBLE, binding.detailLayout.getVisibility());
        assertEquals(2, binding.recyclerView.getAdapter().getItemCount());
        ItemBinding first = row(binding, 0);
        assertEquals("25,000 won", first.priceView.getText().toString());
        assertEquals("12%", first.discountView.getText().toString());
        // 25,000 at 12% gives 25,000 × 0.88 = 22,000.
        assertEquals("22,000 won", first.finalPriceView.getText().toString());
        // With tax: the discounted price, then the tariff and the price with it.
        assertEquals("2,000 won\n(VAT : 8%) 2,160 won", row(binding, 1).finalPriceView.getText().toString());
        // 4,000 at 50% is 2,000, and 8% on top gives 2,160; the total sums the final prices,
        // tariff included: 22,000 + 2,160 = 24,160.
        assertEquals("Total : 24,160 won", binding.resultValueText.getText().toString());
    }

    @Test
    public void typingIntoARowRecalculatesItAndTheTotal() {
        MainActivity activity = launch();
        FragmentMainBindingImpl binding = calculator(activity);
        addRow(activity, "10000", "10");
        // The row's price and discount views are editable fields, and editing them changes the
        // stored row as well as the display.
        type((EditText) row(binding, 0).priceView, "20000");
        // A typed percent sign is accepted: 20,000 at 25% recalculates to 15,000, and the total
        // follows.
        type((EditText) row(binding, 0).discountView, "25%");
        assertEquals("15,000 won", row(binding, 0).finalPriceView.getText().toString());
        assertEquals("Total : 15,000 won", binding.resultValueText.getText().toString());
        // The edit reaches the model, so the first stored unit price is now 20,000.
        assertEquals(20000d, activity.getCalculatorFragment().getCalculationData().getUnitPriceList().get(0).getPrice(), 0);
    }

    @Test
    public void aCalculationWithoutAListBuildsNoRows() {
        MainActivity activity = launch();
        CalculationData data = new CalculationData();
        data.setUnitPriceList(null);
        List<Object> items = new ArrayList<>(Collections.singletonList("stale"));
        // The item list passed in already holds a stale entry, yet the returned list is empty, so
        // nothing from it survives when the data has no unit price list.
        assertTrue(activity.viewModel.buildUnitPriceItems(activity, items, data).isEmpty());
    }

    @Test
    public void clickingARowRemovesIt() {
        MainActivity activity = launch();
        FragmentMainBindingImpl binding = calculator(activity);
        addRow(activity, "3000", "10");
        addRow(activity, "7000", "20");
        // Clicking a row's root removes that row, after which the 7,000 row moves up to position 0
        // in both the data and the list.
        row(binding, 0).getRoot().performClick();
        settle();
        assertEquals(1, activity.getCalculatorFragment().getCalculationData().getUnitPriceList().size());
        assertEquals(7000d, activity.getCalculatorFragment().getCalculationData().getUnitPriceList().get(0).getPrice(), 0);
        assertEquals("7,000 won", row(binding, 0).priceView.getText().toString());
    }

    @Test
    public void clearRemovesEveryRowAndResetEmptiesTheInputs() {
        MainActivity activity = launch();
        FragmentMainBindingImpl binding = calculator(activity);
        addRow(activity, "3000", "10");
        // Tariff mode is switched on before the clear so that the later reset can be seen to
        // switch it back.
        binding.amountRadio.performClick();
        settle();
        // clearLayout removes the rows but leaves the inputs alone; resetting the inputs is the
        // separate click on mboundView5.
        binding.clearLayout.performClick();
        settle();
        assertEquals(0, binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, binding.detailLayout.getVisibility());

        binding.mboundView5.performClick();
        // The reset completes after the click returns, so the test waits for the percent radio to
        // be checked before it reads the fields.
        waitUntil(() -> binding.typeRadioPercent.isChecked());
        assertEquals("", binding.discountInput.getText().toString());
        assertEquals("", binding.amountInput.getText().toString());
        assertTrue(binding.typeRadioPercent.isChecked());
        assertEquals(View.GONE, binding.extraInputLayout.getVisibility());
    }

    @Test
    public void scrollingPast1480ShowsTheArrowAndTheResultBar() {
        FragmentMainBindingImpl binding = calculator(launch());
        // A 6000-pixel minimum height gives the scroll view enough range to scroll past 1480.
        binding.inputLayout.setMinimumHeight(6000);
        settle();
        // Scrolling to 1500, past the 1480 threshold, shows the result bar and the arrow;
        // scrolling back to 1400 hides the bar again.
        binding.scrollView.scrollTo(0, 1500);
        settle();
        assertEquals(View.VISIBLE, binding.listLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.scrollViewArrow.getVisibility());
        binding.scrollView.scrollTo(0, 1400);
        settle();
        assertEquals(View.GONE, binding.listLayout.getVisibility());
    }

    @Test
    public void theKeyboardMonitorReportsAClosedKeyboardToThePage() {
        MainActivity activity = launch();
        FragmentMainBindingImpl binding = calculator(activity);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Opens the soft keyboard on the price field so that the monitor has something to close.
        imm.showSoftInput(binding.discountInput, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());

        // The page shows a PopupWindow that watches the keyboard, and it is the application's most
        // recent popup.
        PopupWindow monitor = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(monitor.isShowing());
        // A global layout on the monitor's content view makes the page treat the keyboard as
        // closed, and the soft input is then hidden.
        monitor.getContentView().getViewTreeObserver().dispatchOnGlobalLayout();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
