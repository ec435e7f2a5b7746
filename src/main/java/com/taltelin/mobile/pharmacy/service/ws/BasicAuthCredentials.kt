/*
 * Holds a username and password, builds an HTTP Basic Authorization header from them, and saves or
 * restores the pair as one string of two Base64 parts joined by a semicolon. Every change to the
 * pair goes through generateHeaders, so headers always matches the stored values.
 */
package com.taltelin.mobile.pharmacy.service.ws

import android.util.Base64

import com.taltelin.mobile.user.TaltelinCredentials

import java.util.LinkedHashMap

class BasicAuthCredentials(
    private var username: String? = null,
    private var password: String? = null
) : TaltelinCredentials {

    override var headers: Map<String, String> = LinkedHashMap()
        private set

    companion object {
        const val AUTHORIZATION_KEY = "Authorization"
        private const val BASIC_PREFIX = "Basic "
        private const val DELIMITER = ";"
    }

    init {
        this.setBasicAuthCredentials(username, password)
    }

    /**
     * Splits at the semicolon and decodes the first two parts as UTF-8. A null configuration
     * leaves the pair as it is but still rebuilds the header.
     */
    override fun setFromConfiguration(configuration: String?) {
        configuration?.split(DELIMITER)?.let { components ->
            username = String(Base64.decode(components[0], Base64.NO_WRAP), Charsets.UTF_8)
            password = String(Base64.decode(components[1], Base64.NO_WRAP), Charsets.UTF_8)
        }

        generateHeaders()
    }

    private fun generateHeaders() {
        // Assigns a new map instead of changing the old one, so code holding the previous map
        // keeps the old header.
        this.headers = hashMapOf(AUTHORIZATION_KEY to "$BASIC_PREFIX${
            Base64.encodeToString(
                "$username:$password".toByteArray(),
                Base64.NO_WRAP
            )
        }")
    }

    /**
     * Null fields are encoded as empty strings, which gives the format that setFromConfiguration
     * reads back.
     */
    override fun getConfiguration(): String {
        return "${Base64.encodeToString(username.orEmpty().toByteArray(), Base64.NO_WRAP)}$DELIMITER${
            Base64.encodeToString(password.orEmpty().toByteArray(), Base64.NO_WRAP)
        }"
    }

    private fun setBasicAuthCredentials(username: String?, password: String?) {
        this.username = username
        this.password = password
        generateHeaders()
    }
}
