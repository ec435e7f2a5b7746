/*
 * Supplies StoreQuickOptionsViewModel objects for Dagger. The constructor keeps six providers;
 * get() reads each one once, in the declared field order, and passes the results to newInstance.
 * newInstance forwards them unchanged to the view model's constructor. create is the static way to
 * build this factory and, like the constructor, it only stores the providers.
 */
package com.taltelin.mobile.instore.model;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo;
import com.taltelin.mobile.instore.map.interactors.MapStateChanger;
import com.taltelin.mobile.instore.utils.InStoreSwitcher;
import com.taltelin.mobile.modality.data.UserModalityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreQuickOptionsViewModel_Factory implements Factory<StoreQuickOptionsViewModel> {
  /**
   * Field order matches the parameter order of the constructor, create and newInstance; a
   * dependency added to the view model needs a provider here and a slot in all three.
   */
  private final Provider<CouponRepo> couponRepoProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<InStoreSwitcher> inStoreSwitcherProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<MapStateChanger> mapStateChangerProvider;

  public StoreQuickOptionsViewModel_Factory(Provider<CouponRepo> couponRepoProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<InStoreSwitcher> inStoreSwitcherProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<MapStateChanger> mapStateChangerProvider) {
    this.couponRepoProvider = couponRepoProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.inStoreSwitcherProvider = inStoreSwitcherProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.mapStateChangerProvider = mapStateChangerProvider;
  }

  @Override
  public StoreQuickOptionsViewModel get() {
    // Java evaluates these arguments left to right, so if one provider throws, the providers after
    // it are not read and no view model is built.
    return newInstance(couponRepoProvider.get(), analyticsManagerProvider.get(), userModalityManagerProvider.get(), inStoreSwitcherProvider.get(), customerProfileRepositoryProvider.get(), mapStateChangerProvider.get());
  }

  public static StoreQuickOptionsViewModel_Factory create(
      Provider<CouponRepo> couponRepoProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<InStoreSwitcher> inStoreSwitcherProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<MapStateChanger> mapStateChangerProvider) {
    return new StoreQuickOptionsViewModel_Factory(couponRepoProvider, analyticsManagerProvider, userModalityManagerProvider, inStoreSwitcherProvider, customerProfileRepositoryProvider, mapStateChangerProvider);
  }

  public static StoreQuickOptionsViewModel newInstance(CouponRepo couponRepo,
      AnalyticsManager analyticsManager, UserModalityManager userModalityManager,
      InStoreSwitcher inStoreSwitcher, CustomerProfileRepository customerProfileRepository,
      MapStateChanger mapStateChanger) {
    // The six arguments are passed by position; because all six have distinct types, a swapped
    // pair fails to compile, but any change to the view model's constructor signature means
    // changing this call too.
    return new StoreQuickOptionsViewModel(couponRepo, analyticsManager, userModalityManager, inStoreSwitcher, customerProfileRepository, mapStateChanger);
  }
}
