/*
 * Supplies MyPurchasesInteractor instances to Dagger by holding five providers captured at
 * construction and resolving each of them on every get(). The resolved values go, in fixed order,
 * into the interactor's constructor. create builds the factory from providers, while newInstance
 * lets callers that already hold the dependencies build an interactor without any provider.
 */
package com.taltelin.mobile.mypurchases.common.network;

import com.taltelin.bedrock.telemetry.Telemeter;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.modality.data.LAFSelectors;
import com.taltelin.mobile.storelocator.StoreRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPurchasesInteractor_Factory implements Factory<MyPurchasesInteractor> {
  private final Provider<MyPurchasesApi> apiProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  private final Provider<StoreRepo> storeRepoProvider;

  private final Provider<Telemeter> telemeterProvider;

  public MyPurchasesInteractor_Factory(Provider<MyPurchasesApi> apiProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<StoreRepo> storeRepoProvider, Provider<Telemeter> telemeterProvider) {
    this.apiProvider = apiProvider;
    this.bannerProvider = bannerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
    this.storeRepoProvider = storeRepoProvider;
    this.telemeterProvider = telemeterProvider;
  }

  @Override
  public MyPurchasesInteractor get() {
    // Each call asks all five providers afresh, so whether dependencies are shared depends on how
    // those providers are scoped. A new interactor is constructed every time.
    return newInstance(apiProvider.get(), bannerProvider.get(), lafSelectorsProvider.get(), storeRepoProvider.get(), telemeterProvider.get());
  }

  public static MyPurchasesInteractor_Factory create(Provider<MyPurchasesApi> apiProvider,
      Provider<TaltelinBanner> bannerProvider, Provider<LAFSelectors> lafSelectorsProvider,
      Provider<StoreRepo> storeRepoProvider, Provider<Telemeter> telemeterProvider) {
    return new MyPurchasesInteractor_Factory(apiProvider, bannerProvider, lafSelectorsProvider, storeRepoProvider, telemeterProvider);
  }

  public static MyPurchasesInteractor newInstance(MyPurchasesApi api, TaltelinBanner banner,
      LAFSelectors lafSelectors, StoreRepo storeRepo, Telemeter telemeter) {
    // Argument order must match the interactor constructor exactly: api, banner, selectors, store
    // repository, telemeter.
    return new MyPurchasesInteractor(api, banner, lafSelectors, storeRepo, telemeter);
  }
}
