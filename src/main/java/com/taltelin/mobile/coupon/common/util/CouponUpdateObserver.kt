package com.taltelin.mobile.coupon.common.util

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

/**
 * Tells the coupon lists when the stored coupons changed: the coupon store notifies
 * [CouponContentUri.CONTENT_URI_COUPON_DATABASE] (and the URIs below it) after each load, clip
 * and unclip.
 */
class CouponUpdateObserver @Inject constructor(
    private val context: Context
) {

    /**
     * Emits once on collection, so that a combine over it starts at once, and then once per change
     * of the stored coupons, until the collector stops.
     */
    val updateFlow: Flow<Unit>
        get() = callbackFlow {
            val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean, uri: Uri?) {
                    trySend(Unit)
                }
            }
            val contentResolver = context.applicationContext.contentResolver
            contentResolver.registerContentObserver(
                CouponContentUri.CONTENT_URI_COUPON_DATABASE,
                true,
                observer
            )
            trySend(Unit)
            awaitClose { contentResolver.unregisterContentObserver(observer) }
        }.conflate()
}
