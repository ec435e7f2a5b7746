/*
 * Declares the application-wide Dagger graph: every module in the list is merged into one
 * singleton-scoped component, and the methods below hand selected objects to code that cannot get
 * them by constructor injection. The graph can only be built through Builder, which takes
 * TaltelinContext, TaltelinVersion and HttpLoggingInterceptor as ready-made instances. Everything
 * else comes from module providers, so Context is derived from TaltelinContext.applicationContext
 * and ContentResolver from that Context. Bindings marked @Singleton, such as the
 * PostExecutionThread and Executor in AppModule, are created once for each built component, so
 * callers that share a component share those objects. The inject methods fill the fields of a
 * MyApplication or DevMode that already exists, and must run before those fields are read.
 */
package com.taltelin.mobile.dagger

import android.content.ContentResolver
import android.content.Context

import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.addressbook.config.AddressBookFeatureModule
import com.taltelin.mobile.alerts.di.ImportantAlertDetailsModule
import com.taltelin.mobile.analytics.AnalyticsModule
import com.taltelin.mobile.authentication.config.AuthenticationFeatureModule
import com.taltelin.mobile.bestCustomerConnect.di.BestCustomerConnectFeatureModule
import com.taltelin.mobile.bootstrap.BootstrapFeatureModule
import com.taltelin.mobile.bootstrap.BootstrapModule
import com.taltelin.mobile.cart.injection.CartCheckoutModule
import com.taltelin.mobile.checkin.di.CheckInAndroidModule
import com.taltelin.mobile.checkout.CheckoutServiceModule
import com.taltelin.mobile.checkout.di.CheckoutFeatureModule
import com.taltelin.mobile.chooseDestiny.di.LoyaltyRegistrationFeatureModule
import com.taltelin.mobile.communications.config.CommunicationsProviderModule
import com.taltelin.mobile.communityrewards.config.CommunityRewardsFeatureModule
import com.taltelin.mobile.components.StoreLocatorLayoutComponent
import com.taltelin.mobile.components.product_card_coupon.ProductCardCouponModule
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.context.TaltelinVersion
import com.taltelin.mobile.coupon.cashback.savings.di.CashBackCashOutFeatureModule
import com.taltelin.mobile.coupon.di.CouponFeatureModule
import com.taltelin.mobile.coupon.onboarding.di.FeatureOnboardingModule
import com.taltelin.mobile.customer.profile.di.CustomerProfileProviderModule
import com.taltelin.mobile.customerfeedback.di.CustomerServiceFeatureModule
import com.taltelin.mobile.deeplink.DeepLinkingFeatureModule
import com.taltelin.mobile.dev.DevMode
import com.taltelin.mobile.dev.tools.DevModeModule
import com.taltelin.mobile.digitalcoupons.refinement.view.CouponFilterModule
import com.taltelin.mobile.esbg.dagger.EnhancedScanBagGoFeatureModule
import com.taltelin.mobile.favorites.di.FavoritesFeatureModule
import com.taltelin.mobile.giftcard.GiftCardFeatureModule
import com.taltelin.mobile.home.dagger.HomeChangeActionModule
import com.taltelin.mobile.home.dagger.HomeFragmentModule
import com.taltelin.mobile.home.pushenrollment.di.PushEnrollmentFeatureModule
import com.taltelin.mobile.home.search.dagger.SearchFeatureModule
import com.taltelin.mobile.home.search.dagger.SearchFilterModule
import com.taltelin.mobile.http.NetworkModule
import com.taltelin.mobile.inauthfraud.InAuthFraudModule
import com.taltelin.mobile.instore.dagger.InStoreFeatureModule
import com.taltelin.mobile.instore.map.dagger.InStoreMapFeatureModule
import com.taltelin.mobile.instorereservation.di.InStoreReservationFeatureModule
import com.taltelin.mobile.krogerabacus.AbacusModule
import com.taltelin.mobile.krogerpay.di.TaltelinPayActivityModule
import com.taltelin.mobile.loading.DisclosureFeatureModule
import com.taltelin.mobile.loading.LoadingFeatureModule
import com.taltelin.mobile.log.di.CrashlyticsLoggerDelegateModule
import com.taltelin.mobile.loyalty.config.BannerLoyaltyCardFeatureModule
import com.taltelin.mobile.loyaltyrewards.di.RewardsCenterFeatureModule
import com.taltelin.mobile.modality.di.ModalityInterceptorModule
import com.taltelin.mobile.modality.di.ModalityOptionsModule
import com.taltelin.mobile.modifyorder.di.ModifyAndroidModule
import com.taltelin.mobile.moreinfo.di.FaqFeatureModule
import com.taltelin.mobile.myaccount.di.MyAccountFeatureModule
import com.taltelin.mobile.mypurchases.addallresult.di.AddAllResultFeatureModule
import com.taltelin.mobile.mypurchases.common.di.MyPurchasesFeatureModule
import com.taltelin.mobile.navigation.NavigationFeatureModule
import com.taltelin.mobile.newcart.injection.CartFeatureModule
import com.taltelin.mobile.newcart.injection.CartSyncModule
import com.taltelin.mobile.onboarding.dagger.OnboardingFeatureModule
import com.taltelin.mobile.onboarding.di.PushOnboardingFeatureModule
import com.taltelin.mobile.optup.di.OptUPFeatureModule
import com.taltelin.mobile.orderAhead.di.OrderAheadFeatureModule
import com.taltelin.mobile.orderAhead.di.OrderAheadRepositoryModule
import com.taltelin.mobile.otpverification.di.OtpVerificationModule
import com.taltelin.mobile.pharmacy.dagger.PharmacyFeatureModule
import com.taltelin.mobile.polygon.PolygonModalityActionModule
import com.taltelin.mobile.productcatalog.dagger.EnrichedProductApiModule
import com.taltelin.mobile.productcatalog.dagger.EnrichedProductCouponModule
import com.taltelin.mobile.productcatalog.productdetails.config.BVSDKModule
import com.taltelin.mobile.productcatalog.productdetails.config.ProductDetailsFeatureModule
import com.taltelin.mobile.profilecompletion.di.ProfileCompletionFeatureModule
import com.taltelin.mobile.promotion.service.`is`.PromotionsModule
import com.taltelin.mobile.recentitems.di.RecentItemsFeatureModule
import com.taltelin.mobile.registration.config.RegistrationFeatureModule
import com.taltelin.mobile.returns.di.ReturnsFeatureModule
import com.taltelin.mobile.rewards.config.LoyaltyRewardsModule
import com.taltelin.mobile.rewards.config.RewardsLandingPageModule
import com.taltelin.mobile.rewards.config.RewardsModule
import com.taltelin.mobile.rewardscenter.di.RewardsCenterModule
import com.taltelin.mobile.savings.education.di.SavingsEducationActivityModule
import com.taltelin.mobile.savings.landing.di.SavingsCenterFeatureModule
import com.taltelin.mobile.savings.landing.di.SavingsCenterModule
import com.taltelin.mobile.service.AisleLocationFeedbackModule
import com.taltelin.mobile.service.CustomerActionModule
import com.taltelin.mobile.service.PostExecutionThread
import com.taltelin.mobile.settings.SettingsFeatureModule
import com.taltelin.mobile.shoppinglist.di.ShoppingListFeatureModule
import com.taltelin.mobile.shoppinglist.di.ShoppingListTabsFeatureModule
import com.taltelin.mobile.singlesignon.di.SSOModule
import com.taltelin.mobile.storefinder.di.StoreFinderActivityModule
import com.taltelin.mobile.storelocator.StoreLocatorClickActionModule
import com.taltelin.mobile.storelocator.config.StoreLocatorFeatureModule
import com.taltelin.mobile.substitutions.di.modules.SubstitutionsActivityModule
import com.taltelin.mobile.thirdpartyintegration.walgreens.WalgreensFeatureModule
import com.taltelin.mobile.tiprate.di.TipRateAndroidModule
import com.taltelin.mobile.ui.dagger.UiKitModule
import com.taltelin.mobile.ui.dagger.ViewModelProviderFactoryModule
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.config.ForgotPasswordFeatureModule
import com.taltelin.mobile.vendorinbox.di.VendorInboxAndroidModule
import com.taltelin.mobile.verify.phone.config.VerifyPhoneFeatureModule
import com.taltelin.mobile.wallet.config.PaymentCardLinksFeatureModule
import com.taltelin.mobile.wallet.config.UserFeatureModule
import com.taltelin.mobile.wallet.config.WalletLoginFeatureModule
import com.taltelin.mobile.wallet.di.WalletFeatureModule
import com.taltelin.mobile.weeklyads.config.WeeklyAdFeatureModule
import com.taltelin.mobile.weeklyads.di.WeeklyAdsModule
import com.taltelin.mobile.welcome.di.WelcomeFeatureModule
import com.taltelin.mobile.yellowtag.ui.controller.SaleItemsFeatureModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import java.util.concurrent.Executor

