/*
 * Fills the injectable fields of an RxTrackerDOBFragment through Dagger's MembersInjector
 * contract. The two providers are kept from construction, and injectMembers reads each one at call
 * time. It first hands the Android injector to the shared AbstractFragment_MembersInjector and
 * then stores the ViewModel factory directly on the fragment.
 */
package com.taltelin.mobile.pharmacy.rxtracker.newui.dob;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RxTrackerDOBFragment_MembersInjector implements MembersInjector<RxTrackerDOBFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RxTrackerDOBFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RxTrackerDOBFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RxTrackerDOBFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  // The base-class member is set before this fragment's own field. Both providers are asked for a
  // value on every call rather than cached here, so whether the same objects arrive each time
  // depends on how those bindings are scoped.
  @Override
  public void injectMembers(RxTrackerDOBFragment instance) {
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes the field directly, so viewModelFactory must stay reachable from this package; a
  // private field would stop this assignment compiling.
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.rxtracker.newui.dob.RxTrackerDOBFragment.viewModelFactory")
  public static void injectViewModelFactory(RxTrackerDOBFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
