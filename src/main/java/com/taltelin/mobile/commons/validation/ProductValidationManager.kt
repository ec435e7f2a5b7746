package com.taltelin.mobile.commons.validation

import javax.inject.Inject

/**
 * Checks scanned products against the product validation service ([ProductValidationApi]).
 */
class ProductValidationManager @Inject constructor(
    private val productValidationApi: ProductValidationApi
)
