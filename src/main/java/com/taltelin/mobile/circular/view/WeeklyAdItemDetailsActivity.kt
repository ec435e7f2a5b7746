package com.taltelin.mobile.circular.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.events.circular.WeeklyAdAnalytics
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem

/**
 * Shows a weekly ad item's details.
 */
class WeeklyAdItemDetailsActivity : AbstractMenuFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe call skips the background when the layout has no such wrapper.
        findViewById<CoordinatorLayout>(R.id.content_container_wrapper)?.apply {
            setBackgroundColor(context.resolveColorAttribute(R.attr.surfaceBackground))
        }

        val transaction = supportFragmentManager.beginTransaction()
        // A full WeeklyAdItem extra takes priority. Without one, the fragment is built from the ad
        // and item id extras instead, and a missing id (read as -1) becomes 0L.
        val fragment = intent?.getParcelableExtra<WeeklyAdItem>(EXTRA_WEEKLY_AD_ITEM)?.let { weeklyAdItem ->
            WeeklyAdItemDetailsFragment(
                modality = Modality.readFromIntent(intent),
                weeklyAdItem = weeklyAdItem,
                weeklyAdAnalytics = intent?.getParcelableExtra(EXTRA_WEEKLY_AD_ANALYTICS),
                isInStoreMode
            )
        } ?: WeeklyAdItemDetailsFragment(
            modality = Modality.readFromIntent(intent),
            weeklyAdId = intent?.getLongExtra(EXTRA_WEEKLY_AD_ID, -1).takeIf { it != -1L } ?: 0L,
            weeklyAdItemId = intent?.getLongExtra(EXTRA_WEEKLY_AD_ITEM_ID, -1).takeIf { it != -1L } ?: 0L,
            weeklyAdAnalytics = intent?.getParcelableExtra(EXTRA_WEEKLY_AD_ANALYTICS),
            isInStoreMode
        )

        // replace leaves only this details fragment in the container.
        transaction
            .replace(R.id.content_container, fragment)
            .commit()
    }

    /**
     * The home (up) button behaves like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean = when (item?.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    companion object {

        /**
         * These keys are private because only the build functions write these extras.
         */
        private const val EXTRA_WEEKLY_AD_ITEM = "weeklyAdItem"
        private const val EXTRA_WEEKLY_AD_ANALYTICS = "WeeklyAdAnalytics"

        /**
         * The extra id of the weekly ad that the weekly ad item belongs to.
         */
        const val EXTRA_WEEKLY_AD_ID = "weeklyAdId"

        /**
         * The extra id of weekly ad item being shown by [WeeklyAdItemDetailsActivity].
         */
        const val EXTRA_WEEKLY_AD_ITEM_ID = "weeklyAdItemId"

        /**
         * These are keys into the deep-link parameter map, not intent extras. A missing key yields
         * a null id, and a non-numeric value yields a null id as well.
         */
        private const val ITEM_ID = "paramItemId"
        private const val WEEKLY_AD_ID = "paramWeeklyAdId"

        /**
         * Build an intent to the weekly ad item details
         * @param context the activity context
         * @param modality the modality to pass along, if any
         * @param weeklyAdItem the weekly ad item to show
         * @param weeklyAdAnalytics the weekly ad analytics payload
         */
        @JvmStatic
        @JvmName("build")
        fun build(
            context: Context,
            modality: Modality?,
            weeklyAdItem: WeeklyAdItem,
            weeklyAdAnalytics: WeeklyAdAnalytics?
        ): Intent = Intent(context, WeeklyAdItemDetailsActivity::class.java).apply {
            // Modality is written only when given. The activity reads it back with
            // Modality.readFromIntent.
            modality?.persistIntoIntent(this)
            putExtra(EXTRA_WEEKLY_AD_ITEM, weeklyAdItem)
            putExtra(EXTRA_WEEKLY_AD_ANALYTICS, weeklyAdAnalytics)
        }

        /**
         * Build a deep link to the weekly ad item details
         * @param context the activity context
         * @param weeklyAdId the weekly ad id
         * @param weeklyAdItemId the weekly ad item id
         * @param weeklyAdAnalytics the weekly ad analytics payload
         */
        @JvmStatic
        @JvmName("build")
        fun build(
            context: Context,
            modality: Modality? = null,
            weeklyAdId: Long?,
            weeklyAdItemId: Long?,
            weeklyAdAnalytics: WeeklyAdAnalytics
        ): Intent = Intent(context, WeeklyAdItemDetailsActivity::class.java).apply {
            // Both builders share the JVM name build and remain distinct overloads through their
            // parameter types. This one passes ids, so the activity takes its id fallback path.
            modality?.persistIntoIntent(this)
            putExtra(EXTRA_WEEKLY_AD_ID, weeklyAdId)
            putExtra(EXTRA_WEEKLY_AD_ITEM_ID, weeklyAdItemId)
            putExtra(EXTRA_WEEKLY_AD_ANALYTICS, weeklyAdAnalytics)
        }

        /**
         * Builds a deep link to a weekly ad item
         */
        fun buildCircularItemDeepLink(
            context: Context,
            @Suppress("UNUSED_PARAMETER") identifier: String,
            parameterValues: Map<String, String>,
            @Suppress("UNUSED_PARAMETER") sourceIntent: Intent
        ): Intent = build(
            context = context,
            weeklyAdId = parameterValues[WEEKLY_AD_ID]?.toLongOrNull(),
            weeklyAdItemId = parameterValues[ITEM_ID]?.toLongOrNull(),
            weeklyAdAnalytics = WeeklyAdAnalytics()
        )
    }
}
