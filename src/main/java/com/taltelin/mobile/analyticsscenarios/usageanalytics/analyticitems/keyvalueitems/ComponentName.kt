/*
 * Defines the labels that analytics events report under the single key "componentName". Each
 * subtype hands one lowercase string to the base constructor, which exposes it as value through
 * KeyValue. Most subtypes are singleton objects with a fixed literal. The two classes,
 * DynamicGridTitle and Custom, instead lowercase a string supplied at runtime, so their values are
 * open-ended. Every subtype carries @Parcelize, so its Parcelable code is generated: objects write
 * no fields, and the two classes write only their original, un-lowercased argument and rebuild
 * value on read. Nothing here changes after construction.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems

import android.os.Parcelable

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue

import java.util.Locale

import kotlinx.android.parcel.Parcelize

/**
 * These are the names of components on an event.
 *
 * Sealed with a private constructor, so the objects below are the only values, and a when over
 * ComponentName needs no else branch. Every component is Parcelable, so one can travel in a
 * Bundle or Intent. Each object's string is what gets reported, so it need not match the object's
 * name: each subtype passes its own fixed lowercase label, which is not derived from the type
 * name (DiscoverProducts, for example, passes "discover our products"), and renaming the label
 * changes what the reports receive.
 */
sealed class ComponentName private constructor(override val value: String) : KeyValue, Parcelable {

    /**
     * Every object reports under this same key; only the value tells them apart. Each value must
     * stay unique, and renaming one changes what analytics receives.
     */
    override val key = "componentName"

    @Parcelize
    object AddToListModal : ComponentName("add to list modal")

    @Parcelize
    object AddAllCart : ComponentName("add all cart")

    @Parcelize
    object AddAllRegulars : ComponentName("add all regulars")

    @Parcelize
    object AdScanner : ComponentName("ad scanner")

    @Parcelize
    object AllDepartmentSearch : ComponentName("all department search")

    @Parcelize
    object AppLaunch : ComponentName("app launch")

    @Parcelize
    object AppleSignIn : ComponentName("apple sign in")

    @Parcelize
    object AppReopen : ComponentName("app reopen")

    @Parcelize
    object AppShortcutLauncher : ComponentName("app shortcut launcher")

    @Parcelize
    object AppVersionAlert : ComponentName("app version alert")

    /**
     * The leading capitals become one lowercase word, "ar", followed by a space, and ARCollection
     * and ARTutorial follow the same pattern. The label is still a plain literal; nothing splits
     * the type name at its capitals.
     */
    @Parcelize
    object ARCircular : ComponentName("ar circular")

    /**
     * This label does not follow the "ar" pattern of its neighbours: it is "dashboard - my rewards
     * history", with a spaced hyphen. It also starts with the same word as Dashboard's
     * "dashboard", so a report that matches on a "dashboard" prefix takes in both.
     */
    @Parcelize
    object ARCircularDashboard : ComponentName("dashboard - my rewards history")

    @Parcelize
    object ARCollection : ComponentName("ar collection")

    @Parcelize
    object AccountSummary : ComponentName("account summary")

    @Parcelize
    object AddAddress : ComponentName("add address")

    @Parcelize
    object AddItemsToOrder : ComponentName("add items to order")

    @Parcelize
    object AddPlusCard : ComponentName("add plus card")

    @Parcelize
    object Address : ComponentName("address")

    @Parcelize
    object AddressAlert : ComponentName("address alert")

    @Parcelize
    object AddressBook : ComponentName("address book")

    @Parcelize
    object AccountCommunications : ComponentName("account communications")

    @Parcelize
    object ARTutorial : ComponentName("ar tutorial")

    @Parcelize
    object AvailableCoupons : ComponentName("available coupons")

    /**
     * Each flash bar colour has its own object, and RedFlashBar and YellowFlashBar report "red
     * flash bar" and "yellow flash bar". A report on all flash bars has to list the three strings
     * or match on the shared suffix.
     */
    @Parcelize
    object BlueFlashBar : ComponentName("blue flash bar")

    @Parcelize
    object BottomNavigation : ComponentName("bottom navigation")

    @Parcelize
    object BrowseCoupons : ComponentName("browse coupons")

    @Parcelize
    object BrowseProducts : ComponentName("browse products")

