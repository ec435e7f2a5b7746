/*
 * Builds CartDBManager objects for Dagger: get() pulls a Context from the provider on every call
 * and passes it to newInstance. This factory caches nothing itself, so each get() constructs a new
 * CartDBManager.
 */
package com.taltelin.mobile.cart.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartDBManager_Factory implements Factory<CartDBManager> {
  private final Provider<Context> contextProvider;

  public CartDBManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CartDBManager get() {
    return newInstance(contextProvider.get());
  }

  public static CartDBManager_Factory create(Provider<Context> contextProvider) {
    return new CartDBManager_Factory(contextProvider);
  }

  public static CartDBManager newInstance(Context context) {
    return new CartDBManager(context);
  }
}
