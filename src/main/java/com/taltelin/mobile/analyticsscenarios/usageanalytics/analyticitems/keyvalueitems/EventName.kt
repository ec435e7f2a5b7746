/*
 * Gives each legacy scenario one singleton whose value is the name it is reported by, with every
 * one of them reporting under the same key. The value comes in through the sealed base's
 * constructor and overrides KeyValue's value, while the key is a getter fixed in the base, so no
 * subtype can report under a different key. Because these are objects, each name exists exactly
 * once, so == checks and when branches match by identity and no instance holds any state.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue

/**
 * The name of the scenario an event reports, one object per legacy scenario.
 *
 * Every event reports under "scenarioName", the name the analytics service groups events by; the
 * value is the scenario's name in lowercase words joined by dashes, for example "submit-order".
 */
sealed class EventName(override val value: String) : KeyValue {

    /**
     * This is a getter in the base, not a constructor argument as in AnalyticsKey, so every
     * subtype reports this key and adding a name takes only a new object with its value.
     */
    override val key: String
        get() = "scenarioName"

    object AcceptAndContinue : EventName("accept-and-continue")

    object AcceptChanges : EventName("accept-changes")

    object AccountCreated : EventName("account-created")

    object AddAScriptStart : EventName("add-a-script-start")

    /**
     * The trailing number is part of the reported value: AddAllToCart1 reports "add-all-to-cart-1"
     * and AddAllToCart2 reports "add-all-to-cart-2".
     */
    object AddAllToCart1 : EventName("add-all-to-cart-1")

    object AddAllToCart2 : EventName("add-all-to-cart-2")

    object AddAllToList1 : EventName("add-all-to-list-1")

    object AddCard : EventName("add-card")

    object AddNewList : EventName("add-new-list")

    object AddPromoCode : EventName("add-promo-code")

    object AddSpecialInstructions : EventName("add-special-instructions")

    object AddToCalendar : EventName("add-to-calendar")

    object AddToCart : EventName("add-to-cart")

    object AddToList : EventName("add-to-list")

    object CheckBalance : EventName("check-balance")

    object CheckItem : EventName("check-item")

    object ClickToCall : EventName("click-to-call")

    object CompleteFlow : EventName("complete-flow")

    object CompleteReuseList : EventName("complete-reuse-list")

    object ContinueCheckout : EventName("continue-checkout")

    object ContinueFlow : EventName("continue-flow")

    object CreateAccountStart : EventName("create-account-start")

    /**
     * Each account-creation step is a scenario name of its own, with its number in the value, for
     * example "create-account-step-2"; nothing here enforces the order of the steps.
     */
    object CreateAccountStep1 : EventName("create-account-step-1")

    object CreateAccountStep2 : EventName("create-account-step-2")

    object CreateAccountStep3 : EventName("create-account-step-3")

    /**
     * CustomerFacingServiceError and NonCustomerFacingServiceError report different values, so
     * choosing between them decides which scenario a service error is counted under.
     */
    object CustomerFacingServiceError : EventName("customer-facing-service-error")

    object DisplayAlert : EventName("display-alert")

    object EngageModalityDrawer : EventName("engage-modality-drawer")

    object Enroll : EventName("enroll")

    object EnterInStore : EventName("enter-in-store")

    object EspotClick : EventName("espot-click")

    object ExitInStore : EventName("exit-in-store")

    object FilterAndSort : EventName("filter-and-sort")

    object FilterItems : EventName("filter-items")

    object FormFieldAbandonment : EventName("form-field-abandonment")

    object FulfillmentSelected : EventName("fulfillment-selected")

    object HeroClick : EventName("hero-click")

    object InitApp : EventName("init-app")

    object InternalSearch : EventName("internal-search")

    object LoadCoupon : EventName("load-coupon")

    object LogLocation : EventName("log-location")

    object NonCustomerFacingServiceError : EventName("non-customer-facing-service-error")

    object OrganizationSearch : EventName("organization-search")

    object Print : EventName("print")

    object RemoveIt : EventName("remove-it")

    object RxRemoveScript : EventName("rx-remove-script")

    object RxStartCheckout : EventName("rx-start-checkout")

    object RxSubmitOrder : EventName("rx-submit-order")

    object ScanItem : EventName("scan-item")

    object SelectAd : EventName("select-ad")

    object SelectCategory : EventName("select-category")

    object SelectDate : EventName("select-date")

    object SelectStore : EventName("select-store")

    object SelectTimeslot : EventName("select-timeslot")

    object ShareItems : EventName("share-items")

    object SignIn : EventName("sign-in")

    object SignedIn : EventName("signed-in")

    object SortItems : EventName("sort-items")

    object StartCheckout : EventName("start-checkout")

    object StartFlow : EventName("start-flow")

    /**
     * The object's name and its value differ: StartLifeLifecycle reports "start-lifecycle", so a
     * search of reported data will find that value, not the object's name.
     */
    object StartLifeLifecycle : EventName("start-lifecycle")

    object StartNavigate : EventName("start-navigate")

    object StoreSearch : EventName("store-search")

    object SubmitDOB : EventName("submit-dob")

    object SubmitFeedback : EventName("submit-feedback")

    object SubmitForm : EventName("submit-form")

    object SubmitOrder : EventName("submit-order")

    object SubmitSubPreferences : EventName("submit-sub-preferences")

    object SubmitTip : EventName("submit-tip")

    object SwipeItem : EventName("swipe-item")

    object TakeSurvey : EventName("take-survey")

    object ToggleIt : EventName("toggle-it")

    object Unenroll : EventName("unenroll")

    object UpdateApp : EventName("update-app")

    object UpdateItemAvailability : EventName("update-item-availability")

    object UpdatePreferences : EventName("update-preferences")

    object UserConstraintError : EventName("user-constraint-error")

    object VerifyAddress : EventName("verify-address")

    object ViewCoupon : EventName("view-coupon")

    object ViewDetails : EventName("view-details")

    object ViewInfo : EventName("view-info")

    object ViewList : EventName("view-list")

    /**
     * These objects carry only the name; every use of ViewProduct, like every other object here,
     * refers to the same single instance.
     */
    object ViewProduct : EventName("view-product")
}
