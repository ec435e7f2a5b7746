/*
 * Builds BrowseCouponListViewModel instances on demand from seventeen stored providers. The
 * constructor and create only keep the providers, so no dependency is resolved until get runs.
 * Each get call pulls sixteen values and passes them, in constructor order, to newInstance. It
 * then fetches the analytics interceptor from the seventeenth provider and sets it on the new
 * object through the abstract coupon list view model's member injector. Construction has to come
 * first, since that injector works on an existing instance.
 */
package com.taltelin.mobile.coupon.browse.vm;

import android.content.Context;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.coupon.browse.BrowseCategoryRepo;
import com.taltelin.mobile.coupon.common.util.CouponPreferences;
import com.taltelin.mobile.coupon.common.util.CouponUpdateObserver;
import com.taltelin.mobile.coupon.list.interactor.CouponNavigationInteractor;
import com.taltelin.mobile.coupon.list.interactor.CouponQualifyingProductInteractor;
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel_MembersInjector;
import com.taltelin.mobile.couponsreformation.interactor.CouponUpcInteractor;
import com.taltelin.mobile.couponsreformation.repository.CouponRepository;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowseCouponListViewModel_Factory implements Factory<BrowseCouponListViewModel> {
  /**
   * Each field holds a provider rather than a value, so every get call asks it again. Whether that
   * yields a shared or a fresh object depends on how the provider was bound, not on anything here.
   */
  private final Provider<BrowseCategoryRepo> browseCategoryRepoProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<CouponUpcInteractor> couponUpcInteractorProvider;

  private final Provider<CouponQualifyingProductInteractor> couponQualifyingProductInteractorProvider;

  private final Provider<CouponNavigationInteractor> couponNavigationInteractorProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<CouponUpdateObserver> couponUpdateObserverProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<CouponPreferences> couponPreferencesProvider;

  private final Provider<ProductCarouselInteractor> productCarouselInteractorProvider;

  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  /**
   * Not a constructor argument: its value is set on the finished instance in get, so the view
   * model's constructor cannot see it.
   */
  private final Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider;

  /**
   * Stores the providers without calling any of them, so nothing is built and no dependency is
   * checked until get runs. Every parameter has a distinct type, so passing them in the wrong
   * order fails to compile.
   */
  public BrowseCouponListViewModel_Factory(
      Provider<BrowseCategoryRepo> browseCategoryRepoProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<CouponUpcInteractor> couponUpcInteractorProvider,
      Provider<CouponQualifyingProductInteractor> couponQualifyingProductInteractorProvider,
      Provider<CouponNavigationInteractor> couponNavigationInteractorProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<CouponUpdateObserver> couponUpdateObserverProvider, Provider<Toggles> togglesProvider,
      Provider<Context> applicationContextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CouponPreferences> couponPreferencesProvider,
      Provider<ProductCarouselInteractor> productCarouselInteractorProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    // A null provider is stored as is and only shows up as an exception once get calls it.
    this.browseCategoryRepoProvider = browseCategoryRepoProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.couponUpcInteractorProvider = couponUpcInteractorProvider;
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

  /**
   * Returns a new view model on every call, because newInstance always runs the constructor. Two
   * calls give two distinct objects that may still share whatever the providers hand back.
   */
  @Override
  public BrowseCouponListViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in constructor order.
    // A provider that throws stops construction before any later provider is asked and before the
    // analytics step below.
    BrowseCouponListViewModel instance = newInstance(browseCategoryRepoProvider.get(), couponRepositoryProvider.get(), userModalityManagerProvider.get(), couponUpcInteractorProvider.get(), couponQualifyingProductInteractorProvider.get(), couponNavigationInteractorProvider.get(), userManagerComponentProvider.get(), customerProfileRepositoryProvider.get(), telemeterProvider.get(), couponUpdateObserverProvider.get(), togglesProvider.get(), applicationContextProvider.get(), taltelinBannerProvider.get(), couponPreferencesProvider.get(), productCarouselInteractorProvider.get(), shoppingListInteractorProvider.get());
    // Supplies the analytics interceptor after construction through the parent class's injector.
    // Without this step the returned object would lack that injected member.
    AbstractCouponListViewModel_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor. It takes the same seventeen providers in the
   * same order and returns a factory that has built nothing yet.
   */
  public static BrowseCouponListViewModel_Factory create(
      Provider<BrowseCategoryRepo> browseCategoryRepoProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<CouponUpcInteractor> couponUpcInteractorProvider,
      Provider<CouponQualifyingProductInteractor> couponQualifyingProductInteractorProvider,
      Provider<CouponNavigationInteractor> couponNavigationInteractorProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<CouponUpdateObserver> couponUpdateObserverProvider, Provider<Toggles> togglesProvider,
      Provider<Context> applicationContextProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<CouponPreferences> couponPreferencesProvider,
      Provider<ProductCarouselInteractor> productCarouselInteractorProvider,
      Provider<ShoppingListInteractor> shoppingListInteractorProvider,
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    return new BrowseCouponListViewModel_Factory(browseCategoryRepoProvider, couponRepositoryProvider, userModalityManagerProvider, couponUpcInteractorProvider, couponQualifyingProductInteractorProvider, couponNavigationInteractorProvider, userManagerComponentProvider, customerProfileRepositoryProvider, telemeterProvider, couponUpdateObserverProvider, togglesProvider, applicationContextProvider, taltelinBannerProvider, couponPreferencesProvider, productCarouselInteractorProvider, shoppingListInteractorProvider, firebaseAnalyticsProvider);
  }

  /**
   * Runs only the constructor with sixteen ready values and performs no member injection. A caller
   * using it directly must supply the analytics interceptor itself, as get does after calling it.
   */
  public static BrowseCouponListViewModel newInstance(BrowseCategoryRepo browseCategoryRepo,
      CouponRepository couponRepository, UserModalityManager userModalityManager,
      CouponUpcInteractor couponUpcInteractor,
      CouponQualifyingProductInteractor couponQualifyingProductInteractor,
      CouponNavigationInteractor couponNavigationInteractor,
      TaltelinUserManagerComponent userManagerComponent,
      CustomerProfileRepository customerProfileRepository, Telemeter telemeter,
      CouponUpdateObserver couponUpdateObserver, Toggles toggles, Context applicationContext,
      TaltelinBanner taltelinBanner, CouponPreferences couponPreferences,
      ProductCarouselInteractor productCarouselInteractor,
      ShoppingListInteractor shoppingListInteractor) {
    return new BrowseCouponListViewModel(browseCategoryRepo, couponRepository, userModalityManager, couponUpcInteractor, couponQualifyingProductInteractor, couponNavigationInteractor, userManagerComponent, customerProfileRepository, telemeter, couponUpdateObserver, toggles, applicationContext, taltelinBanner, couponPreferences, productCarouselInteractor, shoppingListInteractor);
  }
}
