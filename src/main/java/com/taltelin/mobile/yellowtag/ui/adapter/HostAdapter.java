package com.taltelin.mobile.yellowtag.ui.adapter;

import com.taltelin.mobile.commons.domains.CartProduct;
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction;
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction;

/**
 * The screen hosting {@link YellowTagListAdapter}: it receives what the customer does with the
 * sale item cards. Positions are indexes into the sale items list.
 */
public interface HostAdapter {

    /**
     * The card of {@code item} was tapped.
     *
     * @param collapseModality whether the product page opens with its ways to shop collapsed.
     * @param isLastItem whether the item is the last of the list.
     */
    void showItemDetails(CartProduct item, int adapterPos, boolean collapseModality, boolean isLastItem);

    /**
     * A cart or list action was taken on a card.
     */
    void onActionPressed(CartProduct cartProduct, int adapterPos, ItemAction itemAction);

    /**
     * A product can't be added any more often.
     */
    void onMaxQuantityReached();

    /**
     * An action on the coupon of a card, to report to analytics.
     */
    void onCouponAnalyticsAction(CartProduct productWithCoupons, int adapterPos,
            ProductCouponAnalyticAction productCouponAnalyticAction);
}
