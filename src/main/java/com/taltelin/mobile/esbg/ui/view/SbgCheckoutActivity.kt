package com.taltelin.mobile.esbg.ui.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.esbg.model.SbgCheckoutState
import com.taltelin.mobile.esbg.model.SbgCheckoutViewModel
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import javax.inject.Inject

/**
 * The Scan, Bag, Go checkout: the order summary and payment ([SbgCheckoutFragment]), then the
 * payment confirmation ([SbgPaymentConfirmFragment]). Looking at the bag again closes it, back to
 * the bag it was opened from.
 */
class SbgCheckoutActivity : AbstractFragmentActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var inStoreComponentUtils: InStoreComponentUtils

    private val sbgCheckoutViewModel by viewModels<SbgCheckoutViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sbg_checkout_screen)
        // The checkout belongs to the Scan, Bag, Go visit, so it keeps it active while on top.
        inStoreComponentUtils.setSbgActive(true)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.sbg_content_container, SbgCheckoutFragment(), SbgCheckoutFragment.FRAGMENT_CHECKOUT_TAG)
                .commit()
        }
        sbgCheckoutViewModel.checkoutState.observe(this) { state ->
            when (state) {
                is SbgCheckoutState.ViewBag -> finishToBag()
                SbgCheckoutState.PaymentConfirmed -> showPaymentConfirmation()
                SbgCheckoutState.Overview, SbgCheckoutState.Finish -> Unit
            }
        }
    }

    private fun showPaymentConfirmation() {
        if (supportFragmentManager.findFragmentByTag(SbgPaymentConfirmFragment.CONFIRM_FRAGMENT_TAG) == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.sbg_content_container,
                    SbgPaymentConfirmFragment.build(),
                    SbgPaymentConfirmFragment.CONFIRM_FRAGMENT_TAG
                )
                .commit()
        }
    }

    private fun finishToBag() {
        finish()
        overridePendingTransition(R.anim.instore_slide_up, R.anim.hold)
    }

    override fun onBackPressed() {
        // Once paid, the confirmation only leaves through its own button, to the home screen.
        if (sbgCheckoutViewModel.checkoutState.value != SbgCheckoutState.PaymentConfirmed) {
            finishToBag()
        }
    }
}
