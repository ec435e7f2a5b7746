/*
 * Maps the environment currently selected in EnvironmentResolver to per-environment settings:
 * whether web view debugging is on, the login base URL and the client id. Every property is a
 * getter that reads selectedEnvironment on each access, so a new selection shows up on the next
 * read. A null selection or an unrecognized name falls through to the production values.
 */
package com.taltelin.mobile.mobileserviceselector.client

import com.taltelin.mobile.mobileserviceselector.client.dto.Environment
import javax.inject.Inject

class AuthenticationEnvironment @Inject constructor(
    private val environmentResolver: EnvironmentResolver
) {

    /**
     * True for Test, Stage and Development, and false for a null selection or any other name;
     * names are compared exactly, so "test" in lower case yields false.
     */
    val enableWebViewDebugging: Boolean
        get() = when (environmentResolver.selectedEnvironment?.name) {
            TEST_ENVIRONMENT_NAME,
            STAGE_ENVIRONMENT_NAME,
            DEV_ENVIRONMENT_NAME -> {
                true
            }
            else -> {
                false
            }
        }

    val loginBaseUrl: String
        get() = when (environmentResolver.selectedEnvironment?.name) {
            // Test and Development share one base URL, while Stage has its own.
            TEST_ENVIRONMENT_NAME, DEV_ENVIRONMENT_NAME -> {
                TEST_BASE_URL
            }
            STAGE_ENVIRONMENT_NAME -> {
                STAGE_BASE_URL
            }
            else -> {
                // If there is no environment marked as selected, default to the production environment.
                PRODUCTION_BASE_URL
            }
        }

    /**
     * Uses the same name mapping as loginBaseUrl and returns the prodBaseUrl, testBaseUrl or
     * stageBaseUrl constant.
     */
    val clientId: String
        get() = when (environmentResolver.selectedEnvironment?.name) {
            TEST_ENVIRONMENT_NAME, DEV_ENVIRONMENT_NAME -> // NON-NLS
                testBaseUrl
            STAGE_ENVIRONMENT_NAME -> // NON-NLS
                stageBaseUrl
            else -> // NON-NLS
                prodBaseUrl
        }

    companion object {
        private const val TEST_ENVIRONMENT_NAME = "Test"
        private const val STAGE_ENVIRONMENT_NAME = "Stage"
        private const val DEV_ENVIRONMENT_NAME = "Development"

        private const val PRODUCTION_BASE_URL = "https://api.grocer.example"
        private const val TEST_BASE_URL = "https://api-sb.grocer.example"
        private const val STAGE_BASE_URL = "https://api-ce.grocer.example"

        private const val prodBaseUrl = "PROD_CLIENT_ID_PLACEHOLDER"
        private const val testBaseUrl = "TEST_CLIENT_ID_PLACEHOLDER"
        private const val stageBaseUrl = "STAGE_CLIENT_ID_PLACEHOLDER"

    }
}
