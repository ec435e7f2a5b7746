package com.taltelin.mobile.shoppinglist.domain

import android.os.Parcelable
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * The part of a weekly ad item that a shopping list keeps with the list item: enough to show the
 * item, find it again in its circular ([circularId], [circularItemId]) and tell whether it is
 * still running ([startDate] to [endDate]). Stored embedded in the list item's row.
 */
@Parcelize
data class ShoppingListWeeklyAdProjection(
    val circularItemId: Long,
    val categoryId: Long,
    val categoryName: String,
    val description: String?,
    val endDate: Date,
    val startDate: Date,
    val imageFile: String?,
    val thumbnailFile: String?,
    val title: String,
    val priceString: String?,
    val upcs: List<String>,
    val relevanceScore: String?,
    val canBeAddedToList: Boolean,
    val divisionNumber: String?,
    val storeNumber: String?,
    val circularId: Long
) : Parcelable {

    /**
     * A weekly ad item as the list service describes it in a synced list: the ad item ([id]) and
     * its ad ([adId]), the products it applies to ([compatibilityMap]), when it runs, its name,
     * price and image, and whether it is still on ([isActive], so that it can be added). The
     * service's brand, criteria, offer id, category type and info popup are not kept.
     */
    @Suppress("UNUSED_PARAMETER", "LongParameterList")
    constructor(
        isActive: Boolean,
        id: Long,
        categoryId: Long,
        description: String?,
        brand: String?,
        validTo: Date,
        validFrom: Date,
        imageURL: String?,
        criteria: String?,
        displayName: String?,
        price: String?,
        compatibilityMap: List<String>,
        infoPopup: String?,
        offerID: String?,
        categoryType: String?,
        adId: Long
    ) : this(
        circularItemId = id,
        categoryId = categoryId,
        categoryName = "",
        description = description,
        endDate = validTo,
        startDate = validFrom,
        imageFile = imageURL,
        thumbnailFile = imageURL,
        title = displayName.orEmpty(),
        priceString = price,
        upcs = compatibilityMap,
        relevanceScore = null,
        canBeAddedToList = isActive,
        divisionNumber = null,
        storeNumber = null,
        circularId = adId
    )

    /**
     * The id of the weekly ad this item was added from, when known. Stored with the row but not
     * part of the item's identity.
     */
    @IgnoredOnParcel
    var weeklyAdId: String? = null
}
