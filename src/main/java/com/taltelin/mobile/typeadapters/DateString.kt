package com.taltelin.mobile.typeadapters

import com.squareup.moshi.JsonQualifier

/**
 * Moshi qualifier: A [org.threeten.bp.ZonedDateTime] read from an ISO-8601 string by [ZonedDateTimeAdapter].
 * Not a property target, so on a property it lands on the backing field, where Moshi reads it.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@JsonQualifier
annotation class DateString
