package com.taltelin.mobile.savings.cashout

import com.taltelin.mobile.savings.cashout.api.CashOutRedemptionApi
import com.taltelin.mobile.savings.cashout.api.model.CashOutBalance
import com.taltelin.mobile.savings.cashout.api.model.CashOutRedemptionsRequest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Cashes out the customer's cash back.
 */
class CashOutRepo @Inject constructor(
    private val cashOutRedemptionApi: CashOutRedemptionApi
) {

    /**
     * Sends [request] and returns the outcome: [CashOutBalance.Content] with the balance left,
     * or [CashOutBalance.Error] with the service's error code ([CASH_OUT_ERROR] when it gave
     * none or could not be reached).
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun cashBackBalance(request: CashOutRedemptionsRequest): CashOutBalance =
        withContext(Dispatchers.IO) {
            try {
                val response = cashOutRedemptionApi.redeem(request).execute()
                if (response.isSuccessful) {
                    CashOutBalance.Content(response.body()?.remainingBalance)
                } else {
                    CashOutBalance.Error(response.error()?.code ?: CASH_OUT_ERROR)
                }
            } catch (e: Exception) {
                CashOutBalance.Error(CASH_OUT_ERROR)
            }
        }

    companion object {
        /**
         * The error code of a cash out that failed for no reason the service named.
         */
        const val CASH_OUT_ERROR = "CASH_OUT_ERROR"
    }
}
