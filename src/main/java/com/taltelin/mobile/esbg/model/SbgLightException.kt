package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.util.app.ApplicationException

/**
 * The store runs the lite Scan, Bag, Go: the bag can be scanned but not priced or paid in the
 * app, so the user goes back to the bag and on to a self-checkout lane.
 */
class SbgLightException(message: String?) : ApplicationException(message)
