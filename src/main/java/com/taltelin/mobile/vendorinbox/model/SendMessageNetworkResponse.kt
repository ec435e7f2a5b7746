/*
 * Represents a send outcome: Success holds an id, Failure holds a url and a code.
 */
package com.taltelin.mobile.vendorinbox.model

sealed class SendMessageNetworkResponse {
    data class Success(
            val id: String
    ) : SendMessageNetworkResponse()

    data class Failure(
            val url: String,
            val code: String
    ) : SendMessageNetworkResponse()
}
