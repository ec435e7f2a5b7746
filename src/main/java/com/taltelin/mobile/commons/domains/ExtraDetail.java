package com.taltelin.mobile.commons.domains;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A part of a product's details that is loaded separately, after the product (coupons, the
 * marketing description, nutrition), with whether loading it succeeded.
 */
public abstract class ExtraDetail implements Parcelable {

    /**
     * Loading the detail succeeded.
     */
    public static final int STATUS_SUCCESS = 1;

    /**
     * Loading the detail failed; the detail holds no data.
     */
    public static final int STATUS_FAILURE = 2;

    private int status;

    protected ExtraDetail() {
        this(STATUS_SUCCESS);
    }

    protected ExtraDetail(int status) {
        this.status = status;
    }

    protected ExtraDetail(Parcel in) {
        status = in.readInt();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return status == STATUS_SUCCESS;
    }

    /**
     * @return true when the detail holds something to show.
     */
    public abstract boolean isValid();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
