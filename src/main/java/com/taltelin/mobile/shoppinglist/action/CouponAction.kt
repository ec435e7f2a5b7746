package com.taltelin.mobile.shoppinglist.action

import android.content.ContentResolver
import android.database.ContentObserver

/**
 * Lets the shopping list follow changes of the customer's coupons, which change how its items
 * are shown.
 */
interface CouponAction {
    fun subscribe(contentResolver: ContentResolver, observer: ContentObserver)

    fun unsubscribe(contentResolver: ContentResolver, observer: ContentObserver)
}
