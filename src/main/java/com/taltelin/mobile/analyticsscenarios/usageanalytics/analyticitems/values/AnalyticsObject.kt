package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values

import android.os.Parcelable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.build
import kotlinx.android.parcel.Parcelize

/**
 * The fixed value sets of legacy analytics: for each reported attribute, the values it may take.
 *
 * Each group is a sealed class whose subtypes are its allowed values, so a when over a group needs
 * no else branch. Every group reports under one key; a subtype's value is the lowercase text the
 * reports receive, or for the few that carry data, the data itself. A value can be set directly
 * as a field of a scenario or an analytic object, since each one is a [KeyValue]. Values are
 * Parcelable, so the components and products that carry them can travel in a Bundle or Intent.
 */
sealed class AnalyticsObject : KeyValue, Parcelable {

    /**
     * One A/B test the customer takes part in, reported as its origin, id and version.
     */
    @Parcelize
    data class ABTest(
        val testOrigin: String,
        val testId: String,
        val testVersion: String
    ) : AnalyticsObject() {
        override val key: String get() = "abTest"
        override val value: Map<String, String>
            get() = mapOf(
                "testOrigin" to testOrigin,
                "testID" to testId,
                "testVersion" to testVersion
            )
    }

    /**
     * The account section whose preferences were updated, with what changed in it.
     */
    sealed class AccountSection(override val value: String) : AnalyticsObject() {
        override val key: String get() = "accountSection"

        @Parcelize
        object AccountInformation : AccountSection("account information")

        /**
         * @param addressCount How many addresses the address book holds after the update.
         */
        @Parcelize
        data class AddressBook(val addressCount: Int) : AccountSection("address book")

        @Parcelize
        data class AdvertisingPreferences(val optedIn: Boolean) : AccountSection("advertising preferences")

        @Parcelize
        data class EmailPreferences(
            val emailPreferencesList: List<EmailPreference>
        ) : AccountSection("email preferences")

        @Parcelize
        data class PushPreferences(val optedIn: Boolean) : AccountSection("push preferences")

        @Parcelize
        data class SmsPreferences(
            val optedIn: Boolean,
            val preferenceType: SmsPreferencesType
        ) : AccountSection("sms preferences")
    }

    /**
     * How an account was created.
     */
    sealed class AccountSource(override val value: String) : AnalyticsObject() {
        override val key: String get() = "accountSource"

        @Parcelize
        object Traditional : AccountSource("traditional")
    }

    /**
     * The kind of alert shown to the customer.
     */
    sealed class AlertType(override val value: String) : AnalyticsObject() {
        override val key: String get() = "alertType"

        @Parcelize
        object Account : AlertType("account")
        @Parcelize
        object Address : AlertType("address")
        @Parcelize
        object AgeVerification : AlertType("age verification")
        @Parcelize
        object Announcement : AlertType("announcement")
        @Parcelize
        object GuestStatusAlreadyPickedUp : AlertType("guest status already picked up")
        @Parcelize
        object GuestStatusExpired : AlertType("guest status expired")
        @Parcelize
        object GuestStatusInvalidLink : AlertType("guest status invalid link")
        @Parcelize
        object GuestStatusLocked : AlertType("guest status locked")
        @Parcelize
        object GuestStatusReturnedBackToStock : AlertType("guest status returned back to stock")

        /**
         * A quantity limit was reached; [products] are the items the limit applies to, none for
         * an order-level limit.
         */
        @Parcelize
        data class MaxOrderQuantity(
            val products: List<ProductValueBuilder.DisplayAlertProduct> = emptyList()
        ) : AlertType("max order quantity") {
            /**
             * The products' own entries, in list order, as they are reported with the alert.
             */
            val productParameters: List<Map<String, Any?>>
                get() = products.map { it.build().parameters }
        }

        @Parcelize
        object PendingOrder : AlertType("pending order")
        @Parcelize
        object PrivacyDisclosure : AlertType("privacy disclosure")
        @Parcelize
        object SearchResults : AlertType("search results")
        @Parcelize
        object ShoppingList : AlertType("shopping list")
        @Parcelize
        object Substitutions : AlertType("substitutions")
    }

