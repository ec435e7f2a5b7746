/*
 * Builds the savings education landing screen: once the view exists, it fills a banner and four
 * info cards from string and drawable resources and wires each card to a click handler. Each
 * handler first reports an analytics navigation event with a fixed card index, then asks the view
 * model to switch to that card's page. The view model is scoped to the host activity, so the page
 * request goes to state shared beyond this fragment. Setup must run in onViewCreated because every
 * helper reads requireView().
 */
package com.taltelin.mobile.savings.education.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.savings.R as SavingsR
import com.taltelin.mobile.savings.education.model.SavingsEducationPage
import com.taltelin.mobile.savings.education.vm.SavingsCenterEducationViewModel
import com.taltelin.mobile.toggle.Toggle
import javax.inject.Inject

/**
 * A screen containing information about the Savings feature.
 */
class SavingsCenterEducationLandingFragment : AbstractFragment() {

    /**
     * Must be injected before viewModel is first read, since the lazy delegate below asks this
     * factory for the instance on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * activityViewModels shares one instance with the host activity and its other fragments; it is
     * created lazily through viewModelFactory.
     */
    private val viewModel by activityViewModels<SavingsCenterEducationViewModel> { viewModelFactory }
    override fun getLayoutId(): Int = R.layout.fragment_savings_education_landing

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each helper uses requireView(), which throws if called before the view is created or
        // after it is destroyed.
        setupBanner()
        updateCardContents()
        setCardClickListeners()
    }

    private fun setupBanner() {
        requireView().findViewById<TextView>(R.id.savings_education_banner_title).text =
            getString(SavingsR.string.get_answers_to_savings_questions)

        requireView().findViewById<ImageView>(R.id.savings_education_banner_image).setImageResource(
            R.drawable.savings_center_education_banner_overview_image
        )
    }

    private fun updateCardContents() {
        // The description string is formatted with viewModel.getBanner() as its argument; the
        // other cards use plain strings.
        updateCardContent(
            requireView().findViewById(R.id.sign_me_up_card),
            getString(SavingsR.string.get_ready_to_save),
            getString(SavingsR.string.create_account_to_take_advantage_of_savings, viewModel.getBanner()),
            getString(SavingsR.string.sign_me_up),
            SavingsR.drawable.kds_icons_account
        )

        updateCardContent(
            requireView().findViewById(R.id.dig_coupon_info_card),
            getString(SavingsR.string.how_do_coupons_work),
            getString(SavingsR.string.clip_coupons_to_auto_add_savings),
            getString(SavingsR.string.digital_coupons_info),
            SavingsR.drawable.kds_icons_coupons
        )

        updateCardContent(
            requireView().findViewById(R.id.weekly_ad_info_card),
            getString(SavingsR.string.what_is_the_weekly_ad),
            getString(SavingsR.string.weekly_ad_list_latest_specials),
            getString(SavingsR.string.weekly_ad_info),
            SavingsR.drawable.kds_icons_weekly_ad
        )

        updateCardContent(
            requireView().findViewById(R.id.cash_back_info_card),
            getString(SavingsR.string.how_does_cash_back_work),
            getString(SavingsR.string.cash_back_get_paid_to_shop),
            getString(SavingsR.string.cash_back_info),
            SavingsR.drawable.kds_icons_cash_back
        )
        // The cash back card is filled regardless and then set to GONE when the toggle is off, so
        // it takes no layout space; its click listener is still attached below.
        requireView().findViewById<View>(R.id.cash_back_info_card).visibility =
            if (viewModel.toggles[Toggle.CouponsCashBack].isEnabled) View.VISIBLE else View.GONE
    }

    /**
     * Every card shares the same child ids, so lookups are made inside the given card view to keep
     * each card's header, description, link and icon separate.
     */
    private fun updateCardContent(
        card: View,
        title: String,
        description: String,
        linkText: String,
        @DrawableRes cardIcon: Int
    ) {
        card.findViewById<TextView>(R.id.education_card_header_tv).text = title
        card.findViewById<TextView>(R.id.education_card_description_tv).text = description
        card.findViewById<TextView>(R.id.education_card_link_tv).text = linkText
        card.findViewById<ImageView>(R.id.education_card_icon).setImageResource(cardIcon)
    }

    /**
     * Index values 1 to 4 follow the order the cards are filled above; the cash back card keeps
     * index 4 even when it is hidden. Analytics is sent before the page switch in each handler.
     */
    private fun setCardClickListeners() {
        requireView().findViewById<View>(R.id.sign_me_up_card).setOnClickListener {
            sendStartNavigateScenario("get ready to save", 1)
            viewModel.switchScreen(SavingsEducationPage.SIGN_ME_UP)
        }
        requireView().findViewById<View>(R.id.dig_coupon_info_card).setOnClickListener {
            sendStartNavigateScenario("how do digital coupons work", 2)
            viewModel.switchScreen(SavingsEducationPage.DIG_COUPONS_INFO)
        }
        requireView().findViewById<View>(R.id.weekly_ad_info_card).setOnClickListener {
            sendStartNavigateScenario("what's the weekly ad", 3)
            viewModel.switchScreen(SavingsEducationPage.WEEKLY_AD_INFO)
        }
        requireView().findViewById<View>(R.id.cash_back_info_card).setOnClickListener {
            sendStartNavigateScenario("how does cash back work", 4)
            viewModel.switchScreen(SavingsEducationPage.CASH_BACK_INFO)
        }
    }

    /**
     * Only the usage text and item index vary; the page, component and not-leaving-app values are
     * the same for all cards.
     */
    private fun sendStartNavigateScenario(usageContext: String, itemIndex: Int) {
        viewModel.sendStartNavigateScenario(
            AnalyticsPageName.SavingsCenter.SavingsOverview,
            ComponentName.Savings,
            UsageContext.Custom(usageContext),
            StartNavigateExitApp.IsNotLeavingApp,
            itemIndex
        )
    }

    companion object {
        /**
         * Creates and returns an instance of [SavingsCenterEducationLandingFragment].
         */
        fun build(): SavingsCenterEducationLandingFragment {
            // No arguments bundle is set, so the screen relies on the activity-scoped view model
            // and resources for its content.
            return SavingsCenterEducationLandingFragment()
        }
    }
}
