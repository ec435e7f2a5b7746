package com.taltelin.mobile.coupon.list.util

import kotlinx.coroutines.flow.Flow

/**
 * The activity holding a coupon search field that coupon lists filter by.
 */
interface CouponListSearchHost {

    /** The text in the search field; setting it shows the text without emitting a change. */
    var queryText: String?

    /**
     * Each change of the search text typed by the customer, paired with whether it was submitted
     * (the search key was pressed) rather than only typed.
     */
    val queryChangeFlow: Flow<Pair<String?, Boolean>>
}
