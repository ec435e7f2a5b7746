/*
 * Persists and reads one boolean preference, kept under a single fixed key, that records whether
 * completed shopping list items are shown.
 */
package com.taltelin.mobile.shoppinglist.util

import com.taltelin.mobile.context.TaltelinPreferencesManager

class ShoppingListHelper {
    companion object {
        private const val PREF_LIST_COMPLETED_ITEM = "Show Completed item list"
        @JvmStatic
        fun setCompletedListItem(taltelinPreferencesManager: TaltelinPreferencesManager, isShown: Boolean) {
            taltelinPreferencesManager.setBoolean(PREF_LIST_COMPLETED_ITEM, isShown)
        }

        @JvmStatic
        fun getCompletedListItem(taltelinPreferencesManager: TaltelinPreferencesManager): Boolean {
            // With nothing stored yet this returns true, so completed items show until false is
            // saved.
            return taltelinPreferencesManager.getBoolean(PREF_LIST_COMPLETED_ITEM, true)
        }
    }
}
