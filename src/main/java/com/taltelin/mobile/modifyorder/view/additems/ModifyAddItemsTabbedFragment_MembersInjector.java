/*
 * Fills the injectable fields of a ModifyAddItemsTabbedFragment from four providers given to the
 * constructor or to create. Each injectMembers call pulls one value per provider and stores it in
 * the fragment. The inherited androidInjector field is handled by
 * AbstractFragment_MembersInjector, while vmFactory, analytics and configComponent are set by the
 * static setters here. Values are stored without null checks. Calling injectMembers again on the
 * same instance overwrites every field.
 */
package com.taltelin.mobile.modifyorder.view.additems;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.modifyorder.domain.ModifyOrderScenarios;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ModifyAddItemsTabbedFragment_MembersInjector implements MembersInjector<ModifyAddItemsTabbedFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  /**
   * Supplies the value for the fragment's analytics field, typed as ModifyOrderScenarios.
   */
  private final Provider<ModifyOrderScenarios> analyticsProvider;

  private final Provider<ConfigurationComponent> configComponentProvider;

  public ModifyAddItemsTabbedFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ModifyOrderScenarios> analyticsProvider,
      Provider<ConfigurationComponent> configComponentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.configComponentProvider = configComponentProvider;
  }

  /**
   * Builds an injector from the same four providers, in the same order the constructor takes them.
   */
  public static MembersInjector<ModifyAddItemsTabbedFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ModifyOrderScenarios> analyticsProvider,
      Provider<ConfigurationComponent> configComponentProvider) {
    return new ModifyAddItemsTabbedFragment_MembersInjector(androidInjectorProvider, vmFactoryProvider, analyticsProvider, configComponentProvider);
  }

  @Override
  public void injectMembers(ModifyAddItemsTabbedFragment instance) {
    // The parent here is AbstractFragment rather than BaseFragment, so the android injector is
    // written through AbstractFragment_MembersInjector's setter, ahead of the fragment's own
    // fields.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectConfigComponent(instance, configComponentProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter targets, which has to match the
   * field's real name and owner.
   */
  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.additems.ModifyAddItemsTabbedFragment.vmFactory")
  public static void injectVmFactory(ModifyAddItemsTabbedFragment instance,
      ViewModelProvider.Factory vmFactory) {
    // Direct field assignment requires vmFactory to be non-private and reachable from this
    // package.
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.additems.ModifyAddItemsTabbedFragment.analytics")
  public static void injectAnalytics(ModifyAddItemsTabbedFragment instance,
      ModifyOrderScenarios analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.additems.ModifyAddItemsTabbedFragment.configComponent")
  public static void injectConfigComponent(ModifyAddItemsTabbedFragment instance,
      ConfigurationComponent configComponent) {
    // Sets the field to exactly the value passed in, including null, with no check.
    instance.configComponent = configComponent;
  }
}
