/*
 * Maps a seller's return state and marketplace flag to the icon and three string resources for the
 * final return-status card. Each resource is fixed once, at construction, from the constructor
 * values.
 */
package com.taltelin.mobile.returns.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.taltelin.mobile.returns.R

/**
 * Provides all the logic & data to show the seller card for the final return status.
 */
data class SellerResponseViewModel(
    val isMarketplaceSeller: Boolean,
    val displayName: String,
    val state: State
) {
    /**
     * Only an eligible marketplace seller gets the message icon. An eligible non-marketplace
     * seller gets the success icon. Ineligible and Error share the plain icon.
     */
    @DrawableRes
    val icon: Int = when {
        state == State.Eligible && isMarketplaceSeller -> R.drawable.kds_accent_icons_text_message
        state == State.Eligible -> R.drawable.kds_accent_icons_refund_replacement_success
        else -> R.drawable.kds_accent_icons_refund_replacement
    }

    @StringRes
    val header: Int = when (state) {
        State.Eligible -> if (isMarketplaceSeller) {
            R.string.result_header_success_marketplace
        } else {
            R.string.result_header_success_taltelin
        }
        State.Ineligible -> R.string.result_header_failed
        State.Error -> R.string.result_header_error
    }

    @StringRes
    val subHeader: Int = when (state) {
        State.Eligible -> if (isMarketplaceSeller) {
            R.string.result_subheader_success_marketplace
        } else {
            R.string.result_subheader_success_taltelin
        }
        State.Ineligible -> R.string.result_subheader_failed
        State.Error -> R.string.result_subheader_error
    }

    @StringRes
    val copy: Int = when (state) {
        State.Eligible -> if (isMarketplaceSeller) {
            R.string.result_copy_success_marketplace
        } else {
            R.string.result_copy_success_taltelin
        }
        State.Ineligible -> R.string.result_copy_failed
        State.Error -> R.string.result_copy_error
    }

    /**
     * This is declared in the body, so equals, hashCode, copy and toString ignore it. copy() also
     * resets it to false. It does not affect any resource above.
     */
    var isOnlySeller: Boolean = false

    enum class State {
        Eligible, Ineligible, Error
    }
}
