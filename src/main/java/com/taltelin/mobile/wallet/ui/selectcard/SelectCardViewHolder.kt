/*
 * Binds one payment card row on top of the shared list-card binding, adding a radio button that
 * mirrors the wrapper's selected flag. Selectable cards are fully opaque and report taps on the
 * container or the radio button through cardSelected. Unselectable ones are dimmed to 0.65 alpha,
 * show the unavailable message and ignore taps.
 */
package com.taltelin.mobile.wallet.ui.selectcard

import android.view.View
import android.widget.RadioButton
import com.taltelin.design.components.KdsMessage
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.ui.listcard.ListCardViewHolder

class SelectCardViewHolder(itemView: View) : ListCardViewHolder(itemView) {

    companion object {
        private const val alphaFull = 1f
        private const val alpha40Percent = .65f
    }

    private val radioButton = itemView.findViewById<RadioButton>(R.id.payment_card_radio_button)
    private val achUnavailableMessage: KdsMessage =
        itemView.findViewById(R.id.kds_ach_unavailable_message)

    fun bind(
        cardWrapper: SelectPaymentCardWrapper,
        selectCardCallback: SelectCardCallback,
        position: Int
    ) {
        // Base binding runs first, so the alpha and listeners set below on cardContainer replace
        // anything it set.
        super.bind(cardWrapper.card, selectCardCallback, position)

        // handle radio button
        radioButton.visibility = View.VISIBLE
        radioButton.isChecked = cardWrapper.selected

        // Each branch sets every listener, alpha, message visibility and enabled flag because
        // holders are reused; an unselectable card bound into a holder that last showed a
        // selectable one would otherwise keep its active listener.
        if (cardWrapper.selectable) {
            cardContainer.alpha = alphaFull
            achUnavailableMessage.visibility = View.GONE

            cardContainer.setOnClickListener {
                selectCardCallback.cardSelected(cardWrapper.card)
            }

            radioButton.setOnClickListener {
                selectCardCallback.cardSelected(cardWrapper.card)
            }

            radioButton.isEnabled = true
        } else {
            cardContainer.alpha = alpha40Percent
            achUnavailableMessage.visibility = View.VISIBLE
            // Empty listeners so taps on an unselectable card do nothing
            cardContainer.setOnClickListener { }

            radioButton.setOnClickListener { }

            radioButton.isEnabled = false
        }
    }
}
