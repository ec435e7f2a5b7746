/*
 * Fills SignOutDialog's injected fields from two stored providers. Each injectMembers call first
 * passes the android injector to BaseDialogFragment_MembersInjector for the dialog base class and
 * then sets the dialog's own viewModelFactory field, each time taking fresh values from the
 * providers.
 */
package com.taltelin.mobile.authentication.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignOutDialog_MembersInjector implements MembersInjector<SignOutDialog> {
  // The value from this provider goes to the dialog base class's android injector field through
  // BaseDialogFragment_MembersInjector.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignOutDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Same effect as the constructor. Neither provider is called until injectMembers runs.
  public static MembersInjector<SignOutDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignOutDialog_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignOutDialog instance) {
    // The inherited dialog-fragment field is set first, then the subclass field.
    BaseDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Static so a component can assign this one field directly. Because the assignment is made from
  // this package, the field cannot be private.
  @InjectedFieldSignature("com.taltelin.mobile.authentication.ui.SignOutDialog.viewModelFactory")
  public static void injectViewModelFactory(SignOutDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
