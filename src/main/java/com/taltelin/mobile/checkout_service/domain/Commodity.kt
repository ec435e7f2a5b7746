/*
 * Holds a commodity's code and name, both nullable.
 */
package com.taltelin.mobile.checkout_service.domain

data class Commodity(
    val code: String?,
    val name: String?
)
