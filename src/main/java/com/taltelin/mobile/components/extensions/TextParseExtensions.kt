package com.taltelin.mobile.components.extensions

import androidx.annotation.CheckResult
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * Receiver form of [parseLocalDateOrNull]: null text or an unparseable ISO date gives null.
 */
@CheckResult
public fun CharSequence?.parseLocalDateOrNull(): LocalDate? = parseLocalDateOrNull(this)

/**
 * Receiver form of [parseLocalTimeOrNull]: null text or an unparseable time gives null.
 */
@CheckResult
public fun CharSequence?.parseLocalTimeOrNull(): LocalTime? = parseLocalTimeOrNull(this)
