/*
 * Backs a product carousel in a RecyclerView, mixing espot items from the base adapter with
 * product cells and an optional empty-state cell. Espot positions are looked up in
 * displayEspotMap. Other positions are shifted back using displayEspotMap.sumBefore to index the
 * ProductCarouselAdapterModel, which supplies counts, view types, ids and per-item view models.
 * Product cells report actions to this adapter, which resolves the product for the position and
 * passes it on to the carousel listener. Replacing the model or its products calls
 * notifyDataSetChanged.
 */
package com.taltelin.mobile.components.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.util.toPx
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ProductQuantity
import com.taltelin.mobile.enrichedproductcatalog.R
import com.taltelin.mobile.espot.AbstractEspotAdapter
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.view.viewholder.AbstractEspotViewHolder
import com.taltelin.mobile.espot.view.viewholder.EspotCarouselItemViewHolder
import com.taltelin.mobile.espot.view.viewholder.EspotViewHolder
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.ui.TaltelinAdapter
import com.taltelin.mobile.ui.extensions.inflate
import com.taltelin.mobile.ui.recyclerview.viewholder.CarouselEmptyViewHolder

/**
 * Carousel adapter base class
 *
 * @param model initial model for this adapter
 * @param carouselActionListener action listener
 * @param emptyViewHolderDrawable drawable for empty state; null to not show empty state
 * @param emptyViewHolderMessage message for empty state; null to not show empty state
 */
