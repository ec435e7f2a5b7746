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
                .groupBy { it.weeklyAdItem.circularItemId }
                .mapValues { (_, listItems) -> listItems.sumOf { it.quantity } }
        }
        return items.map { item ->
            ShoppingListWeeklyAdItem(item, quantities[item.circularItemId] ?: 0)
        }
    }
}
