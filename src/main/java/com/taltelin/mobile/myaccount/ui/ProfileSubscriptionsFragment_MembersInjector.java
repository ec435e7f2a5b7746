/*
 * Fills the injectable fields of a ProfileSubscriptionsFragment from three Dagger providers.
 * injectMembers sets the Android injector through the base-fragment injector, then the
 * coupon-refresh action, then the view-model factory. The two static helpers each assign one field
 * and can be called alone to set just that field. The order matters only when a provider fails,
 * because fields set before the failure keep their values.
 */
package com.taltelin.mobile.myaccount.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.myaccount.action.MyAccountCouponRefreshAction;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Follows the same pattern as the other fragment injectors in this package and differs only in the
 * coupon-refresh action it supplies.
 */
public final class ProfileSubscriptionsFragment_MembersInjector implements MembersInjector<ProfileSubscriptionsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MyAccountCouponRefreshAction> myAccountCouponRefreshActionProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ProfileSubscriptionsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MyAccountCouponRefreshAction> myAccountCouponRefreshActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.myAccountCouponRefreshActionProvider = myAccountCouponRefreshActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The return type is the MembersInjector interface rather than this class, so through the
   * returned value callers can reach only injectMembers.
   */
  public static MembersInjector<ProfileSubscriptionsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MyAccountCouponRefreshAction> myAccountCouponRefreshActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ProfileSubscriptionsFragment_MembersInjector(androidInjectorProvider, myAccountCouponRefreshActionProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileSubscriptionsFragment instance) {
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The action is fetched from its provider on each call, so a fragment that is injected again
    // gets whatever that binding yields then, which may or may not be the same action object.
    injectMyAccountCouponRefreshAction(instance, myAccountCouponRefreshActionProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.ProfileSubscriptionsFragment.myAccountCouponRefreshAction")
  public static void injectMyAccountCouponRefreshAction(ProfileSubscriptionsFragment instance,
      MyAccountCouponRefreshAction myAccountCouponRefreshAction) {
    instance.myAccountCouponRefreshAction = myAccountCouponRefreshAction;
  }

  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.ProfileSubscriptionsFragment.viewModelFactory")
  public static void injectViewModelFactory(ProfileSubscriptionsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
