package com.taltelin.mobile.commons.domains

import com.google.gson.annotations.Expose

/**
 * Asks the product service for substitutes of [upcs] in [divisionNumber]'s [storeNumber], for
 * the [fulfillment] (e.g. "CURBSIDE") the order uses.
 */
data class ProductSubstituteRequest(
    @Expose val banner: String,
    @Expose val storeNumber: String,
    @Expose val divisionNumber: String,
    @Expose val upcs: List<String>,
    @Expose val fulfillment: String
)
