/*
 * Plain value record that Jackson reads and writes and Java serialization can carry. Unknown JSON
 * keys are ignored when reading, so JSON with extra fields still parses. Every field is a
 * primitive, so NON_NULL drops nothing and all five fields are always written. clone() makes an
 * independent copy, so a row can be edited without touching the original.
 */
package com.meldatro.apps.discount_calculator.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One added row: its price, discount and tax mode, and the final price the calculation fills in.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class UnitPriceData implements Serializable {

    /**
     * Zero until JSON or setTax gives another value.
     */
    @JsonProperty("tax")
    private int tax = 0;
    /**
     * Defaults to 10. JSON without a "tariff" key keeps this default, because Jackson sets only
     * the properties it finds.
     */
    @JsonProperty("tariff")
    private double tariff = 10d;
    @JsonProperty("price")
    private double price;
    @JsonProperty("discount")
    private double discount;
    @JsonProperty("finalPrice")
    private double finalPrice;

    public final int getTax() {
        return this.tax;
    }

    public final void setTax(int tax) {
        this.tax = tax;
    }

    public final double getTariff() {
        return this.tariff;
    }

    public final void setTariff(double tariff) {
        this.tariff = tariff;
    }

    public final double getPrice() {
        return this.price;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    public final double getDiscount() {
        return this.discount;
    }

    public final void setDiscount(double discount) {
        this.discount = discount;
    }

    public final double getFinalPrice() {
        return this.finalPrice;
    }

    public final void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    @Override
    public UnitPriceData clone() {
        // A new object is built instead of calling super.clone(), so no CloneNotSupportedException
        // can arise even though the class does not implement Cloneable.
        UnitPriceData copy = new UnitPriceData();
        copy.tax = this.tax;
        copy.tariff = this.tariff;
        copy.price = this.price;
        copy.discount = this.discount;
        copy.finalPrice = this.finalPrice;
        return copy;
    }

    public String toString() {
        return "UnitPriceData(tax=" + this.tax + ", tariff=" + this.tariff + ", price=" + this.price
                + ", discount=" + this.discount + ", finalPrice=" + this.finalPrice + ")";
    }
}
