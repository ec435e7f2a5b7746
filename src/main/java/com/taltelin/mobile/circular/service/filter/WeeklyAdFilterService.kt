package com.taltelin.mobile.circular.service.filter

import com.taltelin.mobile.circular.model.WeeklyAdAdapterSection
import com.taltelin.mobile.weeklyads.circular.model.ShoppingListWeeklyAdItem
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Filters the items of the current weekly ad by a search term and groups them into category
 * sections, in the order the categories first appear in the ad.
 */
class WeeklyAdFilterService @Inject constructor() {

    /**
     * A filter on the items' titles; [param] is the last term filtered by (null: no filter).
     */
    class TitleFilter {
        var param: String? = null
            internal set

        /**
         * True when the item's title, description or category contains the term (ignoring case);
         * every item matches a blank term.
         */
        fun matches(item: ShoppingListWeeklyAdItem): Boolean {
            val term = param?.trim()
            if (term.isNullOrEmpty()) return true
            val weeklyAdItem = item.weeklyAdItem
            return listOfNotNull(weeklyAdItem.title, weeklyAdItem.description, weeklyAdItem.categoryName)
                .any { it.contains(term, ignoreCase = true) }
        }
    }

    val titleFilter = TitleFilter()

    /**
     * The items the filter runs over: the current weekly ad's items with their list counts.
     */
    @Volatile
    var items: List<ShoppingListWeeklyAdItem> = emptyList()

    /**
     * Keeps [term] as the title filter and returns the matching items in category sections.
     */
    suspend fun filterByTerm(term: String?): List<WeeklyAdAdapterSection> = withContext(Dispatchers.Default) {
        titleFilter.param = term
        items.filter { titleFilter.matches(it) }
            .groupBy { it.weeklyAdItem.categoryId }
            .map { (categoryId, categoryItems) ->
                WeeklyAdAdapterSection(
                    categoryId = categoryId,
                    categoryName = categoryItems.first().weeklyAdItem.categoryName,
                    items = categoryItems
                )
            }
    }

    /**
     * Takes [items] as the items to filter and returns them in category sections, each with its
     * offers: filtered by the last term while the search is open, all of them (and the term
     * dropped) while it is closed.
     */
    suspend fun setItems(
        items: List<ShoppingListWeeklyAdItem>,
        searchOpen: Boolean
    ): List<Pair<WeeklyAdAdapterSection, List<WeeklyAdItem>>> {
        this.items = items
        return filterByTerm(if (searchOpen) titleFilter.param else null)
            .map { section -> section to section.items.map { it.weeklyAdItem } }
    }
}
