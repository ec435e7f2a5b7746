/*
 * Supplies the Android AccountManager by passing a Context from the held provider to the AppModule
 * companion, with a non-null check on the result.
 */
package com.taltelin.mobile.dagger;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_Companion_ProvidesAndroidAccountManager$core_releaseFactory implements Factory<AccountManager> {
  private final Provider<Context> contextProvider;

  public AppModule_Companion_ProvidesAndroidAccountManager$core_releaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    // A Context is requested from the provider before each module call, so the AccountManager is
    // built from whatever context the provider returns at that moment.
    return providesAndroidAccountManager$core_release(contextProvider.get());
  }

  public static AppModule_Companion_ProvidesAndroidAccountManager$core_releaseFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidesAndroidAccountManager$core_releaseFactory(contextProvider);
  }

  /**
   * Static so the lookup can be run with a context in hand, bypassing the provider entirely.
   */
  public static AccountManager providesAndroidAccountManager$core_release(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesAndroidAccountManager$core_release(context));
  }
}
