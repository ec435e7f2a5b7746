/*
 * Supplies SignOutManager instances for Dagger, built from eleven dependencies that each arrive
 * through their own Provider. The constructor stores the providers once; get() then resolves all
 * eleven and passes them to newInstance, which runs the SignOutManager constructor, so each call
 * makes a fresh manager. One input, SignOutPreferencesManager, has its own factory in this
 * package. The resulting SignOutManager is in turn an input that LoginChangeAction_Factory
 * accepts. create is the static way to wrap the providers, and newInstance builds the manager
 * straight from ready values.
 */
package com.taltelin.mobile.home.logout;

import com.taltelin.mobile.CrashlyticsConfigComponent;
import com.taltelin.mobile.checkout.ClickListManager;
import com.taltelin.mobile.components.network_notification.NetworkMonitor;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.coupon.onboarding.FeatureOnboarding;
import com.taltelin.mobile.couponsreformation.repository.CouponRepository;
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseOrderAheadClearAll;
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository;
import com.taltelin.mobile.singlesignon.auth.AccountManagerInteractor;
import com.taltelin.mobile.util.syncmanager.SyncTimerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignOutManager_Factory implements Factory<SignOutManager> {
  private final Provider<ClickListManager> clickListManagerProvider;

  /**
   * Resolved on each get(); whether that returns a shared SignOutPreferencesManager or a new one
   * is decided by how this provider is bound, not by this class.
   */
  private final Provider<SignOutPreferencesManager> signOutPreferencesManagerProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<AccountManagerInteractor> accountManagerInteractorProvider;

  private final Provider<CrashlyticsConfigComponent> crashlyticsConfigComponentProvider;

  private final Provider<ShoppingListRepository> shoppingListRepositoryProvider;

  private final Provider<SyncTimerManager> syncTimerManagerProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<FeatureOnboarding> featureOnboardingProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  /**
   * Last provider in every parameter list. Adding a dependency means extending the constructor,
   * create, get() and newInstance at the same position.
   */
  private final Provider<UseCaseOrderAheadClearAll> useCaseOrderAheadClearAllProvider;

  public SignOutManager_Factory(Provider<ClickListManager> clickListManagerProvider,
      Provider<SignOutPreferencesManager> signOutPreferencesManagerProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<AccountManagerInteractor> accountManagerInteractorProvider,
      Provider<CrashlyticsConfigComponent> crashlyticsConfigComponentProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<SyncTimerManager> syncTimerManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<FeatureOnboarding> featureOnboardingProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<UseCaseOrderAheadClearAll> useCaseOrderAheadClearAllProvider) {
    this.clickListManagerProvider = clickListManagerProvider;
    this.signOutPreferencesManagerProvider = signOutPreferencesManagerProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.accountManagerInteractorProvider = accountManagerInteractorProvider;
    this.crashlyticsConfigComponentProvider = crashlyticsConfigComponentProvider;
    this.shoppingListRepositoryProvider = shoppingListRepositoryProvider;
    this.syncTimerManagerProvider = syncTimerManagerProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.featureOnboardingProvider = featureOnboardingProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.useCaseOrderAheadClearAllProvider = useCaseOrderAheadClearAllProvider;
  }

  @Override
  public SignOutManager get() {
    // Every provider is asked, left to right, before construction starts. An exception from any of
    // them aborts the call with no manager built, and providers after the failing one are never
    // queried.
    return newInstance(clickListManagerProvider.get(), signOutPreferencesManagerProvider.get(), couponRepositoryProvider.get(), accountManagerInteractorProvider.get(), crashlyticsConfigComponentProvider.get(), shoppingListRepositoryProvider.get(), syncTimerManagerProvider.get(), configurationComponentProvider.get(), featureOnboardingProvider.get(), networkMonitorProvider.get(), useCaseOrderAheadClearAllProvider.get());
  }

  /**
   * Mirrors the constructor argument for argument; callers must keep the eleven providers in this
   * exact order.
   */
  public static SignOutManager_Factory create(
      Provider<ClickListManager> clickListManagerProvider,
      Provider<SignOutPreferencesManager> signOutPreferencesManagerProvider,
      Provider<CouponRepository> couponRepositoryProvider,
      Provider<AccountManagerInteractor> accountManagerInteractorProvider,
      Provider<CrashlyticsConfigComponent> crashlyticsConfigComponentProvider,
      Provider<ShoppingListRepository> shoppingListRepositoryProvider,
      Provider<SyncTimerManager> syncTimerManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<FeatureOnboarding> featureOnboardingProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<UseCaseOrderAheadClearAll> useCaseOrderAheadClearAllProvider) {
    return new SignOutManager_Factory(clickListManagerProvider, signOutPreferencesManagerProvider, couponRepositoryProvider, accountManagerInteractorProvider, crashlyticsConfigComponentProvider, shoppingListRepositoryProvider, syncTimerManagerProvider, configurationComponentProvider, featureOnboardingProvider, networkMonitorProvider, useCaseOrderAheadClearAllProvider);
  }

  public static SignOutManager newInstance(ClickListManager clickListManager,
      SignOutPreferencesManager signOutPreferencesManager, CouponRepository couponRepository,
      AccountManagerInteractor accountManagerInteractor,
      CrashlyticsConfigComponent crashlyticsConfigComponent,
      ShoppingListRepository shoppingListRepository, SyncTimerManager syncTimerManager,
      ConfigurationComponent configurationComponent, FeatureOnboarding featureOnboarding,
      NetworkMonitor networkMonitor, UseCaseOrderAheadClearAll useCaseOrderAheadClearAll) {
    // Direct constructor call with no extra checks, so each resolved dependency, null included,
    // passes straight through to SignOutManager.
    return new SignOutManager(clickListManager, signOutPreferencesManager, couponRepository, accountManagerInteractor, crashlyticsConfigComponent, shoppingListRepository, syncTimerManager, configurationComponent, featureOnboarding, networkMonitor, useCaseOrderAheadClearAll);
  }
}
