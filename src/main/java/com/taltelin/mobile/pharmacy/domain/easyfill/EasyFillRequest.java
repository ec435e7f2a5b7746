package com.taltelin.mobile.pharmacy.domain.easyfill;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of an easy-fill query or submit: the prescription numbers to refill at a store, with the
 * store number and the easy-fill password, wrapped in an "easyFill" object.
 */
public class EasyFillRequest {

    @Expose
    @SerializedName("easyFill")
    private final EasyFill easyFill;

    public EasyFillRequest(List<EasyFillRxNumber> rxNumbers, String storeNumber, String password) {
        this.easyFill = new EasyFill(rxNumbers, storeNumber, password);
    }

    public EasyFill getEasyFill() {
        return easyFill;
    }

    /**
     * The refill asked for: which prescriptions, at which store.
     */
    public static class EasyFill {

        @Expose
        @SerializedName("rxNumbers")
        private final List<EasyFillRxNumber> rxNumbers;

        @Expose
        @SerializedName("storeNumber")
        private final String storeNumber;

        @Expose
        @SerializedName("password")
        private final String password;

        public EasyFill(List<EasyFillRxNumber> rxNumbers, String storeNumber, String password) {
            this.rxNumbers = rxNumbers == null ? new ArrayList<EasyFillRxNumber>() : rxNumbers;
            this.storeNumber = storeNumber;
            this.password = password;
        }

        public List<EasyFillRxNumber> getRxNumbers() {
            return rxNumbers;
        }

        public String getStoreNumber() {
            return storeNumber;
        }

        public String getPassword() {
            return password;
        }
    }
}
