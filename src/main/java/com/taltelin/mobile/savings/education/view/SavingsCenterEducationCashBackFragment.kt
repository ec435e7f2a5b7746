/*
 * Shows the "how does cash back work" education content: a banner, a line of text whose second
 * half links to the cash back FAQ, and a start saving button. Before acting, both the link and the
 * button record an analytics scenario through the SavingsCenterEducationViewModel that this
 * fragment shares with its host activity. The link opens the FAQ URL, adjusted by BannerizeHelper
 * for the injected banner, in an outside app, and the button closes the host activity. Every view
 * is found through requireView, so this setup can only run from onViewCreated onward.
 */
package com.taltelin.mobile.savings.education.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.taltelin.design.components.KdsLink
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.design.util.AccessibilityUtil
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.savings.R as SavingsR
import com.taltelin.mobile.savings.education.vm.SavingsCenterEducationViewModel

import javax.inject.Inject

/**
 * Fragment for how does cash back work in Savings Center Education
 */
class SavingsCenterEducationCashBackFragment : AbstractFragment() {

    companion object {
        fun build() = SavingsCenterEducationCashBackFragment()
        /**
         * Custom usage-context label recorded when the FAQ link is followed.
         */
        private const val SEE_CASH_BACK_FAQS = "see cash back faqs"
    }

    @Inject
    internal lateinit var banner: TaltelinBanner

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * activityViewModels returns the instance scoped to the host activity, the same one
     * SavingsCenterEducationActivity observes for its toolbar.
     */
    private val viewModel: SavingsCenterEducationViewModel by activityViewModels { viewModelFactory }

    @LayoutRes
    override fun getLayoutId(): Int =
        R.layout.fragment_savings_education_cash_back

    /**
     * updateUi runs here because requireView only succeeds once the fragment's view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateUi()
    }

    private fun updateUi() {
        updateBanner()
        updateFAQ()
        setupStartSavingButton()
    }

    private fun updateBanner() {
        requireView().findViewById<TextView>(R.id.savings_education_banner_title)
            .text = getString(SavingsR.string.savings_center_education_cash_back_banner)

        requireView().findViewById<ImageView>(R.id.savings_education_banner_image)
            .setImageResource(R.drawable.savings_center_education_cash_back_banner)
    }

    private fun updateFAQ() {
        val moreQuestionsPart =
            getString(SavingsR.string.savings_center_education_cash_back_more_questions)
        val seeCapsCashBackPart =
            getString(SavingsR.string.savings_center_education_cash_back_see_cash_back)
        // The two parts are joined with one space, so the link part starts one character after
        // moreQuestionsPart ends.
        val text = "$moreQuestionsPart $seeCapsCashBackPart"

        // The range given is from moreQuestionsPart.length to text.length. For example, with a
        // 15-character first part and a 10-character second part, text is 26 characters long and
        // the range 15 to 26 spans the joining space plus the whole second part.
        val link = KdsLink(
            requireView().findViewById(R.id.savings_education_cash_back_more_info),
            text,
            moreQuestionsPart.length,
            text.length,
            KdsLink.LinkState.DEFAULT
        )
        link.makeLink()

        // Without accessibility mode, only the link span reacts to taps. With it on, the listener
        // is put on the whole TextView instead, so the tap target covers the full line.
        if (!AccessibilityUtil.isAccessibilityModeEnabled(context)) {
            link.registerListener(object : KdsLink.LinkClickListener {
                override fun onClick() {
                    kdsLinkClicked()
                }
            })
        } else {
            requireView().findViewById<TextView>(R.id.savings_education_cash_back_more_info)
                .setOnClickListener {
                    // In accessibility mode the whole text view handles the click
                    kdsLinkClicked()
                }
        }
    }

    /**
     * The analytics event is sent before the launch, so it is recorded even if no app can open the
     * link.
     */
    private fun kdsLinkClicked() {
        viewModel.sendStartNavigateScenario(
            pageName = AnalyticsPageName.SavingsCenter.CashBack,
            componentName = ComponentName.Savings,
            usageContext = UsageContext.Custom(SEE_CASH_BACK_FAQS),
            startNavigateExitApp = StartNavigateExitApp.IsNotLeavingApp
        )
        val seeCapsCashBackPartUrl =
            getString(SavingsR.string.savings_center_education_cash_back_faq_link)
        // The FAQ URL from resources is passed through BannerizeHelper with the injected banner
        // before it is parsed, so the launched address depends on that banner.
        val bannerizedUrl = BannerizeHelper.bannerize(
            seeCapsCashBackPartUrl,
            banner
        )
        val seeCapsCashBackPartUri = Uri.parse(bannerizedUrl)

        val browser = Intent(Intent.ACTION_VIEW, seeCapsCashBackPartUri)

        // If no installed app handles ACTION_VIEW for this URI, startActivity throws
        // ActivityNotFoundException; catching it turns that into an error toast instead of a
        // crash.
        try {
            requireContext().startActivity(browser)
        } catch (e: ActivityNotFoundException) {
            val view = requireView()
            KdsToast(viewLifecycleOwner, view, 0).show(
                "",
                requireContext().getString(
                    SavingsR.string.error_no_browser_client
                ),
                ToastState.ERROR
            )
        }
    }

    /**
     * The button records its analytics scenario first and then finishes the host activity, which
     * ends the whole education flow instead of returning to the landing page.
     */
    private fun setupStartSavingButton() {
        requireView().findViewById<KdsStatefulButton>(R.id.savings_education_cash_back_start_saving_button)
            .setOnClickListener {
                viewModel.sendStartNavigateScenario(
                    pageName = AnalyticsPageName.SavingsCenter.CashBack,
                    componentName = ComponentName.Savings,
                    usageContext = UsageContext.Custom(SavingsCenterEducationActivity.START_SAVING),
                    startNavigateExitApp = StartNavigateExitApp.IsNotLeavingApp
                )
                // finish is called directly rather than through onBackPressed, so the slide-out
                // transition set there is not applied.
                requireActivity().finish()
            }
    }
}
