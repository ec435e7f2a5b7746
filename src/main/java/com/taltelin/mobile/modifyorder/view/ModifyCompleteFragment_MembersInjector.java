/*
 * Fills the injectable fields of a ModifyCompleteFragment that already exists, rather than
 * constructing one. injectMembers first hands the Android injector to
 * BaseFragment_MembersInjector, which sets that inherited field. It then sets six fields of the
 * fragment itself: the view-model factory, the banner, the analytics manager, the customer profile
 * repository, a ModifyOrderScenarios held as analytics, and a CrashlyticsLoggerDelegate held as
 * exceptionLogger. Each static inject method writes one field directly, which requires those
 * fields to be reachable from this package and not private. Providers are resolved at injection
 * time, not when the injector is constructed.
 */
package com.taltelin.mobile.modifyorder.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository;
import com.taltelin.mobile.modifyorder.domain.ModifyOrderScenarios;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * One instance can inject many fragments, because its providers are fixed at construction and
 * shared by every injectMembers call.
 */
public final class ModifyCompleteFragment_MembersInjector implements MembersInjector<ModifyCompleteFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<CustomerProfileRepository> customerProfileRepositoryProvider;

  /**
   * Named analyticsProvider but typed as ModifyOrderScenarios; its value goes into the fragment's
   * analytics field.
   */
  private final Provider<ModifyOrderScenarios> analyticsProvider;

  private final Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider;

  public ModifyCompleteFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<ModifyOrderScenarios> analyticsProvider,
      Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.bannerProvider = bannerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.customerProfileRepositoryProvider = customerProfileRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers and not on this class's static helpers.
   */
  public static MembersInjector<ModifyCompleteFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<CustomerProfileRepository> customerProfileRepositoryProvider,
      Provider<ModifyOrderScenarios> analyticsProvider,
      Provider<CrashlyticsLoggerDelegate> exceptionLoggerProvider) {
    return new ModifyCompleteFragment_MembersInjector(androidInjectorProvider, vmFactoryProvider, bannerProvider, analyticsManagerProvider, customerProfileRepositoryProvider, analyticsProvider, exceptionLoggerProvider);
  }

  @Override
  public void injectMembers(ModifyCompleteFragment instance) {
    // The inherited field is set before the subclass fields. Each provider is read just before its
    // value is stored, so if one throws partway, the fields after it keep their previous values.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectCustomerProfileRepository(instance, customerProfileRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    // This is the last step; when it returns, all seven fields have been assigned from a fresh
    // provider lookup. Running injectMembers twice replaces every field with whatever the
    // providers return the second time.
    injectExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.ModifyCompleteFragment.vmFactory")
  public static void injectVmFactory(ModifyCompleteFragment instance,
      ViewModelProvider.Factory vmFactory) {
    // The value is assigned without a null check, so a null factory is stored as-is and only
    // surfaces when the fragment uses it.
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.ModifyCompleteFragment.banner")
  public static void injectBanner(ModifyCompleteFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.ModifyCompleteFragment.analyticsManager")
  public static void injectAnalyticsManager(ModifyCompleteFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.ModifyCompleteFragment.customerProfileRepository")
  public static void injectCustomerProfileRepository(ModifyCompleteFragment instance,
      CustomerProfileRepository customerProfileRepository) {
    instance.customerProfileRepository = customerProfileRepository;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.ModifyCompleteFragment.analytics")
  public static void injectAnalytics(ModifyCompleteFragment instance,
      ModifyOrderScenarios analytics) {
    // The annotation names the target field, which is the fragment's analytics field even though
    // the value is a ModifyOrderScenarios.
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.ModifyCompleteFragment.exceptionLogger")
  public static void injectExceptionLogger(ModifyCompleteFragment instance,
      CrashlyticsLoggerDelegate exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }
}
