/*
 * Groups a list of Error entries into one response object.
 */
package com.taltelin.mobile.checkout_service.domain

data class ErrorResponse(val errors: List<Error>)
