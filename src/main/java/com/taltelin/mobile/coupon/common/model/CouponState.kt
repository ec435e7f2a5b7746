package com.taltelin.mobile.coupon.common.model

import androidx.annotation.StringRes
import com.taltelin.mobile.R

/**
 * Where a coupon stands for the customer, and so what its action area shows
 * ([couponActionProperties]).
 */
sealed class CouponState(val couponActionProperties: CouponActionProperties) {

    /**
     * What the action area of a coupon shows.
     */
    sealed class CouponActionProperties {
        /**
         * A text instead of a button, e.g. while the coupon waits to be added.
         */
        data class PendingText(@StringRes val pendingText: Int) : CouponActionProperties()

        /**
         * The action button.
         *
         * @property actionState what the button offers.
         * @property enabled whether it can be tapped.
         * @property indicatorMode whether it shows as a done-indicator rather than a button.
         * @property loading whether it shows a spinner.
         * @property shopAllItemsEnabled whether the coupon's products can be browsed.
         */
        data class Button(
            val actionState: CouponActionState,
            val enabled: Boolean = true,
            val indicatorMode: Boolean = false,
            val loading: Boolean = false,
            val shopAllItemsEnabled: Boolean = true
        ) : CouponActionProperties()

        /**
         * No action at all.
         */
        object Hidden : CouponActionProperties()
    }

    /** The customer is signed out: the button asks to sign in. */
    object SignedOut : CouponState(CouponActionProperties.Button(CouponActionState.Unauthenticated))

    /** The customer has no loyalty card: the button asks to add one. */
    object NoCard : CouponState(CouponActionProperties.Button(CouponActionState.NoLoyaltyCard))

    /** The coupon can be clipped. */
    sealed class Removed(actionState: CouponActionState) :
        CouponState(CouponActionProperties.Button(actionState)) {
        object Standard : Removed(CouponActionState.Unclipped.Standard)
        object CashBack : Removed(CouponActionState.Unclipped.CashBack)
    }

    /** The coupon is on the card and can be unclipped. */
    sealed class Added(actionState: CouponActionState) :
        CouponState(CouponActionProperties.Button(actionState, indicatorMode = true)) {
        object Standard : Added(CouponActionState.Clipped.Standard)
        object CashBack : Added(CouponActionState.Clipped.CashBack)
    }

    /** The coupon is being clipped. */
    sealed class Adding(actionState: CouponActionState) :
        CouponState(CouponActionProperties.Button(actionState, enabled = false, loading = true)) {
        object Standard : Adding(CouponActionState.Unclipped.Standard)
        object CashBack : Adding(CouponActionState.Unclipped.CashBack)
    }

    /** The coupon is being unclipped. */
    sealed class Removing(actionState: CouponActionState) :
        CouponState(
            CouponActionProperties.Button(actionState, enabled = false, indicatorMode = true, loading = true)
        ) {
        object Standard : Removing(CouponActionState.Clipped.Standard)
        object CashBack : Removing(CouponActionState.Clipped.CashBack)
    }

    /** The clip was accepted but waits to be sent (e.g. offline). */
    sealed class Pending(@StringRes pendingText: Int) :
        CouponState(CouponActionProperties.PendingText(pendingText)) {
        object Standard : Pending(R.string.coupon_pending_message)
        object CashBack : Pending(R.string.coupon_cash_back_pending_message)
    }

    /**
     * A coupon of a special program: it is on the card and can't be taken off again, so the
     * button only indicates that.
     */
    sealed class Special(actionState: CouponActionState) :
        CouponState(CouponActionProperties.Button(actionState, enabled = false, indicatorMode = true)) {
        object Standard : Special(CouponActionState.Clipped.Standard)
        object CashBack : Special(CouponActionState.Clipped.CashBack)
    }

    /** The coupon was used up. */
    object Redeemed : CouponState(CouponActionProperties.Hidden)

    /** Nothing is known about the coupon. */
    object None : CouponState(CouponActionProperties.Hidden)
}
