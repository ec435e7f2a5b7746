/*
 * Injects a WalletLoginFragment's fields in a fixed order: the inherited Android injector through
 * the base fragment's injector, then the presenter, then the sign-out manager. Each value is
 * fetched from its Provider during injectMembers. Whether a presenter is shared across fragments
 * therefore depends on how the Provider passed to create is scoped.
 */
package com.taltelin.mobile.wallet.ui;

import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector;
import com.taltelin.mobile.home.logout.SignOutManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WalletLoginFragment_MembersInjector implements MembersInjector<WalletLoginFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<WalletLoginContract.Presenter> presenterProvider;

  private final Provider<SignOutManager> signOutManagerProvider;

  public WalletLoginFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WalletLoginContract.Presenter> presenterProvider,
      Provider<SignOutManager> signOutManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.signOutManagerProvider = signOutManagerProvider;
  }

  public static MembersInjector<WalletLoginFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WalletLoginContract.Presenter> presenterProvider,
      Provider<SignOutManager> signOutManagerProvider) {
    return new WalletLoginFragment_MembersInjector(androidInjectorProvider, presenterProvider, signOutManagerProvider);
  }

  @Override
  public void injectMembers(WalletLoginFragment instance) {
    // Inherited state is set before the subclass fields, which matches the order in which
    // base-class injection would run on its own.
    AbstractFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The presenter Provider is called once per injection, so injecting the same fragment twice
    // replaces the presenter with whatever the Provider returns next.
    injectPresenter(instance, presenterProvider.get());
    injectSignOutManager(instance, signOutManagerProvider.get());
  }

  @InjectedFieldSignature("com.taltelin.mobile.wallet.ui.WalletLoginFragment.presenter")
  public static void injectPresenter(WalletLoginFragment instance,
      WalletLoginContract.Presenter presenter) {
    // Direct field write; the presenter field on WalletLoginFragment must therefore stay
    // accessible from this package.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.taltelin.mobile.wallet.ui.WalletLoginFragment.signOutManager")
  public static void injectSignOutManager(WalletLoginFragment instance,
      SignOutManager signOutManager) {
    // Direct assignment, like the presenter field, with no null check on the supplied manager.
    instance.signOutManager = signOutManager;
  }
}
