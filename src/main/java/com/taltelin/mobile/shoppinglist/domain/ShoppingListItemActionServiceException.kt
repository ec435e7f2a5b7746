package com.taltelin.mobile.shoppinglist.domain

import androidx.annotation.StringRes

/**
 * An item could not be added to or changed on a list, e.g. because its quantity is invalid or the
 * list is full. [errorStringId] is the message to show the customer.
 */
class ShoppingListItemActionServiceException(
    @StringRes val errorStringId: Int
) : Exception("Shopping list item action failed (message resource $errorStringId)")
