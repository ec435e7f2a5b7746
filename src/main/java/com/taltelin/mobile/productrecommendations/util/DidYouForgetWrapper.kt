package com.taltelin.mobile.productrecommendations.util

/**
 * The result of asking for the products the shopper may have forgotten to put in the cart.
 */
sealed class DidYouForgetWrapper {

    /** The recommended products, each with its place in the recommendations. */
    data class Items(val items: List<DidYouForgetItem>) : DidYouForgetWrapper()

    /** Nothing to recommend, or none of the recommended products could be found. */
    object Empty : DidYouForgetWrapper()

    /**
     * The recommendations could not be had.
     *
     * @property endpoint the path of the call, when the service answered with an error
     * @property responseCode the HTTP status of that answer
     * @property isException true when the call itself failed (no answer or an unreadable one)
     */
    data class Error(
        val endpoint: String?,
        val responseCode: String?,
        val isException: Boolean
    ) : DidYouForgetWrapper()
}
