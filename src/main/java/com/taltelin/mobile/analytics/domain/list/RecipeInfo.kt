package com.taltelin.mobile.analytics.domain.list

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The recipe a product was reached from. Parcelable, so it can travel to the product screens in
 * their arguments.
 */
@Parcelize
data class RecipeInfo(
    val recipeId: String,
    val recipeName: String
) : Parcelable