    @Parcelize
    object CancelledPurchases : ComponentName("cancelled purchases")

    /**
     * The label keeps the apostrophe in "can't". Anything downstream that splits, escapes or
     * matches these strings has to accept punctuation, not only letters and spaces.
     */
    @Parcelize
    object CantFindItem : ComponentName("can't find item")

    /**
     * Cart reports just "cart". DeliveryCart, PickupCart, ShipCart, RxCart and OrderAheadCart each
     * report a longer label ending in "cart", so counting every cart view needs all of these
     * strings or a suffix match.
     */
    @Parcelize
    object Cart : ComponentName("cart")

    @Parcelize
    object Cashback : ComponentName("cashback")

    @Parcelize
    object CashOut : ComponentName("cash out")

    @Parcelize
    object CashOutPaypal : ComponentName("cash out paypal")

    @Parcelize
    object CashOutShoppersCard : ComponentName("cash out shoppers card")

    @Parcelize
    object Categories : ComponentName("categories")

    @Parcelize
    object ChangeTime : ComponentName("change time")

    @Parcelize
    object CheckoutOptions : ComponentName("checkout options")

    /**
     * The step number is part of the literal, giving "checkout step 1".
     * CheckoutStep3OrderAheadFresh lengthens the third label rather than adding a fourth step, and
     * the Rx checkout steps carry their own "rx" prefix.
     */
    @Parcelize
    object CheckoutStep1 : ComponentName("checkout step 1")

    @Parcelize
    object CheckoutStep2 : ComponentName("checkout step 2")

    @Parcelize
    object CheckoutStep3 : ComponentName("checkout step 3")

    @Parcelize
    object CheckoutStep3OrderAheadFresh : ComponentName("checkout step 3 order ahead fresh")

    /**
     * "storelocator" is written as one word here. The order ahead locator below uses "store
     * locator" with a space, so the two labels share no common suffix.
     */
    @Parcelize
    object ClicklistStoreLocator : ComponentName("clicklist storelocator")

    @Parcelize
    object CommentsForm : ComponentName("comments form")

    @Parcelize
    object CommunityRewards : ComponentName("community rewards")

    @Parcelize
    object ContactUs : ComponentName("contact us")

    @Parcelize
    object CouponDetails : ComponentName("coupon details")

    @Parcelize
    object CouponPromoModal : ComponentName("coupon promo modal")

    @Parcelize
    object Coupons : ComponentName("coupons")

    @Parcelize
    object CouponsFAQ : ComponentName("coupons faq")

    @Parcelize
    object CouponsOnboarding : ComponentName("coupons onboarding")

    @Parcelize
    object CouponCarousel : ComponentName("coupon carousel")

    @Parcelize
    object CouponToast : ComponentName("coupon toast")

    /**
     * Each alert has its own label ("address alert", "app version alert", "reservation alert" and
     * this one). No shared value marks them as alerts; only the word in the literal does.
     */
    @Parcelize
    object CovidAlert : ComponentName("covid alert")

    @Parcelize
    object CreateAccount : ComponentName("create account")

    @Parcelize
    object CreateCard : ComponentName("create card")

    @Parcelize
    object CurbsideArrive : ComponentName("curbside arrive") {
        /**
         * Returning 0 leaves the CONTENTS_FILE_DESCRIPTOR bit clear, declaring that the parcel
         * holds no file descriptors. An object writes no fields, so no other flag could apply. The
         * same override appears on every object from CurbsideArrive through FAQ and on
         * DynamicGridTitle.
         */
        override fun describeContents(): Int = 0
    }

    @Parcelize
    object CustomerService : ComponentName("customer service") {
        override fun describeContents(): Int = 0
    }

    @Parcelize
    object Dashboard : ComponentName("dashboard") {
        override fun describeContents(): Int = 0
    }

    /**
     * The object name is singular, but the label is plural: "delivery addresses". AddressBook,
     * AddAddress, EditAddress and Address each report a separate string, so address screens are
     * not grouped by any shared value.
     */
    @Parcelize
    object DeliveryAddress : ComponentName("delivery addresses") {
        override fun describeContents(): Int = 0
    }

    @Parcelize
    object DeliveryCart : ComponentName("delivery cart") {
        override fun describeContents(): Int = 0
    }

