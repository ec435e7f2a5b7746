/*
 * Fills the injectable fields of a CheckInActivity that already exists. Each injectMembers call
 * asks both held providers for a value. It first sets the Android injector through the
 * base-activity injector, then sets the activity's own vmFactory field. Whether repeated
 * injections share instances depends on how those providers are scoped.
 */
package com.taltelin.mobile.checkin.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CheckInActivity_MembersInjector implements MembersInjector<CheckInActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public CheckInActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<CheckInActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new CheckInActivity_MembersInjector(androidInjectorProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(CheckInActivity instance) {
    // The inherited field is set before the subclass field, the same order in which superclass
    // members come before subclass members.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.checkin.view.CheckInActivity.vmFactory")
  public static void injectVmFactory(CheckInActivity instance,
      ViewModelProvider.Factory vmFactory) {
    // This assigns the field directly, so vmFactory cannot be private. The annotation records
    // which field this setter writes.
    instance.vmFactory = vmFactory;
  }
}
