package com.taltelin.mobile.home.search

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import javax.inject.Inject

/**
 * The coupon analytics of the product cards of search results: viewing and loading a product's
 * coupon, reported with the search the product was found by. The modality the search was made for
 * is passed along by the callers; the report names the customer's active modality.
 */
class ProductCouponAnalytics @Inject constructor(
    private val productCouponAnalyticActionManager: ProductCouponAnalyticActionManager
) {

    /** The coupon of the product at [position] (0-based) was opened. */
    @Suppress("LongParameterList")
    fun sendViewCouponAnalytics(
        product: CartProduct,
        position: Int,
        productSearchId: String,
        selectedCategory: String,
        searchTerm: String,
        modalityType: ModalityType,
        isBroaderCategorySearch: Boolean
    ) = send(
        ProductCouponAnalyticAction.COUPON_VIEW_DETAIL,
        product,
        position,
        searchAnalytic(position, productSearchId, selectedCategory, searchTerm, isBroaderCategorySearch)
    )

    /** The coupon of the product at [position] (0-based) was loaded to the card. */
    @Suppress("LongParameterList")
    fun sendLoadCouponAnalytics(
        product: CartProduct,
        position: Int,
        productSearchId: String,
        selectedCategory: String,
        searchTerm: String,
        modalityType: ModalityType,
        isBroaderCategorySearch: Boolean
    ) = send(
        ProductCouponAnalyticAction.LOAD,
        product,
        position,
        searchAnalytic(position, productSearchId, selectedCategory, searchTerm, isBroaderCategorySearch)
    )

    private fun send(
        action: ProductCouponAnalyticAction,
        product: CartProduct,
        position: Int,
        productAnalytic: ProductAnalytic
    ) {
        productCouponAnalyticActionManager.sendAnalyticEvent(
            CouponPage.ProductInternalSearch,
            action,
            product,
            productAnalytic,
            position
        )
    }

    /**
     * The search the product was found by: browsing a category (or a search widened to one)
     * counts as a category search, anything else as a search by term.
     */
    @Suppress("LongParameterList")
    private fun searchAnalytic(
        position: Int,
        productSearchId: String,
        selectedCategory: String,
        searchTerm: String,
        isBroaderCategorySearch: Boolean
    ): ProductAnalytic {
        val isCategorySearch = isBroaderCategorySearch || (searchTerm.isBlank() && selectedCategory.isNotBlank())
        return ProductAnalytic.Builder()
            .withItemPosition(position)
            .withSearchType(if (isCategorySearch) SearchType.CATEGORY_SEARCH else SearchType.NATURAL_SEARCH)
            .withSearchTerm(searchTerm.ifBlank { selectedCategory })
            .withProductSearchId(productSearchId)
            .withSelectedCategory(selectedCategory.takeIf { it.isNotBlank() })
            .build()
    }
}
