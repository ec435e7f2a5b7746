package com.taltelin.mobile.storelocator.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import com.taltelin.mobile.R
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.storefinder.view.storedetails.StoreDetailsFragment
import com.taltelin.mobile.storelocator.StoreLocatorCache
import com.taltelin.mobile.ui.BaseActivity

/**
 * A store's details on a screen of their own (small devices; larger ones show
 * [ShowStoreDetailsFragment] as a dialog). The store comes from the intent, else from
 * [StoreLocatorCache].
 */
class StoreDetailFragmentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.content_container })
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val store = TaltelinStore.readFromIntent(intent) ?: StoreLocatorCache.storeCurrentlyBeingProcessed
        if (store == null) {
            // Nothing to show: the caller gave no store.
            finish()
            return
        }
        title = store.vanityName ?: store.name
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.content_container,
                    StoreDetailsFragment.buildInstance(
                        store,
                        intent.getBooleanExtra(EXTRA_SHOW_SHOPPING_ACTIONS, true)
                    )
                )
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    companion object {
        private const val EXTRA_SHOW_SHOPPING_ACTIONS = "storelocator.details.showShoppingActions"

        /**
         * The details of [store], opened without making it the customer's last viewed store.
         *
         * @param showShoppingActions whether the store's weekly ad and sale items are offered.
         */
        @JvmStatic
        fun createWithoutSettingLastViewedStore(
            context: Context,
            store: TaltelinStore,
            showShoppingActions: Boolean
        ): Intent = Intent(context, StoreDetailFragmentActivity::class.java).apply {
            store.persistIntoIntent(this)
            putExtra(EXTRA_SHOW_SHOPPING_ACTIONS, showShoppingActions)
        }
    }
}
