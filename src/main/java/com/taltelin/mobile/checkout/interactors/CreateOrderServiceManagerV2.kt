/*
 * Builds a version-2 checkout create request from the shared ClickListCheckout state, sends it
 * through CheckoutServiceManager, and writes the response back into that same ClickListCheckout.
 * Control runs from createOrder to createOrderServiceCall, which calls buildCreateV2OrderRequest
 * to pick a builder by modality; that builder assembles buyer, fulfillment contact and line items
 * from buildV2CheckoutItemList. On success, handleV2SuccessResponse overwrites ids, totals,
 * adjustments, Prop 65 items and price changes on clickListCheckout, and the returned state is
 * then chosen from whether priceChanges was left null. ClickListCheckout must already hold
 * modality, promise, contact info, address and the selected quote option, because several of these
 * are force-unwrapped.
 */
package com.taltelin.mobile.checkout.interactors

import android.content.Context

import androidx.annotation.VisibleForTesting

import com.taltelin.mobile.R
import com.taltelin.mobile.addressdomain.AddressContract
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.analytics.CreateOrderAnalyticsManager
import com.taltelin.mobile.checkout.createorder.ItemWithWarning
import com.taltelin.mobile.checkout.createorder.OrderAdjustment
import com.taltelin.mobile.checkout.createorder.OrderAdjustmentType
import com.taltelin.mobile.checkout.createorder.PriceChange
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.extensions.toCostValue
import com.taltelin.mobile.checkout.interactors.CreateOrderServiceManager.CreateOrderState
import com.taltelin.mobile.checkout.utils.QuoteItemHelper
import com.taltelin.mobile.checkout_service.domain.Buyer
import com.taltelin.mobile.checkout_service.domain.CheckoutCart
import com.taltelin.mobile.checkout_service.domain.CheckoutPrice
import com.taltelin.mobile.checkout_service.domain.CheckoutProduct
import com.taltelin.mobile.checkout_service.domain.CheckoutRequest.CreateRequest
import com.taltelin.mobile.checkout_service.domain.CheckoutResponse
import com.taltelin.mobile.checkout_service.domain.LineItem
import com.taltelin.mobile.checkout_service.domain.Meta
import com.taltelin.mobile.checkout_service.domain.OriginalPrice
import com.taltelin.mobile.checkout_service.domain.PriceAdjustment
import com.taltelin.mobile.checkout_service.domain.PriceDiscrepancy
import com.taltelin.mobile.checkout_service.domain.ProductPriceRequest
import com.taltelin.mobile.checkout_service.domain.SubstitutionPolicy
import com.taltelin.mobile.checkout_service.manager.CheckoutServiceManager
import com.taltelin.mobile.checkout_service.manager.CheckoutServiceManager.CheckoutServiceResult
import com.taltelin.mobile.commons.domains.FamilyTree
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.modality.ModalityType

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext


/**
 * Used to handle Create Order Service Calls for CheckoutService version 2
 */
