/*
 * Chooses which coupon list presenter to supply from the screen the list was opened from, using
 * the context, coupons and UPC given at construction. A product card source gets a
 * ProductCouponFetcherPresenter built from all three; a PDP source gets a
 * ProductCouponListPresenter built from the coupons alone.
 */
package com.taltelin.mobile.productcatalog.productdetails.config;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.digitalcoupons.domain.Coupon;
import com.taltelin.mobile.productcatalog.productdetails.contract.ProductCouponListContract;
import com.taltelin.mobile.productcatalog.productdetails.presenter.ProductCouponFetcherPresenter;
import com.taltelin.mobile.productcatalog.productdetails.presenter.ProductCouponListPresenter;

import dagger.Provides;

import java.util.List;

@dagger.Module
public class ProductCouponListModule {

    private TaltelinContext taltelinContext;
    private List<Coupon> coupons;
    private String upc;
    private String fromScreen;

    /**
     * These two strings are the only fromScreen values that yield a presenter.
     */
    private static final String FROM_PRODUCT_CARD = "FROM_PRODUCT_CARD";
    private static final String FROM_PDP = "FROM_PDP";

    public ProductCouponListModule(TaltelinContext taltelinContext, List<Coupon> coupons,
                                   String upc, String fromScreen) {

        this.coupons = coupons;
        this.upc = upc;
        this.fromScreen = fromScreen;
        this.taltelinContext = taltelinContext;
    }

    @Provides
    public ProductCouponListContract.Presenter getProductCouponListPresenter() {
        // A null fromScreen makes this switch throw NullPointerException; any other unmatched
        // string falls to default and returns null, which the matching provides factory rejects.
        switch (fromScreen) {
            case FROM_PRODUCT_CARD:
                return new ProductCouponFetcherPresenter(taltelinContext, coupons, upc);
            case FROM_PDP:
                return new ProductCouponListPresenter(coupons);
            default:
                return null;
        }
    }
}
