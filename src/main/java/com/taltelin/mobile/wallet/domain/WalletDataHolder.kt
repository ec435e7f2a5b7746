/*
 * Carries optional add-card and edit-card URLs, both null by default.
 */
package com.taltelin.mobile.wallet.domain

data class WalletDataHolder(
        val addCardUrl: String? = null,
        val editCardUrl: String? = null
)
