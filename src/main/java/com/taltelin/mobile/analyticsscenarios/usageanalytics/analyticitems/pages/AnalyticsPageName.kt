/*
 * Gives every reportable page a fixed path: each leaf passes its path up to PageNameValue, and
 * pageName and toString both read it back through getValue, so they always agree. Every leaf
 * except Departments.CategoryPages is an object; CategoryPages builds its path at run time.
 * Because toString is final here, that data class generates no toString of its own and prints its
 * path. Its generated equals still compares categoryName, though, so Fresh Fruit and fresh-fruit
 * give the same path yet are unequal. Parcelize on each leaf supplies the Parcelable code, and the
 * abstract group classes need none.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages

import android.os.Parcelable
import java.util.Locale
import kotlinx.android.parcel.Parcelize

/**
 * The page a legacy scenario happened on, reported under "pageName".
 *
 * Pages are grouped by app section; each group is a sealed class, so a group can be taken as a
 * type (for example any [Menubar] page) and a when over it needs no else branch. Every page name
 * is a colon-separated path starting with "app:", the same form the action pipeline's page names
 * use; names built from user-facing text are lowercased with spaces turned into dashes. Pages are
 * Parcelable, so one can travel in a Bundle or Intent.
 */
sealed class AnalyticsPageName(pagePath: String) : PageNameValue(pagePath), Parcelable {

    /**
     * The page path reported for this page; the same as [getValue].
     */
    val pageName: String
        get() = getValue()

    /**
     * Returns the page path, so string templates log the reported value.
     */
    final override fun toString(): String = getValue()

    /**
     * As a const in the companion, the key is AnalyticsPageName.KEY in Kotlin and a static field
     * in Java. Its value is copied into each caller at compile time, so a change takes effect only
     * where callers are recompiled.
     */
    companion object {
        /**
         * The key every page is reported under.
         */
        const val KEY: String = "pageName"
    }

    /**
     * Account pages: profile, sign-in settings, cards and preferences.
     */
    sealed class Account(value: String) : AnalyticsPageName(value) {
        /**
         * Parcelize on an object writes nothing to the Parcel, and reading it back returns the
         * same singleton. Pages passed through a Bundle can therefore still be compared by
         * identity or matched in a when.
         */
        @Parcelize
        object AddCard : Account("app:account:my-wallet:add-card")

        @Parcelize
        object AddressesAdd : Account("app:account:addresses:add")

        @Parcelize
        object AddressesEdit : Account("app:account:addresses:edit")

        /**
         * The bare addresses path is also the prefix of the AddressesAdd and AddressesEdit paths,
         * so a prefix match catches all three, while an exact match catches only this page.
         */
        @Parcelize
        object AddressesWithAddressSaved : Account("app:account:addresses")

        @Parcelize
        object BiometricSignIn : Account("app:account:biometric-sign-in")

        @Parcelize
        object ChangePassword : Account("app:account:change-password")

        @Parcelize
        object ChooseToRegisterOrCreatePlusCard : Account("app:account:plus-card:add")

        @Parcelize
        object CreateCard : Account("app:account:create-card")

        @Parcelize
        object EditCard : Account("app:account:my-wallet:edit-card")

        @Parcelize
        object EmailAddress : Account("app:account:email-address")

        @Parcelize
        object EmailPreferences : Account("app:account:email-preferences")

        @Parcelize
        object GoogleSignIn : Account("app:account:google-sign-in")

        /**
         * The path app:account is also a prefix of every CreateAccount path, so a string prefix
         * test on it reaches beyond this group; is Account selects this group only.
         */
        @Parcelize
        object MyAccount : Account("app:account")

        @Parcelize
        object MyWallet : Account("app:account:my-wallet")

        @Parcelize
        object Name : Account("app:account:name")

        @Parcelize
        object Phone : Account("app:account:phone")

        @Parcelize
        object PlusCard : Account("app:account:plus-card")

