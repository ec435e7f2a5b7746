/*
 * Fills the injected fields of MyPurchasesActivity from a set of dependency providers. Each call
 * to injectMembers asks every provider for a value once. It sets the fields of the base activity
 * classes first, through their own injectors, and then the four fields declared on
 * MyPurchasesActivity. Each static inject method sets one field and can be called on its own.
 */
package com.taltelin.mobile.mypurchases;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesAnalytics;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity_MembersInjector;
import com.taltelin.mobile.ui.navigation.NavigationMenuAction;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.util.BootstrapNotifier;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyPurchasesActivity_MembersInjector implements MembersInjector<MyPurchasesActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<NavigationMenuAction> navigationMenuActionProvider;

  /**
   * Supplies the factory for the field set through BaseNavigationActivity's injector, not the
   * activity's own viewModelFactory field.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  private final Provider<MyPurchasesAnalytics> analyticsProvider;

  /**
   * Feeds the viewModelFactory field declared on MyPurchasesActivity itself; the two factory
   * providers are kept separate, so each field can receive a different factory.
   */
  private final Provider<ViewModelProvider.Factory> activityViewModelFactoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until injectMembers
   * runs.
   */
  public MyPurchasesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Toggles> togglesProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<MyPurchasesAnalytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> activityViewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.navigationMenuActionProvider = navigationMenuActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.togglesProvider = togglesProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
    this.analyticsProvider = analyticsProvider;
    this.activityViewModelFactoryProvider = activityViewModelFactoryProvider;
  }

  /**
   * Passes its eight providers, in the same order, to the constructor.
   */
  public static MembersInjector<MyPurchasesActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Toggles> togglesProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider,
      Provider<MyPurchasesAnalytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> activityViewModelFactoryProvider) {
    return new MyPurchasesActivity_MembersInjector(androidInjectorProvider, bootstrapNotifierProvider, navigationMenuActionProvider, viewModelFactoryProvider, togglesProvider, userManagerComponentProvider, analyticsProvider, activityViewModelFactoryProvider);
  }

  /**
   * Provider.get() runs on each call, so injecting twice may set new instances or the same ones,
   * depending on how each provider is scoped.
   */
  @Override
  public void injectMembers(MyPurchasesActivity instance) {
    // Base-class fields are set first, through the injectors of BaseActivity and
    // BaseNavigationActivity, before the fields of this activity.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseNavigationActivity_MembersInjector.injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    BaseNavigationActivity_MembersInjector.injectNavigationMenuAction(instance, navigationMenuActionProvider.get());
    BaseNavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectToggles(instance, togglesProvider.get());
    injectUserManagerComponent(instance, userManagerComponentProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    // Sets the field named by the annotation on injectViewModelFactory below, taking its value
    // from the second factory provider.
    injectViewModelFactory(instance, activityViewModelFactoryProvider.get());
  }

  /**
   * Each static injector assigns one field directly, so that field must not be private and must be
   * reachable from this package; the annotation records the full name of the field it sets.
   */
  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.MyPurchasesActivity.toggles")
  public static void injectToggles(MyPurchasesActivity instance, Toggles toggles) {
    instance.toggles = toggles;
  }

  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.MyPurchasesActivity.userManagerComponent")
  public static void injectUserManagerComponent(MyPurchasesActivity instance,
      TaltelinUserManagerComponent userManagerComponent) {
    instance.userManagerComponent = userManagerComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.MyPurchasesActivity.analytics")
  public static void injectAnalytics(MyPurchasesActivity instance, MyPurchasesAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Sets MyPurchasesActivity's own viewModelFactory field, the one fed by
   * activityViewModelFactoryProvider in injectMembers.
   */
  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.MyPurchasesActivity.viewModelFactory")
  public static void injectViewModelFactory(MyPurchasesActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
