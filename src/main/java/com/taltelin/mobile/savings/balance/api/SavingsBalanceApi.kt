package com.taltelin.mobile.savings.balance.api

import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.savings.cashout.api.model.CashOutErrorResponse
import retrofit2.http.GET

/**
 * Retrofit interface of the cash back balance service.
 */
interface SavingsBalanceApi {

    /**
     * The signed-in customer's cash back balance.
     */
    @GET("/cashback/api/v1/balance")
    fun getBalance(): Call<SavingsBalanceResponse, CashOutErrorResponse>

    /**
     * @property cashBackBalance the cash back that can be cashed out, in dollars.
     */
    data class SavingsBalanceResponse(
        @SerializedName("cashBackBalance") val cashBackBalance: Double? = null
    )
}
