/*
 * Sets the twelve injected values of an existing ShoppingListFragment from twelve providers held
 * by this object. create() and the constructor take the providers in one fixed order, and
 * injectMembers() reads them in that same order. The Android injector goes through the
 * BaseFragment helper, and each of the other eleven goes through a static setter named after its
 * field. Every provider is asked once per injectMembers call, so scoped bindings give shared
 * objects and unscoped ones give new objects for each fragment.
 */
package com.taltelin.mobile.shoppinglist.ui;

import android.view.accessibility.AccessibilityManager;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.modality.data.UserModalityManager;
import com.taltelin.mobile.shoppinglist.action.EspotAction;
import com.taltelin.mobile.shoppinglist.action.SearchAction;
import com.taltelin.mobile.shoppinglist.navigator.ShoppingListOutwardNavigator;
import com.taltelin.mobile.storeindicator.StoreIndicatorAction;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ShoppingListFragment_MembersInjector implements MembersInjector<ShoppingListFragment> {
  /**
   * Supplies the Android injector that injectMembers passes to the BaseFragment helper rather than
   * setting itself.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies the factory kept in the fragment's viewModelFactory field; nothing here builds view
   * models itself.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<EspotAction> espotActionProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<TaltelinContext> taltelinContextProvider;

  /**
   * Supplies the platform AccessibilityManager, and this class only stores whatever instance the
   * provider returns.
   */
  private final Provider<AccessibilityManager> accessibilityManagerProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  /**
   * Typed as ShoppingListOutwardNavigator, so the concrete object placed in the fragment is
   * whatever the binding for that type gives.
   */
  private final Provider<ShoppingListOutwardNavigator> shoppingListOutwardNavigatorProvider;

  /**
   * Named toggleProvider but typed Toggles, and the matching fragment field is toggle.
   */
  private final Provider<Toggles> toggleProvider;

  private final Provider<StoreIndicatorAction> storeIndicatorActionProvider;

  private final Provider<SearchAction> searchActionProvider;

  /**
   * Supplies the value stored in the fragment's userManagerComponent field.
   */
  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  public ShoppingListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EspotAction> espotActionProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ShoppingListOutwardNavigator> shoppingListOutwardNavigatorProvider,
      Provider<Toggles> toggleProvider,
      Provider<StoreIndicatorAction> storeIndicatorActionProvider,
      Provider<SearchAction> searchActionProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider) {
    // Only stores the providers. None is asked for a value until injectMembers runs, so building
    // this injector creates no dependencies.
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.espotActionProvider = espotActionProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.taltelinContextProvider = taltelinContextProvider;
    this.accessibilityManagerProvider = accessibilityManagerProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.shoppingListOutwardNavigatorProvider = shoppingListOutwardNavigatorProvider;
    this.toggleProvider = toggleProvider;
    this.storeIndicatorActionProvider = storeIndicatorActionProvider;
    this.searchActionProvider = searchActionProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
  }

  public static MembersInjector<ShoppingListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<EspotAction> espotActionProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<AccessibilityManager> accessibilityManagerProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ShoppingListOutwardNavigator> shoppingListOutwardNavigatorProvider,
      Provider<Toggles> toggleProvider,
      Provider<StoreIndicatorAction> storeIndicatorActionProvider,
      Provider<SearchAction> searchActionProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider) {
    // Passes the twelve providers through in parameter order. Each parameter has a distinct type,
    // so a wrong order fails to compile instead of swapping values.
    return new ShoppingListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, espotActionProvider, userModalityManagerProvider, taltelinContextProvider, accessibilityManagerProvider, configurationComponentProvider, shoppingListOutwardNavigatorProvider, toggleProvider, storeIndicatorActionProvider, searchActionProvider, userManagerComponentProvider);
  }

  @Override
  public void injectMembers(ShoppingListFragment instance) {
    // The base class field is set first, then the fragment's own fields. If any provider's get()
    // throws, the fields after it stay unset while the earlier ones keep their new values.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectEspotAction(instance, espotActionProvider.get());
    injectUserModalityManager(instance, userModalityManagerProvider.get());
    injectTaltelinContext(instance, taltelinContextProvider.get());
    injectAccessibilityManager(instance, accessibilityManagerProvider.get());
    injectConfigurationComponent(instance, configurationComponentProvider.get());
    injectShoppingListOutwardNavigator(instance, shoppingListOutwardNavigatorProvider.get());
    injectToggle(instance, toggleProvider.get());
    injectStoreIndicatorAction(instance, storeIndicatorActionProvider.get());
    injectSearchAction(instance, searchActionProvider.get());
    // This is the last assignment, and once it returns every listed field has been overwritten,
    // even on a fragment that was injected before.
    injectUserManagerComponent(instance, userManagerComponentProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes. Like every setter below,
   * it only assigns, with no null check, and a second call replaces the earlier value.
   */
  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.ui.ShoppingListFragment.viewModelFactory")
  public static void injectViewModelFactory(ShoppingListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.ui.ShoppingListFragment.espotAction")
  public static void injectEspotAction(ShoppingListFragment instance, EspotAction espotAction) {
    // Takes the EspotAction as a plain argument, so a caller holding one can set just this field
    // without running the whole injector.
    instance.espotAction = espotAction;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.ui.ShoppingListFragment.userModalityManager")
  public static void injectUserModalityManager(ShoppingListFragment instance,
      UserModalityManager userModalityManager) {
    instance.userModalityManager = userModalityManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.ui.ShoppingListFragment.taltelinContext")
  public static void injectTaltelinContext(ShoppingListFragment instance,
      TaltelinContext taltelinContext) {
    instance.taltelinContext = taltelinContext;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.ui.ShoppingListFragment.accessibilityManager")
  public static void injectAccessibilityManager(ShoppingListFragment instance,
      AccessibilityManager accessibilityManager) {
    // Stores the AccessibilityManager the provider returned, and the fragment field must be
    // reachable from this package for the direct write to compile.
    instance.accessibilityManager = accessibilityManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.ui.ShoppingListFragment.configurationComponent")
  public static void injectConfigurationComponent(ShoppingListFragment instance,
      ConfigurationComponent configurationComponent) {
    instance.configurationComponent = configurationComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.ui.ShoppingListFragment.shoppingListOutwardNavigator")
  public static void injectShoppingListOutwardNavigator(ShoppingListFragment instance,
      ShoppingListOutwardNavigator shoppingListOutwardNavigator) {
    // Stores whatever ShoppingListOutwardNavigator the provider returned, and this class never
    // reads or calls it.
    instance.shoppingListOutwardNavigator = shoppingListOutwardNavigator;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.ui.ShoppingListFragment.toggle")
  public static void injectToggle(ShoppingListFragment instance, Toggles toggle) {
    // The annotation and the assignment both use the field name toggle, while the value's type is
    // Toggles.
    instance.toggle = toggle;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.ui.ShoppingListFragment.storeIndicatorAction")
  public static void injectStoreIndicatorAction(ShoppingListFragment instance,
      StoreIndicatorAction storeIndicatorAction) {
    instance.storeIndicatorAction = storeIndicatorAction;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.ui.ShoppingListFragment.searchAction")
  public static void injectSearchAction(ShoppingListFragment instance, SearchAction searchAction) {
    instance.searchAction = searchAction;
  }

  @InjectedFieldSignature("com.taltelin.mobile.shoppinglist.ui.ShoppingListFragment.userManagerComponent")
  public static void injectUserManagerComponent(ShoppingListFragment instance,
      TaltelinUserManagerComponent userManagerComponent) {
    // Last of the field setters; like the others it writes one field directly and returns nothing.
    instance.userManagerComponent = userManagerComponent;
  }
}
