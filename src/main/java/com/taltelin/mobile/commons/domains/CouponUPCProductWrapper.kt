package com.taltelin.mobile.commons.domains

import com.google.gson.annotations.Expose

/**
 * The products (by UPC) a coupon can be used on, as the offer service lists them.
 */
data class CouponUPCProductWrapper(
    @Expose val upcs: List<String>?
)
