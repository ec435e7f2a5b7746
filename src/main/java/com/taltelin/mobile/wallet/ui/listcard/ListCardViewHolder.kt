/*
 * Fills one wallet card row from a NewPaymentCard and wires its overflow menu to the
 * WalletCallback. bind sets the logo, the name, the status texts chosen by the card's state and
 * the preferred icon, then attaches a click listener that builds a fresh PopupMenu on each tap.
 * showDeleteState and showEditState restyle the swipe layer behind the row and make it visible.
 * Edit and delete reach the listener with the card and the position last passed to bind.
 */
package com.taltelin.mobile.wallet.ui.listcard

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.domain.NewPaymentCard
import com.taltelin.mobile.wallet.ui.WalletCallback

/**
 * View holder for a payment card row in the wallet list, including its
 * swipe edit/delete states and the overflow menu.
 */
open class ListCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val cardLogo: ImageView = itemView.findViewById(R.id.payment_card_logo)
    private val cardName: TextView = itemView.findViewById(R.id.payment_card_name)
    private val cardLast4Digits: TextView = itemView.findViewById(R.id.payment_card_last_4_digits)
    private val cardExpiryDate: TextView = itemView.findViewById(R.id.payment_card_expire_date)
    private val preferredIcon: ImageView = itemView.findViewById(R.id.payment_card_preferred_icon)
    private val cardMoreOptions: ImageView = itemView.findViewById(R.id.payment_card_more_menu)
    private val swipeView: LinearLayout = itemView.findViewById(R.id.swipe_view)
    private val swipeIcon: ImageView = itemView.findViewById(R.id.swipe_icon)

    /**
     * Exposed publicly, unlike the other views in the row.
     */
    val cardContainer: ConstraintLayout = itemView.findViewById(R.id.payment_card_container)

    internal fun bind(
        paymentCard: NewPaymentCard,
        listener: WalletCallback,
        position: Int
    ) {
        // logo
        cardLogo.setImageResource(paymentCard.getIconResource())
        // card name
        cardName.text = paymentCard.cardName
        // last 4 digits
        val last4Digits = itemView.context.getString(
            R.string.card_last_four_digits, paymentCard.last4Digits
        )

        val context = itemView.context

        // States are checked in order: valid, then expired, then billing address missing. A card
        // matching none of them keeps the texts, colours and visibility from the row's previous
        // binding, because holders are recycled.
        if (paymentCard.isValid) {
            cardLast4Digits.setTextColor(resolveColorAttribute(context, R.attr.inkDefault))
            cardExpiryDate.setTextColor(resolveColorAttribute(context, R.attr.inkDefault))

            cardLast4Digits.text = last4Digits
            cardExpiryDate.text = paymentCard.expirationDate
            cardExpiryDate.visibility = View.VISIBLE
        } else if (paymentCard.isExpired) {
            cardLast4Digits.setTextColor(resolveColorAttribute(context, R.attr.inkDefault))
            // Only the expiry line turns negative; it shows the expired message instead of a date.
            cardExpiryDate.setTextColor(resolveColorAttribute(context, R.attr.inkNegative))

            cardLast4Digits.text = last4Digits
            cardExpiryDate.text = context.getString(R.string.expired_error)
            cardExpiryDate.visibility = View.VISIBLE
        } else if (paymentCard.isBillingAddressMissing) {
            cardLast4Digits.text = context.getString(R.string.billing_address_missing)
            cardLast4Digits.setTextColor(
                    resolveColorAttribute(context, R.attr.inkNegative)
            )
            // GONE removes the expiry line from the layout, which is why the first two branches
            // set it back to VISIBLE when this holder is reused.
            cardExpiryDate.visibility = View.GONE
        }

        // preferred card icon
        preferredIcon.visibility = if (!paymentCard.isDefault) View.GONE else View.VISIBLE

        // More options menu
        cardMoreOptions.setOnClickListener {
            // The menu is built at tap time from the card and position captured by the latest
            // bind.
            buildMenu(paymentCard, listener, position).show()
        }
    }

    internal fun showDeleteState() {
        // Delete puts the icon at the end edge on a negative surface; edit mirrors this at the
        // start edge on a neutral surface.
        swipeView.gravity = Gravity.END
        swipeView.setBackgroundColor(
                resolveColorAttribute(itemView.context, R.attr.surfaceNegative)
        )
        swipeIcon.setImageResource(R.drawable.kds_icons_trash)
        swipeView.visibility = View.VISIBLE
    }

    internal fun showEditState() {
        swipeView.gravity = Gravity.START
        swipeView.setBackgroundColor(
                resolveColorAttribute(itemView.context, R.attr.surfaceNeutral)
        )
        swipeIcon.setImageResource(R.drawable.kds_icons_edit)
        swipeView.visibility = View.VISIBLE
    }

    private fun buildMenu(
        paymentCard: NewPaymentCard,
        listener: WalletCallback,
        position: Int
    ): PopupMenu {
        // Zero gravity and zero style attribute take the default placement and draw styling only
        // from the overflow style resource.
        val menu = PopupMenu(
            itemView.context, cardMoreOptions,
            0, 0, R.style.Widget_Kds_Overflow
        )
        menu.inflate(R.menu.wallet_card_item_menu)

        val deleteCard = menu.menu.findItem(R.id.action_delete_card)
        // ACH cards keep the edit item but have no delete item.
        deleteCard.isVisible = !paymentCard.isACHCard

        menu.setOnMenuItemClickListener { item ->

            when (item.itemId) {
                R.id.action_edit_card -> listener.editCard(paymentCard, position)
                R.id.action_delete_card -> listener.deleteCard(
                        paymentCard, position
                )
            }
            // Returning true marks every click as handled, including item ids that neither branch
            // matches.
            true
        }
        return menu
    }
}
