package com.taltelin.mobile.ui.navigation.drawer

import com.taltelin.mobile.ui.navigation.FooterRow
import com.taltelin.mobile.ui.navigation.GroupHeader
import com.taltelin.mobile.ui.navigation.MenuRow
import com.taltelin.mobile.ui.navigation.NavigationItemRow
import javax.inject.Inject

/**
 * Lays out the rows of the navigation drawer: each group with an entry offered now gets its
 * header, followed by those entries, then comes the [footer].
 *
 * @param entries the drawer's entries, contributed into a set by the features
 */
class NavigationDrawerMenu @Inject constructor(
    private val entries: Set<@JvmSuppressWildcards NavigationMenu.Item>,
    private val footer: Footer
) {

    /**
     * The rows: groups in ordinal order, entries by rank within their group, only those whose
     * visibility policy shows them; the entry with [selectedId] (null for none) is marked selected.
     * The footer is always the last row.
     */
    fun rows(selectedId: String?): List<MenuRow> {
        val rows = mutableListOf<MenuRow>()
        entries.filter { it.visibilityPolicy.visible }
            .groupBy { it.group }
            .entries
            .sortedBy { it.key.ordinal }
            .forEach { (group, items) ->
                rows += GroupHeader(group)
                items.sortedBy { it.rank }.mapTo(rows) { NavigationItemRow(it, it.id == selectedId) }
            }
        rows += FooterRow(footer)
        return rows
    }
}
