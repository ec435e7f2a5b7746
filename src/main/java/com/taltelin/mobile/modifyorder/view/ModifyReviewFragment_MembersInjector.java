/*
 * Populates the injected fields of an existing ModifyReviewFragment from five providers.
 * injectMembers hands the Android injector to AbstractFragment_MembersInjector for the inherited
 * field. It then writes the view-model factory, a ModifyOrderScenarios held as analytics, the
 * Toggles and the configuration component into the fragment itself, in that order. Each static
 * inject method performs exactly one field assignment and can be invoked on its own.
 */
package com.taltelin.mobile.modifyorder.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.modifyorder.domain.ModifyOrderScenarios;
import com.taltelin.mobile.toggle.Toggles;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds providers only; no dependency is resolved until injectMembers runs, so building the
 * injector never triggers the underlying bindings.
 */
public final class ModifyReviewFragment_MembersInjector implements MembersInjector<ModifyReviewFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  /**
   * Typed as ModifyOrderScenarios; its value lands in the fragment's analytics field.
   */
  private final Provider<ModifyOrderScenarios> analyticsProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<ConfigurationComponent> configComponentProvider;

  public ModifyReviewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ModifyOrderScenarios> analyticsProvider, Provider<Toggles> togglesProvider,
      Provider<ConfigurationComponent> configComponentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.togglesProvider = togglesProvider;
    this.configComponentProvider = configComponentProvider;
  }

  public static MembersInjector<ModifyReviewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ModifyOrderScenarios> analyticsProvider, Provider<Toggles> togglesProvider,
      Provider<ConfigurationComponent> configComponentProvider) {
    return new ModifyReviewFragment_MembersInjector(androidInjectorProvider, vmFactoryProvider, analyticsProvider, togglesProvider, configComponentProvider);
  }

  @Override
  public void injectMembers(ModifyReviewFragment instance) {
    // The superclass field is set first, then the subclass fields in parameter order. A throwing
    // provider leaves every later field, such as toggles and configComponent, unset.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectToggles(instance, togglesProvider.get());
    // After this line all five fields hold one provider read each; code that reads them before
    // injection finishes sees them unset.
    injectConfigComponent(instance, configComponentProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.ModifyReviewFragment.vmFactory")
  public static void injectVmFactory(ModifyReviewFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.ModifyReviewFragment.analytics")
  public static void injectAnalytics(ModifyReviewFragment instance,
      ModifyOrderScenarios analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.ModifyReviewFragment.toggles")
  public static void injectToggles(ModifyReviewFragment instance, Toggles toggles) {
    // Plain assignment with no null check; calling it again replaces the earlier Toggles.
    instance.toggles = toggles;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.ModifyReviewFragment.configComponent")
  public static void injectConfigComponent(ModifyReviewFragment instance,
      ConfigurationComponent configComponent) {
    instance.configComponent = configComponent;
  }
}
