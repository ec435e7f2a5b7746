package com.taltelin.mobile.polygongeofences.exception

/**
 * A polygon geofence feature could not be converted; [message] names the division and store.
 */
class PolygonParsingException(message: String) : Exception(message)
