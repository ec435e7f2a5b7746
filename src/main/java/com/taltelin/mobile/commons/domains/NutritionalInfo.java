/*
 * Gson fills the five nullable fields from the answer, and the superclass keeps the load status.
 * toNutritionalInfoV3 turns these fields into the Kotlin NutritionalInfoV3, putting empty lists
 * where the lists are null. isValid uses that conversion to decide whether there is anything to
 * show. Parceling writes the superclass part first and then the five fields in a fixed order,
 * which the Parcel constructor must read back the same way.
 */
package com.taltelin.mobile.commons.domains;

import android.os.Parcel;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A product's nutrition information in the product answer's own ("nutritionalInformation") form,
 * an extra detail with whether loading it succeeded. {@link #toNutritionalInfoV3()} gives it in
 * the form the product page shows.
 */
public class NutritionalInfo extends ExtraDetail {

    @Expose
    @SerializedName("nutritionFacts")
    @Nullable
    private List<NutritionFact> nutritionFacts;

    @Expose
    @SerializedName("ingredients")
    @Nullable
    private String ingredients;

    @Expose
    @SerializedName("allergens")
    @Nullable
    private String allergens;

    @Expose
    @SerializedName("dietaryTags")
    @Nullable
    private List<String> dietaryTags;

    @Expose
    @SerializedName("disclaimer")
    @Nullable
    private String disclaimer;

    /**
     * @param status see {@link ExtraDetail#STATUS_SUCCESS} and {@link ExtraDetail#STATUS_FAILURE}.
     */
    public NutritionalInfo(int status) {
        super(status);
    }

    /**
     * Reads the superclass's part first, then the fields in the order writeToParcel writes them.
     * Changing one order without the other shifts every later read.
     */
    protected NutritionalInfo(Parcel in) {
        super(in);
        nutritionFacts = in.createTypedArrayList(NutritionFact.CREATOR);
        ingredients = in.readString();
        allergens = in.readString();
        dietaryTags = in.createStringArrayList();
        disclaimer = in.readString();
    }

    /**
     * @return the information in the product page's form
     */
    public NutritionalInfoV3 toNutritionalInfoV3() {
        // NutritionalInfoV3's list parameters are non-null Kotlin types, so a null list passed
        // from Java would fail Kotlin's null check. The strings may stay null.
        return new NutritionalInfoV3(
                nutritionFacts != null ? nutritionFacts : new ArrayList<NutritionFact>(),
                ingredients,
                allergens,
                dietaryTags != null ? dietaryTags : new ArrayList<String>(),
                disclaimer);
    }

    @Override
    public boolean isValid() {
        // True when there is any facts panel, non-blank ingredients or allergens, or any dietary
        // tag. A disclaimer alone does not count: with only a disclaimer this returns false.
        return toNutritionalInfoV3().getHasContent();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(nutritionFacts);
        dest.writeString(ingredients);
        dest.writeString(allergens);
        dest.writeStringList(dietaryTags);
        dest.writeString(disclaimer);
    }

    public static final Creator<NutritionalInfo> CREATOR = new Creator<NutritionalInfo>() {
        @Override
        public NutritionalInfo createFromParcel(Parcel in) {
            return new NutritionalInfo(in);
        }

        @Override
        public NutritionalInfo[] newArray(int size) {
            return new NutritionalInfo[size];
        }
    };
}
