package com.taltelin.mobile.components.extensions

import androidx.annotation.CheckResult

import org.threeten.bp.ZonedDateTime

/**
 * The hour of this time in its own zone, as [org.threeten.bp.LocalTime.formatHourAMPMLowerCase]
 * gives it, e.g. 15:00 gives "3pm".
 */
@CheckResult
public fun ZonedDateTime.formatHourAMPMLowerCase(): String = toLocalTime().formatHourAMPMLowerCase()
