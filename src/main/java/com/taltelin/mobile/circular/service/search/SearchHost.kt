package com.taltelin.mobile.circular.service.search

/**
 * An activity with a search field that forwards its events to the screen shown
 * ([searchHandler]; null while no screen takes them).
 */
interface SearchHost {
    var searchHandler: SearchHandler?
}
