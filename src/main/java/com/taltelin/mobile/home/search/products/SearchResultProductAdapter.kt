package com.taltelin.mobile.home.search.products

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.carousel.ProductCarouselAdapter
import com.taltelin.mobile.components.carousel.ProductCarouselAdapterModel
import com.taltelin.mobile.components.carousel.ProductCarouselViewHolder.ItemActionScope
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.modality.ModalityType

/**
 * The product cards of a search's results, with the espots the search returned between them.
 *
 * Signed-out customers have no shopping lists, so their cards never show the list icon; signed-in
 * customers' cards leave it to the card's own rules.
 */
class SearchResultProductAdapter(
    actionListener: ProductCarouselActionListener<CartProduct>,
    private var modalityType: ModalityType = ModalityType.defaultModalityType,
    private var isAuthenticated: Boolean = false
) : ProductCarouselAdapter<CartProduct>(
    buildModel(emptyList(), modalityType, isAuthenticated),
    actionListener
) {

    /**
     * The products shown, in order, without the espots.
     */
    var products: List<CartProduct> = emptyList()
        private set

    /**
     * Shows [cartProducts] in place of the products shown before, e.g. with their cart and list
     * quantities brought up to date, or with a further page added.
     */
    fun updateData(cartProducts: List<CartProduct>) {
        products = cartProducts.toList()
        setItems(products)
    }

    /**
     * Shows [espots] at the places the search gave them (their 1-based positions).
     */
    fun updateEspots(espots: List<Espot>) {
        setEspotMap(espots.associateBy { (it.position - 1).coerceAtLeast(0) })
        notifyDataSetChanged()
    }

    /**
     * The customer signed in or out: the list icon of the cards follows.
     */
    fun setAuthenticated(isAuthenticated: Boolean) {
        if (this.isAuthenticated == isAuthenticated) return
        this.isAuthenticated = isAuthenticated
        updateViewModel(buildModel(products, modalityType, isAuthenticated))
    }

    /**
     * The modality whose prices, stock and cart quantities the cards show.
     */
    fun updateModalityType(modalityType: ModalityType) {
        if (this.modalityType == modalityType) return
        this.modalityType = modalityType
        updateViewModel(buildModel(products, modalityType, isAuthenticated))
    }

    private companion object {
        fun buildModel(
            products: List<CartProduct>,
            modalityType: ModalityType,
            isAuthenticated: Boolean
        ) = ProductCarouselAdapterModel(
            products = products,
            modalityType = modalityType,
            itemActionScope = ItemActionScope.WITH_CART,
            forceShowOrHideShoppingListIcon = if (isAuthenticated) null else false
        )
    }
}
