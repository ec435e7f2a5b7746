/*
 * Sealed states of a message fetch: still loading, a seller's loaded messages, or a failure
 * carrying a URL and a code.
 */
package com.taltelin.mobile.vendorinbox.model

sealed class FetchMessagesNetworkState {

    object Loading : FetchMessagesNetworkState()

    data class Success(
        val seller: String,
        val messages: List<VendorInboxMessage>
    ) : FetchMessagesNetworkState()

    data class Failure(
        val url: String,
        val code: String
    ) : FetchMessagesNetworkState()


}
