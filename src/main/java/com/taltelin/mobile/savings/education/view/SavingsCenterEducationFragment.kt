/*
 * Hosts the savings education pages. On creation it sets the activity-scoped view model's current
 * page to the landing page, and once its view exists it observes that page. For each page value it
 * replaces the child content container with a new fragment. Any fragment in the activity that
 * holds the same view model can change the page and so drive the swap.
 */
package com.taltelin.mobile.savings.education.view

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.savings.education.model.SavingsEducationPage
import com.taltelin.mobile.savings.education.vm.SavingsCenterEducationViewModel

import javax.inject.Inject

class SavingsCenterEducationFragment : AbstractFragment() {

    companion object {
        fun build() = SavingsCenterEducationFragment()
    }

    override fun getLayoutId() = R.layout.fragment_savings_education

    private val viewModel: SavingsCenterEducationViewModel by activityViewModels { viewModelFactory }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation, so the flow restarts at the landing page;
        // it needs viewModelFactory injected before this first use of the lazy view model.
        viewModel.switchScreen(page = SavingsEducationPage.LANDING_PAGE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeData()
    }

    private fun observeData() {
        // Each emission builds a fresh fragment, so page state is not kept between switches; page
        // values with no branch leave the content unchanged.
        viewModel.currentEducationPageLiveData.observe(
            this,
            { currentPage ->
                when (currentPage) {
                    SavingsEducationPage.LANDING_PAGE ->
                        swapFragment(SavingsCenterEducationLandingFragment.build())
                    SavingsEducationPage.DIG_COUPONS_INFO ->
                        swapFragment(SavingsCenterEducationDigitalCouponsInfoFragment.build())
                    SavingsEducationPage.SIGN_ME_UP ->
                        swapFragment(SavingsCenterEducationSignMeUpFragment.build())
                    SavingsEducationPage.CASH_BACK_INFO ->
                        swapFragment(SavingsCenterEducationCashBackFragment.build())
                    SavingsEducationPage.WEEKLY_AD_INFO ->
                        swapFragment(SavingsCenterEducationWeeklyAdFragment.build())
                    else -> { }
                }
            }
        )
    }

    private fun swapFragment(fragment: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.savings_education_content, fragment)
        // commit schedules the replace rather than running it at once, and the new fragment takes
        // the place of whatever fragment the container held.
        transaction.commit()
    }
}
