package com.taltelin.mobile.coupon.list.view.viewholder

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.bakersplus.mobile.R
import com.taltelin.mobile.components.view.viewholder.AbstractFullSpanViewHolder
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.list.view.adapter.CouponEspotAdapter
import com.taltelin.mobile.ui.util.ListenerUtils

/**
 * This view holder displays a message and action button indicating that the user must sign in
 * to access coupons.
 *
 */
class UnauthenticatedViewHolder(view: View) : AbstractFullSpanViewHolder(view) {

    /**
     * This ID comes from the com.bakersplus.mobile R class. The other views here use
     * com.taltelin.mobile.R, fully qualified.
     */
    private val signInButton: Button = itemView.findViewById(R.id.coupons_sign_in)
    private val signedOutText: TextView = itemView.findViewById(com.taltelin.mobile.R.id.coupons_signed_out_text)

    fun bind(
        position: Position,
        actionListener: CouponEspotAdapter.CouponActionListener,
        isCashBack: Boolean = false
    ) {
        super.bind()
        // Cash-back lists use the cash-back deals wording. All other lists say digital coupons.
        val couponResId = if (isCashBack) {
            com.taltelin.mobile.R.string.coupon_cash_back_deals_lower_case
        } else {
            com.taltelin.mobile.R.string.digital_coupons_lower_case
        }
        signedOutText.text = itemView.context.getString(
            com.taltelin.mobile.R.string.coupons_unauthenticated_text_template,
            itemView.context.getString(couponResId)
        )
        // The listener is set again on every bind, so clicks report the position from the latest
        // bind.
        ListenerUtils.setSafeOnClickListener(signInButton) {
            actionListener.onSignInClick(position)
        }
    }
}
