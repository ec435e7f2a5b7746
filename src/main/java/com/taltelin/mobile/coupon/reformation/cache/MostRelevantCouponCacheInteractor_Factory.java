/*
 * Builds MostRelevantCouponCacheInteractor from four providers. The constructor and create only
 * store them. get() fetches the content resolver, persistor, retriever and context in that order
 * and forwards them to newInstance, which calls the interactor's constructor. Nothing is kept
 * between calls, so each result depends only on what the providers return at that moment.
 */
package com.taltelin.mobile.coupon.reformation.cache;

import android.content.ContentResolver;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.digitalcoupons.helper.CouponPersistor;
import com.taltelin.mobile.digitalcoupons.provider.CouponRetriever;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MostRelevantCouponCacheInteractor from a ContentResolver, a CouponPersistor, a
 * CouponRetriever and a TaltelinContext. It returns a new instance per get() unless the graph scopes
 * it.
 */
public final class MostRelevantCouponCacheInteractor_Factory implements Factory<MostRelevantCouponCacheInteractor> {
  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<CouponPersistor> couponPersistorProvider;

  private final Provider<CouponRetriever> couponRetrieverProvider;

  private final Provider<TaltelinContext> taltelinContextProvider;

  public MostRelevantCouponCacheInteractor_Factory(Provider<ContentResolver> contentResolverProvider,
      Provider<CouponPersistor> couponPersistorProvider,
      Provider<CouponRetriever> couponRetrieverProvider,
      Provider<TaltelinContext> taltelinContextProvider) {
    this.contentResolverProvider = contentResolverProvider;
    this.couponPersistorProvider = couponPersistorProvider;
    this.couponRetrieverProvider = couponRetrieverProvider;
    this.taltelinContextProvider = taltelinContextProvider;
  }

  @Override
  public MostRelevantCouponCacheInteractor get() {
    // A provider that throws stops the build before the interactor's constructor runs, and any
    // provider after it in the argument list is not asked.
    return newInstance(contentResolverProvider.get(), couponPersistorProvider.get(), couponRetrieverProvider.get(), taltelinContextProvider.get());
  }

  public static MostRelevantCouponCacheInteractor_Factory create(
      Provider<ContentResolver> contentResolverProvider,
      Provider<CouponPersistor> couponPersistorProvider,
      Provider<CouponRetriever> couponRetrieverProvider,
      Provider<TaltelinContext> taltelinContextProvider) {
    // The four providers are forwarded unchanged and in order; they are not called here, so create
    // can run before their dependencies are ready.
    return new MostRelevantCouponCacheInteractor_Factory(contentResolverProvider, couponPersistorProvider, couponRetrieverProvider, taltelinContextProvider);
  }

  public static MostRelevantCouponCacheInteractor newInstance(
      ContentResolver contentResolver, CouponPersistor couponPersistor,
      CouponRetriever couponRetriever, TaltelinContext taltelinContext) {
    // The arguments must keep this order: content resolver, persistor, retriever, then context.
    // All four types differ, so the compiler rejects any reordering.
    return new MostRelevantCouponCacheInteractor(contentResolver, couponPersistor, couponRetriever, taltelinContext);
  }
}
