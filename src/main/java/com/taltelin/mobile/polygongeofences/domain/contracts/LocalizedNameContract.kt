/*
 * Data holder with a single non-null String property, en.
 */
package com.taltelin.mobile.polygongeofences.domain.contracts

data class LocalizedNameContract(
    val en: String
)
