package com.taltelin.mobile.home.search.util

import com.taltelin.mobile.util.app.ApplicationEnvironment

/** The path of the search tagging endpoint, beside the app's other search suggestion endpoints. */
private const val EMPATHY_TAGGING_PATH = "/mobileproduct/api/v1/discovery/empathy/tagging"

private const val HTTPS_PORT = 443
private const val HTTP_PORT = 80

/**
 * The address search tagging ("empathy") events of [environment] are reported to: the tagging
 * endpoint on the environment's own host. The port is written only when it is not the protocol's
 * default.
 */
fun getEmpathyTaggingUrl(environment: ApplicationEnvironment): String {
    val defaultPort = if (environment.protocol.equals("http", ignoreCase = true)) HTTP_PORT else HTTPS_PORT
    val port = if (environment.port == defaultPort || environment.port <= 0) "" else ":${environment.port}"
    return "${environment.protocol}://${environment.host}$port$EMPATHY_TAGGING_PATH"
}
