package com.taltelin.mobile.cart.service.endpoint

import com.taltelin.mobile.cart.domain.CartSyncRequest
import com.taltelin.mobile.cart.domain.CartSyncResponse
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

/**
 * The cart service: the user's basket and the sync of local cart changes into it.
 */
interface CartRetrofitEndPoint {

    /**
     * Fetches the user's basket.
     */
    @GET("/mobile/cart/v1/basket")
    fun basket(): Call<CartSyncResponse, ErrorResponse>

    /**
     * Sends the local changes of the cart and returns the basket as it stands afterwards.
     */
    @PUT("/mobile/cart/v1/basket/sync")
    fun syncBasket(@Body request: CartSyncRequest): Call<CartSyncResponse, ErrorResponse>
}
