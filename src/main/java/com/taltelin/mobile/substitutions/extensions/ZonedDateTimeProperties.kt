package com.taltelin.mobile.substitutions.extensions

import org.threeten.bp.ZonedDateTime

/**
 * Seconds from now until this time; negative once it has passed.
 */
internal val ZonedDateTime.secondsFromNow: Long
    get() = getSecondsFromNow()
