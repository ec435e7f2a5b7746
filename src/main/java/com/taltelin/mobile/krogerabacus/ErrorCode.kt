package com.taltelin.mobile.krogerabacus

/**
 * Error codes for Abacus failures.
 */
enum class ErrorCode(value: String) {

    /**
     * The value argument is not kept as a property.
     */
    NON_ABACUS("300"),
    COULD_NOT_CONNECT_TO_EXPERIMENT_SYSTEM("303"),
    INVALID_EXPERIMENT_JSON("304"),
    EXPERIMENT_NOT_FOUND("307")
}
