package app.ui.main;

import adapter.CustomMultiItemAdapter;
import base.BaseViewModel;
import history.CalculationHistory;
import log.Logger;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.u_2;
import androidx.lifecycle.w_2;

import com.meldatro.apps.discount_calculator.data.CalculationData;
import com.meldatro.apps.discount_calculator.data.UnitPriceData;

import java.util.ArrayList;
import java.util.List;

public final class MainViewModel extends BaseViewModel
{
    public final w_2   calculatorLiveData          = new w_2();
    public final w_2   calculationResultLiveData   = new w_2();
    public final w_2   switchLiveData              = new w_2();
    public final w_2   unitPriceListLiveData       = new w_2();

    public MainViewModel(Application application) {
        super(application);
        Logger.Companion.log("MainViewModel init");
    }

    public final u_2 getCalculatorLiveData(){
        return calculatorLiveData;
    }

    public final u_2 getCalculationResultLiveData(){
        return calculationResultLiveData;
    }
    public final u_2 getSwitchLiveData(){
        return switchLiveData;
    }
    public final u_2 getUnitPriceListLiveData(){
        return unitPriceListLiveData;
    }

    public final void setSwitchValue(boolean value) {
        switchLiveData.j(value);
    }

    public final void setUnitPriceList(ArrayList<UnitPriceData> unitPriceList) {
        unitPriceListLiveData.j(unitPriceList);
    }

    public final void setCalculatorJson(String requestCalculatorJson) {
        calculatorLiveData.j(requestCalculatorJson);
    }

    public final void setCalculationResultJson(String requestCalculationResultJson) {
        calculationResultLiveData.j(requestCalculationResultJson);
    }

    /**
     * Each build method fills and returns the caller's list itself, not a new one; context is not
     * used.
     */
    public final List buildHeaderItems(Context context, List returnList, CalculationData target)
    {
        // Clearing first means the header is always the only entry, so call this before
        // buildItems.
        returnList.clear();
        returnList.add(CustomMultiItemAdapter.ViewItemFactory.Companion.create(target, 0));
        return returnList;
    }

    /**
     * Appends without clearing, so the result depends on what the list already holds.
     */
    public final List buildItems(Context context, List returnList, CalculationData target)
    {
        returnList.add(CustomMultiItemAdapter.ViewItemFactory.Companion.create(target, 2));
        return returnList;
    }

    public final List clearItems(Context context, List returnList, CalculationData target)
    {
        returnList.clear();
        return returnList;
    }


    /**
     * One type-0 row per history entry; an empty history leaves an empty list.
     */
    public final List buildCalculationHistoryItems(Context context, List returnList, List<CalculationHistory> calculationHistoryList)
    {
        returnList.clear();

        int calculationHistoryListSize = calculationHistoryList.size();
        for (int i = 0; i < calculationHistoryListSize; i++)
        {
            final CalculationHistory calculationHistory  = calculationHistoryList.get(i);
            returnList.add(CustomMultiItemAdapter.ViewItemFactory.Companion.create(calculationHistory, 0));
        }
        return returnList;
    }


    /**
     * Every row wraps the whole target, not its own UnitPriceData, so three unit prices give three
     * identical type-2 rows.
     */
    public final List buildUnitPriceItems(Context context, List returnList, CalculationData target)
    {
        ArrayList<UnitPriceData> unitPriceList = target.getUnitPriceList();
        // stays null for a missing list, so the loop fails with a NullPointerException
        Integer unitPriceListSize = null;
        returnList.clear();

        if(unitPriceList != null)
        {
            unitPriceListSize = unitPriceList.size();
        }

        for(int i = 0; i < unitPriceListSize; i++)
        {
            returnList.add(CustomMultiItemAdapter.ViewItemFactory.Companion.create(target, 2));
        }
        return returnList;
    }

    /**
     * The check list must not be null, because its size is read without a guard.
     */
    public final List buildCheckUnitPriceItems(Context context, List returnList, CalculationData target)
    {
        ArrayList<UnitPriceData> checkUnitPriceList = target.getCheckUnitPriceList();

        returnList.clear();

        final int checkUnitPriceListSize = checkUnitPriceList.size();

        for(int i = 0; i < checkUnitPriceListSize; i++)
        {
            // Unlike buildUnitPriceItems, each type-3 row wraps its own UnitPriceData.
            final UnitPriceData unitPriceData  = checkUnitPriceList.get(i);
            returnList.add(CustomMultiItemAdapter.ViewItemFactory.Companion.create(unitPriceData, 3));
        }
        return returnList;
    }

    public final void loadCalculator(final String json)
    {
        setCalculatorJson(json);
    }

    public final void loadCalculationResult(final String json)
    {
        setCalculationResultJson(json);
    }

}
