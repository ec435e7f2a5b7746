/*
 * Pairs each eSpot target with the upper-case string key that represents it, such as "LIST" for
 * List.
 */
package com.taltelin.mobile.espot.model

/**
 * The ESpot target.
 *
 */
enum class ESpotTarget(val key: String) {
    List("LIST"),
    InStoreList("INSTORE_LIST"),
    ProductDetails("PRODUCT_DETAILS"),
    PurchaseHistory("PURCHASE_HISTORY"),
    PurchaseDetails("PURCHASE_DETAILS")
}
