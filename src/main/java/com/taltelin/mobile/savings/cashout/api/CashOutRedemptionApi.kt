package com.taltelin.mobile.savings.cashout.api

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.savings.cashout.api.model.CashOutErrorResponse
import com.taltelin.mobile.savings.cashout.api.model.CashOutRedemptionsRequest
import com.taltelin.mobile.savings.cashout.api.model.CashOutRedemptionsResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit interface of the cash back redemption (cash out) service.
 */
interface CashOutRedemptionApi {

    /**
     * Cashes out the signed-in customer's cash back as the request says.
     */
    @POST("/cashback/api/v1/redemptions")
    fun redeem(
        @Body request: CashOutRedemptionsRequest
    ): Call<CashOutRedemptionsResponse, CashOutErrorResponse>
}
