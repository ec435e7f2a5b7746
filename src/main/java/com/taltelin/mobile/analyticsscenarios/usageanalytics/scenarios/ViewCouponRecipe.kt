package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * Whether a coupon was viewed from a recipe, and which one.
 */
sealed class ViewCouponRecipe {

    data class IsFromRecipe(
        val recipeId: String,
        val recipeName: String
    ) : ViewCouponRecipe()

    object IsNotFromRecipe : ViewCouponRecipe()
}
