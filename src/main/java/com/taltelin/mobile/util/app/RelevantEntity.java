package com.taltelin.mobile.util.app;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * An entity an error is about, e.g. a product (by UPC) that cannot be ordered.
 */
public class RelevantEntity implements Parcelable {

    @Expose
    @SerializedName("upc")
    @Nullable
    private final String upc;

    @Expose
    @SerializedName("type")
    @Nullable
    private final String type;

    public RelevantEntity(@Nullable String upc, @Nullable String type) {
        this.upc = upc;
        this.type = type;
    }

    protected RelevantEntity(Parcel in) {
        upc = in.readString();
        type = in.readString();
    }

    @Nullable
    public String getUpc() {
        return upc;
    }

    @Nullable
    public String getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(upc);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RelevantEntity> CREATOR = new Creator<RelevantEntity>() {
        @Override
        public RelevantEntity createFromParcel(Parcel in) {
            return new RelevantEntity(in);
        }

        @Override
        public RelevantEntity[] newArray(int size) {
            return new RelevantEntity[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RelevantEntity)) {
            return false;
        }
        RelevantEntity that = (RelevantEntity) o;
        return Objects.equals(upc, that.upc) && Objects.equals(type, that.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(upc, type);
    }
}
