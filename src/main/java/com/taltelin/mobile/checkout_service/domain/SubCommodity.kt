/*
 * Holds a code and name pair; either may be null.
 */
package com.taltelin.mobile.checkout_service.domain

data class SubCommodity(
    val code: String?,
    val name: String?
)
