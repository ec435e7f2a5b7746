/*
 * Builds PolygonMapUtils objects for Dagger by reading a Context and a Gson from its two providers
 * and passing them, in that order, to the PolygonMapUtils constructor.
 */
package com.taltelin.mobile.instore.map.util;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PolygonMapUtils_Factory implements Factory<PolygonMapUtils> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public PolygonMapUtils_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PolygonMapUtils get() {
    // Both providers are queried on each get(), so whether instances are reused depends on their
    // bindings, not on this class.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static PolygonMapUtils_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new PolygonMapUtils_Factory(contextProvider, gsonProvider);
  }

  public static PolygonMapUtils newInstance(Context context, Gson gson) {
    return new PolygonMapUtils(context, gson);
  }
}
