package com.taltelin.mobile.commons.validation

/**
 * Retrofit service of the product validation endpoints (whether a scanned product may be sold
 * through the app at a store). It declares no call yet: no caller in the tree uses one.
 */
interface ProductValidationApi
