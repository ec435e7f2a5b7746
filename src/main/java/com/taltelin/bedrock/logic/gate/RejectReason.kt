package com.taltelin.bedrock.logic.gate

/**
 * Why a [Gate] stopped a value.
 */
public enum class RejectReason {
    /** The gate has no conditions and rejects by default. */
    ByDefault,

    /** A decline condition matched the value. */
    ByCondition,

    /** The gate has accept conditions and none of them matched. */
    NotIncluded
}
