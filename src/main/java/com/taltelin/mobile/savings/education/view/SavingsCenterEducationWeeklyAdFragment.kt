/*
 * Fills the education page layout with the weekly ad content and wires its button to the weekly ad
 * circulars screen. The view model is taken from the activity, so the analytic goes through the
 * same instance the other education pages use. The page text needs no banner name, so only the
 * click listener reads the view model.
 */
package com.taltelin.mobile.savings.education.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.circular.view.WeeklyAdCircularsActivity
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.savings.R as SavingsR
import com.taltelin.mobile.savings.education.vm.SavingsCenterEducationViewModel
import javax.inject.Inject

/**
 * The "what's the weekly ad" page of Savings Center Education; its button opens the weekly ad.
 */
class SavingsCenterEducationWeeklyAdFragment : AbstractFragment() {

    companion object {
        fun build() = SavingsCenterEducationWeeklyAdFragment()
        /**
         * Label sent as the custom usage context when the button is tapped.
         */
        private const val SEE_WEEKLY_AD = "see weekly ad"
    }

    /**
     * Needed only when viewModel is first read, which on this page happens inside the button's
     * click listener.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Scoped to the activity, like the other education pages.
    private val viewModel: SavingsCenterEducationViewModel by activityViewModels { viewModelFactory }

    override fun getLayoutId(): Int = R.layout.fragment_savings_education_weekly_ad

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The icon and texts come from the savings module's resources, except the button label,
        // which is in the app's own strings.
        view.findViewById<ImageView>(R.id.savings_education_banner_image)
            .setImageResource(SavingsR.drawable.kds_icons_weekly_ad)
        view.findViewById<TextView>(R.id.savings_education_banner_title).text =
            getString(SavingsR.string.what_is_the_weekly_ad)
        view.findViewById<TextView>(R.id.savings_education_page_text).text =
            getString(SavingsR.string.weekly_ad_list_latest_specials)
        view.findViewById<KdsStatefulButton>(R.id.savings_education_page_button).apply {
            setKdsButtonText(getString(R.string.savings_education_see_weekly_ad))
            setOnClickListener {
                // Recorded before the new screen starts, with the navigation marked as staying in
                // the app.
                viewModel.sendStartNavigateScenario(
                    pageName = AnalyticsPageName.SavingsCenter.SavingsOverview,
                    componentName = ComponentName.Savings,
                    usageContext = UsageContext.Custom(SEE_WEEKLY_AD),
                    startNavigateExitApp = StartNavigateExitApp.IsNotLeavingApp
                )
                // Started on top of the education activity, which stays in the back stack.
                startActivity(WeeklyAdCircularsActivity.build(requireContext()))
            }
        }
    }
}
