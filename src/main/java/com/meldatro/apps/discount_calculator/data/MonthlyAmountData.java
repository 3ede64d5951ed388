/*
 * Serializable JSON holder for five monthly amounts, each a double that starts at 0 and is read
 * and set through its own getter and setter; it does no computation itself. Jackson maps each
 * field to the key named in its JsonProperty annotation and skips unknown keys when reading.
 */
package com.meldatro.apps.discount_calculator.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Every field is a primitive double and never null, so NON_NULL never omits one and all five keys
 * are always written.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class MonthlyAmountData implements Serializable {

    /**
     * Explicit key names keep the JSON format fixed even if a Java field is renamed.
     */
    @JsonProperty("depositAmount")
    private double depositAmount = 0d;
    @JsonProperty("beforeInterestAmount")
    private double beforeInterestAmount = 0d;
    @JsonProperty("afterInterestAmount")
    private double afterInterestAmount = 0d;
    @JsonProperty("interestTaxAmount")
    private double interestTaxAmount = 0d;
    @JsonProperty("amountAfterTax")
    private double amountAfterTax = 0d;

    public final double getDepositAmount() {
        return this.depositAmount;
    }

    public final void setDepositAmount(double depositAmount) {
        this.depositAmount = depositAmount;
    }

    public final double getBeforeInterestAmount() {
        return this.beforeInterestAmount;
    }

    public final void setBeforeInterestAmount(double beforeInterestAmount) {
        this.beforeInterestAmount = beforeInterestAmount;
    }

    public final double getAfterInterestAmount() {
        return this.afterInterestAmount;
    }

    public final void setAfterInterestAmount(double afterInterestAmount) {
        this.afterInterestAmount = afterInterestAmount;
    }

    public final double getInterestTaxAmount() {
        return this.interestTaxAmount;
    }

    public final void setInterestTaxAmount(double interestTaxAmount) {
        this.interestTaxAmount = interestTaxAmount;
    }

    public final double getAmountAfterTax() {
        return this.amountAfterTax;
    }

    public final void setAmountAfterTax(double amountAfterTax) {
        this.amountAfterTax = amountAfterTax;
    }

    /**
     * Lists all five fields in declaration order.
     */
    public String toString() {
        return "MonthlyAmountData(depositAmount=" + this.depositAmount + ", beforeInterestAmount=" + this.beforeInterestAmount + ", afterInterestAmount=" + this.afterInterestAmount + ", interestTaxAmount=" + this.interestTaxAmount + ", amountAfterTax=" + this.amountAfterTax + ")";
    }

}
