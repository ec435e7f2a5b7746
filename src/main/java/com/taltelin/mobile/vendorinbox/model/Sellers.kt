package com.taltelin.mobile.vendorinbox.model

import com.squareup.moshi.JsonClass

/**
 * Container class for list of vendor inbox response messages
 * representing a seller
 */
@JsonClass(generateAdapter = true)
data class Sellers(
        val messages: List<VendorInboxMessage>,
        val logisticOrderNumber: String,
        val seller: Seller,
        val errors: List<VendorInboxNetworkError>?
)
