package com.taltelin.mobile.vendorinbox.model

/**
 * Who sent a vendor inbox message: the customer, the seller, or the system on the seller's side.
 */
enum class FromType {
    CUSTOMER,
    SELLER,
    SYSTEM;

    /**
     * Seller and system messages are shown on the seller's side of the conversation.
     */
    val isSeller: Boolean get() = this != CUSTOMER

    @JvmName("isSellerMessage")
    fun isSeller(): Boolean = isSeller
}
