package com.taltelin.mobile.pharmacy.domain.refills;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.StorePromiseTime;

/**
 * Reply of the retail refill order summary: when the chosen pharmacy promises the order.
 */
public class RefillsOrderSummaryResponse {

    @Expose
    @SerializedName("storePromiseTimes")
    private StorePromiseTime storePromiseTimes;

    public StorePromiseTime getStorePromiseTimes() {
        return storePromiseTimes;
    }
}
