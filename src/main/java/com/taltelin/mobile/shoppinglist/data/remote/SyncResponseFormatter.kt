/*
 * Turns a server ShoppingListResponse into a ShoppingListSync the app stores locally. The single
 * function reads the one shoppingLists object in the response. It maps each item, by its type
 * string, to a product, freeform or weekly-ad item. Every item it builds is marked SYNCED and tied
 * to the caller's local row ID, while the sync object keeps the server's shoppingListId. Items
 * with an unknown type, or weekly-ad items without weeklyAdInfo, are dropped. A null item list
 * yields empty content, and weekly-ad dates are parsed as UTC, with missing dates widened to open
 * bounds.
 */
package com.taltelin.mobile.shoppinglist.data.remote

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.shoppinglist.domain.FreeformShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.domain.ShoppingListResponse
import com.taltelin.mobile.shoppinglist.domain.ShoppingListSync
import com.taltelin.mobile.shoppinglist.domain.ShoppingListWeeklyAdProjection
import com.taltelin.mobile.shoppinglist.domain.WeeklyAdShoppingListItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Formats the ShoppingListResponse into data objects that the app understands
 */

object SyncResponseFormatter {

    /**
     * The nullable return type is never used on this path, because the body either returns a built
     * ShoppingListSync or lets an exception from parsing escape.
     */
    fun formatResponseToShoppingListSync(
        response: ShoppingListResponse,
        shoppingListRowId: Long
    ): ShoppingListSync? {
        // We need to parse a date so declare a date format that looks like this.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        // A fresh formatter is made on each call because SimpleDateFormat keeps mutable parse
        // state, so concurrent calls never share one instance.
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        // SimpleDateFormat parse throws ParseException on text that does not match the pattern,
        // and that exception leaves this function. Because 'Z' is quoted as a literal, the
        // format's time zone is set to UTC so timestamps are read as UTC.
        response.shoppingListCreateData.shoppingLists.let {
            // This return inside let exits the whole function, and the sync object is built with
            // an empty third argument and a blank updatedToVersionKey.
            return ShoppingListSync(
                default = it.defaultList,
                shoppingListId = it.shoppingListId,
                itemCount = it.itemCount,
                content = it.shoppingListAllItems?.let { listItems ->
                    ArrayList<ShoppingListItem>().apply {
                        // Items are added in the order the response lists them, so the local
                        // content keeps the server order.
                        for (item in listItems) {
                            // The match is exact and case-sensitive, and because there is no else
                            // branch, any other type string adds nothing for that item.
                            when (item.type) {
                                "UPC" -> {
                                    add(
                                        ProductShoppingListItem(
                                            enrichedProduct = EnrichedProduct().apply {
                                                // A product item holds only the UPC from the
                                                // response, so any other product detail has to be
                                                // filled in elsewhere.
                                                upc = item.upc
                                                // Backend data isn't enriched with a title.
                                                title = ""
                                            },
                                            shoppingListId = shoppingListRowId,
                                            comment = item.comments,
                                            quantity = item.quantity,
                                            syncAction = ShoppingListItemSyncAction.SYNCED,
                                            checked = item.checked,
                                            itemId = item.id
                                        )
                                    )
                                }
                                "CUSTOMER_DEFINED" -> {
                                    // A freeform item takes its display text from the item's name,
                                    // not from its comments, which are kept separately.
                                    add(
                                        FreeformShoppingListItem(
                                            comment = item.comments,
                                            shoppingListId = shoppingListRowId,
                                            freeformTitle = item.name,
                                            checked = item.checked,
                                            quantity = item.quantity,
                                            action = ShoppingListItemSyncAction.SYNCED,
                                            itemId = item.id
                                        )
                                    )
                                }
                                "WEEKLY_AD" -> {
                                    // With run, a null weeklyAdInfo skips the item entirely;
                                    // inside the block, bare names such as endDate, imageFileUri,
                                    // displayName, priceString and circular refer to weeklyAdInfo,
                                    // while item fields are reached through item.
                                    item.weeklyAdInfo?.run {
                                        // A null endDate value skips parsing and yields null,
                                        // which later becomes Date(Long.MAX_VALUE), so the offer
                                        // never expires; a present but malformed value throws
                                        // instead.
                                        val parsedEndDate =
                                            endDate.value?.let { simpleDateFormat.parse(it) }
                                        // A null start likewise becomes Date(0L), the epoch, so
                                        // the offer counts as valid from any earlier time.
                                        val parsedStartDate =
                                            startDate.value?.let { simpleDateFormat.parse(it) }
                                        // Fields the response does not provide are filled with
                                        // empty strings, a zero id, an empty compatibility list
                                        // and isActive set to true; the price is whatever
                                        // priceString.toString() yields.
                                        add(
                                            WeeklyAdShoppingListItem(
                                                projection =
                                                ShoppingListWeeklyAdProjection(
                                                    id = 0L,
                                                    categoryId = item.categoryId.toLong(),
                                                    description = "",
                                                    brand = "",
                                                    validTo = parsedEndDate ?: Date(Long.MAX_VALUE),
                                                    validFrom = parsedStartDate ?: Date(0L),
                                                    imageURL = imageFileUri,
                                                    criteria = "",
                                                    displayName = displayName,
                                                    price = priceString.toString(),
                                                    compatibilityMap = listOf(),
                                                    infoPopup = null,
                                                    isActive = true,
                                                    offerID = "",
                                                    categoryType = "",
                                                    adId = circular.toLong()
                                                ),
                                                shoppingListId = shoppingListRowId,
                                                quantity = item.quantity,
                                                comment = item.comments,
                                                checked = item.checked,
                                                syncAction = ShoppingListItemSyncAction.SYNCED,
                                                itemId = item.id
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                } ?: ArrayList(),
                listName = it.name,
                emptyList(),
                updatedToVersionKey = ""
            )
        }
    }
}
