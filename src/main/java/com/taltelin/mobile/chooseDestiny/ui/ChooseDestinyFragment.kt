/*
 * Shows a screen with two choices: register an existing physical card, or create a virtual one.
 * Each choice goes to a ChooseDestinyViewModel shared at activity scope. When the view is created,
 * the fragment wires the two buttons and fills four text views with string resources passed
 * through BannerizeHelper.bannerize with the injected banner. Each button first sends a navigation
 * analytics event for the same page, with its own label, and then asks the view model to switch
 * screens. The viewModel property reads viewModelFactory lazily, so injection must be done before
 * viewModel is first used.
 */
package com.taltelin.mobile.chooseDestiny.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.chooseDestiny.R
import com.taltelin.mobile.chooseDestiny.domain.ChooseDestinyView
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

class ChooseDestinyFragment : BaseFragment(R.layout.loyalty_choose_destiny_fragment) {

    @Inject
    internal lateinit var banner: TaltelinBanner

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * activityViewModels scopes this instance to the host activity, so other fragments in that
     * activity that use activityViewModels get the same object. The factory lambda runs only on
     * first access.
     */
    private val viewModel: ChooseDestinyViewModel by activityViewModels(factoryProducer = { viewModelFactory })

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers call requireView(), which works here because onViewCreated runs only once
        // the view exists.
        setOnClickListeners()
        bannerizeTextViews()
    }

    private fun setOnClickListeners() {
        requireView().findViewById<Button>(R.id.choose_destiny_register_card_btn).setOnClickListener {
            viewModel.sendNavigateScenarioAnalytics(
                AnalyticsPageName.Account.ChooseToRegisterOrCreatePlusCard,
                "register card"
            )
            // Analytics is sent before the switch, so the event is recorded even if switching
            // replaces this screen.
            viewModel.switchScreen(ChooseDestinyView.PhysicalCard)
        }

        requireView().findViewById<Button>(R.id.choose_destiny_create_card_btn).setOnClickListener {
            viewModel.sendNavigateScenarioAnalytics(
                AnalyticsPageName.Account.ChooseToRegisterOrCreatePlusCard,
                "create card"
            )
            // Only the virtual-card path refreshes the first and last name, and it does so after
            // the screen switch.
            viewModel.switchScreen(ChooseDestinyView.VirtualCard)
            viewModel.updateFirstName()
            viewModel.updateLastName()
        }
    }

    /**
     * Each of the four texts goes through the same banner substitution, so a change to the banner
     * changes all of them.
     */
    private fun bannerizeTextViews() {
        requireView().findViewById<TextView>(R.id.register_card_header).text = BannerizeHelper.bannerize(
            getString(R.string.choose_destiny_link_card_header),
            banner
        )
        requireView().findViewById<TextView>(R.id.register_card_details).text = BannerizeHelper.bannerize(
            getString(R.string.choose_destiny_link_card_text),
            banner
        )
        requireView().findViewById<TextView>(R.id.create_digital_card_header).text = BannerizeHelper.bannerize(
            getString(R.string.choose_destiny_virtual_card_header),
            banner
        )
        requireView().findViewById<TextView>(R.id.create_digital_card_details).text = BannerizeHelper.bannerize(
            getString(R.string.choose_destiny_virtual_card_text),
            banner
        )
    }

    companion object {
        fun createFragment(): ChooseDestinyFragment {
            return ChooseDestinyFragment()
        }

        const val TAG = "ChooseDestinyFragment"
    }
}
