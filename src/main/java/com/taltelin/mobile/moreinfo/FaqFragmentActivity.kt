package com.taltelin.mobile.moreinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.R
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity

/**
 * The FAQ section of the navigation menu: the list of FAQ topics ([FaqListFragment]). A topic
 * answered in the app opens in [FaqDetailFragmentActivity].
 */
class FaqFragmentActivity : BaseNavigationActivity(R.layout.activity_faq),
    FaqListFragment.FaqListFragmentHost {

    override var lastFaqSelected: String = ""

    private val listFragment: FaqListFragment
        get() = supportFragmentManager.findFragmentByTag(TAG_FAQ_LIST) as? FaqListFragment
            ?: FaqListFragment()

    override fun getNavigationMenuSelectionId(): String = NAVIGATION_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString(STATE_LAST_FAQ)?.let { lastFaqSelected = it }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.faq_fragment_container, FaqListFragment(), TAG_FAQ_LIST)
                .commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_LAST_FAQ, lastFaqSelected)
    }

    /**
     * Opens the topic last selected in the list. The list has reported the choice already, so the
     * details screen sends no analytics of its own; [skipAnalytics] tells the list whether to
     * report its next choices.
     */
    override fun processSelectedFaq(skipAnalytics: Boolean, position: Int) {
        listFragment.setSkipAnalytics(skipAnalytics)
        startActivity(
            FaqDetailFragmentActivity.buildFaqDetailIntent(this, lastFaqSelected, true, position)
        )
    }

    companion object {
        private const val TAG_FAQ_LIST = "TAG_FAQ_LIST"
        private const val STATE_LAST_FAQ = "STATE_LAST_FAQ"
        private const val NAVIGATION_ID = "FAQS"

        fun buildIntent(context: Context): Intent = Intent(context, FaqFragmentActivity::class.java)
    }
}
