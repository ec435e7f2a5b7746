/*
 * Fills the injectable fields of a WeeklyAdItemDetailsFragment from ten Dagger providers. A
 * component obtains an instance through create or the constructor, which only store the providers.
 * Nothing is resolved until injectMembers runs: it pulls one value from each provider and writes
 * it into the fragment. The field inherited from the base fragment is filled first, then the
 * fragment's own nine fields in declaration order. The static inject methods each set a single
 * field and can be called on their own.
 */
package com.taltelin.mobile.circular.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.analyticsmanager.AnalyticsManager;
import com.taltelin.mobile.circular.service.WeeklyAdShipUtil;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one injector can fill any number of fragment instances,
 * one injectMembers call per instance.
 */
public final class WeeklyAdItemDetailsFragment_MembersInjector implements MembersInjector<WeeklyAdItemDetailsFragment> {
  /**
   * Feeds a field that belongs to the base fragment, so it is written through
   * BaseFragment_MembersInjector rather than through a method of this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Has the same type as viewModelFactoryProvider but fills a different field, viewModelProvider.
   * Because the types match, swapping the two in a constructor or create call would still compile
   * and would quietly cross the fields.
   */
  private final Provider<ViewModelProvider.Factory> viewModelProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<WeeklyAdShipUtil> weeklyAdShipUtilProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  /**
   * Second ViewModelProvider.Factory source, written to the fragment's viewModelFactory field. It
   * is kept apart from viewModelProvider even though the types are the same.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Stores the providers without calling get on any of them, so building the injector never
   * creates a dependency. Argument positions matter because the second and last parameters share a
   * type.
   */
  public WeeklyAdItemDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<WeeklyAdShipUtil> weeklyAdShipUtilProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.weeklyAdShipUtilProvider = weeklyAdShipUtilProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns the same object the constructor would build. It is typed as the MembersInjector
   * interface so callers depend only on injectMembers.
   */
  public static MembersInjector<WeeklyAdItemDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelProvider,
      Provider<LAFSelectors> lafSelectorsProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<WeeklyAdShipUtil> weeklyAdShipUtilProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WeeklyAdItemDetailsFragment_MembersInjector(androidInjectorProvider, viewModelProvider, lafSelectorsProvider, userModalityManagerProvider, configurationComponentProvider, userManagerComponentProvider, weeklyAdShipUtilProvider, analyticsManagerProvider, taltelinBannerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WeeklyAdItemDetailsFragment instance) {
    // Runs before the subclass fields. The base class field is reached only through its own
    // injector's static method.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelProvider(instance, viewModelProvider.get());
    injectLafSelectors(instance, lafSelectorsProvider.get());
    injectUserModalityManager(instance, userModalityManagerProvider.get());
    injectConfigurationComponent(instance, configurationComponentProvider.get());
    injectUserManagerComponent(instance, userManagerComponentProvider.get());
    injectWeeklyAdShipUtil(instance, weeklyAdShipUtilProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectTaltelinBanner(instance, taltelinBannerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records the exact field this method writes. The assignment reaches the field
   * directly, so the field must stay visible to this package and must not be made private. The
   * value is stored without a null check.
   */
  @InjectedFieldSignature("com.taltelin.mobile.circular.view.WeeklyAdItemDetailsFragment.viewModelProvider")
  public static void injectViewModelProvider(WeeklyAdItemDetailsFragment instance,
      ViewModelProvider.Factory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }

  @InjectedFieldSignature("com.taltelin.mobile.circular.view.WeeklyAdItemDetailsFragment.lafSelectors")
  public static void injectLafSelectors(WeeklyAdItemDetailsFragment instance,
      LAFSelectors lafSelectors) {
    instance.lafSelectors = lafSelectors;
  }

  @InjectedFieldSignature("com.taltelin.mobile.circular.view.WeeklyAdItemDetailsFragment.userModalityManager")
  public static void injectUserModalityManager(WeeklyAdItemDetailsFragment instance,
      UserModalityManager userModalityManager) {
    instance.userModalityManager = userModalityManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.circular.view.WeeklyAdItemDetailsFragment.configurationComponent")
  public static void injectConfigurationComponent(WeeklyAdItemDetailsFragment instance,
      ConfigurationComponent configurationComponent) {
    instance.configurationComponent = configurationComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.circular.view.WeeklyAdItemDetailsFragment.userManagerComponent")
  public static void injectUserManagerComponent(WeeklyAdItemDetailsFragment instance,
      TaltelinUserManagerComponent userManagerComponent) {
    instance.userManagerComponent = userManagerComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.circular.view.WeeklyAdItemDetailsFragment.weeklyAdShipUtil")
  public static void injectWeeklyAdShipUtil(WeeklyAdItemDetailsFragment instance,
      WeeklyAdShipUtil weeklyAdShipUtil) {
    instance.weeklyAdShipUtil = weeklyAdShipUtil;
  }

  @InjectedFieldSignature("com.taltelin.mobile.circular.view.WeeklyAdItemDetailsFragment.analyticsManager")
  public static void injectAnalyticsManager(WeeklyAdItemDetailsFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.circular.view.WeeklyAdItemDetailsFragment.taltelinBanner")
  public static void injectTaltelinBanner(WeeklyAdItemDetailsFragment instance,
      TaltelinBanner taltelinBanner) {
    instance.taltelinBanner = taltelinBanner;
  }

  /**
   * Last step of injectMembers. It sets viewModelFactory, which is a separate field from the
   * viewModelProvider set by injectViewModelProvider.
   */
  @InjectedFieldSignature("com.taltelin.mobile.circular.view.WeeklyAdItemDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(WeeklyAdItemDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
