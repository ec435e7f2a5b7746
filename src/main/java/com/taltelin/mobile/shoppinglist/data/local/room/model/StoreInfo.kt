package com.taltelin.mobile.shoppinglist.data.local.room.model

/**
 *
 * Store Info - Contains Store Number and Division Number of the store
 *
 */
data class StoreInfo(val storeNumber : String, val divisionNumber : String) {
    /**
     * Store number first, then division: "12" and "34" give "1234".
     */
    val divStore : String
        get() = storeNumber + divisionNumber
}
