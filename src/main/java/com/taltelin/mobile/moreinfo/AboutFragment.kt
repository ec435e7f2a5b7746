package com.taltelin.mobile.moreinfo

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import com.adobe.mobile.Visitor
import com.taltelin.mobile.BuildConfig
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.databinding.AboutBinding
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import java.util.Date
import javax.inject.Inject

/**
 * About fragment.
 */
class AboutFragment : ViewBindingFragment<AboutBinding>(AboutBinding::inflate) {
    @Inject
    internal lateinit var openSourceAttribution: OpenSourceAttribution

    @Inject
    lateinit var configuration: ConfigurationComponent

    @Inject
    internal lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var banner: TaltelinBanner

    @Inject
    lateinit var environment: ApplicationEnvironmentComponent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appVersion.text = BuildConfig.VERSION
        binding.buildNumber.text =
            getString(R.string.build_number_template, BuildConfig.BUILD_NUMBER)

        binding.aboutCustomerSupportButton.text =
            getString(R.string.about_support_phone_number, banner.supportPhone)

        binding.aboutCustomerSupportButton.setOnClickListener {
            val packageManager = requireContext().packageManager
            // The flag tells IntentUtil whether the device can place calls. The elvis fallback
            // treats a missing package manager as having no telephony.
            val telephony = packageManager?.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) ?: false
            startActivity(IntentUtil.buildIntentForDialingPhoneNumber(telephony, banner.supportPhone))
        }

        binding.aboutPrivacyPolicyButton.setOnClickListener {
            openUrl(banner.privacyPolicyUrl, getString(R.string.taltelin_privacy_policy))
        }

        binding.aboutTermsAndConditionsButton.setOnClickListener {
            openUrl(getString(R.string.url_terms_and_conditions), getString(R.string.taltelin_terms_and_conditions))
        }

        binding.aboutCreditsButton.setOnClickListener {
            openSourceAttribution.show(requireContext())
        }

        binding.aboutPharmacyPrivacyNoticeButton.setOnClickListener {
            openUrl(banner.pharmacyPrivacyPolicyUrl, getString(R.string.pharmacy_privacy_notice_text))
        }
        // The pharmacy notice is hidden with GONE, which frees its layout space, unless the
        // bootstrap pharmacy feature is enabled. The check runs again each time the view is
        // created.
        binding.aboutPharmacyPrivacyNoticeButton.visibility =
            if (configuration.isBootstrapFeatureEnabled(
                    BootstrapFeatureWrapper.BootstrapFeature.PHARMACY_FEATURE_ID
                )
            ) View.VISIBLE else View.GONE

        // This is sent once for each view creation, after all the bindings above are set.
        analyticsManager.sendScenarioAnalytics(InitAppScenario(AnalyticsPageName.Settings.About))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after the host activity's onCreate has finished, and then replaces the
        // activity title with the about description.
        requireActivity().setTitle(R.string.action_bar_about_description)
    }

    override fun onResume() {
        super.onResume()
        binding.aboutCopyright.text = getString(R.string.about_copyright, Date())
        // The environment label shows only outside production.
        binding.aboutEnvironment.visibility = if (environment.isProduction) View.GONE else View.VISIBLE
        binding.aboutEnvironment.text =
            getString(R.string.about_environment, environment.currentApplicationEnvironment.name)
    }

    private fun openUrl(url: String, usageContext: String) {
        // The decorated URL goes only into the analytics event; the browser intent below opens the
        // plain url.
        val adobeUrl: String = Visitor.appendToURL(url)
        // Every link opened here is reported under the same page and component; only the label
        // passed as usageContext changes.
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                AnalyticsPageName.Settings.About,
                ComponentName.PrivacyDisclosure,
                UsageContext.Custom(usageContext),
                StartNavigateExitApp.IsLeavingApp(adobeUrl)
            )
        )
        // The analytics event is sent before the activity starts, so it is recorded before the
        // user leaves the app.
        startActivity(IntentUtil.buildIntentForOpeningWebpage(url))
    }
}
