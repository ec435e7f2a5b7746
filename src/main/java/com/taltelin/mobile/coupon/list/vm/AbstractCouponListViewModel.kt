package com.taltelin.mobile.coupon.list.vm

import android.view.View
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.list.model.CouponError
import com.taltelin.mobile.coupon.list.model.CouponNavigationDestination
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.digitalcoupons.domain.CouponType
import com.taltelin.mobile.digitalcoupons.util.toCoupon
import com.taltelin.mobile.util.app.ApplicationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Removes the coupon from the card, offering an undo on success and reporting an error otherwise.
 */
internal fun AbstractCouponListViewModel<*>.removeCouponFromCard(
    coupon: BaseCoupon,
    anchorView: View,
    position: Position
) {
    // Runs in viewModelScope, so an unfinished removal is cancelled when the view model is
    // cleared.
    viewModelScope.launch {
        fireFilterEvent()

        try {
            // Clears any earlier error for this coupon before retrying, so a stale error is not
            // left behind if this removal succeeds.
            couponErrors.remove(coupon.id)

            couponRepository.removeCouponFromCard(coupon.toCoupon())

            // Undo re-adds the same coupon using the original position and anchor view.
            requestNavigation(
                CouponNavigationDestination.CouponRemoved(
                    coupon = coupon,
                    anchorView = anchorView,
                    onUndo = {
                        addCouponToCard(coupon, position, anchorView)
                    }
                ),
                position
            )
        } catch (exception: ApplicationException) {
            // Exhaustive over CouponType, so a new type needs its own message here.
            val errorMessage = when (coupon.type) {
                CouponType.COUPON ->
                    applicationContext.getString(R.string.coupon_didnt_unclip_try_again)
                CouponType.DEAL ->
                    applicationContext.getString(R.string.deal_didnt_remove_try_again)
            }

            fireCustomerFacingErrorAnalytics(
                errorMessage,
                exception.endpoint,
                exception.httpStatus
            )

            // Replaces any earlier error entry for this coupon id; isRemoveError separates it from
            // a failed add.
            couponErrors[coupon.id] = CouponError(
                isRemoveError = true,
                isDismissed = false,
                errorMessage = errorMessage,
                exception = exception
            )

            requestNavigation(
                CouponNavigationDestination.CouponAddRemoveError(
                    errorMessage = errorMessage,
                    anchorView = anchorView
                ),
                position
            )

            // Within this function the list is refreshed only on failure, so the stored error
            // shows.
            updateCoupons()
        }
    }
}

/**
 * A flow that emits a single Unit to trigger an update.
 */
internal fun AbstractCouponListViewModel<*>.updateTriggerFlow(): Flow<Unit> =
    flow {
        // Emits once and then completes.
        emit(Unit)
    }
