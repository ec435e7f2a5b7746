/*
 * Holds cached modality fees with a timestamp string of epoch milliseconds, which timeStamp turns
 * into a Date or null.
 */
package com.taltelin.mobile.modality.data

import com.taltelin.mobile.modality.domain.ModalityFee
import com.taltelin.mobile.util.log.Log
import java.util.Date

class ModalityFeesCacheResponse(var modalityFees: List<ModalityFee>?) {
    var timestamp: String? = null

    val timeStamp: Date?
        get() {
            try {
                timestamp?.let {
                    // "1000" gives Date(1000); "abc" throws, gets logged, and yields null, as a
                    // null timestamp does.
                    val timeInMillis = it.toLong()
                    return Date(timeInMillis)
                }
            } catch (e: NumberFormatException) {
                Log.e(LOG_TAG, e.message, e)
            } catch (e: Exception) {
                Log.e(LOG_TAG, e.message, e)
            }
            return null
        }

    companion object {
        private const val LOG_TAG = "ModalityFeesCacheResponse"
    }
}
