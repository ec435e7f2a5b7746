/*
 * Holds the fixed catalogue of analytics page identifiers, most as singleton objects with an
 * unchanging path and a few as data classes that build their path once, in the constructor, from
 * caller text. A page name leaves this code in three ways: as its path through the internal value
 * field, as a plain string through the companion serializer, or as a Parcel when handed between
 * Android components. No entry holds mutable state, and every path is fixed when the instance is
 * built. Encoding runs one way only: any attempt to decode a page name throws, so stored or
 * received data cannot rebuild one.
 */
package com.taltelin.analytics.values

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The page name for actions within the app. Each subtype passes its page path to the base class;
 * every page name is a colon-separated path starting with "app:", and paths built from
 * user-facing text are lowercased with spaces turned into dashes.
 *
 * Serialization goes through the companion object named here as a custom serializer, not a
 * serializer generated from the sealed hierarchy, so the stored form is whatever that companion
 * writes, not these class fields: a page is written as its bare string, for example
 * "app:myprescriptions:signin", rather than as an object with a type field.
 *
 * Each page is a subclass carrying its page string in value. Because the class is sealed, a when
 * over AppPageName is exhaustive, so adding an entry makes such whens fail to compile until they
 * handle it.
 */
@Serializable(with = AppPageName.Companion::class)
sealed class AppPageName(
    internal val value: String,
) : Parcelable {

    /**
     * Singleton entries inherit this and print their path; for example, Home prints "app:home".
     * The data-class entries below do not. Because this override is not final, each data class
     * gets its own generated toString, so ArScanPage("Intro") prints as
     * "ArScanPage(pageTitle=Intro)". Read value when the path itself is needed.
     */
    override fun toString(): String = value

    /**
     * The companion is the serializer named in the class annotation, so one instance handles every
     * subtype, data classes included, through the value field declared on the base class.
     */
    companion object : KSerializer<AppPageName> {

        /**
         * Writes only the path, so the concrete subtype is lost. Any two entries with equal value,
         * such as DashboardHome and DashboardPage("Home"), encode to the same string.
         */
        override fun serialize(encoder: Encoder, value: AppPageName) {
            encoder.encodeString(value.value)
        }

        /**
         * Declared as a primitive string, so a page name serializes as just its path text rather
         * than as an object. This descriptor must stay STRING to match encodeString.
         */
        override val descriptor: SerialDescriptor
            get() =
                PrimitiveSerialDescriptor(
                    "com.taltelin.analytics.values.AppPageName",
                    PrimitiveKind.STRING,
                )

        /**
         * Declared to return Nothing, which is a subtype of AppPageName and so still satisfies
         * KSerializer. Every call throws, so decoding any structure that contains a page name
         * fails with SerializationException instead of yielding a value.
         */
        override fun deserialize(decoder: Decoder): Nothing {
            throw SerializationException("Deserialization of page names is not currently supported")
        }
    }

    /**
     * Singletons like this are compared by identity: there is one instance, and is-checks or when
     * branches on the object match it directly.
     */
    @Parcelize
    object Onboarding : AppPageName(value = "app:onboarding")

    /**
     * Child of the onboarding page: the same prefix plus one segment, so a prefix match on
     * "app:onboarding:" covers this entry.
     */
    @Parcelize
    object OnboardingProfileCompletion :
            AppPageName(value = "app:onboarding:profile-completion")

    @Parcelize
    object CampaignOver :
            AppPageName(value = "app:campaign-over")

    /**
     * The fixed home segment collides with the derived form: ArScanPage("Home") produces the same
     * "app:ar-scan:home" string, but as a different type that is never equal to this object.
     */
    @Parcelize
    object ArScanHome : AppPageName(value = "app:ar-scan:home")

    /**
     * Worked example: pageTitle "Step One" lowercases to "step one", then the space becomes a
     * dash, giving "app:ar-scan:tutorial:step-one". Only pageTitle is a constructor property, so
     * Parcelize writes just that string, and value is rebuilt from it when the parcel is read.
     * Equality and hashCode also compare pageTitle only.
     */
    @Parcelize
    data class ArScanTutorialPage(
        private val pageTitle: String
    ) : AppPageName(value = "app:ar-scan:tutorial:${pageTitle.lowercase().replace(" ", "-")}")

    /**
     * Colons in the title are not escaped, so they add path segments. "Tutorial: Intro" becomes
     * "app:ar-scan:tutorial:-intro", which lands under the tutorial path. An empty title leaves a
     * trailing colon, "app:ar-scan:".
     */
    @Parcelize
    data class ArScanPage(
        private val pageTitle: String
    ) : AppPageName(value = "app:ar-scan:${pageTitle.lowercase().replace(" ", "-")}")

    /**
     * DashboardPage("Home") yields this same string. Use this object when the fixed home page is
     * meant, since the two never compare equal.
     */
    @Parcelize
    object DashboardHome : AppPageName(value = "app:dashboard:home")

    /**
     * Only the plain space character is replaced. Two spaces give two dashes ("My  Deals" becomes
     * "my--deals"), and tabs or other whitespace pass through unchanged. lowercase() uses the
     * invariant root locale, so the result does not depend on the device language.
     */
    @Parcelize
    data class DashboardPage(
        private val pageTitle: String
    ) : AppPageName(value = "app:dashboard:${pageTitle.lowercase().replace(" ", "-")}")

    /**
     * Root of the home pages that follow; each of them adds exactly one segment after "app:home".
     */
    @Parcelize
    object Home :
            AppPageName(value = "app:home")

    @Parcelize
    object HomeOrderAheadFresh :
            AppPageName(value = "app:home:order-ahead-fresh")

    /**
     * Reserve time and change time are separate sibling pages under home, each reporting its own
     * path.
     */
    @Parcelize
    object HomeReserveTime :
            AppPageName(value = "app:home:reserve-time")

    @Parcelize
    object HomeChangeTime :
            AppPageName(value = "app:home:change-time")

    // Flat PageNames
    @Parcelize
    object ProductsMySaleItems :
            AppPageName(value = "app:products:my-sale-items")

    /**
     * No entry holds the bare "app:products" path; each products page, here and further down, is
     * its own singleton under that prefix.
     */
    @Parcelize
    object ProductsStartMyCart :
            AppPageName(value = "app:products:start-my-cart")

    @Parcelize
    object ProductsStartMyList : AppPageName(value = "app:products:start-my-list")

    @Parcelize
    object ProductsShipToHome : AppPageName(value = "app:products:ship-to-home")

    @Parcelize
    object ProductsRegulars : AppPageName(value = "app:products:regulars")

    @Parcelize
    object WelcomeScreen : AppPageName(value = "app:welcome-screen")

    @Parcelize
    object HomeWayfinder : AppPageName(value = "app:home:wayfinder")

    @Parcelize
    object HomeInStore : AppPageName(value = "app:home:in-store")

    /**
     * This path puts in-store at the top level, while HomeInStore nests it under home, so the two
     * strings share no prefix beyond "app:".
     */
    @Parcelize
    object InStoreLocation : AppPageName(value = "app:in-store:location")

    @Parcelize
    object HomeAppReopen : AppPageName(value = "app:home:app-reopen")

    @Parcelize
    object WelcomeWalgreensCustomer : AppPageName(value = "app:welcome-walgreens-customer")

    @Parcelize
    object AlertDetails : AppPageName(value = "app:alert-details")

    @Parcelize
    object Menubar : AppPageName(value = "app:menubar")

    /**
     * Shares its last segment with one of the home pages but sits under menubar, so the second
     * segment tells them apart.
     */
    @Parcelize
    object MenubarOrderAheadFresh : AppPageName(value = "app:menubar:order-ahead-fresh")

    /**
     * Parent of the apps and rewards pages under more.
     */
    @Parcelize
    object More : AppPageName(value = "app:more")

    @Parcelize
    object MoreApps : AppPageName(value = "app:more:apps")

    /**
     * Distinct from the top-level Rewards entry further down, whose path is "app:rewards" and
     * whose children do not include this page.
     */
    @Parcelize
    object MoreRewards : AppPageName(value = "app:more:rewards")

    @Parcelize
    object Giftcardmall : AppPageName(value = "app:giftcardmall")

    /**
     * Child of the entry above. The parent segment stays one undashed word while the child segment
     * uses dashes, so both styles appear in one path.
     */
    @Parcelize
    object GiftcardmallGiftCardBalance : AppPageName(value = "app:giftcardmall:gift-card-balance")

    @Parcelize
    object Customercomments : AppPageName(value = "app:customercomments")

    @Parcelize
    object Opinionlab : AppPageName(value = "app:opinionlab")

    @Parcelize
    object FamilyOfStores : AppPageName(value = "app:family-of-stores")

    /**
     * Parent of the recipes pages declared later. The seasonal recipe pages use their own
     * top-level segment and fall outside this prefix.
     */
    @Parcelize
    object Recipes : AppPageName(value = "app:recipes")

    ///////////////////
    // my-plus-card //
    /////////////////

    @Parcelize
    object MyPlusCard : AppPageName(value = "app:my-plus-card")

    /**
     * Adds one segment to MyPlusCard. It has no prefix in common with the plus-card pages under
     * account.
     */
    @Parcelize
    object MyPlusCardScanCard : AppPageName(value = "app:my-plus-card:scan-card")

    ////////////////////
    // collections   //
    //////////////////

    // For example, CollectionsSubSectionPage("Blue Cards", "Top Deals") gives
    // "app:collections:blue-cards:top-deals", and CollectionsSubSection("Blue Cards") yields the
    // same pageName as CollectionsBlueCards while still being a different object.

    @Parcelize
    object CollectionsBlueCards : AppPageName(value = "app:collections:blue-cards")

    /**
     * Developer: Pass in the name of the subSection - the page name is built from it.
     *            The name will be lowercased and spaces replaced with "-"
     */
    @Parcelize
    data class CollectionsSubSection(
        private val subSectionName: String
    ) : AppPageName(value = "app:collections:${subSectionName.lowercase().replace(" ", "-")}")

    /**
     * Developer: Pass in the name of the subSection and the page title - the page name is built from them.
     *            The names will be lowercased and spaces replaced with "-"
     */
    @Parcelize
    data class CollectionsSubSectionPage(
        private val subSectionName: String,
        private val pageTitle: String
    ) : AppPageName(
        value = "app:collections:${subSectionName.lowercase().replace(" ", "-")}:${pageTitle.lowercase().replace(" ", "-")}"
    )

    ////////////////
    // products  //
    //////////////

    @Parcelize
    object ProductsDetail : AppPageName(value = "app:products:detail")

    /**
     * Here the extra segment hangs off detail. The next entry attaches the same segment straight
     * to products, so the two differ only by the detail segment.
     */
    @Parcelize
    object ProductsDetailOrderAheadFresh : AppPageName(value = "app:products:detail:order-ahead-fresh")
    @Parcelize
    object ProductsOrderAheadFresh : AppPageName(value = "app:products:order-ahead-fresh")

    /**
     * nutrition-options is a sibling of nutrition below, not its child, because it is joined with
     * a dash instead of a colon.
     */
    @Parcelize
    object ProductsDetailNutritionOptions : AppPageName(value = "app:products:detail:nutrition-options")
    @Parcelize
    object ProductsDetailNutrition : AppPageName(value = "app:products:detail:nutrition")

    @Parcelize
    object ProductsDetailRomance : AppPageName(value = "app:products:detail:romance")

    @Parcelize
    object ProductsDetailCantFindItem : AppPageName(value = "app:products:detail:cant-find-item")

    @Parcelize
    object ProductsQualifyingCoupons : AppPageName(value = "app:products:qualifying-coupons")

    @Parcelize
    object ProductsList : AppPageName(value = "app:products:list")

    /**
     * Worked example: category "Frozen Foods" gives "app:products:list:frozen-foods", a child of
     * ProductsList. Parcelize stores only category and rebuilds value from it on read.
     */
    @Parcelize
    data class ProductsListCategory(private val category: String) : AppPageName(value = "app:products:list:${category.lowercase().replace(" ", "-")}")
    @Parcelize
    object ProductsReviewRating : AppPageName(value = "app:products:review-rating")
    @Parcelize
    object RecipesSuggestedRecipes : AppPageName(value = "app:recipes:suggested-recipes")
    /**
     * Argument order sets segment order. ("Summer Grill", "Side Dishes") gives
     * "app:seasonal-recipes:summer-grill:side-dishes", and swapping the arguments swaps the
     * segments with no error. Both names get the same lowercase and space-to-dash treatment.
     */
    @Parcelize
    data class SeasonalRecipesPromotionPage(private val promotionName: String, private val pageTitle: String) : AppPageName(value = "app:seasonal-recipes:${promotionName.lowercase().replace(" ", "-")}:${pageTitle.lowercase().replace(" ", "-")}")
    @Parcelize
    object RecipesMyRecipes : AppPageName(value = "app:recipes:my-recipes")
    @Parcelize
    object RecipesDetailIngredients : AppPageName(value = "app:recipes:detail:ingredients")
    @Parcelize
    object RecipesDetailDirections : AppPageName(value = "app:recipes:detail:directions")
    /**
     * Parent of the settings pages. SettingsAboutCredits later goes two levels down, under about.
     */
    @Parcelize
    object Settings : AppPageName(value = "app:settings")
    @Parcelize
    object SettingsAbout : AppPageName(value = "app:settings:about")
    @Parcelize
    object SettingsSupportLog : AppPageName(value = "app:settings:support-log")
    /**
     * Uses a dashed customer-comments segment, distinct from the earlier Customercomments entry
     * whose path is the undashed "app:customercomments". A prefix filter on one misses the other.
     */
    @Parcelize
    object CustomerCommentsDeviceInfo : AppPageName(value = "app:customer-comments:device-info")
    @Parcelize
    object CustomerCommentsReasonForInquiry : AppPageName(value = "app:customer-comments:reason-for-inquiry")
    /**
     * Three segments deep: a child of SettingsAbout, which is itself a child of Settings.
     */
    @Parcelize
    object SettingsAboutCredits : AppPageName(value = "app:settings:about:credits")
    /**
     * Parent of every account page, including the create flow further down, so a prefix match on
     * "app:account" also takes in the sign-up steps.
     */
    @Parcelize
    object Account : AppPageName(value = "app:account")
    @Parcelize
    object AccountName : AppPageName(value = "app:account:name")
    @Parcelize
    object AccountAddresses : AppPageName(value = "app:account:addresses")

    // Page-name objects for the account and settings screens. Each object passes its page name to
    // the base class.

    @Parcelize
    object AccountAddressesAdd : AppPageName(value = "app:account:addresses:add")

    /**
     * The splash page is joined with a dash, making it a sibling of addresses instead of one of
     * its children like add and edit.
     */
    @Parcelize
    object AccountAddressesSplash : AppPageName(value = "app:account:addresses-splash")

    @Parcelize
    object AccountAddressesEdit : AppPageName(value = "app:account:addresses:edit")

    @Parcelize
    object AccountPhone : AppPageName(value = "app:account:phone")

    @Parcelize
    object AccountPreferredStore : AppPageName(value = "app:account:preferred-store")

    @Parcelize
    object AccountPlusCard : AppPageName(value = "app:account:plus-card")

    /**
     * Details and info are children of plus-card; AccountPlusCardAdd later adds a third child
     * under the same parent.
     */
    @Parcelize
    object AccountPlusCardDetails : AppPageName(value = "app:account:plus-card:details")

    @Parcelize
    object AccountPlusCardInfo : AppPageName(value = "app:account:plus-card:info")

    @Parcelize
    object AccountAltId : AppPageName(value = "app:account:alt-id")

    @Parcelize
    object AccountPlusCardAdd : AppPageName(value = "app:account:plus-card:add")

    /**
     * Parent of the add-card and edit-card pages that follow.
     */
    @Parcelize
    object AccountMyWallet : AppPageName(value = "app:account:my-wallet")

    @Parcelize
    object AccountMyWalletAddCard : AppPageName(value = "app:account:my-wallet:add-card")

    @Parcelize
    object AccountMyWalletEditCard : AppPageName(value = "app:account:my-wallet:edit-card")

    @Parcelize
    object AccountEmailAddress : AppPageName(value = "app:account:email-address")

    @Parcelize
    object AccountChangePassword : AppPageName(value = "app:account:change-password")

    @Parcelize
    object AccountEmailPreferences : AppPageName(value = "app:account:email-preferences")

    @Parcelize
    object AccountTextPreferences : AppPageName(value = "app:account:text-preferences")

    @Parcelize
    object AccountPushNotificationPreferences : AppPageName(value = "app:account:push-notification-preferences")

    /**
     * Advertising preferences live under settings, while the email, text and push preferences just
     * above live under account.
     */
    @Parcelize
    object SettingsAdvertisingPreferences : AppPageName(value = "app:settings:advertising-preferences")

    @Parcelize
    object AccountRegisterCard : AppPageName(value = "app:account:register-card")

    /**
     * Step numbers are fused into the segment ("step1", not "step-1"), and each step is its own
     * object, so a new step needs a new entry.
     */
    @Parcelize
    object CouponOnboardingStep1 : AppPageName(value = "app:coupon:onboarding:step1")
    @Parcelize
    object CouponOnboardingStep2 : AppPageName(value = "app:coupon:onboarding:step2")
    @Parcelize
    object CouponOnboardingStep3 : AppPageName(value = "app:coupon:onboarding:step3")

    @Parcelize
    object CouponListToaCoupons : AppPageName(value = "app:coupon:list:toa:coupons")

    /**
     * The two cashback list pages differ only in their last segment. Both are children of
     * "app:cashback:list", which has no entry of its own.
     */
    @Parcelize
    object CashbackListCashback : AppPageName(value = "app:cashback:list:cashback")
    @Parcelize
    object CashbackListMycashback : AppPageName(value = "app:cashback:list:mycashback")
    @Parcelize
    object CashbackDetail : AppPageName(value = "app:cashback:detail")
    /**
     * Same step1 to step3 pattern as the coupon onboarding steps, under the cashback prefix.
     */
    @Parcelize
    object CashbackOnboardingStep1 : AppPageName(value = "app:cashback:onboarding:step1")
    @Parcelize
    object CashbackOnboardingStep2 : AppPageName(value = "app:cashback:onboarding:step2")
    @Parcelize
    object CashbackOnboardingStep3 : AppPageName(value = "app:cashback:onboarding:step3")

    /**
     * The cashout pages share one prefix and differ only in their final segment.
     */
    @Parcelize
    object CashoutAmount : AppPageName(value = "app:cashout:amount")
    @Parcelize
    object CashoutChoose : AppPageName(value = "app:cashout:choose")
    @Parcelize
    object CashoutConfirm : AppPageName(value = "app:cashout:confirm")
    @Parcelize
    object CashoutSuccess : AppPageName(value = "app:cashout:success")

    /**
     * Fulfillment pages put the flow (ship, pickup or delivery) in the third segment and the step
     * last, matching the checkout pattern described below.
     */
    @Parcelize
    object CheckoutShipFulfillment : AppPageName(value = "app:checkout:ship:fulfillment")
    @Parcelize
    object CheckoutPickupFulfillment : AppPageName(value = "app:checkout:pickup:fulfillment")
    @Parcelize
    object CheckoutDeliveryFulfillment : AppPageName(value = "app:checkout:delivery:fulfillment")
    /**
     * Pickup gets an extra locker-pickup step; no ship or delivery entry has that segment.
     */
    @Parcelize
    object CheckoutPickupLockerPickup : AppPageName(value = "app:checkout:pickup:locker-pickup")
    @Parcelize
    object CheckoutDeliveryInstacart : AppPageName(value = "app:checkout:delivery:instacart")

    // Every checkout entry below is an object, so each of these page names is a single shared
    // instance.

    /**
     * Page names follow the colon-separated pattern "app:checkout:<flow>:<step>". For example,
     * CheckoutPickupSubstitutions is "app:checkout:pickup:substitutions".
     */
    @Parcelize
    object CheckoutAddress : AppPageName(value = "app:checkout:address")
    /**
     * Address pages carry no flow segment between checkout and their own name, unlike the ship,
     * pickup and delivery entries.
     */
    @Parcelize
    object CheckoutAddressAddAddress : AppPageName(value = "app:checkout:address:add-address")
    @Parcelize
    object CheckoutAddressEditAddress : AppPageName(value = "app:checkout:address:edit-address")
    @Parcelize
    object CheckoutPriceChange : AppPageName(value = "app:checkout:price-change")
    /**
     * Only the ship flow has an error page among these entries.
     */
    @Parcelize
    object CheckoutShipError : AppPageName(value = "app:checkout:ship:error")

    /**
     * Substitutions and item-fallout each come as a ship, pickup and delivery triple, so adding a
     * flow means adding one object per step.
     */
    @Parcelize
    object CheckoutShipSubstitutions : AppPageName(value = "app:checkout:ship:substitutions")

    @Parcelize
    object CheckoutPickupSubstitutions : AppPageName(value = "app:checkout:pickup:substitutions")

    @Parcelize
    object CheckoutDeliverySubstitutions : AppPageName(value = "app:checkout:delivery:substitutions")

    @Parcelize
    object CheckoutPickupItemFallout : AppPageName(value = "app:checkout:pickup:item-fallout")

    @Parcelize
    object CheckoutDeliveryItemFallout : AppPageName(value = "app:checkout:delivery:item-fallout")

    @Parcelize
    object CheckoutShipItemFallout : AppPageName(value = "app:checkout:ship:item-fallout")

    /**
     * This entry and the next ones through the payment page use one shared grouping segment in the
     * flow slot, not a separate segment per flow.
     */
    @Parcelize
    object CheckoutClicklistReplacementItemSuggestions : AppPageName(value = "app:checkout:clicklist:replacement-item-suggestions")

    @Parcelize
    object CheckoutClicklistReplacementItemSearch : AppPageName(value = "app:checkout:clicklist:replacement-item-search")

    @Parcelize
    object CheckoutClicklistSignin : AppPageName(value = "app:checkout:clicklist:signin")

    /**
     * These three pages return to the per-flow layout, one each for ship, pickup and delivery.
     */
    @Parcelize
    object CheckoutShipReview : AppPageName(value = "app:checkout:ship:review")

    @Parcelize
    object CheckoutPickupReview : AppPageName(value = "app:checkout:pickup:review")

    @Parcelize
    object CheckoutDeliveryReview : AppPageName(value = "app:checkout:delivery:review")

    @Parcelize
    object CheckoutClicklistPayment : AppPageName(value = "app:checkout:clicklist:payment")

    @Parcelize
    object CheckoutOrderAheadFreshComplete : AppPageName(value = "app:checkout:order-ahead-fresh:complete")

    // Parcelable page-name objects, each holding one fixed "app:..." page string.

    /**
     * An object has no constructor properties, so its parcel holds no fields of its own. The page
     * string comes only from the value set here.
     */
    @Parcelize
    object DisclosureDataCollection : AppPageName(value = "app:disclosure:data-collection")

    @Parcelize
    object DisclosurePrivacyPolicy : AppPageName(value = "app:disclosure:privacy-policy")

    @Parcelize
    object DisclosureMenu : AppPageName(value = "app:disclosure:menu")

    /**
     * Store locator pages use the storelocator segment, while the stores pages below use stores,
     * so the two prefixes do not overlap.
     */
    @Parcelize
    object StorelocatorStores : AppPageName(value = "app:storelocator:stores")

    @Parcelize
    object StorelocatorFuel : AppPageName(value = "app:storelocator:fuel")

    @Parcelize
    object StorelocatorOrderAheadFresh : AppPageName(value = "app:storelocator:order-ahead-fresh")

    @Parcelize
    object StoresClicklist : AppPageName(value = "app:stores:clicklist")

    @Parcelize
    object StoresDetail : AppPageName(value = "app:stores:detail")

    /**
     * Three segments after "app:": a child of StoresDetail.
     */
    @Parcelize
    object StoresDetailOrderAheadFresh : AppPageName(value = "app:stores:detail:order-ahead-fresh")

    /**
     * Pending, past and cancelled each get an orderdetails child further down, and pending also
     * has a postordercomponent child.
     */
    @Parcelize
    object MypurchasesPending : AppPageName(value = "app:mypurchases:pending")

    @Parcelize
    object MypurchasesPast : AppPageName(value = "app:mypurchases:past")

    @Parcelize
    object MypurchasesCancelled : AppPageName(value = "app:mypurchases:cancelled")

    @Parcelize
    object MypurchasesPendingOrderdetails : AppPageName(value = "app:mypurchases:pending:orderdetails")

    @Parcelize
    object MypurchasesPendingPostordercomponent : AppPageName(value = "app:mypurchases:pending:postordercomponent")

    @Parcelize
    object MypurchasesPastOrderdetails : AppPageName(value = "app:mypurchases:past:orderdetails")

    @Parcelize
    object MypurchasesCancelledOrderdetails : AppPageName(value = "app:mypurchases:cancelled:orderdetails")

    @Parcelize
    object MypurchasesUnavailableItems : AppPageName(value = "app:mypurchases:unavailable-items")

    /**
     * The root mypurchases page is declared after its children. Declaration order inside the
     * sealed class has no effect on any path or on when exhaustiveness.
     */
    @Parcelize
    object Mypurchases : AppPageName(value = "app:mypurchases")

    @Parcelize
    object MypurchasesReceipt : AppPageName(value = "app:mypurchases:receipt")

    // Nested parcelable page-name objects, each passing its app page path to the base class.

    @Parcelize
    object MypurchasesRecentItems : AppPageName(value = "app:mypurchases:recent-items")

    @Parcelize
    object MypurchasesRecentItemsOrderAheadFresh :
            AppPageName(value = "app:mypurchases:recent-items:order-ahead-fresh")

    /**
     * Parent of the on-my-way, parking and confirmation check-in pages that follow.
     */
    @Parcelize
    object MypurchasesCheckIn : AppPageName(value = "app:mypurchases:check-in")

    @Parcelize
    object MypurchasesCheckInOnMyWay : AppPageName(value = "app:mypurchases:check-in:on-my-way")

    @Parcelize
    object MypurchasesCheckInParking : AppPageName(value = "app:mypurchases:check-in:parking")

    @Parcelize
    object MypurchasesCheckInConfirmation : AppPageName(value = "app:mypurchases:check-in:confirmation")

    /**
     * Modify-order pages reuse checkout step names such as payment, sign-in and per-flow
     * item-fallout under their own prefix, so the two sets stay separate by prefix.
     */
    @Parcelize
    object ModifyorderReview : AppPageName(value = "app:modifyorder:review")

    @Parcelize
    object ModifyorderSignin : AppPageName(value = "app:modifyorder:signin")

    @Parcelize
    object ModifyorderComplete : AppPageName(value = "app:modifyorder:complete")

    @Parcelize
    object ModifyorderConfirmChanges : AppPageName(value = "app:modifyorder:confirm-changes")

    @Parcelize
    object ModifyorderPayment : AppPageName(value = "app:modifyorder:payment")

    @Parcelize
    object ModifyorderQuestionsAboutOrder : AppPageName(value = "app:modifyorder:questions-about-order")

    @Parcelize
    object ModifyorderAddItems : AppPageName(value = "app:modifyorder:add-items")

    @Parcelize
    object ModifyorderPickupItemFallout : AppPageName(value = "app:modifyorder:pickup:item-fallout")

    @Parcelize
    object ModifyorderDeliveryItemFallout : AppPageName(value = "app:modifyorder:delivery:item-fallout")

    @Parcelize
    object ModifyorderShipItemFallout : AppPageName(value = "app:modifyorder:ship:item-fallout")

    /**
     * Topic pages are flat: each one adds a single segment after "app:topic", and multi-word
     * topics are dashed.
     */
    @Parcelize
    object TopicDigitalFaq : AppPageName(value = "app:topic:digital-faq")

    @Parcelize
    object TopicGeneral : AppPageName(value = "app:topic:general")

    @Parcelize
    object TopicDigitalAccount : AppPageName(value = "app:topic:digital-account")

    @Parcelize
    object TopicClicklistPickup : AppPageName(value = "app:topic:clicklist-pickup")

    @Parcelize
    object TopicClicklistDelivery : AppPageName(value = "app:topic:clicklist-delivery")

    @Parcelize
    object TopicClicklistShip : AppPageName(value = "app:topic:clicklist-ship")

    @Parcelize
    object TopicAdvertisment : AppPageName(value = "app:topic:advertisment")

    @Parcelize
    object TopicSaleItems : AppPageName(value = "app:topic:sale-items")

    @Parcelize
    object TopicDigitalCoupons : AppPageName(value = "app:topic:digital-coupons")

    @Parcelize
    object TopicSearch : AppPageName(value = "app:topic:search")

    /**
     * Though it sits among the topic entries, this path is under search, not topic.
     */
    @Parcelize
    object SearchOrderAheadFresh : AppPageName(value = "app:search:order-ahead-fresh")

    @Parcelize
    object TopicRewards : AppPageName(value = "app:topic:rewards")

    @Parcelize
    object TopicShoppingList : AppPageName(value = "app:topic:shopping-list")

    @Parcelize
    object TopicPrescriptions : AppPageName(value = "app:topic:prescriptions")

    @Parcelize
    object TopicStores : AppPageName(value = "app:topic:stores")

    @Parcelize
    object TopicTaltelinPay : AppPageName(value = "app:topic:taltelin-pay")

    /**
     * Has its own top-level learn-more segment and shares no prefix with the topic pages around
     * it.
     */
    @Parcelize
    object LearnMoreSnapEbtPickup : AppPageName(value = "app:learn-more:snap-ebt-pickup")

    /**
     * The account creation pages are children of AccountCreate, which is declared later. Numbered
     * steps use the fused stepN form.
     */
    @Parcelize
    object AccountCreateStep1 : AppPageName(value = "app:account:create:step1")

    @Parcelize
    object AccountCreateStep2 : AppPageName(value = "app:account:create:step2")

    @Parcelize
    object AccountCreateStep3 : AppPageName(value = "app:account:create:step3")

    @Parcelize
    object AccountCreatePlusCard : AppPageName(value = "app:account:create:plus-card")

    @Parcelize
    object AccountCreateZipCode : AppPageName(value = "app:account:create:zip-code")

    @Parcelize
    object AccountCreateCreateCard : AppPageName(value = "app:account:create:create-card")

    @Parcelize
    object AccountCreateStep4 : AppPageName(value = "app:account:create:step4") {
        /**
         * This explicit override returns 0, the flag value for no special contents, so a parcel of
         * this singleton reports no file descriptors.
         */
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object AccountCreateLocation : AppPageName(value = "app:account:create:location") {
        /**
         * Location is a sibling of the numbered create steps, not a step itself.
         */
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object AccountCreate : AppPageName(value = "app:account:create") {
        /**
         * Parent of the create steps, though declared after them.
         */
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object AccountCreateSuccess : AppPageName(value = "app:account:create:success") {
        override fun describeContents(): Int = 0
    }
    /**
     * Separate sign-in paths exist under checkout, modify-order, prescriptions and the payment
     * section, so only this entry and its social-link child start with "app:signin".
     */
    @Parcelize
    object Signin : AppPageName(value = "app:signin") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object SigninSocialLink : AppPageName(value = "app:signin:social-link") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object ForgotPassword : AppPageName(value = "app:forgot-password") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object Messagecenter : AppPageName(value = "app:messagecenter") {
        override fun describeContents(): Int = 0
    }
    /**
     * Pages from here through KrogerpayFuelEducationSummaryScreen share the "app:krogerpay:" prefix.
     */
    @Parcelize
    object KrogerpayOverview : AppPageName(value = "app:krogerpay:overview") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object KrogerpayPaymentInfo : AppPageName(value = "app:krogerpay:payment-info") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object KrogerpayPin : AppPageName(value = "app:krogerpay:pin") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object KrogerpayQrCode : AppPageName(value = "app:krogerpay:qr-code") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object KrogerpaySettings : AppPageName(value = "app:krogerpay:settings") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object KrogerpaySignin : AppPageName(value = "app:krogerpay:signin") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object KrogerpayHowToPay : AppPageName(value = "app:krogerpay:how-to-pay") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object KrogerpayChooseHow : AppPageName(value = "app:krogerpay:choose-how") {
        override fun describeContents(): Int = 0
    }
    /**
     * Fuel pages add a fuel segment inside the payment prefix; the two education pages below go
     * one level deeper.
     */
    @Parcelize
    object KrogerpayFuelSelectPump : AppPageName(value = "app:krogerpay:fuel:select-pump") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object KrogerpayFuelConfirmPurchase : AppPageName(value = "app:krogerpay:fuel:confirm-purchase") {
        override fun describeContents(): Int = 0
    }
    /**
     * Five segments after "app:": the payment prefix, fuel, education, then the page itself.
     */
    @Parcelize
    object KrogerpayFuelEducationPayAtThePump : AppPageName(value = "app:krogerpay:fuel:education:pay-at-the-pump") {
        override fun describeContents(): Int = 0
    }
    @Parcelize
    object KrogerpayFuelEducationSummaryScreen : AppPageName(value = "app:krogerpay:fuel:education:summary-screen") {
        override fun describeContents(): Int = 0
    }

    /**
     * Prescription pages start here. Signin-locked and the easyfill submit and confirmation pages
     * that follow are dashed siblings, not colon children.
     */
    @Parcelize
    object MyprescriptionsSignin : AppPageName(value = "app:myprescriptions:signin")

    @Parcelize
    object MyprescriptionsSigninLocked : AppPageName(value = "app:myprescriptions:signin-locked")

    @Parcelize
    object MyprescriptionsEasyfill : AppPageName(value = "app:myprescriptions:easyfill")

    @Parcelize
    object MyprescriptionsTransferRx : AppPageName(value = "app:myprescriptions:transfer-rx")

    @Parcelize
    object MyprescriptionsNewRx : AppPageName(value = "app:myprescriptions:new-rx")

    @Parcelize
    object MyprescriptionsPharmacyLocator : AppPageName(value = "app:myprescriptions:pharmacy-locator")

    @Parcelize
    object MyprescriptionsPharmacyLocatorDetails : AppPageName(value = "app:myprescriptions:pharmacy-locator:details")

    @Parcelize
    object MyprescriptionsSecurityQuestions : AppPageName(value = "app:myprescriptions:security-questions")

    /**
     * Because submit and confirmation are joined to easyfill with a dash, a prefix of
     * "app:myprescriptions:easyfill:" matches neither of them.
     */
    @Parcelize
    object MyprescriptionsEasyfillSubmit : AppPageName(value = "app:myprescriptions:easyfill-submit")

    @Parcelize
    object MyprescriptionsEasyfillConfirmation : AppPageName(value = "app:myprescriptions:easyfill-confirmation")

    @Parcelize
    object MyprescriptionsPatientprofile : AppPageName(value = "app:myprescriptions:patientprofile")

    /**
     * patientprofile-choose is a dashed sibling of patientprofile, not its child.
     */
    @Parcelize
    object MyprescriptionsPatientprofileChoose : AppPageName(value = "app:myprescriptions:patientprofile-choose")

    @Parcelize
    object MyprescriptionsRxDetails : AppPageName(value = "app:myprescriptions:rx-details")

    @Parcelize
    object MyprescriptionsAutorefill : AppPageName(value = "app:myprescriptions:autorefill")

    /**
     * Enroll and unenrolled, by contrast, are colon children of autorefill.
     */
    @Parcelize
    object MyprescriptionsAutorefillEnroll : AppPageName(value = "app:myprescriptions:autorefill:enroll")

    @Parcelize
    object MyprescriptionsAutorefillUnenrolled : AppPageName(value = "app:myprescriptions:autorefill:unenrolled")

    @Parcelize
    object MyprescriptionsRefills : AppPageName(value = "app:myprescriptions:refills")

    @Parcelize
    object MyprescriptionsPrescriptionHistory : AppPageName(value = "app:myprescriptions:prescription-history")

    // Analytics page names; each object carries its page-name string.

    @Parcelize
    object MyprescriptionsHistoryPrescriptionDetails : AppPageName(value = "app:myprescriptions:history-prescription-details")
    /**
     * The history detail pages are dashed siblings at the prescriptions level, not children of
     * prescription-history.
     */
    @Parcelize
    object MyprescriptionsHistoryTransactionDetails : AppPageName(value = "app:myprescriptions:history-transaction-details")
    @Parcelize
    object MyprescriptionsPharmacyNotifications : AppPageName(value = "app:myprescriptions:pharmacy-notifications")
    @Parcelize
    object MyprescriptionsPharmacySettings : AppPageName(value = "app:myprescriptions:pharmacy-settings")
    @Parcelize
    object GuestStatusTracker : AppPageName(value = "app:guest-status-tracker")
    @Parcelize
    object SbgTutorial : AppPageName(value = "app:sbg:tutorial")
    @Parcelize
    object SbgInfo : AppPageName(value = "app:sbg:info")
    /**
     * Top-level pin page, separate from the pin page inside the payment section.
     */
    @Parcelize
    object Pin : AppPageName(value = "app:pin")
    /**
     * Checkout options has no flow segment, like the address and price-change pages.
     */
    @Parcelize
    object CheckoutOptions : AppPageName(value = "app:checkout:options")
    /**
     * This entry and the sbg complete page and the page after this one put sbg in the flow slot of
     * the checkout pattern.
     */
    @Parcelize
    object CheckoutSbgItemFallout : AppPageName(value = "app:checkout:sbg:item-fallout")
    @Parcelize
    object CheckoutSbgReview : AppPageName(value = "app:checkout:sbg:review")
    @Parcelize
    object CheckoutItemSummary : AppPageName(value = "app:checkout:item-summary")
    @Parcelize
    object CheckoutWeighItems : AppPageName(value = "app:checkout:weigh-items")
    @Parcelize
    object ScalePairing : AppPageName(value = "app:scale-pairing")
    @Parcelize
    object CheckoutTransferSuccess : AppPageName(value = "app:checkout:transfer-success")
    @Parcelize
    object CheckoutSbgComplete : AppPageName(value = "app:checkout:sbg:complete")
    /**
     * Goes one level deeper than the other per-flow checkout pages: in-store fills the flow slot,
     * then comes the step, then one more segment.
     */
    @Parcelize
    object CheckoutInStoreReviewOrderAheadFresh : AppPageName(value = "app:checkout:in-store:review:order-ahead-fresh")
    @Parcelize
    object PaymentRewardsCards : AppPageName(value = "app:payment-rewards-cards")
    /**
     * Top-level rewards page with no shared prefix with MoreRewards under more. The rewards pages
     * after it are its children.
     */
    @Parcelize
    object Rewards : AppPageName(value = "app:rewards")

    // Parcelable singleton page names for the rewards, best-customer, delivery-feedback,
    // reservation and savings screens. Each one passes its path string up to the base class.

    @Parcelize
    object RewardsWelcome : AppPageName(value = "app:rewards:welcome")

    @Parcelize
    object RewardsTransactions : AppPageName(value = "app:rewards:transactions")

    @Parcelize
    object RewardsActivity : AppPageName(value = "app:rewards:activity")

    @Parcelize
    object RewardsDetail : AppPageName(value = "app:rewards:detail")

    @Parcelize
    object RewardsAbout : AppPageName(value = "app:rewards:about")

    @Parcelize
    object RewardsCommunityRewards : AppPageName(value = "app:rewards:community-rewards")

    /**
     * Best-customer pages form their own prefix with three children and no bare parent entry.
     */
    @Parcelize
    object BestCustomerScan : AppPageName(value = "app:best-customer:scan")

    @Parcelize
    object BestCustomerHowItWorks : AppPageName(value = "app:best-customer:how-it-works")

    @Parcelize
    object BestCustomerHistory : AppPageName(value = "app:best-customer:history")

    /**
     * Parent of the three feedback pages that follow.
     */
    @Parcelize
    object DeliveryFeedback : AppPageName(value = "app:delivery-feedback")

    @Parcelize
    object DeliveryFeedbackProblemsWithItems : AppPageName(value = "app:delivery-feedback:problems-with-items")

    @Parcelize
    object DeliveryFeedbackLeaveComments : AppPageName(value = "app:delivery-feedback:leave-comments")

    @Parcelize
    object DeliveryFeedbackReportPoorService : AppPageName(value = "app:delivery-feedback:report-poor-service")

    @Parcelize
    object ReservationDetails : AppPageName(value = "app:reservation-details")

    /**
     * Parent of the savings pages that follow.
     */
    @Parcelize
    object Savings : AppPageName(value = "app:savings")

    @Parcelize
    object SavingsOverview : AppPageName(value = "app:savings:overview")

    @Parcelize
    object SavingsRegistration : AppPageName(value = "app:savings:registration")

    @Parcelize
    object SavingsCoupons : AppPageName(value = "app:savings:coupons")

    @Parcelize
    object SavingsWeeklyads : AppPageName(value = "app:savings:weeklyads")

    /**
     * Savings cashback and the earlier cashback list pages both name cashback yet share no prefix,
     * so a filter on either prefix misses the other.
     */
    @Parcelize
    object SavingsCashback : AppPageName(value = "app:savings:cashback")
}
