/*
 * Builds the app's navigation entries as a Dagger module. Each provider turns a string key, a
 * launch strategy and, optionally, a visibility policy, deep-link host and badge strategy into a
 * NavItem. Every method is @Provides @IntoSet, so Dagger collects all results into one multibound
 * Set<NavItem> that consumers inject, and adding an entry needs only a new provider. Entries that
 * open web content are wrapped in ExternalLink with a string resource, or in ExternalBootstrapLink
 * with a BootstrapFeature. Each visibility decision comes from the injected policies, and
 * CompositeVisibilityPolicy combines them when an entry needs more than one condition.
 */
package com.taltelin.mobile.navigation

import com.taltelin.mobile.BrandSelectionActivity
import com.taltelin.mobile.FeatureSet.FeatureToggle
import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.customerfeedback.view.AppFeedbackActivity
import com.taltelin.mobile.customerfeedback.view.CustomerServiceActivity
import com.taltelin.mobile.giftcard.buyandmanage.BuyAndManageGiftCardsActivity
import com.taltelin.mobile.krogerpay.TaltelinPayActivity
import com.taltelin.mobile.moreinfo.AboutFragmentActivity
import com.taltelin.mobile.moreinfo.FaqFragmentActivity
import com.taltelin.mobile.myaccount.ui.MyAccountActivity
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.optup.ui.NutritionInsightActivity
import com.taltelin.mobile.orderAhead.OrderAheadActivity
import com.taltelin.mobile.pharmacy.home.PharmacyLaunchStrategy
import com.taltelin.mobile.savings.landing.view.SavingsCenterActivity
import com.taltelin.mobile.settings.SettingsFragmentActivity
import com.taltelin.mobile.shoppinglist.di.ShoppingListModule
import com.taltelin.mobile.store.StoreManagerModule
import com.taltelin.mobile.storefinder.view.StoreFinderActivity
import com.taltelin.mobile.ui.navigation.CompositeVisibilityPolicy
import com.taltelin.mobile.ui.navigation.CustomTabLaunchStrategy
import com.taltelin.mobile.ui.navigation.ExternalLink
import com.taltelin.mobile.ui.navigation.NavItem
import com.taltelin.mobile.ui.navigation.NavigationItem
import com.taltelin.mobile.ui.navigation.NewTaskLaunchStrategyFactory
import com.taltelin.mobile.ui.navigation.Operation
import com.taltelin.mobile.wallet.ui.PaymentCardLinksActivity
import com.taltelin.mobile.yellowtag.ui.controller.YellowTagItemsActivity

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * Installing this module also installs the bindings of StoreManagerModule and ShoppingListModule.
 */
@Module(
    includes = [
        StoreManagerModule::class,
        ShoppingListModule::class
    ]
)
/**
 * Holds no state; each provider builds its item only from its injected parameters.
 */
class NavigationItemsModule {

    /**
     * Takes a ready-made HomeLaunchStrategy instead of a NewTaskLaunchStrategyFactory lookup, and
     * passes no visibility policy, so NavigationItem's default for that parameter applies.
     */
    @Provides
    @IntoSet
    fun provideHome(
        launchStrategy: HomeLaunchStrategy
    ): NavItem = NavigationItem(
        "HOME",
        launchStrategy,
        deepLinkHost = "home"
    )

    @Provides
    @IntoSet
    fun provideWeeklyAds(
        launchStrategy: WeeklyAdsLaunchStrategy
    ): NavItem = NavigationItem(
        "WEEKLY_AD",
        launchStrategy,
        deepLinkHost = "weeklyad"
    )

    /**
     * Coupons and Savings Center read the same SAVINGS_CENTER feature, but Coupons uses the
     * inverse factory, so when that flag changes the two entries change visibility in opposite
     * directions.
     */
    @Provides
    @IntoSet
    fun provideCoupons(
        inverseVisibilityFactory: InverseBootstrapVisibilityPolicyFactory,
        launcherFactory: NewTaskLaunchStrategyFactory
    ): NavItem = NavigationItem(
        "COUPONS",
        launcherFactory[CouponActivity::class],
        inverseVisibilityFactory[BootstrapFeature.SAVINGS_CENTER],
        "coupons"
    )

