package com.taltelin.mobile.wallet.ui.kpfpaymentcards

import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.design.extensions.loadSpinner
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.wallet.R
import javax.inject.Inject

/**
 * Define and display the Taltelin Payment Card configuration links.
 */
class PaymentCardLinksFragment : BaseFragment(R.layout.fragment_taltelin_payment_card_links) {
    private var fromWallet: Boolean = false

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: PaymentCardLinksViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are missing when the fragment is not built through create(); that case counts
        // as the hamburger-menu entry.
        fromWallet = arguments?.getBoolean(FROM_WALLET_EXTRA) ?: false
        // This must run before onViewCreated, because the view model's own copy of the flag drives
        // the init and navigation analytics.
        viewModel.init(fromWallet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so the init scenario is sent again whenever the view
        // is recreated, for example on return from the back stack.
        viewModel.startAnalyticsInitAppScenario()

        checkCardLinks()
        setCardClickListeners()

        // The heading and logo are replaced only when a credit URL exists; otherwise the layout's
        // default text stays on the invisible card.
        if (viewModel.isCreditCardAvailable(fromWallet)) {
            setCreditCardTextAndLogo()
        }
    }

    /**
     * Show and hide cards depending on whether their URLs are configured.
     */
    private fun checkCardLinks() {
        val isDebitCardAvailable = viewModel.isDebitCardAvailable(fromWallet)
        requireView().findViewById<CardView>(R.id.card_taltelin_debit_rewards_card).visibility =
            if (isDebitCardAvailable) View.VISIBLE else View.GONE

        // The credit card is made INVISIBLE rather than GONE, so it keeps its layout space. The
        // debit card collapses with GONE.
        requireView().findViewById<CardView>(R.id.card_banner_credit_card).visibility =
            if (!viewModel.isCreditCardAvailable(fromWallet)) View.INVISIBLE else View.VISIBLE

        // Hide Placeholder card when debit card is hidden
        if (!isDebitCardAvailable) {
            // The placeholder is only ever hidden here, never shown, so its visible state comes
            // from the layout.
            requireView().findViewById<CardView>(R.id.place_holder_card).visibility = View.INVISIBLE
        }
    }

    /**
     * On clicking the corresponding cards, redirect to their respective links in Web Browser.
     * Analytics pertaining to navigation is used when the links are clicked.
     */
    private fun setCardClickListeners() {
        // The URL and heading are read when the card is clicked, so the heading is the bannerized
        // text if setCreditCardTextAndLogo ran.
        requireView().findViewById<CardView>(R.id.card_banner_credit_card).setSafeOnClickListener {
            openWebBrowser(
                viewModel.getCreditCardUrl(fromWallet),
                BankCardType.CREDIT,
                requireView().findViewById<TextView>(
                    R.id.banner_cred_card_heading
                ).text?.toString()
            )
        }

        requireView().findViewById<CardView>(R.id.card_taltelin_debit_rewards_card)
            .setSafeOnClickListener {
                openWebBrowser(
                    viewModel.getDebitCardUrl(fromWallet),
                    BankCardType.DEBIT,
                    requireView().findViewById<TextView>(
                        R.id.taltelin_debit_heading
                    ).text?.toString()
                )
            }
    }

    /**
     * Sets the credit-card text and logo retrieved from the view-model.
     */
    private fun setCreditCardTextAndLogo() {
        requireView().findViewById<TextView>(R.id.banner_cred_card_heading).text =
            viewModel.bannerizedCreditCardText
        requireView().findViewById<ImageView>(R.id.banner_cred_card_logo)
            .loadSpinner(viewModel.getCardLogo(CardLogoProvider.CardType.CREDIT))
    }

    /**
     * Opens [webPageUrl] in a web browser, or shows an error when it is not a valid URL.
     *
     * Also, sends [usageContextStr] when the view is clicked.
     *
     * @param webPageUrl the URL which must be redirected to.
     * @param cardType the type of card that was clicked.
     * @param usageContextStr the text for the category of the card.
     */
    private fun openWebBrowser(webPageUrl: String, cardType: BankCardType, usageContextStr: String?) {
        // A blank or malformed URL never starts an activity and sends no navigation analytics;
        // only the snackbar is shown.
        if (URLUtil.isValidUrl(webPageUrl)) {
            viewModel.startAnalyticsNavigationScenario(
                cardType,
                usageContextStr ?: "",
                webPageUrl
            )
            startActivity(IntentUtil.buildIntentForOpeningWebpage(webPageUrl))
        } else {
            // The snackbar is attached to the header view, which stays present whichever cards are
            // hidden.
            KdsSnackbar(this, requireView().findViewById<TextView>(R.id.rewards_cards_header),
                getString(R.string.error_invalid_url), Snackbar.LENGTH_SHORT).noAction()
        }
    }

    companion object {
        /**
         * The Fragment's name.
         */
        const val FRAGMENT_TAG = "PaymentCardLinksFragment"

        /**
         * Only create() writes this key, so onCreate reads it back under the same name.
         */
        private const val FROM_WALLET_EXTRA = "FROM_WALLET_EXTRA"

        /**
         * @param fromWallet flag to determine if the call is coming from wallet or the hamburger menu.
         */
        fun create(fromWallet: Boolean = false) = PaymentCardLinksFragment().apply {
            arguments = Bundle().apply {
                putBoolean(FROM_WALLET_EXTRA, fromWallet)
            }
        }
    }
}