import javax.inject.Singleton

import okhttp3.logging.HttpLoggingInterceptor

@Singleton
@Component(
    modules = [
        AppModule::class,
        BannerModule::class,
        ViewModelProviderFactoryModule::class,
        SystemServicesModule::class,
        NetworkModule::class,
        AndroidSupportInjectionModule::class,
        NavigationFeatureModule::class,
        TaltelinComponentModule::class,
        BootstrapFeatureModule::class,
        BootstrapModule::class,
        DevModeModule::class,
        TaltelinPayActivityModule::class,
        SubstitutionsActivityModule::class,
        RewardsModule::class,
        CouponFeatureModule::class,
        CustomerActionModule::class,
        InStoreMapFeatureModule::class,
        AisleLocationFeedbackModule::class,
        EnrichedProductCouponModule::class,
        EnrichedProductApiModule::class,
        CommunicationsProviderModule::class,
        InStoreFeatureModule::class,
        CouponFilterModule::class,
        HomeFragmentModule::class,
        HomeChangeActionModule::class,
        StoreLocatorClickActionModule::class,
        LoyaltyRewardsModule::class,
        RewardsLandingPageModule::class,
        MyAccountFeatureModule::class,
        BannerLoyaltyCardFeatureModule::class,
        RegistrationFeatureModule::class,
        WelcomeFeatureModule::class,
        WalletLoginFeatureModule::class,
        PaymentCardLinksFeatureModule::class,
        ProductDetailsFeatureModule::class,
        SSOModule::class,
        SaleItemsFeatureModule::class,
        PushEnrollmentFeatureModule::class,
        DeepLinkingFeatureModule::class,
        WeeklyAdFeatureModule::class,
        SavingsCenterFeatureModule::class,
        FeatureOnboardingModule::class,
        SavingsCenterModule::class,
        SavingsEducationActivityModule::class,
        CashBackCashOutFeatureModule::class,
        PharmacyFeatureModule::class,
        AddressBookFeatureModule::class,
        CheckoutServiceModule::class,
        AuthenticationFeatureModule::class,
        UserFeatureModule::class,
        ForgotPasswordFeatureModule::class,
        LoadingFeatureModule::class,
        SearchFeatureModule::class,
        SearchFilterModule::class,
        PromotionsModule::class,
        CustomerProfileProviderModule::class,
        AnalyticsModule::class,
        PromotionsModule::class,
        ModalityOptionsModule::class,
        SettingsFeatureModule::class,
        CustomerServiceFeatureModule::class,
        GiftCardFeatureModule::class,
        WalgreensFeatureModule::class,
        FavoritesFeatureModule::class,
        EnhancedScanBagGoFeatureModule::class,
        LoyaltyRegistrationFeatureModule::class,
        ShoppingListFeatureModule::class,
        MyPurchasesFeatureModule::class,
        AddAllResultFeatureModule::class,
        RecentItemsFeatureModule::class,
        VerifyPhoneFeatureModule::class,
        CommunityRewardsFeatureModule::class,
        DisclosureFeatureModule::class,
        WeeklyAdsModule::class,
        OnboardingFeatureModule::class,
        PushOnboardingFeatureModule::class,
        CartSyncModule::class,
        PolygonModalityActionModule::class,
        ModifyAndroidModule::class,
        FaqFeatureModule::class,
        StoreLocatorFeatureModule::class,
        ShoppingListTabsFeatureModule::class,
        AbacusModule::class,
        CheckInAndroidModule::class,
        CartFeatureModule::class,
        TipRateAndroidModule::class,
        VendorInboxAndroidModule::class,
        ReturnsFeatureModule::class,
        CheckoutFeatureModule::class,
        BestCustomerConnectFeatureModule::class,
        ImportantAlertDetailsModule::class,
        InStoreReservationFeatureModule::class,
        BVSDKModule::class,
        InAuthFraudModule::class,
        CrashlyticsLoggerDelegateModule::class,
        ProductCardCouponModule::class,
        ModalityInterceptorModule::class,
        UiKitModule::class,
        CartCheckoutModule::class,
        OrderAheadFeatureModule::class,
        OrderAheadRepositoryModule::class,
        WalletFeatureModule::class,
        StoreFinderActivityModule::class,
        OptUPFeatureModule::class,
        RewardsCenterModule::class,
        RewardsCenterFeatureModule::class,
        ProfileCompletionFeatureModule::class,
        OtpVerificationModule::class
    ]
)
/**
 * Dagger generates the implementation of this interface. Methods with no arguments are provision
 * methods that return an object from the graph, and methods that take one argument and return
 * nothing are members-injection methods.
 */
