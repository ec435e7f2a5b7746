/*
 * Builds ShoppingListOutwardNavigationRouter objects for Dagger from a Telemeter provider: get()
 * fetches the Telemeter and hands it to newInstance, which calls the constructor, and create() is
 * the static way to make the factory.
 */
package com.taltelin.mobile.shoppinglist.navigator;

import com.taltelin.bedrock.telemetry.Telemeter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ShoppingListOutwardNavigationRouter_Factory implements Factory<ShoppingListOutwardNavigationRouter> {
  private final Provider<Telemeter> telemeterProvider;

  public ShoppingListOutwardNavigationRouter_Factory(Provider<Telemeter> telemeterProvider) {
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public ShoppingListOutwardNavigationRouter get() {
    // A new router is made on every call, and the Telemeter is shared between routers only if its
    // provider is scoped.
    return newInstance(telemeterProvider.get());
  }

  public static ShoppingListOutwardNavigationRouter_Factory create(
      Provider<Telemeter> telemeterProvider) {
    return new ShoppingListOutwardNavigationRouter_Factory(telemeterProvider);
  }

  public static ShoppingListOutwardNavigationRouter newInstance(Telemeter telemeter) {
    return new ShoppingListOutwardNavigationRouter(telemeter);
  }
}
