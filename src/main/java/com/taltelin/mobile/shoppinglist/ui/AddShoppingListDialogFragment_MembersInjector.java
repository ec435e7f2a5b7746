/*
 * Fills the injectable fields of an AddShoppingListDialogFragment that already exists instead of
 * constructing one. injectMembers() first sets the Android injector through the BaseDialogFragment
 * helper, then sets the fragment's own viewModelFactory from the second provider. The static
 * injectViewModelFactory can also be called on its own with a ready factory.
 */
package com.taltelin.mobile.shoppinglist.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AddShoppingListDialogFragment_MembersInjector implements MembersInjector<AddShoppingListDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddShoppingListDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddShoppingListDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddShoppingListDialogFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddShoppingListDialogFragment instance) {
    // The base dialog field is set before the subclass field, and both providers are asked again
    // on every injectMembers call.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.ui.AddShoppingListDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(AddShoppingListDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain assignment with no null check, so a later call replaces the earlier factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
