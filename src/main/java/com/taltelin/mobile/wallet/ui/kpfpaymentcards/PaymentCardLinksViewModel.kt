package com.taltelin.mobile.wallet.ui.kpfpaymentcards

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.wallet.util.BannerCardsUtil
import javax.inject.Inject

/**
 * Manages the view model for [PaymentCardLinksFragment].
 *
 * @param analyticsManager The class responsible for sending relevant analytics.
 * @param cardLogo Provides the card logo based on TaltelinBanner.
 * @param taltelinBanner The current banner.
 * @param bannerCardsUtil Handle data and operations related to BannerCardsData.
 */
class PaymentCardLinksViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val cardLogo: CardLogoProvider,
    private val taltelinBanner: TaltelinBanner,
    private val bannerCardsUtil: BannerCardsUtil
) : ViewModel() {

    /**
     * Flag to check if analytics call is from [MyWalletFragment] or not. 'True' response will
     * be sent for call from [MyWalletFragment] and 'False' for hamburger menu.
     */
    private var fromWallet: Boolean = false

    /**
     * The bannerized credit card text.
     */
    val bannerizedCreditCardText: String = taltelinBanner.rewardsMastercard

    /**
     * Sets fromWallet variable based on the value.
     * @param fromWallet - flag indicating call from wallet, to be set in the variable.
     */
    fun init(fromWallet: Boolean?) {
        // A null flag counts as the hamburger-menu entry, the same as false.
        this.fromWallet = fromWallet ?: false
    }

    /**
     * Gets the respective card logo based on the card type.
     * @param cardType The type of card whose logo is needed.
     * @return the drawable resource identifier.
     */
    fun getCardLogo(cardType: CardLogoProvider.CardType): Int? = cardLogo.getCardLogoByBanner(cardType)

    /**
     * Returns the credit card url string from config. If there is no valid url in config, then it returns an empty string.
     * @param fromWallet flag to determine if the call is coming from wallet or the hamburger menu.
     */
    fun getCreditCardUrl(fromWallet: Boolean): String {
        // The config is read again on each call; the availability check and the click handler each
        // fetch the URL separately.
        return bannerCardsUtil.getCreditCardUrl(fromWallet)
    }

    /**
     * Determines if a banner credit card is available in the config.
     * @param fromWallet flag to determine if the call is coming from wallet or the hamburger menu.
     */
    fun isCreditCardAvailable(fromWallet: Boolean) = getCreditCardUrl(fromWallet).isNotBlank()

    /**
     * Returns the debit card url string from config. If there is no valid url in config, then it returns an empty string.
     * @param fromWallet flag to determine if the call is coming from wallet or the hamburger menu.
     */
    fun getDebitCardUrl(fromWallet: Boolean): String = bannerCardsUtil.getDebitCardUrl(fromWallet)

    /**
     * Determines if a debit card is available in the config.
     * @param fromWallet flag to determine if the call is coming from wallet or the hamburger menu.
     */
    fun isDebitCardAvailable(fromWallet: Boolean) = getDebitCardUrl(fromWallet).isNotBlank()

    /**
     * Sending analytics event when this fragment is called from hamburger menu.
     */
    fun startAnalyticsInitAppScenario() {
        // The init-app scenario is sent only for the hamburger-menu entry; opening the screen from
        // the wallet sends nothing here.
        if (!fromWallet) {
            analyticsManager.sendScenarioAnalytics(
                InitAppScenario(AnalyticsPageName.FinancialServices.PaymentRewardsCard)
            )
        }
    }

    /**
     * Sends analytics when the scenario is from Wallet or Hamburger Menu.
     * @param cardType - the type of card that was clicked.
     * @param usageContextStr - the usage context text sent with the analytics.
     * @param url - deep Links used to navigate.
     */
    fun startAnalyticsNavigationScenario(cardType: BankCardType, usageContextStr: String, url: String) {
        // Page and component names follow the flag stored by init(), not any argument passed to
        // the URL getters.
        val pageName: AnalyticsPageName =
            if (fromWallet) AnalyticsPageName.Account.MyWallet else AnalyticsPageName.FinancialServices.PaymentRewardsCard
        val componentName: ComponentName =
            if (fromWallet) ComponentName.Wallet else ComponentName.PaymentRewardsCards
        // The index is the 1-based position of the clicked card. The debit card, when shown, comes
        // first, so credit is 2 with debit present and 1 without it; debit is always 1.
        val indexCard = when (cardType) {
            BankCardType.CREDIT -> {
                // Debit availability is checked again at click time, so the index matches the
                // visible layout only while the config is unchanged.
                if (isDebitCardAvailable(fromWallet))
                    ANALYTICS_INDEX_CREDIT_CARD_WITH_DEBIT
                else
                    ANALYTICS_INDEX_CREDIT_CARD_NO_DEBIT
            }
            BankCardType.DEBIT -> ANALYTICS_INDEX_DEBIT_CARD
        }
        // IsLeavingApp(url) records that the tap leaves the app for the given URL.
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                pageName,
                componentName,
                UsageContext.Custom(usageContextStr),
                StartNavigateExitApp.IsLeavingApp(url),
                indexCard
            )
        )
    }

    companion object {
        /**
         * These are 1-based positions; credit and debit share the value 1 because only one of them
         * can be first.
         */
        private const val ANALYTICS_INDEX_CREDIT_CARD_WITH_DEBIT = 2
        private const val ANALYTICS_INDEX_CREDIT_CARD_NO_DEBIT = 1
        private const val ANALYTICS_INDEX_DEBIT_CARD = 1
    }
}
