package com.taltelin.mobile.pharmacy.domain.storepharmacy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.pharmacy.domain.easyfill.DateTimeParts;

import java.util.Date;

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

    /**
     * Reads a promise time sent in UTC, such as {@link #getSoonestTimeUTC()}; null when it is
     * missing or malformed.
     */
    public static Date getFormattedPromiseDateTime(String utcDateTime) {
        return DateTimeParts.parseUtc(utcDateTime);
    }

    /**
     * The date of a promise time as the checkout shows it, e.g. "Tue, Mar 3"; empty for null.
     */
    public static String getFormattedPromiseDate(Date promiseDateTime) {
        return promiseDateTime == null ? "" : DateTimeParts.formatDate(promiseDateTime);
    }
}
