package com.taltelin.mobile.vendorinbox.model

/**
 * The kind of organization a message sender belongs to.
 */
enum class OrganizationType {
    SELLER,
    RETAILER
}
