/*
 * JSON and Serializable model of a discount calculation: a list of UnitPriceData entries plus
 * top-level tariff, tax, price and discount values. startCalculationResult writes each entry's
 * final price, getCheckUnitPriceList returns copies of the entries with a nonzero price, and
 * getMainResultContents formats those copies with a final-price sum, which
 * getCalculationResultShareText prefixes with a title. The text reads stored final prices, so
 * startCalculationResult must run after prices change for the text to be current.
 */
package com.meldatro.apps.discount_calculator.data;

import resources.StringResources;

import com.meldatro.apps.discount_calculator.R;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import common.utils.CommonUtils;
import common.utils.JsonUtils;

import app.log.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Unknown JSON keys are skipped on read, and null fields, of which only the list can be one, are
 * left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class CalculationData implements Serializable {

    @JsonProperty("tariff")
    private double tariff = 10d;
    @JsonProperty("unitPriceList")
    private ArrayList<UnitPriceData> unitPriceList = new ArrayList<>();
    @JsonProperty("tax")
    private int tax = 0;
    @JsonProperty("price")
    private double price;
    @JsonProperty("discount")
    private double discount;

    /**
     * Jackson builds instances through this no-argument constructor and then fills the annotated
     * fields; it repeats the initializer defaults, tariff 10 and an empty list.
     */
    public CalculationData() {
        this.tariff = 10d;
        this.price = 0d;
        this.discount = 0d;
        this.unitPriceList = new ArrayList<>();
    }

    @JsonIgnore
    public final void startCalculationResult() {
        // Same rule as ItemViewHolder.recalculatePrice; other tax values keep finalPrice.
        for (UnitPriceData unitPrice : this.unitPriceList) {
            // Example: price 10000 and discount 20 give 10000 - 10000*20*0.01 = 8000; with tax 1
            // and tariff 10 the final price is 8000 + 8000*10*0.01 = 8800.
            double discounted = unitPrice.getPrice() - unitPrice.getPrice() * unitPrice.getDiscount() * 0.01;
            if (unitPrice.getTax() == 0) {
                unitPrice.setFinalPrice(discounted);
            } else if (unitPrice.getTax() == 1) {
                unitPrice.setFinalPrice(discounted + discounted * unitPrice.getTariff() * 0.01);
            }
        }
    }

    /**
     * Returns the live list, so changes the caller makes to it change this object.
     */
    public final ArrayList<UnitPriceData> getUnitPriceList() {
        return this.unitPriceList;
    }

    public final String toJsonString() {
        return JsonUtils.Companion.getInstance().toJson(this);
    }

    public final int getTax() {
        return this.tax;
    }

    /**
     * The per-item calculation reads each entry's own tax, not this value.
     */
    public final void setTax(int tax) {
        this.tax = tax;
    }




    @JsonIgnore
    public final String getCalculationResultShareText() {

        StringBuffer valBf = new StringBuffer();
        valBf.append(StringResources.getString(R.string.discount_calculator_app_name)).append("\n")
                .append("[").append(StringResources.getString(R.string.calculation_result)).append("]").append("\n")
                .append(getMainResultContents());
        return valBf.toString();

    }

    @JsonIgnore
    public final String getMainResultContents() {
        try {
            StringBuffer mainResultContentsSb = new StringBuffer();

            // Entries with price 0 are dropped and the rest are copies, so formatting never
            // changes the stored list.
            ArrayList<UnitPriceData> checkUnitPriceList = getCheckUnitPriceList();

            final int listSize = checkUnitPriceList.size();

            for (int i = 0; i < listSize; i++) {
                UnitPriceData unitPrice = checkUnitPriceList.get(i).clone();

                // 원가
                mainResultContentsSb.append(StringResources.getString(R.string.price))
                        .append(" : ");

                mainResultContentsSb.append(CommonUtils.Companion.formatPrice(unitPrice.getPrice()))
                        .append(StringResources.getString(R.string.won))
                        .append("\n");

                // 할인율
                mainResultContentsSb.append(StringResources.getString(R.string.discount_amount))
                        .append(" : ")
                        .append(CommonUtils.Companion.formatPrice(unitPrice.getDiscount()))
                        .append("%")
                        .append("\n");

                // 최종 가격
                mainResultContentsSb.append(StringResources.getString(R.string.final_price))
                        .append(" : ");
                // Tax 0 prints the final price alone; tax 1 prints the pre-tax discounted price
                // and then the VAT rate with the final price; any other value leaves the text
                // after the label empty.
                if (unitPrice.getTax() == 0) {
                    mainResultContentsSb.append(new StringBuffer().append(CommonUtils.Companion.formatPrice(unitPrice.getFinalPrice())).append(StringResources.getString(R.string.won)).toString());
                } else if (unitPrice.getTax() == 1) {
                    // With price 10000, discount 20 and tariff 10 this prints 8000, then VAT 10%
                    // and 8800, each through formatPrice.
                    mainResultContentsSb.append(new StringBuffer().append(CommonUtils.Companion.formatPrice((unitPrice.getPrice() - (unitPrice.getPrice() * unitPrice.getDiscount() * 0.01)))).append(StringResources.getString(R.string.won)).append("\n").append("(").append(StringResources.getString(R.string.vat)).append(" : ")
                            .append(CommonUtils.Companion.formatPrice(unitPrice.getTariff())).append("%").append(") ")
                            .append(CommonUtils.Companion.formatPrice(unitPrice.getFinalPrice())).append(StringResources.getString(R.string.won)).toString());
                }

                // Items are separated by a blank line with none after the last, while the blank
                // line before the sum is always added, even for an empty list.
                if (i < listSize - 1) {
                    mainResultContentsSb.append("\n\n");
                }
            }

            mainResultContentsSb.append("\n\n");
            double totalSumPrice = 0d;

            // Sums the stored finalPrice of every checked entry whatever its tax value; an empty
            // list gives 0.
            Iterator<UnitPriceData> it = checkUnitPriceList.iterator();
            while (it.hasNext()) {
                totalSumPrice += it.next().getFinalPrice();
            }

            Logger.Companion.log("totalSumFinalPrice : " + totalSumPrice);

            mainResultContentsSb.append(new StringBuffer().append(StringResources.getString(R.string.final_price_sum)).append(" : ")
                    .append(CommonUtils.Companion.formatPrice(totalSumPrice)).append(StringResources.getString(R.string.won)).toString());

            return mainResultContentsSb.toString();
        } catch (Throwable throwable) {
            // sneakyThrow itself throws, so this throw is never reached; it only tells the
            // compiler the method ends here.
            throw sneakyThrow(throwable);
        }
    }


    public final double getDiscount() {
        return this.discount;
    }

    public final void setDiscount(double discount) {
        this.discount = discount;
    }


    public final double getTariff() {
        return this.tariff;
    }

    public final void setTariff(double tariff) {
        this.tariff = tariff;
    }

    public final ArrayList<UnitPriceData> getCheckUnitPriceList() {

        try {
            ArrayList<UnitPriceData> checkUnitPriceList = new ArrayList<>();
            int size = this.unitPriceList.size();
            for (int i = 0; i < size; i++) {
                // Each entry is cloned before filtering; for prices 0 and 5000 the result holds
                // one copy, the 5000 entry.
                UnitPriceData unitPrice = this.unitPriceList.get(i).clone();
                // 원가만 0 이 아니여야 한다.
                if (unitPrice.getPrice() != 0d) {
                    checkUnitPriceList.add(unitPrice);
                }
            }
            return checkUnitPriceList;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    public final double getPrice() {
        return this.price;
    }

    public final void setPrice(double price) {
        this.price = price;
    }


    @JsonIgnore
    public final int isCalculationCheck() {
        // Returns 1 for any non-empty list, even one whose prices are all 0, and 0 otherwise.
        return this.unitPriceList.size() > 0 ? 1 : 0;
    }

    public final void setUnitPriceList(ArrayList<UnitPriceData> unitPriceList) {
        // Stores the reference as given; a null list makes the list-reading methods throw
        // NullPointerException.
        this.unitPriceList = unitPriceList;
    }

    public String toString() {
        // Prints only the list, not tariff, tax, price or discount.
        return "CalculationData(unitPriceList=" + this.unitPriceList + ")";
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged
        // while callers need no throws clause.
        throw (T) thrown;
    }

}
