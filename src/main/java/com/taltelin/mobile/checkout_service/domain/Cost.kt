/*
 * Holds a cost breakdown in which every amount, totals included, is a String, so callers must
 * parse or format the values themselves.
 */
package com.taltelin.mobile.checkout_service.domain

data class Cost(val discountTotal: String,
                val ebtItemTotal: String,
                val nonEbtItemTotal: String,
                val feeTotal: String,
                val gratuityTotal: String,
                val itemTotal: String,
                val taxTotal: String,
                val ebtTotal: String,
                val total: String)
