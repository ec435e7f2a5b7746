/*
 * The test sorts three related tags with a comparator built from a chosen tag. The selected tag
 * equal to the chosen one moves to the front, and the others keep their relative order because
 * sortedWith is stable.
 */
package com.taltelin.mobile.home.search.viewmodel

import com.taltelin.mobile.commons.data.model.EmpathyRelatedTag
import org.junit.Assert.assertEquals
import org.junit.Test

class BaseSearchViewModelSortRelatedTagsComparatorTest {

    private val organic = EmpathyRelatedTag("organic", "milk organic")
    private val whole = EmpathyRelatedTag("whole", "milk whole")
    private val skim = EmpathyRelatedTag("skim", "milk skim")

    @Test
    fun theChosenRelatedTagLeadsAndTheOthersKeepTheirOrder() {
        whole.isSelected = true
        // The comparator is given an equal copy rather than the same object.
        val chosen = whole.copy()

        assertEquals(
            listOf(whole, organic, skim),
            listOf(organic, skim, whole).sortedWith(BaseSearchViewModelSortRelatedTagsComparator(chosen))
        )
        // A tag equal to the chosen one but no longer selected, or nothing chosen, changes nothing.
        whole.isSelected = false
        // Here whole equals the chosen copy but is no longer selected, so it stays last.
        assertEquals(
            listOf(organic, skim, whole),
            listOf(organic, skim, whole).sortedWith(BaseSearchViewModelSortRelatedTagsComparator(whole.copy()))
        )
        // The type argument is spelled out because a null argument gives nothing to infer it from.
        assertEquals(
            listOf(organic, skim, whole),
            listOf(organic, skim, whole).sortedWith(BaseSearchViewModelSortRelatedTagsComparator<EmpathyRelatedTag>(null))
        )
    }
}
