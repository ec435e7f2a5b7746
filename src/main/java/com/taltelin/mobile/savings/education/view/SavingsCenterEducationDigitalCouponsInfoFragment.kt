/*
 * Shows the digital coupons education page, using a view model shared with the host activity. When
 * the view is created it fills the banner and sub-header, turns the trailing part of the
 * more-questions text into a link, and wires the start-saving button. Both the link and the button
 * first report a start-navigate analytics scenario through the view model. The link then opens the
 * coupons FAQ topic, while the button finishes the host activity.
 */
package com.taltelin.mobile.savings.education.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.bakersplus.mobile.R as AppR
import com.taltelin.design.components.KdsLink
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.design.util.AccessibilityUtil
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.moreinfo.FaqDetailFragmentActivity
import com.taltelin.mobile.savings.R as SavingsR
import com.taltelin.mobile.savings.education.vm.SavingsCenterEducationViewModel

import javax.inject.Inject

class SavingsCenterEducationDigitalCouponsInfoFragment : AbstractFragment() {

    companion object {
        /**
         * Usage context text sent with the analytics scenario when the coupons FAQ is opened.
         */
        private const val SEE_COUPONS_FAQS = "see coupons faqs"

        fun build() = SavingsCenterEducationDigitalCouponsInfoFragment()
    }

    /**
     * Scoped to the host activity, so this page shares one instance with the other education
     * fragments there; it is created lazily on first use, so viewModelFactory must already be
     * injected by then.
     */
    private val viewModel: SavingsCenterEducationViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId(): Int = R.layout.fragment_savings_education_dig_coupons_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateUI()
    }

    private fun updateUI() {
        setupBanner()
        updateFAQLink()
        setClickListeners()
    }

    private fun setupBanner() {
        // Both banner lookups go through the included banner container first, then find the title
        // and image inside it by ids from the app's resource class.
        requireView()
            .findViewById<View>(R.id.savings_dig_coupons_info_banner)
            .findViewById<TextView>(AppR.id.savings_education_banner_title)
            .text = getString(SavingsR.string.digital_coupons_make_it_easy)
        requireView()
            .findViewById<View>(R.id.savings_dig_coupons_info_banner)
            .findViewById<ImageView>(AppR.id.savings_education_banner_image)
            .setImageResource(R.drawable.savings_center_education_dig_coupons_info_banner_image)
        val subHeader = requireView().findViewById<TextView>(R.id.save_section_sub_header_tv)
        // The shopper's card value is fetched twice and fills two format arguments of the
        // sub-header string.
        subHeader.text = getString(SavingsR.string.add_your_shoppers_card_for_benefits, viewModel.getShoppersCard(), viewModel.getShoppersCard())
    }

    private fun updateFAQLink() {
        val query = getString(SavingsR.string.more_questions)
        val body = getString(SavingsR.string.see_coupon_faq)
        // The question and FAQ text are joined with one space, and the link offsets are
        // query.length and link.length; a 14-character query with a 16-character body gives 31
        // characters and offsets 14 and 31, covering the space and the body.
        val link = "$query $body"
        KdsLink(
            requireView().findViewById(R.id.savings_education_coupons_more_questions_tv),
            link, query.length, link.length, KdsLink.LinkState.DEFAULT
        ).apply {
            makeLink()
            // With accessibility enabled the whole text view acts as the link
            if (AccessibilityUtil.isAccessibilityModeEnabled(context))
                requireView().findViewById<TextView>(R.id.savings_education_coupons_more_questions_tv)
                    .setOnClickListener {
                        launchFaqTopic()
                    }
            else {
                registerListener { launchFaqTopic() }
            }
            registerListener { launchFaqTopic() }
        }
    }

    private fun setClickListeners() {
        // Tapping start saving records the scenario first and then finishes the host activity.
        requireView().findViewById<KdsStatefulButton>(R.id.savings_education_start_saving_button).setOnClickListener {
            viewModel.sendStartNavigateScenario(
                pageName = AnalyticsPageName.SavingsCenter.Coupons,
                componentName = ComponentName.Savings,
                usageContext = UsageContext.Custom("start saving"),
                startNavigateExitApp = StartNavigateExitApp.IsNotLeavingApp
            )
            requireActivity().finish()
        }
    }

    private fun launchFaqTopic() {
        viewModel.sendStartNavigateScenario(
            pageName = AnalyticsPageName.SavingsCenter.Coupons,
            componentName = ComponentName.Savings,
            usageContext = UsageContext.Custom(SEE_COUPONS_FAQS),
            startNavigateExitApp = StartNavigateExitApp.IsNotLeavingApp
        )

        val activity: FragmentActivity = requireActivity()

        // The FAQ screen opens on the coupons topic, looked up by string resource; the analytics
        // call above runs before the new activity starts.
        val intent = FaqDetailFragmentActivity.buildFaqDetailIntent(activity, getString(R.string.faq_topic_coupons), true)
        startActivity(intent)
    }
}
