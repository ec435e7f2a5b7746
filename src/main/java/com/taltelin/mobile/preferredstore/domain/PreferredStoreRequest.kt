/*
 * Pairs a division number with a store number, both as strings.
 */
package com.taltelin.mobile.preferredstore.domain

data class PreferredStoreRequest(
    val preferredStoreDivisionNumber: String,
    val preferredStoreNumber: String
)
