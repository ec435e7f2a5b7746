/*
 * Fills the injectable fields of a SortAndFilterActivity. injectMembers takes a
 * DispatchingAndroidInjector and a ViewModelProvider.Factory from the two providers. It sets the
 * first through the injector of AbstractFragmentActivity and the second through
 * injectViewModelFactory, which writes the activity's viewModelFactory field directly.
 */
package com.taltelin.mobile.search.filter;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragmentActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SortAndFilterActivity_MembersInjector implements MembersInjector<SortAndFilterActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SortAndFilterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SortAndFilterActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SortAndFilterActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SortAndFilterActivity instance) {
    // The inherited androidInjector field is set before the activity's own field, and it goes
    // through the parent class's injector.
    AbstractFragmentActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records which field this method writes. The direct assignment below needs that
   * field to be visible from this package.
   */
  @InjectedFieldSignature("com.taltelin.mobile.search.filter.SortAndFilterActivity.viewModelFactory")
  public static void injectViewModelFactory(SortAndFilterActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // There is no null check: whatever the provider returned is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
