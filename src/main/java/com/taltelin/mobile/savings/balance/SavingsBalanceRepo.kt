package com.taltelin.mobile.savings.balance

import com.taltelin.mobile.savings.balance.api.SavingsBalanceApi
import com.taltelin.mobile.savings.balance.model.SavingsBalance
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the customer's cash back balance.
 */
class SavingsBalanceRepo @Inject constructor(
    private val savingsBalanceApi: SavingsBalanceApi
) {

    /**
     * The current balance: [SavingsBalance.Loaded], or [SavingsBalance.Error] when the service
     * fails or can't be reached.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun getSavingsBalance(): SavingsBalance = withContext(Dispatchers.IO) {
        try {
            val response = savingsBalanceApi.getBalance().execute()
            val balance = response.body()?.cashBackBalance
            if (response.isSuccessful && balance != null) {
                SavingsBalance.Loaded(balance)
            } else {
                SavingsBalance.Error
            }
        } catch (e: Exception) {
            SavingsBalance.Error
        }
    }
}
