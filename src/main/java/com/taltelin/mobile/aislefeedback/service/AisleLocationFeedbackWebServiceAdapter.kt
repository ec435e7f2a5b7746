/*
 * Sends one aisle location feedback record to the web service under the current banner key and
 * turns failures into ApplicationException. The request runs through Retrofit's synchronous
 * execute, so the calling thread blocks until a response or an I/O error arrives.
 */
package com.taltelin.mobile.aislefeedback.service

import android.content.Context
import com.taltelin.mobile.R
import com.taltelin.mobile.aislefeedback.domain.AisleLocationFeedback
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.util.app.ApplicationException
import java.io.IOException
import javax.inject.Inject

class AisleLocationFeedbackWebServiceAdapter @Inject constructor(
        private val context: Context,
        private val banner: TaltelinBanner,
        private val aisleLocationFeedbackApi: AisleLocationFeedbackApi
) {

    @Throws(ApplicationException::class)
    fun submitCustomerFeedback(customerFeedback: AisleLocationFeedback) =
            try {
                val result = aisleLocationFeedbackApi.aisleLocationFeedbackApi(
                        banner.bannerKey, customerFeedback).execute()
                // An HTTP error response becomes an ApplicationException carrying the error body's
                // detailMessage, which can be null.
                if (!result.isSuccessful) {
                    throw ApplicationException(result.error()?.detailMessage)
                } else Unit
            } catch (e: IOException) {
                // Network I/O failures are rethrown with the localized technical-difficulty
                // message; other exceptions pass through unchanged.
                throw ApplicationException(
                        e.message,
                        context.getString(R.string.technical_difficulty_error)
                )
            }
}