    /**
     * How the customer signed in.
     */
    sealed class AuthenticationMethod(override val value: String) : AnalyticsObject() {
        override val key: String get() = "authenticationMethod"

        /**
         * @param appleRelayEmail Whether the Apple ID shares a private relay address rather than
         * the customer's own email.
         */
        @Parcelize
        data class Apple(val appleRelayEmail: Boolean) : AuthenticationMethod("apple")

        @Parcelize
        object Biometric : AuthenticationMethod("biometric")

        @Parcelize
        object Password : AuthenticationMethod("password")
    }

    /**
     * Build flavour of the app, as the metadata reports it.
     */
    sealed class BuildType(override val value: String) : AnalyticsObject() {
        override val key: String get() = "buildType"

        @Parcelize
        object Debug : BuildType("debug")
        @Parcelize
        object InternalRelease : BuildType("internal release")
        @Parcelize
        object CustomerRelease : BuildType("customer release")
    }

    /**
     * The kind of loyalty card added to an account.
     */
    sealed class CardType(override val value: String) : AnalyticsObject() {
        override val key: String get() = "cardType"

        @Parcelize
        object PlusCard : CardType("plus card")
        @Parcelize
        object VirtualCard : CardType("virtual card")
    }

    /**
     * How a gift card number was entered to check its balance.
     */
    sealed class CheckBalanceToolValue(override val value: String) : AnalyticsObject() {
        override val key: String get() = "toolValue"

        @Parcelize
        object Manual : CheckBalanceToolValue("manual")
        @Parcelize
        object Scan : CheckBalanceToolValue("scan")
    }

    /**
     * The phone change a completed phone verification made.
     */
    sealed class CompletePhoneType(override val value: String) : AnalyticsObject() {
        override val key: String get() = "phoneType"

        @Parcelize
        object CompleteDeletePhone : CompletePhoneType("delete phone")

        @Parcelize
        object CompleteExistingPhone : CompletePhoneType("existing phone")

        @Parcelize
        object CompleteNewPhone : CompletePhoneType("new phone")

        @Parcelize
        object CompleteUpdatedPhone : CompletePhoneType("updated phone")
    }

    /**
     * Whether a shopping list was completed or set up to be used again.
     */
    sealed class CompleteReuseListType(override val value: String) : AnalyticsObject() {
        override val key: String get() = "listType"

        @Parcelize
        object CompleteList : CompleteReuseListType("complete list")
        @Parcelize
        object ReuseList : CompleteReuseListType("reuse list")
    }

    /**
     * The control that completed or reset a shopping list.
     */
    sealed class CompleteReuseToolValue(override val value: String) : AnalyticsObject() {
        override val key: String get() = "toolValue"

        @Parcelize
        object CheckAll : CompleteReuseToolValue("check all")
        @Parcelize
        object CheckFinalItem : CompleteReuseToolValue("check final item")
        @Parcelize
        object CompleteList : CompleteReuseToolValue("complete list")
        @Parcelize
        object UncheckAll : CompleteReuseToolValue("uncheck all")
    }

    /**
     * The network the device is connected through, as the metadata reports it.
     */
    sealed class ConnectionType(override val value: String) : AnalyticsObject() {
        override val key: String get() = "connectionType"

        @Parcelize
        object Bluetooth : ConnectionType("bluetooth")
        @Parcelize
        object Cellular : ConnectionType("cellular")
        @Parcelize
        object Ethernet : ConnectionType("ethernet")
        @Parcelize
        object None : ConnectionType("none")
        @Parcelize
        object Wifi : ConnectionType("wifi")

        @Parcelize
        object Wimax : ConnectionType("wimax")
        @Parcelize
        object Other : ConnectionType("other")
        @Parcelize
        object Unknown : ConnectionType("unknown")
    }

