package com.taltelin.mobile.home.search.filter.model

/**
 * A filter option that may hold options of the next level (a department its categories), shown
 * under it while it is [expanded].
 *
 * @param parent the option this one is under, null at the top level
 * @param isLastChild whether this is the last option under its parent
 */
class ExpandableItem<T>(
    val data: T,
    val subExpandableItems: List<ExpandableItem<T>>? = null,
    var expanded: Boolean = false,
    var parent: ExpandableItem<T>? = null,
    val isLastChild: Boolean = false
) {
    init {
        subExpandableItems?.forEach { it.parent = this }
    }

    /**
     * Whether there are options under this one to show.
     */
    val isExpandable: Boolean
        get() = !subExpandableItems.isNullOrEmpty()

    /**
     * The options under this one, at every level.
     */
    internal fun descendants(): List<ExpandableItem<T>> =
        subExpandableItems.orEmpty().flatMap { listOf(it) + it.descendants() }

    internal fun isAncestorOf(item: ExpandableItem<T>): Boolean {
        var current = item.parent
        while (current != null) {
            if (current === this) return true
            current = current.parent
        }
        return false
    }
}
