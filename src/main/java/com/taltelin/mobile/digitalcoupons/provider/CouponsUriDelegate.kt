package com.taltelin.mobile.digitalcoupons.provider

import com.taltelin.mobile.commons.provider.CacheTableUriDelegate

/**
 * Reads and writes the coupon table as it is: the request's selection, arguments and order apply
 * to the table directly.
 */
class CouponsUriDelegate : CacheTableUriDelegate(COUPON_TABLE) {
    companion object {
        const val COUPON_TABLE = "coupon"
    }
}
