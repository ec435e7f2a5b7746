/*
 * Builds SavingsCenterCashBackViewModel instances from nineteen providers that the factory holds
 * for its lifetime. Each get call pulls one value from eighteen of them and passes those to the
 * view model's constructor through newInstance. It then sets the remaining
 * FirebaseAnalyticsInterceptor dependency as a field via
 * AbstractCouponListViewModel_MembersInjector. create and the public constructor only capture
 * providers. Nothing is resolved until get runs, so a provider that cannot yet supply a value does
 * not fail while the factory is being built.
 */
package com.taltelin.mobile.coupon.cashback.savings.vm;

import android.content.Context;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.coupon.common.util.CouponPreferences;
import com.taltelin.mobile.coupon.common.util.CouponUpdateObserver;
import com.taltelin.mobile.coupon.list.interactor.CouponNavigationInteractor;
import com.taltelin.mobile.coupon.list.interactor.CouponQualifyingProductInteractor;
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel_MembersInjector;
import com.taltelin.mobile.couponsreformation.interactor.CouponUpcInteractor;
import com.taltelin.mobile.couponsreformation.repository.CouponRepository;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.savings.balance.SavingsBalanceRepo;
import com.taltelin.mobile.savings.common.util.CashBackBalanceStringBuilder;
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavingsCenterCashBackViewModel_Factory implements Factory<SavingsCenterCashBackViewModel> {
  /**
   * There is one provider per dependency. The first eighteen fields, in this order, map
   * positionally to the view model's constructor. firebaseAnalyticsProvider, the last, feeds a
   * field instead.
   */
  private final Provider<SavingsBalanceRepo> savingsBalanceRepoProvider;

  private final Provider<CashBackBalanceStringBuilder> cashBackBalanceStringBuilderProvider;

  private final Provider<CouponRepo> couponRepoProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<CouponUpcInteractor> couponUpcInteractorProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<CouponQualifyingProductInteractor> couponQualifyingProductInteractorProvider;

  private final Provider<CouponNavigationInteractor> couponNavigationInteractorProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<CouponUpdateObserver> couponUpdateObserverProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<CouponPreferences> couponPreferencesProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<ProductCarouselInteractor> productCarouselInteractorProvider;

  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  private final Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider;

  /**
   * Stores the providers without calling them. The parameters follow the same order as the fields
   * and as create. Adding a dependency therefore means keeping the constructor, create, get and
   * newInstance lists aligned with each other.
   */
  public SavingsCenterCashBackViewModel_Factory(Provider<SavingsBalanceRepo> savingsBalanceRepoProvider,
      Provider<CashBackBalanceStringBuilder> cashBackBalanceStringBuilderProvider,
      Provider<CouponRepo> couponRepoProvider, Provider<CouponRepository> couponRepositoryProvider,
      Provider<CouponUpcInteractor> couponUpcInteractorProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<CouponQualifyingProductInteractor> couponQualifyingProductInteractorProvider,
      Provider<CouponNavigationInteractor> couponNavigationInteractorProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<CouponUpdateObserver> couponUpdateObserverProvider, Provider<Toggles> togglesProvider,
      Provider<Context> applicationContextProvider, Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CouponPreferences> couponPreferencesProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider, Provider<Telemeter> telemeterProvider,
      Provider<ProductCarouselInteractor> productCarouselInteractorProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    // These are assignments only. Null providers are not rejected here and would surface later as
    // a NullPointerException when get calls them.
    this.savingsBalanceRepoProvider = savingsBalanceRepoProvider;
    this.cashBackBalanceStringBuilderProvider = cashBackBalanceStringBuilderProvider;
    this.couponRepoProvider = couponRepoProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.couponUpcInteractorProvider = couponUpcInteractorProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.couponQualifyingProductInteractorProvider = couponQualifyingProductInteractorProvider;
    this.couponNavigationInteractorProvider = couponNavigationInteractorProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.couponUpdateObserverProvider = couponUpdateObserverProvider;
    this.togglesProvider = togglesProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.couponPreferencesProvider = couponPreferencesProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.telemeterProvider = telemeterProvider;
    this.productCarouselInteractorProvider = productCarouselInteractorProvider;
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  /**
   * Produces a view model by constructing it first and injecting its field afterwards. The caller
   * receives it only after both steps succeed.
   */
  @Override
  public SavingsCenterCashBackViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order. If
    // one throws, later providers are never asked and no instance is returned. Each call asks
    // every provider again, so whether two view models share a repository depends on how each
    // provider is bound, not on this factory.
    SavingsCenterCashBackViewModel instance = newInstance(savingsBalanceRepoProvider.get(), cashBackBalanceStringBuilderProvider.get(), couponRepoProvider.get(), couponRepositoryProvider.get(), couponUpcInteractorProvider.get(), userModalityManagerProvider.get(), couponQualifyingProductInteractorProvider.get(), couponNavigationInteractorProvider.get(), customerProfileRepositoryProvider.get(), couponUpdateObserverProvider.get(), togglesProvider.get(), applicationContextProvider.get(), taltelinBannerProvider.get(), couponPreferencesProvider.get(), userManagerComponentProvider.get(), telemeterProvider.get(), productCarouselInteractorProvider.get(), shoppingListInteractorProvider.get());
    // The Firebase interceptor is set only after the constructor returns, so the view model's
    // constructor cannot rely on it. The field is injected through the helper of
    // AbstractCouponListViewModel, which owns it. This call compiles only because the instance is
    // assignable to that helper's parameter type.
    AbstractCouponListViewModel_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    return instance;
  }

  /**
   * A static entry point equivalent to the constructor. It takes all nineteen providers in the
   * same order and does not resolve any of them.
   */
  public static SavingsCenterCashBackViewModel_Factory create(
      Provider<SavingsBalanceRepo> savingsBalanceRepoProvider,
      Provider<CashBackBalanceStringBuilder> cashBackBalanceStringBuilderProvider,
      Provider<CouponRepo> couponRepoProvider, Provider<CouponRepository> couponRepositoryProvider,
      Provider<CouponUpcInteractor> couponUpcInteractorProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<CouponQualifyingProductInteractor> couponQualifyingProductInteractorProvider,
      Provider<CouponNavigationInteractor> couponNavigationInteractorProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<CouponUpdateObserver> couponUpdateObserverProvider, Provider<Toggles> togglesProvider,
      Provider<Context> applicationContextProvider, Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CouponPreferences> couponPreferencesProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider, Provider<Telemeter> telemeterProvider,
      Provider<ProductCarouselInteractor> productCarouselInteractorProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    return new SavingsCenterCashBackViewModel_Factory(savingsBalanceRepoProvider, cashBackBalanceStringBuilderProvider, couponRepoProvider, couponRepositoryProvider, couponUpcInteractorProvider, userModalityManagerProvider, couponQualifyingProductInteractorProvider, couponNavigationInteractorProvider, customerProfileRepositoryProvider, couponUpdateObserverProvider, togglesProvider, applicationContextProvider, taltelinBannerProvider, couponPreferencesProvider, userManagerComponentProvider, telemeterProvider, productCarouselInteractorProvider, shoppingListInteractorProvider, firebaseAnalyticsProvider);
  }

  /**
   * Calls the constructor directly with already-resolved values and performs no field injection.
   * This method never sets the Firebase interceptor field, so a caller using it alone must inject
   * that field separately, for example through SavingsCenterCashBackViewModel_MembersInjector.
   */
  public static SavingsCenterCashBackViewModel newInstance(SavingsBalanceRepo savingsBalanceRepo,
      CashBackBalanceStringBuilder cashBackBalanceStringBuilder, CouponRepo couponRepo,
      CouponRepository couponRepository, CouponUpcInteractor couponUpcInteractor,
      UserModalityManager userModalityManager,
      CouponQualifyingProductInteractor couponQualifyingProductInteractor,
      CouponNavigationInteractor couponNavigationInteractor,
      CustomerProfileRepository customerProfileRepository, CouponUpdateObserver couponUpdateObserver,
      Toggles toggles, Context applicationContext, TaltelinBanner taltelinBanner,
      CouponPreferences couponPreferences, TaltelinUserManagerComponent userManagerComponent,
      Telemeter telemeter, ProductCarouselInteractor productCarouselInteractor,
      ShoppingListInteractor shoppingListInteractor) {
    // The argument order mirrors the constructor's parameter order. Every parameter here has a
    // distinct type, so a misordering shows up as a type error rather than as a silent swap.
    return new SavingsCenterCashBackViewModel(savingsBalanceRepo, cashBackBalanceStringBuilder, couponRepo, couponRepository, couponUpcInteractor, userModalityManager, couponQualifyingProductInteractor, couponNavigationInteractor, customerProfileRepository, couponUpdateObserver, toggles, applicationContext, taltelinBanner, couponPreferences, userManagerComponent, telemeter, productCarouselInteractor, shoppingListInteractor);
  }
}
