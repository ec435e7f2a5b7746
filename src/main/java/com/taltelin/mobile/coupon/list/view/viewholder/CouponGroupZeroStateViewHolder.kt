package com.taltelin.mobile.coupon.list.view.viewholder

import android.view.View
import com.taltelin.mobile.components.view.viewholder.AbstractFullSpanViewHolder

/**
 * This view holder is shown when the coupon group has no coupons.
 *
 */
class CouponGroupZeroStateViewHolder(view: View) : AbstractFullSpanViewHolder(view)
