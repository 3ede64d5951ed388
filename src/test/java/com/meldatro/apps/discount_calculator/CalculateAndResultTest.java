/*
 * Runs the calculate flow end to end. Rows typed into the calculator page are calculated, saved to
 * the history database as JSON, and sent to CalculationResultActivity in an intent. The result
 * screen lists those rows with a total and can share them as text. calculateTwoRows drives the
 * page and returns the started intent, which the tests then use as input. row forces a layout so
 * that bound rows can be read.
 */
package com.meldatro.apps.discount_calculator;

import static com.meldatro.apps.discount_calculator.AppTestSupport.addRow;
import static com.meldatro.apps.discount_calculator.AppTestSupport.calculate;
import static com.meldatro.apps.discount_calculator.AppTestSupport.calculator;
import static com.meldatro.apps.discount_calculator.AppTestSupport.launch;
import static com.meldatro.apps.discount_calculator.AppTestSupport.savedHistory;
import static com.meldatro.apps.discount_calculator.AppTestSupport.settle;
import static com.meldatro.apps.discount_calculator.AppTestSupport.type;
import static com.meldatro.apps.discount_calculator.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.meldatro.apps.discount_calculator.data.CalculationData;
import com.meldatro.apps.discount_calculator.data.UnitPriceData;
import com.meldatro.apps.discount_calculator.ui.main.CalculationResultActivity;
import com.meldatro.apps.discount_calculator.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.databinding.CalculationItemBindingImpl;
import app.databinding.FragmentMainBindingImpl;
import app.databinding.UnitPriceItemBinding;
import app.entity.CalculationHistory;
import common.utils.JsonUtils;

@RunWith(RobolectricTestRunner.class)
public class CalculateAndResultTest {

    /** Two rows of the calculator page, the second with an 8% tariff, calculated. */
    private static Intent calculateTwoRows(MainActivity activity) {
        FragmentMainBindingImpl binding = calculator(activity);
        // 18,000 at 25% gives 13,500.
        addRow(activity, "18000", "25");
        // The radio and the 8 in extraInput are set before the second row is added, so only that
        // row is saved with tax 1 and tariff 8.
        binding.amountRadio.performClick();
        settle();
        type(binding.extraInput, "8");
        // 5,000 at 10% gives 4,500, and the 8% tariff raises it to 4,860.
        addRow(activity, "5000", "10");
        calculate(activity);
        // peek only looks for the started intent and leaves it in place; get then takes it off the
        // queue.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A list attaches holders only after layout. Measuring unspecified and laying out at 1000
        // by 4000 px gives the rows room, so findViewHolderForAdapterPosition finds them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void calculateSavesTheCalculationAndOpensTheResultScreen() {
        MainActivity activity = launch();
        Intent result = calculateTwoRows(activity);

        assertEquals(CalculationResultActivity.class.getName(), result.getComponent().getClassName());
        CalculationData sent = (CalculationData) result.getSerializableExtra("CALCULATION_INFO");
        // The intent carries the final prices computed by the calculation; the 1e-9 tolerance
        // absorbs double rounding.
        assertEquals(13500d, sent.getUnitPriceList().get(0).getFinalPrice(), 1e-9);
        assertEquals(4860d, sent.getUnitPriceList().get(1).getFinalPrice(), 1e-9);

        // Exactly one history row, with a date set. Its data column holds the calculation as JSON,
        // which is read back below.
        List<CalculationHistory> saved = savedHistory(activity);
        assertEquals(1, saved.size());
        assertNotNull(saved.get(0).getDate());
        CalculationData read = JsonUtils.getInstance().fromJson(saved.get(0).getData(), new TypeReference<CalculationData>() {});
        assertEquals(2, read.getUnitPriceList().size());
        UnitPriceData second = read.getUnitPriceList().get(1);
        // Tax 1 and tariff 8 come from the radio and the extra input set before this row.
        assertEquals(1, second.getTax());
        assertEquals(8d, second.getTariff(), 0);
        assertEquals(5000d, second.getPrice(), 0);
        assertEquals(10d, second.getDiscount(), 0);
        assertEquals(4860d, second.getFinalPrice(), 1e-9);
    }

    @Test
    public void calculateWithoutRowsOnlyVibrates() {
        MainActivity activity = launch();
        // With no rows added, Calculate is clicked straight away.
        calculator(activity).mboundView7.performClick();
        settle();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // A 10 ms vibration is the only reaction: no activity is started and nothing is saved.
        assertEquals(10, shadowOf(vibrator).getMilliseconds());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, savedHistory(activity).size());
    }

    @Test
    public void theResultScreenListsThePricedRowsTheirTotalAndSharesIt() {
        MainActivity activity = launch();
        Intent intent = calculateTwoRows(activity);
        CalculationResultActivity result = Robolectric.buildActivity(CalculationResultActivity.class, intent).setup().get();
        settle();

        RecyclerView list = result.findViewById(R.id.recyclerView);
        CalculationItemBindingImpl header = DataBindingUtil.getBinding(row(list, 0).itemView);
        // 13,500 + 4,860 = 18,360, shown with grouping commas and won.
        assertEquals("Total : 18,360 won", header.amountView.getText().toString());
        assertEquals(2, header.recyclerView.getAdapter().getItemCount());
        UnitPriceItemBinding second = DataBindingUtil.getBinding(row(header.recyclerView, 1).itemView);
        assertEquals("5,000 won", second.priceText.getText().toString());
        assertEquals("10%", second.discountText.getText().toString());
        // The discounted price, then on a second line the price with the 8% tariff, labelled VAT.
        assertEquals("4,500 won\n(VAT : 8%) 4,860 won", second.finalPriceText.getText().toString());

        // mboundView1 in the header starts a chooser that wraps a send intent.
        header.mboundView1.performClick();
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        CalculationData data = (CalculationData) intent.getSerializableExtra("CALCULATION_INFO");
        // The shared text travels in the wrapped intent, not in the chooser itself.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(data.getCalculationResultShareText(), text);
        // App name, heading, one block per row followed by a blank line, and the total last.
        assertEquals("Discount Calculator\n[Calculation result]\n"
                + "Price : 18,000 won\nDiscount : 25%\nFinal price : 13,500 won\n\n"
                + "Price : 5,000 won\nDiscount : 10%\nFinal price : 4,500 won\n(VAT : 8%) 4,860 won\n\n"
                + "Total : 18,360 won", text);
    }

    @Test
    public void rowsWithoutAPriceAreLeftOutOfTheResult() {
        // The first row has no price set. The test calls startCalculationResult itself, since no
        // calculator page is involved here.
        CalculationData data = new CalculationData();
        UnitPriceData empty = new UnitPriceData();
        UnitPriceData priced = new UnitPriceData();
        priced.setPrice(2000);
        data.getUnitPriceList().add(empty);
        data.getUnitPriceList().add(priced);
        data.startCalculationResult();
        Intent intent = new Intent().putExtra("CALCULATION_INFO", data);
        CalculationResultActivity result = Robolectric.buildActivity(CalculationResultActivity.class, intent).setup().get();
        settle();

        CalculationItemBindingImpl header = DataBindingUtil.getBinding(row(result.findViewById(R.id.recyclerView), 0).itemView);
        // Only the priced row is listed. With no discount set, the total equals its 2,000 price.
        assertEquals(1, header.recyclerView.getAdapter().getItemCount());
        assertEquals("Total : 2,000 won", header.amountView.getText().toString());
    }
}
