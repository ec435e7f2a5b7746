package com.taltelin.mobile.moreinfo

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity
import javax.inject.Inject

/**
 * Activity used for MoreInfo feature.
 */
class AboutFragmentActivity : BaseNavigationActivity(R.layout.activity_about) {

    @Inject
    internal lateinit var banner: TaltelinBanner

    /**
     * Reports this screen under the SETTINGS navigation menu entry.
     */
    override fun getNavigationMenuSelectionId(): String = "SETTINGS"

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up behaves like back, returning to the previous screen. Returning true consumes the
        // event so it does not reach the base class.
        if (item.itemId == android.R.id.home) {
            super.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Builds an intent to open this Activity.
         *
         * @param context [Context] to use to build the [Intent].
         * @return Intent to open this Activity.
         */
        fun buildIntent(context: Context) = Intent(context, AboutFragmentActivity::class.java)
    }
}
