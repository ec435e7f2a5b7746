/*
 * Hosts the web sign-in and turns each WebLoginState from the shared view model into a screen
 * change: a progress dialog, the question or locked fragment, a dialog, a message, or finishing.
 * On first creation it adds PharmacyWebLoginFragment under the "Primary" tag and starts signIn
 * once. The fragments obtain the same view model from this activity. EXTRA_SEND_RESULTS decides
 * the back and Up behaviour and where a successful sign-in leads.
 */
package com.taltelin.mobile.pharmacy.login.web.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.fragments.common.FragmentHelper
import com.taltelin.mobile.pharmacy.BasePharmacyFragmentActivity
import com.taltelin.mobile.pharmacy.login.web.ui.fragment.PharmacyWebLoginFragment
import com.taltelin.mobile.pharmacy.login.web.ui.fragment.PharmacyWebLoginQuestionFragment
import com.taltelin.mobile.pharmacy.login.web.viewmodel.PharmacyWebLoginViewModel
import com.taltelin.mobile.pharmacy.login.web.viewmodel.PharmacyWebLoginViewModel.WebLoginState
import com.taltelin.mobile.pharmacy.newsignin.PharmacyNewLockedFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.util.IntentUtil
import javax.inject.Inject

/**
 * Pharmacy sign-in through the banner account, used while PHARMACY_WEB_LOGIN_ENABLED is on (the
 * native PharmacyLoginActivity otherwise). Built like the native sign-in: from the pharmacy
 * screens, marked when opened from app home, or for a result to its caller.
 */
class PharmacyWebLoginActivity : BasePharmacyFragmentActivity() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var banner: TaltelinBanner

    /**
     * Scoped to this activity, so fragments that ask ViewModelProvider of requireActivity() get
     * this same instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PharmacyWebLoginViewModel::class.java)
    }

    /**
     * Read once; a missing intent or extra means false.
     */
    private val sendResults: Boolean by lazy {
        intent?.getBooleanExtra(EXTRA_SEND_RESULTS, false) ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (sendResults) {
            replaceDrawerIconWithBackButton()
        }
        setTitle(R.string.action_bar_pharmacy_new_login_home_screen)
        // Only on first creation: after recreation the fragment manager restores the fragment and
        // the view model survives, so neither is repeated.
        if (savedInstanceState == null) {
            FragmentHelper.addFragmentToActivity(this, PharmacyWebLoginFragment.build(), PRIMARY)
        }
        // The activity is the lifecycle owner, so after recreation the latest state is delivered
        // again; null states are skipped.
        viewModel.state.observe(this, Observer { state -> state?.let { render(it) } })
        if (savedInstanceState == null) {
            viewModel.signIn()
        }
    }

    private fun render(state: WebLoginState) {
        // Every state except Loading closes the progress dialog first, so it never stays up over
        // the result.
        if (state !is WebLoginState.Loading) {
            hideProgressDialog()
        }
        when (state) {
            WebLoginState.Loading -> showProgressDialog(R.string.common_please_wait)
            // The sign-in fragment offers banner sign-in and enrollment.
            WebLoginState.BannerSignInRequired -> Unit
            is WebLoginState.SecurityQuestion, is WebLoginState.WrongAnswer ->
                if (FragmentHelper.getFragmentByTag(this, PRIMARY) !is PharmacyWebLoginQuestionFragment) {
                    // The check keeps a wrong answer from replacing the question fragment already
                    // on screen.
                    FragmentHelper.replaceFragmentInActivity(this, PharmacyWebLoginQuestionFragment.build(), PRIMARY)
                }
            // OK opens the banner's dashboard web page; Cancel only closes the dialog.
            WebLoginState.NotLinkedToPharmacy -> showNotLinkedToPharmacy()
            WebLoginState.PharmacyAccountLocked -> FragmentHelper.replaceFragmentInActivity(
                this,
                PharmacyNewLockedFragment.buildFragmentForPharmacyAccountLocked(
                    getString(R.string.pharmacy_locked_security_questions)
                ),
                PRIMARY
            )
            // The current fragment stays, so the user can try again from it.
            WebLoginState.Failure -> GUIUtil.displayMessage(this, R.string.authentication_generic_error)
            WebLoginState.SignedIn -> finishSignedIn()
        }
    }

    private fun showNotLinkedToPharmacy() {
        AlertDialog.Builder(this)
            .setTitle(R.string.pharmacy_no_pharmacy_linked_title_text)
            .setMessage(BannerizeHelper.bannerize(getString(R.string.pharmacy_no_pharmacy_linked_text), banner))
            .setPositiveButton(R.string.common_ok) { _, _ ->
                startActivity(
                    IntentUtil.buildIntentForOpeningWebpage(
                        BannerizeHelper.bannerize(getString(R.string.pharmacy_url_v1_dashboard), banner)
                    )
                )
            }
            .setNegativeButton(R.string.common_cancel, null)
            .show()
    }

    /** A caller waiting for a result gets it; anyone else goes on to the pharmacy menu. */
    private fun finishSignedIn() {
        // Without a waiting caller, a successful sign-in moves on to the pharmacy menu.
        if (sendResults) {
            setResult(Activity.RESULT_OK)
        } else {
            navigateToPharmacyMenu(true)
        }
        // The activity finishes in both cases.
        finish()
    }

    override fun onBackPressed() {
        if (sendResults) {
            // The result reflects the repo at the moment back is pressed, not the last rendered
            // state.
            setResult(if (pharmacyUserRepo.isUserPharmacySignedIn) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        }
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        // Up returns to the caller only when it waits for a result.
        if (item.itemId == android.R.id.home && sendResults) {
            // Routed through onBackPressed so Up sets the same result as back.
            onBackPressed()
            true
        } else {
            // Without sendResults, Up falls to the base class handling.
            super.onOptionsItemSelected(item)
        }

    companion object {
        const val EXTRA_SEND_RESULTS = "EXTRA_SEND_RESULTS"
        const val INTENT_FROM_HOME_PAGE = "INTENT_FROM_HOME_PAGE"
        /**
         * Tag of the single fragment slot that every swap in this activity replaces.
         */
        private const val PRIMARY = "Primary"

        /**
         * Without EXTRA_SEND_RESULTS the drawer icon stays and a sign-in leads to the pharmacy
         * menu.
         */
        @JvmStatic
        fun buildLogin(context: Context?, isFromAppHome: Boolean): Intent =
            Intent(context, PharmacyWebLoginActivity::class.java).putExtra(INTENT_FROM_HOME_PAGE, isFromAppHome)

        /**
         * For a caller that waits for the outcome: back and Up return to it, with RESULT_OK once
         * the user is signed in to pharmacy and RESULT_CANCELED otherwise.
         */
        @JvmStatic
        fun buildLoginForResults(context: Context?): Intent =
            Intent(context, PharmacyWebLoginActivity::class.java).putExtra(EXTRA_SEND_RESULTS, true)
    }
}
