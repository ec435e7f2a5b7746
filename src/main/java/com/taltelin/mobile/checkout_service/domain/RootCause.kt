/*
 * Holds three non-null strings and, unlike its neighbours, is not Parcelable.
 */
package com.taltelin.mobile.checkout_service.domain

data class RootCause(
    val code: String,
    val reason: String,
    val resourceId: String
)