    /**
     * The phone change a phone verification is continuing with.
     */
    sealed class ContinuePhoneType(override val value: String) : AnalyticsObject() {
        override val key: String get() = "phoneType"

        @Parcelize
        object VerifyDeletePhone : ContinuePhoneType("delete phone")

        @Parcelize
        object VerifyExistingPhone : ContinuePhoneType("existing phone")

        @Parcelize
        object VerifyNewPhone : ContinuePhoneType("new phone")

        @Parcelize
        object VerifyUpdatedPhone : ContinuePhoneType("updated phone")
    }

    /**
     * The card a new account was created with.
     */
    sealed class CreateAccountCardType(override val value: String) : AnalyticsObject() {
        override val key: String get() = "cardType"

        @Parcelize
        object AltIdCard : CreateAccountCardType("alt id")
        @Parcelize
        object DigitalCard : CreateAccountCardType("digital card")
        @Parcelize
        object PlusCard : CreateAccountCardType("plus card")
    }

    /**
     * Who delivers a delivery order.
     */
    sealed class DeliveryService(override val value: String) : AnalyticsObject() {
        override val key: String get() = "deliveryService"

        @Parcelize
        object HomeDelivery : DeliveryService("homedelivery")
        @Parcelize
        object Instacart : DeliveryService("instacartdelivery")
    }

    /**
     * The device's form factor, as the metadata reports it.
     */
    sealed class DeviceType(override val value: String) : AnalyticsObject() {
        override val key: String get() = "deviceType"

        @Parcelize
        object Phone : DeviceType("phone")
        @Parcelize
        object Tablet : DeviceType("tablet")

        @Parcelize
        object Desktop : DeviceType("desktop")

        @Parcelize
        object Unknown : DeviceType("unknown")
    }

    /**
     * One email subscription and whether the customer opted in to it.
     */
    @Parcelize
    data class EmailPreference(
        val preferenceOptedIn: Boolean,
        val category: EmailPreferencesCategory
    ) : AnalyticsObject() {
        override val key: String get() = category.value
        override val value: Boolean get() = preferenceOptedIn
    }

    /**
     * The email subscriptions a customer can choose.
     */
    sealed class EmailPreferencesCategory(override val value: String) : AnalyticsObject() {
        override val key: String get() = "emailPreferencesCategory"

        @Parcelize
        object MonthlyNewsletter : EmailPreferencesCategory("monthly newsletter")
        @Parcelize
        object SpecialsAndPromotions : EmailPreferencesCategory("specials and promotions")
        @Parcelize
        object WeeklyAd : EmailPreferencesCategory("weekly ad")
    }

    /**
     * The customer's community rewards enrollment.
     */
    sealed class EnrollmentStatus(override val value: String) : AnalyticsObject() {
        override val key: String get() = "enrollmentStatus"

        @Parcelize
        object Enrolled : EnrollmentStatus("enrolled")
        @Parcelize
        object NeverEnrolled : EnrollmentStatus("never enrolled")
        @Parcelize
        object PreviouslyEnrolled : EnrollmentStatus("previously enrolled")
    }

    /**
     * The back end environment the app talks to, as the metadata reports it.
     */
    sealed class Environment(override val value: String) : AnalyticsObject() {
        override val key: String get() = "environment"

        @Parcelize
        object Development : Environment("development")
        @Parcelize
        object Stage : Environment("stage")
        @Parcelize
        object Test : Environment("test")
        @Parcelize
        object Production : Environment("production")
    }

    /**
     * The app area an error happened in.
     */
    sealed class ErrorCategory(override val value: String) : AnalyticsObject() {
        override val key: String get() = "errorCategory"