interface AppComponent {

    // Resolves to taltelinContext.applicationContext through AppModule, so this is the application
    // context and is never an activity's.
    fun context(): Context

    // Returns the same instance passed to Builder.taltelinContext; the graph never creates its own.
    fun taltelinContext(): TaltelinContext

    // Returns the same instance passed to Builder.taltelinVersion.
    fun taltelinVersion(): TaltelinVersion

    // Comes from AppModule.provideContentResolver applied to the application context. The binding
    // is unscoped, so the provider runs again on every call.
    fun contentResolver(): ContentResolver

    // Read from taltelinContext.preferencesManager on each call; no separate copy is kept.
    fun preferences(): TaltelinPreferencesManager

    // Members injection: only the @Inject fields and methods of the given MyApplication and its
    // supertypes are set. Calling it again re-injects them, and unscoped bindings may then get
    // fresh instances.
    fun inject(application: MyApplication)

    // Dagger generates this builder. Each setter stores its argument and returns the builder for
    // chaining, and calling a setter twice keeps the last value. None of the three instances is
    // marked nullable, so build() throws IllegalStateException if any of them was not set.
    @Component.Builder
    interface Builder {
        // This one instance is the root of the Context, ContentResolver, AccountManager and
        // TaltelinPreferencesManager bindings in AppModule. Those providers read its properties
        // when a value is requested, not when build() runs.
        @BindsInstance
        fun taltelinContext(taltelinContext: TaltelinContext): Builder

