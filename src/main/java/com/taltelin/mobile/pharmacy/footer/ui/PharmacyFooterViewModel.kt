/*
 * Turns taps on the pharmacy footer into one-shot navigation events, each paired with an analytics
 * scenario. Every navigate method first sends a start-navigate scenario through BannerAnalytics,
 * then posts a FooterNavigation value that the screen observes through footerNavigation. Links
 * that open outside the app are read from string resources and passed through BannerizeHelper with
 * the injected banner. The same resulting URL is recorded as the exit destination and carried in
 * the event. The pharmacy sign-in state and the feedback feature flag are also exposed, read from
 * PharmacyUtil and the configuration.
 */
package com.taltelin.mobile.pharmacy.footer.ui

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.pharmacy.util.PharmacyUtil
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Manages data needed for the Pharmacy Footer.
 */
@ExperimentalCoroutinesApi
class PharmacyFooterViewModel @Inject constructor(
    private val context: Context,
    private val pharmacyUtil: PharmacyUtil,
    private val banner: TaltelinBanner,
    private val configurationComponent: ConfigurationComponent,
    private val bannerAnalytics: BannerAnalytics
) : ViewModel() {
    /**
     * Mutable source kept private, so only this class can emit navigation events; observers get
     * the read-only view below.
     */
    private val _footerNavigation = SingleLiveEvent<FooterNavigation>()
    internal val footerNavigation: LiveData<FooterNavigation> = _footerNavigation

    /**
     * asLiveData collects the PharmacyUtil sign-in flow only while this LiveData has active
     * observers.
     */
    val pharmacyUserAuthorizationState: LiveData<Boolean> = pharmacyUtil.pharmacyUserSignInState.asLiveData()

    fun navigateToSignUp(
        usageContext: String,
        pageName: AnalyticsPageName,
        componentName: ComponentName
    ) {
        val unbannerizedLink =
            context.getString(R.string.faq_pharmacy_url_mobile_account_setup)
        // The bannerized URL, not the raw resource string, is used for both analytics and
        // navigation, so the recorded destination matches the page that is opened.
        val bannerizedLink = BannerizeHelper.bannerize(unbannerizedLink, banner)
        // The leaving-app scenario is sent before the event is posted, because this link takes the
        // user outside the app.
        fireStartNavigateLeavingScenario(usageContext, pageName, componentName, bannerizedLink)
        _footerNavigation.postValue(FooterNavigation.ExternalLink(bannerizedLink))
    }

    fun navigateToHowToPayOnline(
        usageContext: String,
        pageName: AnalyticsPageName,
        componentName: ComponentName
    ) {
        val unbannerizedLink =
            context.getString(R.string.faq_pharmacy_url_how_to_pay_online)
        val bannerizedLink = BannerizeHelper.bannerize(unbannerizedLink, banner)
        // Follows the same order as navigateToSignUp: bannerize the link, report the exit with
        // that URL, then post it.
        fireStartNavigateLeavingScenario(usageContext, pageName, componentName, bannerizedLink)
        _footerNavigation.postValue(FooterNavigation.ExternalLink(bannerizedLink))
    }

    fun navigateToFAQs(
        usageContext: String,
        pageName: AnalyticsPageName,
        componentName: ComponentName
    ) {
        // In-app destinations use the not-leaving scenario, which carries no destination.
        fireStartNavigateScenario(usageContext, pageName, componentName)
        // Carries the topic as a string resource id rather than resolved text, so the observer
        // resolves it.
        _footerNavigation.postValue(FooterNavigation.FAQs(R.string.faq_topic_pharmacy))
    }

    fun navigateToCustomerService(
        usageContext: String,
        pageName: AnalyticsPageName,
        componentName: ComponentName
    ) {
        fireStartNavigateScenario(usageContext, pageName, componentName)
        _footerNavigation.postValue(FooterNavigation.CustomerService)
    }

    fun navigateToLeaveFeedback(
        usageContext: String,
        pageName: AnalyticsPageName,
        componentName: ComponentName
    ) {
        fireStartNavigateScenario(usageContext, pageName, componentName)
        _footerNavigation.postValue(FooterNavigation.LeaveFeedback)
    }

    /**
     * Queries the APP_FEEDBACK bootstrap feature on each call, so the result is not cached here.
     */
    fun isAppFeedbackEnabled(): Boolean {
        return configurationComponent.isBootstrapFeatureEnabled(
            BootstrapFeatureWrapper.BootstrapFeature.APP_FEEDBACK
        )
    }

    /**
     * The scenario is built inside the lambda handed to sendScenario, and the free-form
     * usageContext is wrapped in UsageContext.Custom.
     */
    private fun fireStartNavigateScenario(
        usageContext: String,
        pageName: AnalyticsPageName,
        componentName: ComponentName
    ) {
        bannerAnalytics.sendScenario {
            StartNavigateScenario(
                pageName,
                componentName,
                UsageContext.Custom(usageContext),
                StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }

    /**
     * Differs from fireStartNavigateScenario only in marking the navigation as IsLeavingApp with
     * the destination URL.
     */
    private fun fireStartNavigateLeavingScenario(
        usageContext: String,
        pageName: AnalyticsPageName,
        componentName: ComponentName,
        destination: String
    ) {
        bannerAnalytics.sendScenario {
            StartNavigateScenario(
                pageName,
                componentName,
                UsageContext.Custom(usageContext),
                StartNavigateExitApp.IsLeavingApp(destination)
            )
        }
    }

    /**
     * Destinations that need no data are singletons, while FAQs and ExternalLink are data classes,
     * so two events with equal payloads compare equal.
     */
    sealed class FooterNavigation {
        object CustomerService : FooterNavigation()
        object LeaveFeedback : FooterNavigation()
        data class FAQs(@StringRes val topic: Int) : FooterNavigation()
        data class ExternalLink(val linkUrl: String) : FooterNavigation()
    }
}
