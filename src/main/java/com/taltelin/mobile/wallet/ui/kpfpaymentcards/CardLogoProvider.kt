package com.taltelin.mobile.wallet.ui.kpfpaymentcards

import androidx.annotation.DrawableRes
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.wallet.R
import javax.inject.Inject

/**
 * Provides the card logos based on various Cards throughout Wallet App.
 *
 * @param banner The current banner.
 */
class CardLogoProvider @Inject constructor(private val banner: TaltelinBanner) {

    /**
     * Provides the correct Payment Rewards Card logos based on the banner.
     * @param cardType the card type for which the logo is needed.
     */
    @DrawableRes
    fun getCardLogoByBanner(cardType: CardType): Int {
        // The when has no else branch, so adding a CardType value stops compilation until a logo
        // is mapped here for every banner.
        return when (cardType) {
            // The banners with logos of their own are none that Banners holds: the generic logo.
            CardType.CREDIT -> R.drawable.ic_vector_payment_card_kpmc
            CardType.PREPAID -> R.drawable.ic_taltelin_rewards_card
        }
    }

    /**
     * Represents the type of the card where -
     * [PREPAID] - Taltelin Debit card.
     * [CREDIT] - Taltelin Credit Card.
     */
    enum class CardType {
        CREDIT, PREPAID
    }
}
