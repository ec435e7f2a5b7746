package com.taltelin.mobile.coupon.list.view.viewholder

import android.view.View
import com.taltelin.mobile.components.view.viewholder.AbstractFullSpanViewHolder
import com.taltelin.mobile.digitalcoupons.domain.Coupon

/**
 * This view holder displays the content of a coupon group.
 *
 */
class CouponGroupViewHolder(view: View) : AbstractFullSpanViewHolder(view) {
    fun bind(coupons: List<Coupon>) {
        // Only the base full-span setup from AbstractFullSpanViewHolder runs here.
        super.bind()
    }
}
