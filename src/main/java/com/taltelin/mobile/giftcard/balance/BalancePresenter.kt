package com.taltelin.mobile.giftcard.balance

import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CheckBalanceScenario
import javax.inject.Inject

/**
 * [BalanceContract.Presenter] implementation.
 */
class BalancePresenter @Inject constructor(
    private val giftCards: GiftCards,
    private val giftCardAnalyticsWrapper: GiftCardAnalyticsWrapper,
    private val analyticsManager: AnalyticsManager
) : BalanceContract.Presenter() {

    private var fromCapture = false

    private var cardNumber = ""
    private var pin = ""

    override fun initialize(cardNumber: String, pin: String, fromCapture: Boolean) {
        this.cardNumber = cardNumber
        this.pin = pin
        this.fromCapture = fromCapture

        // The fields must be set before this call because the request is built from them, and the
        // response callback reads fromCapture when it reports analytics.
        getBalance()
    }

    override fun onCheckAnotherCard() {
        // This event is recorded with no action, unlike the scan and enter-info events.
        giftCardAnalyticsWrapper.sendGiftCardNavigation(
            usageContext = "check another card",
            asAction = false
        )
        getViewOrThrow().navigateToCapture()
    }

    override fun onScanCard() {
        giftCardAnalyticsWrapper.sendGiftCardNavigation(
            usageContext = "scan card",
            asAction = true
        )
        getViewOrThrow().navigateToCapture()
    }

    override fun onEnterCardInfo() {
        giftCardAnalyticsWrapper.sendGiftCardNavigation(
            usageContext = "enter card info",
            asAction = true
        )
        // The stored number is formatted before it is passed on, so a 19-character number shows
        // with dashes and other lengths go through as entered.
        getViewOrThrow().navigateToGiftCardForm(
            cardNumber = formatGiftCardNumber(cardNumber),
            pin = pin
        )
    }

    /**
     * Formats the input gift card number to the format for display. Ensures that number of
     * characters in the passed card number equals 19 before insertion of the dashes. If the
     * card number is of any other length, the string will be returned in its raw form.
     *
     * @param cardNumber The passed gift card number to format.
     *
     * @return The formatted card number.
     */
    override fun formatGiftCardNumber(cardNumber: String): String {
        // Check length to prevent index out of bounds exception. Print as entered if gift number is
        // not correct length.
        return if (cardNumber.length == 19) {
            // A 19-character number is split into groups of 10, 3, 3 and 3 characters, so
            // "1234567890123456789" becomes "1234567890-123-456-789".
            cardNumber.substring(0, 10) + "-" +
                    cardNumber.substring(10, 13) + "-" +
                    cardNumber.substring(13, 16) + "-" +
                    cardNumber.substring(16)
        } else {
            // Any other length, including an empty string, is returned unchanged, so the substring
            // calls never run past the end.
            cardNumber
        }
    }

    /**
     * Send request to get the gift card balance.
     */
    private fun getBalance() {
        val request = BalanceRequest(
            cardNumber = cardNumber,
            pin = pin
        )

        // All display calls go through view?, so they are skipped when no view is attached, but
        // the analytics calls in this callback still run.
        giftCards.getGiftCardBalance(request) { response ->
            when (response) {
                is Loading -> view?.showBalanceLoading()
                is Content<BalanceResponse> -> {
                    analyticsManager.sendScenarioAnalytics(
                        CheckBalanceScenario(
                            pageName = AnalyticsPageName.Menubar.GiftCardBalance,
                            toolValue = if (fromCapture) {
                                // The same fromCapture flag picks Scan or Manual here and is sent
                                // as usingOcrCapture on error, so both reports agree.
                                AnalyticsObject.CheckBalanceToolValue.Scan
                            } else {
                                AnalyticsObject.CheckBalanceToolValue.Manual
                            }
                        )
                    )

                    view?.showBalance(response.data)
                }
                is Error -> {
                    giftCardAnalyticsWrapper.sendCheckBalanceError(
                        usingOcrCapture = fromCapture,
                        applicationException = response.applicationException
                    )
                    view?.showError()
                }
            }
        }
    }
}
