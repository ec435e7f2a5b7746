package com.taltelin.mobile.yellowtag.ui.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.yellowtag.ui.YellowTagItemsFragment

/**
 * The sale items ("yellow tags") of a store: of the store in the launch intent, or of the active
 * modality's store.
 */
class YellowTagItemsActivity : AbstractMenuFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.sale_items_tab_title)
        // The fragment is restored with the activity; it is added only on the first start.
        if (savedInstanceState == null) {
            val modality = intent?.let(Modality::readFromIntent)
                ?: taltelinContext.getComponent(UserModalityManager::class.java)?.activeModality
            if (modality == null) {
                // Without a store there are no sale items to show.
                finish()
                return
            }
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.content_container,
                    YellowTagItemsFragment.buildFragment(modality, isInStoreMode),
                    YellowTagItemsFragment.LOG_TAG
                )
                .commit()
        }
    }

    override fun getNavigationMenuSelectionId(): String = NAVIGATION_ID

    companion object {
        private const val NAVIGATION_ID = "YELLOW_TAG"

        /**
         * Opens the sale items of the store of [modality], whatever modality is active.
         */
        @JvmStatic
        fun buildYellowTagIntentForStore(context: Context, modality: Modality): Intent =
            Intent(context, YellowTagItemsActivity::class.java).apply {
                putExtra(Modality.EXTRA_MODALITY, modality)
            }
    }
}
