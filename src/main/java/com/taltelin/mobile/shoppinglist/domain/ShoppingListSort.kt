/*
 * Defines the list sort orders, each with a display string resource and an analytics label, and
 * stores the user's choice separately for online and in-store mode. getSelectedSort reads the
 * saved enum name from preferences and returns it only if getEnabledOptions offers it for the
 * current mode and toggles. Otherwise it falls back to getDefault. setSelectedSort writes the name
 * under the key for that mode, so a choice made in one mode never changes the other.
 */
package com.taltelin.mobile.shoppinglist.domain

import androidx.annotation.StringRes
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.shoppinglist.R
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.util.log.Log

enum class ShoppingListSort(
    @StringRes val descriptionResource: Int,
    val analyticsSortMethod: String
) {
    /**
     * Several in-store entries reuse the analytics labels of online ones, so a label alone does
     * not tell which constant was chosen.
     */
    AISLE_ASC(R.string.list_sort_aisle_asc, "aisle ascending"),
    AISLE_DESC(R.string.list_sort_aisle_desc, "aisle descending"),
    CATEGORY_ASC(R.string.list_sort_department_asc, "category ascending"),
    CATEGORY_DESC(R.string.list_sort_department_desc, "category descending"),
    ALPHABETICAL_ASC(R.string.in_store_list_sort_alpha_asc, "alphabetic ascending"),
    INSTORE_AISLE_ASC(R.string.in_store_list_sort_aisle_asc, "aisle ascending"),
    INSTORE_AISLE_DESC(R.string.in_store_list_sort_aisle_desc, "aisle descending"),
    INSTORE_CATEGORY_ASC(R.string.in_store_list_sort_category_asc, "category ascending"),
    ;

    companion object {
        @JvmStatic
        fun getSelectedSort(
            preferencesManager: TaltelinPreferencesManager,
            toggles: Toggles,
            isStoreMode: Boolean = false
        ): ShoppingListSort {
            var selectedSort = preferencesManager.getString(
                if (isStoreMode) PREF_SELECTED_SORT_INSTORE else PREF_SELECTED_SORT
            )

            if (selectedSort.isNotEmpty()) {
                try {
                    val maybeSort = ShoppingListSort.valueOf(selectedSort)
                    // A saved sort that parses but is no longer offered falls through to the
                    // default instead of being returned. For example, AISLE_DESC is dropped once
                    // the AisleLocations toggle is off, and the online default becomes
                    // CATEGORY_ASC.
                    if (
                        ShoppingListSort.getEnabledOptions(
                            toggles, isStoreMode
                        ).contains(maybeSort)
                    ) {
                        return maybeSort
                    }
                } catch (e: IllegalArgumentException) {
                    // valueOf throws for a stored name that matches no constant, so the warning is
                    // logged and the default is used.
                    Log.w(
                        ShoppingListSort::class.java.simpleName,
                        "$selectedSort was not a valid sort; "
                            +
                            "returning the default."
                    )
                }
            }

            return getDefault(toggles, isStoreMode)
        }

        /**
         * In-store mode always gets INSTORE_AISLE_ASC. Online mode prefers AISLE_ASC only while
         * aisle locations are enabled. Each default is also in its mode's enabled list, so it
         * passes the check in getSelectedSort.
         */
        private fun getDefault(toggles: Toggles, isStoreMode: Boolean): ShoppingListSort {
            return if (isStoreMode) {
                INSTORE_AISLE_ASC
            } else if (toggles.get(Toggle.AisleLocations).isEnabled) {
                AISLE_ASC
            } else {
                CATEGORY_ASC
            }
        }

        /**
         * Saves the constant's name so getSelectedSort can restore it with valueOf. Renaming a
         * constant makes stored choices fall back to the default.
         */
        fun setSelectedSort(
            preferencesManager: TaltelinPreferencesManager,
            sort: ShoppingListSort,
            isStoreMode: Boolean = false
        ) {
            preferencesManager.setString(
                if (isStoreMode) PREF_SELECTED_SORT_INSTORE else PREF_SELECTED_SORT, sort.name
            )
        }

        fun getEnabledOptions(
            toggles: Toggles,
            isStoreMode: Boolean = false
        ): List<ShoppingListSort> {
            // In-store options do not depend on the toggles.
            if (isStoreMode) {
                return getEnabledOptionsInStore()
            }

            // Starts from all values and removes the in-store-only sorts, leaving AISLE_ASC,
            // AISLE_DESC, CATEGORY_ASC and CATEGORY_DESC in declaration order.
            val options = ShoppingListSort.values().toMutableList()
            options.remove(ALPHABETICAL_ASC)
            options.remove(INSTORE_AISLE_ASC)
            options.remove(INSTORE_AISLE_DESC)
            options.remove(INSTORE_CATEGORY_ASC)

            // With the AisleLocations toggle off, only the two category sorts remain.
            if (!toggles.get(Toggle.AisleLocations).isEnabled) {
                options.remove(AISLE_ASC)
                options.remove(AISLE_DESC)
            }

            return options
        }

        /**
         * Leaves ALPHABETICAL_ASC and the three INSTORE_ sorts, in declaration order.
         */
        private fun getEnabledOptionsInStore(): List<ShoppingListSort> {
            val options = ShoppingListSort.values().toMutableList()
            options.remove(AISLE_ASC)
            options.remove(AISLE_DESC)
            options.remove(CATEGORY_ASC)
            options.remove(CATEGORY_DESC)

            return options
        }

        /**
         * Changing either key string leaves previously saved sorts unread, so users get the
         * default.
         */
        private const val PREF_SELECTED_SORT_INSTORE = "selected_sort_type_instore"

        private const val PREF_SELECTED_SORT = "selected_sort_type"
    }
}