        @BindsInstance
        fun taltelinVersion(taltelinVersion: TaltelinVersion): Builder

        // Taken from the caller, so the interceptor is configured outside the graph. Any binding
        // in the listed modules that asks for HttpLoggingInterceptor receives this same object,
        // and no accessor here exposes it.
        @BindsInstance
        fun httpLoggingInterceptor(httpLoggingInterceptor: HttpLoggingInterceptor): Builder

        // Each call creates a new graph that is independent of the others. Two built components
        // therefore hold two separate cached thread pools and two PostExecutionThreadHandler
        // instances.
        fun build(): AppComponent
    }

    // Scoped @Singleton in AppModule, so every call on one component returns the same
    // PostExecutionThreadHandler.
    fun postExecutionThread(): PostExecutionThread

    fun userManager(): TaltelinUserManagerComponent

    // Fills the @Inject members of a DevMode instance that the caller passes in. The rules for
    // repeated calls are the same as for inject(MyApplication).
    fun inject(devMode: DevMode)

    // AppModule binds this interface to ConfigurationClient with @Binds, so the object returned is
    // whatever the graph builds for ConfigurationClient.
    fun configurationComponent(): ConfigurationComponent

    fun couponDetailTaskComponent(): CouponDetailTaskComponent

    fun productViewHolderComponent(): ProductViewHolderComponent

    fun storeLocatorLayoutComponent(): StoreLocatorLayoutComponent

    // BannerModule provides this without a scope, so every call asks CurrentBanner.getBanner()
    // again rather than returning a stored value.
    fun taltelinBanner(): TaltelinBanner

    // A @Singleton cached thread pool from AppModule. It reuses idle threads, starts new ones
    // without an upper bound when all are busy, and lets idle threads end after sixty seconds.
    fun executor(): Executor
}
