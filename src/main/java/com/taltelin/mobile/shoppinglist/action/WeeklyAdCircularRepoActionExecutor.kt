/*
 * Blocks the calling thread to fetch the weekly ad circulars for one division and store. It then
 * loads each circular's items and turns them into shopping-list projections keyed by title. A null
 * or empty identifier returns an empty map before any repo call, and a circular whose item load
 * fails adds nothing.
 */
package com.taltelin.mobile.shoppinglist.action

import com.taltelin.mobile.shoppinglist.domain.ShoppingListWeeklyAdProjection
import com.taltelin.mobile.shoppinglist.extensions.getShoppingListProjection
import com.taltelin.mobile.weeklyads.repo.WeeklyAdCircularsRepo
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Repo layer for data need for weekly ad feature
 */
class WeeklyAdCircularRepoActionExecutor @Inject constructor(
    var weeklyAdCircularsRepo: WeeklyAdCircularsRepo
) : WeeklyAdCircularRepoAction {
    /**
     * Get map of weekly ad items for shopping list
     */
    @Throws(InterruptedException::class)
    override fun getWeeklyAdItemsMap(
        divisionNumber: String?,
        storeNumber: String?
    ): Map<String?, ShoppingListWeeklyAdProjection?> = runBlocking {
        if (divisionNumber.isNullOrEmpty()) {
            return@runBlocking emptyMap()
        }
        if (storeNumber.isNullOrEmpty()) {
            return@runBlocking emptyMap()
        }
        val weeklyAdCirculars = weeklyAdCircularsRepo.getWeeklyAds(divisionNumber, storeNumber)
        // Items from all circulars are flattened into one list before keying. associateBy keeps
        // the last projection seen for each title, so a title found in two circulars maps to the
        // later one.
        return@runBlocking weeklyAdCirculars.map { it.circularId }.map { circularId ->
            // A circular whose items fail to load contributes no items
            kotlin.runCatching {
                weeklyAdCircularsRepo.getWeeklyAdItems(divisionNumber, storeNumber, circularId).map {
                    it.getShoppingListProjection()
                }
            }.getOrElse { emptyList() }
        }.flatten().associateBy { it.title }
    }
}
