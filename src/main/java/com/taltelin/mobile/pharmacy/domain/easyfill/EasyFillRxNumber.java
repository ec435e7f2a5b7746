package com.taltelin.mobile.pharmacy.domain.easyfill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.pharmacy.domain.ui.RxNumberView;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * The numbers entered in {@code rxNumberViews}, in order; empty entries are left out.
     */
    public static List<EasyFillRxNumber> buildListOfRxNumbers(List<RxNumberView> rxNumberViews) {
        List<EasyFillRxNumber> rxNumbers = new ArrayList<>();
        for (RxNumberView view : rxNumberViews) {
            if (!view.isEmpty()) {
                rxNumbers.add(new EasyFillRxNumber(view.getRxNumber()));
            }
        }
        return rxNumbers;
    }
}