    @Parcelize
    object DeliveryFeedback : ComponentName("delivery feedback") {
        override fun describeContents(): Int = 0
    }

    @Parcelize
    object DeliveryOrderComplete : ComponentName("delivery order complete") {
        override fun describeContents(): Int = 0
    }

    @Parcelize
    object DigitalCoupons : ComponentName("digital coupons") {
        override fun describeContents(): Int = 0
    }

    @Parcelize
    object DiscoverProducts : ComponentName("discover our products") {
        override fun describeContents(): Int = 0
    }

    /**
     * The label is the title lowercased, so "Weekly Deals" becomes "weekly deals". The parcel
     * holds the title as given, not lowercased, so an instance rebuilt through the constructor
     * lowercases it again.
     */
    @Parcelize
    class DynamicGridTitle constructor(private val gridTitle: String) :
        ComponentName(gridTitle.lowercase()) {
        /**
         * The only field written to the parcel is gridTitle, a String, so 0 still holds here.
         * lowercase() is Kotlin's locale-invariant form and leaves punctuation and spacing alone:
         * "Dairy & Eggs" gives "dairy & eggs", and a double space stays double. A title such as
         * "Home" yields "home", the same value as Home, yet the two are never equal, because this
         * is a plain class and Home is a singleton.
         */
        override fun describeContents(): Int = 0
    }

    @Parcelize
    object DobLockedOut : ComponentName("dob locked out") {
        override fun describeContents(): Int = 0
    }

    @Parcelize
    object Easyfill : ComponentName("easyfill") {
        override fun describeContents(): Int = 0
    }

    @Parcelize
    object EditAddress : ComponentName("edit address") {
        override fun describeContents(): Int = 0
    }

    @Parcelize
    object EducationModal : ComponentName("education modal") {
        override fun describeContents(): Int = 0
    }

    @Parcelize
    object EmailCaptureModal : ComponentName("email capture modal") {
        override fun describeContents(): Int = 0
    }

    @Parcelize
    object EnableLocationDialog : ComponentName("enable location dialog") {
        override fun describeContents(): Int = 0
    }

    @Parcelize
    object Espot : ComponentName("espot") {
        override fun describeContents(): Int = 0
    }

    @Parcelize
    object ExchangeDetails : ComponentName("exchange details") {
        override fun describeContents(): Int = 0
    }

    @Parcelize
    object ExitStoreModal : ComponentName("exit store modal") {
        override fun describeContents(): Int = 0
    }

    @Parcelize
    object ExpiredLink : ComponentName("expired link") {
        override fun describeContents(): Int = 0
    }

    /**
     * The acronym is lowercased in the literal, and CouponsFAQ likewise reports "coupons faq".
     * Matching is therefore case-sensitive against lowercase text only.
     */
    @Parcelize
    object FAQ : ComponentName("faq") {
        override fun describeContents(): Int = 0
    }

    @Parcelize
    object ForgotPassword : ComponentName("forgot password")

    @Parcelize
    object FuelCenterClosed : ComponentName("fuel center closed")

    @Parcelize
    object GiftCardBalance : ComponentName("gift card balance")

    @Parcelize
    object GoogleSignIn : ComponentName("google sign in")

    @Parcelize
    object GuestStatusTracker : ComponentName("guest status tracker")

    @Parcelize
    object Home : ComponentName("home")

    @Parcelize
    object HomeDash : ComponentName("home dash")

    @Parcelize
    object HomeHero : ComponentName("home hero")

    @Parcelize
    object InstacartAccount : ComponentName("instacart account")

    /**
     * The label keeps the hyphen of "in-store" instead of a space. ThirdPartySellersModal does the
     * same with "third-party", so word-splitting on spaces alone will not separate these.
     */
    @Parcelize
    object InStore : ComponentName("in-store")

    @Parcelize
    object InternalSearch : ComponentName("internal search")

    @Parcelize
    object ListDetails : ComponentName("list details")

    @Parcelize
    object ListSearch : ComponentName("list search")

    @Parcelize
    object LocationServicesModal : ComponentName("location services modal")

    @Parcelize
    object ManageLists : ComponentName("manage lists")

    /**
     * The type name is one word, but the label splits it into "menu bar". Any lookup has to use
     * the literal rather than the lowercased type name.
     */
    @Parcelize
    object Menubar : ComponentName("menu bar")