        @Parcelize
        object Account : ErrorCategory("account")
        @Parcelize
        object Bootstrap : ErrorCategory("bootstrap")
        @Parcelize
        object Cart : ErrorCategory("cart")
        @Parcelize
        object CashOut : ErrorCategory("cash out")
        @Parcelize
        object Checkout : ErrorCategory("checkout")
        @Parcelize
        object CommCenter : ErrorCategory("comm center")
        @Parcelize
        object Coupon : ErrorCategory("coupon")
        @Parcelize
        object CreateAccount : ErrorCategory("create account")
        @Parcelize
        object EchoUsageAnalytics : ErrorCategory("echo usage analytics")
        @Parcelize
        object Fulfillment : ErrorCategory("fulfillment")
        @Parcelize
        object GuestStatus : ErrorCategory("guest status")
        @Parcelize
        object InStore : ErrorCategory("in store")
        @Parcelize
        object List : ErrorCategory("list")
        @Parcelize
        object MiraklService : ErrorCategory("mirakl service")
        @Parcelize
        object NetworkConnection : ErrorCategory("network connection")
        @Parcelize
        object OrderHistory : ErrorCategory("order history")
        @Parcelize
        object PharmacyAndWellness : ErrorCategory("pharmacy and wellness")
        @Parcelize
        object PickupCheckIn : ErrorCategory("pickup check in")
        @Parcelize
        object Product : ErrorCategory("product")
        @Parcelize
        object Recipes : ErrorCategory("recipes")
        @Parcelize
        object Search : ErrorCategory("search")
        @Parcelize
        object ShipService : ErrorCategory("ship service")
        @Parcelize
        object SignIn : ErrorCategory("sign in")
        @Parcelize
        object StoreLocator : ErrorCategory("store locator")
        @Parcelize
        object Substitutions : ErrorCategory("substitutions")
        @Parcelize
        object TaltelinPayFuel : ErrorCategory("taltelin pay fuel")
        @Parcelize
        object WeeklyAd : ErrorCategory("weekly ad")

        /**
         * Errors while scanning items.
         */
        sealed class Scan(value: String) : ErrorCategory(value) {

            /**
             * A Scan, Bag, Go scan failed; the scanned code's details are reported with it.
             */
            @Parcelize
            data class ScanBagGo(
                val upc: String? = null,
                val barcode: String? = null,
                val symbology: String? = null,
                val sbgSessionID: String? = null
            ) : Scan("scan bag go")
        }
    }

    /**
     * How an exchanged item is made good, as the exchange service names it.
     */
    @Parcelize
    data class ExchangeMethod(override val value: String) : AnalyticsObject() {
        override val key: String get() = "exchangeMethod"
    }

    /**
     * Where an exchange request stands, as the exchange service names it.
     */
    @Parcelize
    data class ExchangeStatus(override val value: String) : AnalyticsObject() {
        override val key: String get() = "exchangeStatus"
    }

    /**
     * The customer's own words sent as feedback, for example about an item they could not find.
     */
    @Parcelize
    data class Feedback(override val value: String) : AnalyticsObject() {
        override val key: String get() = "toolValue"
    }

    /**
     * The form field the customer left unfinished.
     */
    sealed class FormFieldName(override val value: String) : AnalyticsObject() {
        override val key: String get() = "formFieldName"

        @Parcelize
        object AltId : FormFieldName("alt id")
        @Parcelize
        object ConfirmPassword : FormFieldName("confirm password")
        @Parcelize
        object CurrentPassword : FormFieldName("current password")
        @Parcelize
        object FirstName : FormFieldName("first name")
        @Parcelize
        object LastName : FormFieldName("last name")
        @Parcelize
        object NewEmailAddress : FormFieldName("new email address")
        @Parcelize
        object NewPassword : FormFieldName("new password")
        @Parcelize
        object Password : FormFieldName("password")
        @Parcelize
        object PlusCard : FormFieldName("plus card")
        @Parcelize
        object ZipCode : FormFieldName("zip code")

        /**
         * A field without a fixed name, reported by the caller's text.
         */
        @Parcelize
        data class Custom(val fieldName: String) : FormFieldName(fieldName)
    }

    /**
     * The form a field belongs to.
     */
    sealed class FormName(override val value: String) : AnalyticsObject() {
        override val key: String get() = "formName"

        @Parcelize
        object AccountInformation : FormName("account information")
        @Parcelize
        object CreateAccount : FormName("create account")
        @Parcelize
        object PlusCard : FormName("plus card")
    }

