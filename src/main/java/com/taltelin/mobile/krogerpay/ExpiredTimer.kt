package com.taltelin.mobile.krogerpay

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Tells when the payment tokens shown to the register have expired: [start] counts their time to
 * live down and calls back on the main thread when it has passed.
 */
class ExpiredTimer @Inject constructor() {

    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    /**
     * Calls [callback] once [ttlSeconds] seconds from now; a countdown already running is
     * dropped.
     */
    fun start(callback: ExpiredTimerCallback, ttlSeconds: Int) {
        stop()
        val expiry = Runnable {
            pending = null
            callback.onExpired()
        }
        pending = expiry
        handler.postDelayed(expiry, TimeUnit.SECONDS.toMillis(ttlSeconds.toLong()))
    }

    /**
     * Drops the countdown, if one runs; nothing is called back.
     */
    fun stop() {
        pending?.let { handler.removeCallbacks(it) }
        pending = null
    }

    interface ExpiredTimerCallback {
        /** The tokens' time to live has passed; called on the main thread. */
        fun onExpired()
    }
}