    /**
     * This is the non-inverted counterpart of the Coupons policy above, both keyed by
     * BootstrapFeature.SAVINGS_CENTER.
     */
    @Provides
    @IntoSet
    fun provideSavingsCenter(
        visibilityFactory: BootstrapVisibilityPolicyFactory,
        launcherFactory: NewTaskLaunchStrategyFactory
    ): NavItem = NavigationItem(
        "SAVINGS_CENTER",
        launcherFactory[SavingsCenterActivity::class],
        visibilityFactory[BootstrapFeature.SAVINGS_CENTER],
        "savingscenter"
    )

    /**
     * The injected OrderAheadVisibilityPolicy is passed straight through as the policy, and the
     * key and deep-link host are the same mixed-case string.
     */
    @Provides
    @IntoSet
    fun provideOrderHead(
        visibilityFactory: OrderAheadVisibilityPolicy,
        launcherFactory: NewTaskLaunchStrategyFactory
    ): NavItem = NavigationItem(
        "TaltelinFresh",
        launcherFactory[OrderAheadActivity::class],
        visibilityFactory,
        "TaltelinFresh"
    )

    /**
     * Uses a dedicated launch strategy and only a deep-link host, with no visibility policy.
     */
    @Provides
    @IntoSet
    fun provideShopDepartments(
        launchStrategy: ShopDepartmentsLaunchStrategy
    ): NavItem = NavigationItem(
        "SHOP",
        launchStrategy,
        deepLinkHost = "shopDepartments"
    )

    /**
     * Arguments are positional: launch strategy, then the policy from
     * InverseModalityVisibilityPolicyFactory.get(), then host "cart", then the badge strategy. The
     * Lists entry below uses the non-inverse modality factory, so a modality change moves Cart and
     * Lists in opposite directions.
     */
    @Provides
    @IntoSet
    fun provideCart(
        launcherFactory: CartLaunchStrategy,
        visibilityFactory: InverseModalityVisibilityPolicyFactory,
        badgeStrategy: CartBadgeStrategy
    ): NavItem = NavigationItem(
        "CART",
        launcherFactory,
        visibilityFactory.get(),
        "cart",
        badgeStrategy
    )

    /**
     * The named badgeStrategy argument skips the deep-link host, so this entry has a badge but no
     * host.
     */
    @Provides
    @IntoSet
    fun provideLists(
        visibilityFactory: ModalityVisibilityPolicyFactory,
        launchStrategy: ShoppingListLaunchStrategy,
        badgeStrategy: ShoppingListBadgeStrategy
    ): NavItem = NavigationItem(
        "SHOPPING_LIST",
        launchStrategy,
        visibilityFactory.get(),
        badgeStrategy = badgeStrategy
    )

    /**
     * ExternalLink pairs the inner item with R.string.url_recipes; the inner item still carries
     * the deep-link host "Recipes".
     */
    @Provides
    @IntoSet
    fun provideRecipes(
        launchStrategy: BannerizedCustomTabLaunchStrategy
    ): NavItem = ExternalLink(
        NavigationItem(
            "RECIPES",
            launchStrategy,
            deepLinkHost = "Recipes"
        ),
        R.string.url_recipes
    )

    /**
     * Visible according to AuthenticatedVisibilityPolicy, the same policy the loyalty card entry
     * uses.
     */
    @Provides
    @IntoSet
    fun provideRewards(
        authenticatedVisibilityPolicy: AuthenticatedVisibilityPolicy,
        launchStrategy: RewardsLaunchStrategy
    ): NavItem = NavigationItem(
        "REWARDS",
        launchStrategy,
        authenticatedVisibilityPolicy,
        "rewards"
    )

    /**
     * Operation.AND means the BEST_CUSTOMER_CONNECT feature and the in-market policy must both
     * allow the entry.
     */
    @Provides
    @IntoSet
    fun provideBestCustomerConnect(
        visibilityFactory: BootstrapVisibilityPolicyFactory,
        launchStrategy: BestCustomerConnectStrategy,
        inOcadoMarketVisibilityPolicy: InOcadoMarketVisibilityPolicy
    ): NavItem = NavigationItem(
        "BEST_CUSTOMER_CONNECT",
        launchStrategy,
        CompositeVisibilityPolicy(
            listOf(
                visibilityFactory[BootstrapFeature.BEST_CUSTOMER_CONNECT],
                inOcadoMarketVisibilityPolicy
            ),
            Operation.AND
        ),
        "bestCustomerConnect"
    )

