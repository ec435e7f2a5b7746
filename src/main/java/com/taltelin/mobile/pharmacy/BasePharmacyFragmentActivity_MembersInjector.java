/*
 * Fills the injectable fields of a BasePharmacyFragmentActivity from four Providers held by one
 * Dagger MembersInjector. injectMembers asks each provider for a value with get() and passes it to
 * a static setter. The android injector goes first, through the parent activity's injector, then
 * the analytics manager, pharmacy analytics and configuration component. Last, it calls
 * getLayoutId on the instance.
 */
package com.taltelin.mobile.pharmacy;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity_MembersInjector;
import com.taltelin.mobile.pharmacy.analytics.PharmacyAnalytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BasePharmacyFragmentActivity_MembersInjector implements MembersInjector<BasePharmacyFragmentActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PharmacyAnalytics> pharmacyAnalyticsProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  /**
   * Only stores the providers; none is called until injectMembers runs, so each injection gets
   * whatever get() returns at that moment.
   */
  public BasePharmacyFragmentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PharmacyAnalytics> pharmacyAnalyticsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.pharmacyAnalyticsProvider = pharmacyAnalyticsProvider;
    this.configurationComponentProvider = configurationComponentProvider;
  }

  /**
   * Static factory that does nothing beyond the constructor, with the same provider order.
   */
  public static MembersInjector<BasePharmacyFragmentActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PharmacyAnalytics> pharmacyAnalyticsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    return new BasePharmacyFragmentActivity_MembersInjector(androidInjectorProvider, analyticsManagerProvider, pharmacyAnalyticsProvider, configurationComponentProvider);
  }

  @Override
  public void injectMembers(BasePharmacyFragmentActivity basePharmacyFragmentActivity) {
    // The superclass field is set through the parent's own injector, because this class only
    // writes fields declared on BasePharmacyFragmentActivity.
    AbstractFragmentActivity_MembersInjector.injectAndroidInjector(basePharmacyFragmentActivity, androidInjectorProvider.get());
    injectAnalyticsManager(basePharmacyFragmentActivity, analyticsManagerProvider.get());
    injectPharmacyAnalytics(basePharmacyFragmentActivity, pharmacyAnalyticsProvider.get());
    injectConfigurationComponent(basePharmacyFragmentActivity, configurationComponentProvider.get());
    // Runs after every field is assigned, so getLayoutId already sees the injected values; its
    // returned int is dropped here.
    injectGetLayoutId(basePharmacyFragmentActivity);
  }

  /**
   * The annotation names the target field; the setter writes it directly, so that field must be
   * reachable from this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity.analyticsManager")
  public static void injectAnalyticsManager(BasePharmacyFragmentActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity.pharmacyAnalytics")
  public static void injectPharmacyAnalytics(BasePharmacyFragmentActivity instance,
      PharmacyAnalytics pharmacyAnalytics) {
    instance.pharmacyAnalytics = pharmacyAnalytics;
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity.configurationComponent")
  public static void injectConfigurationComponent(BasePharmacyFragmentActivity instance,
      ConfigurationComponent configurationComponent) {
    instance.configurationComponent = configurationComponent;
  }

  /**
   * Writes no field; it only calls getLayoutId on the instance and returns its result.
   */
  public static int injectGetLayoutId(BasePharmacyFragmentActivity instance) {
    return instance.getLayoutId();
  }
}
