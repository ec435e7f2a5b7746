package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * A product's nutrition information: its facts panels (one per pack of a multi-pack), the
 * ingredients, the allergens, the dietary tags (e.g. "Gluten Free") and the disclaimer shown
 * with them.
 */
@Parcelize
data class NutritionalInfoV3(
    @Expose val nutritionFacts: List<NutritionFact> = emptyList(),
    @Expose val ingredients: String? = null,
    @Expose val allergens: String? = null,
    @Expose val dietaryTags: List<String> = emptyList(),
    @Expose val disclaimer: String? = null
) : Parcelable {

    /** The only (or first) facts panel; null when there is none. */
    @IgnoredOnParcel
    val singleNutritionFact: NutritionFact?
        get() = nutritionFacts.firstOrNull()

    /** True when there is anything to show. */
    @IgnoredOnParcel
    val hasContent: Boolean
        get() = nutritionFacts.isNotEmpty() || !ingredients.isNullOrBlank() ||
            !allergens.isNullOrBlank() || dietaryTags.isNotEmpty()
}
