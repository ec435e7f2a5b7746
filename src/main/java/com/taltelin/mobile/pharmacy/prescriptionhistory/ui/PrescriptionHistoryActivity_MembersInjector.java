/*
 * Fills the injected fields of PrescriptionHistoryActivity. injectMembers reads each of the five
 * providers once per call and writes the values in a fixed order. The Android injector goes in
 * through the AbstractFragmentActivity injector. The analytics manager, pharmacy analytics and
 * configuration component go in through the BasePharmacyFragmentActivity injector. The activity's
 * own viewModelFactory field is set last. Inherited members are therefore set before the subclass
 * field.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity_MembersInjector;
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity_MembersInjector;
import com.taltelin.mobile.pharmacy.analytics.PharmacyAnalytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PrescriptionHistoryActivity_MembersInjector implements MembersInjector<PrescriptionHistoryActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PharmacyAnalytics> pharmacyAnalyticsProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only the providers are stored here; no dependency is resolved until injectMembers runs.
   */
  public PrescriptionHistoryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PharmacyAnalytics> pharmacyAnalyticsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.pharmacyAnalyticsProvider = pharmacyAnalyticsProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * create returns the same object as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<PrescriptionHistoryActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PharmacyAnalytics> pharmacyAnalyticsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PrescriptionHistoryActivity_MembersInjector(androidInjectorProvider, analyticsManagerProvider, pharmacyAnalyticsProvider, configurationComponentProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PrescriptionHistoryActivity instance) {
    // Calling injectMembers twice fetches fresh values from every provider and overwrites the
    // fields set by the first call.
    AbstractFragmentActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BasePharmacyFragmentActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BasePharmacyFragmentActivity_MembersInjector.injectPharmacyAnalytics(instance, pharmacyAnalyticsProvider.get());
    BasePharmacyFragmentActivity_MembersInjector.injectConfigurationComponent(instance, configurationComponentProvider.get());
    // injectGetLayoutId receives only the instance, so no provider held by this class feeds that
    // step.
    BasePharmacyFragmentActivity_MembersInjector.injectGetLayoutId(instance);
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.prescriptionhistory.ui.PrescriptionHistoryActivity.viewModelFactory")
  public static void injectViewModelFactory(PrescriptionHistoryActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is assigned directly from this package, so viewModelFactory in
    // PrescriptionHistoryActivity cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