    /**
     * How an order is fulfilled.
     */
    sealed class FulfillmentMethod(override val value: String) : AnalyticsObject() {
        override val key: String get() = "fulfillmentMethod"

        @Parcelize
        object Delivery : FulfillmentMethod("delivery")
        @Parcelize
        object Fresh : FulfillmentMethod("fresh")
        @Parcelize
        object InStore : FulfillmentMethod("in-store")
        @Parcelize
        object Pickup : FulfillmentMethod("pickup")
        @Parcelize
        object Shipping : FulfillmentMethod("ship")
    }

    /**
     * The position of the chosen item in its list.
     */
    sealed class Index : AnalyticsObject() {
        override val key: String get() = "itemIndex"

        /**
         * @param value The item's 1-based position.
         */
        @Parcelize
        data class Value(override val value: Int) : Index()
    }

    /**
     * Where in the store the customer is, as the metadata reports it.
     */
    @Parcelize
    data class IndoorPositioning(
        val aisle: String,
        val bay: String,
        val department: String
    ) : AnalyticsObject() {
        override val key: String get() = "indoorPositioning"
        override val value: Map<String, String>
            get() = mapOf("aisle" to aisle, "bay" to bay, "department" to department)
    }

    /**
     * How a shopping list entry was entered.
     */
    sealed class ListInput(override val value: String) : AnalyticsObject() {
        override val key: String get() = "listInput"

        @Parcelize
        object Freeform : ListInput("freeform")
        @Parcelize
        object Product : ListInput("product")
        @Parcelize
        object WeeklyAd : ListInput("weekly ad")
    }

    /**
     * When the customer was asked to share their location.
     */
    sealed class LocationOptIn(override val value: String) : AnalyticsObject() {
        override val key: String get() = "locationOptIn"

        @Parcelize
        object Initial : LocationOptIn("initial")

        /** When the app was started. */
        @Parcelize
        object AppLaunch : LocationOptIn("app launch")

        /** From the location services modal, after opening the device settings. */
        @Parcelize
        object LocationServicesModal : LocationOptIn("location services modal")

        /** From the store locator. */
        @Parcelize
        object StoreLocator : LocationOptIn("store locator")

        /** From the pickup reminder of an active order. */
        @Parcelize
        object PickupReminder : LocationOptIn("pickup reminder")
    }

    /**
     * The location permission the app holds, as the metadata reports it.
     */
    sealed class LocationPermission(override val value: String) : AnalyticsObject() {
        override val key: String get() = "allowLocation"

        @Parcelize
        object Foreground : LocationPermission("foreground")
        @Parcelize
        object Background : LocationPermission("background")
        @Parcelize
        object NotAsked : LocationPermission("not asked")
        @Parcelize
        object Blocked : LocationPermission("blocked")
    }

    /**
     * Whether a product is sold by a marketplace seller rather than the store; only a marketplace
     * item names its seller.
     */
    sealed class MarketplaceItem(override val value: Boolean) : AnalyticsObject() {
        override val key: String get() = "marketplaceItem"

        @Parcelize
        data class IsMarketplaceItem(val sellerName: String) : MarketplaceItem(true)

        @Parcelize
        object IsNotMarketplaceItem : MarketplaceItem(false)
    }

    /**
     * The active shopping modality, as the metadata reports it.
     */
    sealed class ModalityType(override val value: String) : AnalyticsObject() {
        override val key: String get() = "modalityType"

        @Parcelize
        object Pickup : ModalityType("pickup")
        @Parcelize
        object Delivery : ModalityType("delivery")
        @Parcelize
        object Ship : ModalityType("ship")
        @Parcelize
        object InStore : ModalityType("in-store")
    }

    /**
     * The tip the customer settled on, when they changed it.
     */
    sealed class ModifiedTipAmount(override val value: Double?) : AnalyticsObject() {
        override val key: String get() = "modifiedTipAmount"

        @Parcelize
        data class TipModified(val amount: Double) : ModifiedTipAmount(amount)

