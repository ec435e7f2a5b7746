package com.taltelin.mobile.coupon.list.view.viewholder

import android.view.View
import com.taltelin.mobile.components.view.viewholder.AbstractFullSpanViewHolder

/**
 * This view holder is shown when the coupon group is in an error state.
 *
 */
class CouponGroupErrorStateViewHolder(view: View) : AbstractFullSpanViewHolder(view)
