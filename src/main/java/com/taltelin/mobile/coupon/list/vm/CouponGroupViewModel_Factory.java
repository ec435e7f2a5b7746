/*
 * Creates CouponGroupViewModel instances for Dagger from seventeen providers. Sixteen of them
 * supply the view model's constructor, and the last one sets the inherited firebaseAnalytics field
 * afterwards. get() resolves each constructor provider in parameter order, calls newInstance, and
 * then injects the field through AbstractCouponListViewModel_MembersInjector before it returns, so
 * an instance from get() always has the field assigned. The factory keeps providers rather than
 * resolved objects, so every get() resolves them again and builds a new view model. The
 * constructor and create only store providers and resolve nothing.
 */
package com.taltelin.mobile.coupon.list.vm;

import android.content.Context;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor;
import com.taltelin.mobile.components.carousel.ProductCarouselInteractor;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.coupon.common.util.CouponPreferences;
import com.taltelin.mobile.coupon.common.util.CouponUpdateObserver;
import com.taltelin.mobile.coupon.list.interactor.CouponNavigationInteractor;
import com.taltelin.mobile.coupon.list.interactor.CouponQualifyingProductInteractor;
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

public final class CouponGroupViewModel_Factory implements Factory<CouponGroupViewModel> {
  /**
   * Each provider field is resolved only inside get(); storing it here has no other effect, so a
   * provider that throws will surface when get() runs, not when the factory is created.
   */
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

  /**
   * The factory passes on whatever Context this provider returns, without checking which kind of
   * context it is.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  private final Provider<CouponPreferences> couponPreferencesProvider;

  private final Provider<ProductCarouselInteractor> productCarouselInteractorProvider;

  private final Provider<ShoppingListInteractor> shoppingListInteractorProvider;

  private final Provider<CouponRepo> couponRepoProvider;

  /**
   * Unlike the sixteen fields above, this provider is never passed to the constructor; get() uses
   * it only for field injection once the instance exists.
   */
  private final Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider;

  /**
   * Each provider is stored unchanged. All seventeen Provider types differ, so supplying arguments
   * in the wrong order fails to compile instead of binding the wrong dependency.
   */
  public CouponGroupViewModel_Factory(Provider<CouponRepository> couponRepositoryProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<CouponUpcInteractor> couponUpcInteractorProvider,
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
      Provider<CouponRepo> couponRepoProvider,
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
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
    this.couponRepoProvider = couponRepoProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public CouponGroupViewModel get() {
    // Java evaluates the arguments left to right, so the providers are resolved in
    // constructor-parameter order, and any side effects of resolving them happen in that order.
    // The firebaseAnalytics provider is not resolved until the next line, after the view model
    // exists.
    CouponGroupViewModel instance = newInstance(couponRepositoryProvider.get(), userModalityManagerProvider.get(), couponUpcInteractorProvider.get(), couponQualifyingProductInteractorProvider.get(), couponNavigationInteractorProvider.get(), userManagerComponentProvider.get(), customerProfileRepositoryProvider.get(), telemeterProvider.get(), couponUpdateObserverProvider.get(), togglesProvider.get(), applicationContextProvider.get(), taltelinBannerProvider.get(), couponPreferencesProvider.get(), productCarouselInteractorProvider.get(), shoppingListInteractorProvider.get(), couponRepoProvider.get());
    // This reuses the shared static injector to set the inherited field. Without this step, no
    // instance returned by this factory would have firebaseAnalytics assigned by Dagger.
    AbstractCouponListViewModel_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    return instance;
  }

  /**
   * This is the static entry point the component uses; it only wraps the providers in a new
   * factory and resolves none of them.
   */
  public static CouponGroupViewModel_Factory create(
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<CouponUpcInteractor> couponUpcInteractorProvider,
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
      Provider<CouponRepo> couponRepoProvider,
      Provider<FirebaseAnalyticsInterceptor> firebaseAnalyticsProvider) {
    return new CouponGroupViewModel_Factory(couponRepositoryProvider, userModalityManagerProvider, couponUpcInteractorProvider, couponQualifyingProductInteractorProvider, couponNavigationInteractorProvider, userManagerComponentProvider, customerProfileRepositoryProvider, telemeterProvider, couponUpdateObserverProvider, togglesProvider, applicationContextProvider, taltelinBannerProvider, couponPreferencesProvider, productCarouselInteractorProvider, shoppingListInteractorProvider, couponRepoProvider, firebaseAnalyticsProvider);
  }

  /**
   * Builds the view model directly from objects that are already resolved and does no field
   * injection, so firebaseAnalytics is not set on an instance made through this path alone.
   */
  public static CouponGroupViewModel newInstance(CouponRepository couponRepository,
      UserModalityManager userModalityManager, CouponUpcInteractor couponUpcInteractor,
      CouponQualifyingProductInteractor couponQualifyingProductInteractor,
      CouponNavigationInteractor couponNavigationInteractor,
      TaltelinUserManagerComponent userManagerComponent,
      CustomerProfileRepository customerProfileRepository, Telemeter telemeter,
      CouponUpdateObserver couponUpdateObserver, Toggles toggles, Context applicationContext,
      TaltelinBanner taltelinBanner, CouponPreferences couponPreferences,
      ProductCarouselInteractor productCarouselInteractor,
      ShoppingListInteractor shoppingListInteractor, CouponRepo couponRepo) {
    return new CouponGroupViewModel(couponRepository, userModalityManager, couponUpcInteractor, couponQualifyingProductInteractor, couponNavigationInteractor, userManagerComponent, customerProfileRepository, telemeter, couponUpdateObserver, toggles, applicationContext, taltelinBanner, couponPreferences, productCarouselInteractor, shoppingListInteractor, couponRepo);
  }
}
