package com.taltelin.mobile.welcome.util

/**
 * Sender and receiver must use the exact same key string.
 */
object WelcomeConstants {

        /**Intent extra key indicating launch from loading page */
        const val EXTRA_FROM_LOADING = "extra_from_loading"
}
