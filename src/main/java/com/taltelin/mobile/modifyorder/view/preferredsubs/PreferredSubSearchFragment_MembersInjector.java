/*
 * Fills the five injectable fields of a PreferredSubSearchFragment from providers held since
 * construction. Each injectMembers call gets one value from every provider. It first sets the
 * inherited androidInjector field through BaseFragment_MembersInjector, then sets vmFactory,
 * configComponent, toggles and analytics through the static setters here. Each setter writes one
 * field directly and can be used on its own. No value is checked before it is stored, and a
 * repeated call replaces all five fields.
 */
package com.taltelin.mobile.modifyorder.view.preferredsubs;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.modifyorder.domain.ModifyOrderScenarios;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PreferredSubSearchFragment_MembersInjector implements MembersInjector<PreferredSubSearchFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<ConfigurationComponent> configComponentProvider;

  /**
   * Supplies the Toggles value stored in the fragment's toggles field; only this injector among
   * the four here carries it.
   */
  private final Provider<Toggles> togglesProvider;

  private final Provider<ModifyOrderScenarios> analyticsProvider;

  /**
   * The constructor's argument order differs from the other fragment injectors: configComponent
   * and toggles come before analytics, and callers must match it.
   */
  public PreferredSubSearchFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ConfigurationComponent> configComponentProvider, Provider<Toggles> togglesProvider,
      Provider<ModifyOrderScenarios> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.configComponentProvider = configComponentProvider;
    this.togglesProvider = togglesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Same argument order as the constructor; swapping two providers of different types would fail
   * to compile, but the order still has to be kept.
   */
  public static MembersInjector<PreferredSubSearchFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ConfigurationComponent> configComponentProvider, Provider<Toggles> togglesProvider,
      Provider<ModifyOrderScenarios> analyticsProvider) {
    return new PreferredSubSearchFragment_MembersInjector(androidInjectorProvider, vmFactoryProvider, configComponentProvider, togglesProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(PreferredSubSearchFragment instance) {
    // The inherited androidInjector field is set first through the parent type's setter, then the
    // fragment's own four fields follow.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectConfigComponent(instance, configComponentProvider.get());
    injectToggles(instance, togglesProvider.get());
    // Analytics is set last, matching the constructor order rather than the order in the other
    // injectors.
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.preferredsubs.PreferredSubSearchFragment.vmFactory")
  public static void injectVmFactory(PreferredSubSearchFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.preferredsubs.PreferredSubSearchFragment.configComponent")
  public static void injectConfigComponent(PreferredSubSearchFragment instance,
      ConfigurationComponent configComponent) {
    instance.configComponent = configComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.preferredsubs.PreferredSubSearchFragment.toggles")
  public static void injectToggles(PreferredSubSearchFragment instance, Toggles toggles) {
    instance.toggles = toggles;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.preferredsubs.PreferredSubSearchFragment.analytics")
  public static void injectAnalytics(PreferredSubSearchFragment instance,
      ModifyOrderScenarios analytics) {
    // Stores the given ModifyOrderScenarios as is, replacing any earlier value, including with
    // null.
    instance.analytics = analytics;
  }
}