    // Parcelable singleton objects, one per named component, that pass a fixed name to the base class.
    // region: Instantiations
    @Parcelize
    object ModalityWindow : ComponentName("modality window")

    @Parcelize
    object ModifyConfirmation : ComponentName("modify confirmation")

    @Parcelize
    object ModifyOrder : ComponentName("modify order")

    @Parcelize
    object ModifyOrderDelivery : ComponentName("modify order delivery")

    @Parcelize
    object ModifyOrderPickup : ComponentName("modify order pickup")

    @Parcelize
    object MoreOrderAheadFresh : ComponentName("more order ahead fresh")

    @Parcelize
    object MyAccount : ComponentName("my account")

    @Parcelize
    object MyCard : ComponentName("my card")

    @Parcelize
    object MyCashback : ComponentName("my cashback")

    /**
     * MyCoupons, Coupons, DigitalCoupons, AvailableCoupons and BrowseCoupons are all distinct
     * values. Reports that treat them as one coupon area have to list each string.
     */
    @Parcelize
    object MyCoupons : ComponentName("my coupons")

    @Parcelize
    object MyPrescriptions : ComponentName("my prescriptions")

    @Parcelize
    object MyPurchases : ComponentName("my purchases")

    @Parcelize
    object MyRecipes : ComponentName("my recipes")

    /**
     * MyRX and MyPrescriptions report different strings, "my rx" and "my prescriptions", so they
     * are counted apart. The same lowercase "rx" word begins the RxCart and Rx checkout labels.
     */
    @Parcelize
    object MyRX : ComponentName("my rx")

    @Parcelize
    object MySaleItems : ComponentName("my sale items")

    @Parcelize
    object MyStore : ComponentName("my store")

    @Parcelize
    object Notifications : ComponentName("notifications")

    @Parcelize
    object NutritionOptions : ComponentName("nutrition options")

    @Parcelize
    object OptupInsights : ComponentName("optup insights")

    @Parcelize
    object Onboarding : ComponentName("onboarding")

    @Parcelize
    object OnboardingStoreMode : ComponentName("onboarding store mode")

    // endregion

    // Analytics component names; each nested parcelable object carries a single value.
    @Parcelize
    object OrderAheadAllFreshDeals : ComponentName("order ahead all fresh deals")

    @Parcelize
    object OrderAheadCart : ComponentName("order ahead cart")

    @Parcelize
    object OrderAheadFreshStoreDetails : ComponentName("order ahead fresh store details")

    @Parcelize
    object OrderAheadFreshStoreLocator : ComponentName("order ahead fresh store locator")

    @Parcelize
    object OrderAheadMealsAndMore : ComponentName("order ahead meals and more")

    @Parcelize
    object OrderAheadRecentOrders : ComponentName("order ahead recent orders")

    @Parcelize
    object OrderCard : ComponentName("order card")

    @Parcelize
    object OrderComplete : ComponentName("order complete")

    @Parcelize
    object OrderConfirmation : ComponentName("order confirmation")

    @Parcelize
    object OrderCreationFailure : ComponentName("order creation failure")

    @Parcelize
    object OrderDetails : ComponentName("order details")

    @Parcelize
    object OrderDetailsToast : ComponentName("order details toast")

    @Parcelize
    object OrderError : ComponentName("order error")

    @Parcelize
    object OrderNotSubmitted : ComponentName("order not submitted")

    @Parcelize
    object PasswordReset : ComponentName("password reset")

    @Parcelize
    object PastPurchases : ComponentName("past purchases")

    @Parcelize
    object PayAtCheckout : ComponentName("pay at checkout")

    @Parcelize
    object Payment : ComponentName("payment")

    @Parcelize
    object PaymentRewardsCards : ComponentName("payment rewards cards")

    @Parcelize
    object PayInScanBagGoLane : ComponentName("pay in scan bag go lane")

    @Parcelize
    object PayWithPhone : ComponentName("pay with phone")

    @Parcelize
    object PendingPurchases : ComponentName("pending purchases")

    @Parcelize
    object PendingShip : ComponentName("pending ship")

    @Parcelize
    object PendingPickup : ComponentName("pending pickup")

