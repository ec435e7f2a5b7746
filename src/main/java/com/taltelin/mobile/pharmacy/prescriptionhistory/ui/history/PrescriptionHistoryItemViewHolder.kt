/*
 * Binds one prescription history row to either a recent or a past prescription wrapper. Both bind
 * overloads follow the same order: they set the row click, the corner and divider visibility, then
 * the name, number, price and store-or-ship label, and then choose one of three tracking states:
 * hidden, a call action, or a tracking link. The last-fill date and the tracking views get GONE or
 * VISIBLE on both sides of their checks, so a recycled row does not keep the previous item's
 * state. Every click is sent to the adapter's Action listener.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.PrescriptionHistoryItemBinding
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history.PrescriptionHistoryViewModel.HistoryItems.PastPrescriptionWrapper
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.history.PrescriptionHistoryViewModel.HistoryItems.RecentPrescriptionWrapper
import com.taltelin.mobile.ui.util.setSafeOnClickListener

class PrescriptionHistoryItemViewHolder(
    val binding: PrescriptionHistoryItemBinding,
    val listener: PrescriptionHistoryAdapter.Action
) : RecyclerView.ViewHolder(binding.root) {
    
    /**
     * The whole row view, which takes the click that selects the item.
     */
    private val holder = binding.root
    private val headerCorners = binding.itemCornerHeader
    private val footerCorners = binding.itemCornerFooter
    private val viewDivider = binding.itemDivider
    private val presName = binding.prescriptionName
    private val presNumber = binding.prescriptionNumber
    private val presPrice = binding.prescriptionPrice
    private val lastFillDate = binding.lastFillDate
    private val status = binding.orderStatusOrDr
    private val inStore = binding.storeOrShip
    private val trackingExternalLogo = binding.trackingLinkIcon
    private val trackingValue = binding.trackingLink

    /**
     * For recent items the row shows the order status and the ship date from shippingInfo, and
     * tracking is hidden for retail or in-progress orders.
     */
    fun bind(prescriptionWrapper: RecentPrescriptionWrapper) {
        // Passes both the item and its analyticsPosition, so the listener can tell which row was
        // tapped.
        holder.setOnClickListener {
            listener.onRecentItemSelected(
                prescriptionWrapper.item,
                prescriptionWrapper.analyticsPosition
            )
        }

        headerCorners.visibility =
            if (prescriptionWrapper.showHeaderCorner) View.VISIBLE else View.GONE
        footerCorners.visibility =
            if (prescriptionWrapper.showFooterCorner) View.VISIBLE else View.GONE
        // The divider is the inverse of the footer corner. If showFooterCorner is true the divider
        // is GONE; if it is false the divider is VISIBLE.
        viewDivider.visibility =
            if (prescriptionWrapper.showFooterCorner) View.GONE else View.VISIBLE

        presName.text = prescriptionWrapper.item.rxName
        presNumber.text = binding.root.context.getString(
            R.string.prescription_history_item_number,
            prescriptionWrapper.item.rxNumber
        )
        // A null or blank patientPay formats the price string with no argument. Otherwise
        // patientPay is passed as its format argument.
        presPrice.text =
            if (prescriptionWrapper.item.patientPay.isNullOrBlank()) {
                binding.root.context.getString(R.string.prescription_history_item_price)
            } else {
                binding.root.context.getString(
                    R.string.prescription_history_item_price,
                    prescriptionWrapper.item.patientPay)
            }

        // Retail items get the in-store label and all others get the ship label, so isRetail alone
        // picks the text.
        val rawStoreOrShip: Int = if (prescriptionWrapper.item.isRetail) {
            R.string.prescription_history_item_instore
        } else {
            R.string.prescription_history_item_ship
        }
        inStore.text = binding.root.context.getString(rawStoreOrShip)

        status.text = binding.root.context.getString(
            R.string.prescription_history_item_status,
            prescriptionWrapper.item.status
        )

        // A null shippingInfo makes the safe call yield null, which isNullOrBlank treats as
        // missing, so the date is hidden.
        if (prescriptionWrapper.item.shippingInfo?.shipDate.isNullOrBlank()) {
            lastFillDate.visibility = View.GONE
        } else {
            lastFillDate.text = binding.root.context.getString(
                R.string.prescription_history_item_shipped_date,
                prescriptionWrapper.item.shippingInfo?.shipDate
            )
            lastFillDate.visibility = View.VISIBLE
        }

        // Retail or in-progress items hide both the link icon and the link text. The click
        // listener from an earlier bind is not cleared here.
        if (prescriptionWrapper.item.isRetail || prescriptionWrapper.item.inProgress) {
            trackingExternalLogo.visibility = View.GONE
            trackingValue.visibility = View.GONE
        } else {
            // With no tracking URL, the row shows the call text without the external icon, and a
            // tap goes to callPPS.
            if (prescriptionWrapper.item.shippingInfo?.trackingUrl.isNullOrBlank()) {
                trackingExternalLogo.visibility = View.GONE
                trackingValue.text = binding.root.context.getString(R.string.pharmacy_prescription_history_call_PPS_text)
                trackingValue.setSafeOnClickListener {
                    listener.callPPS()
                }
            } else {
                trackingExternalLogo.visibility = View.VISIBLE
                trackingValue.text = binding.root.context.getString(R.string.pharmacy_prescription_history_track_package_text)
                trackingValue.setSafeOnClickListener {
                    // The !! relies on the enclosing check having found trackingUrl non-blank.
                    // Kotlin cannot smart-cast through the chained nullable property.
                    listener.openTrackingLink(prescriptionWrapper.item.shippingInfo?.trackingUrl!!)
                }
            }

            // Set once after either branch, because both branches show the text.
            trackingValue.visibility = View.VISIBLE
        }
    }

    /**
     * For past items the row shows lastFilledDate in place of the ship date and hides the status.
     * Tracking is hidden only for retail items, and trackingUrl is read directly from the item
     * rather than from shippingInfo.
     */
    fun bind(prescriptionWrapper: PastPrescriptionWrapper) {
        holder.setOnClickListener {
            listener.onPastItemSelected(
                prescriptionWrapper.item,
                prescriptionWrapper.analyticsPosition
            )
        }

        headerCorners.visibility =
            if (prescriptionWrapper.showHeaderCorner) View.VISIBLE else View.GONE
        footerCorners.visibility =
            if (prescriptionWrapper.showFooterCorner) View.VISIBLE else View.GONE
        viewDivider.visibility =
            if (prescriptionWrapper.showFooterCorner) View.GONE else View.VISIBLE

        presName.text = prescriptionWrapper.item.rxName
        presNumber.text = binding.root.context.getString(
            R.string.prescription_history_item_number,
            prescriptionWrapper.item.rxNumber
        )
        presPrice.text =
            if (prescriptionWrapper.item.patientPay.isNullOrBlank()) {
                binding.root.context.getString(R.string.prescription_history_item_price)
            } else {
                binding.root.context.getString(
                    R.string.prescription_history_item_price,
                    prescriptionWrapper.item.patientPay)
            }

        if (prescriptionWrapper.item.lastFilledDate.isNullOrBlank()) {
            lastFillDate.visibility = View.GONE
        } else {
            lastFillDate.text = binding.root.context.getString(
                R.string.prescription_history_item_fill_date,
                prescriptionWrapper.item.lastFilledDate
            )
            lastFillDate.visibility = View.VISIBLE
        }
        // Past items never show a status line.
        status.visibility = View.GONE

        val rawStoreOrShip: Int = if (prescriptionWrapper.item.isRetail) {
            R.string.prescription_history_item_instore
        } else {
            R.string.prescription_history_item_ship
        }
        inStore.text = binding.root.context.getString(rawStoreOrShip)

        // Unlike the recent case, inProgress is not checked here, so every non-retail past item
        // shows either the call text or the tracking link.
        if (prescriptionWrapper.item.isRetail) {
            trackingExternalLogo.visibility = View.GONE
            trackingValue.visibility = View.GONE
        } else {
            // A null or blank trackingUrl falls back to the call action, as in the recent case.
            if (prescriptionWrapper.item.trackingUrl.isNullOrBlank()) {
                trackingExternalLogo.visibility = View.GONE
                trackingValue.text = binding.root.context.getString(R.string.pharmacy_prescription_history_call_PPS_text)
                trackingValue.setSafeOnClickListener {
                    listener.callPPS()
                }
            } else {
                trackingExternalLogo.visibility = View.VISIBLE
                trackingValue.text = binding.root.context.getString(R.string.pharmacy_prescription_history_track_package_text)
                trackingValue.setSafeOnClickListener {
                    listener.openTrackingLink(prescriptionWrapper.item.trackingUrl)
                }
            }

            trackingValue.visibility = View.VISIBLE
        }
    }
}
