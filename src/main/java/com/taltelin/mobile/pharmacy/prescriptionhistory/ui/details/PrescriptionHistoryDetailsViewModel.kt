package com.taltelin.mobile.pharmacy.prescriptionhistory.ui.details

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.HistoryInsurer
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.PHShipAddressWrapper
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.RecentPrescriptionItem
import com.taltelin.mobile.pharmacy.prescriptionhistory.utils.PrescriptionHistoryAnalytics
import javax.inject.Inject

/**
 * Builds the rows of the fill details screen of one recent prescription fill (or of one fill from
 * a past prescription's refill history).
 */
class PrescriptionHistoryDetailsViewModel @Inject constructor(
    private val context: Context,
    private val historyAnalytics: PrescriptionHistoryAnalytics
) : ViewModel() {

    private val _fillDetails = MutableLiveData<List<FillDetailItem>>()
    internal val fillDetails: LiveData<List<FillDetailItem>> = _fillDetails

    /**
     * Shows the fill details of item.
     */
    fun init(item: RecentPrescriptionItem) {
        historyAnalytics.fireInitAppScenario(AnalyticsPageName.Rx.PrescriptionHistoryDetails)
        _fillDetails.value = buildFillDetailList(item)
    }

    /**
     * Rows in screen order: prescription, number, fulfillment, the fill itself and, for a shipped
     * fill, where it went.
     */
    private fun buildFillDetailList(item: RecentPrescriptionItem): List<FillDetailItem> {
        val list = mutableListOf<FillDetailItem>()
        list.add(
            FillDetailItem.DetailsItemWrapper(
                getString(R.string.pharmacy_prescription_detail_prescription_name_text),
                item.rxName
            )
        )
        list.add(
            FillDetailItem.DetailsItemWrapper(
                getString(R.string.pharmacy_prescription_detail_prescription_number_text),
                item.rxNumber
            )
        )
        list.add(
            FillDetailItem.DetailsItemWrapper(
                getString(R.string.pharmacy_prescription_detail_fulfillment_type_text),
                getString(
                    if (item.isRetail) {
                        R.string.pharmacy_add_prescription_retail_order_text
                    } else {
                        R.string.pharmacy_add_prescription_mail_order_text
                    }
                )
            )
        )
        list.add(
            FillDetailItem.DetailsItemWrapper(
                getString(R.string.pharmacy_prescription_detail_item_fill_screen_title_text),
                buildFillText(item)
            )
        )
        item.shippingInfo?.let { shipping ->
            val lines = mutableListOf<String>()
            shipping.shipDate?.takeIf { it.isNotBlank() }?.let {
                lines.add(context.getString(R.string.prescription_history_item_shipped_date, it))
            }
            shipping.address?.let { lines.add(it.toString().trim()) }
            if (lines.isNotEmpty()) {
                list.add(
                    FillDetailItem.DetailsItemWrapper(
                        getString(R.string.prescription_history_item_ship),
                        lines.joinToString("\n")
                    )
                )
            }
        }
        return list
    }

    /**
     * The fill date ("Order Placed" while the fill has none), the price and the status, one a
     * line; a missing price or status is left out.
     */
    private fun buildFillText(item: RecentPrescriptionItem): String {
        val lines = mutableListOf<String>()
        lines.add(
            item.lastFilledDate?.takeIf { it.isNotBlank() }
                ?.let { context.getString(R.string.prescription_history_item_fill_date, it) }
                ?: getString(R.string.prescription_history_item_order_placed)
        )
        item.patientPay?.takeIf { it.isNotBlank() }?.let {
            lines.add(context.getString(R.string.prescription_history_item_price, it))
        }
        item.status?.takeIf { it.isNotBlank() }?.let {
            lines.add(context.getString(R.string.prescription_history_item_status, it))
        }
        return lines.joinToString("\n")
    }

    private fun getString(@StringRes resId: Int): String = context.getString(resId)

    /**
     * The rows of the prescription detail and fill detail screens.
     */
    sealed class FillDetailItem {

        /**
         * Section header, e.g. above the refill history.
         */
        data class Header(val headerText: String) : FillDetailItem()

        /**
         * A labelled value; phoneNum is shown under it when present.
         */
        data class DetailsItemWrapper(
            val title: String,
            val body: String,
            val phoneNum: String? = null
        ) : FillDetailItem()

        /**
         * One fill of a prescription's refill history. analyticsPosition is the 1-based row
         * number within the history.
         */
        data class RefillEvent(
            val rxNumber: String,
            val eventDate: String,
            val amountPaid: String?,
            val prescriptionName: String?,
            val ndcQuantity: String?,
            val supplyDays: String?,
            val requestMethod: String?,
            val insurer: List<HistoryInsurer>?,
            val refillDetailAddressItem: PHShipAddressWrapper?,
            val isRetail: Boolean,
            val analyticsPosition: Int
        ) : FillDetailItem() {
            /**
             * The date the row shows: the fill date, or the "order placed" text.
             */
            val fillDate: String
                get() = eventDate
        }
    }
}
