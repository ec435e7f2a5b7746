/*
 * Sets the analytics and vmFactory fields of a ChoosePreferredSubSheet from two providers.
 * injectMembers takes one value from each provider and hands it to the matching static setter,
 * analytics first. Unlike the fragment injectors, it sets no Android injector field and calls no
 * parent setter.
 */
package com.taltelin.mobile.modifyorder.view.preferredsubs;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.modifyorder.domain.ModifyOrderScenarios;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChoosePreferredSubSheet_MembersInjector implements MembersInjector<ChoosePreferredSubSheet> {
  private final Provider<ModifyOrderScenarios> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  /**
   * The providers are kept and queried on every injectMembers call, rather than read once here.
   */
  public ChoosePreferredSubSheet_MembersInjector(Provider<ModifyOrderScenarios> analyticsProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ChoosePreferredSubSheet> create(
      Provider<ModifyOrderScenarios> analyticsProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new ChoosePreferredSubSheet_MembersInjector(analyticsProvider, vmFactoryProvider);
  }

  /**
   * Injects only these two fields; any other dependency the sheet needs must come from elsewhere.
   */
  @Override
  public void injectMembers(ChoosePreferredSubSheet instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.preferredsubs.ChoosePreferredSubSheet.analytics")
  public static void injectAnalytics(ChoosePreferredSubSheet instance,
      ModifyOrderScenarios analytics) {
    // Direct assignment means analytics must stay non-private and visible from this package.
    instance.analytics = analytics;
  }

  /**
   * The annotation names the exact field written, so it must follow any rename of vmFactory.
   */
  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.preferredsubs.ChoosePreferredSubSheet.vmFactory")
  public static void injectVmFactory(ChoosePreferredSubSheet instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
