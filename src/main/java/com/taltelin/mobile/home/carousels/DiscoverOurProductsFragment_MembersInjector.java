/*
 * Injects a DiscoverOurProductsFragment with three values taken from providers: the android
 * injector declared on the shared fragment base, a view-model factory and a Toggles object.
 * injectMembers calls each provider once and hands the value to a static setter, with the base
 * field first.
 */
package com.taltelin.mobile.home.carousels;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.toggle.Toggles;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DiscoverOurProductsFragment_MembersInjector implements MembersInjector<DiscoverOurProductsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Toggles> togglesProvider;

  /**
   * Only keeps the providers; none is queried until injectMembers.
   */
  public DiscoverOurProductsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Toggles> togglesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.togglesProvider = togglesProvider;
  }

  public static MembersInjector<DiscoverOurProductsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Toggles> togglesProvider) {
    return new DiscoverOurProductsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, togglesProvider);
  }

  @Override
  public void injectMembers(DiscoverOurProductsFragment instance) {
    // The inherited field is set through the base's static method because this class has no setter
    // of its own for it; the fragment's two fields follow in declaration order.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectToggles(instance, togglesProvider.get());
  }

  /**
   * Writes the field directly with no null check, overwriting any earlier value; the annotation
   * names the exact field, and the field must be reachable from this package for the assignment to
   * compile.
   */
  @InjectedFieldSignature("com.taltelin.mobile.home.carousels.DiscoverOurProductsFragment.viewModelFactory")
  public static void injectViewModelFactory(DiscoverOurProductsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.home.carousels.DiscoverOurProductsFragment.toggles")
  public static void injectToggles(DiscoverOurProductsFragment instance, Toggles toggles) {
    instance.toggles = toggles;
  }
}
