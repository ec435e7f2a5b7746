package com.taltelin.mobile.components.carousel

import com.taltelin.mobile.commons.domains.DisplayTag
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ProductQuantity
import com.taltelin.mobile.commons.viewmodel.ProductPriceModel
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.components.carousel.ProductCarouselViewHolder.ItemActionScope
import com.taltelin.mobile.components.product_inventory.InventoryType
import com.taltelin.mobile.components.product_inventory.ProductInventoryViewModel
import com.taltelin.mobile.components.product_price.ProductPriceViewModel
import com.taltelin.mobile.modality.ModalityType

/**
 * What one product card of a carousel shows for [product] in [currentModality]: title, image,
 * price, stepper, list badge, tags and the texts read out for them.
 *
 * @param itemActionScope whether the card's stepper adds to the cart or to the list
 * @param quantity the product's cart and list quantities
 * @param showFeaturedTag whether a featured product shows its featured tag at all
 * @param showFeaturedTagBasedOnPlacementDetails show the tag for sponsored (monetized) products
 *   instead of for products marked featured
 * @param forceShowOrHideShoppingListIcon shows (true) or hides (false) the list badge whatever the
 *   scope says; null lets the scope decide
 */
class ProductCarouselItemViewModel(
    private val itemActionScope: ItemActionScope,
    val currentModality: ModalityType,
    val product: EnrichedProduct,
    private val quantity: ProductQuantity,
    private val showFeaturedTag: Boolean,
    private val showFeaturedTagBasedOnPlacementDetails: Boolean,
    private val forceShowOrHideShoppingListIcon: Boolean?
) {

    private val productViewModel: ProductViewModel = quantity.getProductViewModel(currentModality)

    val title: String?
        get() = product.title

    val displaySize: String?
        get() = product.displaySize

    val imageUrl: String?
        get() = product.primaryImageUrl

    val displayFeaturedFlag: Boolean
        get() = showFeaturedTag && if (showFeaturedTagBasedOnPlacementDetails) {
            product.hasMonetizationDetails()
        } else {
            productViewModel.hasFeaturedLabel()
        }

    /** The first savings tag meant for product cards, if any. */
    val promoTag: DisplayTag?
        get() = productViewModel.couponAndDisplayTag?.firstOrNull { it.pc }

    val productPriceViewModel: ProductPriceViewModel
        get() = ProductPriceViewModel(
            ProductPriceModel(
                product = product,
                modalityType = currentModality,
                isSearch = true,
                showPricePerUnit = false
            )
        )

    val productInventoryViewModel: ProductInventoryViewModel
        get() = ProductInventoryViewModel(
            if (itemActionScope == ItemActionScope.WITH_LIST) InventoryType.LIST else InventoryType.CART,
            productViewModel.productInventoryQuantity,
            currentModality,
            productViewModel.fulfillmentOptions ?: emptyList(),
            !productViewModel.subcomLimitText.isNullOrEmpty()
        )

    /**
     * The list badge shows on cart-scoped cards, which have the stepper for the cart, unless
     * forced either way.
     */
    val displayAddToListIcon: Boolean
        get() = forceShowOrHideShoppingListIcon ?: (itemActionScope == ItemActionScope.WITH_CART)

    val addedToList: Boolean
        get() = quantity.listQuantity > 0

    /** "+" until the product is on the list, then its list quantity (up to 999). */
    val addToListBadgeText: String
        get() = if (addedToList) quantity.listQuantity.coerceAtMost(MAX_BADGE_QUANTITY).toString() else ADD_TO_LIST_TEXT

    /** The badge's flavor: 0 for the "+" badge, 1 for a quantity. */
    val addToListBadgeFlavor: Int
        get() = if (addedToList) BADGE_FLAVOR_QUANTITY else BADGE_FLAVOR_ADD

    val cartQuantityAccessibilityText: String
        get() = quantity.getCartQuantity(currentModality).toString()

    val listQuantityAccessibilityText: String
        get() = quantity.listQuantity.toString()

    val unavailableReasonMsgAccessibilityText: String
        get() = product.getUnavailableReasonMessage(currentModality).orEmpty()

    private companion object {
        const val ADD_TO_LIST_TEXT = "+"
        const val MAX_BADGE_QUANTITY = 999
        const val BADGE_FLAVOR_ADD = 0
        const val BADGE_FLAVOR_QUANTITY = 1
    }
}
