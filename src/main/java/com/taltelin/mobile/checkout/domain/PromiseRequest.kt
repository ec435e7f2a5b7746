package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Turns the chosen quote options into a promise the order is placed with.
 */
data class PromiseRequest(
    @Expose @SerializedName("quoteOptionIds") val quoteOptionIds: List<String>
)
