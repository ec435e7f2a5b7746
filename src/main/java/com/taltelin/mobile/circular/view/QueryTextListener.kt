package com.taltelin.mobile.circular.view

import androidx.appcompat.widget.SearchView

/**
 * Forwards the text of the weekly ad search field to the screen [activity] shows.
 */
internal class QueryTextListener(
    private val activity: WeeklyAdCircularsActivity
) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean {
        activity.searchHandler?.onQueryChanged(query)
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        activity.searchHandler?.onQueryChanged(newText)
        return true
    }
}
