/*
 * Fills the injectable fields of a PickupQuotesFragment from two providers: one for the Android
 * injector and one for the view-model factory. A caller gets an injector through create, then
 * calls injectMembers for each fragment. Each call asks both providers for a value with get, so
 * whether fragments share those objects depends on how the providers are scoped, not on this
 * class. The inherited Android injector field is set through the parent fragment type's injector.
 * The fragment's own viewModelFactory field is set through the static injectViewModelFactory.
 */
package com.taltelin.mobile.checkout.ui.schedule.pickupquotes;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PickupQuotesFragment_MembersInjector implements MembersInjector<PickupQuotesFragment> {
  /**
   * Stays unresolved until injectMembers runs, so nothing is fetched when the injector is built.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Stores both providers without calling them or checking for null; a null provider only fails
   * when injectMembers calls get on it.
   */
  public PickupQuotesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static shorthand for the constructor, returned as the MembersInjector interface type.
   */
  public static MembersInjector<PickupQuotesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PickupQuotesFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PickupQuotesFragment instance) {
    // The inherited androidInjector field is written by the parent type's injector helper, so this
    // class does not repeat that assignment. The base field is set before the fragment's own
    // field.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly instead of through a setter, so viewModelFactory must not be
   * private. The annotation names the fully qualified field this method fills.
   */
  @InjectedFieldSignature("com.taltelin.mobile.checkout.ui.schedule.pickupquotes.PickupQuotesFragment.viewModelFactory")
  public static void injectViewModelFactory(PickupQuotesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
