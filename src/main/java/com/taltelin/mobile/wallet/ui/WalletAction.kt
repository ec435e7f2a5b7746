/*
 * Stores and reads a wallet screen mode as a serializable Intent extra, and a missing or null
 * extra reads back as Unknown.
 */
package com.taltelin.mobile.wallet.ui

import android.content.Intent

enum class WalletAction {
    ListCard,
    SelectCard,
    Unknown;

    fun putAction(intent: Intent): Intent {
        return intent.putExtra(EXTRA_ACTION, this)
    }

    companion object {
        private const val EXTRA_ACTION = "EXTRA_ACTION"

        fun getAction(intent: Intent?) =
            intent?.getSerializableExtra(EXTRA_ACTION) as WalletAction? ?: Unknown
    }
}