    @Parcelize
    object PendingDelivery : ComponentName("pending delivery")

    @Parcelize
    object PendingOnWay : ComponentName("pending on way")

    /**
     * "pending im here" has no apostrophe, while "can't find item" keeps one. Punctuation is not
     * consistent across labels, so each must be copied exactly.
     */
    @Parcelize
    object PendingImHere : ComponentName("pending im here")

    /**
     * The "vo" suffix stays as its own lowercase word. PendingPickupVo and PendingDeliveryVo
     * therefore report apart from PendingPickup and PendingDelivery.
     */
    @Parcelize
    object PendingPickupVo : ComponentName("pending pickup vo")

    @Parcelize
    object PendingDeliveryVo : ComponentName("pending delivery vo")

    @Parcelize
    object PendingOutForDelivery : ComponentName("pending out for delivery")

    @Parcelize
    object PendingOrderWidget : ComponentName("pending order widget")

    @Parcelize
    object PharmacyMenu : ComponentName("pharmacy menu")

    @Parcelize
    object PharmacyLocator : ComponentName("pharmacy locator")

    @Parcelize
    object PharmacyWidget : ComponentName("pharmacy widget")

    @Parcelize
    object PharmacyDetails : ComponentName("pharmacy details")

    @Parcelize
    object PickupLocation : ComponentName("pickup location")

    @Parcelize
    object PickupCheckIn : ComponentName("pickup check in")

    @Parcelize
    object PickupOnWay : ComponentName("pickup on way")

    @Parcelize
    object PickupCart : ComponentName("pickup cart")

    @Parcelize
    object PickupOrderComplete : ComponentName("pickup order complete")

    @Parcelize
    object PredictiveSearch : ComponentName("predictive search")

    @Parcelize
    object PlusCard : ComponentName("plus card")

    // region Prescription
    @Parcelize
    object PrescriptionDetails : ComponentName("prescription details")

    @Parcelize
    object PrescriptionHistory : ComponentName("prescription history")

    @Parcelize
    object PrescriptionInformation : ComponentName("prescription information")
    // endregion

    // region Pricing
    @Parcelize
    object PriceChange : ComponentName("price change")

    @Parcelize
    object PricingDialog : ComponentName("pricing dialog")
    // endregion

    // region Privacy
    @Parcelize
    object PrivacyDisclosure : ComponentName("privacy disclosure")
    // endregion

    // region Product
    @Parcelize
    object ProductCarousel : ComponentName("product carousel")

    @Parcelize
    object ProductDetails : ComponentName("product details")

    @Parcelize
    object ProductDetailsOrderAheadFresh : ComponentName("product details order ahead fresh")
    // endregion

    // region Profile
    @Parcelize
    object ProfileWidget : ComponentName("profile widget")
    // endregion

    // region Push
    @Parcelize
    object PushNotificationModal : ComponentName("push notification modal")
    // endregion

    // region Questions
    @Parcelize
    object QuestionsAboutMyOrder : ComponentName("questions about my order")
    // endregion

    // region Quick Links
    @Parcelize
    object QuickLinks : ComponentName("quick links")
    // endregion

    // region Rewards
    @Parcelize
    object ReapAllOfTheRewards : ComponentName("reap all of the rewards")
    // endregion

    // region Receipt
    @Parcelize
    object Receipt : ComponentName("receipt")
    // endregion

    // region Recent Items
    @Parcelize
    object RecentItems : ComponentName("recent items")
    // endregion

    // region Recipes
    @Parcelize
    object RecipeDetails : ComponentName("recipe details")

    @Parcelize
    object Recipes : ComponentName("recipes")
    // endregion

    // region Recommended Item Carousel
    @Parcelize
    object RecommendedItemCarousel : ComponentName("recommended item carousel")
    // endregion

    // region Red Flash Bar
    @Parcelize
    object RedFlashBar : ComponentName("red flash bar")
    // endregion

    // region Register Card
    @Parcelize
    object RegisterCard : ComponentName("register card")
    // endregion

    @Parcelize
    object Regulars : ComponentName("regulars")

    @Parcelize
    object RegularsSearch : ComponentName("regulars search")

    @Parcelize
    object RegularsSuggestions : ComponentName("regulars suggestions")

