/*
 * Injects PhysicalCardLinkFragment with three dependencies: the android injector of its base
 * fragment, a viewModelFactory and a ChooseDestinyNavigationAction. The Providers are kept from
 * construction, and each is resolved once per injectMembers call. Each value then goes to a public
 * static setter, so the navigation action or the factory can also be set alone without running the
 * whole injection.
 */
package com.taltelin.mobile.chooseDestiny.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.chooseDestiny.action.ChooseDestinyNavigationAction;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PhysicalCardLinkFragment_MembersInjector implements MembersInjector<PhysicalCardLinkFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The only dependency from the chooseDestiny.action package among these injectors. Like the
   * others, it is stored unresolved.
   */
  private final Provider<ChooseDestinyNavigationAction> chooseDestinyNavigationActionProvider;

  public PhysicalCardLinkFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ChooseDestinyNavigationAction> chooseDestinyNavigationActionProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.chooseDestinyNavigationActionProvider = chooseDestinyNavigationActionProvider;
  }

  public static MembersInjector<PhysicalCardLinkFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ChooseDestinyNavigationAction> chooseDestinyNavigationActionProvider) {
    return new PhysicalCardLinkFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, chooseDestinyNavigationActionProvider);
  }

  @Override
  public void injectMembers(PhysicalCardLinkFragment instance) {
    // Order is base-class field, then view model factory, then navigation action. Each provider is
    // asked once per call, so three injections of one fragment make three calls to each provider.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectChooseDestinyNavigationAction(instance, chooseDestinyNavigationActionProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.chooseDestiny.ui.PhysicalCardLinkFragment.viewModelFactory")
  public static void injectViewModelFactory(PhysicalCardLinkFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.chooseDestiny.ui.PhysicalCardLinkFragment.chooseDestinyNavigationAction")
  public static void injectChooseDestinyNavigationAction(PhysicalCardLinkFragment instance,
      ChooseDestinyNavigationAction chooseDestinyNavigationAction) {
    // Plain field write with no null check. The annotation carries the full name of the field this
    // setter targets.
    instance.chooseDestinyNavigationAction = chooseDestinyNavigationAction;
  }
}
