/*
 * Injects a ModifyOrderSummaryFragment in two steps. BaseFragment_MembersInjector sets the
 * inherited Android injector, and then injectVmFactory stores the view-model factory in the
 * fragment's vmFactory field. Both values are pulled from their providers each time injectMembers
 * runs.
 */
package com.taltelin.mobile.modifyorder.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ModifyOrderSummaryFragment_MembersInjector implements MembersInjector<ModifyOrderSummaryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public ModifyOrderSummaryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ModifyOrderSummaryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new ModifyOrderSummaryFragment_MembersInjector(androidInjectorProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ModifyOrderSummaryFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Runs after the superclass injection, so if the androidInjector provider throws, vmFactory is
    // never set.
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.ModifyOrderSummaryFragment.vmFactory")
  public static void injectVmFactory(ModifyOrderSummaryFragment instance,
      ViewModelProvider.Factory vmFactory) {
    // Stores the factory as passed, null included, and requires vmFactory to be visible from this
    // package.
    instance.vmFactory = vmFactory;
  }
}
