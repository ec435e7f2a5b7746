/*
 * Wraps EnrichedProductCatalogModule's CouponStateRetriever binding as a Dagger Factory, built
 * from the module and a TaltelinContext provider. get() fetches the context and hands it, with the
 * module, to the static provideCouponStateRetriever, which delegates to the module and checks the
 * result.
 */
package com.taltelin.mobile.productcatalog.dagger;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.digitalcoupons.sql.CouponStateRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnrichedProductCatalogModule_ProvideCouponStateRetrieverFactory implements Factory<CouponStateRetriever> {
  private final EnrichedProductCatalogModule module;

  private final Provider<TaltelinContext> taltelinContextProvider;

  public EnrichedProductCatalogModule_ProvideCouponStateRetrieverFactory(
      EnrichedProductCatalogModule module, Provider<TaltelinContext> taltelinContextProvider) {
    this.module = module;
    this.taltelinContextProvider = taltelinContextProvider;
  }

  @Override
  public CouponStateRetriever get() {
    // The context provider is asked again on every call and nothing is cached, so each call
    // returns whatever the module builds at that moment.
    return provideCouponStateRetriever(module, taltelinContextProvider.get());
  }

  /**
   * Same as calling the constructor with these two arguments.
   */
  public static EnrichedProductCatalogModule_ProvideCouponStateRetrieverFactory create(
      EnrichedProductCatalogModule module, Provider<TaltelinContext> taltelinContextProvider) {
    return new EnrichedProductCatalogModule_ProvideCouponStateRetrieverFactory(module, taltelinContextProvider);
  }

  /**
   * The TaltelinContext passed in is whatever its provider returned for this call. A null return
   * from the module throws NullPointerException.
   */
  public static CouponStateRetriever provideCouponStateRetriever(
      EnrichedProductCatalogModule instance, TaltelinContext taltelinContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideCouponStateRetriever(taltelinContext));
  }
}
