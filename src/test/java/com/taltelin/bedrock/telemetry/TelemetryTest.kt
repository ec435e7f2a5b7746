/*
 * Configures the shared global Conduit with a LogRelay at DEBUG and a relay that captures records,
 * then fails inside two nested Telemetry.record blocks. The test checks four things: the original
 * exception propagates unchanged, exactly one record carries it with both scope names in order,
 * each block emits one timing record, and the log relay writes an error under the tag made from
 * the scopes joined by "/".
 */
package com.taltelin.bedrock.telemetry

import android.util.Log
import com.taltelin.bedrock.model.Compound
import com.taltelin.bedrock.telemetry.facets.HasName
import com.taltelin.bedrock.telemetry.facets.Timing
import com.taltelin.bedrock.telemetry.relays.LogLevel
import com.taltelin.bedrock.telemetry.relays.LogRelay
import com.taltelin.bedrock.telemetry.relays.default
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class TelemetryTest {

    @Test
    fun aFailedBlockReachesEveryRelayOnceUnderItsScopesAndTheLogRelayWritesItAsAnError() {
        val records = mutableListOf<Compound<Any>>()
        Conduit.global.configure {
            addRelay("log", LogRelay()) { configure { default(LogLevel.DEBUG) } }
            addRelay("test", object : Relay {
                override fun relay(record: Compound<Any>, settings: Relay.Settings) { records += record }
            })
        }
        val failure = IllegalStateException("no store")

        val thrown = runCatching {
            // The inner block throws. The outer block must rethrow that same exception instead of
            // wrapping it.
            Telemetry.record("checkout") { record("quote") { throw failure } }
        }.exceptionOrNull()

        assertEquals(failure, thrown)
        // Even though the exception passes through both blocks, only one record may carry it.
        val failures = records.filter { it.getAs<Throwable>() != null }
        assertEquals(listOf(listOf("checkout", "quote")), failures.map { r -> r.getAllAs<HasName>().map { it.name } })
        assertEquals(2, records.count { it.getAs<Timing>() != null })
        val logged = ShadowLog.getLogsForTag("checkout/quote")
        // The error entry carries the exception's message in its text and has no throwable
        // attached.
        assertTrue(logged.any { it.type == Log.ERROR && it.throwable == null && it.msg.contains("no store") })
    }
}
