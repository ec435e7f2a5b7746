/*
 * Holds one purchase's order summary, items, canceled items and shipments, and derives from them
 * what a purchase details screen shows: fulfilment type flags, location and address text, refund
 * and modification eligibility, and a flat adapter list. That list is built once, during
 * construction. For a canceled order, canceled quantities are merged back into the items.
 * Otherwise, items are matched to shipments by line item reference, and any unfulfilled remainder
 * becomes pending packages grouped by shipping method. The packages are then sorted and numbered,
 * and canceled items come first. The merge path reassigns items, so every later read of items sees
 * the merged quantities.
 */
package com.taltelin.mobile.mypurchases.common.model

import android.os.Parcelable
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.bedrock.telemetry.e
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.components.extensions.isLessThan60DaysAgo
import com.taltelin.mobile.components.extensions.parseLocalTimeOrNull
import com.taltelin.mobile.components.extensions.parseZonedDateTimeOrNull
import com.taltelin.mobile.mypurchases.actions.model.MyPurchasesAction
import com.taltelin.mobile.mypurchases.details.model.ShipmentPackage
import com.taltelin.mobile.mypurchases.details.view.adapter.MyPurchaseDetailsAdapterItem
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import kotlin.jvm.JvmOverloads
import kotlin.reflect.jvm.jvmName
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * Data class that wraps displayed details of a purchase.
 *
 * @param orderSummary The summary and details of the order
 * @property shipmentsList List of [Shipment]
 *
 * @param refundSubtotalAmount The total amount that will be refunded as a subtotal
 * @param refundTaxAmount The total amount that will be refunded as tax
 */
