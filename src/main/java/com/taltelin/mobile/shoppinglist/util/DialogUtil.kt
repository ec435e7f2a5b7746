package com.taltelin.mobile.shoppinglist.util

import android.content.Context
import com.taltelin.mobile.shoppinglist.R
import com.taltelin.mobile.util.StringUtil

/**
 * Used to dynamically build dialog strings and other utility strings.
 */
class DialogUtil {
    companion object {
        /**
         * Set the message when a shopping list has one or more shopping list items which can be
         * moved to the cart.
         *
         * @param addedCartItems items that were successfully added to the cart.
         * @param unmovableItems items that could not be added to the cart.
         * @param applicationContext app context used with R.getString().
         * @return A human readable message.
         */
        @JvmStatic
        fun showMovedToCartMessage(
            addedCartItems: Int,
            unmovableItems: Int,
            applicationContext: Context
        ): String {
            // The added-count sentence is always included, even when addedCartItems is 0. The
            // count is passed as the format argument of the string resource.
            var message = "" + applicationContext.getString(R.string.items_added_to_cart_from_list, addedCartItems)
            // The not-added sentence appears only when at least one item could not be moved.
            if (unmovableItems > 0) {
                // The separator depends on the text built so far, so two sentences are always
                // split by one blank line.
                message += getNextLineString(message)
                message += applicationContext.getString(R.string.items_not_added_to_cart, unmovableItems)
            }
            return message
        }

        /**
         * Gets new line string graphic based on empty or non-empty string concatenated to it.
         *
         * @param dialogText The StringResource to be concatenated to the new line string graphic.
         * @return A new line string graphic or an empty String.
         */
        private fun getNextLineString(dialogText: String): String {
            // Returns an empty string for empty text, so a message never starts with blank lines.
            return if (StringUtil.isNotEmpty(dialogText)) "\n\n" else ""
        }
    }
}
