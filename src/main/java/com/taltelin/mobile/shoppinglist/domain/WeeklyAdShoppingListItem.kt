package com.taltelin.mobile.shoppinglist.domain

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.CouponDetails
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.shoppinglist.data.local.sql.ShoppingListItemSQLSchema
import kotlinx.android.parcel.Parcelize
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A list item added from a weekly ad. It shows the ad's title, price and image and is found again
 * in a list by the ad item and its category ([ShoppingListItemSQLSchema.buildWeeklyAdReferenceId]).
 */
@Parcelize
class WeeklyAdShoppingListItem @JvmOverloads constructor(
    override var weeklyAdItem: ShoppingListWeeklyAdProjection,
    override var id: Int = 0,
    override var listId: Long = 0,
    override var quantity: Int = 1,
    override var specialInstructions: String? = null,
    override var isChecked: Boolean = false,
    override var syncAction: ShoppingListItemSyncAction = ShoppingListItemSyncAction.SYNCED,
    override var listItemId: String? = null
) : ShoppingListItem {

    /**
     * An item as the list service returns it after a sync.
     */
    constructor(
        projection: ShoppingListWeeklyAdProjection,
        shoppingListId: Long,
        quantity: Int,
        comment: String?,
        checked: Boolean,
        syncAction: ShoppingListItemSyncAction,
        itemId: String?
    ) : this(
        weeklyAdItem = projection,
        listId = shoppingListId,
        quantity = quantity,
        specialInstructions = comment,
        isChecked = checked,
        syncAction = syncAction,
        listItemId = itemId
    )

    override var itemReferenceId: String = ShoppingListItemSQLSchema.buildWeeklyAdReferenceId(weeklyAdItem)

    override val itemType: ShoppingListItemType
        get() = ShoppingListItemType.WEEKLY_AD

    /**
     * The weekly ad item this list item was added from.
     */
    var item: ShoppingListWeeklyAdProjection
        get() = weeklyAdItem
        set(value) {
            weeklyAdItem = value
        }

    /**
     * Once its ad has ended the item can no longer be opened or bought as an ad item, so the list
     * shows it like a free-text item.
     */
    fun treatAsFreeform(): Boolean = weeklyAdItem.endDate.before(Date())

    override val thumbnailImageUrl: String?
        get() = weeklyAdItem.thumbnailFile

    override val imageUrl: String?
        get() = weeklyAdItem.imageFile

    override val couponDetails: CouponDetails?
        get() = null

    override val aisleDescription: String
        get() = ""

    override val upc: String?
        get() = weeklyAdItem.upcs.firstOrNull()

    override val categoryId: Long
        get() = weeklyAdItem.categoryId

    override val categoryName: String
        get() = weeklyAdItem.categoryName.orEmpty()

    override val name: String
        get() = weeklyAdItem.title.orEmpty()

    /**
     * The ad details sent with the item to the list service.
     */
    override val weeklyAdsInfo: WeeklyAdsInfo?
        get() = WeeklyAdsInfo(
            circular = weeklyAdItem.circularId.toString(),
            displayName = weeklyAdItem.title,
            priceString = weeklyAdItem.priceString,
            imageFileUri = weeklyAdItem.imageFile,
            startDate = ShoppingListTime(null, formatServiceDate(weeklyAdItem.startDate)),
            endDate = ShoppingListTime(null, formatServiceDate(weeklyAdItem.endDate))
        )

    /**
     * Dates go to the list service in the form it sends them back in.
     */
    private fun formatServiceDate(date: Date): String =
        SimpleDateFormat(SERVICE_DATE_PATTERN, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

    /**
     * The ad item is drawn from a product holding its title and UPCs, and the item's quantity as
     * its list quantity.
     */
    override fun getProductViewModel(currentModality: ModalityType): ProductViewModel =
        CartProduct().apply {
            title = weeklyAdItem.title
            upc = weeklyAdItem.upcs.firstOrNull()
            listQuantity = this@WeeklyAdShoppingListItem.quantity
        }.getProductViewModel(currentModality)

    private companion object {
        const val SERVICE_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }
}
