/*
 * Builds CouponCacheInteractor from six dependencies: a ContentResolver, a CouponPersistor, an
 * Executor, CouponPreferences, a UserModalityManager and a CustomerProfileRepository. The
 * constructor keeps the providers without calling them. Each get() then asks all six, in that
 * order, and passes the results through newInstance to a fresh interactor. newInstance also lets
 * other code build the interactor from values it already holds, with no providers involved.
 */
package com.taltelin.mobile.coupon.reformation.cache;

import android.content.ContentResolver;

import com.taltelin.mobile.coupon.common.util.CouponPreferences;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.digitalcoupons.helper.CouponPersistor;
import com.taltelin.mobile.modality.data.UserModalityManager;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class CouponCacheInteractor_Factory implements Factory<CouponCacheInteractor> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<CouponPersistor> couponPersistorProvider;

  /**
   * This executor reaches the interactor as a plain java.util.concurrent.Executor, so the threads
   * that run its tasks depend entirely on which Executor the provider is bound to.
   */
  private final Provider<Executor> executorProvider;

  private final Provider<CouponPreferences> couponPreferencesProvider;

  private final Provider<UserModalityManager> modalityManagerProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  public CouponCacheInteractor_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<CouponPersistor> couponPersistorProvider, Provider<Executor> executorProvider,
      Provider<CouponPreferences> couponPreferencesProvider,
      Provider<UserModalityManager> modalityManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.couponPersistorProvider = couponPersistorProvider;
    this.executorProvider = executorProvider;
    this.couponPreferencesProvider = couponPreferencesProvider;
    this.modalityManagerProvider = modalityManagerProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
  }

  @Override
  public CouponCacheInteractor get() {
    // Arguments are evaluated left to right, so the content resolver is fetched first and the
    // customer profile repository last. If any provider throws, no interactor is created and the
    // later providers are not asked.
    return newInstance(contentResolverProvider.get(), couponPersistorProvider.get(), executorProvider.get(), couponPreferencesProvider.get(), modalityManagerProvider.get(), customerProfileRepositoryProvider.get());
  }

  public static CouponCacheInteractor_Factory create(
      Provider<ContentResolver> contentResolverProvider,
      Provider<CouponPersistor> couponPersistorProvider, Provider<Executor> executorProvider,
      Provider<CouponPreferences> couponPreferencesProvider,
      Provider<UserModalityManager> modalityManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider) {
    return new CouponCacheInteractor_Factory(contentResolverProvider, couponPersistorProvider, executorProvider, couponPreferencesProvider, modalityManagerProvider, customerProfileRepositoryProvider);
  }

  /**
   * The parameter order must match the CouponCacheInteractor constructor. Every type here is
   * different, so a wrong order would fail to compile instead of silently mixing up values.
   */
  public static CouponCacheInteractor newInstance(ContentResolver contentResolver,
      CouponPersistor couponPersistor, Executor executor,
      CouponPreferences couponPreferences, UserModalityManager modalityManager,
      CustomerProfileRepository customerProfileRepository) {
    return new CouponCacheInteractor(contentResolver, couponPersistor, executor, couponPreferences, modalityManager, customerProfileRepository);
  }
}
