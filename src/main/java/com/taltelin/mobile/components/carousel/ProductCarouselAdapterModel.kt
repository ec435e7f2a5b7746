/*
 * Holds the carousel's products and display options and answers the adapter's questions about
 * them: item count, view type, stable id and per-item view model. When products is empty and
 * displayEmptyStateMessage is set, it reports a single empty-state item with a fixed id; otherwise
 * each position is treated as a product. Products and modality can be changed after construction,
 * and each view model from getCarouselItemViewModel uses the modality current at that call.
 */
package com.taltelin.mobile.components.carousel

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ProductQuantity
import com.taltelin.mobile.components.carousel.ProductCarouselViewHolder.ItemActionScope
import com.taltelin.mobile.modality.ModalityType

/**
 * Model intended for coordinating carousel updates between a presenter and adapter
 */
class ProductCarouselAdapterModel<T>(
    products: List<T> = emptyList(),
    modalityType: ModalityType = ModalityType.defaultModalityType,
    private val itemActionScope: ItemActionScope = ItemActionScope.WITH_CART,
    private val showFeaturedTag: Boolean = true,
    private val showFeaturedTagBasedOnPlacementDetails: Boolean = false,
    private val displayEmptyStateMessage: Boolean = false,
    private val forceShowOrHideShoppingListIcon: Boolean? = null
) where T : EnrichedProduct, T : ProductQuantity {

    companion object {
        /**
         * A fixed id keeps the lone empty-state item stable when the adapter uses stable ids.
         */
        private const val EMPTY_VIEW_ID: Long = -5L
        const val VIEW_TYPE_EMPTY_STATE = 1001
        const val VIEW_TYPE_PRODUCT = 1002
    }

    // Data
    var products: List<T> = products

    private var modalityType: ModalityType = modalityType

    val hasProducts get() = products.isNotEmpty()

    fun getItemsCount(espotsCount: Int): Int =
        when {
            // For example, 2 espots and 5 products give 7 items. With no products the espots are
            // not counted, giving 1 for the empty-state cell, or 0.
            products.isNotEmpty() -> espotsCount + products.size
            displayEmptyStateMessage -> 1
            else -> 0
        }

    private fun shouldDisplayEmptyState(): Boolean =
        products.isEmpty() && displayEmptyStateMessage

    /**
     * Returns null for a position outside the products list, and callers then skip binding.
     */
    fun getCarouselItemViewModel(position: Int) = products.getOrNull(position)?.let {
        ProductCarouselItemViewModel(
            itemActionScope,
            modalityType,
            it,
            it,
            showFeaturedTag,
            showFeaturedTagBasedOnPlacementDetails,
            forceShowOrHideShoppingListIcon
        )
    }

    fun setModalityType(modalityType: ModalityType) {
        this.modalityType = modalityType
    }

    fun getItemId(position: Int): Long? {
        return when {
            // While the empty state applies, every position gets EMPTY_VIEW_ID. Otherwise the id
            // is the product's hash code, or null past the end of the list.
            shouldDisplayEmptyState() -> EMPTY_VIEW_ID
            else -> products.getOrNull(position)?.hashCode()?.toLong()
        }
    }

    fun getItemViewType(position: Int): Int {
        return when {
            // Only position 0 is the empty-state type, and the count is 1 in that case.
            shouldDisplayEmptyState() && position == 0 -> VIEW_TYPE_EMPTY_STATE
            else -> VIEW_TYPE_PRODUCT
        }
    }
}
