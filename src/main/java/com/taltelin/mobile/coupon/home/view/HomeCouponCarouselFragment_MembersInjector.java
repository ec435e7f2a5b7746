/*
 * Fills the injectable members of an already constructed HomeCouponCarouselFragment. injectMembers
 * first sets the Android injector through AbstractFragment_MembersInjector and then the view model
 * factory through injectViewModelFactory. Each call queries both providers afresh, and nothing is
 * cached between calls.
 */
package com.taltelin.mobile.coupon.home.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HomeCouponCarouselFragment_MembersInjector implements MembersInjector<HomeCouponCarouselFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HomeCouponCarouselFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HomeCouponCarouselFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HomeCouponCarouselFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HomeCouponCarouselFragment instance) {
    // The Android injector is set before the view model factory; each provider's get() runs just
    // before its value is assigned.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation names the exact field this method writes, the fragment's viewModelFactory.
   */
  @InjectedFieldSignature("com.taltelin.mobile.coupon.home.view.HomeCouponCarouselFragment.viewModelFactory")
  public static void injectViewModelFactory(HomeCouponCarouselFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly rather than through a setter, so the field must stay visible to
    // this package; making it private would break this assignment.
    instance.viewModelFactory = viewModelFactory;
  }
}
