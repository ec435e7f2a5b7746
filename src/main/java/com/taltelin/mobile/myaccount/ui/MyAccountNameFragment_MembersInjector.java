/*
 * Fills the injectable fields of a MyAccountNameFragment from two Dagger providers. injectMembers
 * first passes the Android injector to the base-fragment injector, then sets the view-model
 * factory through the static injectViewModelFactory, which callers can also use to set that one
 * field by itself.
 */
package com.taltelin.mobile.myaccount.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyAccountNameFragment_MembersInjector implements MembersInjector<MyAccountNameFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MyAccountNameFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MyAccountNameFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MyAccountNameFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyAccountNameFragment instance) {
    // Each injectMembers call asks the providers again, so whether fragments share an injector or
    // a factory depends on how those bindings are scoped, not on this class.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.MyAccountNameFragment.viewModelFactory")
  public static void injectViewModelFactory(MyAccountNameFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The direct assignment needs viewModelFactory to be visible within this package; if the field
    // were private, this line would not compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
