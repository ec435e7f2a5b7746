package com.taltelin.bedrock.logic.gate

/**
 * Decides whether a value may pass.
 */
public interface Gate<T> {
    public fun evaluate(value: T): GateResult
}
