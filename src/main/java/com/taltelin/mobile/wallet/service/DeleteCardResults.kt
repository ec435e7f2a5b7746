package com.taltelin.mobile.wallet.service

/**
 * The outcome of deleting a card.
 */
sealed class DeleteCardResults {
    object Success : DeleteCardResults()

    /** The card was not there (any more). */
    object NotFound : DeleteCardResults()

    /** The service refused to delete the card. */
    object NotAllowed : DeleteCardResults()

    object Failure : DeleteCardResults()
}
