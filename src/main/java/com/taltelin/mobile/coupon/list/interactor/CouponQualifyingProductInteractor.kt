/*
 * Adds a coupon's qualifying product to the cart or list and records matching analytics. The
 * single method resolves the active modality and fulfillable basket id. It has ProductManager
 * adjust the quantity and then add the product. It then picks an analytics scenario from the
 * action that ProductManager reports back, followed by a max-quantity alert check. The result type
 * lets callers react with a follow-up UI step, though the method as shown always returns NoAction.
 */
package com.taltelin.mobile.coupon.list.interactor

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.analytics.scenario.AddToCartDomainCouponScenario
import com.taltelin.mobile.coupon.analytics.scenario.AddToListDomainCouponScenario
import com.taltelin.mobile.coupon.analytics.scenario.DisplayAlertMaxQuantityReachedDomainScenario
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithProducts
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productmanager.ProductManager
import javax.inject.Inject

/**
 * Interactor class for handling all actions related to a product that qualifies for a coupon.
 */
class CouponQualifyingProductInteractor @Inject constructor(
/**
 * Product manager to facilitate adding of product into cart or list.
 */
    private val productManager: ProductManager,
/**
 * Telemeter used to record analytics scenarios.
 */
    private val telemeter: Telemeter,
/**
 * Cart helper used to parse the appropriate basket id from a list of baskets.
 */
    private val cartHelper: CartHelper,
/**
 * User modality manager to retrieve active modality type.
 */
    private val userModalityManager: UserModalityManager
) {

    /**
     * Tells the caller what UI follow-up, if any, is needed after a product action has been
     * handled.
     */
    sealed class QualifyingProductHandledAction {

        /**
         * No action to be done for this event.
         */
        object NoAction : QualifyingProductHandledAction()

        /**
         * Displays the add to list modal.
         */
        object AddToListModal : QualifyingProductHandledAction()
    }

    /**
     * Handles coupon actions for a specific [CartProduct] paired with [BaseCoupon].
     */
    @Suppress("LongParameterList")
    suspend fun handleQualifyingProductAction(
        scope: AnalyticsScopeWithProducts,
        analytics: CouponAnalytics,
        coupon: BaseCoupon,
        couponPosition: Position,
        product: CartProduct,
        productPosition: Position,
        itemAction: ItemAction,
        quantity: Int
    ): QualifyingProductHandledAction {
        // Never reassigned, so the method returns NoAction on every path.
        val qualifyingProductHandledAction: QualifyingProductHandledAction = QualifyingProductHandledAction.NoAction
        // Falls back to the default modality when no active modality is set.
        val activeModality = userModalityManager.getActiveModality()?.modalityType ?: ModalityType.defaultModalityType
        // Used only by the cart-increment event below.
        val basketId = cartHelper.getBasketId(BasketType.FULFILLABLE)

        // Lets ProductManager adjust the requested quantity for this action and modality before
        // the add call.
        productManager.adjustQuantityOnAction(quantity, itemAction, product, activeModality)

        // The destructured modalityType comes back from addProduct and is what the events and the
        // maximum lookup use, not activeModality.
        productManager.addProduct(
            product = product,
            itemAction = itemAction
        ).also { (result, item, modalityType, cartSellers) ->
            when (result) {
                // Only a cart increment records the cart event with basket id and cart sellers;
                // any other result records no add event.
                ItemAction.CART_INCREMENT -> {
                    telemeter.record(
                        AddToCartDomainCouponScenario(
                            scopeProductForFriendsAndFamily = scope,
                            data = analytics,
                            product = product,
                            coupon = coupon,
                            position = couponPosition,
                            item = item,
                            activeModality = modalityType,
                            fulfillableBasketId = basketId,
                            cartSellers = cartSellers
                        )
                    )
                }
                // List additions omit the basket id and sellers.
                ItemAction.LIST_INCREMENT -> {
                    telemeter.record(
                        AddToListDomainCouponScenario(
                            scopeProductForFriendsAndFamily = scope,
                            data = analytics,
                            product = product,
                            coupon = coupon,
                            position = couponPosition,
                            activeModality = modalityType,
                            item = item
                        )
                    )
                }
                else -> {
                }
            }

            // Checked for every result, even when no add event was recorded; with a maximum of 5,
            // a quantity argument of 5 records the alert while 4 does not, and a null maximum
            // skips the check.
            product.getMaximumOrderQuantity(modalityType)?.let { max ->
                if (max == quantity) {
                    telemeter.record(
                        DisplayAlertMaxQuantityReachedDomainScenario(
                            scopeProductForFriendsAndFamily = scope
                        )
                    )
                }
            }
        }

        return qualifyingProductHandledAction
    }
}
