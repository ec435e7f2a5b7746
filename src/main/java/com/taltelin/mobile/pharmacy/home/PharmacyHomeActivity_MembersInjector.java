/*
 * Sets the injected fields of a PharmacyHomeActivity from five providers. injectMembers fills
 * fields declared by the base activity classes first, then this activity's own
 * inStoreComponentUtils. Each call to injectMembers calls get() on every provider, so the values
 * given depend on how each binding is scoped.
 */
package com.taltelin.mobile.pharmacy.home;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity_MembersInjector;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity_MembersInjector;
import com.taltelin.mobile.pharmacy.analytics.PharmacyAnalytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds one provider per injected dependency; injectGetLayoutId needs no provider value.
 */
public final class PharmacyHomeActivity_MembersInjector implements MembersInjector<PharmacyHomeActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PharmacyAnalytics> pharmacyAnalyticsProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  public PharmacyHomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PharmacyAnalytics> pharmacyAnalyticsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.pharmacyAnalyticsProvider = pharmacyAnalyticsProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
  }

  /**
   * Static factory that does the same as the constructor, taking the providers in the same order.
   */
  public static MembersInjector<PharmacyHomeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PharmacyAnalytics> pharmacyAnalyticsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider) {
    return new PharmacyHomeActivity_MembersInjector(androidInjectorProvider, analyticsManagerProvider, pharmacyAnalyticsProvider, configurationComponentProvider, inStoreComponentUtilsProvider);
  }

  @Override
  public void injectMembers(PharmacyHomeActivity instance) {
    // Assignment order runs from the deepest superclass's fields down to this class's own field.
    AbstractFragmentActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BasePharmacyFragmentActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BasePharmacyFragmentActivity_MembersInjector.injectPharmacyAnalytics(instance, pharmacyAnalyticsProvider.get());
    BasePharmacyFragmentActivity_MembersInjector.injectConfigurationComponent(instance, configurationComponentProvider.get());
    // Takes only the instance, with no dependency value passed in.
    BasePharmacyFragmentActivity_MembersInjector.injectGetLayoutId(instance);
    injectInStoreComponentUtils(instance, inStoreComponentUtilsProvider.get());
  }

  /**
   * The target field is package-private, so this class, in the same package, can assign it
   * directly.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.home.PharmacyHomeActivity.inStoreComponentUtils")
  public static void injectInStoreComponentUtils(PharmacyHomeActivity instance,
      InStoreComponentUtils inStoreComponentUtils) {
    instance.inStoreComponentUtils = inStoreComponentUtils;
  }
}
