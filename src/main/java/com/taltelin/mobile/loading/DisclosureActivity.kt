/*
 * Shows the prominent disclosure screen and records the user's consent. The privacy and
 * personal-information buttons each send a click analytic, then open a policy URL from the banner
 * in an external viewer. The agree button stores the consent flag that CCPAUtil reads, sends
 * analytics, starts the fraud check, identifies the user to Dynatrace, and returns RESULT_OK.
 * Backing out closes the whole task instead of returning to earlier screens.
 */
package com.taltelin.mobile.loading

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.adobe.mobile.Visitor
import com.dynatrace.android.agent.Dynatrace
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Activity to handle displaying CCPA and presenting user options.
 */
class DisclosureActivity : AbstractMenuFragmentActivity() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var preferencesManager: TaltelinPreferencesManager

    @Inject
    internal lateinit var banner: TaltelinBanner

    @Inject
    internal lateinit var analyticsManager: AnalyticsManager

    @Inject
    internal lateinit var customerProfileRepository: CustomerProfileRepository

    /**
     * The delegate is lazy and reads viewModelFactory on first use, which is the sendInitAnalytics
     * call at the end of onCreate, so injection must be done by then or the lateinit access
     * throws.
     */
    private val viewModel: DisclosureActivityViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_disclosure)

        // Attach click listener for privacy policy button
        findViewById<Button>(R.id.privacy_policy).setOnClickListener {
            viewModel.sendPrivacyPolicyClickAnalytic(getString(
                    R.string.prominent_disclosure_privacy_policy))
            browseUrl(banner.privacyPolicyUrl)
        }

        // Attach click listener for personal info rights button
        findViewById<Button>(R.id.personal_information_rights).setOnClickListener {
            viewModel.sendPrivacyPolicyClickAnalytic(getString(
                    R.string.prominent_disclosure_personal_information_rights))
            browseUrl(banner.dataCollectionPolicyUrl)
        }

        // Set button text to correct banner text
        val buttonText = getString(R.string.prominent_disclosure_i_agree_btn_text, banner.displayText)
        findViewById<Button>(R.id.i_agree_btn).text = buttonText

        // Attach click listener to I agree button
        findViewById<Button>(R.id.i_agree_btn).setOnClickListener {
            // The flag is written first, under the key that CCPAUtil.shouldCCPABeDisplayed checks,
            // so the screen stops being required even if a later step fails.
            preferencesManager.setBoolean(USER_AGREED_PROMINENT_DISCLOSURE, true)
            viewModel.sendProceedClickAnalytic(getString(
                    R.string.prominent_disclosure_i_agree_analytics_text))
            viewModel.startFraudCheckService()
            initializeDynatrace()
            // Tells the activity that started this one for a result that consent was given.
            setResult(Activity.RESULT_OK)
            finish()
        }

        // Set Text for disclosure message
        findViewById<TextView>(R.id.disclosure_message).text = getString(R.string.prominent_disclosure_message)

        //Send analytics for opening the disclosure screen
        viewModel.sendInitAnalytics()
    }

    @Suppress("DEPRECATION")
    /**
     * Function to browse to specified url
     */
    private fun browseUrl(url: String) {
        // Adobe's Visitor.appendToURL adds visitor identifiers to the link; it is deprecated,
        // which is what the suppression above covers.
        val appendToURL = Visitor.appendToURL(url)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appendToURL)))
    }

    /**
     * Identifies the active user to Dynatrace, used once user gives consent
     */
    private fun initializeDynatrace() {
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed first; with no
        // active profile or no email address, no identify call is made.
        lifecycleScope.launch { customerProfileRepository.getActiveProfile()?.emailAddress?.let {
            Dynatrace.identifyUser(it)
        } }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Ends every activity in this task with the same affinity, so leaving without agreeing
        // exits the app rather than showing the screens behind it.
        finishAffinity()
    }

    companion object {
        /**
         * CCPAUtil reads this same preference key, so changing the string would make stored
         * agreements unreadable.
         */
        const val USER_AGREED_PROMINENT_DISCLOSURE = "USER_AGREED_PROMINENT_DISCLOSURE"

        fun buildLaunchIntent(context: Context): Intent = Intent(context, DisclosureActivity::class.java)
    }
}