        @Parcelize
        object TipNotModified : ModifiedTipAmount(null)
    }

    /**
     * How a loyalty card was identified when registering it.
     */
    sealed class NumberType(override val value: String) : AnalyticsObject() {
        override val key: String get() = "numberType"

        @Parcelize
        object AltId : NumberType("alt id")

        @Parcelize
        object CardNumber : NumberType("card number")
    }

    /**
     * The status of an order whose details are viewed.
     */
    sealed class OrderStatus(override val value: String) : AnalyticsObject() {
        override val key: String get() = "orderStatus"

        @Parcelize
        object Cancelled : OrderStatus("cancelled")
        @Parcelize
        object Completed : OrderStatus("completed")
        @Parcelize
        object Pending : OrderStatus("pending")
    }

    /**
     * The tip the order had before the customer changed it.
     */
    sealed class OriginalTipAmount(override val value: Double) : AnalyticsObject() {
        override val key: String get() = "originalTipAmount"

        @Parcelize
        data class PriorTip(val amount: Double) : OriginalTipAmount(amount)
    }

    /**
     * Whether a pharmacy customer has a patient profile.
     */
    sealed class PatientType(override val value: String) : AnalyticsObject() {
        override val key: String get() = "patientType"

        @Parcelize
        object Existing : PatientType("existing")
        @Parcelize
        object Guest : PatientType("guest")
    }

    /**
     * How an order was paid.
     */
    sealed class PaymentMethod(override val value: String) : AnalyticsObject() {
        override val key: String get() = "paymentMethod"

        @Parcelize
        object CreditCard : PaymentMethod("credit card")
        @Parcelize
        object Ebt : PaymentMethod("ebt")
    }

    /**
     * The modality a product is bought through.
     */
    sealed class ProductModality(override val value: String) : AnalyticsObject() {
        override val key: String get() = "productModalitySelected"

        @Parcelize
        object Delivery : ProductModality("delivery")
        @Parcelize
        object InStore : ProductModality("in-store")
        @Parcelize
        object Pickup : ProductModality("pickup")
        @Parcelize
        object Ship : ProductModality("ship")
        @Parcelize
        object Unavailable : ProductModality("unavailable")
    }

    /**
     * The control a product action was taken with, for example the one that removed an item.
     */
    @Parcelize
    data class ProductToolValue(override val value: String) : AnalyticsObject() {
        override val key: String get() = "productToolValue"
    }

    /**
     * How the fuel pump was chosen.
     */
    sealed class PumpSelectMethod(override val value: String) : AnalyticsObject() {
        override val key: String get() = "pumpSelectMethod"

        @Parcelize
        object Manual : PumpSelectMethod("manual")

        @Parcelize
        object Nfc : PumpSelectMethod("nfc")
    }

    /**
     * The quick list action that created a list.
     */
    sealed class QuickList(override val value: String) : AnalyticsObject() {
        override val key: String get() = "quickList"

        @Parcelize
        object CreateNewList : QuickList("create new list")
    }

    /**
     * The reason the customer chose for a comment, reported as chosen.
     */
    @Parcelize
    data class ReasonForComment(override val value: String) : AnalyticsObject() {
        override val key: String get() = "reasonForComment"
    }

    /**
     * How the customer searched for a store.
     */
    sealed class SearchTerm(override val value: String) : AnalyticsObject() {
        override val key: String get() = "searchTerm"

        @Parcelize
        object Geolocation : SearchTerm("geolocation")
    }

    /**
     * How a search was made.
     */
    sealed class SearchType(override val value: String) : AnalyticsObject() {
        override val key: String get() = "searchType"

        @Parcelize
        object CouponSearch : SearchType("coupon search")
        @Parcelize
        object Historical : SearchType("historical")
        @Parcelize
        object MktgAttribute : SearchType("mktg attribute")
        @Parcelize
        object Natural : SearchType("natural")
        @Parcelize
        object Predictive : SearchType("predictive")
        @Parcelize
        object Scan : SearchType("scan")
    }

