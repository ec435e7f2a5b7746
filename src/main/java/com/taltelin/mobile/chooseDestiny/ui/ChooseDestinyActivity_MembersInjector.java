/*
 * Fills the injectable fields of ChooseDestinyActivity for Dagger. It holds one Provider per
 * dependency, and injectMembers pulls a value from each and writes it into the activity. The
 * inherited android injector is handed to BaseActivity_MembersInjector, and viewModelFactory is
 * set here.
 */
package com.taltelin.mobile.chooseDestiny.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ChooseDestinyActivity_MembersInjector implements MembersInjector<ChooseDestinyActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ChooseDestinyActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point that does the same as the constructor. The providers are only stored, so
   * nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<ChooseDestinyActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ChooseDestinyActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ChooseDestinyActivity instance) {
    // Each get() is called once per injection. A second call on the same activity asks both
    // providers again and overwrites both fields.
    BaseActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.chooseDestiny.ui.ChooseDestinyActivity.viewModelFactory")
  public static void injectViewModelFactory(ChooseDestinyActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
