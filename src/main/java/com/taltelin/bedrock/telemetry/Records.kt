package com.taltelin.bedrock.telemetry

import com.taltelin.bedrock.telemetry.facets.HasName
import kotlinx.coroutines.CoroutineScope

/**
 * Records [facets] under [name], e.g. a message explaining why something was skipped.
 */
public fun Telemeter.recordNamed(name: String, vararg facets: Any?) {
    record(HasName.Facet(name), *facets)
}

/**
 * Like [Telemeter.record] with a name, for a suspending [block]: runs it in a scope named [name],
 * then records the time it took and, if it threw, the failure before rethrowing it.
 */
public suspend fun <T> Telemeter.recordCoroutine(
    name: String,
    block: suspend Telemetry.Scope.() -> T
): T = Telemetry.Scope(name, this).measure { block() }

/**
 * Runs the suspending [block] in this coroutine scope as a [Telemetry] scope named [name].
 */
public suspend fun <T> CoroutineScope.record(
    name: String,
    block: suspend CoroutineScope.() -> T
): T = Telemetry.recordCoroutine(name) { this@record.block() }
