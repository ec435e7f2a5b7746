/*
 * Injects a ViewBindingNavigationActivity of any ViewBinding type with four dependencies, in a
 * fixed order. The Android injector goes through BaseActivity_MembersInjector, followed by the
 * bootstrap notifier, the navigation menu action and the view-model factory. The type parameter T
 * is only carried through so the injector matches the activity's own type; no member uses it. The
 * constructor and create just capture the four providers, and nothing is fetched until
 * injectMembers runs. Each injectMembers call then calls get on every provider once.
 */
package com.taltelin.mobile.ui.navigation;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.taltelin.mobile.ui.BaseActivity_MembersInjector;
import com.taltelin.mobile.util.BootstrapNotifier;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ViewBindingNavigationActivity_MembersInjector<T extends ViewBinding> implements MembersInjector<ViewBindingNavigationActivity<T>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<NavigationMenuAction> navigationMenuActionProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ViewBindingNavigationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.navigationMenuActionProvider = navigationMenuActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * T is inferred from the caller's target type, and the returned injector accepts only activities
   * with that same T.
   */
  public static <T extends ViewBinding> MembersInjector<ViewBindingNavigationActivity<T>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ViewBindingNavigationActivity_MembersInjector<T>(androidInjectorProvider, bootstrapNotifierProvider, navigationMenuActionProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ViewBindingNavigationActivity<T> instance) {
    // Providers are queried one at a time in this order. If one throws, the fields after it stay
    // unset, leaving a partly injected activity.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    injectNavigationMenuAction(instance, navigationMenuActionProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Each static setter writes a single field directly and can be called on its own without an
   * instance of this injector. This requires the field to be accessible from this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity.bootstrapNotifier")
  public static <T extends ViewBinding> void injectBootstrapNotifier(
      ViewBindingNavigationActivity<T> instance, BootstrapNotifier bootstrapNotifier) {
    instance.bootstrapNotifier = bootstrapNotifier;
  }

  @InjectedFieldSignature("com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity.navigationMenuAction")
  public static <T extends ViewBinding> void injectNavigationMenuAction(
      ViewBindingNavigationActivity<T> instance, NavigationMenuAction navigationMenuAction) {
    instance.navigationMenuAction = navigationMenuAction;
  }

  /**
   * Sets the factory the activity holds for building its view models. Nothing here checks the
   * value for null.
   */
  @InjectedFieldSignature("com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity.viewModelFactory")
  public static <T extends ViewBinding> void injectViewModelFactory(
      ViewBindingNavigationActivity<T> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
