/*
 * Lists one coupon's loaded qualifying products as product cards. A card press, a view-options tap
 * or a cart action becomes a listener call carrying the coupon, the fixed coupon position, the
 * product and the row. Setting coupon rebinds every row. Both the row list and the modality are
 * getters read fresh on every call, so they always reflect the current coupon and the active
 * modality.
 */
package com.taltelin.mobile.coupon.details.view.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.coupon.analytics.util.toZeroBasedPosition
import com.taltelin.mobile.coupon.list.model.QualifyingProductSupport
import com.taltelin.mobile.coupon.list.view.adapter.CouponEspotAdapter
import com.taltelin.mobile.digitalcoupons.model.state.StatefulCoupon
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * The products the coupon of the details screen applies to, one product card a row, with the
 * modality's prices and cart actions. Taps and cart actions go to the [listener] as the coupon's
 * qualifying product events (the coupon is the screen's only one, at position 0).
 */
class CouponDetailQualifyingProductsAdapter(
    private val taltelinContext: TaltelinContext,
    private val qualifyingProductSupport: QualifyingProductSupport,
    private val listener: CouponEspotAdapter.CouponActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The coupon shown; its loaded qualifying products are the rows.
     */
    var coupon: StatefulCoupon? = null
        set(value) {
            // Assigning coupon is the only way to change the rows, because they are read from it.
            field = value
            // The whole list is refreshed, since a new state can change both the length and the
            // content of the products.
            notifyDataSetChanged()
        }

    private val products: List<CartProduct>
        get() = coupon?.qualifyingProductState?.qualifyingProducts.orEmpty()

    /**
     * Falls back to the default modality when none is active, so creating and binding holders
     * never get a null type.
     */
    private val modalityType: ModalityType
        get() = qualifyingProductSupport.activeModalityType ?: ModalityType.defaultModalityType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val configComponent = taltelinContext.getComponent(ConfigurationComponent::class.java)
        val builder = ProductViewHolder.Builder<ProductViewHolder.Builder<*>>(configComponent, parent)
        builder.withQuantityText()
        // The fulfillment type is read once, when the holder is built, while bind reads the
        // modality again on every call.
        builder.withFulfillmentType(modalityType.getCartFulfillmentType())
        builder.withItemActionListener(object : ProductViewHolder.ItemActionListener {
            override fun onItemAction(cartQty: Int, position: Int, itemAction: ItemAction?) {
                // Each guard drops the event silently: there is no coupon, the row is past the
                // current list (for example after a rebind shrank it), or the action is null.
                val currentCoupon = coupon?.coupon ?: return
                val product = products.getOrNull(position) ?: return
                itemAction ?: return
                listener.onCouponQualifyingProductAction(
                    currentCoupon,
                    COUPON_POSITION.toZeroBasedPosition(),
                    product,
                    position.toZeroBasedPosition(),
                    itemAction,
                    cartQty
                )
            }

            override fun onMaxQuantityReached() {
                listener.onMaxQuantityReached()
            }
        })
        builder.withItemPressListener(object : ProductViewHolder.ItemPressListener {
            override fun onItemPressed(position: Int) {
                productClicked(position, viewOptionsClicked = false)
            }
        })
        // A card press and a view-options tap both report a click, with only the
        // viewOptionsClicked flag set differently.
        builder.withViewOptionsListener { position: Int -> productClicked(position, viewOptionsClicked = true) }
        return builder.create()
    }

    /**
     * The cast holds because onCreateViewHolder builds only ProductViewHolders. The index is in
     * range because getItemCount reads the same list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProductViewHolder).bind(products[position], modalityType)
    }

    override fun getItemCount(): Int = products.size

    /**
     * Shared by both click paths. A tap is dropped when there is no coupon or the row no longer
     * exists.
     */
    private fun productClicked(position: Int, viewOptionsClicked: Boolean) {
        val currentCoupon = coupon?.coupon ?: return
        val product = products.getOrNull(position) ?: return
        listener.onCouponQualifyingProductClick(
            currentCoupon,
            COUPON_POSITION.toZeroBasedPosition(),
            product,
            position.toZeroBasedPosition(),
            viewOptionsClicked
        )
    }

    private companion object {
        /** The details screen shows one coupon. */
        const val COUPON_POSITION = 0
    }
}
