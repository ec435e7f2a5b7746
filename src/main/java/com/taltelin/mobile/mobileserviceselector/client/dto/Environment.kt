package com.taltelin.mobile.mobileserviceselector.client.dto

/**
 * A server environment the app can talk to (Production, Stage, Test, Development), with the
 * options that set it up, such as its client secrets or its analytics configuration.
 */
data class Environment(
    val name: String,
    val options: Map<String, String> = emptyMap()
) {

    /**
     * @return the option's value, or null when this environment does not set it.
     */
    fun getOption(key: String): String? = options[key]

    companion object {
        const val PRODUCTION_NAME = "Production"

        /**
         * The environment the app uses when none is selected: production, with no options of its
         * own.
         */
        @JvmField
        val PRODUCTION = Environment(PRODUCTION_NAME)
    }
}
