package com.taltelin.mobile.digitalcoupons.provider

import com.taltelin.mobile.commons.provider.CacheTableUriDelegate

/**
 * Queries and bulk writes of the coupon table, e.g. storing the coupons loaded from the service.
 */
class CouponsProviderUriDelegate : CacheTableUriDelegate(CouponsUriDelegate.COUPON_TABLE)
