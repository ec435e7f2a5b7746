package com.taltelin.mobile.commons.domains

/**
 * Where an item shown in product details comes from: the catalog, the customer's own entry, or
 * the products they usually buy.
 */
enum class ItemSource {
    Catalog,
    CustomerDefined,
    Usuals
}
