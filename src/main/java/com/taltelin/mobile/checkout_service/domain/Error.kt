/*
 * Describes one error by code, reason, resource id and time, with root causes that may be null.
 */
package com.taltelin.mobile.checkout_service.domain

data class Error(val code: String,
                 val reason: String,
                 val resourceId: String,
                 val datetime: CheckoutDateTime,
                 val rootCauses: List<RootCause>?)
