/*
 * Supplies MyPurchasesRepository instances to Dagger from five captured providers: the store
 * manager component, store repository, banner, product converter and banner site URL. get()
 * resolves every provider on each call and passes the values to newInstance, which only calls the
 * repository constructor. create wraps providers into a factory, and newInstance serves callers
 * that already hold resolved dependencies.
 */
package com.taltelin.mobile.mypurchases.common.network;

import com.taltelin.mobile.banner.BannerSiteUrl;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor;
import com.taltelin.mobile.store.StoreManagerComponent;
import com.taltelin.mobile.storelocator.StoreRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPurchasesRepository_Factory implements Factory<MyPurchasesRepository> {
  private final Provider<StoreManagerComponent> storeManagerProvider;

  private final Provider<StoreRepo> storeRepoProvider;

  private final Provider<TaltelinBanner> bannerProvider;

  private final Provider<ProductConverterCoInteractor> productConverterProvider;

  private final Provider<BannerSiteUrl> bannerSiteUrlProvider;

  public MyPurchasesRepository_Factory(Provider<StoreManagerComponent> storeManagerProvider,
      Provider<StoreRepo> storeRepoProvider, Provider<TaltelinBanner> bannerProvider,
      Provider<ProductConverterCoInteractor> productConverterProvider,
      Provider<BannerSiteUrl> bannerSiteUrlProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.storeRepoProvider = storeRepoProvider;
    this.bannerProvider = bannerProvider;
    this.productConverterProvider = productConverterProvider;
    this.bannerSiteUrlProvider = bannerSiteUrlProvider;
  }

  @Override
  public MyPurchasesRepository get() {
    // Providers are resolved in the same order as the repository's constructor parameters. Each
    // call produces a new repository even when the providers return shared instances.
    return newInstance(storeManagerProvider.get(), storeRepoProvider.get(), bannerProvider.get(), productConverterProvider.get(), bannerSiteUrlProvider.get());
  }

  public static MyPurchasesRepository_Factory create(
      Provider<StoreManagerComponent> storeManagerProvider, Provider<StoreRepo> storeRepoProvider,
      Provider<TaltelinBanner> bannerProvider,
      Provider<ProductConverterCoInteractor> productConverterProvider,
      Provider<BannerSiteUrl> bannerSiteUrlProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new MyPurchasesRepository_Factory(storeManagerProvider, storeRepoProvider, bannerProvider, productConverterProvider, bannerSiteUrlProvider);
  }

  public static MyPurchasesRepository newInstance(StoreManagerComponent storeManager,
      StoreRepo storeRepo, TaltelinBanner banner, ProductConverterCoInteractor productConverter,
      BannerSiteUrl bannerSiteUrl) {
    // Constructor order is fixed: store manager, store repo, banner, product converter, banner
    // site URL. Swapping two providers of the same type would compile silently, so keep this order
    // in step with the constructor.
    return new MyPurchasesRepository(storeManager, storeRepo, banner, productConverter, bannerSiteUrl);
  }
}
