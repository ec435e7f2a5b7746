package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a product was reached from a recipe; only a recipe product names the recipe.
 *
 * Not sealed: the product builders report the recipe for [IsRecipe] and nothing otherwise, so they
 * check for that one case only.
 */
interface ProductRecipe {

    data class IsRecipe(
        val recipeID: String,
        val recipeName: String
    ) : ProductRecipe

    object IsNotRecipe : ProductRecipe
}
