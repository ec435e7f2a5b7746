/*
 * Fills a layout-based page from the shared payments view model and the banner: the heading and
 * the button show the same pay text, and the body is bannerized. Tapping the button sends a
 * navigation analytics event tagged as the no-cards page, carrying the button's text, and then
 * navigates to the sign-in destination.
 */
package com.taltelin.mobile.krogerpay.ui.benefits

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.checkout.payment.PaymentAnalyticsWrapper
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.krogerpay.viewmodel.PaymentsViewModel
import javax.inject.Inject

/**
 * A top-level page of the pay screen telling what paying with the app gives (pay and scan the
 * banner's card in one step), with a button that starts the pay flow at its sign-in.
 */
class TaltelinPayBenefitsFragment : AbstractFragment() {

    @Inject
    internal lateinit var paymentAnalyticsWrapper: PaymentAnalyticsWrapper

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var banner: TaltelinBanner

    /**
     * Scoped to the activity, so this page reads the same PaymentsViewModel instance as the other
     * pay screens.
     */
    private val paymentsViewModel: PaymentsViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // "Pay with the app", or "Pay with <banner> Pay" for the other banners.
        val payText = paymentsViewModel.getVoiceDialogText()
        view.findViewById<TextView>(R.id.taltelin_pay_benefits_heading).text = payText
        view.findViewById<TextView>(R.id.taltelin_pay_benefits_body).text =
            BannerizeHelper.bannerize(getString(R.string.kpay_no_contact_payment_amp_text2), banner)
        view.findViewById<Button>(R.id.taltelin_pay_benefits_button).apply {
            text = payText
            setOnClickListener {
                // The text is read from the button at click time; it was set to payText just
                // above, so the event carries what the customer saw.
                paymentAnalyticsWrapper.sendAnalyticsForNavigateTaltelinPay(
                    ComponentName.TaltelinPay,
                    AnalyticsPageName.TaltelinPay.NoCards,
                    text.toString()
                )
                // Navigates by destination id, not by an action, so the current graph must contain
                // that destination.
                findNavController().navigate(R.id.taltelin_pay_login_destination)
            }
        }
    }

    override fun updateActionBar() {
        updateSupportActionBar(getString(R.string.taltelin_pay_title))
    }

    override fun getLayoutId(): Int = R.layout.fragment_taltelin_pay_benefits
}
