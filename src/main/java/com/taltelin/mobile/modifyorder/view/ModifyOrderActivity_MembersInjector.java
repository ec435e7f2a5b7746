/*
 * Injects fields into an existing ModifyOrderActivity. BaseActivity_MembersInjector sets the
 * inherited Android injector, and then this class sets the view-model factory and the
 * ModifyOrderScenarios stored in analytics. The providers are kept from construction and read
 * fresh on each injectMembers call.
 */
package com.taltelin.mobile.modifyorder.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.modifyorder.domain.ModifyOrderScenarios;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ModifyOrderActivity_MembersInjector implements MembersInjector<ModifyOrderActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  /**
   * Supplies a ModifyOrderScenarios, which ends up in the activity's analytics field despite the
   * provider's name.
   */
  private final Provider<ModifyOrderScenarios> analyticsProvider;

  public ModifyOrderActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ModifyOrderScenarios> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ModifyOrderActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ModifyOrderScenarios> analyticsProvider) {
    return new ModifyOrderActivity_MembersInjector(androidInjectorProvider, vmFactoryProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ModifyOrderActivity instance) {
    // Uses the activity base-class injector rather than a fragment one. The inherited field is set
    // first, then the two subclass fields, and a throwing provider stops the remaining steps.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.ModifyOrderActivity.vmFactory")
  public static void injectVmFactory(ModifyOrderActivity instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.ModifyOrderActivity.analytics")
  public static void injectAnalytics(ModifyOrderActivity instance, ModifyOrderScenarios analytics) {
    // Plain assignment with no check, so calling it again overwrites the earlier value.
    instance.analytics = analytics;
  }
}
