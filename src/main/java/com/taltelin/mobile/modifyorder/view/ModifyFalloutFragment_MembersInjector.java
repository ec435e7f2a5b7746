/*
 * Sets the injected fields of an existing ModifyFalloutFragment. injectMembers resolves four
 * providers in order. First comes the Android injector, written through
 * AbstractFragment_MembersInjector into the inherited field. Then come the view-model factory, the
 * user manager component and the configuration component, each written by its own static method
 * straight into the fragment. The static methods can also be called alone to set one field without
 * touching the others.
 */
package com.taltelin.mobile.modifyorder.view;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * The inherited injector field here is set through AbstractFragment_MembersInjector rather than
 * BaseFragment_MembersInjector, so the superclass chain differs from that of
 * ModifyCompleteFragment.
 */
public final class ModifyFalloutFragment_MembersInjector implements MembersInjector<ModifyFalloutFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TaltelinUserManagerComponent> userManagerProvider;

  private final Provider<ConfigurationComponent> configComponentProvider;

  public ModifyFalloutFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinUserManagerComponent> userManagerProvider,
      Provider<ConfigurationComponent> configComponentProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.configComponentProvider = configComponentProvider;
  }

  public static MembersInjector<ModifyFalloutFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TaltelinUserManagerComponent> userManagerProvider,
      Provider<ConfigurationComponent> configComponentProvider) {
    return new ModifyFalloutFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, userManagerProvider, configComponentProvider);
  }

  @Override
  public void injectMembers(ModifyFalloutFragment instance) {
    // Each get() is called right before its value is stored, so a failing provider leaves every
    // field after it unset.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUserManager(instance, userManagerProvider.get());
    injectConfigComponent(instance, configComponentProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.ModifyFalloutFragment.viewModelFactory")
  public static void injectViewModelFactory(ModifyFalloutFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // These are direct field writes: the fragment's viewModelFactory, userManager and
    // configComponent must stay non-private for this class to compile.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.ModifyFalloutFragment.userManager")
  public static void injectUserManager(ModifyFalloutFragment instance,
      TaltelinUserManagerComponent userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.taltelin.mobile.modifyorder.view.ModifyFalloutFragment.configComponent")
  public static void injectConfigComponent(ModifyFalloutFragment instance,
      ConfigurationComponent configComponent) {
    // This is the last field set, so configComponent holds its injected value only after
    // injectMembers has returned or after this method has been called directly.
    instance.configComponent = configComponent;
  }
}