        @Parcelize
        object PlusCardAltID : Account("app:account:alt-id")

        @Parcelize
        object PlusCardDetails : Account("app:account:plus-card:details")

        @Parcelize
        object PlusCardInfo : Account("app:account:plus-card:info")

        /**
         * This page is listed under Account, but its path starts with app:settings, as
         * Settings.About does. A page's group and its path prefix are set independently, so is
         * Account and a prefix test can disagree.
         */
        @Parcelize
        object PurchaseBasedAdvertisingPreferences : Account("app:settings:advertising-preferences")

        @Parcelize
        object PushNotificationPreferences : Account("app:account:push-notification-preferences")

        @Parcelize
        object RegisterCard : Account("app:account:register-card")

        @Parcelize
        object TextPreferences : Account("app:account:text-preferences")
    }

    /**
     * General app pages.
     */
    sealed class AppPageName(value: String) : AnalyticsPageName(value) {
        @Parcelize
        object AlertDetails : AppPageName("app:alert-details")
    }

    /**
     * Cart and shopping list pages.
     */
    sealed class CartAndList(value: String) : AnalyticsPageName(value) {
        @Parcelize
        object DeliveryCart : CartAndList("app:cart:delivery")

        /**
         * Inside the CartAndList body, the simple name List means this object rather than the
         * Kotlin collection type, so code there needing the collection must write
         * kotlin.collections.List.
         */
        @Parcelize
        object List : CartAndList("app:shopping-list")

        @Parcelize
        object ListSort : CartAndList("app:shopping-list:sort")

        @Parcelize
        object PickupCart : CartAndList("app:cart:pickup")

        @Parcelize
        object ShipCart : CartAndList("app:cart:ship")
    }

    /**
     * Cash back cash-out pages.
     */
    sealed class Cashout(value: String) : AnalyticsPageName(value) {
        @Parcelize
        object CashoutAmount : Cashout("app:cashout:amount")

        @Parcelize
        object CashoutChoose : Cashout("app:cashout:choose")

        @Parcelize
        object CashoutConfirm : Cashout("app:cashout:confirm")

        @Parcelize
        object CashoutSuccess : Cashout("app:cashout:success")
    }

    /**
     * Checkout pages of each fulfillment method.
     */
    sealed class Checkout(value: String) : AnalyticsPageName(value) {
        @Parcelize
        object DeliveryFulfillment : Checkout("app:checkout:delivery:fulfillment")

        @Parcelize
        object DeliveryItemFallout : Checkout("app:checkout:delivery:item-fallout")

        @Parcelize
        object DeliveryOrderConfirmation : Checkout("app:checkout:delivery:order-confirmation")

        @Parcelize
        object InstacartAccount : Checkout("app:checkout:delivery:instacart")

        @Parcelize
        object PickupFulfillment : Checkout("app:checkout:pickup:fulfillment")

        @Parcelize
        object PickupItemFallout : Checkout("app:checkout:pickup:item-fallout")

        @Parcelize
        object PickupOrderConfirmation : Checkout("app:checkout:pickup:order-confirmation")

        /**
         * Unlike its siblings, this path has a third segment other than delivery, pickup or ship,
         * so a test on those fulfillment prefixes does not catch it.
         */
        @Parcelize
        object SelectPayment : Checkout("app:checkout:clicklist:payment")

        @Parcelize
        object ShipFulfillment : Checkout("app:checkout:ship:fulfillment")

        @Parcelize
        object ShipItemFallout : Checkout("app:checkout:ship:item-fallout")

        @Parcelize
        object ShipOrderConfirmation : Checkout("app:checkout:ship:order-confirmation")

        @Parcelize
        object SubmitDeliveryOrder : Checkout("app:checkout:delivery:review")

        @Parcelize
        object SubmitPickupOrder : Checkout("app:checkout:pickup:review")

