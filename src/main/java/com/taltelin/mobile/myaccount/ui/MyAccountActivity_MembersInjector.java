/*
 * Fills in MyAccountActivity's injected fields across its class hierarchy. injectMembers first
 * sets the Android injector through BaseActivity_MembersInjector. It then sets the bootstrap
 * notifier, navigation menu action and view model factory through
 * ViewBindingNavigationActivity_MembersInjector, and last the activity's own fields. The injector
 * keeps nine providers, one per field, and calls none of them before injection. The order runs
 * from the most general class down, so inherited fields are already set when the activity's own
 * ones are written.
 */
package com.taltelin.mobile.myaccount.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.myaccount.action.MyAccountNavigationAction;
import com.taltelin.mobile.ui.BaseActivity_MembersInjector;
import com.taltelin.mobile.ui.navigation.NavigationMenuAction;
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity_MembersInjector;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.util.BootstrapNotifier;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyAccountActivity_MembersInjector implements MembersInjector<MyAccountActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BootstrapNotifier> bootstrapNotifierProvider;

  private final Provider<NavigationMenuAction> navigationMenuActionProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * A second Provider of the same type exists because two fields named viewModelFactory are
   * injected. One is reached through ViewBindingNavigationActivity_MembersInjector and the other
   * is declared on MyAccountActivity. Each is filled by a separate get() call on its own provider.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider2;

  private final Provider<ConfigurationComponent> configComponentProvider;

  private final Provider<Telemeter> telemeterProvider;

  private final Provider<MyAccountNavigationAction> navActionProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerComponentProvider;

  /**
   * Argument order must match create and the field assignments. Swapping the two
   * ViewModelProvider.Factory providers would still compile but would send each factory to the
   * other field.
   */
  public MyAccountActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2,
      Provider<ConfigurationComponent> configComponentProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<MyAccountNavigationAction> navActionProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bootstrapNotifierProvider = bootstrapNotifierProvider;
    this.navigationMenuActionProvider = navigationMenuActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelFactoryProvider2 = viewModelFactoryProvider2;
    this.configComponentProvider = configComponentProvider;
    this.telemeterProvider = telemeterProvider;
    this.navActionProvider = navActionProvider;
    this.userManagerComponentProvider = userManagerComponentProvider;
  }

  public static MembersInjector<MyAccountActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BootstrapNotifier> bootstrapNotifierProvider,
      Provider<NavigationMenuAction> navigationMenuActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider2,
      Provider<ConfigurationComponent> configComponentProvider,
      Provider<Telemeter> telemeterProvider,
      Provider<MyAccountNavigationAction> navActionProvider,
      Provider<TaltelinUserManagerComponent> userManagerComponentProvider) {
    return new MyAccountActivity_MembersInjector(androidInjectorProvider, bootstrapNotifierProvider, navigationMenuActionProvider, viewModelFactoryProvider, viewModelFactoryProvider2, configComponentProvider, telemeterProvider, navActionProvider, userManagerComponentProvider);
  }

  /**
   * Providers are resolved in exactly this sequence, so any side effect of building a dependency
   * happens in this order. If a get() throws, the fields written earlier keep their new values.
   */
  @Override
  public void injectMembers(MyAccountActivity instance) {
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectBootstrapNotifier(instance, bootstrapNotifierProvider.get());
    ViewBindingNavigationActivity_MembersInjector.injectNavigationMenuAction(instance, navigationMenuActionProvider.get());
    // Sets the navigation activity's view model factory from the first provider, separate from the
    // activity's own field set next.
    ViewBindingNavigationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Uses this class's setter, which writes only MyAccountActivity's own viewModelFactory and
    // leaves the inherited one as set just above.
    injectViewModelFactory(instance, viewModelFactoryProvider2.get());
    injectConfigComponent(instance, configComponentProvider.get());
    injectTelemeter(instance, telemeterProvider.get());
    injectNavAction(instance, navActionProvider.get());
    injectUserManagerComponent(instance, userManagerComponentProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.MyAccountActivity.viewModelFactory")
  public static void injectViewModelFactory(MyAccountActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * These setters assign directly with no checks, so a null returned by a provider ends up in the
   * field. Because they are public and static, an injector for a subclass can call them for the
   * fields it inherits.
   */
  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.MyAccountActivity.configComponent")
  public static void injectConfigComponent(MyAccountActivity instance,
      ConfigurationComponent configComponent) {
    instance.configComponent = configComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.MyAccountActivity.telemeter")
  public static void injectTelemeter(MyAccountActivity instance, Telemeter telemeter) {
    instance.telemeter = telemeter;
  }

  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.MyAccountActivity.navAction")
  public static void injectNavAction(MyAccountActivity instance,
      MyAccountNavigationAction navAction) {
    instance.navAction = navAction;
  }

  /**
   * The activity's field is named userManagerComponent, while MyAccountInitialFragment names its
   * field of the same type taltelinUserManagerComponent.
   */
  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.MyAccountActivity.userManagerComponent")
  public static void injectUserManagerComponent(MyAccountActivity instance,
      TaltelinUserManagerComponent userManagerComponent) {
    instance.userManagerComponent = userManagerComponent;
  }
}
