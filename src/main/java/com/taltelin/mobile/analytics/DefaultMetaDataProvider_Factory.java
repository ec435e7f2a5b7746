/*
 * Supplies DefaultMetaDataProvider objects through Dagger's Factory interface. It holds one
 * Provider for each of the sixteen constructor dependencies and resolves them only when an
 * instance is requested. create wraps the providers in a factory, get pulls a current value from
 * every provider and passes them to newInstance, and newInstance calls the DefaultMetaDataProvider
 * constructor directly. The argument order is identical in the fields, the constructor, create and
 * newInstance, so a change to DefaultMetaDataProvider's constructor must be mirrored in all four
 * places.
 */
package com.taltelin.mobile.analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.taltelin.mobile.abacus.AbacusHelper;
import com.taltelin.mobile.analytics.util.MetadataUtil;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.context.TaltelinPreferencesManager;
import com.taltelin.mobile.context.TaltelinVersion;
import com.taltelin.mobile.core.application.BuildInfoComponent;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.store.StoreManagerComponent;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.user.pid.UserPidComponent;
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores providers rather than resolved objects, so building the factory resolves nothing; each
 * dependency is fetched only at the moment get runs.
 */
public final class DefaultMetaDataProvider_Factory implements Factory<DefaultMetaDataProvider> {
  /**
   * Every provider field is final and set once in the constructor; get is the only method that
   * reads them.
   */
  private final Provider<MetadataUtil> metadataUtilProvider;

  private final Provider<AbacusHelper> abacusHelperProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<TaltelinVersion> versionProvider;

  private final Provider<BuildInfoComponent> buildInfoComponentProvider;

  private final Provider<TelephonyManager> telephonyManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  private final Provider<TaltelinPreferencesManager> preferencesManagerProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<UserPidComponent> userPidComponentProvider;

  private final Provider<StoreManagerComponent> storeManagerComponentProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  /**
   * Keeps each provider exactly as given with no null checks, so a null provider goes unnoticed
   * here and only fails with a NullPointerException once get calls it.
   */
  public DefaultMetaDataProvider_Factory(Provider<MetadataUtil> metadataUtilProvider,
      Provider<AbacusHelper> abacusHelperProvider,
      Provider<Context> applicationContextProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<TaltelinVersion> versionProvider,
      Provider<BuildInfoComponent> buildInfoComponentProvider,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<UserPidComponent> userPidComponentProvider,
      Provider<StoreManagerComponent> storeManagerComponentProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    // Assignment order has no effect, since the constructor only stores references and invokes
    // none of the providers.
    this.metadataUtilProvider = metadataUtilProvider;
    this.abacusHelperProvider = abacusHelperProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.bannerProvider = bannerProvider;
    this.versionProvider = versionProvider;
    this.buildInfoComponentProvider = buildInfoComponentProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.applicationEnvironmentComponentProvider = applicationEnvironmentComponentProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.userPidComponentProvider = userPidComponentProvider;
    this.storeManagerComponentProvider = storeManagerComponentProvider;
    this.configurationComponentProvider = configurationComponentProvider;
  }

  @Override
  public DefaultMetaDataProvider get() {
    // Calls every provider's get once per invocation, left to right in constructor order, and
    // builds a new DefaultMetaDataProvider each time. Whether the dependencies themselves are
    // shared between instances depends on what each provider returns. If any provider throws, the
    // exception propagates and no instance is built.
    return newInstance(metadataUtilProvider.get(), abacusHelperProvider.get(), applicationContextProvider.get(), bannerProvider.get(), versionProvider.get(), buildInfoComponentProvider.get(), telephonyManagerProvider.get(), connectivityManagerProvider.get(), lafSelectorsProvider.get(), applicationEnvironmentComponentProvider.get(), customerProfileRepositoryProvider.get(), preferencesManagerProvider.get(), userManagerComponentProvider.get(), userPidComponentProvider.get(), storeManagerComponentProvider.get(), configurationComponentProvider.get());
  }

  /**
   * Static entry point that does the same as the public constructor, returning a new factory
   * around the given providers; it adds no caching or validation.
   */
  public static DefaultMetaDataProvider_Factory create(
      Provider<MetadataUtil> metadataUtilProvider, Provider<AbacusHelper> abacusHelperProvider,
      Provider<Context> applicationContextProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<TaltelinVersion> versionProvider,
      Provider<BuildInfoComponent> buildInfoComponentProvider,
      Provider<TelephonyManager> telephonyManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<ApplicationEnvironmentComponent> applicationEnvironmentComponentProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<TaltelinPreferencesManager> preferencesManagerProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<UserPidComponent> userPidComponentProvider,
      Provider<StoreManagerComponent> storeManagerComponentProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new DefaultMetaDataProvider_Factory(metadataUtilProvider, abacusHelperProvider, applicationContextProvider, bannerProvider, versionProvider, buildInfoComponentProvider, telephonyManagerProvider, connectivityManagerProvider, lafSelectorsProvider, applicationEnvironmentComponentProvider, customerProfileRepositoryProvider, preferencesManagerProvider, userManagerComponentProvider, userPidComponentProvider, storeManagerComponentProvider, configurationComponentProvider);
  }

  /**
   * Builds an instance from dependencies that are already resolved, bypassing the providers
   * entirely, with parameters in the same order as the constructor.
   */
  public static DefaultMetaDataProvider newInstance(MetadataUtil metadataUtil,
      AbacusHelper abacusHelper, Context applicationContext, TaltelinBanner banner,
      TaltelinVersion version, BuildInfoComponent buildInfoComponent,
      TelephonyManager telephonyManager, ConnectivityManager connectivityManager,
      LAFSelectors lafSelectors, ApplicationEnvironmentComponent applicationEnvironmentComponent,
      CustomerProfileRepository customerProfileRepository,
      TaltelinPreferencesManager preferencesManager,
      TaltelinUserManagerComponent userManagerComponent, UserPidComponent userPidComponent,
      StoreManagerComponent storeManagerComponent,
      ConfigurationComponent configurationComponent) {
    // Passes the sixteen arguments straight through in the order received; no value is checked or
    // adapted on the way.
    return new DefaultMetaDataProvider(metadataUtil, abacusHelper, applicationContext, banner, version, buildInfoComponent, telephonyManager, connectivityManager, lafSelectors, applicationEnvironmentComponent, customerProfileRepository, preferencesManager, userManagerComponent, userPidComponent, storeManagerComponent, configurationComponent);
  }
}