        @Parcelize
        object SubmitShipOrder : Checkout("app:checkout:ship:review")

        @Parcelize
        object TipAmount : Checkout("app:checkout:delivery:tip-amount")
    }

    /**
     * Digital coupon pages.
     */
    sealed class Coupons(value: String) : AnalyticsPageName(value) {
        @Parcelize
        object AllCoupons : Coupons("app:coupons:all-coupons")

        @Parcelize
        object MyCouponsClipped : Coupons("app:coupons:my-coupons-clipped")
    }

    /**
     * Account creation pages.
     */
    sealed class CreateAccount(value: String) : AnalyticsPageName(value) {
        @Parcelize
        object Location : CreateAccount("app:account:create:location")

        /**
         * Account and CreateAccount each have a PlusCard object, and their paths differ. A bare
         * PlusCard import picks only one of them, so qualify them as Account.PlusCard and
         * CreateAccount.PlusCard.
         */
        @Parcelize
        object PlusCard : CreateAccount("app:account:create:plus-card")

        @Parcelize
        object RedesignedFlow : CreateAccount("app:account:create")

        @Parcelize
        object RedesignedFlowSuccess : CreateAccount("app:account:create:success")

        @Parcelize
        object Step1 : CreateAccount("app:account:create:step1")

        @Parcelize
        object Step2 : CreateAccount("app:account:create:step2")

        @Parcelize
        object Step4 : CreateAccount("app:account:create:step4")

        @Parcelize
        object ZipCode : CreateAccount("app:account:create:zip-code")
    }

    /**
     * Privacy disclosure pages.
     */
    sealed class Disclosure(value: String) : AnalyticsPageName(value) {
        @Parcelize
        object PrivacyModal : Disclosure("app:disclosure:privacy-policy")
    }

    /**
     * Financial services pages.
     */
    sealed class FinancialServices(value: String) : AnalyticsPageName(value) {
        @Parcelize
        object PaymentRewardsCard : FinancialServices("app:payment-rewards-cards")
    }

    /**
     * Home screens and the shopping shortcuts reached from them.
     */
    sealed class HomePages(value: String) : AnalyticsPageName(value) {
        @Parcelize
        object Home : HomePages("app:home")

        @Parcelize
        object InStore : HomePages("app:home:in-store")

        @Parcelize
        object InStoreLocation : HomePages("app:in-store:location")

        /**
         * Regulars and the other shortcut pages below use app:products paths, the same prefix the
         * Products group uses, even though they belong to HomePages.
         */
        @Parcelize
        object Regulars : HomePages("app:products:regulars")

        @Parcelize
        object SaleItems : HomePages("app:products:my-sale-items")

        @Parcelize
        object ShipToHome : HomePages("app:products:ship-to-home")

        @Parcelize
        object StartMyCart : HomePages("app:products:start-my-cart")

        @Parcelize
        object StartMyList : HomePages("app:products:start-my-list")

        @Parcelize
        object Wayfinder : HomePages("app:home:wayfinder")

        @Parcelize
        object WelcomeScreen : HomePages("app:welcome-screen")
    }

    /**
     * Pages reached from the menu bar and bottom navigation.
     */
    sealed class Menubar(value: String) : AnalyticsPageName(value) {
        /**
         * The paths in this group start with different segments, such as app:menubar, app:more and
         * app:customercomments, so no single prefix identifies a Menubar page.
         */
        @Parcelize
        object BottomNavigation : Menubar("app:menubar")

        @Parcelize
        object CustomerService : Menubar("app:customercomments")

        @Parcelize
        object GiftCardBalance : Menubar("app:giftcardmall:gift-card-balance")

        @Parcelize
        object GiftCardMall : Menubar("app:giftcardmall")

        @Parcelize
        object More : Menubar("app:more")

        @Parcelize
        object RewardsMenu : Menubar("app:more:rewards")
    }

