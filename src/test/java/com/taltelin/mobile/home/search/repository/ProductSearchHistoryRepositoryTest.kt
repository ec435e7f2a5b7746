/*
 * The test checks the search history kept through SharedPreferencesManager. A second repository on
 * the same preferences sees what the first stored, and terms come back trimmed and newest first. A
 * repeated term moves to the top, blank terms are skipped, only ten are kept, and clearing leaves
 * the list empty.
 */
package com.taltelin.mobile.home.search.repository

import com.taltelin.mobile.context.impl.SharedPreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProductSearchHistoryRepositoryTest {

    private val preferences = SharedPreferencesManager(RuntimeEnvironment.getApplication())

    @Test
    fun searchedTermsAreRememberedNewestFirstAcrossRestarts() {
        ProductSearchHistoryRepository(preferences).apply {
            addPreviousSearch("milk")
            addPreviousSearch(" bread ")
        }

        // A new repository stands in for a restart, and " bread " comes back trimmed.
        assertEquals(listOf("bread", "milk"), ProductSearchHistoryRepository(preferences).allPreviousSearches)
    }

    @Test
    fun aRepeatedTermMovesUpBlankTermsAreSkippedAndOnlyTheLatestTenKept() {
        val history = ProductSearchHistoryRepository(preferences)
        (1..11).forEach { history.addPreviousSearch("term $it") }
        // "TERM 5" replaces "term 5" at the top, so the match ignores case; with eleven distinct
        // terms, "term 1", the oldest, falls outside the ten kept.
        history.addPreviousSearch("TERM 5")
        // An all-blank term is skipped and leaves the list unchanged.
        history.addPreviousSearch("   ")

        val searches = history.allPreviousSearches
        assertEquals(10, searches.size)
        assertEquals(listOf("TERM 5", "term 11", "term 10", "term 9", "term 8", "term 7", "term 6", "term 4", "term 3", "term 2"), searches)

        history.clearPreviousSearches()
        assertEquals(emptyList<String>(), history.allPreviousSearches)
    }
}
