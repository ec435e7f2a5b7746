package com.taltelin.bedrock.logic.gate

/**
 * Why a [Gate] let a value pass.
 */
public enum class AcceptReason {
    /** The gate has no conditions and accepts by default. */
    ByDefault,

    /** An accept condition matched the value. */
    ByCondition,

    /** The gate only has decline conditions and none of them matched. */
    NotExcluded
}
