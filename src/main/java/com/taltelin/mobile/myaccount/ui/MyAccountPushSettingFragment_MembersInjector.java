/*
 * Fills the three injectable fields of a MyAccountPushSettingFragment from Dagger providers.
 * injectMembers sets the Android injector through the base-fragment injector, then the
 * push-settings action, then the view-model factory, each through a static helper that assigns one
 * field. The fields are set one after another, so if a provider throws, the fields set before it
 * keep their values and the rest stay untouched.
 */
package com.taltelin.mobile.myaccount.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.myaccount.action.PushNotificationSettingsAction;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MyAccountPushSettingFragment_MembersInjector implements MembersInjector<MyAccountPushSettingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PushNotificationSettingsAction> pushSettingsActionProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The constructor only stores the providers, and no dependency is fetched until injectMembers
   * runs.
   */
  public MyAccountPushSettingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PushNotificationSettingsAction> pushSettingsActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.pushSettingsActionProvider = pushSettingsActionProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MyAccountPushSettingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PushNotificationSettingsAction> pushSettingsActionProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MyAccountPushSettingFragment_MembersInjector(androidInjectorProvider, pushSettingsActionProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyAccountPushSettingFragment instance) {
    // The Android injector is set through the base fragment's injector rather than a local helper,
    // the same call the other fragment injectors in this package make.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPushSettingsAction(instance, pushSettingsActionProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.MyAccountPushSettingFragment.pushSettingsAction")
  public static void injectPushSettingsAction(MyAccountPushSettingFragment instance,
      PushNotificationSettingsAction pushSettingsAction) {
    // The assignment overwrites any action the fragment already holds, so calling this again
    // replaces the earlier one.
    instance.pushSettingsAction = pushSettingsAction;
  }

  @InjectedFieldSignature("com.taltelin.mobile.myaccount.ui.MyAccountPushSettingFragment.viewModelFactory")
  public static void injectViewModelFactory(MyAccountPushSettingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
