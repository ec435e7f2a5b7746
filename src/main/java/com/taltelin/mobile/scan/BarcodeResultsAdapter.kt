/*
 * Shows the scanned products as swipeable product cards and routes each card callback to the
 * BarcodeScanHost, first turning the adapter position into its CartProduct. The adapter registers
 * itself as every listener on each view holder it creates. A quantity change goes through
 * ProductManager before the host hears of it. Coupon expand state is kept per UPC in a helper, so
 * it survives rebinding. setScannedItems replaces the whole list and does not notify, so the
 * caller must redraw.
 */
package com.taltelin.mobile.scan

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.product_card_coupon.ProductCardCouponExpandHelper
import com.taltelin.mobile.components.recyclerview.MostRelevantCouponActionListener
import com.taltelin.mobile.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.components.recyclerview.SwipeProductViewHolder
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productmanager.ProductManager

/**
 * The products scanned in this session, newest first, as product cards with the cart (or list)
 * stepper. In the modify-order flow the cards offer the order's fulfillment type.
 */
class BarcodeResultsAdapter(
    private val host: BarcodeScanHost,
    private val taltelinContext: TaltelinContext,
    private val fromModifyOrder: Boolean,
    private val fulfillmentType: FulfillmentType?,
    private val productManager: ProductManager
) : RecyclerView.Adapter<SwipeProductViewHolder>(),
    ProductViewHolder.ItemPressListener,
    ProductViewHolder.ItemActionListener,
    ProductViewHolder.ViewOptionsListener,
    ProductViewHolder.TotalCartQuantityListener,
    MostRelevantCouponActionListener {

    /**
     * The screen showing the scanned products.
     */
    interface BarcodeScanHost {
        fun listItemClicked(item: CartProduct, position: Int, fromViewOptions: Boolean)

        fun addButtonClicked(item: CartProduct, position: Int, itemAction: ItemAction)

        fun onCouponAnalyticsAction(cartProduct: CartProduct, itemIndex: Int, action: ProductCouponAnalyticAction)

        fun onMaxQuantityReached()
    }

    private var scannedItems: List<CartProduct> = emptyList()

    private val couponExpandHelper = ProductCardCouponExpandHelper()

    init {
        // Stable ids let RecyclerView match a card's view to its product across list replacements,
        // using the ids from getItemId.
        setHasStableIds(true)
    }

    /** The scanned products to show; the caller redraws the list. */
    fun setScannedItems(items: List<CartProduct>) {
        scannedItems = items
    }

    override fun getItemCount(): Int = scannedItems.size

    /**
     * The UPC's hash code, widened to Long, so a product keeps the same id wherever it moves in
     * the list.
     */
    override fun getItemId(position: Int): Long = scannedItems[position].upc.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeProductViewHolder {
        val builder = SwipeProductViewHolder.Builder(taltelinContext, parent)
            .withMostRelevantCouponActionListener(this)
            .withItemPressListener(this)
            .withViewOptionsListener(this)
            .withItemActionListener(this)
            .withTotalCartQuantityListener(this)
        // The fulfillment type is passed only in the modify-order flow, and only when one was
        // given; otherwise the card keeps its default.
        if (fromModifyOrder && fulfillmentType != null) {
            builder.withFulfillmentType(fulfillmentType)
        }
        return builder.create()
    }

    override fun onBindViewHolder(holder: SwipeProductViewHolder, position: Int) {
        val product = scannedItems[position]
        // Each bind reads the current modality and this product's expand state afresh, so
        // notifyItemChanged is enough to refresh either one.
        holder.bind(product, couponExpandHelper.isExpanded(product.upc), currentModalityType())
    }

    override fun onItemPressed(position: Int) {
        itemAt(position)?.let { host.listItemClicked(it, position, false) }
    }

    override fun onViewOptionsPressed(position: Int) {
        // Only this press opens the product with fromViewOptions true; a card press and a
        // total-quantity press both open it as a plain item press.
        itemAt(position)?.let { host.listItemClicked(it, position, true) }
    }

    override fun onTotalCartQuantityPressed(position: Int) {
        itemAt(position)?.let { host.listItemClicked(it, position, false) }
    }

    override fun onItemAction(quantity: Int, position: Int, type: ItemAction) {
        val product = itemAt(position) ?: return
        // The quantity is adjusted and the card redrawn before the host is told, so the host acts
        // after the change.
        productManager.adjustQuantityOnAction(quantity, type, product)
        notifyItemChanged(position)
        host.addButtonClicked(product, position, type)
    }

    override fun onMaxQuantityReached() {
        host.onMaxQuantityReached()
    }

    override fun onCouponAnalyticsAction(position: Int, action: ProductCouponAnalyticAction) {
        itemAt(position)?.let { host.onCouponAnalyticsAction(it, position, action) }
    }

    override fun onCouponExpandCollapse(position: Int) {
        val product = itemAt(position) ?: return
        // The toggle is keyed by UPC rather than position, so it stays with the product when the
        // list is replaced.
        couponExpandHelper.handleExpandCollapse(product.upc)
        notifyItemChanged(position)
    }

    /** The product at an adapter position; null for a card that is no longer bound. */
    private fun itemAt(position: Int): CartProduct? = scannedItems.getOrNull(position)

    /**
     * Falls back to the default modality type when no modality is active.
     */
    private fun currentModalityType(): ModalityType =
        taltelinContext.getComponent(UserModalityManager::class.java).activeModality?.modalityType
            ?: ModalityType.getDefaultModalityType()
}
