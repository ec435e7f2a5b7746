package com.taltelin.mobile.coupon.savings.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.coupon.common.vh.CouponViewHolder
import com.taltelin.mobile.coupon.list.view.adapter.CouponEspotAdapter
import com.taltelin.mobile.coupon.view.SavingsCenterCashBackView
import com.taltelin.mobile.coupon.view.SavingsCenterCouponView

/**
 * A coupon carousel of the savings center: the coupons (or, with [isCashBack], the cash back
 * deals) as the savings center's compact cards.
 */
class SavingsCenterCouponCarouselAdapter(
    actionListener: CouponActionListener,
    isCashBack: Boolean
) : CouponEspotAdapter<CouponEspotAdapter.CouponActionListener>(
    actionListener,
    isSearchResultsHeaderDisabled = true,
    isCashBack = isCashBack
) {

    private val cashBackCards = isCashBack

    override fun onCreateCouponViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        if (cashBackCards) {
            CouponViewHolder(SavingsCenterCashBackView(parent.context))
        } else {
            CouponViewHolder(SavingsCenterCouponView(parent.context))
        }
}
