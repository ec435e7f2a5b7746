package com.taltelin.mobile.util.app

import com.taltelin.mobile.context.TaltelinComponent
import com.taltelin.mobile.mobileserviceselector.client.EnvironmentResolver
import com.taltelin.mobile.mobileserviceselector.client.dto.Environment
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Knows which server environment the app uses: the one a tester selected in the service selector
 * app, or production. The selected environment's "protocol", "host" and "port" options override
 * the environment's defaults.
 */
@Singleton
class ApplicationEnvironmentComponent @Inject constructor(
    private val environmentResolver: EnvironmentResolver
) : TaltelinComponent {

    /**
     * The environment in use, resolved again on every read.
     */
    @get:JvmName("currentApplicationEnvironmentValue")
    val currentApplicationEnvironment: ApplicationEnvironment
        get() = getCurrentApplicationEnvironment()

    /**
     * True while the app uses the production environment (no other one selected).
     */
    val isProduction: Boolean
        get() = (environmentResolver.selectedEnvironment ?: Environment.PRODUCTION).name ==
            Environment.PRODUCTION.name

    fun getCurrentApplicationEnvironment(): ApplicationEnvironment {
        val selected = environmentResolver.selectedEnvironment ?: Environment.PRODUCTION
        val defaultHost = when (selected.name) {
            TEST_NAME, DEVELOPMENT_NAME -> TEST_HOST
            STAGE_NAME -> STAGE_HOST
            else -> PRODUCTION_HOST
        }
        return ApplicationEnvironment(
            name = selected.name,
            protocol = selected.getOption(OPTION_PROTOCOL) ?: HTTPS,
            host = selected.getOption(OPTION_HOST) ?: defaultHost,
            port = selected.getOption(OPTION_PORT)?.toIntOrNull() ?: HTTPS_PORT,
            options = selected.options
        )
    }

    /**
     * @return the option of the environment in use, or null.
     */
    fun getOption(key: String): String? = getCurrentApplicationEnvironment().getOption(key)

    override fun getComponentDependencies(): List<Class<out TaltelinComponent>>? = null

    private companion object {
        const val TEST_NAME = "Test"
        const val STAGE_NAME = "Stage"
        const val DEVELOPMENT_NAME = "Development"

        const val OPTION_PROTOCOL = "protocol"
        const val OPTION_HOST = "host"
        const val OPTION_PORT = "port"

        const val HTTPS = "https"
        const val HTTPS_PORT = 443

        const val PRODUCTION_HOST = "api.grocer.example"
        const val TEST_HOST = "api-sb.grocer.example"
        const val STAGE_HOST = "api-ce.grocer.example"
    }
}
