package com.taltelin.mobile.abacus

/**
 * The server environment the experiments are read for; named like the environments of the service
 * selector, upper case.
 */
enum class Environment {
    PRODUCTION,
    STAGE,
    TEST
}
