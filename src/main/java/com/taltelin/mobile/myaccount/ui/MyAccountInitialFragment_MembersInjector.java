/*
 * Sets the six injected fields of MyAccountInitialFragment. The first is the Android injector
 * inherited from the base fragment. The rest are declared on the fragment: the view model factory,
 * configuration component, user manager component, banner and navigation action. injectMembers
 * resolves each provider at that moment and passes the value to a static setter, with the base
 * class field first.
 */
package com.taltelin.mobile.myaccount.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.myaccount.action.MyAccountNavigationAction;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyAccountInitialFragment_MembersInjector implements MembersInjector<MyAccountInitialFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider;

  /**
   * The banner is fetched like every other dependency, so its value is whatever the enclosing
   * graph binds for TaltelinBanner.
   */
  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<MyAccountNavigationAction> navActionProvider;

  /**
   * Parameter order mirrors create and injectMembers. All six provider types are distinct, so a
   * mismatch would fail to compile, unlike an injector that holds two providers of the same type.
   */
  public MyAccountInitialFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<MyAccountNavigationAction> navActionProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.taltelinUserManagerComponentProvider = taltelinUserManagerComponentProvider;
    this.bannerProvider = bannerProvider;
    this.navActionProvider = navActionProvider;
  }

  /**
   * Static entry point that only wraps the constructor, and no provider is called here.
   */
  public static MembersInjector<MyAccountInitialFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<TaltelinUserManagerComponent> taltelinUserManagerComponentProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<MyAccountNavigationAction> navActionProvider) {
    return new MyAccountInitialFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, configurationComponentProvider, taltelinUserManagerComponentProvider, bannerProvider, navActionProvider);
  }

  /**
   * Resolves all six providers during one call. If any get() throws, the fields set before it keep
   * their new values and the later ones keep their old values.
   */
  @Override
  public void injectMembers(MyAccountInitialFragment instance) {
    // The base fragment's Android injector goes first, so inherited state is set before the
    // fragment's own fields.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectConfigurationComponent(instance, configurationComponentProvider.get());
    injectTaltelinUserManagerComponent(instance, taltelinUserManagerComponentProvider.get());
    injectBanner(instance, bannerProvider.get());
    injectNavAction(instance, navActionProvider.get());
  }

  /**
   * Each setter here is public and static, assigns one field with no checks, and is tagged by
   * InjectedFieldSignature with the field it writes.
   */
  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.MyAccountInitialFragment.viewModelFactory")
  public static void injectViewModelFactory(MyAccountInitialFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.MyAccountInitialFragment.configurationComponent")
  public static void injectConfigurationComponent(MyAccountInitialFragment instance,
      ConfigurationComponent configurationComponent) {
    instance.configurationComponent = configurationComponent;
  }

  /**
   * Assigns into the field named taltelinUserManagerComponent, a different name from the
   * userManagerComponent field that MyAccountActivity uses for the same type.
   */
  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.MyAccountInitialFragment.taltelinUserManagerComponent")
  public static void injectTaltelinUserManagerComponent(MyAccountInitialFragment instance,
      TaltelinUserManagerComponent taltelinUserManagerComponent) {
    instance.taltelinUserManagerComponent = taltelinUserManagerComponent;
  }

  /**
   * The fragment receives the bound TaltelinBanner as is, and this setter does no checking.
   */
  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.MyAccountInitialFragment.banner")
  public static void injectBanner(MyAccountInitialFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }

  /**
   * The navigation action is the last field injectMembers writes, so it is set only after every
   * other dependency has resolved without throwing.
   */
  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.MyAccountInitialFragment.navAction")
  public static void injectNavAction(MyAccountInitialFragment instance,
      MyAccountNavigationAction navAction) {
    instance.navAction = navAction;
  }
}
