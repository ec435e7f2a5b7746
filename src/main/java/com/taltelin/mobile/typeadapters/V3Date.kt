package com.taltelin.mobile.typeadapters

import com.squareup.moshi.JsonQualifier

/**
 * Moshi qualifier: A [org.threeten.bp.LocalDateTime] read from the V3 services' date object ({"value", "timezone"}) by [V3DateTimeAdapter].
 * Not a property target, so on a property it lands on the backing field, where Moshi reads it.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@JsonQualifier
annotation class V3Date
