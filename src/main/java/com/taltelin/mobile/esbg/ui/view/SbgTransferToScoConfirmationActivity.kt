/*
 * Hosts the fragment that confirms a transfer to SCO, passing it the session id from the launching
 * intent. Each onCreate sets the layout, a themed status bar colour and marks SBG as active. Back
 * presses are ignored.
 */
package com.taltelin.mobile.esbg.ui.view

import android.os.Bundle
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.ui.extensions.setStatusBarColor
import javax.inject.Inject

class SbgTransferToScoConfirmationActivity : AbstractFragmentActivity() {

    companion object {
        const val EXTRA_SESSION_ID = "SessionId"
    }

    @Inject
    lateinit var inStoreComponentUtils: InStoreComponentUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sbg_transfer_to_sco_confirmation)

        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // first creation avoids replacing it.
        if (savedInstanceState == null) {
            loadConfirmationFragment()
        }

        setStatusBarColor(resolveColorAttribute(R.attr.surfaceSpecial))
        // This runs on every onCreate, including recreation after a configuration change.
        inStoreComponentUtils.setSbgActive(true)
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }

    private fun loadConfirmationFragment() {
        // A missing session id extra is passed on as an empty string.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.sco_confirmation_container,
                SbgTransferToScoConfirmationFragment.newInstance(intent.getStringExtra(EXTRA_SESSION_ID) ?: ""),
                "SbgTransferToScoConfirmationFragment"
            )
            .commit()
    }
}
