package com.taltelin.mobile.substitutions.fragments

/**
 * Receives the choices of the [SubstitutionsSubmissionErrorDialogFragment].
 */
interface SubstitutionsSubmissionErrorListener {
    /** The customer gave up on submitting; the flow moves on. */
    fun nextStepFromSubstitutionSubmissionError(): Unit?

    /** The customer asked to submit again. */
    fun dismissSubstitutionSubmissionError()
}
