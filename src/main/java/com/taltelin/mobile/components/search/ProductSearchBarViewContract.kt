package com.taltelin.mobile.components.search

import android.view.View

/**
 * The screen hosting a [ProductSearchBarView]: it runs the searches the bar asks for.
 */
interface ProductSearchBarViewContract {

    /**
     * The user submitted the query (keyboard search action); [eventSource] says how
     * ("search" for the keyboard).
     */
    fun initiateDeepSearchFromSearchBar(eventSource: String)

    /** The query changed to [query] (not blank): show suggestions for it. */
    fun initiatePredictiveSearchFromSearchBar(query: String)

    /** The query was cleared: go back to the screen's starting state. */
    fun onResetSearchView()

    /** The bar gained or lost the focus. */
    fun onFocusChange(view: View, hasFocus: Boolean)
}
