package com.taltelin.mobile.analyticsmanager.com.taltelin.mobile.analyticsmanager

import com.taltelin.mobile.http.error.ErrorEventConstants

/**
 * This class will hold the basic information that might get transferred along with various error messages sent down
 * by the api services.
 *
 * @param serviceArea service area name in high level -- i.e. coupon
 * @param endpoint specific service endpoint
 * @param correlationId correlation id provided by with each request
 * @param responseCode response code returned by the server for this failure
 *
 * @see ErrorEventConstants
 */
data class CustomerFacingServiceErrorDataHolder(
    val serviceArea: ErrorEventConstants,
    val endpoint: String,
    val correlationId: String?,
    val responseCode: String
)