    /**
     * Order modification pages.
     */
    sealed class ModifyOrder(value: String) : AnalyticsPageName(value) {
        @Parcelize
        object AddItemsToOrder : ModifyOrder("app:modifyorder:add-items")

        @Parcelize
        object Complete : ModifyOrder("app:modifyorder:complete")

        @Parcelize
        object Payment : ModifyOrder("app:modifyorder:payment")

        @Parcelize
        object QuestionsAboutMyOrder : ModifyOrder("app:modifyorder:questions-about-order")

        @Parcelize
        object Review : ModifyOrder("app:modifyorder:review")
    }

    /**
     * Onboarding pages.
     */
    sealed class Onboarding(value: String) : AnalyticsPageName(value) {
        /**
         * The profile completion widget is reported as a page one segment below the OnboardingPage
         * path.
         */
        @Parcelize
        object OnboardingPage : Onboarding("app:onboarding")

        @Parcelize
        object ProfileCompletionWidget : Onboarding("app:onboarding:profile-completion")
    }

    /**
     * Purchase history, order details and pickup check-in pages.
     */
    sealed class OrderHistory(value: String) : AnalyticsPageName(value) {
        @Parcelize
        object CheckInPickup : OrderHistory("app:mypurchases:check-in")

        /**
         * This path adds one segment to the CheckInPickup path, as CheckInSuccess does with
         * confirmation, so all three share the app:mypurchases:check-in prefix.
         */
        @Parcelize
        object CheckInPickupOnMyWay : OrderHistory("app:mypurchases:check-in:on-my-way")

        @Parcelize
        object CheckInSuccess : OrderHistory("app:mypurchases:check-in:confirmation")

        @Parcelize
        object OrderDetailsWithinCancelled : OrderHistory("app:mypurchases:cancelled:orderdetails")

        @Parcelize
        object OrderDetailsWithinPast : OrderHistory("app:mypurchases:past:orderdetails")

        @Parcelize
        object OrderDetailsWithinPending : OrderHistory("app:mypurchases:pending:orderdetails")

        @Parcelize
        object RecentItems : OrderHistory("app:mypurchases:recent-items")

        @Parcelize
        object SingleViewPurchaseHistory : OrderHistory("app:mypurchases")

        @Parcelize
        object UnavailableItemsAfterAddAllEvent : OrderHistory("app:mypurchases:unavailable-items")
    }

    /**
     * Product pages.
     */
    sealed class Products(value: String) : AnalyticsPageName(value) {
        @Parcelize
        object ItemDetails : Products("app:products:detail")

        /**
         * Every Departments.CategoryPages path extends this one by a colon and the category. An
         * exact match on this path therefore sees only the plain list page, while a prefix match
         * also takes every category page.
         */
        @Parcelize
        object ListOfProductListPages : Products("app:products:list")

        @Parcelize
        object ProductReviewRating : Products("app:products:review-rating")
    }

    /**
     * Rewards pages.
     */
    sealed class Rewards(value: String) : AnalyticsPageName(value) {
        @Parcelize
        object CommunityRewards : Rewards("app:rewards:community-rewards")

        @Parcelize
        object RewardsTransactions : Rewards("app:rewards:transactions")
    }

    /**
     * Pharmacy pages.
     */
    sealed class Rx(value: String) : AnalyticsPageName(value) {
        /**
         * The pharmacy pages mostly live under app:myprescriptions, but GuestStatusTracker uses
         * app:guest-status-tracker, so a prefix test on app:myprescriptions misses it.
         */
        @Parcelize
        object AddScript : Rx("app:myprescriptions:new-rx")

        @Parcelize
        object CheckoutStep1 : Rx("app:myprescriptions:checkout:step1")

        @Parcelize
        object CheckoutStep2 : Rx("app:myprescriptions:checkout:step2")

        @Parcelize
        object CheckoutStep3 : Rx("app:myprescriptions:checkout:step3")

