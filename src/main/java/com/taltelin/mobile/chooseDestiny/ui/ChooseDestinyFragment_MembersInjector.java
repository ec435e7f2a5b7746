/*
 * Writes three dependencies into a ChooseDestinyFragment: the android injector declared in its
 * base fragment, its viewModelFactory and its banner. The constructor and create only store the
 * Providers. injectMembers resolves each one at call time and passes the value to a public static
 * setter, which can also be called alone to set a single field.
 */
package com.taltelin.mobile.chooseDestiny.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChooseDestinyFragment_MembersInjector implements MembersInjector<ChooseDestinyFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Source of the fragment's banner field. The same TaltelinBanner type is also taken by
   * ChooseDestinyViewModel_Factory, so both the fragment and its view model can receive a banner.
   */
  private final Provider<TaltelinBanner> bannerProvider;

  public ChooseDestinyFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bannerProvider = bannerProvider;
  }

  public static MembersInjector<ChooseDestinyFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinBanner> bannerProvider) {
    return new ChooseDestinyFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, bannerProvider);
  }

  @Override
  public void injectMembers(ChooseDestinyFragment instance) {
    // The inherited field goes first through the base fragment's injector, then this class's two
    // fields in declaration order. No null check is made, so a provider that returns null leaves
    // that field null.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBanner(instance, bannerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.chooseDestiny.ui.ChooseDestinyFragment.viewModelFactory")
  public static void injectViewModelFactory(ChooseDestinyFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.chooseDestiny.ui.ChooseDestinyFragment.banner")
  public static void injectBanner(ChooseDestinyFragment instance, TaltelinBanner banner) {
    instance.banner = banner;
  }
}
