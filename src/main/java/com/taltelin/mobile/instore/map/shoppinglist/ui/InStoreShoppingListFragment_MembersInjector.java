/*
 * Fills the injectable fields of an existing InStoreShoppingListFragment instead of constructing
 * it. injectMembers first passes the android injector to BaseFragment_MembersInjector, then sets
 * the fragment's own viewModelFactory. Each value comes from its provider at the moment of
 * injection.
 */
package com.taltelin.mobile.instore.map.shoppinglist.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class InStoreShoppingListFragment_MembersInjector implements MembersInjector<InStoreShoppingListFragment> {
  /**
   * Consumed by BaseFragment_MembersInjector, not by a field assignment in this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InStoreShoppingListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InStoreShoppingListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InStoreShoppingListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InStoreShoppingListFragment instance) {
    // The base fragment's field is set before this fragment's own field.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The provider is called on every injectMembers call, so injecting twice asks it for a value
    // twice.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation string names the exact field that the assignment below writes.
   */
  @InjectedFieldSignature("com.taltelin.mobile.instore.map.shoppinglist.ui.InStoreShoppingListFragment.viewModelFactory")
  public static void injectViewModelFactory(InStoreShoppingListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain assignment, and the static public form allows reuse outside injectMembers.
    instance.viewModelFactory = viewModelFactory;
  }
}