    /**
     * Shares the authentication gate with Rewards but launches through LoyaltyCardLaunchStrategy
     * under host "loyaltycard".
     */
    @Provides
    @IntoSet
    fun provideBannerCard(
        authenticatedVisibilityPolicy: AuthenticatedVisibilityPolicy,
        launchStrategy: LoyaltyCardLaunchStrategy
    ): NavItem = NavigationItem(
        "BANNER_CARD",
        launchStrategy,
        authenticatedVisibilityPolicy,
        "loyaltycard"
    )

    /**
     * The launcher is looked up by Activity class from NewTaskLaunchStrategyFactory, the pattern
     * most in-app entries here follow.
     */
    @Provides
    @IntoSet
    fun provideMyPurchases(
        launcherFactory: NewTaskLaunchStrategyFactory
    ): NavItem = NavigationItem(
        "MY_PURCHASES",
        launcherFactory[MyPurchasesActivity::class],
        deepLinkHost = "MyPurchases"
    )

    /**
     * Follows the same class-keyed launcher pattern, with the deep-link host "myaccount".
     */
    @Provides
    @IntoSet
    fun provideMyAccount(
        launcherFactory: NewTaskLaunchStrategyFactory
    ): NavItem = NavigationItem(
        "MY_ACCOUNT",
        launcherFactory[MyAccountActivity::class],
        deepLinkHost = "myaccount"
    )

    /**
     * Same AND pattern as Best Customer Connect, here combining PHARMACY_FEATURE_ID with the
     * in-market policy.
     */
    @Provides
    @IntoSet
    fun providePrescriptions(
        factory: BootstrapVisibilityPolicyFactory,
        launchStrategy: PharmacyLaunchStrategy,
        inOcadoMarketVisibilityPolicy: InOcadoMarketVisibilityPolicy
    ): NavItem = NavigationItem(
        "PHARMACY",
        launchStrategy,
        CompositeVisibilityPolicy(
            listOf(
                factory[BootstrapFeature.PHARMACY_FEATURE_ID],
                inOcadoMarketVisibilityPolicy
            ),
            Operation.AND
        ),
        "pharmacy"
    )

    /**
     * Uses the plain CustomTabLaunchStrategy rather than the bannerized one, and gives no
     * deep-link host.
     */
    @Provides
    @IntoSet
    fun provideLittleClinic(
        factory: BootstrapVisibilityPolicyFactory,
        launchStrategy: CustomTabLaunchStrategy
    ): NavItem = ExternalLink(
        NavigationItem(
            "LITTLE_CLINIC",
            launchStrategy,
            factory[BootstrapFeature.LITTLE_CLINIC_FEATURE_ID]
        ),
        R.string.url_little_clinic
    )

    /**
     * No Operation argument is given, so CompositeVisibilityPolicy's default operation combines
     * the pharmacy feature with the vaccine-appointments feature, unlike the explicit AND used
     * elsewhere.
     */
    @Provides
    @IntoSet
    fun provideVaccineAppointments(
        factory: BootstrapVisibilityPolicyFactory,
        launchStrategy: BannerizedCustomTabLaunchStrategy
    ): NavItem = ExternalLink(
        NavigationItem(
            "52",
            launchStrategy,
            CompositeVisibilityPolicy(
                listOf(
                    factory[BootstrapFeature.PHARMACY_FEATURE_ID],
                    factory[BootstrapFeature.PHARMACY_VACCINE_APPOINTMENTS]
                )
            )
        ),
        R.string.url_vaccine_appointments
    )

    /**
     * Same two-feature composite as the entry above, with the default operation, here pairing
     * pharmacy with the COVID vaccine scheduler feature.
     */
    @Provides
    @IntoSet
    fun provideCovidVaccineScheduler(
        factory: BootstrapVisibilityPolicyFactory,
        launchStrategy: BannerizedCustomTabLaunchStrategy
    ): NavItem = ExternalLink(
        NavigationItem(
            "COVID_SCHEDULER",
            launchStrategy,
            CompositeVisibilityPolicy(
                listOf(
                    factory[BootstrapFeature.PHARMACY_FEATURE_ID],
                    factory[BootstrapFeature.PHARMACY_COVID_VACCINE_SCHEDULER]
                )
            )
        ),
        R.string.url_covid_vaccine_scheduler
    )

