/*
 * Wraps an EnrichedProduct as a list item. Every product-facing property reads through to
 * productDetail on each access, while list state such as quantity, checked flag, instructions,
 * sync action and server item id is held in the item's own mutable fields. The secondary
 * constructor maps a synced item from the list service onto the primary one and leaves id at 0.
 */
package com.taltelin.mobile.shoppinglist.domain

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.CouponDetails
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.modality.ModalityType
import kotlinx.android.parcel.Parcelize

/**
 * A list item that is a catalog product. Its name, images, aisle and category come from the
 * product; it is found again in a list by the product's UPC.
 */
@Parcelize
class ProductShoppingListItem @JvmOverloads constructor(
    val productDetail: EnrichedProduct,
    override var id: Int = 0,
    override var listId: Long = 0,
    override var specialInstructions: String? = null,
    override var quantity: Int = 1,
    override var isChecked: Boolean = false,
    override var syncAction: ShoppingListItemSyncAction = ShoppingListItemSyncAction.SYNCED,
    override var listItemId: String? = null
) : ShoppingListItem {

    /**
     * An item as the list service returns it after a sync.
     */
    constructor(
        enrichedProduct: EnrichedProduct,
        shoppingListId: Long,
        comment: String?,
        quantity: Int,
        syncAction: ShoppingListItemSyncAction,
        checked: Boolean,
        itemId: String?
    ) : this(
        productDetail = enrichedProduct,
        listId = shoppingListId,
        specialInstructions = comment,
        quantity = quantity,
        isChecked = checked,
        syncAction = syncAction,
        listItemId = itemId
    )

    /**
     * Returns the same object as productDetail.
     */
    val product: EnrichedProduct
        get() = productDetail

    override var itemReferenceId: String = productDetail.upc.orEmpty()

    override val itemType: ShoppingListItemType
        get() = ShoppingListItemType.PRODUCT

    override val containedProduct: EnrichedProduct?
        get() = productDetail

    override val thumbnailImageUrl: String?
        get() = productDetail.primaryThumbnailUrl

    override val imageUrl: String?
        get() = productDetail.primaryImageUrl

    override val couponDetails: CouponDetails?
        get() = productDetail.couponDetails

    override val aisleDescription: String
        get() = productDetail.primaryAisleDescription

    override val upc: String?
        get() = productDetail.upc

    /**
     * Uses the first category only. For example, categories with ids 42 and 7 give 42. A null or
     * empty list, or a null id, gives 0, the same value a free-text item reports.
     */
    override val categoryId: Long
        get() = productDetail.categoryList?.firstOrNull()?.categoryId?.toLong() ?: 0L

    override val categoryName: String
        get() = productDetail.primaryCategoryName.orEmpty()

    override val weeklyAdsInfo: WeeklyAdsInfo?
        get() = null

    override val weeklyAdItem: ShoppingListWeeklyAdProjection?
        get() = null

    /**
     * Read from the product on every access, so it falls back to "" when displayTitle is null.
     */
    override val name: String
        get() = productDetail.displayTitle.orEmpty()

    /**
     * The product's card, holding the item's quantity as its list quantity.
     */
    override fun getProductViewModel(currentModality: ModalityType): ProductViewModel =
        CartProduct(productDetail).also { it.listQuantity = quantity }.getProductViewModel(currentModality)
}
