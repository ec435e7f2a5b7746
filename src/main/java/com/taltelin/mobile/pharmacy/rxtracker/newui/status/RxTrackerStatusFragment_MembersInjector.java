/*
 * Fills the injectable fields of an RxTrackerStatusFragment under Dagger's MembersInjector
 * contract, following the same two-step pattern as the RxTrackerDOBFragment injector. It keeps the
 * Android injector provider and the ViewModel factory provider from construction. When
 * injectMembers is called, it resolves both and assigns them, the first through
 * AbstractFragment_MembersInjector and the second through injectViewModelFactory.
 */
package com.taltelin.mobile.pharmacy.rxtracker.newui.status;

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
public final class RxTrackerStatusFragment_MembersInjector implements MembersInjector<RxTrackerStatusFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RxTrackerStatusFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RxTrackerStatusFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RxTrackerStatusFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  // The base-class field is set before this fragment's own field, and both providers are read on
  // every call rather than cached here.
  @Override
  public void injectMembers(RxTrackerStatusFragment instance) {
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // A plain field assignment with no null check, so the viewModelFactory field must stay visible
  // to this package.
  @InjectedFieldSignature("com.taltelin.mobile.pharmacy.rxtracker.newui.status.RxTrackerStatusFragment.viewModelFactory")
  public static void injectViewModelFactory(RxTrackerStatusFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