    /**
     * Gated by the single GOOGLE_VOICE_LINK feature; the URL comes from the side-menu voice
     * assistant string resource.
     */
    @Provides
    @IntoSet
    fun provideGoogleAssistanceLink(
        factory: BootstrapVisibilityPolicyFactory,
        launchStrategy: BannerizedCustomTabLaunchStrategy
    ): NavItem = ExternalLink(
        NavigationItem(
            "GOOGLE_ASSISTANT",
            launchStrategy,
            factory[BootstrapFeature.GOOGLE_VOICE_LINK]
        ),
        R.string.side_menu_voice_assistant_url
    )

    /**
     * One bootstrap feature gates a bannerized custom-tab link to R.string.url_banner_direct.
     */
    @Provides
    @IntoSet
    fun provideBannerDirectLink(
        launchStrategy: BannerizedCustomTabLaunchStrategy,
        visibilityFactory: BootstrapVisibilityPolicyFactory
    ): NavItem = ExternalLink(
        NavigationItem(
            "DIRECT",
            launchStrategy,
            visibilityFactory[BootstrapFeature.DIRECT]
        ),
        R.string.url_banner_direct
    )

    /**
     * Same shape as the direct link, keyed by the FLORAL feature and R.string.url_floral.
     */
    @Provides
    @IntoSet
    fun provideFloralLink(
        launchStrategy: BannerizedCustomTabLaunchStrategy,
        visibilityFactory: BootstrapVisibilityPolicyFactory
    ): NavItem = ExternalLink(
        NavigationItem(
            "FLORAL",
            launchStrategy,
            visibilityFactory[BootstrapFeature.FLORAL]
        ),
        R.string.url_floral
    )

    /**
     * Launches through its own DeliBakeryLinkLaunchStrategy instead of a custom-tab strategy,
     * gated by DELI_BAKERY_FEATURE_ID.
     */
    @Provides
    @IntoSet
    fun provideDeliBakery(
        factory: BootstrapVisibilityPolicyFactory,
        launchStrategy: DeliBakeryLinkLaunchStrategy
    ): NavItem = ExternalLink(
        NavigationItem(
            "DELI_BAKERY",
            launchStrategy,
            factory[BootstrapFeature.DELI_BAKERY_FEATURE_ID]
        ),
        0
    )

    /**
     * Has no visibility policy and no deep-link host; only the custom-tab strategy and the URL
     * resource are given.
     */
    @Provides
    @IntoSet
    fun provideFredMeyer(
        launchStrategy: CustomTabLaunchStrategy
    ): NavItem = ExternalLink(
        NavigationItem(
            "FRED_MEYER",
            launchStrategy
        ),
        R.string.url_fred_meyer_jewelers
    )

    @Provides
    @IntoSet
    fun provideWirelessAirtime(
        factory: BootstrapVisibilityPolicyFactory,
        launchStrategy: BootstrapCustomTabLaunchStrategy
    ): NavItem {
        // The feature is held in a local so that the same value both gates visibility and is
        // handed to ExternalBootstrapLink, keeping the two in step.
        val feature = BootstrapFeature.WIRELESS_AIRTIME_FEATURE_ID
        return ExternalBootstrapLink(
            NavigationItem(
                "WIRELESS_AIRTIME",
                launchStrategy,
                factory[feature]
            ),
            feature
        )
    }

    /**
     * Only a key and a launcher are given, so this entry has no visibility policy or deep-link
     * host.
     */
    @Provides
    @IntoSet
    fun provideGiftCard(
        launcherFactory: NewTaskLaunchStrategyFactory
    ): NavItem = NavigationItem(
        "BUY_MANAGE_GIFT_CARDS",
        launcherFactory[BuyAndManageGiftCardsActivity::class]
    )

