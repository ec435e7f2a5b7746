/*
 * Creates RecentItemsAnalyticsImpl from four collaborators: a cart helper, the modality drawer
 * analytics wrapper, the coupon analytic action manager and the LAF selectors. The constructor
 * only stores the four providers. get() resolves them in that order and hands them to newInstance,
 * which passes them to the constructor in the same order. create is how the component obtains this
 * factory, and newInstance lets it build the object directly from values it already holds.
 */
package com.taltelin.mobile.recentitems.utility;

import com.taltelin.mobile.analytics.EngageModalityDrawerAnalyticsWrapper;
import com.taltelin.mobile.cart.repository.CartHelper;
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager;
import com.taltelin.mobile.modality.data.LAFSelectors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentItemsAnalyticsImpl_Factory implements Factory<RecentItemsAnalyticsImpl> {
  /**
   * Each of the four provider fields matches one constructor parameter of
   * RecentItemsAnalyticsImpl.
   */
  private final Provider<CartHelper> cartHelperProvider;

  private final Provider<EngageModalityDrawerAnalyticsWrapper> modalityDrawerAnalyticsWrapperProvider;

  private final Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider;

  private final Provider<LAFSelectors> lafSelectorsProvider;

  public RecentItemsAnalyticsImpl_Factory(Provider<CartHelper> cartHelperProvider,
      Provider<EngageModalityDrawerAnalyticsWrapper> modalityDrawerAnalyticsWrapperProvider,
      Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    this.cartHelperProvider = cartHelperProvider;
    this.modalityDrawerAnalyticsWrapperProvider = modalityDrawerAnalyticsWrapperProvider;
    this.productCouponAnalyticActionManagerProvider = productCouponAnalyticActionManagerProvider;
    this.lafSelectorsProvider = lafSelectorsProvider;
  }

  @Override
  public RecentItemsAnalyticsImpl get() {
    // All four providers are resolved on every call, so each get() returns a new
    // RecentItemsAnalyticsImpl. The argument order here has to stay aligned with the constructor's
    // parameter order.
    return newInstance(cartHelperProvider.get(), modalityDrawerAnalyticsWrapperProvider.get(), productCouponAnalyticActionManagerProvider.get(), lafSelectorsProvider.get());
  }

  public static RecentItemsAnalyticsImpl_Factory create(Provider<CartHelper> cartHelperProvider,
      Provider<EngageModalityDrawerAnalyticsWrapper> modalityDrawerAnalyticsWrapperProvider,
      Provider<ProductCouponAnalyticActionManager> productCouponAnalyticActionManagerProvider,
      Provider<LAFSelectors> lafSelectorsProvider) {
    return new RecentItemsAnalyticsImpl_Factory(cartHelperProvider, modalityDrawerAnalyticsWrapperProvider, productCouponAnalyticActionManagerProvider, lafSelectorsProvider);
  }

  /**
   * Passes its arguments straight through. It adds no null check of its own, so any validation is
   * left to the RecentItemsAnalyticsImpl constructor.
   */
  public static RecentItemsAnalyticsImpl newInstance(CartHelper cartHelper,
      EngageModalityDrawerAnalyticsWrapper modalityDrawerAnalyticsWrapper,
      ProductCouponAnalyticActionManager productCouponAnalyticActionManager,
      LAFSelectors lafSelectors) {
    return new RecentItemsAnalyticsImpl(cartHelper, modalityDrawerAnalyticsWrapper, productCouponAnalyticActionManager, lafSelectors);
  }
}
