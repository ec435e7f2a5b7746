package com.taltelin.bedrock.telemetry

import com.taltelin.bedrock.model.Compound
import com.taltelin.bedrock.telemetry.facets.HasName
import com.taltelin.bedrock.telemetry.facets.Timing
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException

/**
 * The application's telemeter: every record made here, or in one of its scopes, is handed to the
 * relays of [Conduit.global].
 */
public object Telemetry : Telemeter {

    /**
     * Throwables already recorded as the failure of a block, so that the scopes around the block
     * that threw do not record the same failure again while it propagates.
     */
    private val recordedFailures: MutableSet<Throwable> =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    override fun record(scenario: Any?) {
        record(*arrayOf(scenario))
    }

    override fun record(vararg facets: Any?) {
        val present = facets.filterNotNull()
        if (present.isEmpty()) return
        Conduit.global.relay(Compound(present.first(), *present.drop(1).toTypedArray()))
    }

    override fun <T> record(name: String, block: Scope.() -> T): T =
        Scope(name, this).measure(block)

    /**
     * A named part of the work, opened by [Telemeter.record] with a name. Everything recorded in
     * a scope carries a [HasName.Facet] for its name, after those of the scopes around it.
     */
    public class Scope internal constructor(
        public val name: String,
        private val parent: Telemeter
    ) : Telemeter {

        override fun record(scenario: Any?) {
            record(*arrayOf(scenario))
        }

        override fun record(vararg facets: Any?) {
            if (facets.all { it == null }) return
            parent.record(HasName.Facet(name), *facets)
        }

        override fun <T> record(name: String, block: Scope.() -> T): T =
            Scope(name, this).measure(block)

        /**
         * Runs [block] in this scope, then records how long it took; a failure is recorded along
         * with the time and rethrown.
         */
        internal inline fun <T> measure(block: Scope.() -> T): T {
            val start = System.nanoTime()
            val result = try {
                block()
            } catch (throwable: Throwable) {
                recordEnd(start, throwable)
                throw throwable
            }
            recordEnd(start, null)
            return result
        }

        internal fun recordEnd(startNanos: Long, failure: Throwable?) {
            val timing = Timing(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos))
            // A cancelled coroutine has not failed, and a failure is recorded only by the
            // innermost scope it passes through.
            if (failure != null && failure !is CancellationException && recordedFailures.add(failure)) {
                record(failure, timing)
            } else {
                record(timing)
            }
        }
    }
}
