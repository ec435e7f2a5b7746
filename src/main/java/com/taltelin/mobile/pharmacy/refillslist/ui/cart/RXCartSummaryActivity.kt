/*
 * Hosts the Rx cart summary screen. On creation it swaps the drawer icon for a back button, then
 * reuses or adds the summary fragment under the "Primary" tag and registers itself as that
 * fragment's host. The fragment reports button taps through the host interface. Back-to-refills
 * and the toolbar home item both run the normal back navigation, while checkout starts the retail
 * order summary activity.
 */
package com.taltelin.mobile.pharmacy.refillslist.ui.cart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.taltelin.mobile.fragments.common.FragmentHelper
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity
import com.taltelin.mobile.pharmacy.refillslist.RefillsOrderSummaryRetailActivity
import kotlin.jvm.JvmStatic

/**
 * This activity displays the cart items summary
 */
public class RXCartSummaryActivity : BasePharmacyFragmentActivity(),
    RxCartSummaryFragment.RxCartSummaryFragmentHost {

    private var rxCartSummaryFragment: RxCartSummaryFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceDrawerIconWithBackButton()
        loadFragment()
    }

    private fun loadFragment() {
        // Looking the fragment up by tag first means a fragment the system restored after
        // recreation is reused instead of a second one being added.
        rxCartSummaryFragment =
            FragmentHelper.getFragmentByTag(this,
                "Primary"
            ) as RxCartSummaryFragment?
        if (null == rxCartSummaryFragment) {
            rxCartSummaryFragment = RxCartSummaryFragment.buildFragment()
            FragmentHelper.addFragmentToActivity(this, rxCartSummaryFragment!!,
                "Primary"
            )
        }
        // The host is set every time, whether the fragment was found or newly built, because the
        // fragment keeps it only in a plain field; without this its button taps would do nothing
        // after recreation.
        rxCartSummaryFragment!!.setHost(this)
    }

    override fun backToRefillsButtonClicked() {
        onBackPressed()
    }

    override fun checkoutButtonClicked() {
        getOrderSummaryData()
    }

    private fun getOrderSummaryData() {
        this.startActivity(RefillsOrderSummaryRetailActivity.buildIntent(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == android.R.id.home -> {
                onBackPressed()
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Creates an intent to launch this activity.
         *
         * @return An intent that will launch this activity.
         */
        @JvmStatic
        public fun buildIntent(context: Context): Intent {
            return Intent(context, RXCartSummaryActivity::class.java)
        }
    }

}
