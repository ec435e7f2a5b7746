package com.taltelin.mobile.pharmacy.refillslist.ui.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.taltelin.mobile.fragments.common.FragmentHelper
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity

/**
 * Last step of the refill checkout: the order is reviewed and submitted in
 * RefillsCheckoutReviewOrderFragment.
 */
class RefillsCheckoutReviewOrderActivity : BasePharmacyFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceDrawerIconWithBackButton()
        // A fragment restored after recreation is kept rather than added twice.
        if (FragmentHelper.getFragmentByTag(this, "Primary") == null) {
            FragmentHelper.addFragmentToActivity(this, RefillsCheckoutReviewOrderFragment.buildFragment(), "Primary")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        // The toolbar arrow behaves the same as system back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    companion object {
        @JvmStatic
        fun buildIntent(context: Context): Intent = Intent(context, RefillsCheckoutReviewOrderActivity::class.java)
    }
}
