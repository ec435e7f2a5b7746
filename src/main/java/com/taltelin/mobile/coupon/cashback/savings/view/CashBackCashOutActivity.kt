/*
 * Hosts the cash out flow in one fragment container, with CashBackCashOutViewModel holding which
 * screen is current. onCreate picks one of two layouts and toolbar titles by the view model's
 * new-flow flag, starts observing the current page and posts the landing page. The observer maps
 * each CashOutPage to a fragment, checking the same flag for the shoppers card and complete pages.
 * swapCashOutFragment then puts that fragment in the container unless a screen of the same class
 * is already there.
 */
package com.taltelin.mobile.coupon.cashback.savings.view

import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity
import com.taltelin.mobile.savings.cashout.model.CashOutPage
import com.taltelin.mobile.savings.cashout.vm.CashBackCashOutViewModel
import com.taltelin.mobile.ui.extensions.setStatusBarColor
import javax.inject.Inject

/**
 * Activity to render the cash out modal.
 */
class CashBackCashOutActivity : AbstractFragmentActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access from the injected factory, so injection must finish before
     * onCreate first reads it; the instance outlives configuration changes.
     */
    private val cashOutViewModel by viewModels<CashBackCashOutViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is read again for some pages in the observer, so the layout and the screens
        // match only while it keeps returning the same value.
        if (cashOutViewModel.isNewCashOutFlowOn()) {
            setContentView(R.layout.activity_cash_back_cash_out_new)
            setSupportActionBar(findViewById(R.id.cash_back_cash_out_toolbar_new))
            updateActionBar(getString(R.string.coupon_cash_back_cash_out_caps))
            // update the status bar color
            this.setStatusBarColor(resolveColorAttribute(this, R.attr.surfaceSpecial))
        } else {
            setContentView(R.layout.activity_cash_back_cash_out)
            setSupportActionBar(findViewById(R.id.cash_back_cash_out_toolbar))
            updateActionBar(getString(R.string.coupon_cash_back_balance_cash_out))
        }
        observeData()
        cashOutViewModel.switchScreen(CashOutPage.CASH_OUT_LANDING)
    }

    override fun onResume() {
        super.onResume()
        // Falls back to landing when no page has been set yet. A page already set is not
        // re-posted, so the shown fragment is kept on resume.
        val currentPage = cashOutViewModel.currentCashOutPageLiveData.value
        if (currentPage == null) cashOutViewModel.switchScreen(CashOutPage.CASH_OUT_LANDING)
    }

    private fun observeData() {
        cashOutViewModel.currentCashOutPageLiveData.observe(this, Observer {
            when (it) {
                CashOutPage.CASH_OUT_LANDING -> swapCashOutFragment(
                    CashBackCashOutFragment.build()
                )
                // In the new flow this page opens the amount screen; otherwise it goes straight to
                // CashOutShoppersCardFragment, which the confirm page always shows.
                CashOutPage.CASH_OUT_SHOPPERS_CARD ->
                    if (cashOutViewModel.isNewCashOutFlowOn()) {
                        swapCashOutFragment(
                            CashOutShoppersCardAmountFragment.build()
                        )
                    } else {
                        swapCashOutFragment(
                            CashOutShoppersCardFragment.build()
                        )
                    }
                CashOutPage.CASH_OUT_SHOPPERS_CARD_CONFIRM -> swapCashOutFragment(
                    CashOutShoppersCardFragment.build()
                )
                CashOutPage.CASH_OUT_PAY_PAL -> swapCashOutFragment(
                    CashOutPaypalFragment.build()
                )
                CashOutPage.CASH_OUT_PAY_PAL_AMOUNT -> swapCashOutFragment(
                    CashOutPayPalAmountFragment.build()
                )
                CashOutPage.CASH_OUT_PAY_PAL_EMAIL_CONFIRM -> swapCashOutFragment(
                    CashOutPayPalEmailFragment.build()
                )
                // The completion screen also follows the flag: CashOutCompleteFragmentNew for the
                // new flow, CashOutCompleteFragment otherwise.
                CashOutPage.CASH_OUT_COMPLETE -> {
                    if (cashOutViewModel.isNewCashOutFlowOn()) {
                        swapCashOutFragment(
                            CashOutCompleteFragmentNew.build()
                        )
                    } else {
                        swapCashOutFragment(
                            CashOutCompleteFragment.build()
                        )
                    }
                }
            }
        })
    }

    /**
     * No back stack entry is added, so back press leaves the activity instead of stepping back a
     * screen. A screen already shown, as one restored after recreation, is kept, so a cash out it
     * has sent is not sent again by a new one.
     */
    private fun swapCashOutFragment(fragment: Fragment) {
        val shown = supportFragmentManager.findFragmentById(R.id.cash_back_cash_out_content_container)
        // Matches by class only: posting CASH_OUT_PAY_PAL twice leaves the first
        // CashOutPaypalFragment in place and discards the newly built one.
        if (shown?.javaClass == fragment.javaClass) return
        // replace removes the fragment in the container and adds the new one; commit schedules
        // this to run later rather than at once.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.cash_back_cash_out_content_container,
                fragment
            )
            .commit()
    }

    /**
     * Does nothing without a support action bar; both layouts must contain the dismiss ImageView,
     * since it is looked up in whichever one was set.
     */
    private fun updateActionBar(title: String) {
        supportActionBar?.let {
            it.title = title
            findViewById<ImageView>(R.id.cash_back_cash_out_dismiss_iv).apply {
                // The close icon goes through onBackPressed, so it leaves the activity just as the
                // system back button would.
                setOnClickListener { onBackPressed() }
                setImageResource(R.drawable.kds_icons_close)
                this.contentDescription = getString(R.string.close_cash_out)
            }
        }
    }
}
