package com.taltelin.mobile.circular.vm.interactors

import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.domain.WeeklyAdShoppingListItem
import com.taltelin.mobile.weeklyads.circular.model.ShoppingListWeeklyAdItem
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up how many of each weekly ad item are on the active shopping list.
 */
class ShoppingListRepositoryInteractor @Inject constructor(
    private val shoppingListRepository: ShoppingListRepository,
    private val lafSelectors: LAFSelectors
) {

    /**
     * Pairs each item with the quantity of it on the active list (0 when it is not on the list).
     * A null list of items gives an empty list.
     */
    suspend fun getWeeklyAdItemCounts(items: List<WeeklyAdItem>?): List<ShoppingListWeeklyAdItem> {
        if (items.isNullOrEmpty()) return emptyList()
        val quantities = withContext(Dispatchers.IO) {
            shoppingListRepository.fetchAllItemsInActiveList(lafSelectors.divNumber(), lafSelectors.storeNumber())
                .orEmpty()
                .filterIsInstance<WeeklyAdShoppingListItem>()
                .groupBy { it.weeklyAdItem.run { countKey(circularItemId, title) } }
                .mapValues { (_, listItems) -> listItems.sumOf { it.quantity } }
        }
        return items.map { item ->
            ShoppingListWeeklyAdItem(item, quantities[countKey(item.circularItemId, item.title)] ?: 0)
        }
    }

    /**
     * An item is known by its ad item id; offers synced from the list service without one all have
     * the id 0, so those are told apart by name, as the sync matches them to weekly ad items.
     */
    private fun countKey(circularItemId: Long, title: String): Pair<Long, String?> =
        circularItemId to title.takeIf { circularItemId == 0L }
}
