package com.taltelin.mobile.pharmacy.domain.refills;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.pharmacy.domain.easyfill.DateTimeParts;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyDTO;
import com.taltelin.mobile.pharmacy.domain.storepharmacy.StorePromiseTime;

/**
 * Reply of the retail refill order summary: when the chosen pharmacy promises the order.
 */
public class RefillsOrderSummaryResponse {

    @Expose
    @SerializedName("storePromiseTimes")
    private StorePromiseTime storePromiseTimes;

    @Expose
    @SerializedName("pharmacy")
    private PharmacyDTO pharmacy;

    public StorePromiseTime getStorePromiseTimes() {
        return storePromiseTimes;
    }

    /**
     * The pharmacy the order is picked up at.
     */
    public PharmacyDTO getPharmacy() {
        return pharmacy;
    }

    /**
     * The pickup time shown by default, split for display; null without promise times.
     */
    public DateTimeParts getDisplayPromiseTime() {
        return storePromiseTimes == null ? null : DateTimeParts.fromUtc(storePromiseTimes.getDisplayTimeUTC());
    }

    /**
     * The soonest pickup time, split for display; null without promise times.
     */
    public DateTimeParts getSoonestPromiseTime() {
        return storePromiseTimes == null ? null : DateTimeParts.fromUtc(storePromiseTimes.getSoonestTimeUTC());
    }
}
