/*
 * Supplies CouponRepository to Dagger from eleven providers, covering coupon add, remove and
 * refresh interactors, coupon caches, an analytics interactor, the pending-coupon repository, a
 * sub-group mapper, user and modality managers and an Android Context. The factory stores the
 * providers when it is constructed and resolves them only inside get(), which passes the eleven
 * values in constructor order to newInstance. create() is the static way to build the factory from
 * providers, and newInstance builds the repository from values already in hand.
 */
package com.taltelin.mobile.couponsreformation.repository;

import android.content.Context;

import com.taltelin.mobile.coupon.reformation.analytics.CouponServiceAnalyticsInteractor;
import com.taltelin.mobile.coupon.reformation.cache.CouponCacheInteractor;
import com.taltelin.mobile.coupon.reformation.cache.CouponEspotCacheInteractor;
import com.taltelin.mobile.coupon.reformation.cache.CouponSubGroupMapperInteractor;
import com.taltelin.mobile.coupon.reformation.interactor.CouponAddInteractor;
import com.taltelin.mobile.coupon.reformation.interactor.CouponRefreshInteractor;
import com.taltelin.mobile.coupon.reformation.interactor.CouponRemoveInteractor;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one provider per repository dependency; the fields are final and set once by the
 * constructor.
 */
public final class CouponRepository_Factory implements Factory<CouponRepository> {
  private final Provider<CouponAddInteractor> couponAddInteractorProvider;

  private final Provider<CouponRemoveInteractor> couponRemoveInteractorProvider;

  private final Provider<CouponRefreshInteractor> couponRefreshInteractorProvider;

  private final Provider<CouponCacheInteractor> couponCacheInteractorProvider;

  private final Provider<CouponServiceAnalyticsInteractor> couponServiceAnalyticsInteractorProvider;

  /**
   * PendingCouponRepository is constructed from a PendingCouponDao and an Executor, so resolving
   * this provider can pull in the DAO binding as well.
   */
  private final Provider<PendingCouponRepository> pendingCouponRepositoryProvider;

  private final Provider<CouponSubGroupMapperInteractor> couponSubGroupMapperInteractorProvider;

  private final Provider<CouponEspotCacheInteractor> couponEspotCacheInteractorProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerProvider;

  private final Provider<UserModalityManager> modalityManagerProvider;

  /**
   * The Context is resolved on every get() call along with the other ten dependencies, and the
   * repository receives it as its last constructor argument.
   */
  private final Provider<Context> contextProvider;

  /**
   * Stores the eleven providers and calls none of them, so wiring the factory builds no
   * interactor, no cache and no pending-coupon repository.
   */
  public CouponRepository_Factory(Provider<CouponAddInteractor> couponAddInteractorProvider,
      Provider<CouponRemoveInteractor> couponRemoveInteractorProvider,
      Provider<CouponRefreshInteractor> couponRefreshInteractorProvider,
      Provider<CouponCacheInteractor> couponCacheInteractorProvider,
      Provider<CouponServiceAnalyticsInteractor> couponServiceAnalyticsInteractorProvider,
      Provider<PendingCouponRepository> pendingCouponRepositoryProvider,
      Provider<CouponSubGroupMapperInteractor> couponSubGroupMapperInteractorProvider,
      Provider<CouponEspotCacheInteractor> couponEspotCacheInteractorProvider,
      Provider<TaltelinUserManagerComponent> userManagerProvider,
      Provider<UserModalityManager> modalityManagerProvider, Provider<Context> contextProvider) {
    this.couponAddInteractorProvider = couponAddInteractorProvider;
    this.couponRemoveInteractorProvider = couponRemoveInteractorProvider;
    this.couponRefreshInteractorProvider = couponRefreshInteractorProvider;
    this.couponCacheInteractorProvider = couponCacheInteractorProvider;
    this.couponServiceAnalyticsInteractorProvider = couponServiceAnalyticsInteractorProvider;
    this.pendingCouponRepositoryProvider = pendingCouponRepositoryProvider;
    this.couponSubGroupMapperInteractorProvider = couponSubGroupMapperInteractorProvider;
    this.couponEspotCacheInteractorProvider = couponEspotCacheInteractorProvider;
    this.userManagerProvider = userManagerProvider;
    this.modalityManagerProvider = modalityManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CouponRepository get() {
    // Resolves all eleven providers in field order and builds a new CouponRepository each time; if
    // any provider throws, the exception propagates and no repository is created.
    return newInstance(couponAddInteractorProvider.get(), couponRemoveInteractorProvider.get(), couponRefreshInteractorProvider.get(), couponCacheInteractorProvider.get(), couponServiceAnalyticsInteractorProvider.get(), pendingCouponRepositoryProvider.get(), couponSubGroupMapperInteractorProvider.get(), couponEspotCacheInteractorProvider.get(), userManagerProvider.get(), modalityManagerProvider.get(), contextProvider.get());
  }

  /**
   * Static counterpart of the constructor; its argument list must stay in the same order as the
   * constructor's parameters.
   */
  public static CouponRepository_Factory create(
      Provider<CouponAddInteractor> couponAddInteractorProvider,
      Provider<CouponRemoveInteractor> couponRemoveInteractorProvider,
      Provider<CouponRefreshInteractor> couponRefreshInteractorProvider,
      Provider<CouponCacheInteractor> couponCacheInteractorProvider,
      Provider<CouponServiceAnalyticsInteractor> couponServiceAnalyticsInteractorProvider,
      Provider<PendingCouponRepository> pendingCouponRepositoryProvider,
      Provider<CouponSubGroupMapperInteractor> couponSubGroupMapperInteractorProvider,
      Provider<CouponEspotCacheInteractor> couponEspotCacheInteractorProvider,
      Provider<TaltelinUserManagerComponent> userManagerProvider,
      Provider<UserModalityManager> modalityManagerProvider, Provider<Context> contextProvider) {
    return new CouponRepository_Factory(couponAddInteractorProvider, couponRemoveInteractorProvider, couponRefreshInteractorProvider, couponCacheInteractorProvider, couponServiceAnalyticsInteractorProvider, pendingCouponRepositoryProvider, couponSubGroupMapperInteractorProvider, couponEspotCacheInteractorProvider, userManagerProvider, modalityManagerProvider, contextProvider);
  }

  /**
   * Builds the repository directly from resolved values without the providers. This is the only
   * place in the file that calls the CouponRepository constructor, so any change to that
   * constructor's parameters must be mirrored here, in get() and in create().
   */
  public static CouponRepository newInstance(CouponAddInteractor couponAddInteractor,
      CouponRemoveInteractor couponRemoveInteractor,
      CouponRefreshInteractor couponRefreshInteractor,
      CouponCacheInteractor couponCacheInteractor,
      CouponServiceAnalyticsInteractor couponServiceAnalyticsInteractor,
      PendingCouponRepository pendingCouponRepository,
      CouponSubGroupMapperInteractor couponSubGroupMapperInteractor,
      CouponEspotCacheInteractor couponEspotCacheInteractor,
      TaltelinUserManagerComponent userManager, UserModalityManager modalityManager, Context context) {
    return new CouponRepository(couponAddInteractor, couponRemoveInteractor, couponRefreshInteractor, couponCacheInteractor, couponServiceAnalyticsInteractor, pendingCouponRepository, couponSubGroupMapperInteractor, couponEspotCacheInteractor, userManager, modalityManager, context);
  }
}
