/*
 * Dagger members injector that fills the injectable fields of a MyPurchasesDetailsFragment that
 * already exists. injectMembers resolves each of the five providers once per call and writes the
 * results in a fixed order. It starts with the android injector, delegated to
 * BaseFragment_MembersInjector, and then sets this fragment's toggles, configuration component,
 * nav helper and view model factory. Each static inject method writes one field by direct
 * assignment, so those fields cannot be private and stay unset until injectMembers runs.
 */
package com.taltelin.mobile.mypurchases.details.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.toggle.Toggles;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;
import com.taltelin.mobile.util.PostOrderNavHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyPurchasesDetailsFragment_MembersInjector implements MembersInjector<MyPurchasesDetailsFragment> {
  /**
   * This one is passed to the base fragment's injector rather than assigned to a field declared on
   * this fragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<PostOrderNavHelper> navHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MyPurchasesDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Toggles> togglesProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<PostOrderNavHelper> navHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.togglesProvider = togglesProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.navHelperProvider = navHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MyPurchasesDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Toggles> togglesProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<PostOrderNavHelper> navHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // The instance is returned through the MembersInjector interface, so callers depend only on
    // injectMembers.
    return new MyPurchasesDetailsFragment_MembersInjector(androidInjectorProvider, togglesProvider, configurationComponentProvider, navHelperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyPurchasesDetailsFragment instance) {
    // The base class member is injected first, and then the fields declared on this fragment.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectToggles(instance, togglesProvider.get());
    injectConfigurationComponent(instance, configurationComponentProvider.get());
    injectNavHelper(instance, navHelperProvider.get());
    // The view model factory is injected last, so by the time injectMembers returns, all five
    // members are set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation holds the fully qualified name of the field this method writes.
   */
  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.details.view.MyPurchasesDetailsFragment.toggles")
  public static void injectToggles(MyPurchasesDetailsFragment instance, Toggles toggles) {
    instance.toggles = toggles;
  }

  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.details.view.MyPurchasesDetailsFragment.configurationComponent")
  public static void injectConfigurationComponent(MyPurchasesDetailsFragment instance,
      ConfigurationComponent configurationComponent) {
    instance.configurationComponent = configurationComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.details.view.MyPurchasesDetailsFragment.navHelper")
  public static void injectNavHelper(MyPurchasesDetailsFragment instance,
      PostOrderNavHelper navHelper) {
    instance.navHelper = navHelper;
  }

  @InjectedFieldSignature("com.taltelin.mobile.mypurchases.details.view.MyPurchasesDetailsFragment.viewModelFactory")
  public static void injectViewModelFactory(MyPurchasesDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain assignment with no null check, so whatever value the provider supplied is stored as
    // is.
    instance.viewModelFactory = viewModelFactory;
  }
}