@Parcelize
data class PurchaseDetails @JvmOverloads constructor(
    val orderSummary: OrderDetailedSummary,
    val modifiable: Boolean,
    val cancelable: Boolean,
    var items: List<OrderItem>,
    val divisionNumber: String,
    val storeNumber: String,
    val banner: String,
    val substitutionAllowedForAllItems: Boolean,
    var products: Map<String, EnrichedProduct>,
    val shippingInfo: ShippingInfo?,
    val shipmentsList: List<Shipment>,
    val refundSubtotalAmount: Double,
    val refundTaxAmount: Double,
    val canceledItems: List<OrderItem>,
    val hasEbtPaymentMethod: Boolean = false,
    val terminalNumber: String = "",
    val deliverySubStatus: DeliverySubStatus? = null,
    val storeFeatures: StoreFeatures? = null,
    val modifiableUntilStoreTime: LocalTime? = null,
    val modifiableUntilStoreDate: LocalDate? = null
) : Parcelable {

    /**
     * Parsed once at construction, using pickupDate and falling back to creationDate.
     * LocalDate.parse throws on text that is not an ISO date, so such input makes the constructor
     * fail.
     */
    val orderWindow = OrderWindow(
        date = LocalDate.parse(orderSummary.pickupDate ?: orderSummary.creationDate),
        beginTime = orderSummary.pickupBeginTime.parseLocalTimeOrNull(),
        endTime = orderSummary.pickupEndTime.parseLocalTimeOrNull(),
        zuluBeginDateTime = orderSummary.zuluBeginDateTime.parseZonedDateTimeOrNull(),
        zuluEndDateTime = orderSummary.zuluEndDateTime.parseZonedDateTimeOrNull()
    )

    /**
     * This and the following simple getters read through to orderSummary or purchaseType on every
     * access rather than caching a value.
     */
    val orderNo: String
        get() = orderSummary.orderNo

    val modifiableUntilTime: String?
        get() = orderSummary.modifiableUntil

    val hasPendingRefund: Boolean
        get() = orderSummary.hasPendingRefund

    val purchaseType: PurchaseType
        get() = orderSummary.purchaseType

    val isDelivery: Boolean
        get() = purchaseType.isDelivery()

    val isInstacart: Boolean
        get() = orderSummary.isInstacartOrder()

    val isShip: Boolean
        get() = purchaseType.isShip()

    /**
     * The property getter for isShip already compiles to isShip() on the JVM. Renaming this
     * function avoids a clash between the two, and isDelivery below does the same.
     */
    @JvmName("isShipOrder")
    fun isShip() = isShip

    @JvmName("isDeliveryOrder")
    fun isDelivery() = isDelivery

    val isPickup: Boolean
        get() = purchaseType.isPickup()

    val isFuel: Boolean
        get() = purchaseType.isFuel()

    val isInStore: Boolean
        get() = purchaseType.isInStore()

    val status: OrderStatus
        get() = orderSummary.status

    /**
     * Starts null and is only set from outside, so locationDisplayText returns null for
     * non-delivery, non-ship orders until a caller assigns it.
     */
    var storeVanityName: String? = null

    val locationDisplayText: String?
        get() = if (!isDelivery && !isShip) {
            // We don't know the address unless we look it up
            // See if we've already grabbed the vanity name from a cached store
            storeVanityName
        } else {
            // Covers only ship and delivery orders, because the branch above handles every other
            // type.
            getDeliveryShipDisplayAddress()
        }

    private fun getDeliveryShipDisplayAddress(): String? {
        val displayAddress = if (purchaseType.isShip()) {
            // Ship orders use the first shipping address line, and get(0) throws if that list is
            // empty.
            shippingInfo?.shippingAddress?.addressLines?.get(0)
        } else if (purchaseType.isDelivery()) {
            orderSummary.deliveryAddress?.streetAddress
        } else {
            null
        }

        // If the type-specific address is null, the order's own street address is used instead.
        return displayAddress ?: orderSummary.address?.streetAddress
    }

    /**
     * A CheckoutV2 order is modifiable only if the toggle for its flow is enabled. For example, a
     * CheckoutV2 Pickup order with CheckoutV2Pickup disabled returns false even when modifiable is
     * true. A non-CheckoutV2 order returns just modifiable.
     */
    fun isCheckoutV2Modifiable(toggles: Toggles): Boolean {
        val deliveryModifiable = when {
            // Pickup is matched by equality with PurchaseType.Pickup, while delivery is matched
            // through isDelivery().
            isCheckoutV2 && purchaseType == PurchaseType.Pickup -> toggles[Toggle.CheckoutV2Pickup].isEnabled
            isCheckoutV2 && purchaseType.isDelivery() -> toggles[Toggle.CheckoutV2Delivery].isEnabled
            else -> true
        }

        val instaCartModifiable = when {
            // This check is applied on top of the delivery check, so a CheckoutV2 Instacart
            // delivery needs both the delivery toggle and the Instacart toggle enabled.
            isInstacart && isCheckoutV2 -> toggles[Toggle.CheckoutV2Instacart].isEnabled
            else -> true
        }
        return modifiable && instaCartModifiable && deliveryModifiable
    }

    /**
     * Evaluated once at construction, whereas most of the other flags are recomputed on every
     * access.
     */
    val isCheckoutV2: Boolean = orderSummary.isCheckoutV2()

    /**
     * Computed once at construction. A canceled order gets only its merged items, with no package
     * headers. Otherwise, the canceled header and items come first, followed by the organised
     * shipment groups. If building the groups throws, the error is logged and only the canceled
     * part remains.
     */
    val itemsByPackage: List<MyPurchaseDetailsAdapterItem> = if (status.isCanceled()) {
        mergeCanceledItemsIntoItems()
    } else {
        getCanceledItemsForAdapter() + runCatching { createListForAdapter(getItemsInShipment()) }
            .onFailure { Telemetry.e(PurchaseDetails::class.jvmName, "Error initialising itemsByPackage: ${it.message}", it) }
            .getOrDefault(listOf())
            .run { organiseAdapterList(this) }
    }

    /**
     * Provide a list of [MyPurchaseDetailsAdapterItem] which are appended to [items]
     */
    private fun getCanceledItemsForAdapter(): List<MyPurchaseDetailsAdapterItem> {
        // Places the canceled items under a single CANCELED package header.
        return if (canceledItems.isNotEmpty()) {
            val shippingPackage = ShipmentPackage(ShipmentStatus.CANCELED)
            listOf(shippingPackage) + canceledItems
        } else {
            listOf()
        }
    }

    /**
     * Merge canceled items into actual items, this will alter the quantities of items and add
     * any missing ones so that it can be seamlessly displayed within the list of other items
     */
    private fun mergeCanceledItemsIntoItems(): List<MyPurchaseDetailsAdapterItem> {
        // Matches items by id and adds the canceled quantity to the remaining one. For example,
        // item A with quantity 1 and canceled A with quantity 2 becomes A with quantity 3. If
        // several canceled entries share an id, only the first found is added.
        val newItems = items.map { orderItem ->
            if (orderItem.id in canceledItems.map { it.id }) {
                val canceledItem = canceledItems.find { orderItem.id == it.id }
                val quantityCanceled = canceledItem?.quantity ?: 0

                OrderItem(orderItem, quantityCanceled + orderItem.quantity)
            } else {
                orderItem
            }
        } + canceledItems.filter { it.id !in items.map { i -> i.id } }

        // Overwrites the constructor's items, which changes what toString, refundEnabled and later
        // reads see.
        items = ArrayList(newItems)
        return items
    }

    /**
     * Creates a list of Pairs representing a shipment and the items within each shipment.
     */
    private fun getItemsInShipment(): List<Pair<ShipmentPackage, List<OrderItem>>> {
        // Each shipment's contents are matched to items by lineItemReference and copied with the
        // shipment's quantity. Contents with no matching item are dropped, and so are shipments
        // left with no items.
        return shipmentsList.map { shipment ->
            val shipmentItems =
                shipment.contents.mapNotNull { contentItem ->
                    items.find { contentItem.lineItemReference == it.lineItemReference }
                        ?.let { OrderItem(it, contentItem.quantity) }
                }
            shipment to shipmentItems
        }
            .filter { it.second.isNotEmpty() }
            .map { (shipment, items) ->
                val firstMarketplaceItem = items.first().marketplace
                // The shipping method comes from the first item's marketplace, then from
                // shippingInfo, then from the shipment itself.
                val shippingMethod = (
                    firstMarketplaceItem?.shippingMethod
                        ?: shippingInfo?.shippingMethod
                        ?: shipment.shippingMethod
                        )
                val shipmentPackage =
                    ShipmentPackage.fromShipment(shipment, shippingMethod)
                shipmentPackage to items
            }
    }

    /**
     * We flatten Shipment information, including packages, so we know which items have filled
     * and which are still pending, we begin with the data from [getItemsInShipment] then filter
     * the [OrderItem] list to those which have not been fulfilled by any existing shipment and
     * add pending package information for each remaining set of [OrderItem]
     */
    private fun createListForAdapter(itemsInShipment: List<Pair<ShipmentPackage, List<OrderItem>>>): List<Pair<ShipmentPackage, List<OrderItem>>> {
        var newItems = itemsInShipment

        // Every item across all shipments, so an item split over several shipments contributes
        // several entries.
        val fulfilledItems: List<OrderItem> = newItems.flatMap { it.second }

        // Remaining quantity is the item quantity minus the sum shipped under its reference. For
        // example, quantity 5 shipped as 2 and 1 leaves a pending quantity of 2. A result of zero
        // or less drops the item.
        val availableItems =
            items.map { orderItem ->
                orderItem to fulfilledItems.filter { orderItem.lineItemReference == it.lineItemReference }
                    .sumBy { it.quantity }
            }
                .mapNotNull { (orderItem, filledQuantity) ->
                    OrderItem(orderItem, orderItem.quantity - filledQuantity).takeIf { it.quantity > 0 }
                }

        if (availableItems.isNotEmpty()) {
            val pendingShipments = separatePendingItemsByShipment(availableItems)
            newItems = newItems + pendingShipments
        }
        return newItems
    }

    private fun separatePendingItemsByShipment(pendingItems: List<OrderItem>): List<Pair<ShipmentPackage, List<OrderItem>>> {
        // Items without a marketplace share one pending package. It uses the shippingInfo method,
        // or an empty string when there is no shippingInfo.
        val (nullMarketplaceItems, itemsWithMarketPlace) = pendingItems.partition { it.marketplace == null }

        val mappedShipments = mutableListOf<Pair<ShipmentPackage, List<OrderItem>>>()
        if (nullMarketplaceItems.isNotEmpty()) {
            mappedShipments.add(ShipmentPackage.getPending(shippingInfo?.shippingMethod ?: "") to nullMarketplaceItems)
        }

        if (itemsWithMarketPlace.isNotEmpty()) {
            // After sorting, each run of equal shipping methods becomes one pending package. For
            // example, methods B, A, B sort to A, B, B and give packages A with 1 item and B with
            // 2 items.
            val sortedByShipment = itemsWithMarketPlace.sortedBy { it.marketplace?.shippingMethod }
            // The isNotEmpty check guarantees index 0 exists, and the partition guarantees a
            // non-null marketplace here.
            var currentShipmentType = sortedByShipment[0].marketplace!!.shippingMethod
            var currentList = mutableListOf<OrderItem>()

            // Group consecutive items sharing a shipping method into one pending package
            sortedByShipment.forEach { item ->
                if (item.marketplace?.shippingMethod != currentShipmentType) {
                    mappedShipments.add(ShipmentPackage.getPending(currentShipmentType) to currentList.toList())
                    currentShipmentType = item.marketplace!!.shippingMethod
                    currentList = mutableListOf()
                }
                currentList.add(item)
            }
            // Flushes the last run, which the loop never adds itself.
            mappedShipments.add(ShipmentPackage.getPending(currentShipmentType) to currentList.toList())
        }

        return mappedShipments
    }

    /**
     * Final sorting of [ShipmentPackage] to place [ShipmentPackage.isInStore] at end of [List]
     * then number packages from 1 where [ShipmentPackage.pendingOrCanceled] is false
     */
    private fun organiseAdapterList(itemsForAdapter: List<Pair<ShipmentPackage, List<OrderItem>>>): List<MyPurchaseDetailsAdapterItem> {
        // The sort is stable. Packages that are not in-store come first, because false orders
        // before true, and ties are ordered by completedDate.
        return itemsForAdapter
            .sortedWith(
                compareBy(
                    { it.first.isInStore }, // first sort by in store as true will sort last!
                    { it.first.completedDate } // then sort by the completed date
                )
            )
            .mapIndexed { index: Int, pair: Pair<ShipmentPackage, List<OrderItem>> ->
                val shipment = pair.first.apply {
                    if (!pendingOrCanceled) {
                        // The number is the package's sorted position plus one, so numbering skips
                        // the positions taken by pending or canceled packages. For example,
                        // shipped, pending, shipped gives 1, none, 3. This call also mutates the
                        // shared ShipmentPackage object.
                        setPackageNumber(index + 1)
                    }
                }
                val items = pair.second
                // Each package header is followed directly by its items, and flatten joins the
                // groups into one list.
                val mapIndexed = mutableListOf<MyPurchaseDetailsAdapterItem>(shipment) + items
                return@mapIndexed mapIndexed
            }
            .flatten()
    }

    override fun toString(): String {
        // Counts the current items, so for a canceled order this is the merged list.
        return "${items.size} item(s) from store $divisionNumber:$storeNumber"
    }

    /**
     * Ship orders use the first address line plus the city, state and postcode line. Delivery
     * orders prefer the delivery address and fall back to the order address. Any address that
     * resolves to null gives an empty string.
     */
    fun getAddress(): String {
        return when {
            isShip -> shippingInfo?.shippingAddress?.let {
                it.addressLines[0] + "\n" + it.cityStatePostCode
            }
            isDelivery ->
                formatAddress(orderSummary.deliveryAddress ?: orderSummary.address)
            else -> formatAddress(orderSummary.address)
        } ?: ""
    }

    /**
     * The second line is addressLine2 when it is present. Otherwise it is built as "city, state
     * postalCode".
     */
    private fun formatAddress(address: Address?): String? {
        return address?.let {
            "${it.streetAddress}\n${it.addressLine2 ?: "${it.city}, ${it.state} ${it.postalCode}"}"
        }
    }

    /**
     * Recomputed on each access, and creationDate is parsed each time. All four conditions must
     * hold: no pending refund, a complete status, at least one item with a refundable quantity,
     * and a creation date less than 60 days ago.
     */
    val refundEnabled: Boolean
        get() {
            val itemsRefundable = items.any { it.quantityRefundable > 0 }
            val earlierThan60Days = LocalDate.parse(orderSummary.creationDate).isLessThan60DaysAgo()
            val orderStatusComplete = status.isComplete()
            return !hasPendingRefund && orderStatusComplete &&
                itemsRefundable && earlierThan60Days
        }

    /**
     * Only completed ship orders get a secondary action. A pending refund is checked first, so it
     * yields RefundPending. refundEnabled is already false whenever a refund is pending.
     */
    val secondaryAction: MyPurchasesAction?
        get() {
            return when {
                status.isComplete() && isShip && hasPendingRefund -> {
                    MyPurchasesAction.RefundPending
                }
                status.isComplete() && isShip && refundEnabled -> {
                    MyPurchasesAction.RefundEnabled
                }
                else -> null
            }
        }

    companion object
}
