package com.taltelin.mobile.commons.domains;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A product's nutrition information as an extra detail, loaded after the product, with whether
 * loading it succeeded.
 */
public class NutritionalInfoV3Wrapper extends ExtraDetail {

    @Expose
    @SerializedName("nutritionInfo")
    @Nullable
    private NutritionalInfoV3 nutritionInfo;

    public NutritionalInfoV3Wrapper(@Nullable NutritionalInfoV3 nutritionInfo) {
        super();
        this.nutritionInfo = nutritionInfo;
    }

    /**
     * @param status see {@link ExtraDetail#STATUS_SUCCESS} and {@link ExtraDetail#STATUS_FAILURE}.
     */
    public NutritionalInfoV3Wrapper(int status) {
        super(status);
    }

    protected NutritionalInfoV3Wrapper(Parcel in) {
        super(in);
        nutritionInfo = in.readParcelable(NutritionalInfoV3.class.getClassLoader());
    }

    @Nullable
    public NutritionalInfoV3 getNutritionInfo() {
        return nutritionInfo;
    }

    /**
     * @return true for a multi-pack, whose packs each have a facts panel.
     */
    public boolean isMultiple() {
        return nutritionInfo != null && nutritionInfo.getNutritionFacts().size() > 1;
    }

    @Override
    public boolean isValid() {
        return nutritionInfo != null && nutritionInfo.getHasContent();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(nutritionInfo, flags);
    }

    public static final Creator<NutritionalInfoV3Wrapper> CREATOR = new Creator<NutritionalInfoV3Wrapper>() {
        @Override
        public NutritionalInfoV3Wrapper createFromParcel(Parcel in) {
            return new NutritionalInfoV3Wrapper(in);
        }

        @Override
        public NutritionalInfoV3Wrapper[] newArray(int size) {
            return new NutritionalInfoV3Wrapper[size];
        }
    };
}
