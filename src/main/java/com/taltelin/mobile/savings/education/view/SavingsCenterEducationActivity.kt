/*
 * Hosts the Savings Center education screens. It loads SavingsCenterEducationFragment into the
 * content container and shows the page held by an activity-scoped SavingsCenterEducationViewModel
 * in the toolbar. Each change of currentEducationPageLiveData resets the toolbar title and the
 * dismiss icon, and that icon is wired to onBackPressed. Back from any page other than the landing
 * page only asks the view model to switch to the landing page. Back from the landing page closes
 * the activity with a slide-down transition.
 */
package com.taltelin.mobile.savings.education.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity
import com.taltelin.mobile.savings.R as SavingsR
import com.taltelin.mobile.savings.education.model.SavingsEducationPage
import com.taltelin.mobile.savings.education.vm.SavingsCenterEducationViewModel

import javax.inject.Inject

/**
 * Activity which houses landing pages for Savings Center Education
 */
class SavingsCenterEducationActivity : AbstractFragmentActivity() {

    /**
     * The string constants are custom usage-context labels for analytics; for example, the cash
     * back fragment passes START_SAVING from its button.
     */
    companion object {
        const val GET_READY_TO_SAVE = "get ready to save"
        const val WHATS_THE_WEEKLY_AD = "what's the weekly ad"
        const val HOW_DOES_CASH_BACK_WORK = "how does cash back work"
        const val HOW_DO_DIGITAL_COUPONS_WORK = "how do digital coupons work"
        const val START_SAVING = "start saving"
        fun newInstance(context: Context) =
            Intent(context, SavingsCenterEducationActivity::class.java)
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazily created on first read, which happens in observeData. viewModelFactory must be
     * injected before then, or the lateinit access throws.
     */
    private val viewModel: SavingsCenterEducationViewModel by viewModels { viewModelFactory }

    /**
     * The toolbar is installed before observeData because updateActionBar goes through
     * supportActionBar; if it were still null, the safe call would skip setting the title and
     * icon.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_savings_education)
        setSupportActionBar(findViewById(R.id.savings_education_toolbar))
        swapSavingsCenterEducationFragment()
        observeData()
    }

    /**
     * Observing with the activity as owner delivers the current page once the activity starts, so
     * after recreation the toolbar matches the page the surviving view model still holds.
     */
    private fun observeData() {
        viewModel.currentEducationPageLiveData.observe(
            this,
            Observer {
                // Only the landing page gets the close-style icon (true); the other four pages
                // pass false and show a back arrow. A null value, or any page not listed here,
                // leaves the toolbar unchanged.
                when (it) {
                    SavingsEducationPage.LANDING_PAGE -> {
                        updateActionBar(getString(SavingsR.string.savings_overview), true)
                    }
                    SavingsEducationPage.SIGN_ME_UP -> {
                        updateActionBar(getString(SavingsR.string.sign_me_up), false)
                    }
                    SavingsEducationPage.WEEKLY_AD_INFO -> {
                        updateActionBar(getString(SavingsR.string.weekly_ad_info), false)
                    }
                    SavingsEducationPage.CASH_BACK_INFO -> {
                        updateActionBar(getString(SavingsR.string.cash_back_info), false)
                    }
                    SavingsEducationPage.DIG_COUPONS_INFO -> {
                        updateActionBar(getString(SavingsR.string.digital_coupons_info), false)
                    }
                }
            }
        )
    }

    /**
     * Runs on every page change, so the dismiss icon's click listener is registered again each
     * time; the icon always routes through onBackPressed, which decides between closing and
     * returning to the landing page.
     */
    private fun updateActionBar(title: String, isLandingPage: Boolean) {
        supportActionBar?.apply {
            setTitle(title)
            findViewById<ImageView>(R.id.savings_education_dismiss_iv).setOnClickListener {
                onBackPressed()
            }
            if (isLandingPage) {
                findViewById<ImageView>(R.id.savings_education_dismiss_iv)
                    .setImageResource(SavingsR.drawable.kds_icons_close)
                findViewById<ImageView>(R.id.savings_education_dismiss_iv).contentDescription =
                    getString(SavingsR.string.close_savings_education)
            } else {
                findViewById<ImageView>(R.id.savings_education_dismiss_iv)
                    .setImageResource(SavingsR.drawable.kds_icons_left_arrow)
                findViewById<ImageView>(R.id.savings_education_dismiss_iv).contentDescription =
                    getString(SavingsR.string.back)
            }
        }
    }

    /**
     * A null page value also falls into the else branch, so back then moves to the landing page
     * instead of closing.
     */
    override fun onBackPressed() {
        when (viewModel.currentEducationPageLiveData.value) {
            SavingsEducationPage.LANDING_PAGE -> {
                super.onBackPressed()
                // The transition is applied right after super.onBackPressed finishes the activity,
                // so the closing screen slides out top to bottom.
                overridePendingTransition(
                    SavingsR.anim.hold,
                    R.anim.slide_out_top_to_bottom
                )
            }
            else -> {
                // The activity stays open; the observer in observeData then retitles the toolbar
                // and shows the close icon.
                viewModel.switchScreen(SavingsEducationPage.LANDING_PAGE)
            }
        }
    }

    /**
     * Called on every onCreate. Using replace rather than add means that after recreation the
     * restored fragment in the container is swapped out, not stacked under a new one.
     */
    private fun swapSavingsCenterEducationFragment() {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.savings_education_content_container,
            SavingsCenterEducationFragment.build()
        )
        fragmentTransaction.commit()
    }
}
