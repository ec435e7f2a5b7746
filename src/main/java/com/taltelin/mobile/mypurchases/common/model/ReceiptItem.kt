package com.taltelin.mobile.mypurchases.common.model

import com.taltelin.mobile.commons.domains.ItemMessageCode

/**
 * One line of a receipt, as the receipt details call returns it. [OrderItem] is built from it.
 */
data class ReceiptItem(
    val upc: String,
    val detailUpc: String? = null,
    val sellableUpc: String? = null,
    val quantity: Double = 0.0,
    val quantitySubstitutes: Double? = null,
    val pricePaid: Double = 0.0,
    val unitOfMeasure: String? = null,
    val description: String? = null,
    val imageLocation: String? = null,
    val sellable: Boolean = false,
    val showAddToList: Boolean = false,
    val messageCode: ItemMessageCode? = null,
    val isFuelItem: Boolean = false,
    val adId: String? = null,
    val adPosition: Int = -1
)