    @Parcelize
    object ReplacementSearch : ComponentName("replacement search")

    @Parcelize
    object ReplacementItemSearch : ComponentName("replacement item search")

    /**
     * The object name says Items, but the label says "replacement item suggestions", singular, in
     * line with "replacement item search". Only the literal reaches analytics.
     */
    @Parcelize
    object ReplacementItemsSuggestions : ComponentName("replacement item suggestions")

    @Parcelize
    object RequestExchange : ComponentName("request exchange")

    @Parcelize
    object Reservation : ComponentName("reservation")

    @Parcelize
    object ReservationAlert : ComponentName("reservation alert")

    @Parcelize
    object ReservationsModal : ComponentName("reservations modal")

    @Parcelize
    object ReserveTime : ComponentName("reserve time")

    @Parcelize
    object ReturnedToStock : ComponentName("returned to stock")

    @Parcelize
    object ReviewOrder : ComponentName("review order")

    @Parcelize
    object ReviewRequest : ComponentName("review request")

    @Parcelize
    object Rewards : ComponentName("rewards")

    @Parcelize
    object RxCart : ComponentName("rx cart")

    @Parcelize
    object RxCheckoutStep1 : ComponentName("rx checkout step 1")

    @Parcelize
    object RxCheckoutStep2 : ComponentName("rx checkout step 2")

    @Parcelize
    object RxCheckoutStep3 : ComponentName("rx checkout step 3")

    @Parcelize
    object RxOrderConfirmation : ComponentName("rx order confirmation")

    @Parcelize
    object SaleItems : ComponentName("sale items")

    @Parcelize
    object Savings : ComponentName("savings")

    @Parcelize
    object ScalePairing : ComponentName("scale pairing")

    /**
     * Five labels contain "scan bag go": this one, its checkout, info and modal variants, and "pay
     * in scan bag go lane", where the words sit in the middle. A prefix match picks up only the
     * first four.
     */
    @Parcelize
    object ScanBagGo : ComponentName("scan bag go")

    @Parcelize
    object ScanItem : ComponentName("scan item")

    @Parcelize
    object ScanBagGoCheckout : ComponentName("scan bag go checkout")

    @Parcelize
    object ScanBagGoInfo : ComponentName("scan bag go info")

    @Parcelize
    object ScanBagGoModal : ComponentName("scan bag go modal")

    @Parcelize
    object ScanCode : ComponentName("scan code")

    @Parcelize
    object ScannedItems : ComponentName("scanned items")

    @Parcelize
    object SeasonalCollections : ComponentName("seasonal collections")

    @Parcelize
    object SecurityQuestions : ComponentName("security questions")

    @Parcelize
    object SelectAPatient : ComponentName("select a patient")

    @Parcelize
    object SelectPayment : ComponentName("select payment")

    @Parcelize
    object SellerMessaging : ComponentName("seller messaging")

    @Parcelize
    object Settings : ComponentName("settings")

    @Parcelize
    object ShipCart : ComponentName("ship cart")

    @Parcelize
    object ShipToHome : ComponentName("ship to home")

    @Parcelize
    object ShopByDepartment : ComponentName("shop by department")

    @Parcelize
    object ShopDepartments : ComponentName("shop departments")

    /**
     * ShortcutLauncher and AppShortcutLauncher are distinct values, "shortcut launcher" and "app
     * shortcut launcher". A substring match on "shortcut launcher" counts both.
     */
    @Parcelize
    object ShortcutLauncher : ComponentName("shortcut launcher")

    /**
     * The label is "signin" with no space, while the two provider sign-in objects near the top use
     * "sign in". A search for "sign in" does not find this one.
     */
    @Parcelize
    object SignIn : ComponentName("signin")

    @Parcelize
    object SimilarItemCarousel : ComponentName("similar item carousel")

    @Parcelize
    object StartMyCart : ComponentName("start my cart")

    @Parcelize
    object StartMyList : ComponentName("start my list")

    @Parcelize
    object StayInformed : ComponentName("stay informed")

    @Parcelize
    object StoreDetails : ComponentName("store details")

    @Parcelize
    object StoreModeDrawer : ComponentName("store mode drawer")

    @Parcelize
    object StoreModeHeader : ComponentName("store mode header")

    @Parcelize
    object StorelinksLastShopped : ComponentName("storelinks last shopped")

