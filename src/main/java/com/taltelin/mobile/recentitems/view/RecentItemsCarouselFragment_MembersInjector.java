/*
 * Fills the injected fields of RecentItemsCarouselFragment. injectMembers first sets the
 * dispatching Android injector through the base fragment's members injector, then sets
 * viewModelFactory. Both values are resolved from their providers at the moment of injection. The
 * static inject method lets other code set the field from a value already in hand, without holding
 * an instance of this class.
 */
package com.taltelin.mobile.recentitems.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RecentItemsCarouselFragment_MembersInjector implements MembersInjector<RecentItemsCarouselFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RecentItemsCarouselFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RecentItemsCarouselFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RecentItemsCarouselFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RecentItemsCarouselFragment instance) {
    // The field inherited from the base fragment is set before the subclass's own field, following
    // the superclass-first order of field injection.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation string names the exact field this method writes, so it has to change along with
   * any rename of that field.
   */
  @InjectedFieldSignature("com.taltelin.mobile.recentitems.view.RecentItemsCarouselFragment.viewModelFactory")
  public static void injectViewModelFactory(RecentItemsCarouselFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write, so viewModelFactory must be visible from this package and
    // cannot be private.
    instance.viewModelFactory = viewModelFactory;
  }
}
