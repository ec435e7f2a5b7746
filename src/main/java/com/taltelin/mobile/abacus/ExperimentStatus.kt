package com.taltelin.mobile.abacus

/**
 * Where an experiment is in its life. Only a [RUNNING] experiment hands out its variants; an
 * [ENDED] one hands out its winning variant.
 */
enum class ExperimentStatus {
    NOT_STARTED,
    RUNNING,
    ENDED
}
