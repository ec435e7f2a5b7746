package com.taltelin.bedrock.logic.gate

/**
 * The conditions of a [ConditionalGate], each list in the order the conditions were added.
 */
public data class GateState<T>(
    public val acceptConditions: List<(T) -> Boolean>,
    public val declineConditions: List<(T) -> Boolean>
)
