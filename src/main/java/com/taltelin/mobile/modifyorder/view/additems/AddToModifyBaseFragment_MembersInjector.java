/*
 * Fills the injectable fields of an AddToModifyBaseFragment from four providers supplied at
 * construction. Each injectMembers call takes one value from every provider and writes it into the
 * fragment. The androidInjector field is set through BaseFragment_MembersInjector, and vmFactory,
 * analytics and configComponent are set through this class's static setters. The setters can also
 * be called on their own to set a single field. No value is checked for null, so whatever a
 * provider returns is stored as is.
 */
package com.taltelin.mobile.modifyorder.view.additems;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.modifyorder.domain.ModifyOrderScenarios;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddToModifyBaseFragment_MembersInjector implements MembersInjector<AddToModifyBaseFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  /**
   * Supplies the ModifyOrderScenarios value that ends up in the fragment's analytics field.
   */
  private final Provider<ModifyOrderScenarios> analyticsProvider;

  private final Provider<ConfigurationComponent> configComponentProvider;

  public AddToModifyBaseFragment_MembersInjector(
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
   * Static entry point that does the same as the constructor, with the providers in the same
   * order.
   */
  public static MembersInjector<AddToModifyBaseFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<ModifyOrderScenarios> analyticsProvider,
      Provider<ConfigurationComponent> configComponentProvider) {
    return new AddToModifyBaseFragment_MembersInjector(androidInjectorProvider, vmFactoryProvider, analyticsProvider, configComponentProvider);
  }

  @Override
  public void injectMembers(AddToModifyBaseFragment instance) {
    // The androidInjector field belongs to the parent type, so the setter declared alongside that
    // type writes it, before the fragment's own fields are set.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectConfigComponent(instance, configComponentProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes, so renaming or moving that field must
   * be mirrored here.
   */
  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.additems.AddToModifyBaseFragment.vmFactory")
  public static void injectVmFactory(AddToModifyBaseFragment instance,
      ViewModelProvider.Factory vmFactory) {
    // Writes the field directly rather than through a setter, so vmFactory must stay non-private
    // and visible from this package.
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.additems.AddToModifyBaseFragment.analytics")
  public static void injectAnalytics(AddToModifyBaseFragment instance,
      ModifyOrderScenarios analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.additems.AddToModifyBaseFragment.configComponent")
  public static void injectConfigComponent(AddToModifyBaseFragment instance,
      ConfigurationComponent configComponent) {
    // Overwrites any value already present, so injecting the same fragment twice replaces all four
    // fields with fresh provider results.
    instance.configComponent = configComponent;
  }
}
