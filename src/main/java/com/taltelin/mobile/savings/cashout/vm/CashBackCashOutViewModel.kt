/*
 * Holds the state of the cash back cash out screens and turns a redemption result into what the
 * screen shows. The setters post the page, entered balance, account type and PayPal id into
 * private MutableLiveData, which screens read through the matching public LiveData properties.
 * Both redeem methods launch a coroutine in viewModelScope, ask CashOutRepo for a CashOutBalance,
 * and map it, together with the request's accountType string, to one CashOutDisplayBalance posted
 * to cashOutStatusLiveData; the two methods differ only in the texts, icons, colours and flags
 * they pick. The send methods wrap their arguments in analytics scenarios and hand them to the
 * Telemeter, and the remaining helpers give the US currency symbol and code and the
 * CashBackCashOutV2 toggle state.
 */
package com.taltelin.mobile.savings.cashout.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.mobile.savings.R
import com.taltelin.mobile.savings.cashout.CashOutRepo
import com.taltelin.mobile.savings.cashout.api.model.CashOutBalance
import com.taltelin.mobile.savings.cashout.api.model.CashOutRedemptionsRequest
import com.taltelin.mobile.savings.cashout.model.CashOutAccountType
import com.taltelin.mobile.savings.cashout.model.CashOutDisplayBalance
import com.taltelin.mobile.savings.cashout.model.CashOutPage
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import java.text.DecimalFormat
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**Cash Back Cash out view model**/
class CashBackCashOutViewModel @Inject constructor(
    val cashOutRepo: CashOutRepo,
    val telemeter: Telemeter,
    val context: Context,
    val toggles: Toggles
) : ViewModel() {
    /**
     * The two error codes are compared against CashOutBalance.Error values built from these
     * strings, and the two state strings are compared against the request's accountType, so any
     * other accountType falls through to the generic error display.
     */
    companion object {
        private const val CASH_OUT_ERROR = "CASH_OUT_ERROR"
        private const val CASH_OUT_ALREADY_REDEEMED = "CASH_OUT_ALREADY_REDEEMED"
        /**
         * Starting value of cashOutMaxValue, so the maximum reads as zero until something assigns
         * it.
         */
        const val ZERO_BALANCE_AMOUNT = 0.00
        private const val SHOPPER_CARD_STATE = "SHOPPER_CARD"
        private const val PAY_PAL_STATE = "PAYPAL"
        /**
         * Public 20.00 threshold; no method in this class compares an amount against it.
         */
        const val MIN_PAYPAL_BALANCE = 20.00
    }

    /**Max amount of cash out**/
    var cashOutMaxValue: Double = ZERO_BALANCE_AMOUNT

    /**Current page of cash out**/
    private val currentCashOutPage = MutableLiveData<CashOutPage>()

    /**User input of cashout balance**/
    private val currentCashOutBalance = MutableLiveData<Double>()

    /**Current account type**/
    private val cashOutAccountType = MutableLiveData<CashOutAccountType>()

    /**Current paypal id**/
    private val currentPaypalId = MutableLiveData<String>()

    /**Current status of cash out**/
    private val cashOutStatus = MutableLiveData<CashOutDisplayBalance>()

    /**
     * Prefix, trailing space included, removed from the request amount before parsing: "USD 25.5"
     * leaves "25.5", which parses to 25.5.
     */
    private val USD_VALUE = "USD "

    /**Decimal format**/
    val decimalFormat = DecimalFormat("0.00")

    /**Current cash out page**/
    var currentCashOutPageLiveData: LiveData<CashOutPage> = currentCashOutPage

    /**Current balance for the screen**/
    var currentCashOutBalanceLiveData: LiveData<Double> = currentCashOutBalance

    /**Account type of the user**/
    var currentCashOutAccountType: LiveData<CashOutAccountType> = cashOutAccountType

    /**Current Paypal Id**/
    var currentPaypalIdLiveData: LiveData<String> = currentPaypalId

    /**Status of response**/
    var cashOutStatusLiveData: LiveData<CashOutDisplayBalance> = cashOutStatus

    /**
     * postValue hands the value to the main thread, so it may be called from any thread, but
     * observers see it only after the next main-loop dispatch, and if several posts land before
     * then only the last is delivered.
     */
    fun switchScreen(cashOutPage: CashOutPage) {
        currentCashOutPage.postValue(cashOutPage)
    }

    /**
     * Posted the same way as the page, so a read of currentCashOutAccountType right after this
     * call can still return the previous type.
     */
    fun setCashOutAccountType(accountType: CashOutAccountType) {
        cashOutAccountType.postValue(accountType)
    }

    /**
     * A null id is posted as-is, so observers of currentPaypalIdLiveData must cope with null even
     * though the LiveData is typed String.
     */
    fun setPaypalId(paypalId: String?) {
        currentPaypalId.postValue(paypalId)
    }

    /**
     * Redemption mapping with the newer texts: success results carry no icon, and the PayPal
     * success uses inkDefault instead of inkPositive. The returned Job lets the caller cancel or
     * join the request, and viewModelScope cancels it when the ViewModel is cleared.
     */
    fun newRedeemCashBack(
        cashOutRedemptionRequest: CashOutRedemptionsRequest
    ): Job {
        return viewModelScope.launch {
            // Suspends until the repository answers; whatever comes back, including Loading, is
            // turned into exactly one posted status.
            val response = cashOutRepo.cashBackBalance(cashOutRedemptionRequest)
            // A plain string, matched against SHOPPER_CARD and PAYPAL; it picks the texts for the
            // success and CASH_OUT_ERROR branches only.
            val state = cashOutRedemptionRequest.accountType

            // Branches are tried top to bottom: Loading, Content, the already-redeemed error, the
            // general cash-out error, and finally everything else.
            when {
                response is CashOutBalance.Loading -> {
                    // Lets the screen show progress when the repository reports a Loading state
                    // instead of a final answer.
                    cashOutStatus.postValue(CashOutDisplayBalance.Loading)
                }

                // A successful Content result with an accountType other than the two known ones
                // still ends in the generic error display.
                response is CashOutBalance.Content -> {
                    when (state) {
                        SHOPPER_CARD_STATE -> {
                            cashOutStatus.postValue(
                                CashOutDisplayBalance.Loaded(
                                    response,
                                    true,
                                    context.getString(R.string.great_job),
                                    null,
                                    R.attr.inkPositive,
                                    context.getString(R.string.funds_have_been_applied_to_your_shoppers_card,
                                        getCurrencySymbol() +
                                                decimalFormat.format(
                                                    cashOutRedemptionRequest
                                                        .amount
                                                        .replace(USD_VALUE, "")
                                                        .toDouble()
                                                ).toString()
                                    ),
                                    true,
                                    context.getString(R.string.back_to_savings)
                                )
                            )
                        }

                        // Same amount formatting as the shopper card branch, with inkDefault in
                        // place of inkPositive and the PayPal transfer message.
                        PAY_PAL_STATE -> {
                            cashOutStatus.postValue(
                                CashOutDisplayBalance.Loaded(
                                    response,
                                    true,
                                    context.getString(R.string.great_job),
                                    null,
                                    R.attr.inkDefault,
                                    context.getString(R.string.money_has_been_transferred_to_your_paypal_account,
                                        getCurrencySymbol() +
                                                decimalFormat.format(
                                                    cashOutRedemptionRequest
                                                        .amount
                                                        .replace(USD_VALUE, "")
                                                        .toDouble()
                                                ).toString()
                                    ),
                                    true,
                                    context.getString(R.string.back_to_savings)
                                )
                            )
                        }

                        else -> cashOutStatus.postValue(setGenericError(response))
                    }
                }
                (response == CashOutBalance.Error(CASH_OUT_ALREADY_REDEEMED)) -> {
                    // The already-redeemed error ignores accountType: both account types get the
                    // same limit title, error icon, inkNegative colour and back-to-savings label,
                    // with both boolean arguments false.
                    cashOutStatus.postValue(
                        CashOutDisplayBalance.Loaded(
                            response,
                            false,
                            context.getString(R.string.cash_out_limit),
                            R.drawable.kds_icons_error,
                            R.attr.inkNegative,
                            context.getString(
                                R.string.only_one_cash_out_allowed_every_24_hours
                            ),
                            false,
                            context.getString(R.string.back_to_savings)
                        )
                    )
                }
                (response == CashOutBalance.Error(CASH_OUT_ERROR)) -> {
                    // Matched with ==, so this relies on CashOutBalance.Error equality and fires
                    // only for an Error equal to one built from the CASH_OUT_ERROR code.
                    when (state) {
                        // Shopper card failures get their own title and message but, like every
                        // failure here, a try-again label.
                        SHOPPER_CARD_STATE -> {
                            cashOutStatus.postValue(
                                CashOutDisplayBalance.Loaded(
                                    response,
                                    false,
                                    context.getString(R.string.error_sending_funds),
                                    R.drawable.kds_icons_error,
                                    R.attr.inkNegative,
                                    context.getString(R.string.cash_back_funds_fail_to_shoppers_card),
                                    false,
                                    context.getString(R.string.try_again)
                                )
                            )
                        }
                        // PayPal failures use the transfer error title and the PayPal failure
                        // message; colour and icon match the shopper card case.
                        PAY_PAL_STATE -> {
                            cashOutStatus.postValue(
                                CashOutDisplayBalance.Loaded(
                                    response,
                                    false,
                                    context.getString(R.string.transfer_error),
                                    R.drawable.kds_icons_error,
                                    R.attr.inkNegative,
                                    context.getString(R.string.cash_back_funds_fail_to_pay_pal),
                                    false,
                                    context.getString(R.string.try_again)
                                )
                            )
                        }
                        else -> {
                            // An accountType that is neither known state still gets a failure
                            // display, so the status is never left unset.
                            cashOutStatus.postValue(setGenericError(response))
                        }
                    }
                }
                else -> {
                    // Reached by any Error whose code is neither of the two above and by any other
                    // CashOutBalance subtype.
                    cashOutStatus.postValue(setGenericError(response))
                }
            }
        }
    }

    /**
     * Older-text counterpart of newRedeemCashBack with the same branch order and the same amount
     * parsing; success results carry the success icon and inkPositive, and the PayPal success
     * message also fills in the request's paypalId.
     */
    fun redeemCashBack(
        cashOutRedemptionRequest: CashOutRedemptionsRequest
    ): Job {
        return viewModelScope.launch {
            val response = cashOutRepo.cashBackBalance(cashOutRedemptionRequest)
            val state = cashOutRedemptionRequest.accountType

            when {
                // Loading is handled exactly as in newRedeemCashBack, so the progress state looks
                // the same in both flows.
                response is CashOutBalance.Loading -> {
                    cashOutStatus.postValue(CashOutDisplayBalance.Loading)
                }

                response is CashOutBalance.Content -> {

                    when (state) {
                        // Shopper card success passes true for both boolean arguments, like the
                        // newer flow, but with the success icon and a return-to-savings label.
                        SHOPPER_CARD_STATE -> {
                            cashOutStatus.postValue(
                                CashOutDisplayBalance.Loaded(
                                    response,
                                    true,
                                    context.getString(R.string.cash_out_successful),
                                    R.drawable.kds_icons_success,
                                    R.attr.inkPositive,
                                    context.getString(R.string.youve_sent_this_to_your_shoppers_card,
                                        getCurrencySymbol() +
                                                decimalFormat.format(
                                                    cashOutRedemptionRequest
                                                        .amount
                                                        .replace(USD_VALUE, "")
                                                        .toDouble()
                                                ).toString()
                                    ),
                                    true,
                                    context.getString(R.string.return_to_savings)
                                )
                            )
                        }

                        // Unlike the shopper card branch, this success passes false as the second
                        // boolean argument, and its message takes two format arguments: the
                        // formatted amount and cashOutRedemptionRequest.paypalId.
                        PAY_PAL_STATE -> {
                            cashOutStatus.postValue(
                                CashOutDisplayBalance.Loaded(
                                    response,
                                    true,
                                    context.getString(R.string.transfer_successful),
                                    R.drawable.kds_icons_success,
                                    R.attr.inkPositive,
                                    context.getString(R.string.youve_transferred_this_to_your_pay_pal_card,
                                        getCurrencySymbol() +
                                                decimalFormat.format(
                                                    cashOutRedemptionRequest
                                                        .amount
                                                        .replace(USD_VALUE, "")
                                                        .toDouble()
                                                ).toString(),
                                        cashOutRedemptionRequest.paypalId
                                    ),
                                    false,
                                    context.getString(R.string.return_to_savings)
                                )
                            )
                        }

                        else -> cashOutStatus.postValue(setGenericError(response))
                    }
                }
                (response == CashOutBalance.Error(CASH_OUT_ALREADY_REDEEMED)) -> {
                    // The 24-hour limit texts differ from the newer flow, but here too accountType
                    // is not consulted.
                    cashOutStatus.postValue(
                        CashOutDisplayBalance.Loaded(
                            response,
                            false,
                            context.getString(R.string.only_one_cash_out_every_24_hours),
                            R.drawable.kds_icons_error,
                            R.attr.inkNegative,
                            context.getString(R.string.were_sorry_only_one_cash_out_every_24_hours),
                            false,
                            context.getString(R.string.return_to_savings)
                        )
                    )
                }
                (response == CashOutBalance.Error(CASH_OUT_ERROR)) -> {
                    // Both account types share the cash_back_error title in this flow and differ
                    // only in the message string.
                    when (state) {
                        SHOPPER_CARD_STATE -> {
                            cashOutStatus.postValue(
                                CashOutDisplayBalance.Loaded(
                                    response,
                                    false,
                                    context.getString(R.string.cash_back_error),
                                    R.drawable.kds_icons_error,
                                    R.attr.inkNegative,
                                    context.getString(R.string.cash_out_shoppers_card_error),
                                    false,
                                    context.getString(R.string.try_again)
                                )
                            )
                        }
                        PAY_PAL_STATE -> {
                            cashOutStatus.postValue(
                                CashOutDisplayBalance.Loaded(
                                    response,
                                    false,
                                    context.getString(R.string.cash_back_error),
                                    R.drawable.kds_icons_error,
                                    R.attr.inkNegative,
                                    context.getString(R.string.cash_out_pay_pal_error),
                                    false,
                                    context.getString(R.string.try_again)
                                )
                            )
                        }
                        else -> {
                            // Same fallback as the newer flow for an unknown accountType.
                            cashOutStatus.postValue(setGenericError(response))
                        }
                    }
                }
                else -> {
                    // Any unmatched result, including Error codes other than the two constants,
                    // ends here.
                    cashOutStatus.postValue(setGenericError(response))
                }
            }

        }
    }

    /**
     * Shared failure display for every case neither redeem method maps on its own: the raw
     * response stays as the first argument, followed by false, the cash_back_error title, the
     * error icon, inkNegative, the generic message, false and a try-again label.
     */
    private fun setGenericError(response: CashOutBalance): CashOutDisplayBalance {
        return CashOutDisplayBalance.Loaded(
            response,
            false,
            context.getString(R.string.cash_back_error),
            R.drawable.kds_icons_error,
            R.attr.inkNegative,
            context.getString(R.string.cash_out_generic_error_message),
            false,
            context.getString(R.string.try_again)
        )
    }

    /**Start analytic scenarios**/
    fun sendStartFlowScenario(pageName: AnalyticsPageName, startFlowComponent: StartFlowComponent) {
        // Each send method builds one scenario from its arguments and records it at once; nothing
        // is kept in this ViewModel.
        telemeter.record(StartFlowScenario(pageName, startFlowComponent))
    }

    /**
     * Continue-flow scenario takes the page and component name in the same order they arrive.
     */
    fun sendContinueFlowScenario(
        pageName: AnalyticsPageName,
        continueFlowComponentName: ContinueFlowComponentName
    ) {
        telemeter.record(ContinueFlowScenario(pageName, continueFlowComponentName))
    }

    /**
     * Complete-flow scenario, recorded with the page and component unchanged.
     */
    fun sendCompleteFlowScenario(
        pageName: AnalyticsPageName,
        completeFlowComponent: CompleteFlowComponent
    ) {
        telemeter.record(CompleteFlowScenario(pageName, completeFlowComponent))
    }

    /**
     * errors defaults to an empty list, so the scenario can be recorded with no error detail.
     */
    fun sendCustomerFacingServiceErrorScenario(
        pageName: AnalyticsPageName,
        componentName: ComponentName,
        errors: List<ErrorObject.CustomerFacingError> = emptyList()
    ) {
        // The scenario constructor takes componentName before pageName, the reverse of this
        // method's parameter order.
        telemeter.record(CustomerFacingServiceErrorScenario(componentName, pageName, errors))
    }

    /**
     * Same shape as the customer-facing error method, but for user-constraint errors.
     */
    fun sendUserConstraintErrorScenario(
        pageName: AnalyticsPageName,
        componentName: ComponentName,
        errors: List<ErrorObject.UserConstraint> = emptyList()
    ) {
        // Same argument reordering as the customer-facing error scenario.
        telemeter.record(UserConstraintErrorScenario(componentName, pageName, errors))
    }
    /**
     * Only the page name is needed for this scenario.
     */
    fun sendInitAppScenario(pageName: AnalyticsPageName) {
        telemeter.record(InitAppScenario(pageName))
    }

    /**
     * All four arguments are passed through unchanged and in the same order.
     */
    fun sendStartNavigateScenario(
        pageName: AnalyticsPageName,
        componentName: ComponentName,
        usageContext: UsageContext,
        exitAppType: StartNavigateExitApp
    ) {
        telemeter.record(StartNavigateScenario(pageName, componentName, usageContext, exitAppType))
    }

    /**
     * Currency.getSymbol() renders the symbol for the default display locale, so Locale.US fixes
     * only which currency is used; the result is "$" under a US locale but can differ under
     * others.
     */
    fun getCurrencySymbol(): String {
        val usd: Currency = Currency.getInstance(Locale.US)
        return usd.symbol
    }

    /**
     * Currency.toString() returns the ISO 4217 code, so this always gives "USD".
     */
    fun getCurrencyAbr(): String {
        return Currency.getInstance(Locale.US).toString()
    }

    /**
     * Stores the user's entered amount as posted; nothing here checks it against cashOutMaxValue,
     * MIN_PAYPAL_BALANCE or zero.
     */
    fun setCashOutBalance(balance: Double) {
        currentCashOutBalance.postValue(balance)
    }

    /**
     * Reads the CashBackCashOutV2 toggle on every call, so a change shows up on the next call;
     * neither redeem method checks it itself.
     */
    fun isNewCashOutFlowOn(): Boolean =
        toggles[Toggle.CashBackCashOutV2].isEnabled
}
