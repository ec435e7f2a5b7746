package com.taltelin.mobile.home.search.filter.model

/**
 * The rows of a filter section: the header (position 0) and, while the section is open, its
 * option rows [I]. Which option rows show is kept here as the options are expanded and collapsed
 * ([expandFilter], [collapseFilter]).
 */
class ExpandableFiltersWithHeader<I> {

    private val rows: MutableList<I> = mutableListOf()

    /**
     * Whether only the header shows. Sections start collapsed.
     */
    var isCollapsed: Boolean = true
        private set

    /**
     * Shows [filters] as the option rows, none of them expanded.
     */
    fun setFilters(filters: List<I>) {
        rows.clear()
        rows.addAll(filters)
    }

    /**
     * The option rows, whether or not the section is open.
     */
    val filters: List<I>
        get() = rows

    /**
     * The rows shown: the header alone while collapsed.
     */
    val count: Int
        get() = if (isCollapsed) 1 else 1 + countWithoutHeader

    val countWithoutHeader: Int
        get() = rows.size

    /**
     * The option at adapter [position], or null for the header and positions past the end.
     */
    fun getOrNull(position: Int): I? = if (position < 1) null else rows.getOrNull(position - 1)

    /**
     * The adapter position of [item], or -1 when it is not shown.
     */
    fun getPositionOf(item: I): Int {
        val index = rows.indexOfFirst { it === item }
        return if (index == -1) -1 else index + 1
    }

    fun collapseFilters() {
        isCollapsed = true
    }

    fun expandFilters() {
        isCollapsed = false
    }

    internal fun insertAfter(item: I, newRows: List<I>) {
        val index = rows.indexOfFirst { it === item }
        if (index != -1) {
            rows.addAll(index + 1, newRows)
        }
    }

    internal fun removeRows(toRemove: List<I>) {
        rows.removeAll { row -> toRemove.any { it === row } }
    }
}

/**
 * Opens [item]: the options under it show right below it.
 */
fun <T> expandFilter(filters: ExpandableFiltersWithHeader<ExpandableItem<T>>, item: ExpandableItem<T>) {
    if (item.expanded) return
    item.expanded = true
    filters.insertAfter(item, item.subExpandableItems.orEmpty())
}

/**
 * Closes [item]: the options under it, at every level, no longer show.
 */
fun <T> collapseFilter(filters: ExpandableFiltersWithHeader<ExpandableItem<T>>, item: ExpandableItem<T>) {
    if (!item.expanded) return
    item.expanded = false
    filters.removeRows(item.descendants())
    item.descendants().forEach { it.expanded = false }
}

/**
 * The expanded options shown in the section.
 */
fun <T> getExpandedFilters(filters: ExpandableFiltersWithHeader<ExpandableItem<T>>): List<ExpandableItem<T>> =
    filters.filters.filter { it.expanded }

/**
 * The expanded options that are neither [item] nor an option [item] is under, which close when
 * [item] opens.
 */
fun <T> getOtherExpandedFilters(
    filters: ExpandableFiltersWithHeader<ExpandableItem<T>>,
    item: ExpandableItem<T>
): List<ExpandableItem<T>> =
    getExpandedFilters(filters).filter { it !== item && !it.isAncestorOf(item) }