    @Parcelize
    object StorelinksPreviouslySelected : ComponentName("storelinks previously selected")

    @Parcelize
    object Stores : ComponentName("stores")

    @Parcelize
    object Substitutions : ComponentName("substitutions")

    @Parcelize
    object SuggestedForYou : ComponentName("suggested for you")

    @Parcelize
    object SuggestedRecipes : ComponentName("suggested recipes")

    @Parcelize
    object Suggestions : ComponentName("suggestions")

    /**
     * Two other labels start with this exact string, the pump education and fuel ones below. A
     * prefix match on it therefore takes in all three.
     */
    @Parcelize
    object TaltelinPay : ComponentName("taltelin pay")

    @Parcelize
    object TaltelinPayAtThePumpEducation : ComponentName("taltelin pay at the pump education")

    @Parcelize
    object TaltelinPayFuel : ComponentName("taltelin pay fuel")

    @Parcelize
    object ThirdPartySellersModal : ComponentName("third-party sellers modal")

    @Parcelize
    object TipShopper : ComponentName("tip shopper")

    @Parcelize
    object TopNavigation : ComponentName("top navigation")

    @Parcelize
    object TransferCheckout : ComponentName("transfer checkout")

    @Parcelize
    object TransferSuccess : ComponentName("transfer success")

    @Parcelize
    object Tutorial : ComponentName("tutorial")

    @Parcelize
    object UnavailableItems : ComponentName("unavailable items")

    // Singleton named components that each pass a fixed label to the base class,
    // plus the Custom variant that keeps its own value.
    @Parcelize
    object UndeliverableItems : ComponentName("undeliverable items")

    @Parcelize
    object WalgreensSplash : ComponentName("walgreens splash")

    @Parcelize
    object Wallet : ComponentName("wallet")

    @Parcelize
    object WeeklyAd : ComponentName("weekly ad")

    @Parcelize
    object WeeklyAdDetails : ComponentName("weekly ad details")

    @Parcelize
    object WeeklyAdSearch : ComponentName("weekly ad search")

    @Parcelize
    object WeeklyItem : ComponentName("weekly item")

    @Parcelize
    object WeeklyItems : ComponentName("weekly items")

    @Parcelize
    object WeeklyItemSuggestions : ComponentName("weekly item suggestions")

    @Parcelize
    object WeeklyItemSearch : ComponentName("weekly item search")

    @Parcelize
    object WeighItems : ComponentName("weigh items")

    @Parcelize
    object WelcomeScreen : ComponentName("welcome screen")

    /**
     * Declaration order inside the sealed class has no effect on labels, equality or the parcel
     * format. A new object can go anywhere in the list without changing what is reported.
     */
    @Parcelize
    object VerifyPhone : ComponentName("verify phone")

    @Parcelize
    object VerifyPhoneModal : ComponentName("verify phone modal")

    @Parcelize
    object WayfinderListDetails : ComponentName("wayfinder list details")

    @Parcelize
    object WayfinderPickYourList : ComponentName("wayfinder pick your list")

    @Parcelize
    object WayfinderSearch : ComponentName("wayfinder search")

    @Parcelize
    object WayfinderWelcome : ComponentName("wayfinder welcome")

    @Parcelize
    object YellowFlashBar : ComponentName("yellow flash bar")

    /**
     * This is the last fixed label. The runtime-valued classes are DynamicGridTitle, above, and
     * Custom, below. A when over ComponentName needs "is" checks for those two, since they have no
     * single instance to compare against.
     */
    @Parcelize
    object YourPendingOrder : ComponentName("your pending order")

    /*
     * Everything below are special cases
     */

    /**
     * Every fixed label is lowercase words joined by single spaces, the same form Custom produces,
     * so a Custom value can match a fixed label exactly. Equality still differs: the objects are
     * singletons and Custom is a plain class, so Custom("Wallet") has value "wallet" but is not
     * equal to Wallet or to another Custom("wallet"). Locale.ROOT keeps the lowercasing the same
     * whatever the device language. The label sent to the base class is lowercased; the
     * original value is what gets parcelled.
     */
    @Parcelize
    class Custom(private val customValue: String) :
        ComponentName(customValue.toLowerCase(Locale.ROOT))
}
