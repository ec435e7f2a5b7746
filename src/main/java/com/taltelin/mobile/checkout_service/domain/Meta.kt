/*
 * Wraps checkout metadata; the checkouts section may be null when absent.
 */
package com.taltelin.mobile.checkout_service.domain

data class Meta(
    val checkouts: MetaCheckouts?
)
