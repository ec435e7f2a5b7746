/*
 * Populates the injectable fields of an InStoreMapActivity using injectors for its base types and
 * its own. injectMembers calls BaseActivity_MembersInjector for the android injector. It then
 * calls BaseNavigationActivity_MembersInjector for the bootstrap notifier, navigation menu action
 * and a viewModelFactory, and finally sets InStoreMapActivity's own viewModelFactory. Two separate
 * ViewModelProvider.Factory providers feed these two viewModelFactory assignments, and each is
 * called once per injection.
 */
package com.taltelin.mobile.instore.map.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseActivity_MembersInjector;
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity_MembersInjector;
import com.taltelin.mobile.ui.navigation.NavigationMenuAction;
import com.taltelin.mobile.util.BootstrapNotifier;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class InStoreMapActivity_MembersInjector implements MembersInjector<InStoreMapActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<NavigationMenuAction> navigationMenuActionProvider;

  /**
   * Supplies the viewModelFactory set through BaseNavigationActivity_MembersInjector.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies InStoreMapActivity.viewModelFactory. Because this provider is separate from
   * viewModelFactoryProvider, the two assignments get whatever each provider returns, which may or
   * may not be the same object.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider2;

  /**
   * The constructor only stores the five providers. Their order must match the one used by create.
   */
  public InStoreMapActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.navigationMenuActionProvider = navigationMenuActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelFactoryProvider2 = viewModelFactoryProvider2;
  }

  public static MembersInjector<InStoreMapActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2) {
    return new InStoreMapActivity_MembersInjector(androidInjectorProvider, bootstrapNotifierProvider, navigationMenuActionProvider, viewModelFactoryProvider, viewModelFactoryProvider2);
  }

  @Override
  public void injectMembers(InStoreMapActivity instance) {
    // The base-type steps come first, and the activity's own field is assigned last.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseNavigationActivity_MembersInjector.injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    BaseNavigationActivity_MembersInjector.injectNavigationMenuAction(instance, navigationMenuActionProvider.get());
    // This uses the first factory provider, not viewModelFactoryProvider2.
    BaseNavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // This uses viewModelFactoryProvider2 and writes the field named in the annotation below.
    injectViewModelFactory(instance, viewModelFactoryProvider2.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.instore.map.ui.InStoreMapActivity.viewModelFactory")
  public static void injectViewModelFactory(InStoreMapActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain assignment with no other effect. Calling it directly overwrites any earlier value.
    instance.viewModelFactory = viewModelFactory;
  }
}
