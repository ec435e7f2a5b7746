/*
 * Fills an existing InStoreSearchListFragment from three providers held since construction. Each
 * injectMembers call requests one value from each provider in a fixed order: the base android
 * injector through BaseFragment_MembersInjector, then taltelinContext, then viewModelFactory. The
 * two static setters can also be called on their own to assign a single field.
 */
package com.taltelin.mobile.instore.map.ui;

import androidx.lifecycle.ViewModelProvider;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * This injects three fields: the base fragment's android injector, plus taltelinContext and
 * viewModelFactory declared on this fragment.
 */
public final class InStoreSearchListFragment_MembersInjector implements MembersInjector<InStoreSearchListFragment> {
  /**
   * Passed on to BaseFragment_MembersInjector rather than assigned in this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Its value goes straight into the fragment's taltelinContext field.
   */
  private final Provider<TaltelinContext> taltelinContextProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The constructor stores the three providers without calling them. Their order matches the one
   * in create.
   */
  public InStoreSearchListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.taltelinContextProvider = taltelinContextProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InStoreSearchListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TaltelinContext> taltelinContextProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InStoreSearchListFragment_MembersInjector(androidInjectorProvider, taltelinContextProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InStoreSearchListFragment instance) {
    // The base fragment's field is set first, then the two fields declared on this fragment
    // follow.
    BaseFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // taltelinContext is assigned before viewModelFactory, and each gets a fresh provider.get().
    injectTaltelinContext(instance, taltelinContextProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * This setter and the one below write fields directly. taltelinContext and viewModelFactory must
   * therefore stay non-private, with names matching their annotation strings.
   */
  @InjectedFieldSignature("com.taltelin.mobile.instore.map.ui.InStoreSearchListFragment.taltelinContext")
  public static void injectTaltelinContext(InStoreSearchListFragment instance, TaltelinContext taltelinContext) {
    instance.taltelinContext = taltelinContext;
  }

  @InjectedFieldSignature("com.taltelin.mobile.instore.map.ui.InStoreSearchListFragment.viewModelFactory")
  public static void injectViewModelFactory(InStoreSearchListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Same pattern as injectTaltelinContext: one unconditional assignment.
    instance.viewModelFactory = viewModelFactory;
  }
}
