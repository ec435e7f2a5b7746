package com.taltelin.mobile.shoppinglist.viewmodel

/**
 * Which list menu options apply to the list as it stands: sorting and sharing need items,
 * printing needs unchecked items, unchecking all and removing completed items need checked ones,
 * and a list may be deleted unless it is the last one.
 */
data class MenuOptionVisibilityConfig(
    val hasSortAllItems: Boolean,
    val hasPrintList: Boolean,
    val hasShareList: Boolean,
    val hasRemoveChecked: Boolean,
    val hasUncheckAll: Boolean,
    val hasDeleteList: Boolean
) {
    val enablePrint: Boolean
        get() = hasPrintList

    val enableShare: Boolean
        get() = hasShareList

    val enableSort: Boolean
        get() = hasSortAllItems

    val showUncheckAll: Boolean
        get() = hasUncheckAll

    val showRemoveCompletedItems: Boolean
        get() = hasRemoveChecked

    val showDeleteList: Boolean
        get() = hasDeleteList
}
