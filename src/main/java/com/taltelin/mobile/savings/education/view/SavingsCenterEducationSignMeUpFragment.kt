/*
 * Fills the education page layout with the sign-up content and wires its button to registration.
 * The view model comes from the activity's store, so every education page reads the same instance
 * and its banner name. On a tap, the button first records a start-navigate analytic with the
 * sign-me-up usage context, then starts the zip entry step of registration.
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
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.registration.ui.RegistrationEnterZipActivity
import com.taltelin.mobile.savings.R as SavingsR
import com.taltelin.mobile.savings.education.vm.SavingsCenterEducationViewModel
import javax.inject.Inject

/**
 * The "get ready to save" page of Savings Center Education: creating an account is the first step
 * to saving, and the button starts it.
 */
class SavingsCenterEducationSignMeUpFragment : AbstractFragment() {

    /**
     * Takes no arguments, because the page reads everything it shows from resources and the shared
     * view model.
     */
    companion object {
        fun build() = SavingsCenterEducationSignMeUpFragment()
        /**
         * Label sent as the custom usage context of the button's analytic.
         */
        private const val SIGN_ME_UP = "sign me up"
    }

    /**
     * The lazy activityViewModels delegate reads this when viewModel is first accessed, in
     * onViewCreated, so it must be injected by then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Scoped to the activity, like the other education pages.
    private val viewModel: SavingsCenterEducationViewModel by activityViewModels { viewModelFactory }

    override fun getLayoutId(): Int = R.layout.fragment_savings_education_sign_me_up

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The image, title, text and button ids are the same ones the weekly ad page fills, so
        // each page only swaps their contents.
        view.findViewById<ImageView>(R.id.savings_education_banner_image)
            .setImageResource(R.drawable.savings_center_education_banner_overview_image)
        view.findViewById<TextView>(R.id.savings_education_banner_title).text =
            getString(SavingsR.string.get_ready_to_save)
        // The banner's display name from the view model is passed as the string's format argument.
        view.findViewById<TextView>(R.id.savings_education_page_text).text =
            getString(SavingsR.string.create_account_to_take_advantage_of_savings, viewModel.getBanner())
        view.findViewById<KdsStatefulButton>(R.id.savings_education_page_button).apply {
            setKdsButtonText(getString(SavingsR.string.sign_me_up))
            setOnClickListener {
                // Recorded before the registration opens, while this page is still shown.
                viewModel.sendStartNavigateScenario(
                    pageName = AnalyticsPageName.SavingsCenter.SavingsOverview,
                    componentName = ComponentName.Savings,
                    usageContext = UsageContext.Custom(SIGN_ME_UP),
                    startNavigateExitApp = StartNavigateExitApp.IsNotLeavingApp
                )
                startActivity(
                    RegistrationEnterZipActivity.buildRegistrationEnterZipActivityIntent(requireContext(), null)
                )
            }
        }
    }
}
