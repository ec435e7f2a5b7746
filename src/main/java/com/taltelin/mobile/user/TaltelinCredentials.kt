package com.taltelin.mobile.user

/**
 * Credentials sent as request headers, storable as one configuration string.
 */
interface TaltelinCredentials {

    /**
     * The headers that carry the credentials, e.g. "Authorization".
     */
    val headers: Map<String, String>

    /**
     * Restores the credentials from a string made by [getConfiguration].
     */
    fun setFromConfiguration(configuration: String?)

    fun getConfiguration(): String
}
