package com.taltelin.mobile.shoppinglist.action

import android.content.ContentResolver
import android.database.ContentObserver
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri
import javax.inject.Inject

/**
 * Reports every change of the coupon database, below its root as well, to the list's observer.
 */
class CouponActionExecutor @Inject constructor() : CouponAction {

    override fun subscribe(contentResolver: ContentResolver, observer: ContentObserver) {
        contentResolver.registerContentObserver(CouponContentUri.CONTENT_URI_COUPON_DATABASE, true, observer)
    }

    override fun unsubscribe(contentResolver: ContentResolver, observer: ContentObserver) {
        contentResolver.unregisterContentObserver(observer)
    }
}
