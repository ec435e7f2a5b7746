/*
 * Binds the header of the coupon filter list: the sort options list and an optional redeemed
 * coupons checkbox with a divider. The sort list gets a new CouponSortAdapter on each bind. The
 * checkbox and divider are shown only when the toggle is enabled and
 * shouldShowRedeemedCouponsFilter is true; otherwise both are hidden. Changes to the checkbox are
 * forwarded to the nullable checkChangeListener.
 */
package com.taltelin.mobile.digitalcoupons.refinement.view

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R

/** ViewHolder for the sort options and the redeemed coupons filter header */
class CouponFilterHeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    /*
    * @param checkChangeListener - Check change Listener for the redeemed coupons checkbox.
    * @param isRedeemedCouponsCbChecked toggle whether redeemed coupons should display
    * */
    fun bind(
        selectedOption: Int,
        listener: CouponSortAdapter.CouponSortOptionChangeListener,
        shouldShowRedeemedCouponsFilter: Boolean,
        redeemedCouponCount: Int,
        checkChangeListener: CompoundButton.OnCheckedChangeListener?,
        isRedeemedCouponsCbChecked: Boolean,
        isRedeemedCouponsToggleEnabled: Boolean
    ) {
        // A fresh adapter is built on each bind, carrying the selected option and the sort
        // listener.
        view.findViewById<RecyclerView>(R.id.sortByList).adapter =
            CouponSortAdapter(view.context, selectedOption, listener)
        // When the toggle is disabled, the else branch hides both views whatever
        // shouldShowRedeemedCouponsFilter says.
        if (isRedeemedCouponsToggleEnabled) {
            view.findViewById<CheckBox>(R.id.redeemed_coupons_cb).visibility =
                if (shouldShowRedeemedCouponsFilter) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.filter_by_divider).visibility =
                if (shouldShowRedeemedCouponsFilter) View.VISIBLE else View.GONE
            // The listener is cleared before isChecked is set, so restoring the checked state on
            // bind is not forwarded as a user change.
            view.findViewById<CheckBox>(R.id.redeemed_coupons_cb).setOnCheckedChangeListener(null)
            view.findViewById<CheckBox>(R.id.redeemed_coupons_cb).isChecked =
                isRedeemedCouponsCbChecked
            // The redeemed count is passed as a string into the redeemed_coupons_and_count format.
            view.findViewById<CheckBox>(R.id.redeemed_coupons_cb).text =
                view.context.getString(
                    com.taltelin.mobile.digitalcoupons.R.string.redeemed_coupons_and_count,
                    redeemedCouponCount.toString()
                )
            // The listener is wrapped so that a null checkChangeListener simply ignores changes;
            // the checkbox itself is passed as the button.
            view.findViewById<CheckBox>(R.id.redeemed_coupons_cb)
                .setOnCheckedChangeListener { _, isChecked ->
                    checkChangeListener?.onCheckedChanged(
                        view.findViewById<CheckBox>(R.id.redeemed_coupons_cb),
                        isChecked
                    )
                }
        } else {
            // Both views are hidden here, and no listener or checked state is touched.
            view.findViewById<CheckBox>(R.id.redeemed_coupons_cb).visibility = View.GONE
            view.findViewById<View>(R.id.filter_by_divider).visibility = View.GONE
        }
    }
}
