package com.taltelin.mobile.coupon.analytics.util

import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.common.util.analytics.ZeroBasedPosition

/**
 * This zero-based index (e.g. an adapter position) as a [Position].
 */
fun Int.toZeroBasedPosition(): Position = ZeroBasedPosition(this)
