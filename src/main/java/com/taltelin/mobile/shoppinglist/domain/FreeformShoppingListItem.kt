package com.taltelin.mobile.shoppinglist.domain

import com.taltelin.mobile.commons.domains.CouponDetails
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.modality.ModalityType
import kotlinx.android.parcel.Parcelize

/**
 * A list item the customer typed in: only a name, with no product behind it. It is found again in
 * a list by its name.
 */
@Parcelize
class FreeformShoppingListItem(
    override var specialInstructions: String? = null,
    override var id: Int = 0,
    override var listId: Long = 0,
    override val name: String = "",
    override var isChecked: Boolean = false,
    override var quantity: Int = 1,
    override var syncAction: ShoppingListItemSyncAction = ShoppingListItemSyncAction.SYNCED,
    override var listItemId: String? = null
) : ShoppingListItem {

    /**
     * An item as the list service returns it after a sync.
     */
    constructor(
        comment: String?,
        shoppingListId: Long,
        freeformTitle: String,
        checked: Boolean,
        quantity: Int,
        action: ShoppingListItemSyncAction,
        itemId: String?
    ) : this(
        specialInstructions = comment,
        listId = shoppingListId,
        name = freeformTitle,
        isChecked = checked,
        quantity = quantity,
        syncAction = action,
        listItemId = itemId
    )

    /**
     * An item showing [itemText] in place of a product that could not be read.
     */
    constructor(itemText: String, quantity: Int) : this(name = itemText, quantity = quantity)

    override var itemReferenceId: String = name

    override val itemType: ShoppingListItemType
        get() = ShoppingListItemType.FREEFORM

    override val thumbnailImageUrl: String?
        get() = null

    override val imageUrl: String?
        get() = null

    override val couponDetails: CouponDetails?
        get() = null

    override val aisleDescription: String
        get() = ""

    override val upc: String?
        get() = null

    override val categoryId: Long
        get() = 0L

    override val categoryName: String
        get() = ""

    override val weeklyAdsInfo: WeeklyAdsInfo?
        get() = null

    override val weeklyAdItem: ShoppingListWeeklyAdProjection?
        get() = null

    /**
     * A free-text item is drawn from a product that holds only its name.
     */
    override fun getProductViewModel(currentModality: ModalityType): ProductViewModel =
        EnrichedProduct().apply { title = name }.getProductViewModel(currentModality)
}
