package com.taltelin.mobile.coupon.common.model

import androidx.annotation.StringRes
import com.taltelin.design.components.KdsButtonStyle
import com.taltelin.mobile.R

/**
 * What the action button of a coupon offers.
 *
 * @property text the button's label.
 * @property buttonStyle the style of the action button.
 * @property shopAllItemsButtonStyle the style of the "shop all items" button next to it: the
 *   secondary action while the coupon can still be clipped, the main one once it is clipped.
 */
sealed class CouponActionState(
    @StringRes val text: Int,
    val buttonStyle: KdsButtonStyle,
    val shopAllItemsButtonStyle: KdsButtonStyle
) {
    /**
     * The coupon can be clipped (added to the card).
     */
    sealed class Unclipped : CouponActionState(
        R.string.coupon_action_clip,
        KdsButtonStyle.PRIMARY,
        KdsButtonStyle.SECONDARY
    ) {
        object Standard : Unclipped()
        object CashBack : Unclipped()
    }

    /**
     * The coupon is on the card and can be unclipped.
     */
    sealed class Clipped : CouponActionState(
        R.string.coupon_action_unclip,
        KdsButtonStyle.SECONDARY,
        KdsButtonStyle.PRIMARY
    ) {
        object Standard : Clipped()
        object CashBack : Clipped()
    }

    /**
     * The customer must sign in before clipping.
     */
    object Unauthenticated : CouponActionState(
        R.string.common_coupon_detail_login,
        KdsButtonStyle.PRIMARY,
        KdsButtonStyle.SECONDARY
    )

    /**
     * The customer must add a loyalty card before clipping.
     */
    object NoLoyaltyCard : CouponActionState(
        R.string.coupon_action_register_card,
        KdsButtonStyle.PRIMARY,
        KdsButtonStyle.SECONDARY
    )
}
