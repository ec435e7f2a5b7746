/*
 * Fills the injectable fields of an existing ShoppingListSortFragment. Unlike the dialog
 * injectors, it hands the Android injector to the BaseFragment helper, then sets viewModelFactory
 * through its own static setter, which callers may also use alone.
 */
package com.taltelin.mobile.shoppinglist.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ShoppingListSortFragment_MembersInjector implements MembersInjector<ShoppingListSortFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ShoppingListSortFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ShoppingListSortFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ShoppingListSortFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ShoppingListSortFragment instance) {
    // The superclass field is set before the subclass field. Both providers are asked once per
    // call, so scoping decides whether fragments share these objects.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.ui.ShoppingListSortFragment.viewModelFactory")
  public static void injectViewModelFactory(ShoppingListSortFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment with no check, so a null is stored as given and a repeat call overwrites
    // the previous factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
