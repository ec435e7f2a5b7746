/*
 * Builds ProductCouponsListViewModel in two stages. It holds nineteen providers, calls eighteen of
 * them to run the constructor through newInstance, and calls the last one afterwards to hand the
 * finished object its FirebaseAnalyticsInterceptor through the shared AbstractCouponListViewModel
 * injector. Each get() makes a new view model and asks every provider again. Callers that use
 * newInstance directly skip the second stage and must run the analytics injection themselves, for
 * example with ProductCouponsListViewModel_MembersInjector.
 */
package com.taltelin.mobile.coupon.product.vm;

import android.content.Context;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter;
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
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductCouponsListViewModel_Factory implements Factory<ProductCouponsListViewModel> {
  private final Provider<CouponRepo> couponRepoProvider;

  private final Provider<EnrichedProductWebServiceAdapter> productRetrieverProvider;

  /**
   * This is the first of two TaltelinBanner providers and feeds the third constructor argument.
   * taltelinBannerProvider feeds the fifteenth. Both have the same type, so swapping them still
   * compiles and only changes which banner lands where.
   */
  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<CouponUpcInteractor> couponUpcInteractorProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<CouponQualifyingProductInteractor> couponQualifyingProductInteractorProvider;

  private final Provider<CouponNavigationInteractor> couponNavigationInteractorProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<CouponUpdateObserver> couponUpdateObserverProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * This is the second TaltelinBanner provider and feeds the fifteenth constructor argument. Keep it
   * distinct from bannerProvider.
   */
  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<CouponPreferences> couponPreferencesProvider;

  private final Provider<ProductCarouselInteractor> productCarouselInteractorProvider;

  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  /**
   * Unlike the other eighteen providers, this one never reaches the constructor; get() uses it
   * only after the view model exists.
   */
  private final Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider;

  /**
   * The parameter order here must match the order in create and newInstance. Only the two
   * TaltelinBanner slots share a type, so only a swap between them would go unnoticed by the
   * compiler.
   */
  public ProductCouponsListViewModel_Factory(Provider<CouponRepo> couponRepoProvider,
      Provider<EnrichedProductWebServiceAdapter> productRetrieverProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<CouponUpcInteractor> couponUpcInteractorProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<CouponQualifyingProductInteractor> couponQualifyingProductInteractorProvider,
      Provider<CouponNavigationInteractor> couponNavigationInteractorProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<CouponUpdateObserver> couponUpdateObserverProvider,
      Provider<Toggles> togglesProvider, Provider<Context> applicationContextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CouponPreferences> couponPreferencesProvider,
      Provider<ProductCarouselInteractor> productCarouselInteractorProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    // The constructor only stores the providers and calls none of them, so building the factory
    // creates no dependency; that work waits until get() runs.
    this.couponRepoProvider = couponRepoProvider;
    this.productRetrieverProvider = productRetrieverProvider;
    this.bannerProvider = bannerProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.couponUpcInteractorProvider = couponUpcInteractorProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.couponQualifyingProductInteractorProvider = couponQualifyingProductInteractorProvider;
    this.couponNavigationInteractorProvider = couponNavigationInteractorProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.telemeterProvider = telemeterProvider;
    this.couponUpdateObserverProvider = couponUpdateObserverProvider;
    this.togglesProvider = togglesProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.couponPreferencesProvider = couponPreferencesProvider;
    this.productCarouselInteractorProvider = productCarouselInteractorProvider;
    this.shoppingListInteractorProvider = shoppingListInteractorProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public ProductCouponsListViewModel get() {
    // Java evaluates arguments from left to right, so the providers are asked in declared order,
    // from couponRepoProvider through shoppingListInteractorProvider. That order matters only if a
    // provider has side effects. A provider that throws stops construction before any view model
    // exists.
    ProductCouponsListViewModel instance = newInstance(couponRepoProvider.get(), productRetrieverProvider.get(), bannerProvider.get(), couponRepositoryProvider.get(), couponUpcInteractorProvider.get(), userModalityManagerProvider.get(), couponQualifyingProductInteractorProvider.get(), couponNavigationInteractorProvider.get(), userManagerComponentProvider.get(), customerProfileRepositoryProvider.get(), telemeterProvider.get(), couponUpdateObserverProvider.get(), togglesProvider.get(), applicationContextProvider.get(), taltelinBannerProvider.get(), couponPreferencesProvider.get(), productCarouselInteractorProvider.get(), shoppingListInteractorProvider.get());
    // Injection happens after the constructor returns, so code inside the
    // ProductCouponsListViewModel constructor cannot yet use the analytics interceptor. Moving
    // this call before newInstance is impossible because there is no instance yet.
    AbstractCouponListViewModel_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    // The returned object has all nineteen dependencies, eighteen from the constructor and one
    // from the injection above.
    return instance;
  }

  /**
   * This takes the same nineteen providers in the same positions as the constructor and just
   * forwards them. The third and fifteenth are both TaltelinBanner providers, so a caller who
   * swaps them still compiles.
   */
  public static ProductCouponsListViewModel_Factory create(
      Provider<CouponRepo> couponRepoProvider,
      Provider<EnrichedProductWebServiceAdapter> productRetrieverProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<CouponUpcInteractor> couponUpcInteractorProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<CouponQualifyingProductInteractor> couponQualifyingProductInteractorProvider,
      Provider<CouponNavigationInteractor> couponNavigationInteractorProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<CouponUpdateObserver> couponUpdateObserverProvider,
      Provider<Toggles> togglesProvider, Provider<Context> applicationContextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CouponPreferences> couponPreferencesProvider,
      Provider<ProductCarouselInteractor> productCarouselInteractorProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    // Every argument is passed on by position with no reordering, so the factory's field layout
    // matches whatever order the caller gave create.
    return new ProductCouponsListViewModel_Factory(couponRepoProvider, productRetrieverProvider, bannerProvider, couponRepositoryProvider, couponUpcInteractorProvider, userModalityManagerProvider, couponQualifyingProductInteractorProvider, couponNavigationInteractorProvider, userManagerComponentProvider, customerProfileRepositoryProvider, telemeterProvider, couponUpdateObserverProvider, togglesProvider, applicationContextProvider, taltelinBannerProvider, couponPreferencesProvider, productCarouselInteractorProvider, shoppingListInteractorProvider, firebaseAnalyticsProvider);
  }

  /**
   * This takes eighteen values and no FirebaseAnalyticsInterceptor, so an object built only
   * through this method has not had the analytics step that get() adds. The banner parameter is
   * third and taltelinBanner is fifteenth, matching the constructor of
   * ProductCouponsListViewModel.
   */
  public static ProductCouponsListViewModel newInstance(CouponRepo couponRepo,
      EnrichedProductWebServiceAdapter productRetriever, TaltelinBanner banner,
      CouponRepository couponRepository, CouponUpcInteractor couponUpcInteractor,
      UserModalityManager userModalityManager,
      CouponQualifyingProductInteractor couponQualifyingProductInteractor,
      CouponNavigationInteractor couponNavigationInteractor,
      TaltelinUserManagerComponent userManagerComponent,
      CustomerProfileRepository customerProfileRepository, Telemeter telemeter,
      CouponUpdateObserver couponUpdateObserver, Toggles toggles, Context applicationContext,
      TaltelinBanner taltelinBanner, CouponPreferences couponPreferences,
      ProductCarouselInteractor productCarouselInteractor,
      ShoppingListInteractor shoppingListInteractor) {
    // Each call builds a fresh view model; nothing is cached here, so reuse has to come from
    // whoever holds the result.
    return new ProductCouponsListViewModel(couponRepo, productRetriever, banner, couponRepository, couponUpcInteractor, userModalityManager, couponQualifyingProductInteractor, couponNavigationInteractor, userManagerComponent, customerProfileRepository, telemeter, couponUpdateObserver, toggles, applicationContext, taltelinBanner, couponPreferences, productCarouselInteractor, shoppingListInteractor);
  }
}
