/*
 * Describes an order-submission analytics event that can be serialized with kotlinx.serialization
 * and passed between Android components as a Parcelable. The nested enums fix the string each
 * choice is written as. validate checks the whole event and returns every problem it finds instead
 * of stopping at the first. Its checks run in two groups. First come rules that apply only for
 * certain fulfillment methods, then value and format rules. Product checks are handed to each
 * SubmitOrderProduct with an indexed path.
 */
package com.taltelin.analytics.scenarios

import com.taltelin.analytics.ScenarioData
import com.taltelin.analytics.ValidationError
import com.taltelin.analytics.definitions.SubmitOrderProduct
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.Value
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The constructor takes the required properties first, followed by nullable ones that default to
 * null, so callers can leave any of the optional ones out.
 */
@Serializable
@Parcelize
data class SubmitOrder(
    val componentName: ComponentName,
    val fulfillmentMethod: FulfillmentMethod,
    val orderID: String,
    val pageName: AppPageName,
    val paymentMethod: PaymentMethod,
    val paymentMethodsAvailable: List<String>,
    val products: List<SubmitOrderProduct>,
    val salesTax: Double,
    val sameDayFlag: Boolean,
    val serviceFees: Double,
    val bagID: String? = null,
    val basketID: String? = null,
    val communicationPreferences: Boolean? = null,
    val deliveryService: DeliveryService? = null,
    val deliverySavingsPass: Boolean? = null,
    val fallbackDelivery: Boolean? = null,
    val orderLeadTime: Long? = null,
    val promoCode: List<String>? = null,
    val promoCodeSavings: Double? = null,
    val tipAmount: Double? = null,
    val totalCouponSavings: Double? = null
) : ScenarioData {
    /**
     * These three values are left out of the parcel. Because each is set from a constant, an
     * unparceled copy gets the same value again.
     */
    @IgnoredOnParcel
    val scenarioName = "submit-order"

    @IgnoredOnParcel
    val schemaVersion = "1.0.0"

    @IgnoredOnParcel
    val usageContext = "submit order"

    /**
     * Each constant's SerialName and value hold the same string, so the serialized form and
     * toString agree. Renaming a constant leaves the wire string unchanged, but the two strings
     * must be edited together.
     */
    @Serializable
    enum class ComponentName(override val value: String) : Value {
        @SerialName("checkout step 4")
        CheckoutStep4("checkout step 4"),
        @SerialName("checkout step 2")
        CheckoutStep2("checkout step 2"),
        @SerialName("order details")
        OrderDetails("order details"),
        @SerialName("checkout step 3")
        CheckoutStep3("checkout step 3"),
        @SerialName("scan bag go checkout")
        ScanBagGoCheckout("scan bag go checkout");

        override fun toString() = value
    }

    @Serializable
    enum class FulfillmentMethod(override val value: String) : Value {
        @SerialName("delivery")
        Delivery("delivery"),
        @SerialName("pickup")
        Pickup("pickup"),
        @SerialName("ship")
        Ship("ship"),
        @SerialName("fresh")
        Fresh("fresh"),
        @SerialName("in-store")
        InStore("in-store");

        override fun toString() = value
    }

    @Serializable
    enum class PaymentMethod(override val value: String) : Value {
        @SerialName("apple pay")
        ApplePay("apple pay"),
        @SerialName("credit card")
        CreditCard("credit card"),
        @SerialName("google pay")
        GooglePay("google pay"),
        @SerialName("ebt")
        Ebt("ebt"),
        @SerialName("chase pay")
        ChasePay("chase pay"),
        @SerialName("pay at kiosk")
        PayAtKiosk("pay at kiosk"),
        @SerialName("none")
        None("none");

        override fun toString() = value
    }

    @Serializable
    enum class DeliveryService(override val value: String) : Value {
        @SerialName("homedelivery")
        Homedelivery("homedelivery"),
        @SerialName("instacartdelivery")
        Instacartdelivery("instacartdelivery");

        override fun toString() = value
    }

    /**
     * currentPath is the prefix for every error path: a caller passing "event" gets paths such as
     * "event.basketID". An empty result means no rule failed, and errors appear in the order the
     * checks run.
     */
    override fun validate(currentPath: String): List<ValidationError> {
        val errors = mutableListOf<ValidationError>()

        //required property validation
        if (fulfillmentMethod == FulfillmentMethod.Pickup && this.basketID == null) {
            // The required-field rules differ by fulfillment method. A Delivery order with every
            // optional field null adds five errors (basketID, deliveryService,
            // deliverySavingsPass, orderLeadTime, tipAmount). Pickup requires basketID and
            // orderLeadTime, Ship requires basketID, InStore requires bagID, and Fresh requires
            // none.
            errors.add(ValidationError("$currentPath.basketID", "if fulfillmentMethod is Pickup, basketID must not be null"))
        }

        if (fulfillmentMethod == FulfillmentMethod.Pickup && this.orderLeadTime == null) {
            errors.add(ValidationError("$currentPath.orderLeadTime", "if fulfillmentMethod is Pickup, orderLeadTime must not be null"))
        }

        if (fulfillmentMethod == FulfillmentMethod.Delivery && this.basketID == null) {
            errors.add(ValidationError("$currentPath.basketID", "if fulfillmentMethod is Delivery, basketID must not be null"))
        }

        if (fulfillmentMethod == FulfillmentMethod.Delivery && this.deliveryService == null) {
            errors.add(ValidationError("$currentPath.deliveryService", "if fulfillmentMethod is Delivery, deliveryService must not be null"))
        }

        if (fulfillmentMethod == FulfillmentMethod.Delivery && this.deliverySavingsPass == null) {
            errors.add(ValidationError("$currentPath.deliverySavingsPass", "if fulfillmentMethod is Delivery, deliverySavingsPass must not be null"))
        }

        if (fulfillmentMethod == FulfillmentMethod.Delivery && this.orderLeadTime == null) {
            errors.add(ValidationError("$currentPath.orderLeadTime", "if fulfillmentMethod is Delivery, orderLeadTime must not be null"))
        }

        if (fulfillmentMethod == FulfillmentMethod.Delivery && this.tipAmount == null) {
            errors.add(ValidationError("$currentPath.tipAmount", "if fulfillmentMethod is Delivery, tipAmount must not be null"))
        }

        if (fulfillmentMethod == FulfillmentMethod.Ship && this.basketID == null) {
            errors.add(ValidationError("$currentPath.basketID", "if fulfillmentMethod is Ship, basketID must not be null"))
        }

        if (fulfillmentMethod == FulfillmentMethod.InStore && this.bagID == null) {
            errors.add(ValidationError("$currentPath.bagID", "if fulfillmentMethod is InStore, bagID must not be null"))
        }


        //field validation
        if (!orderID.matches(Regex("^[A-Za-z0-9]{1,20}\$"))) {
            // orderID must be 1 to 20 ASCII letters or digits, so an empty string fails, and so
            // does "AB-12" because of the hyphen.
            errors.add(ValidationError("$currentPath.orderID", "orderID must match the pattern ^[A-Za-z0-9]{1,20}\$"))
        }

        // An empty list passes. A list with one or more whitespace-only entries, such as " ", adds
        // just one error.
        if (paymentMethodsAvailable.any { it.isBlank() }) {
            errors.add(ValidationError("$currentPath.paymentMethodsAvailable", "paymentMethodsAvailable must not contain blank strings"))
        }

        products.forEachIndexed { index, submitOrderProduct ->
            val newPath = "$currentPath.products[$index]"
            // Each product's own errors are added under a path that names its index, for example
            // "event.products[2]". An empty products list adds nothing here.
            errors.addAll(submitOrderProduct.validate(newPath))
        }

        // Zero passes, and only strictly negative amounts are reported.
        if (this.salesTax < 0) {
            errors.add(ValidationError("$currentPath.salesTax", "salesTax must be greater than or equal to 0"))
        }

        if (this.serviceFees < 0) {
            errors.add(ValidationError("$currentPath.serviceFees", "serviceFees must be greater than or equal to 0"))
        }

        // A null bagID skips this check, because the safe call yields null rather than false. When
        // a value is present, it must be exactly 20 letters or digits. An InStore order with bagID
        // "abc" therefore gets this pattern error instead of the missing-value error.
        if (this.bagID?.matches(Regex("^[A-Za-z0-9]{20}\$")) == false) {
            errors.add(ValidationError("$currentPath.bagID", "bagID must match the pattern ^[A-Za-z0-9]{20}\$"))
        }

        if (this.basketID?.matches(Regex("^[A-Za-z0-9]{20}\$")) == false) {
            errors.add(ValidationError("$currentPath.basketID", "basketID must match the pattern ^[A-Za-z0-9]{20}\$"))
        }

        if (this.promoCodeSavings != null) {
            // Because of the null check above, the nullable property can be compared directly, and
            // only negative values are flagged.
            if (this.promoCodeSavings < 0) {
                errors.add(ValidationError("$currentPath.promoCodeSavings", "promoCodeSavings must be greater than or equal to 0"))
            }
        }

        if (this.tipAmount != null) {
            if (this.tipAmount < 0) {
                errors.add(ValidationError("$currentPath.tipAmount", "tipAmount must be greater than or equal to 0"))
            }
        }

        if (this.totalCouponSavings != null) {
            if (this.totalCouponSavings < 0) {
                errors.add(ValidationError("$currentPath.totalCouponSavings", "totalCouponSavings must be greater than or equal to 0"))
            }
        }

        return errors
    }
}
