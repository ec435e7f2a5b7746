/*
 * Forwards each RemoteLogSystem call to the Telemeter at the matching level, always under the
 * fixed tag ABACUS, and passes the throwable along separately for errors.
 */
package com.taltelin.mobile.krogerabacus

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.bedrock.telemetry.d
import com.taltelin.bedrock.telemetry.e
import com.taltelin.bedrock.telemetry.w
import javax.inject.Inject

/**
 * Proxy that forwards log messages to a [Telemeter].
 */
class TelemeterProxy @Inject constructor(
    private val telemeter: Telemeter
) : RemoteLogSystem {

    override fun debug(message: String) {
        telemeter.d(tag = "ABACUS", msg = message)
    }

    override fun warning(message: String) {
        telemeter.w(tag = "ABACUS", msg = message)
    }

    override fun error(message: String, tr: Throwable) {
        telemeter.e(tag = "ABACUS", msg = message, tr = tr)
    }
}
