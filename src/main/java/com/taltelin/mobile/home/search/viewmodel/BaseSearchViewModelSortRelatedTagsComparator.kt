package com.taltelin.mobile.home.search.viewmodel

import com.taltelin.mobile.commons.data.model.EmpathyRelatedTag

/**
 * A comparator class which will sort the list of [EmpathyRelatedTag]
 * A selected item equal to [relatedTag] is placed at start.
 */
class BaseSearchViewModelSortRelatedTagsComparator<T>(
    private val relatedTag: EmpathyRelatedTag?
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Both casts throw if T is not an EmpathyRelatedTag.
        val secondMatches = ((o2 as EmpathyRelatedTag).isSelected && o2 == relatedTag)
        val firstMatches = ((o1 as EmpathyRelatedTag).isSelected && o1 == relatedTag)
        // Arguments are reversed so a true match sorts before false. All other pairs compare
        // equal, so a stable sort keeps their order.
        return compareValues(secondMatches, firstMatches)
    }
}
