package com.taltelin.mobile.util

import android.content.Intent
import android.net.Uri

/**
 * Builds the intents the app uses to hand work to other apps.
 */
object IntentUtil {

    private const val TEL_SCHEME = "tel:"

    /**
     * A device with telephony dials the number; one without shows it in the dialer so it can be
     * copied.
     */
    @JvmStatic
    fun buildIntentForDialingPhoneNumber(hasTelephony: Boolean, phoneNumber: String?): Intent {
        val action = if (hasTelephony) Intent.ACTION_DIAL else Intent.ACTION_VIEW
        return Intent(action, Uri.parse(TEL_SCHEME + phoneNumber.orEmpty().trim()))
    }

    /**
     * Opens the page in the browser.
     */
    @JvmStatic
    fun buildIntentForOpeningWebpage(url: String?): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(url.orEmpty().trim()))
}
