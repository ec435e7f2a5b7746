/*
 * Decides whether a value passes by running two predicate lists held in configurable state.
 * Decline conditions run first, and any match rejects; after that, any accept match accepts. With
 * no conditions the constructor flag decides, with only decline conditions an unmatched value is
 * accepted, and otherwise it is rejected. define feeds the state through a Configuration builder.
 */
package com.taltelin.bedrock.logic.gate

import com.taltelin.bedrock.model.configuration.ConfigProperty
import com.taltelin.bedrock.model.configuration.Configures
import kotlin.reflect.KProperty1

public class ConditionalGate<T>(
    private val acceptByDefault: Boolean = true
) : Gate<T>
{
    /**
     * The state starts with no conditions, so evaluate returns the default decision until define
     * adds some.
     */
    private val configState = ConfigProperty(GateState<T>(emptyList(), emptyList()))
    public val state: GateState<T> by configState
    override fun evaluate(value: T): GateResult {
        // Without any conditions the gate falls back to its default decision
        if (state.declineConditions.isEmpty() && state.acceptConditions.isEmpty()) {
            return when (acceptByDefault) {
                true -> GateResult.Accepted(AcceptReason.ByDefault)
                false -> GateResult.Rejected(RejectReason.ByDefault)
            }
        }
        for (condition in state.declineConditions) {
            if (condition(value) == true) {
                return GateResult.Rejected(RejectReason.ByCondition)
            }
        }
        // Only decline conditions exist and none matched, so the value passes; for example,
        // decline { it < 0 } accepts 5.
        if (state.declineConditions.isNotEmpty() && state.acceptConditions.isEmpty()) {
            return GateResult.Accepted(AcceptReason.NotExcluded)
        }
        for (condition in state.acceptConditions) {
            if (condition(value) == true) {
                return GateResult.Accepted(AcceptReason.ByCondition)
            }
        }
        return GateResult.Rejected(RejectReason.NotIncluded)
    }
    public fun define(
        evalProperty: KProperty1<T, Any?>? = null,
        definition: Configuration<T>.() -> Unit
    ): ConditionalGate<T> = apply {
        configState.configure {
            Configuration(it, evalProperty).apply(definition).configuration
        }
    }
    public class Configuration<T>(
        override var configuration: GateState<T>,
        public val evalProperty: KProperty1<T, Any?>? = null
    ) : Configures<GateState<T>> {
        public fun accept(condition: (T) -> Boolean): Configuration<T> {
            // Each call builds a new GateState from the extended list and leaves the lists of the
            // previous state object unchanged.
            configuration = GateState(configuration.acceptConditions + condition, configuration.declineConditions)
            return this
        }
        public fun decline(condition: (T) -> Boolean): Configuration<T> {
            configuration = GateState(configuration.acceptConditions, configuration.declineConditions + condition)
            return this
        }
    }
}
