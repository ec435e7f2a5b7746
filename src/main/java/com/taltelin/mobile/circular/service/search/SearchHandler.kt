/*
 * Defines callbacks for a search UI; only query changes require an implementation.
 */
package com.taltelin.mobile.circular.service.search

interface SearchHandler {
    fun onSearchClosed() {}
    fun onSearchOpened() {}
    /**
     * The query is nullable, so implementers must handle null.
     */
    fun onQueryChanged(query: String?)
}
