package com.taltelin.mobile.coupon.list.view.viewholder

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.taltelin.mobile.R
import com.taltelin.mobile.components.view.viewholder.AbstractFullSpanViewHolder
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.list.view.adapter.CouponEspotAdapter
import com.taltelin.mobile.ui.extensions.setText

/**
 * This view holder displays a message and action button indicating that a shopper card is required
 * to access coupons.
 *
 */
class NoShopperCardViewHolder(view: View) : AbstractFullSpanViewHolder(view) {

    private val registerCardButton: Button = itemView.findViewById(R.id.coupons_register_shoppers_card)
    private val registerCardDescriptionTextView: TextView = itemView.
        findViewById(R.id.coupons_register_shoppers_card_description)

    fun bind(
        position: Position,
        actionListener: CouponEspotAdapter.CouponActionListener,
        loyaltyCardProgramName: String,
        isCashBack: Boolean = false
    ) {
        super.bind()
        itemView.visibility = View.VISIBLE
        // Cash-back lists use the cash-back wording. All other lists say digital coupons.
        val couponDescriptor = if (isCashBack) {
            itemView.context.getString(R.string.coupon_cash_back)
        } else {
            itemView.context.getString(R.string.digital_coupons_lower_case)
        }
        // The template takes two arguments in this order: the coupon descriptor, then the loyalty
        // card program name.
        registerCardDescriptionTextView.setText(
            R.string.coupons_no_shopper_card_text_template,
            couponDescriptor,
            loyaltyCardProgramName
        )
        // The listener is set again on every bind, so a recycled holder reports the position from
        // its latest bind.
        registerCardButton.setOnClickListener {
            actionListener.onRegisterCardClick(position)
        }
    }

    /**
     * Hides the prompt when the list it was made for no longer lacks a shopper card.
     */
    fun hide() {
        itemView.visibility = View.GONE
    }
}
