/*
 * Sets up a ShoppingListTabsActivity by filling its dependency fields from Dagger providers. The
 * class holds one provider per field and, for each injectMembers call, asks every provider for a
 * value and writes it into the activity. The first four fields belong to the activity's parent
 * classes and are handed to their injectors; the remaining six are assigned by this class's own
 * static methods. Two providers supply ViewModelProvider.Factory values, and each one fills a
 * different field, so the two must not be swapped.
 */
package com.taltelin.mobile.shoppinglist.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.shoppinglist.action.SearchAction;
import com.taltelin.mobile.shoppinglist.navigator.ShoppingListOutwardNavigator;
import com.taltelin.mobile.shoppinglist.print.PrintShoppingListUtil;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;
import com.taltelin.mobile.ui.navigation.NavigationMenuAction;
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity_MembersInjector;
import com.taltelin.mobile.util.BootstrapNotifier;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds ten providers and no other state, so a single instance can inject any number of
 * activities. Each injection reads fresh values from the providers.
 */
public final class ShoppingListTabsActivity_MembersInjector implements MembersInjector<ShoppingListTabsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<NavigationMenuAction> navigationMenuActionProvider;

  /**
   * Supplies the factory that the parent navigation activity keeps in its own viewModelFactory
   * field.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<SearchAction> searchActionProvider;

  private final Provider<PrintShoppingListUtil> printShoppingListUtilProvider;

  /**
   * Supplies ShoppingListTabsActivity.viewModelFactory, which is a separate field from the
   * parent's factory even though both have the same type.
   */
  private final Provider<ViewModelProvider.Factory> activityViewModelFactoryProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<ShoppingListOutwardNavigator> shoppingListOutwardNavigatorProvider;

  /**
   * Only stores the providers. No get() is called here, so nothing is resolved until injectMembers
   * runs.
   */
  public ShoppingListTabsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<SearchAction> searchActionProvider,
      Provider<PrintShoppingListUtil> printShoppingListUtilProvider,
      Provider<ViewModelProvider.Factory> activityViewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<ShoppingListOutwardNavigator> shoppingListOutwardNavigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.navigationMenuActionProvider = navigationMenuActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.searchActionProvider = searchActionProvider;
    this.printShoppingListUtilProvider = printShoppingListUtilProvider;
    this.activityViewModelFactoryProvider = activityViewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
    this.shoppingListOutwardNavigatorProvider = shoppingListOutwardNavigatorProvider;
  }

  /**
   * Static entry point that passes its arguments to the constructor in the same order. A swapped
   * pair of same-typed arguments would still compile, so keep the order intact.
   */
  public static MembersInjector<ShoppingListTabsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<SearchAction> searchActionProvider,
      Provider<PrintShoppingListUtil> printShoppingListUtilProvider,
      Provider<ViewModelProvider.Factory> activityViewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<ShoppingListOutwardNavigator> shoppingListOutwardNavigatorProvider) {
    return new ShoppingListTabsActivity_MembersInjector(androidInjectorProvider, bootstrapNotifierProvider, navigationMenuActionProvider, viewModelFactoryProvider, configurationComponentProvider, searchActionProvider, printShoppingListUtilProvider, activityViewModelFactoryProvider, bannerProvider, shoppingListOutwardNavigatorProvider);
  }

  /**
   * Calls get() on each provider once per injection, in the order shown. Whether a call returns a
   * shared or a new object depends on how that provider was bound.
   */
  @Override
  public void injectMembers(ShoppingListTabsActivity instance) {
    // Parent-class fields are filled first, so the activity's own fields are set after its
    // parent's. The android injector goes into the BaseActivity field.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectNavigationMenuAction(instance, navigationMenuActionProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The own-field setters below assign whatever the provider returns, with no null check.
    injectConfigurationComponent(instance, configurationComponentProvider.get());
    injectSearchAction(instance, searchActionProvider.get());
    injectPrintShoppingListUtil(instance, printShoppingListUtilProvider.get());
    // Uses the static setter in this class, so the value lands in
    // ShoppingListTabsActivity.viewModelFactory rather than the parent's field.
    injectViewModelFactory(instance, activityViewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
    injectShoppingListOutwardNavigator(instance, shoppingListOutwardNavigatorProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes. The setters are public
   * and static, so they can also fill an activity directly, for example in a test, without a
   * MembersInjector.
   */
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.ui.ShoppingListTabsActivity.configurationComponent")
  public static void injectConfigurationComponent(ShoppingListTabsActivity instance,
      ConfigurationComponent configurationComponent) {
    // A direct field write, which works only because the activity's field is visible from this
    // package. Making the field private would break this line.
    instance.configurationComponent = configurationComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.ui.ShoppingListTabsActivity.searchAction")
  public static void injectSearchAction(ShoppingListTabsActivity instance,
      SearchAction searchAction) {
    instance.searchAction = searchAction;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.ui.ShoppingListTabsActivity.printShoppingListUtil")
  public static void injectPrintShoppingListUtil(ShoppingListTabsActivity instance,
      PrintShoppingListUtil printShoppingListUtil) {
    instance.printShoppingListUtil = printShoppingListUtil;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.ui.ShoppingListTabsActivity.viewModelFactory")
  public static void injectViewModelFactory(ShoppingListTabsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.ui.ShoppingListTabsActivity.banner")
  public static void injectBanner(ShoppingListTabsActivity instance, TaltelinBanner banner) {
    // Replaces any banner the activity already held, with no check on the old or new value.
    instance.banner = banner;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.ui.ShoppingListTabsActivity.shoppingListOutwardNavigator")
  public static void injectShoppingListOutwardNavigator(ShoppingListTabsActivity instance,
      ShoppingListOutwardNavigator shoppingListOutwardNavigator) {
    // Last step of injectMembers, so every other field is already set when this one is written.
    instance.shoppingListOutwardNavigator = shoppingListOutwardNavigator;
  }
}
