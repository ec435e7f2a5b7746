/*
 * Fills the injectable fields of a HomeScreenFragment from five providers. The constructor, or the
 * equivalent create method, only stores the providers; no value is requested until injectMembers
 * runs. injectMembers then takes one value from each provider in a fixed order. It hands the
 * Android injector to AbstractFragment_MembersInjector first, then writes the fragment's own four
 * fields. Each static inject method assigns one field directly, so those fields must be visible
 * from this package.
 */
package com.taltelin.mobile.home.views;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.home.appreviewprompt.ReviewManager;
import com.taltelin.mobile.toggle.Toggles;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unused",
    "deprecation"
})
public final class HomeScreenFragment_MembersInjector implements MembersInjector<HomeScreenFragment> {
  // Its value is passed to AbstractFragment_MembersInjector and is not assigned in this class.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ReviewManager> reviewManagerProvider;

  private final Provider<Toggles> togglesProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HomeScreenFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ReviewManager> reviewManagerProvider, Provider<Toggles> togglesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.configurationComponentProvider = configurationComponentProvider;
    this.reviewManagerProvider = reviewManagerProvider;
    this.togglesProvider = togglesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Does the same as the constructor, typed as the MembersInjector interface.
  public static MembersInjector<HomeScreenFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ReviewManager> reviewManagerProvider, Provider<Toggles> togglesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HomeScreenFragment_MembersInjector(androidInjectorProvider, configurationComponentProvider, reviewManagerProvider, togglesProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HomeScreenFragment instance) {
    // Runs before the fragment's own fields are set, so the inherited injector field is filled
    // first.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each get() call happens here at injection time; whether the same instance comes back every
    // time depends on the provider's scope.
    injectConfigurationComponent(instance, configurationComponentProvider.get());
    injectReviewManager(instance, reviewManagerProvider.get());
    injectToggles(instance, togglesProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation names the exact field this method writes. The assignment replaces any earlier
  // value and does no null check.
  @InjectedFieldSignature("com.taltelin.mobile.home.views.HomeScreenFragment.configurationComponent")
  public static void injectConfigurationComponent(HomeScreenFragment instance,
      ConfigurationComponent configurationComponent) {
    instance.configurationComponent = configurationComponent;
  }

  @InjectedFieldSignature("com.taltelin.mobile.home.views.HomeScreenFragment.reviewManager")
  public static void injectReviewManager(HomeScreenFragment instance, ReviewManager reviewManager) {
    instance.reviewManager = reviewManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.home.views.HomeScreenFragment.toggles")
  public static void injectToggles(HomeScreenFragment instance, Toggles toggles) {
    instance.toggles = toggles;
  }

  @InjectedFieldSignature("com.taltelin.mobile.home.views.HomeScreenFragment.viewModelFactory")
  public static void injectViewModelFactory(HomeScreenFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
