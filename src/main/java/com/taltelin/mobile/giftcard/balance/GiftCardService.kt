package com.taltelin.mobile.giftcard.balance

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The gift card service.
 */
interface GiftCardService {

    /**
     * The balance of the card named by [balanceRequest].
     */
    @Headers("X-ApplicationAuthorizationToken: MobileGiftCard")
    @POST("/mobilegiftcard/api/v1/balance")
    fun getGiftCardBalance(@Body balanceRequest: BalanceRequest): Call<BalanceResponse>
}