        @Parcelize
        object GuestStatusTracker : Rx("app:guest-status-tracker")

        @Parcelize
        object MyPrescriptions : Rx("app:myprescriptions")

        @Parcelize
        object OrderConfirmation : Rx("app:myprescriptions:easyfill-confirmation")

        @Parcelize
        object PharmacyLocator : Rx("app:myprescriptions:pharmacy-locator")

        @Parcelize
        object PrescriptionHistory : Rx("app:myprescriptions:prescription-history")

        @Parcelize
        object PrescriptionHistoryDetails : Rx("app:myprescriptions:history-prescription-details")

        @Parcelize
        object RxCart : Rx("app:myprescriptions:refills")

        @Parcelize
        object RxDetails : Rx("app:myprescriptions:rx-details")
    }

    /**
     * Savings center pages.
     */
    sealed class SavingsCenter(value: String) : AnalyticsPageName(value) {
        @Parcelize
        object CashBack : SavingsCenter("app:savings:cashback")

        /**
         * Inside SavingsCenter, Coupons names this object rather than the sibling Coupons group.
         * Its path, app:savings:coupons, is a separate page from Coupons.AllCoupons.
         */
        @Parcelize
        object Coupons : SavingsCenter("app:savings:coupons")

        @Parcelize
        object Savings : SavingsCenter("app:savings")

        @Parcelize
        object SavingsOverview : SavingsCenter("app:savings:overview")
    }

    /**
     * Scan, Bag, Go pages.
     */
    sealed class ScanBagGo(value: String) : AnalyticsPageName(value) {
        /**
         * CheckoutOptions and TransferSuccess sit directly under app:checkout, as the Checkout
         * group's pages do, while the other two use app:checkout:sbg. Only the Kotlin group, not
         * the path, marks all four as ScanBagGo pages.
         */
        @Parcelize
        object CheckoutOptions : ScanBagGo("app:checkout:options")

        /**
         * Both this object and Rx.OrderConfirmation are called OrderConfirmation, and
         * ScanBagGo.SubmitOrder shares its name with the usage context SubmitOrder. Each of these
         * needs its qualifier wherever the two of a pair are both in scope.
         */
        @Parcelize
        object OrderConfirmation : ScanBagGo("app:checkout:sbg:complete")

        @Parcelize
        object SubmitOrder : ScanBagGo("app:checkout:sbg:review")

        @Parcelize
        object TransferSuccess : ScanBagGo("app:checkout:transfer-success")
    }

    /**
     * Search pages.
     */
    sealed class Search(value: String) : AnalyticsPageName(value) {
        @Parcelize
        object ProductSearchResults : Search("app:search:results")

        @Parcelize
        object Scanner : Search("app:search:scanner")

        @Parcelize
        object SearchFilter : Search("app:search:filter")

        @Parcelize
        object WeeklyAdSearch : Search("app:search:weekly-ad")
    }

    /**
     * Settings pages.
     */
    sealed class Settings(value: String) : AnalyticsPageName(value) {
        /**
         * About shares the app:settings stem with Account.PurchaseBasedAdvertisingPreferences, so
         * a prefix test on app:settings returns pages from two groups.
         */
        @Parcelize
        object About : Settings("app:settings:about")
    }

    /**
     * Sign-in pages.
     */
    sealed class SignIn(value: String) : AnalyticsPageName(value) {
        /**
         * This is the only SignIn page, so code names it SignIn.SignIn_2, and a when over SignIn
         * has just this one branch.
         */
        @Parcelize
        object SignIn_2 : SignIn("app:signin")
    }

    /**
     * Store locator pages.
     */
    sealed class StoreLocator(value: String) : AnalyticsPageName(value) {
        /**
         * The two store locator paths start with different segments, app:stores and
         * app:storelocator, so neither is a prefix of the other.
         */
        @Parcelize
        object StoreDetails : StoreLocator("app:stores:detail")

