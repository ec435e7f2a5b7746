package com.taltelin.mobile.pharmacy.domain.storepharmacy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * When a pharmacy promises a refill order: the soonest time, the soonest time when the prescriber
 * must be called first, and the time to show by default, each as a UTC date-time string.
 */
public class StorePromiseTime {

    @Expose
    @SerializedName("soonestTimeUTC")
    private String soonestTimeUTC;

    @Expose
    @SerializedName("soonestTimeWithDoctorCallUTC")
    private String soonestTimeWithDoctorCallUTC;

    @Expose
    @SerializedName("displayTimeUTC")
    private String displayTimeUTC;

    public String getSoonestTimeUTC() {
        return soonestTimeUTC;
    }

    public String getSoonestTimeWithDoctorCallUTC() {
        return soonestTimeWithDoctorCallUTC;
    }

    public String getDisplayTimeUTC() {
        return displayTimeUTC;
    }
}
