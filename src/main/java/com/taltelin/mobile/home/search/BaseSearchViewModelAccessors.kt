package com.taltelin.mobile.home.search

import com.taltelin.mobile.home.search.model.ProductSearchResultData
import com.taltelin.mobile.home.search.model.SearchIntentArgs
import com.taltelin.mobile.home.search.viewmodel.BaseSearchViewModel

/**
 * The search screen's set-up, as it reads from the intent that opened it.
 */
fun BaseSearchViewModel.setIntentArgs(args: SearchIntentArgs) {
    intentArgs = args
}

/**
 * The term the customer typed, before a suggestion or related tag replaced it.
 */
fun BaseSearchViewModel.setOriginalSearchTerm(searchTerm: String) {
    originalSearchTerm = searchTerm
}

/**
 * The "what next" suggestions as kept between visits: their terms separated by spaces, as
 * [BaseSearchViewModel.initiateWhatNextProducts] reads them back.
 */
val BaseSearchViewModel.nextProducts: String
    get() = whatNextSuggestions.joinToString(separator = " ") { it.term }

/**
 * The results shown; setting it shows the given results (e.g. those the sort and filter screen
 * already fetched) and bases later pages and filter changes on them.
 */
var BaseSearchViewModel.searchResultData: ProductSearchResultData?
    get() = deepSearchResultLiveData.value?.successDataOrNull()
    set(value) {
        value?.let { setSearchResultData(it) }
    }
