/*
 * Carries a product's marketing description along with the load status kept by ExtraDetail. Gson
 * fills it from the exposed field, and it moves between screens as a Parcelable.
 */
package com.taltelin.mobile.commons.domains;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The marketing ("romance") description of a product, loaded with its extra details.
 */
public class AdditionalDetails extends ExtraDetail {

    @Expose
    @SerializedName("romanceDescription")
    @Nullable
    private String romanceDescription;

    /**
     * Builds a loaded detail; the status is left to ExtraDetail's no-argument constructor.
     */
    public AdditionalDetails(@Nullable String romanceDescription) {
        super();
        this.romanceDescription = romanceDescription;
    }

    /**
     * @param status see {@link ExtraDetail#STATUS_SUCCESS} and {@link ExtraDetail#STATUS_FAILURE}.
     */
    public AdditionalDetails(int status) {
        // Builds a detail with no description that only records how a load went, as
        // EnrichedProduct.updateAdditionalDetails does for a product without one.
        super(status);
    }

    protected AdditionalDetails(Parcel in) {
        // The superclass reads its fields first. This must mirror writeToParcel, which writes them
        // before the description.
        super(in);
        romanceDescription = in.readString();
    }

    @Nullable
    public String getRomanceDescription() {
        return romanceDescription;
    }

    @Override
    public boolean isValid() {
        // A description of only whitespace counts as missing, e.g. "  " is not valid.
        return romanceDescription != null && !romanceDescription.trim().isEmpty();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(romanceDescription);
    }

    public static final Creator<AdditionalDetails> CREATOR = new Creator<AdditionalDetails>() {
        @Override
        public AdditionalDetails createFromParcel(Parcel in) {
            return new AdditionalDetails(in);
        }

        @Override
        public AdditionalDetails[] newArray(int size) {
            return new AdditionalDetails[size];
        }
    };
}
