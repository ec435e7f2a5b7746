package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * Whether a coupon was loaded to the card from a recipe, and which one.
 */
sealed class LoadCouponRecipe {

    data class IsFromRecipe(
        val recipeId: String,
        val recipeName: String
    ) : LoadCouponRecipe()

    object IsNotFromRecipe : LoadCouponRecipe()
}
