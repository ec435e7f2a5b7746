/*
 * Dagger factory for StoreModeStatusImpl, which is built from the in-store component utilities and
 * a MapStateChanger. create keeps both providers; get resolves them and passes them to
 * newInstance, which calls the constructor.
 */
package com.taltelin.mobile.shoppinglist.action;

import com.taltelin.mobile.instore.map.interactors.MapStateChanger;
import com.taltelin.mobile.instore.utils.InStoreComponentUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreModeStatusImpl_Factory implements Factory<StoreModeStatusImpl> {
  private final Provider<InStoreComponentUtils> inStoreComponentUtilsProvider;

  private final Provider<MapStateChanger> mapStateChangerProvider;

  /**
   * Only stores providers; nothing is resolved here.
   */
  public StoreModeStatusImpl_Factory(
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<MapStateChanger> mapStateChangerProvider) {
    this.inStoreComponentUtilsProvider = inStoreComponentUtilsProvider;
    this.mapStateChangerProvider = mapStateChangerProvider;
  }

  @Override
  public StoreModeStatusImpl get() {
    // Utilities are resolved before the map state changer, matching the constructor's parameter
    // order; each call returns a new StoreModeStatusImpl.
    return newInstance(inStoreComponentUtilsProvider.get(), mapStateChangerProvider.get());
  }

  public static StoreModeStatusImpl_Factory create(
      Provider<InStoreComponentUtils> inStoreComponentUtilsProvider,
      Provider<MapStateChanger> mapStateChangerProvider) {
    return new StoreModeStatusImpl_Factory(inStoreComponentUtilsProvider, mapStateChangerProvider);
  }

  /**
   * Direct construction from ready dependencies, bypassing the providers.
   */
  public static StoreModeStatusImpl newInstance(InStoreComponentUtils inStoreComponentUtils,
      MapStateChanger mapStateChanger) {
    return new StoreModeStatusImpl(inStoreComponentUtils, mapStateChanger);
  }
}
