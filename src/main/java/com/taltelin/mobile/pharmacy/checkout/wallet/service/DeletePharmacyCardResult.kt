/*
 * Outcome of a card delete: success, or the failing status code and endpoint path.
 */
package com.taltelin.mobile.pharmacy.checkout.wallet.service

sealed class DeletePharmacyCardResult {
    object Success : DeletePharmacyCardResult()
    data class Failure(val responseCode: Int, val url: String) : DeletePharmacyCardResult()
}
