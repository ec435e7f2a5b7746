package com.taltelin.mobile.pharmacy.home

import android.content.Context
import android.content.Intent
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuActivity
import com.taltelin.mobile.pharmacy.rxtracker.newui.RxTrackerActivity

/**
 * Builds the intents of the pharmacy deep links: the pharmacy itself, and the rx tracker links
 * (the long universal link and the short one) a patient gets to follow a prescription.
 */
object PharmacyDeepLinks {

    /**
     * The placeholder of the tracker link templates that holds the link data.
     */
    private const val PARAMETER_DATA = "data"

    /**
     * Opens the pharmacy: the new pharmacy menu when its feature toggle is on, the pharmacy home
     * otherwise.
     */
    @JvmStatic
    fun buildIntentForDeepLink(
        context: Context,
        identifier: String,
        parameterValues: Map<String, String?>,
        sourceIntent: Intent
    ): Intent? {
        val taltelinContext = (context.applicationContext as TaltelinContextProvider).taltelinContext
        val newMenu = ConfigurationClient.isFeatureToggleEnabled(
            taltelinContext,
            FeatureSet.FeatureToggle.FEATURE_TOGGLE_PHARMACY_MENU
        )
        return if (newMenu) {
            PharmacyMenuActivity.buildPharmacyMenuActivity(context)
        } else {
            PharmacyHomeActivity.buildPharmacyHomeActivity(context)
        }
    }

    /**
     * Opens the rx tracker for a universal tracker link.
     */
    @JvmStatic
    fun buildTrackerUniversalLinkIntent(
        context: Context,
        identifier: String,
        parameterValues: Map<String, String?>,
        sourceIntent: Intent
    ): Intent? = buildTrackerIntent(context, parameterValues, sourceIntent)

    /**
     * Opens the rx tracker for a short tracker link.
     */
    @JvmStatic
    fun buildTrackerUniversalShortLinkIntent(
        context: Context,
        identifier: String,
        parameterValues: Map<String, String?>,
        sourceIntent: Intent
    ): Intent? = buildTrackerIntent(context, parameterValues, sourceIntent)

    /**
     * The tracker gets the whole link, which the tracker service resolves; without a link URL the
     * link's data is used. A link with neither opens nothing.
     */
    private fun buildTrackerIntent(
        context: Context,
        parameterValues: Map<String, String?>,
        sourceIntent: Intent
    ): Intent? {
        val link = sourceIntent.dataString?.takeIf { it.isNotBlank() }
            ?: parameterValues[PARAMETER_DATA]?.takeIf { it.isNotBlank() }
            ?: return null
        return RxTrackerActivity.buildForLink(context, link)
    }
}
