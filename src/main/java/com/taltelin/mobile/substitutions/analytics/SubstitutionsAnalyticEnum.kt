package com.taltelin.mobile.substitutions.analytics

/**
 * The choices of the submission error dialog and the completed screen that are reported.
 */
enum class SubstitutionsAnalyticEnum {
    TRY_AGAIN,
    CURBSIDE,
    SEE_YOU_THERE
}
