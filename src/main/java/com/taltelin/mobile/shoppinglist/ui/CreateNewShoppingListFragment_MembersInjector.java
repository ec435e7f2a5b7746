/*
 * Fills the injectable fields of an existing CreateNewShoppingListFragment. injectMembers() hands
 * the Android injector to the BaseDialogFragment helper, then writes viewModelFactory through the
 * static setter. That setter can also be used alone when a factory is already at hand.
 */
package com.taltelin.mobile.shoppinglist.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class CreateNewShoppingListFragment_MembersInjector implements MembersInjector<CreateNewShoppingListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CreateNewShoppingListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CreateNewShoppingListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CreateNewShoppingListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CreateNewShoppingListFragment instance) {
    // The superclass field goes in first, then the subclass field, and a fresh get() is made on
    // each provider for each fragment injected.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment.viewModelFactory")
  public static void injectViewModelFactory(CreateNewShoppingListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly without checking the value, so a null factory or a second call is
    // stored as given.
    instance.viewModelFactory = viewModelFactory;
  }
}