    @Provides
    @IntoSet
    fun provideTaltelinPay(
        factory: BootstrapVisibilityPolicyFactory,
        launcherFactory: NewTaskLaunchStrategyFactory,
        inOcadoMarketVisibilityPolicy: InOcadoMarketVisibilityPolicy
    ): NavItem {
        // Both the TALTELIN_PAY feature and the in-market policy must allow the entry, through
        // Operation.AND.
        return NavigationItem(
            "TALTELIN_PAY",
            launcherFactory[TaltelinPayActivity::class],
            CompositeVisibilityPolicy(
                listOf(
                    factory[BootstrapFeature.TALTELIN_PAY],
                    inOcadoMarketVisibilityPolicy
                ),
                Operation.AND
            ),
            "krogerpay"
        )
    }

    @Provides
    @IntoSet
    fun provideMoneyServices(
        factory: BootstrapVisibilityPolicyFactory,
        launchStrategy: BootstrapCustomTabLaunchStrategy
    ): NavItem {
        // Same local-feature pattern as Wireless Airtime, so MONEY_SERVICES_V2 drives both
        // visibility and the ExternalBootstrapLink.
        val feature = BootstrapFeature.MONEY_SERVICES_V2
        return ExternalBootstrapLink(
            NavigationItem(
                "MONEY_SERVICES",
                launchStrategy,
                factory[feature]
            ),
            feature
        )
    }

    @Provides
    @IntoSet
    fun providePaymentRewardsCards(
        factory: BootstrapVisibilityPolicyFactory,
        launcherFactory: NewTaskLaunchStrategyFactory
    ): NavItem {
        // getOr builds one policy from both the debit and the credit card-link features, instead
        // of the single-feature lookup used elsewhere.
        return NavigationItem(
            "PAYMENT_REWARDS_CARDS",
            launcherFactory[PaymentCardLinksActivity::class],
            factory.getOr(
                BootstrapFeature.BANNER_DEBIT_CARD_LINK_V2,
                BootstrapFeature.BANNER_CREDIT_CARD_LINK_V2
            )
        )
    }

    @Provides
    @IntoSet
    fun provideStoreLocator(
        launcherFactory: NewTaskLaunchStrategyFactory
    ): NavItem {
        // A class-keyed launcher for StoreFinderActivity with deep-link host "storelocator" and no
        // visibility policy.
        return NavigationItem(
            "STORES",
            launcherFactory[StoreFinderActivity::class],
            deepLinkHost = "storelocator"
        )
    }

    @Provides
    @IntoSet
    fun provideFamilyOfStores(
        launcherFactory: NewTaskLaunchStrategyFactory
    ): NavItem {
        // Opens BrandSelectionActivity under deep-link host "brand", with no visibility policy.
        return NavigationItem(
            "MY_BRAND",
            launcherFactory[BrandSelectionActivity::class],
            deepLinkHost = "brand"
        )
    }

    @Provides
    @IntoSet
    fun provideReceiptSurvey(
        launchStrategy: CustomTabLaunchStrategy,
        visibilityFactory: BootstrapVisibilityPolicyFactory,
        inOcadoMarketVisibilityPolicy: InOcadoMarketVisibilityPolicy
    ): NavItem {
        // Combines a plain custom-tab launch with an AND of the receipt-survey feature and the
        // in-market policy.
        return ExternalLink(
            NavigationItem(
                "RECEIPT_SURVEY",
                launchStrategy,
                CompositeVisibilityPolicy(
                    listOf(
                        visibilityFactory[BootstrapFeature.RECEIPT_SURVEY_FEATURE_ID],
                        inOcadoMarketVisibilityPolicy
                    ),
                    Operation.AND
                )
            ),
            R.string.url_receipt_survey
        )
    }

    /**
     * Class-keyed launcher for the FAQ screen, reachable by deep-link host "faqs".
     */
    @Provides
    @IntoSet
    fun provideFAQs(
        launcherFactory: NewTaskLaunchStrategyFactory
    ): NavItem = NavigationItem(
        "FAQS",
        launcherFactory[FaqFragmentActivity::class],
        deepLinkHost = "faqs"
    )

    @Provides
    @IntoSet
    fun provideOptUp(
        factory: BootstrapVisibilityPolicyFactory,
        launcherFactory: ExternalAppLaunchStrategyFactory
    ): NavItem {
        // ExternalAppLaunchStrategyFactory is indexed by a package-style string rather than an
        // Activity class, and the inner item keeps host "optup" while gated by OPT_UP_MENU_LINK.
        return ExternalLink(
            NavigationItem(
                "OPTUP",
                launcherFactory["com.taltelin.mobile.healthyshopper"],
                factory[BootstrapFeature.OPT_UP_MENU_LINK],
                "optup"
            ),
            0
        )
    }

