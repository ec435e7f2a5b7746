package com.taltelin.bedrock.logic.gate

/**
 * The decision of a [Gate] and why it was taken.
 */
public sealed class GateResult {

    public data class Accepted(public val reason: AcceptReason) : GateResult()

    public data class Rejected(public val reason: RejectReason) : GateResult()
}
