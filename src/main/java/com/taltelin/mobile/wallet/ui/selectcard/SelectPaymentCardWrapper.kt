package com.taltelin.mobile.wallet.ui.selectcard

import com.taltelin.mobile.wallet.domain.NewPaymentCard

/**
 *  represents a payment card.
 *  card: payment card being represented
 *  selected: if the card has been selected from the selection screen
 *  selectable: if the card is able to be selected
 */
data class SelectPaymentCardWrapper(
    val card: NewPaymentCard,
    var selected: Boolean = false,
    val selectable: Boolean = true
)
