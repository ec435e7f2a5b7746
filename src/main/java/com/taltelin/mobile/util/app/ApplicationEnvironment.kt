package com.taltelin.mobile.util.app

import com.taltelin.mobile.mobileserviceselector.client.dto.Environment

/**
 * A server environment the app talks to: where its services are, and its options (client
 * secrets, SDK keys).
 *
 * @property name "Production", "Stage", "Test" or "Development".
 */
class ApplicationEnvironment(
    val name: String,
    val protocol: String,
    val host: String,
    val port: Int,
    private val options: Map<String, String> = emptyMap()
) {

    val isProduction: Boolean
        get() = name == Environment.PRODUCTION_NAME

    /**
     * @return the option's value, or null when the environment does not set it.
     */
    fun getOption(key: String): String? = options[key]

    override fun toString(): String = "$name ($protocol://$host:$port)"
}
