/*
 * Fills the injected fields of a RewardsCenterFragment from three providers: the dispatching
 * Android injector held by the fragment's base class, the view-model factory, and the outward
 * navigation. injectMembers takes one value from each provider per call and hands it to a static
 * setter. The static setters can also be called on their own to set a single field.
 */
package com.taltelin.mobile.loyaltyrewards.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.loyaltyrewards.navigation.RewardsCenterOutwardNavigation;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RewardsCenterFragment_MembersInjector implements MembersInjector<RewardsCenterFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RewardsCenterOutwardNavigation> rewardsCenterOutwardNavigationProvider;

  // The providers are only stored here, and no dependency is created until injectMembers calls
  // get().
  public RewardsCenterFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RewardsCenterOutwardNavigation> rewardsCenterOutwardNavigationProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.rewardsCenterOutwardNavigationProvider = rewardsCenterOutwardNavigationProvider;
  }

  public static MembersInjector<RewardsCenterFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RewardsCenterOutwardNavigation> rewardsCenterOutwardNavigationProvider) {
    return new RewardsCenterFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, rewardsCenterOutwardNavigationProvider);
  }

  @Override
  public void injectMembers(RewardsCenterFragment instance) {
    // The base-class field is set first through the base class's own injector, and the fragment's
    // own fields come after it. Each get() may return a new or a shared object, depending on how
    // that type is scoped.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRewardsCenterOutwardNavigation(instance, rewardsCenterOutwardNavigationProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.loyaltyrewards.ui.RewardsCenterFragment.viewModelFactory")
  public static void injectViewModelFactory(RewardsCenterFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is assigned directly, so viewModelFactory must stay visible to this class in the
    // same package; making it private would stop this line from compiling.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.loyaltyrewards.ui.RewardsCenterFragment.rewardsCenterOutwardNavigation")
  public static void injectRewardsCenterOutwardNavigation(RewardsCenterFragment instance,
      RewardsCenterOutwardNavigation rewardsCenterOutwardNavigation) {
    instance.rewardsCenterOutwardNavigation = rewardsCenterOutwardNavigation;
  }
}
