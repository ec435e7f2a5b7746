/*
 * Holds optional ingredients text plus a list of nutrition facts.
 */
package com.taltelin.mobile.commons.domains

data class NutritionComponent(
    val ingredients: String?,
    val nutritionFacts: List<NutritionFact>
) {
    /**
     * Returns the first fact, or null when the list is empty.
     */
    val singleNutritionFact: NutritionFact?
        get() = nutritionFacts.firstOrNull()
}