class CreateOrderServiceManagerV2 @Inject constructor(
    private val context: Context,
    private val clickListCheckout: ClickListCheckout,
    private val checkoutServiceManager: CheckoutServiceManager,
    private val customerProfileRepository: CustomerProfileRepository,
    private val cartHelper: CartHelper,
    private val quoteItemHelper: QuoteItemHelper,
    private val createOrderAnalyticManager: CreateOrderAnalyticsManager,
) {
    /**
     * Main entry point to perform the call to create an order
     *
     * @return an updated [CreateOrderState]
     */
    suspend fun createOrder(): CreateOrderState = withContext(Dispatchers.IO) {
        // Both building the request and the network call run on the IO dispatcher.
        createOrderServiceCall()
    }

    /**
     * Maps each service result to a CreateOrderState; a success whose data has no checkouts
     * becomes NETWORK_ERROR. Exceptions raised while building the request, such as the error()
     * calls for unsupported modalities, are not caught here and reach the caller of createOrder.
     */
    @VisibleForTesting
    internal suspend fun createOrderServiceCall(): CreateOrderState =
        when (val response = checkoutServiceManager.createCheckoutAlayer(buildCreateV2OrderRequest())) {
            is CheckoutServiceResult.Success -> {
                response.response.data?.checkouts?.let {
                    handleV2SuccessResponse(it, response.response.meta)
                    // This check must come after handleV2SuccessResponse, because that call
                    // replaces priceChanges with the result for this response.
                    if (clickListCheckout.priceChanges == null) {
                        CreateOrderState.SUCCESS
                    } else {
                        CreateOrderState.PRICE_CHANGE
                    }
                } ?: CreateOrderState.NETWORK_ERROR
            }

            is CheckoutServiceResult.Failure -> {
                // Only the Failure branch reports an analytics event; NetworkError returns without
                // one.
                createOrderAnalyticManager.fireUserFacingCreateOrderError(
                    response.endPoint,
                    response.responseCode.toString(),
                    response.reason
                )
                CreateOrderState.ERROR
            }

            is CheckoutServiceResult.NetworkError -> CreateOrderState.NETWORK_ERROR
        }

    /**
     * PICKUP and most DELIVERY orders share one builder; SHIP, a null modality and any other
     * modality throw IllegalStateException instead of returning a request.
     */
    @VisibleForTesting
    internal suspend fun buildCreateV2OrderRequest(): CreateRequest = when (clickListCheckout.modalityType) {
        ModalityType.PICKUP -> this.buildPickupOrDeliveryV2Order()

        ModalityType.DELIVERY -> {
            // Only the vendor of the first promise selection decides the branch, and first()
            // throws NoSuchElementException when selections is empty.
            when (clickListCheckout.promise.selections.first().vendor.id) {
                "IC001" -> error("Support for v2 Instacart orders not implemented yet")
                else -> buildPickupOrDeliveryV2Order()
            }
        }

        ModalityType.SHIP -> error("Support for v2 ship orders not implemented yet")

        else -> error("How'd you get here?")
    }

    @VisibleForTesting
    internal suspend fun buildPickupOrDeliveryV2Order(): CreateRequest {
        // The date of birth is formatted once as year-month-day in the US locale, and the same
        // string goes to both the buyer and the fulfillment contact; it stays null when no alcohol
        // DOB is set.
        val formattedDob = clickListCheckout.alcoholDOB?.let { dob ->
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dob)
        }

        // The phone number gets a fixed "+1" prefix, so "5551234567" is sent as "+15551234567".
        // The properties map marks the request with checkoutVersion = "2".
        return CreateRequest(
            cartId = cartHelper.getBasketId(BasketType.FULFILLABLE),
            buyer = Buyer(
                loyaltyId = customerProfileRepository.activeProfile?.loyaltyCardNumber,
                profileId = customerProfileRepository.getProfileId(),
                email = customerProfileRepository.activeProfile?.emailAddress,
                dateOfBirth = formattedDob

            ),
            fulfillment = com.taltelin.mobile.checkout_service.domain.CheckoutFulfillment(
                contact = com.taltelin.mobile.checkout_service.domain.CheckoutContact(
                    dateOfBirth = formattedDob,
                    firstName = clickListCheckout.contactInfo.firstName,
                    lastName = clickListCheckout.contactInfo.lastName,
                    phone = "+1${clickListCheckout.contactInfo.phoneNumber}",
                    smsOptin = clickListCheckout.contactInfo.smsOptIn,
                    address = if (clickListCheckout.modalityType == ModalityType.DELIVERY) {
                        // Only DELIVERY orders carry an address, copied field by field from
                        // checkoutAddress.
                        AddressContract(
                            addressLines = clickListCheckout.checkoutAddress.addressLines,
                            cityTown = clickListCheckout.checkoutAddress.cityTown,
                            postalCode = clickListCheckout.checkoutAddress.postalCode,
                            stateProvince = clickListCheckout.checkoutAddress.stateProvince,
                            countryCode = clickListCheckout.checkoutAddress.countryCode,
                        )
                    } else {
                        // Pickup orders send the contact without any address.
                        null
                    }
                ),
                deliveryType = clickListCheckout.deliveryType,
                promise = clickListCheckout.promise
            ),
            lineItems = buildV2CheckoutItemList(),
            modalityType = clickListCheckout.modalityType!!,
            properties = mapOf(
                CHECKOUT_VERSION_NAME to CHECKOUT_VERSION
            )
        )
    }

    /**
     * Turns each included, resolved quote item into one LineItem requested by the customer.
     * checkoutModality and modalityType are force-unwrapped, so both must be set before this runs.
     */
    @VisibleForTesting
    internal suspend fun buildV2CheckoutItemList(): List<LineItem> {
        val checkoutItemList = mutableListOf<LineItem>()
        val itemsList = clickListCheckout.selectedEnrichedQuoteOption.items
        val checkoutModality = clickListCheckout.checkoutModality
        val checkoutModalityType = clickListCheckout.modalityType
        val includedItems = quoteItemHelper.getIncludedResolvedQuoteCartItems(
            itemsList,
            checkoutModality!!,
            checkoutModalityType!!
        )

        // map is used only to iterate; each LineItem is appended to checkoutItemList, and that
        // list is what is returned.
        includedItems.map { item ->
            checkoutItemList.add(
                LineItem(
                    cart = CheckoutCart(
                        gtin13 = item.upc,
                        offerId = item.fulfillmentDetails.firstOrNull { fulfillmentDetail ->
                            fulfillmentDetail.isOfModality(ModalityType.SHIP)
                        }?.sellerInfo?.offerId,
                        instructions = item.specialInstructions?.ifEmpty { null },
                        originalPrice = OriginalPrice(
                            regular = CheckoutPrice(
                                price = V3_PRICE.format(Locale.US, item.regularPriceValue.toDouble())
                            ),
                            sale = if (item.promoPriceValue.toDouble() == 0.0) {
                                // A promo value of exactly zero means no sale price is sent, so
                                // only the regular price is priced. Nonzero values are formatted
                                // with V3_PRICE in the US locale, e.g. 3.5 becomes "USD 3.50".
                                null
                            } else {
                                CheckoutPrice(
                                    price = V3_PRICE.format(Locale.US, item.promoPriceValue.toDouble())
                                )
                            }
                        ),
                        product = CheckoutProduct(
                            alcohol = item.isAlcohol,
                            averageWeightPerUnit = item.averageWeightPerUnit,
                            hazardous = item.hazardous,
                            heatSensitive = item.isHeatSensitive,
                            taltelinOwnedEcommerceDescription = item.displayTitle,
                            prop65WarningNotice = item.prop65Warning,
                            snapEligible = if (item.isEbtItem) {
                                "FoodStampEligible"
                            } else {
                                // snapEligible is the literal "FoodStampEligible" for EBT items
                                // and null otherwise. The offerId above comes from the first SHIP
                                // fulfillment detail's seller info and is null when no such detail
                                // exists; blank special instructions are sent as null.
                                null
                            },
                            taxCode = item.taxGroupCode,
                            familyTree = item.familyTree?.createFamilyTree()
                        ),
                        quantity = item.cartQuantity,
                        substitutionPolicy = if (item.isAllowSubstitutes) {
                            // Items that allow substitutes use SHOPPER_CHOICE; all others use
                            // NONE.
                            SubstitutionPolicy.SHOPPER_CHOICE
                        } else {
                            SubstitutionPolicy.NONE
                        }
                    ),
                    requestedBy = ProductPriceRequest.CUSTOMER
                )
            )
        }

        return checkoutItemList
    }

    /**
     * Collects a warning entry for each response line item that has both a Prop 65 notice and a
     * gtin13, in response order; items lacking either are skipped, and the result is an empty list
     * when none qualify.
     */
    private fun generateProp65Items(lineItems: List<CheckoutResponse.LineItem>): List<ItemWithWarning> {
        val prop65Items = mutableListOf<ItemWithWarning>()
        lineItems.forEach { lineItem ->
            lineItem.cart.product?.prop65WarningNotice?.let { prop65Warning ->
                lineItem.cart.gtin13?.let { upc ->
                    prop65Items.add(
                        ItemWithWarning(
                            upc = upc,
                            warning = prop65Warning
                        )
                    )
                }
            }
        }
        return prop65Items
    }

    /**
     * Copies the app's FamilyTree into the checkout-service FamilyTree. Missing levels still
     * produce the nested objects, just with null names and codes, so the request never carries a
     * null department, commodity or subcommodity object.
     */
    private fun FamilyTree.createFamilyTree(): com.taltelin.mobile.checkout_service.domain.FamilyTree {
        return com.taltelin.mobile.checkout_service.domain.FamilyTree(
            primaryDepartment = com.taltelin.mobile.checkout_service.domain.FamilyTreePrimaryDepartment(
                recapDepartment = com.taltelin.mobile.checkout_service.domain.RecapDepartment(
                    department = com.taltelin.mobile.checkout_service.domain.FamilyTreeDepartment(
                        name = this.primaryDepartment?.recapDepartment?.department?.name,
                        code = this.primaryDepartment?.recapDepartment?.department?.code
                    )
                )
            ),
            commodity = com.taltelin.mobile.checkout_service.domain.FamilyTreeCommodity(
                code = this.commodity?.code,
                name = this.commodity?.name
            ),
            subCommodity = com.taltelin.mobile.checkout_service.domain.FamilyTreeSubCommodity(
                code = this.subCommodity?.code,
                name = this.subCommodity?.name
            )
        )
    }

    /**
     * Stores the created checkout's version key and order id, then derives the displayed money
     * values from the response summary.
     */
    private fun handleV2SuccessResponse(checkout: CheckoutResponse.Checkouts, meta: Meta?) {
        clickListCheckout.checkoutVersionKey = checkout.versionKey
        clickListCheckout.newOrderId = checkout.id
        // The fee comes from the first promise selection's cost, while tax and discount come from
        // the summary totals.
        clickListCheckout.adjustmentsList = checkout.priceAdjustment.convertToAdjustments(
            checkout.fulfillment?.promise?.selections?.first()?.cost?.toCostValue(),
            checkout.summary?.cost?.taxTotal?.toCostValue(),
            checkout.summary?.cost?.discountTotal.toCostValue()
        )
        clickListCheckout.orderTotal = checkout.summary?.cost?.total?.toCostValue()

        clickListCheckout.createOrderSubtotal = checkout.summary?.cost?.itemTotal.toCostValue()
        clickListCheckout.ebtSubTotal = checkout.summary?.cost?.ebtTotal.toCostValue()
        clickListCheckout.nonEbtSubTotal = checkout.summary?.cost?.nonEbtItemTotal.toCostValue()
        clickListCheckout.prop65Items = generateProp65Items(checkout.lineItems)

        // priceChanges is set to null when no delta exists, and createOrderServiceCall reads that
        // field to pick PRICE_CHANGE.
        clickListCheckout.priceChanges = meta?.checkouts?.priceDiscrepancies
            .generatePriceChanges()
            ?.let { ArrayList(it) }

        // Resets the error fields so that values left by an earlier failed attempt do not remain
        // on clickListCheckout after a success.
        clickListCheckout.unavailableEntities = null
        clickListCheckout.createOrderErrorTitle = null
        clickListCheckout.createOrderErrorBody = null
    }

    /**
     * Builds one PriceChange per discrepancy whose delta can be computed, keeping its gtin13 and
     * quantity; a null list yields no entries.
     */
    private fun List<PriceDiscrepancy>?.generatePriceChanges(): List<PriceChange>? {
        val priceChanges = mutableListOf<PriceChange>()
        this?.forEach {
            val priceDelta = it.getPriceDelta()
            if (priceDelta != null) {
                priceChanges.add(
                    PriceChange(
                        upc = it.gtin13,
                        price = priceDelta,
                        quantity = it.quantity
                    )
                )
            }
        }
        // Null rather than an empty list, so the caller stores null when nothing changed.
        return priceChanges.ifEmpty { null }
    }

    /**
     * The old price is the sale price when present, otherwise the regular price, and the delta is
     * the validated price minus that old price, rounded to two decimals HALF_UP. Example:
     * validated 4.99 against sale 3.99 gives 1.0; against a regular price of 5.49 with no sale it
     * gives -0.5. A zero delta is not null, so it is still kept.
     */
    private fun PriceDiscrepancy.getPriceDelta(): Double? {
        val newValidatedPrice = this.validatedPrice.toCostValue()

        // Values pass through Double before BigDecimal, so the rounding step below is what reduces
        // them to cents.
        val salePriceValue = this.salePrice?.toCostValue()?.let { BigDecimal(it.toDouble()) }
        val regularPriceValue = this.regularPrice.toCostValue()?.let { BigDecimal(it.toDouble()) }
        val oldPrice = salePriceValue ?: regularPriceValue

        // A delta is computed only when both the old and the validated price convert; otherwise
        // this discrepancy is dropped.
        return if (oldPrice != null && newValidatedPrice != null) {
            BigDecimal(newValidatedPrice.toDouble())
                .subtract(oldPrice)
                .setScale(2, RoundingMode.HALF_UP)
                .toDouble()
        } else {
            null
        }
    }

    /**
     * Builds the order adjustments in a fixed order: overall discount, fee, tax, then each waiver.
     * Discounts and waivers are stored negated, so a discount total of 2.5 becomes a PROMO of
     * -2.5.
     */
    private fun PriceAdjustment?.convertToAdjustments(
        fee: Double?,
        tax: Double?,
        discountTotal: Double?
    ): List<OrderAdjustment> {
        return mutableListOf<OrderAdjustment>().apply {
            // The summary discount is added only when strictly positive; zero or negative totals
            // add nothing.
            discountTotal?.let { discount ->
                if (discount > 0) {
                    add(
                        OrderAdjustment(
                            type = OrderAdjustmentType.PROMO,
                            value = discount * -1,
                            title = context.getString(R.string.payment_review_savings_and_coupons),
                            subtitle = context.getString(R.string.payment_review_savings_and_coupons),
                            isCoupon = false
                        )
                    )
                }
            }

            // The fee is added whenever it is non-null, including zero, and its title names the
            // modality's displayName, which requires modalityType to be set.
            fee?.let {
                add(
                    OrderAdjustment(
                        type = OrderAdjustmentType.FEE,
                        value = it,
                        title = context.getString(
                            R.string.payment_review_service_fees_header,
                            clickListCheckout.modalityType!!.displayName
                        ),
                        subtitle = context.getString(
                            R.string.payment_review_service_fees_header,
                            clickListCheckout.modalityType!!.displayName
                        ),
                        isCoupon = false
                    )
                )
            }

            tax?.let {
                add(
                    OrderAdjustment(
                        type = OrderAdjustmentType.TAX,
                        value = it,
                        title = context.getString(R.string.payment_review_sales_tax_header),
                        subtitle = context.getString(R.string.payment_review_sales_tax_header),
                        isCoupon = false
                    )
                )
            }

            // Each waiver becomes a coupon PROMO carrying its id; waivers whose amount does not
            // convert are skipped, and a null receiver adds no waivers.
            this@convertToAdjustments?.waivers?.forEach { waiver ->
                waiver.amount.toCostValue()?.let { amount ->
                    add(
                        OrderAdjustment(
                            type = OrderAdjustmentType.PROMO,
                            value = amount * -1,
                            title = waiver.name,
                            subtitle = waiver.description.orEmpty(),
                            couponId = waiver.id,
                            isCoupon = true
                        )
                    )
                }
            }
        }.toList()
    }

    /**
     * V3_PRICE prefixes the currency and keeps two decimals; CHECKOUT_VERSION_NAME and
     * CHECKOUT_VERSION form the single entry of the request properties map.
     */
    companion object {
        private const val CHECKOUT_VERSION = "2"
        private const val CHECKOUT_VERSION_NAME = "checkoutVersion"
        private const val V3_PRICE = "USD %.2f"
    }
}
