/*
 * Sets the two injected fields of a ModifyPaymentFragment: the Android injector inherited through
 * AbstractFragment_MembersInjector, and the fragment's own vmFactory. The providers are captured
 * at construction and read once per injectMembers call, so the stored factory is whatever the
 * binding yields at that moment.
 */
package com.taltelin.mobile.modifyorder.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ModifyPaymentFragment_MembersInjector implements MembersInjector<ModifyPaymentFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public ModifyPaymentFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ModifyPaymentFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new ModifyPaymentFragment_MembersInjector(androidInjectorProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(ModifyPaymentFragment instance) {
    // The superclass field is set first through the abstract-fragment injector; a failure here
    // leaves vmFactory unassigned.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.ModifyPaymentFragment.vmFactory")
  public static void injectVmFactory(ModifyPaymentFragment instance,
      ViewModelProvider.Factory vmFactory) {
    // A direct write with no checks. Repeat calls overwrite the field, and the field cannot be
    // private for this access to compile.
    instance.vmFactory = vmFactory;
  }
}
