package com.taltelin.mobile.vendorinbox

import java.util.Locale
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

private val MESSAGE_TIME_FORMAT = DateTimeFormatter.ofPattern("MMM d, h:mm a", Locale.US)

/**
 * The time shown under a message, e.g. "Mar 4, 2:05 PM".
 */
fun messageFormat(dateCreated: LocalDateTime): String = dateCreated.format(MESSAGE_TIME_FORMAT)
