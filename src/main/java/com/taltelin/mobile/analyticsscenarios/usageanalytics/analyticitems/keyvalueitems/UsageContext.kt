/*
 * Supplies the set of values reported under one analytics key as a sealed hierarchy: the base
 * class supplies the key through a getter, and each subclass passes its text to the constructor
 * parameter that overrides value from KeyValue. Every named context is an object, so each exists
 * once and can be compared by identity, while Custom builds a new instance from whatever text it
 * is given. Custom is a plain class, so two Custom values with the same text are different objects
 * under ==; compare their value instead. Because the hierarchy is sealed, a when over a
 * UsageContext can list the objects plus an is Custom branch without else.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue

/**
 * What the customer was doing when an event happened, reported under "usageContext".
 *
 * Each scenario has its own context, in lowercase words ("submit order"); [Custom] carries a
 * context given by the caller, such as the label of the control that was used.
 */
sealed class UsageContext(override val value: String) : KeyValue {

    /**
     * A getter that returns a literal rather than a stored property, so no instance holds its own
     * copy of the key. Every context, Custom included, reports this same key, and only value
     * differs between them.
     */
    override val key: String
        get() = "usageContext"

    /**
     * A caller-provided context, reported as given.
     */
    class Custom(customValue: String) : UsageContext(customValue)

    /**
     * Each named context is a singleton whose text is fixed at compile time. A new context is
     * added as another object with its lowercase text, and changing an existing text changes what
     * every caller of that object reports.
     */
    object AcceptAndContinue : UsageContext("accept and continue")

    object AcceptChanges : UsageContext("accept changes")

    object AccountCreated : UsageContext("account created")

    object AddAScriptStart : UsageContext("add a script start")

    /**
     * AddAllToCart1 and AddAllToCart2 report texts that differ only in the trailing digit, so
     * passing the wrong one compiles and reports the other value.
     */
    object AddAllToCart1 : UsageContext("add all to cart 1")

    object AddAllToCart2 : UsageContext("add all to cart 2")

    object AddAllToList1 : UsageContext("add all to list 1")

    object AddCard : UsageContext("add card")

    object AddNewList : UsageContext("add new list")

    object AddPromoCode : UsageContext("add promo code")

    object AddSpecialInstructions : UsageContext("add special instructions")

    object AddToCalendar : UsageContext("add to calendar")

    object AddToCart : UsageContext("add to cart")

    object AddToList : UsageContext("add to list")

    object CheckBalance : UsageContext("check balance")

    object CheckItem : UsageContext("check item")

    object ClickToCall : UsageContext("click to call")

    object CompleteFlow : UsageContext("complete flow")

    object CompleteReuseList : UsageContext("complete reuse list")

    object ContinueCheckout : UsageContext("continue checkout")

    object ContinueFlow : UsageContext("continue flow")

    object CreateAccount : UsageContext("create account")

    object CreateAccountStep1 : UsageContext("create account step 1")

    object CreateAccountStep2 : UsageContext("create account step 2")

    object CreateAccountStep3 : UsageContext("create account step 3")

    /**
     * This differs from NonCustomerFacingServiceError below only by the prefix non, so picking the
     * wrong one of the two still compiles.
     */
    object CustomerFacingServiceError : UsageContext("customer facing service error")

    object DisplayAlert : UsageContext("display alert")

    object Enroll : UsageContext("enroll")

    object EnterInStore : UsageContext("enter in store")

    object EspotClick : UsageContext("espot click")

    object ExitInStore : UsageContext("exit in store")

    object ExpandModality : UsageContext("expand modality")

    object FilterAndSort : UsageContext("filter and sort")

    object FilterItems : UsageContext("filter items")

    object FormFieldAbandonment : UsageContext("form field abandonment")

    object FulfillmentSelected : UsageContext("fulfillment selected")

    object InitApp : UsageContext("init app")

    object LoadCoupon : UsageContext("load coupon")

    object LogLocation : UsageContext("log location")

    object NonCustomerFacingServiceError : UsageContext("non customer facing service error")

    object OrganizationSearch : UsageContext("organization search")

    object Print : UsageContext("print")

    object RemoveIt : UsageContext("remove it")

    /**
     * The rx objects keep rx in their text: RxSubmitOrder reports rx submit order while
     * SubmitOrder reports submit order, so the two stay distinct values.
     */
    object RxRemoveScript : UsageContext("rx remove script")

    object RxStartCheckout : UsageContext("rx start checkout")

    object RxSubmitOrder : UsageContext("rx submit order")

    object ScanItem : UsageContext("scan item")

    object Search : UsageContext("search")

    object SeeMoreResults : UsageContext("see more results")

    object SelectAd : UsageContext("select ad")

    object SelectCategory : UsageContext("select category")

    object SelectDate : UsageContext("select date")

    object SelectModality : UsageContext("select modality")

    object SelectStore : UsageContext("select store")

    object SelectTimeslot : UsageContext("select timeslot")

    object ShareItems : UsageContext("share items")

    object SignIn : UsageContext("sign in")

    object SortItems : UsageContext("sort items")

    object StartCheckout : UsageContext("start checkout")

    object StartFlow : UsageContext("start flow")

    object StartLifecycle : UsageContext("start lifecycle")

    object StartNavigate : UsageContext("start navigate")

    object StoreSearch : UsageContext("store search")

    /**
     * The text is lowercase even where the object name is not: SubmitDOB reports submit dob.
     */
    object SubmitDOB : UsageContext("submit dob")

    object SubmitFeedback : UsageContext("submit feedback")

    object SubmitForm : UsageContext("submit form")

    object SubmitOrder : UsageContext("submit order")

    object SubmitSubPreferences : UsageContext("submit sub preferences")

    object SubmitTip : UsageContext("submit tip")

    object SuccessfullySignedIn : UsageContext("successfully signed in")

    object SwipeItem : UsageContext("swipe item")

    object TakeSurvey : UsageContext("take survey")

    object ToggleIt : UsageContext("toggle it")

    object Unenroll : UsageContext("unenroll")

    object UpdateApp : UsageContext("update app")

    object UpdateItemAvailability : UsageContext("update item availability")

    object UpdatePreferences : UsageContext("update preferences")

    object UserConstraintError : UsageContext("user constraint error")

    object VerifyAddress : UsageContext("verify address")

    object ViewCoupon : UsageContext("view coupon")

    object ViewDetails : UsageContext("view details")

    object ViewInfo : UsageContext("view info")

    object ViewList : UsageContext("view list")

    /**
     * The objects are in alphabetical order by name, which only makes a new one easy to place and
     * has no effect on what is reported.
     */
    object ViewProduct : UsageContext("view product")
}