open class ProductCarouselAdapter<T> @JvmOverloads constructor(
    private var model: ProductCarouselAdapterModel<T>,
    private val carouselActionListener: ProductCarouselActionListener<T>,
    private var emptyViewHolderDrawable: Int? = null,
    private var emptyViewHolderMessage: String? = null
) : AbstractEspotAdapter<AbstractEspotAdapter.EspotActionListener>(carouselActionListener), TaltelinAdapter,
    ProductCarouselViewHolder.ProductCarouselViewHolderActionListener
  where T : EnrichedProduct, T : ProductQuantity {

    init {
        // With stable ids on, getItemId must give each position a consistent id: an espot's
        // impression id hash or the model's id for the product.
        setHasStableIds(true)
    }

    /** @suppress */
    override fun getItemViewType(position: Int): Int {
        // Espot slots report view type 1, and every other position takes the model's empty-state
        // or product type.
        if (displayEspotMap[position] != null) {
            return 1
        }

        getNonEspotItemPosition(position)
        return model.getItemViewType(position)
    }

    override fun getItemId(position: Int): Long {
        // The hash of the espot's impression id is widened to Long, and the result is null when no
        // espot is mapped at this position.
        val espotId = displayEspotMap[position]?.impressionId?.hashCode()?.toLong()

        if (espotId != null) return espotId

        // The position is reduced by displayEspotMap.sumBefore(position) to index the model. For
        // example, position 5 with a sum of 2 reads product 3, and a missing product id gives -1.
        val modifiedPosition = position - displayEspotMap.sumBefore(position)
        return model.getItemId(modifiedPosition) ?: -1
    }

    /**
     * replace model for adapter
     */
    fun updateViewModel(model: ProductCarouselAdapterModel<T>) {
        // The whole dataset is redrawn because the new model may differ in both count and content.
        this.model = model
        notifyDataSetChanged()
    }

    // Espots are shown only while the model has products, so an empty carousel has no espot slots.
    override val displayEspots: Boolean
        get() = model.hasProducts

    override fun onCreateEspotViewHolder(parent: ViewGroup): AbstractEspotViewHolder {
        return EspotCarouselItemViewHolder(
            parent.inflate(
                layoutId = EspotCarouselItemViewHolder.LAYOUT_ID
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            ProductCarouselAdapterModel.VIEW_TYPE_EMPTY_STATE -> {
                CarouselEmptyViewHolder(
                    parent.inflate(
                        layoutId = CarouselEmptyViewHolder.LAYOUT_ID
                    )
                )
            }
            ProductCarouselAdapterModel.VIEW_TYPE_PRODUCT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(PRODUCT_CAROUSEL_CELL_LAYOUT_ID, parent, false)
                // The adapter passes itself as the holder's listener, so cell actions come back
                // through onItemAction, onProductClick and onTotalCartQtyClick below.
                ProductCarouselViewHolder(view, this)
            }
            else -> {
                // Any other view type, such as the espot type, is left to the base adapter.
                return super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EspotViewHolder) {
            // An espot holder binds the espot at this position, or hides itself if none is mapped
            // there.
            displayEspotMap[position]
                ?.let { holder.bind(it, position, actionListener) }
                ?: holder.hide()
            return
        }

        val newPosition = position - displayEspotMap.sumBefore(position)

        if (holder is ProductCarouselViewHolder) {
            // The first cell gets an 8 dp left margin converted to pixels, and every other cell
            // gets zero. Both branches are needed because recycled holders keep the layout params
            // from their previous position.
            if (position == 0) {
                holder.itemView.apply {
                    val params = (layoutParams as? RecyclerView.LayoutParams)?.also {
                        it.leftMargin = 8.toPx(context)
                    }
                    layoutParams = params
                }
            } else {
                (holder.itemView.layoutParams as? RecyclerView.LayoutParams)?.let {
                    it.leftMargin = 0
                    holder.itemView.layoutParams = it
                }
            }

            // If the shifted position has no product, getCarouselItemViewModel returns null and
            // the holder is not bound.
            model.getCarouselItemViewModel(newPosition)?.let {
                holder.bind(
                    it,
                    position
                )
            }
        } else if (holder is CarouselEmptyViewHolder) {
            // The empty-state cell is bound only when both a drawable and a message were supplied.
            emptyViewHolderDrawable?.let {
                emptyViewHolderMessage?.let { message ->
                    holder.bindEmptyState(
                        productImage = it,
                        emptyStateMessage = message
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // The base adapter's count is passed as the espot count. The model adds its products to
        // it, or returns 1 or 0 when there are no products.
        return model.getItemsCount(
            super.getItemCount()
        )
    }

    override fun onItemAction(
        position: Int,
        itemAction: ItemAction,
        qty: Int
    ) {
        // getItemForPosition maps the adapter position past the espots before indexing the
        // products.
        val item = getItemForPosition(position) ?: return
        carouselActionListener.onItemAction(position, item, itemAction, qty)
    }

    override fun onProductClick(position: Int, fromWaysToBuy: Boolean) {
        val item = getItemForPosition(position) ?: return
        carouselActionListener.onProductClick(position, item, fromWaysToBuy)
    }

    override fun onTotalCartQtyClick(position: Int) {
        val item = getItemForPosition(position) ?: return
        // A tap on the total cart quantity is reported as a plain product click, with
        // fromWaysToBuy left at false.
        carouselActionListener.onProductClick(position, item)
    }

    override fun onMaxQuantityReached() {
        carouselActionListener.onMaxQuantityReached()
    }

    fun setItems(items: List<T>) {
        // Replaces only the products on the current model, keeping its modality and display
        // options.
        model.products = items
        notifyDataSetChanged()
    }

    private fun getItemForPosition(position: Int): T? {
        val pos = getNonEspotItemPosition(position)
        // Indexes products with the espot-adjusted position from getNonEspotItemPosition.
        return model.products[pos]
    }

    /**
     * modality for carousel
     */
    fun setModalityType(modalityType: ModalityType) {
        // No notify call is made, so the new modality reaches cells only when they are next bound
        // and their view models are rebuilt.
        model.setModalityType(modalityType)
    }

    // The carousel has no headers, so adapter positions are used as they are
    override fun getItemPositionExcludingHeaders(adapterPosition: Int): Int = adapterPosition

    /**
     * action listener with all methods for espots and items
     */
    interface ProductCarouselActionListener<T> : AbstractEspotAdapter.EspotActionListener {
        /**
         * action on carousel item
         * @param position position of item in carousel
         * @param product item that was interacted with
         * @param itemAction action that was made on item
         * @param qty quantity related to action
         */
        fun onItemAction(
            position: Int,
            product: T,
            itemAction: ItemAction,
            qty: Int = 0
        )

        /**
         * These defaults let a listener implement only onItemAction. Product clicks, the
         * max-quantity callback and the espot callbacks do nothing unless overridden.
         */
        fun onProductClick(position: Int, product: T, fromWaysToBuy: Boolean = false) {
            // No-op by default
        }

        fun onMaxQuantityReached() {
            // No-op by default
        }

        override fun onEspotClicked(espot: Espot, position: Int) {}

        override fun onEspotVisible(espot: Espot, position: Int) {}

        override fun onEspotGone(espot: Espot, position: Int) {}
    }

    companion object {
        private val PRODUCT_CAROUSEL_CELL_LAYOUT_ID =
            R.layout.product_carousel_view_cell
    }
}
