/*
 * Holds one package row of the purchase details list and works out, once at construction, the
 * flags and texts that row needs from the status, date, tracking link and shipment method.
 * Instances come from fromShipment for a real shipment or from getPending for one not yet shipped,
 * and a caller may then relabel the title with setPackageNumber.
 */
package com.taltelin.mobile.mypurchases.details.model

import com.taltelin.mobile.components.extensions.formatLong
import com.taltelin.mobile.mypurchases.common.model.Shipment
import com.taltelin.mobile.mypurchases.common.model.ShipmentStatus
import com.taltelin.mobile.mypurchases.details.view.adapter.MyPurchaseDetailsAdapterItem
import org.threeten.bp.LocalDate

data class ShipmentPackage(
    val status: ShipmentStatus,
    val processedDate: LocalDate? = null,
    val trackingUrl: String? = null,
    val shipmentMethod: String = ""
) : MyPurchaseDetailsAdapterItem {

    val isPending = status.isPending()

    val isCanceled = status.isCanceled()

    val pendingOrCanceled = (isPending || isCanceled)

    /**
     * With no processed date the fallback is an empty string, so the text keeps a trailing space
     * after the status text.
     */
    val formattedStatusDate = "${status.displayString} ${
        processedDate?.formatLong() ?: ""
    }"

    /**
     * Mutable so setPackageNumber can swap the status text for a package label, for example 3
     * gives "Package 3".
     */
    var title = status.displayString

    val shouldShowIcon: Boolean = !isCanceled

    /**
     * A package picked up in store rather than shipped; the details list shows these last.
     */
    val isInStore: Boolean = shipmentMethod.contains(IN_STORE_METHOD, ignoreCase = true)

    /**
     * The date the package was processed; packages are listed by it.
     */
    val completedDate: LocalDate? = processedDate

    val shouldShowSubHeader: Boolean = !isPending

    /**
     * Needs a non-null link and a status that is neither pending nor canceled.
     */
    val shouldShowTracking: Boolean = !pendingOrCanceled && trackingUrl != null

    val shouldShowShipmentMethod: Boolean = !isCanceled && shipmentMethod.isNotBlank()

    fun setPackageNumber(packageNumber: Int) {
        title = "Package $packageNumber"
    }

    companion object {
        private const val IN_STORE_METHOD = "In Store"

        fun fromShipment(
            shipment: Shipment,
            shipmentMethod: String
        ) =
            ShipmentPackage(
                status = shipment.status,
                processedDate = shipment.dateAsLocalDate(),
                trackingUrl = shipment.trackingUrl,
                shipmentMethod
            )

        fun getPending(shipmentMethod: String) =
            ShipmentPackage(status = ShipmentStatus.PENDING, shipmentMethod = shipmentMethod)
    }
}
