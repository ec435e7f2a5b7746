/*
 * Injects MaxRegisterCardAttemptsFragment with the android injector held by its base fragment and
 * its own viewModelFactory. The constructor and create only store the two Providers. injectMembers
 * resolves and assigns both in one pass.
 */
package com.taltelin.mobile.chooseDestiny.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MaxRegisterCardAttemptsFragment_MembersInjector implements MembersInjector<MaxRegisterCardAttemptsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MaxRegisterCardAttemptsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MaxRegisterCardAttemptsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MaxRegisterCardAttemptsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MaxRegisterCardAttemptsFragment instance) {
    // Values come from get() at this moment, so the fragment holds whatever the providers return
    // at injection time. Injecting twice fetches the values again and overwrites the fields.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static, so any caller can set just this field without building the injector. It
   * writes the field and does nothing else.
   */
  @InjectedFieldSignature("com.taltelin.mobile.chooseDestiny.ui.MaxRegisterCardAttemptsFragment.viewModelFactory")
  public static void injectViewModelFactory(MaxRegisterCardAttemptsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
