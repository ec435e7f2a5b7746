package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder

/**
 * The information the customer viewed; value is the reported text. Product information reports
 * the products and their basket; the Optup scorecard reports the score and the orders it covers.
 */
sealed class InfoViewed(val value: String) {

    /**
     * @param isMultiple Whether the product shows several nutrition panels, for example one per
     * flavor in a variety pack.
     */
    data class Nutrition(
        val product: List<ProductValueBuilder.ViewInfoProduct>,
        val basketId: String,
        val isMultiple: Boolean = false
    ) : InfoViewed(if (isMultiple) "multiple nutrition" else "nutrition")

    data class Romance(
        val product: List<ProductValueBuilder.ViewInfoProduct>,
        val basketId: String
    ) : InfoViewed("romance")

    /**
     * An expandable section of the product details was opened.
     */
    object Accordion : InfoViewed("accordion")

    data class OptupScorecard(
        val optupScore: Int,
        val numberOfOrdersoptup: Int
    ) : InfoViewed("optup scorecard")
}
