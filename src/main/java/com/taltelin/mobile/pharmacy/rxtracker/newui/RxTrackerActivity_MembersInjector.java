/*
 * Fills the injected fields of an RxTrackerActivity, including the fields it inherits.
 * injectMembers takes one value from each of its five providers. It writes the inherited fields
 * through the static injectors of AbstractFragmentActivity_MembersInjector and
 * BasePharmacyFragmentActivity_MembersInjector. It sets the activity's own viewModelFactory last.
 * The constructor and create() only store the providers.
 */
package com.taltelin.mobile.pharmacy.rxtracker.newui;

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

public final class RxTrackerActivity_MembersInjector implements MembersInjector<RxTrackerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PharmacyAnalytics> pharmacyAnalyticsProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  /**
   * This is the only provider whose value goes to a field declared on RxTrackerActivity itself.
   * Every other provider here feeds a field set through the other classes' injectors.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RxTrackerActivity_MembersInjector(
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

  public static MembersInjector<RxTrackerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PharmacyAnalytics> pharmacyAnalyticsProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RxTrackerActivity_MembersInjector(androidInjectorProvider, analyticsManagerProvider, pharmacyAnalyticsProvider, configurationComponentProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RxTrackerActivity instance) {
    // The inherited members are injected first, and viewModelFactory comes last. Any change to
    // this sequence should keep the inherited fields ahead of the activity's own field.
    AbstractFragmentActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BasePharmacyFragmentActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BasePharmacyFragmentActivity_MembersInjector.injectPharmacyAnalytics(instance, pharmacyAnalyticsProvider.get());
    BasePharmacyFragmentActivity_MembersInjector.injectConfigurationComponent(instance, configurationComponentProvider.get());
    // This step is passed only the activity and no provided value, so it draws nothing from the
    // graph.
    BasePharmacyFragmentActivity_MembersInjector.injectGetLayoutId(instance);
    // This step runs after all the inherited fields are set. If a provider throws earlier,
    // viewModelFactory stays unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.rxtracker.newui.RxTrackerActivity.viewModelFactory")
  public static void injectViewModelFactory(RxTrackerActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write, so a null from the provider is stored without a check.
    instance.viewModelFactory = viewModelFactory;
  }
}
