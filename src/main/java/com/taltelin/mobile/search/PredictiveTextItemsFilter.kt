package com.taltelin.mobile.search

import com.taltelin.mobile.commons.domains.ItemSource
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.itemcache.domain.Item
import java.util.Locale
import java.util.Optional

/**
 * Makes the free-text entry offered above the product suggestions while typing: the typed term
 * itself, to be added to the list as the customer wrote it.
 *
 * @param taltelinContext the app's context.
 * @param existingItemNames names already on the list, which are not offered again (letter case
 * aside); null when there is no list to compare with.
 */
class PredictiveTextItemsFilter(
    private val taltelinContext: TaltelinContext,
    private val existingItemNames: Collection<String>?
) {

    /**
     * The free-text item of [searchTerm] for the store [storeNumber] of division [divisionNumber];
     * empty when the term is blank, when no store is known, or when the list already has it.
     */
    fun generateFreeFormFilterResultItem(
        searchTerm: String?,
        divisionNumber: String?,
        storeNumber: String?
    ): Optional<Item> {
        val term = searchTerm?.trim().orEmpty()
        if (term.isEmpty() || divisionNumber.isNullOrEmpty() || storeNumber.isNullOrEmpty()) {
            return Optional.empty()
        }
        val key = term.lowercase(locale)
        if (existingItemNames?.any { it.trim().lowercase(locale) == key } == true) {
            return Optional.empty()
        }
        val item = Item(null, ItemSource.CustomerDefined.name, divisionNumber).apply {
            title = term
        }
        return Optional.of(item)
    }

    /** Names are compared in the app's language. */
    private val locale: Locale
        get() = taltelinContext.applicationContext.resources.configuration.locales[0] ?: Locale.getDefault()
}
