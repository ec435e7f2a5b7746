package com.taltelin.mobile.pharmacy.domain.refills;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of a refill order submit: whether the order went through, its id, and the status of each
 * refill ordered.
 */
public class RefillsSubmitOrderStatusSummaryResponse {

    @Expose
    @SerializedName("orderId")
    private String orderId;

    @Expose
    @SerializedName("successful")
    private boolean successful;

    /**
     * One entry a refill ordered; the app only checks that the list came back, so the entries are
     * kept as the JSON gives them.
     */
    @Expose
    @SerializedName("refillStatusList")
    private List<Object> refillStatusList;

    public String getOrderId() {
        return orderId;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public List<Object> getRefillStatusList() {
        return refillStatusList;
    }
}
