package com.taltelin.mobile.yellowtag.ui.controller

import android.content.Context
import android.content.Intent

/**
 * The deep link to the sale items of the active store.
 */
class YellowTagsDeepLink {

    companion object {
        /**
         * Every sale items deep link opens the sale items of the active modality's store; the
         * identifier, parameters and source intent don't change that.
         */
        @Suppress("UNUSED_PARAMETER")
        fun buildIntentForDeepLink(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent = Intent(context, YellowTagItemsActivity::class.java)
    }
}
