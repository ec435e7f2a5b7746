/*
 * Supplies MostRelevantCouponRefreshInteractor to Dagger from five providers: an enriched-product
 * web-service adapter, a cache interactor for most-relevant coupons, an Android Context, the user
 * modality manager and the banner. The interactor built here is also a constructor argument of the
 * load and remove interactors. get() resolves each provider and passes the results to newInstance,
 * which calls the constructor.
 */
package com.taltelin.mobile.couponsreformation.interactor;

import android.content.Context;

import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter;
import com.taltelin.mobile.context.TaltelinBanner;
import com.taltelin.mobile.coupon.reformation.cache.MostRelevantCouponCacheInteractor;
import com.taltelin.mobile.modality.data.UserModalityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MostRelevantCouponRefreshInteractor_Factory implements Factory<MostRelevantCouponRefreshInteractor> {
  private final Provider<EnrichedProductWebServiceAdapter> enrichedProductWebServiceAdapterProvider;

  private final Provider<MostRelevantCouponCacheInteractor> mostRelevantCouponCacheInteractorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserModalityManager> userModalityManagerProvider;

  private final Provider<TaltelinBanner> taltelinBannerProvider;

  /**
   * Keeps only the providers; neither the Context nor any other value is fetched here, so
   * constructing the factory resolves no binding.
   */
  public MostRelevantCouponRefreshInteractor_Factory(
      Provider<EnrichedProductWebServiceAdapter> enrichedProductWebServiceAdapterProvider,
      Provider<MostRelevantCouponCacheInteractor> mostRelevantCouponCacheInteractorProvider,
      Provider<Context> contextProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    this.enrichedProductWebServiceAdapterProvider = enrichedProductWebServiceAdapterProvider;
    this.mostRelevantCouponCacheInteractorProvider = mostRelevantCouponCacheInteractorProvider;
    this.contextProvider = contextProvider;
    this.userModalityManagerProvider = userModalityManagerProvider;
    this.taltelinBannerProvider = taltelinBannerProvider;
  }

  @Override
  public MostRelevantCouponRefreshInteractor get() {
    // Providers are resolved left to right in constructor order, and each call returns a new
    // interactor.
    return newInstance(enrichedProductWebServiceAdapterProvider.get(), mostRelevantCouponCacheInteractorProvider.get(), contextProvider.get(), userModalityManagerProvider.get(), taltelinBannerProvider.get());
  }

  public static MostRelevantCouponRefreshInteractor_Factory create(
      Provider<EnrichedProductWebServiceAdapter> enrichedProductWebServiceAdapterProvider,
      Provider<MostRelevantCouponCacheInteractor> mostRelevantCouponCacheInteractorProvider,
      Provider<Context> contextProvider,
      Provider<UserModalityManager> userModalityManagerProvider,
      Provider<TaltelinBanner> taltelinBannerProvider) {
    return new MostRelevantCouponRefreshInteractor_Factory(enrichedProductWebServiceAdapterProvider, mostRelevantCouponCacheInteractorProvider, contextProvider, userModalityManagerProvider, taltelinBannerProvider);
  }

  /**
   * Arguments are positional and must line up with the interactor's constructor; changing that
   * constructor means updating this method, get(), create() and the constructor above together.
   */
  public static MostRelevantCouponRefreshInteractor newInstance(
      EnrichedProductWebServiceAdapter enrichedProductWebServiceAdapter,
      MostRelevantCouponCacheInteractor mostRelevantCouponCacheInteractor, Context context,
      UserModalityManager userModalityManager, TaltelinBanner taltelinBanner) {
    return new MostRelevantCouponRefreshInteractor(enrichedProductWebServiceAdapter, mostRelevantCouponCacheInteractor, context, userModalityManager, taltelinBanner);
  }
}
