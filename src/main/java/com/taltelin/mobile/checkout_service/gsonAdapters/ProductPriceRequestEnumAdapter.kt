package com.taltelin.mobile.checkout_service.gsonAdapters

import com.taltelin.mobile.checkout_service.domain.ProductPriceRequest

/**
 * Reads and writes [ProductPriceRequest] by name; unknown values read as [ProductPriceRequest.UNKNOWN].
 */
class ProductPriceRequestEnumAdapter : CheckoutEnumAdapter<ProductPriceRequest>({ ProductPriceRequest.fromString(it) })
