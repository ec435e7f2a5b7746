package com.taltelin.mobile.productcatalog.productdetails.model

/**
 * The texts of the product details' cart stepper: its title (null: none), the text of the add
 * button and the text under the quantity.
 */
data class CartStepperAttributes(
    val stepperTitle: String?,
    val addToCartText: String,
    val stepperSubtext: String?
)
