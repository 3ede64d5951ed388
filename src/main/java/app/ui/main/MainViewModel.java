/*
 * Holds the main screen's state in four LiveData holders (calculator JSON, calculation result
 * JSON, a switch flag and a unit price list) and builds the row lists that the screen's adapters
 * show. The build methods fill a caller-owned list in place and return that same list. Each entry
 * is a view item tagged with the view-type number the adapters switch on. The setters use
 * setValue, so they must run on the main thread.
 */
package app.ui.main;

import com.meldatro.apps.discount_calculator.custom.adapter.CustomMultiItemAdapter;
import base.BaseViewModel;
import app.entity.CalculationHistory;
import app.log.Logger;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.meldatro.apps.discount_calculator.data.CalculationData;
import com.meldatro.apps.discount_calculator.data.UnitPriceData;

import java.util.ArrayList;
import java.util.List;

public final class MainViewModel extends BaseViewModel
{
    /**
     * Kept mutable inside; the getters below expose the same objects typed as read-only LiveData.
     */
    public final MutableLiveData<String>   calculatorLiveData          = new MutableLiveData<>();
    public final MutableLiveData<String>   calculationResultLiveData   = new MutableLiveData<>();
    public final MutableLiveData<Boolean>   switchLiveData              = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<UnitPriceData>>   unitPriceListLiveData       = new MutableLiveData<>();

    public MainViewModel(Application application) {
        super(application);
        Logger.Companion.log("MainViewModel init");
    }

    public final LiveData<String> getCalculatorLiveData(){
        return calculatorLiveData;
    }

    public final LiveData<String> getCalculationResultLiveData(){
        return calculationResultLiveData;
    }
    public final LiveData<Boolean> getSwitchLiveData(){
        return switchLiveData;
    }
    public final LiveData<ArrayList<UnitPriceData>> getUnitPriceListLiveData(){
        return unitPriceListLiveData;
    }

    public final void setSwitchValue(boolean value) {
        switchLiveData.setValue(value);
    }

    public final void setUnitPriceList(ArrayList<UnitPriceData> unitPriceList) {
        unitPriceListLiveData.setValue(unitPriceList);
    }

    public final void setCalculatorJson(String requestCalculatorJson) {
        calculatorLiveData.setValue(requestCalculatorJson);
    }

    public final void setCalculationResultJson(String requestCalculationResultJson) {
        calculationResultLiveData.setValue(requestCalculationResultJson);
    }

    /**
     * Replaces the list's contents with one type 0 row for the target, the calculation header.
     */
    public final List buildHeaderItems(Context context, List returnList, CalculationData target)
    {
        returnList.clear();
        returnList.add(CustomMultiItemAdapter.ViewItemFactory.Companion.create(target, 0));
        return returnList;
    }

    /**
     * Appends without clearing, so calling it after buildHeaderItems yields the header followed by
     * one type 2 row.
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
     * Rebuilds the list with one type 0 row per history entry, in list order; ResultHistoryAdapter
     * maps type 0 to its history view holder. An empty history leaves the list empty.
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


    public final List buildUnitPriceItems(Context context, List returnList, CalculationData target)
    {
        ArrayList<UnitPriceData> unitPriceList = target.getUnitPriceList();
        // stays 0 for a missing list, so no rows are built
        int unitPriceListSize = 0;
        returnList.clear();

        if(unitPriceList != null)
        {
            unitPriceListSize = unitPriceList.size();
        }

        // Each row wraps the whole target rather than the list entry, so three unit prices give
        // three identical type 2 rows.
        for(int i = 0; i < unitPriceListSize; i++)
        {
            returnList.add(CustomMultiItemAdapter.ViewItemFactory.Companion.create(target, 2));
        }
        return returnList;
    }

    /**
     * Rebuilds the list with one type 3 row per checked unit price, each wrapping its own
     * UnitPriceData; the checked list must be non-null.
     */
    public final List buildCheckUnitPriceItems(Context context, List returnList, CalculationData target)
    {
        ArrayList<UnitPriceData> checkUnitPriceList = target.getCheckUnitPriceList();

        returnList.clear();

        final int checkUnitPriceListSize = checkUnitPriceList.size();

        for(int i = 0; i < checkUnitPriceListSize; i++)
        {
            final UnitPriceData unitPriceData  = checkUnitPriceList.get(i);
            returnList.add(CustomMultiItemAdapter.ViewItemFactory.Companion.create(unitPriceData, 3));
        }
        return returnList;
    }

    /**
     * Publishes the JSON unchanged to calculatorLiveData, which notifies its active observers.
     */
    public final void loadCalculator(final String json)
    {
        setCalculatorJson(json);
    }

    /**
     * Publishes the calculation result JSON unchanged in the same way.
     */
    public final void loadCalculationResult(final String json)
    {
        setCalculationResultJson(json);
    }

}