    /**
     * What was shared.
     */
    sealed class ShareEventType(override val value: String) : AnalyticsObject() {
        override val key: String get() = "shareEventType"

        @Parcelize
        object List : ShareEventType("list")
    }

    /**
     * The modality the customer is shopping in.
     */
    sealed class ShoppingModality(override val value: String) : AnalyticsObject() {
        override val key: String get() = "shoppingModalitySelected"

        @Parcelize
        object Delivery : ShoppingModality("delivery")
        @Parcelize
        object InStore : ShoppingModality("in-store")
        @Parcelize
        object NotSet : ShoppingModality("not set")
        @Parcelize
        object Pickup : ShoppingModality("pickup")
        @Parcelize
        object Ship : ShoppingModality("ship")
    }

    /**
     * The text message subscriptions a customer can choose.
     */
    sealed class SmsPreferencesType(override val value: String) : AnalyticsObject() {
        override val key: String get() = "smsPreferencesType"

        @Parcelize
        object OrderUpdates : SmsPreferencesType("order updates")
        @Parcelize
        object SpecialsAndPromotions : SmsPreferencesType("specials and promotions")
    }

    /**
     * Whether the account already had a phone number when phone verification started.
     */
    sealed class StartFlowVerifyPhone(override val value: Boolean) : AnalyticsObject() {
        override val key: String get() = "phoneNumberExists"

        @Parcelize
        object PhoneNumberExists : StartFlowVerifyPhone(true)

        @Parcelize
        object PhoneNumberNotExists : StartFlowVerifyPhone(false)
    }

    /**
     * How the customer searched for a store; a typed search reports its text.
     */
    sealed class StoreSearchTerm(override val value: String) : AnalyticsObject() {
        override val key: String get() = "searchTerm"

        @Parcelize
        object Geolocation : StoreSearchTerm("geolocation")

        @Parcelize
        data class SearchText(val searchText: String) : StoreSearchTerm(searchText)

        @Parcelize
        object SearchThisArea : StoreSearchTerm("search this area")
    }

    /**
     * The customer's answer to a substitution.
     */
    sealed class SubStatus(override val value: String) : AnalyticsObject() {
        override val key: String get() = "subStatus"

        @Parcelize
        object Accepted : SubStatus("accepted")
        @Parcelize
        object Rejected : SubStatus("rejected")
    }

    /**
     * The answer given in a survey.
     */
    sealed class SurveyFeedback(override val value: String) : AnalyticsObject() {
        override val key: String get() = "surveyFeedback"

        @Parcelize
        object Negative : SurveyFeedback("negative")
        @Parcelize
        object Positive : SurveyFeedback("positive")
    }

    /**
     * The survey answered.
     */
    sealed class SurveyName(override val value: String) : AnalyticsObject() {
        override val key: String get() = "surveyName"

        @Parcelize
        object TaltelinPayFuelSurvey : SurveyName("taltelin pay fuel survey")
    }

    /**
     * How the tip changed against the original one.
     */
    sealed class TipChange(override val value: String) : AnalyticsObject() {
        override val key: String get() = "tipChange"

        @Parcelize
        object Decrease : TipChange("decrease")
        @Parcelize
        object Increase : TipChange("increase")
        @Parcelize
        object TipNotModified : TipChange("tip not modified")
    }

    /**
     * The state a drawer was toggled to.
     */
    sealed class ToggledState(override val value: String) : AnalyticsObject() {
        override val key: String get() = "toggledState"

        @Parcelize
        object Closed : ToggledState("closed")
        @Parcelize
        object Open : ToggledState("open")
        @Parcelize
        object PartiallyOpen : ToggledState("partially open")
    }

    /**
     * The layout the weekly ad was viewed in.
     */
    sealed class WeeklyAdView(override val value: String) : AnalyticsObject() {
        override val key: String get() = "weeklyAdView"

        @Parcelize
        object ListView : WeeklyAdView("list view")
        @Parcelize
        object PrintView : WeeklyAdView("print view")
    }
}
