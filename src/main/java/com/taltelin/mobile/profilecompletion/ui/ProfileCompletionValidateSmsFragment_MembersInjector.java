/*
 * Fills the two dependency fields of a ProfileCompletionValidateSmsFragment from providers stored
 * at construction. injectMembers queries each provider once per call and sets the Android injector
 * through the base fragment's injector before the view-model factory. The static
 * injectViewModelFactory assigns that single field and can be called without building this
 * injector.
 */
package com.taltelin.mobile.profilecompletion.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProfileCompletionValidateSmsFragment_MembersInjector implements MembersInjector<ProfileCompletionValidateSmsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ProfileCompletionValidateSmsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same result as calling the constructor directly; providers are only stored, not resolved.
   */
  public static MembersInjector<ProfileCompletionValidateSmsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ProfileCompletionValidateSmsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileCompletionValidateSmsFragment instance) {
    // The inherited field is set first, so base-fragment members are ready before the subclass
    // field; each call fetches fresh provider values.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.profilecompletion.ui.ProfileCompletionValidateSmsFragment.viewModelFactory")
  public static void injectViewModelFactory(ProfileCompletionValidateSmsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Stores whatever factory it is given, null included, with no check.
    instance.viewModelFactory = viewModelFactory;
  }
}
