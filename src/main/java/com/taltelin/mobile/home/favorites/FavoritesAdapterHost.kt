package com.taltelin.mobile.home.favorites

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.AbstractEspotAdapter
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/** Host interface for the favorites list adapter to manage actions on elements */
interface FavoritesAdapterHost : AbstractEspotAdapter.EspotActionListener {

    /**
     * update the current actions based on the action that was taken
     *
     * @param cartProduct the product that was affected
     * @param positionInList the position of the product in the favorite list
     * @param action the action that was taken on the product
     */
    fun actionButtonClicked(cartProduct: CartProduct?, positionInList: Int, action: ItemAction?)

    /**
     * Launch the Product Details
     *
     * @param positionInList the position of the product in the favorite list
     * @param cartProduct the product to display
     * @param fromViewOptionsDeepLink specifies if the page to be loaded is for View Options
     */
    fun showItemDetails(
        cartProduct: CartProduct?,
        positionInList: Int,
        fromViewOptionsDeepLink: Boolean
    )

    /**
     * Whenever a coupon tile is clicked/visible the relevant analytic events will be send for the
     * same.
     *
     * @param product the product that was affected
     * @param index the position of the product in the favorite list
     * @param action holds the analytics event type
     *
     */
    fun onCouponAnalyticsAction(
        product: CartProduct?,
        index: Int,
        action: ProductCouponAnalyticAction?
    )

    /**
     * Takes no product or position, unlike the other callbacks, so the host cannot tell from this
     * call which item hit its limit. Products and actions passed to the other callbacks may be
     * null, and hosts must handle that.
     */
    fun onMaxQuantityReached()
}
