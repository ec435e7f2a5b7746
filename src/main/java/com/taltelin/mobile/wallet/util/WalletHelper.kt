package com.taltelin.mobile.wallet.util

import com.taltelin.mobile.ui.dagger.ActivityScope
import com.taltelin.mobile.wallet.service.DeleteCardResults
import com.taltelin.mobile.wallet.service.GetCardsResults
import javax.inject.Inject

/**
 * The wallet screens' access to the cards: keeps the last list loaded for the wallet activity, so
 * moving between its screens does not load it again, until a card is deleted or a refresh is
 * asked for.
 */
@ActivityScope
class WalletHelper @Inject constructor(
    private val walletManager: WalletManager
) {
    private var cachedCards: GetCardsResults? = null

    /**
     * The customer's cards; [refresh] loads them again even when a list was kept. Only a
     * successful answer (cards or none) is kept.
     */
    suspend fun getCardsList(refresh: Boolean = false): GetCardsResults {
        val cached = cachedCards
        if (!refresh && cached != null) return cached
        return walletManager.getCardsList().also {
            cachedCards = it.takeIf { results -> results is GetCardsResults.Success || results is GetCardsResults.Empty }
        }
    }

    /**
     * Deletes card [cardId]; the kept list is dropped, so the next list is loaded anew.
     */
    suspend fun deleteCard(cardId: String): DeleteCardResults =
        walletManager.deleteCard(cardId).also { cachedCards = null }
}
