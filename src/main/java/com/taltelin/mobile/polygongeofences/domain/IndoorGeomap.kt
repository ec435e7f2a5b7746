/*
 * Module-internal wrapper holding a single Data value, with no contract conversion.
 */
package com.taltelin.mobile.polygongeofences.domain

internal data class IndoorGeomap(
    val data: Data
)
