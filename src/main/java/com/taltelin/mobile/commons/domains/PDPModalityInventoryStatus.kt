package com.taltelin.mobile.commons.domains

/**
 * How a product stands for one modality on the product page: can be had, is out of stock there,
 * or is not offered that way.
 */
enum class PDPModalityInventoryStatus {
    AVAILABLE,
    OUT_OF_STOCK,
    UNAVAILABLE
}