    /**
     * Uses its own ScanBagGoLaunchStrategy with host "scanbaggo" and no visibility policy.
     */
    @Provides
    @IntoSet
    fun provideScanBagGo(
        launchStrategy: ScanBagGoLaunchStrategy
    ): NavItem = NavigationItem(
        "SCAN_BAG_GO",
        launchStrategy,
        deepLinkHost = "scanbaggo"
    )

    /**
     * Class-keyed launcher for settings, reachable by deep-link host "settings".
     */
    @Provides
    @IntoSet
    fun provideSettings(
        launcherFactory: NewTaskLaunchStrategyFactory
    ): NavItem = NavigationItem(
        "SETTINGS",
        launcherFactory[SettingsFragmentActivity::class],
        deepLinkHost = "settings"
    )

    /**
     * Gated by the APP_FEEDBACK feature but given no deep-link host.
     */
    @Provides
    @IntoSet
    fun provideAppFeedBack(
        factory: BootstrapVisibilityPolicyFactory,
        launcherFactory: NewTaskLaunchStrategyFactory
    ): NavItem = NavigationItem(
        "APP_FEEDBACK",
        launcherFactory[AppFeedbackActivity::class],
        factory[BootstrapFeature.APP_FEEDBACK]
    )

    /**
     * Class-keyed launcher for the About screen, reachable by deep-link host "about".
     */
    @Provides
    @IntoSet
    fun provideAbout(
        launcherFactory: NewTaskLaunchStrategyFactory
    ): NavItem = NavigationItem(
        "ABOUT",
        launcherFactory[AboutFragmentActivity::class],
        deepLinkHost = "about"
    )

    /**
     * Shown according to the CCPA bootstrap feature and opens the prominent-disclosure URL
     * resource in a bannerized custom tab.
     */
    @Provides
    @IntoSet
    fun provideDoNotSellMyInfo(
        launchStrategy: BannerizedCustomTabLaunchStrategy,
        visibilityFactory: BootstrapVisibilityPolicyFactory
    ): NavItem = ExternalLink(
        NavigationItem(
            "DO_NOT_SELL_MY_INFO",
            launchStrategy,
            visibilityFactory[BootstrapFeature.CCPA]
        ),
        R.string.prominent_disclosure_what_info_do_we_collect_url
    )

    /**
     * Has no policy or host, so only the launcher decides what happens when the entry is chosen.
     */
    @Provides
    @IntoSet
    fun provideContactUs(
        launcherFactory: NewTaskLaunchStrategyFactory
    ): NavItem = NavigationItem(
        "CUSTOMER_SERVICE",
        launcherFactory[CustomerServiceActivity::class]
    )

    /**
     * Has no policy or host; launches YellowTagItemsActivity as a new task.
     */
    @Provides
    @IntoSet
    fun provideSaleItems(
        launcherFactory: NewTaskLaunchStrategyFactory
    ): NavItem = NavigationItem(
        "YELLOW_TAG",
        launcherFactory[YellowTagItemsActivity::class]
    )

    /**
     * Uses named arguments. The composite takes its default operation and combines a FeatureSet
     * toggle, not a bootstrap feature, with the authentication policy.
     */
    @Provides
    @IntoSet
    fun provideNutritionInsights(
        launcherFactory: NewTaskLaunchStrategyFactory,
        authenticatedVisibilityPolicy: AuthenticatedVisibilityPolicy,
        featureVisibilityFactory: FeatureToggleVisibilityPolicyFactory
    ): NavItem = NavigationItem(
        key = "Nutrition Insights",
        launchStrategy = launcherFactory[NutritionInsightActivity::class],
        visibilityPolicy = CompositeVisibilityPolicy(
            listOf(
                featureVisibilityFactory[FeatureToggle.FEATURE_TOGGLE_OPTUP_DASHBOARD],
                authenticatedVisibilityPolicy
            )
        )
    )

    /**
     * Rank values kept on the companion so other code can read them without a module instance.
     */
    companion object {
        const val LIST_CART_BOTTOM_NAV_RANK = 4
        const val LIST_CART_SIDE_NAV_RANK = 0
    }
}
