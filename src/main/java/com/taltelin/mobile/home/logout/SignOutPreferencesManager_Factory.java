/*
 * Creates SignOutPreferencesManager objects for Dagger from thirteen dependencies, each fetched
 * through a Provider stored by the constructor. get() resolves every provider in turn and forwards
 * the values to newInstance, which invokes the SignOutPreferencesManager constructor. Nothing is
 * cached, so each call gives a new object. The product is one of the inputs SignOutManager_Factory
 * in this package accepts. create wraps a set of providers into a factory, and newInstance builds
 * the object directly from values a caller already holds.
 */
package com.taltelin.mobile.home.logout;

import android.content.Context;

import com.taltelin.mobile.commons.ProductRepository;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.coupon.common.util.CouponPreferences;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.instore.utils.InStorePreferences;
import com.taltelin.mobile.modality.ModalityProvider;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.user.domain.UserScopeIds;
import com.taltelin.mobile.user.pid.UserPidComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignOutPreferencesManager_Factory implements Factory<SignOutPreferencesManager> {
  /**
   * Android Context source; along with the other twelve fields, it is assigned once and read only
   * by get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider;

  private final Provider<UserPidComponent> userPidComponentProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider;

  private final Provider<CouponPreferences> couponPreferencesProvider;

  private final Provider<UserScopeIds> userScopeIdsProvider;

  private final Provider<InStorePreferences> inStorePreferencesProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * Unlike its neighbours, this field lacks a Provider suffix. modalityProvider here is a Provider
   * of ModalityProvider, while the newInstance parameter of the same name is the resolved
   * ModalityProvider itself.
   */
  private final Provider<ModalityProvider> modalityProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public SignOutPreferencesManager_Factory(Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<UserPidComponent> userPidComponentProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<CouponPreferences> couponPreferencesProvider,
      Provider<UserScopeIds> userScopeIdsProvider,
      Provider<InStorePreferences> inStorePreferencesProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ModalityProvider> modalityProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.contextProvider = contextProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.taltelinUserManagerComponentProvider = taltelinUserManagerComponentProvider;
    this.userPidComponentProvider = userPidComponentProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.taltelinPreferencesManagerProvider = taltelinPreferencesManagerProvider;
    this.couponPreferencesProvider = couponPreferencesProvider;
    this.userScopeIdsProvider = userScopeIdsProvider;
    this.inStorePreferencesProvider = inStorePreferencesProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.modalityProvider = modalityProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public SignOutPreferencesManager get() {
    // Thirteen get() calls run left to right before the constructor. The value passed as
    // modalityProvider comes from modalityProvider.get(), not the provider object. A throw from
    // any provider stops the call before later ones are queried.
    return newInstance(contextProvider.get(), configurationComponentProvider.get(), customerProfileRepositoryProvider.get(), taltelinUserManagerComponentProvider.get(), userPidComponentProvider.get(), userModalityManagerProvider.get(), taltelinPreferencesManagerProvider.get(), couponPreferencesProvider.get(), userScopeIdsProvider.get(), inStorePreferencesProvider.get(), productRepositoryProvider.get(), modalityProvider.get(), lafSelectorsProvider.get());
  }

  /**
   * Static counterpart of the constructor; the thirteen providers have to be supplied in this
   * order, which get() and newInstance repeat.
   */
  public static SignOutPreferencesManager_Factory create(Provider<Context> contextProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<UserPidComponent> userPidComponentProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<TaltelinPreferencesManager> taltelinPreferencesManagerProvider,
      Provider<CouponPreferences> couponPreferencesProvider,
      Provider<UserScopeIds> userScopeIdsProvider,
      Provider<InStorePreferences> inStorePreferencesProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ModalityProvider> modalityProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new SignOutPreferencesManager_Factory(contextProvider, configurationComponentProvider, customerProfileRepositoryProvider, taltelinUserManagerComponentProvider, userPidComponentProvider, userModalityManagerProvider, taltelinPreferencesManagerProvider, couponPreferencesProvider, userScopeIdsProvider, inStorePreferencesProvider, productRepositoryProvider, modalityProvider, lafSelectorsProvider);
  }

  public static SignOutPreferencesManager newInstance(Context context,
      ConfigurationComponent configurationComponent,
      CustomerProfileRepository customerProfileRepository,
      TaltelinUserManagerComponent taltelinUserManagerComponent,
      UserPidComponent userPidComponent, UserModalityManager userModalityManager,
      TaltelinPreferencesManager taltelinPreferencesManager, CouponPreferences couponPreferences,
      UserScopeIds userScopeIds, InStorePreferences inStorePreferences,
      ProductRepository productRepository, ModalityProvider modalityProvider,
      LAFSelectors lafSelectors) {
    // Plain constructor call with no null checks, so each dependency reaches
    // SignOutPreferencesManager exactly as it was resolved or passed in.
    return new SignOutPreferencesManager(context, configurationComponent, customerProfileRepository, taltelinUserManagerComponent, userPidComponent, userModalityManager, taltelinPreferencesManager, couponPreferences, userScopeIds, inStorePreferences, productRepository, modalityProvider, lafSelectors);
  }
}