        @Parcelize
        object StoresTab : StoreLocator("app:storelocator:stores")
    }

    /**
     * Substitution review pages.
     */
    sealed class Substitutions(value: String) : AnalyticsPageName(value) {
        /**
         * LandingPage below has the bare app:substitutions path, and the link-expired, review and
         * confirmation pages each add one segment to it.
         */
        @Parcelize
        object Confirmation : Substitutions("app:substitutions:confirmation")

        @Parcelize
        object LandingPage : Substitutions("app:substitutions")

        @Parcelize
        object LinkExpiredPage : Substitutions("app:substitutions:link-expired")

        @Parcelize
        object ReviewingAllSubPreferences : Substitutions("app:substitutions:review")
    }

    /**
     * Mobile pay and fuel pay pages.
     */
    sealed class TaltelinPay(value: String) : AnalyticsPageName(value) {
        @Parcelize
        object BeginFueling : TaltelinPay("app:krogerpay:fuel:begin-fueling")

        @Parcelize
        object ChooseHowToPay : TaltelinPay("app:krogerpay:choose-how")

        @Parcelize
        object ConfirmPurchase : TaltelinPay("app:krogerpay:fuel:confirm-purchase")

        @Parcelize
        object FuelSelectPump : TaltelinPay("app:krogerpay:fuel:select-pump")

        @Parcelize
        object NoCards : TaltelinPay("app:krogerpay:payment-info")

        /**
         * The PIN pad the customer unlocks pay with (or sets a PIN on); its path is the QR page's
         * with the last part "pin-entry".
         */
        @Parcelize
        object PinEntry : TaltelinPay(QR.value.substringBeforeLast(':') + ":pin-entry")

        /**
         * PinEntry reads QR.value when it is created, so changing this path moves PinEntry's path
         * too: a path a:b:qr-code gives a:b:pin-entry. If this path had no colon,
         * substringBeforeLast would return it whole, giving qr-code:pin-entry. Accessing PinEntry
         * first initialises QR, so their declaration order does not matter.
         */
        @Parcelize
        object QR : TaltelinPay("app:krogerpay:qr-code")

        @Parcelize
        object TaltelinFuelEducationChoices : TaltelinPay("app:krogerpay:fuel:education:choices")

        @Parcelize
        object TaltelinFuelEducationPayAtThePump : TaltelinPay("app:krogerpay:fuel:education:pay-at-the-pump")

        @Parcelize
        object TaltelinFuelEducationReceipt : TaltelinPay("app:krogerpay:fuel:education:receipt")

        @Parcelize
        object TaltelinFuelEducationSummary : TaltelinPay("app:krogerpay:fuel:education:summary-screen")
    }

    /**
     * Weekly ad pages.
     */
    sealed class WeeklyAd(value: String) : AnalyticsPageName(value) {
        @Parcelize
        object WeeklyAdListView : WeeklyAd("app:weeklyad:list-view")

        @Parcelize
        object WeeklyAdPrintView : WeeklyAd("app:weeklyad:print-view")

        @Parcelize
        object WeeklyAdsDetails : WeeklyAd("app:weeklyad:details")

        /**
         * The path app:weeklyad is the stem of the other three weekly ad paths, so a prefix test
         * on it matches all four pages, while an exact match finds only this one.
         */
        @Parcelize
        object WeeklyAdsList : WeeklyAd("app:weeklyad")
    }

    /**
     * Department pages.
     */
    sealed class Departments(value: String) : AnalyticsPageName(value) {

        /**
         * The product list of one department category, named after the category as shown:
         * "Fresh Fruit" gives "app:products:list:fresh-fruit".
         */
        @Parcelize
        data class CategoryPages(val categoryName: String) : Departments(
            "app:products:list:" + categoryName.lowercase(Locale.ROOT).replace(" ", "-")
        )
    }
}
