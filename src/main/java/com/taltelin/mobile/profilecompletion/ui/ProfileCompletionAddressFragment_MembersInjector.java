/*
 * Fills the two dependency fields of a ProfileCompletionAddressFragment from providers stored at
 * construction. Each injectMembers call resolves both providers once: the Android injector goes in
 * through the base fragment's injector, then the view-model factory is set. The static
 * injectViewModelFactory sets that single field without needing an injector instance.
 */
package com.taltelin.mobile.profilecompletion.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProfileCompletionAddressFragment_MembersInjector implements MembersInjector<ProfileCompletionAddressFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ProfileCompletionAddressFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same effect as the constructor, exposed statically and typed as MembersInjector.
   */
  public static MembersInjector<ProfileCompletionAddressFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ProfileCompletionAddressFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileCompletionAddressFragment instance) {
    // Base-fragment injection runs first, so inherited state is in place before the subclass field
    // is written.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.profilecompletion.ui.ProfileCompletionAddressFragment.viewModelFactory")
  public static void injectViewModelFactory(ProfileCompletionAddressFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Stores the value unchanged, with no null check or copy.
    instance.viewModelFactory = viewModelFactory;
  }
}
