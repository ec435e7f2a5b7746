package com.taltelin.mobile.pharmacy.domain.easyfill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One prescription number entered for an easy-fill refill.
 */
public class EasyFillRxNumber {

    @Expose
    @SerializedName("rxNumber")
    private final String rxNumber;

    public EasyFillRxNumber(String rxNumber) {
        this.rxNumber = rxNumber;
    }

    public String getRxNumber() {
        return rxNumber;
    }
}
