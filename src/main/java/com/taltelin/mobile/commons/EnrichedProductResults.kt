package com.taltelin.mobile.commons

import android.os.Parcelable
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.service.ProductJsonWrapper
import com.taltelin.mobile.espot.model.Espot
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable holder for a batch of product search results, so they can easily be passed
 * around for display or saving.
 */
@Parcelize
data class EnrichedProductResults(
    val foundCount: Int,
    val returnedCount: Int,
    val offsetCount: Int,
    val limitCount: Int,
    val searchString: String,
    val items: List<EnrichedProduct>,
    val metadata: ProductJsonWrapper.MetaData?,
    val searchType: Int,
    val espots: List<Espot>?
) : Parcelable {

    /**
     * Offset of the next page, or ALL_PRODUCT_ITEMS_HAVE_BEEN_RETURNED once the end is reached.
     * For example, offset 0 plus 50 returned with 120 found gives 50; with 50 found it gives -1.
     */
    val startingPointForNextBatch: Int
        get() {
            val next = offsetCount + returnedCount
            return if (next >= foundCount) {
                ALL_PRODUCT_ITEMS_HAVE_BEEN_RETURNED
            } else {
                next
            }
        }

    /**
     * Builds a new list on each read, so changing it leaves items untouched.
     */
    val arrayListOfItems: ArrayList<EnrichedProduct>
        get() = ArrayList(items)

    /**
     * Add previous batch of results to this one.  This ensures that you keep prior results saved and
     * combined with new results.
     *
     * Keeps this batch's counts. Places the previous items first and then the new results.
     */
    fun combine(previous: EnrichedProductResults): EnrichedProductResults {
        return combine(previous.items)
    }

    /**
     * Add previous batch of results to this one.  This ensures that you keep prior results saved and
     * combined with new results.
     *
     * Keeps this batch's counts. Places the previous items first and then the new results.
     */
    fun combine(previousProducts: List<EnrichedProduct>): EnrichedProductResults {
        // Previous items come first, keeping the display order across pages.
        val newList = ArrayList(previousProducts)
        newList.addAll(this.items)

        // Espots are reset to an empty list, so a combined result never carries espots. The counts
        // stay this batch's, so the next-batch offset follows the newest page.
        return EnrichedProductResults(
            this.foundCount,
            this.returnedCount,
            this.offsetCount,
            this.limitCount,
            this.searchString,
            newList,
            this.metadata,
            this.searchType,
            listOf()
        )
    }

    companion object {
        /**
         * Offset is used to indicate results that the server should return from some shifted
         * starting point.  Gets everything from the default.
         */
        const val DEFAULT_OFFSET = 0

        const val MAX_PRODUCT_SEARCH_ITEMS_TO_RETURN = 50

        /**
         * Indicates that there are no more items to display
         */
        const val ALL_PRODUCT_ITEMS_HAVE_BEEN_RETURNED = -1
    }
}
