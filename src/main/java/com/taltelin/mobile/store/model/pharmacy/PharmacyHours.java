package com.taltelin.mobile.store.model.pharmacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Opening and closing time of a pharmacy on one day, as the pharmacy service words them, e.g.
 * "9:00 am" and "9:00 pm".
 */
public class PharmacyHours implements Parcelable {

    /**
     * The text the service uses for both times of a day the pharmacy is closed.
     */
    public static final String CLOSED = "Closed";

    public static final Parcelable.Creator<PharmacyHours> CREATOR = new Parcelable.Creator<PharmacyHours>() {
        @Override
        public PharmacyHours createFromParcel(Parcel source) {
            return new PharmacyHours(source);
        }

        @Override
        public PharmacyHours[] newArray(int size) {
            return new PharmacyHours[size];
        }
    };

    @Expose
    @SerializedName("openTime")
    private String openTime;

    @Expose
    @SerializedName("closeTime")
    private String closeTime;

    @Expose
    @SerializedName("isClosed")
    private boolean isClosed;

    public PharmacyHours(String openTime, String closeTime) {
        this.openTime = openTime;
        this.closeTime = closeTime;
    }

    protected PharmacyHours(Parcel in) {
        openTime = in.readString();
        closeTime = in.readString();
        isClosed = in.readByte() != 0;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    /**
     * @return true when the day is marked closed, or has no opening or closing time, or the
     * service words the times as "Closed".
     */
    public boolean isPharmacyClosed() {
        return isClosed
                || openTime == null || openTime.trim().isEmpty()
                || closeTime == null || closeTime.trim().isEmpty()
                || CLOSED.equalsIgnoreCase(openTime) || CLOSED.equalsIgnoreCase(closeTime);
    }

    /**
     * Marks the day closed; both times then read "Closed".
     */
    public void setIsClosed() {
        isClosed = true;
        openTime = CLOSED;
        closeTime = CLOSED;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(openTime);
        dest.writeString(closeTime);
        dest.writeByte(isClosed ? (byte) 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PharmacyHours that = (PharmacyHours) o;
        return isClosed == that.isClosed
                && Objects.equals(openTime, that.openTime)
                && Objects.equals(closeTime, that.closeTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(openTime, closeTime, isClosed);
    }
}
