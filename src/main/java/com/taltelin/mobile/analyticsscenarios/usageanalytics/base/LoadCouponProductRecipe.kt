package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether the product a coupon was loaded for was reached from a recipe; only a recipe product
 * names the recipe.
 *
 * Not sealed: the builder reports the recipe for [IsRecipe] and nothing otherwise.
 */
interface LoadCouponProductRecipe {

    data class IsRecipe(
        val recipeID: String,
        val recipeName: String
    ) : LoadCouponProductRecipe

    object IsNotRecipe : LoadCouponProductRecipe
}
