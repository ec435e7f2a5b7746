/*
 * Widget state is either starting in-store mode with an entry mode, or exiting it.
 */
package com.taltelin.mobile.home.shopinstoremode

sealed class InStoreWidgetState {
    data class StartInStore(val storeModeEntry: InStoreEntryMode) : InStoreWidgetState()
    object ExitInStore : InStoreWidgetState()
}
