package com.taltelin.mobile.pharmacy.service

/**
 * Data class representing the deletion states for a card.
 *
 * @property deleteCard the state of card delete
 */
data class DeleteCardData(val deleteCard: String)
