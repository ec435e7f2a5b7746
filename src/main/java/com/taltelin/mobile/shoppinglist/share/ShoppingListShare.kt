/*
 * Turns a shopping list into styled text for sharing: a bold list name, then each unchecked item
 * as a bullet line, grouped under category or aisle headings, then a footer run through
 * BannerizeHelper. Instances come only from fromListItems, and construction fails on an empty item
 * list. toHtml builds the text once and caches the Spanned, so later calls return that first
 * result even if they pass a different context or banner. Equality and hash code look only at the
 * items.
 */
package com.taltelin.mobile.shoppinglist.share

import android.content.Context
import android.text.Html
import android.text.Spanned
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.shoppinglist.R
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListSort
import java.util.Locale

/**
 * Share description builder
 */
class ShoppingListShare private constructor(private val selectedSort: ShoppingListSort,
                                            val items: List<ShoppingListItem>,
                                            private val aisleLocationToggleOn: Boolean,
                                            listName: String)  {
    /**
     * Null until the first toHtml call, then reused by every later call.
     */
    private var html: Spanned? = null
    /**
     * Changing this after the first toHtml call has no effect on the text, because the cached
     * result is returned.
     */
    var shoppingListName = listName

    init {
        // Throws IllegalArgumentException for an empty list, so toHtml always has at least one
        // item to walk.
        if(items.isEmpty()) {
            throw IllegalArgumentException("Items list must not be null or empty")
        }
    }

    fun toHtml(context: Context, banner : TaltelinBanner): Spanned {
        if (html == null) {
            val htmlBuilder = StringBuilder("<html><body>")
            htmlBuilder.append("<p><b>")
                .append(shoppingListName)
                .append("</b></p>")
            // A heading is written whenever an unchecked item's group value differs from the
            // previous heading's, so items must already be ordered by that value; categories A, A,
            // B give headings A and B, but A, B, A give three.
            var lastAisle: String? = ""
            var lastCategory = ""
            items.asSequence().forEach { item ->
                if (!item.isChecked) {
                    // Category sorts always group by category; every other sort groups by aisle
                    // only when the aisle toggle is on, otherwise items follow the name with no
                    // headings.
                    when (selectedSort) {
                        ShoppingListSort.CATEGORY_ASC, ShoppingListSort.CATEGORY_DESC ->
                            if (item.categoryName != lastCategory) {
                                lastCategory = item.categoryName
                                htmlBuilder.append("<p><b>")
                                    .append(item.categoryName)
                                    .append("</b></p>")
                                htmlBuilder.append("<ul>")
                            }
                        else -> if (item.aisleDescription != lastAisle && aisleLocationToggleOn) {
                            lastAisle = item.aisleDescription
                            htmlBuilder.append("<p><b>")
                                .append(item.aisleDescription)
                                .append("</b></p>")
                            htmlBuilder.append("<ul>")
                        }
                    }
                    htmlBuilder.append("<li>")
                        .append(getItemLine(item))
                        .append("<br/></li>")
                }
            }
            htmlBuilder.append("</ul>")
                .append(getFooter(context, banner))
                .append("</body></html>")
            // Parses the markup into styled text; tags and entities become spans and characters
            // rather than literal text.
            html = Html.fromHtml(htmlBuilder.toString())
        }
        return html!!
    }

    private fun getItemLine(item: ShoppingListItem): String {
        val locale = Locale.getDefault()
        // Non-empty instructions go on a new line, indented by five non-breaking spaces; null or
        // empty instructions add nothing.
        val instructions = if(item.specialInstructions != null && item.specialInstructions!!.isNotEmpty())
            "<br/>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;${item.specialInstructions}" else ""
        // Quantity 2, name Milk, no instructions gives a box character, then "(2) Milk" and a
        // trailing space; the default locale decides how the number's digits are written.
        return String.format(locale, "\u25A1 (%d) %s %s", item.quantity, item.name, instructions)
    }

    private fun getFooter(context: Context, banner: TaltelinBanner): String {
        // The footer text comes from a string resource and is passed with the banner to bannerize
        // before being appended.
        val footer = context.getString(R.string.shopping_list_email_footer)
        return BannerizeHelper.bannerize(footer, banner)
    }


    /**
     * Two shares with the same items are equal even if their sort, toggle or name differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that: ShoppingListShare = other as ShoppingListShare
        return items == that.items
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    companion object {

        /**
         * Creates a instance of an Share Description Builder
         * @param selectedSort the sort
         * @param items a list of ShoppingListItem entities
         * @return a ShoppingListShare instance, never null
         */
        fun fromListItems(
                selectedSort: ShoppingListSort,
                items: List<ShoppingListItem>,
                aisleLocationToggleOn: Boolean,
                listName: String): ShoppingListShare {
            return ShoppingListShare(selectedSort, items, aisleLocationToggleOn, listName)
        }
    }
}
