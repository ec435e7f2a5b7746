/*
 * Shows a user's payment cards and other payment methods in one RecyclerView list, with a header
 * row before each non-empty group. Assigning cards sorts the default card first, ends loading mode
 * and rebuilds the flat items list from cards and otherPaymentMethodsList. getItemViewType maps
 * each item to a layout id, onCreateViewHolder uses that id to pick a holder, and onBindViewHolder
 * fills it in. The holders turn row clicks, the overflow menu and the undo view into
 * CardActionListener calls. CardViewHolder also exposes swipe, pending-deletion, delete and edit
 * state as public members. Only the cards setter rebuilds items, so otherPaymentMethodsList has to
 * be assigned before cards.
 */
package com.taltelin.mobile.wallet.ui

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuItemCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.payment.PaymentCards
import com.taltelin.mobile.checkout.payment.data.PaymentCard
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.ui.extensions.setContentDescription
import com.taltelin.mobile.ui.util.AccessibilityUtil
import com.taltelin.mobile.util.app.FormatUtil
import com.taltelin.mobile.wallet.util.PaymentMethod

/**
 * Adapter used for displaying payment cards and other payment methods
 *
 * @property listener [CardActionListener]
 * @property modalityType [ModalityType]
 * @property areCardsSelectable true if the cards are selectable.
 */
class SelectCardAdapter(
    val listener: CardActionListener,
    private val areCardsSelectable: Boolean,
    val modalityType: ModalityType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Listens for actions taken by the user.
     */
    interface CardActionListener {
        /**
         * Called with the card from the overflow menu's edit item.
         */
        fun onEditCard(card: PaymentCard)
        /**
         * Called with the card from the overflow menu's delete item; the menu hides this item for
         * ACH cards.
         */
        fun onDeleteCard(card: PaymentCard)
        /**
         * Called with the adapter position captured when the card row was bound, either from the
         * undo view's click or from undoClicked.
         */
        fun onUndoDelete(position: Int)
        /**
         * Called after the row or its radio button is clicked, only when cards are selectable and
         * the card is not a disabled ACH card.
         */
        fun onCardSelected(card: PaymentCard)
        /**
         * Called from the add-card container in the header row.
         */
        fun onAddNewCard()
        /**
         * Called with the method bound to the clicked row, before the selection is announced.
         */
        fun onPaymentMethodSelected(paymentMethod: PaymentMethod)
    }

    /**
     * Starts as true so getItemCount reports 0 and nothing is drawn until cards is first assigned.
     */
    var inLoadingMode = true
    /**
     * Fixed stable id returned by getItemId for every PaymentMethod row.
     */
    private val paymentMethodId = -2L

    /**
     * The list of cards to display. The list is sorted.
     */
    var cards: List<SelectablePaymentCard> = listOf()
        set(value) {
            // Preferred card first
            field = value.sortedWith(Comparator { first, second ->
                second.card.isDefault.compareTo(first.card.isDefault)
            })
            // Any assignment ends loading mode, including an empty list, so from then on
            // getItemCount reports items.size.
            inLoadingMode = false
            // Rebuilds items with the freshly sorted cards and whatever otherPaymentMethodsList
            // holds right now; later changes to that list are not shown until cards is assigned
            // again.
            updateItems()
        }

    /**
     * List of other payment methods to display.
     */
    var otherPaymentMethodsList: List<PaymentMethod> = emptyList()

    /**
     * The list of items being displayed
     */
    private var items: List<Any> = emptyList()

    /**
     * Stable ids let RecyclerView keep track of rows across notifyDataSetChanged; getItemId
     * supplies them.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * Captures updates to [cards] and [otherPaymentMethodsList] into a
     * single list [items]
     */
    private fun updateItems() {
        // Builds the list in order: card header, cards, other header, methods. For example, 2
        // cards and 1 method give [cardHeader, card1, card2, otherHeader, method1], which is 5
        // items. A group with no entries adds neither its header nor its rows.
        items = emptyList<Any>().let {
            if (cards.isNotEmpty()) {
                it + Placeholder.cardHeader + this.cards
            } else {
                it
            }
        }.let {
            // Adds the other-methods group after the cards group; with no cards the other header
            // becomes position 0.
            if (otherPaymentMethodsList.isNotEmpty()) {
                it + Placeholder.otherHeader + this.otherPaymentMethodsList
            } else {
                it
            }
        }

        // When both groups are empty, nothing is signalled, so the RecyclerView keeps showing what
        // it had until it next lays out.
        if (items.isNotEmpty()) {
            notifyDataSetChanged()
        }
    }

    /**
     * Sets the fall-down layout animation and an item animator each time the adapter is attached
     * to a RecyclerView.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            recyclerView.context,
            R.anim.layout_animation_fall_down
        )

        // After every item animation ends, the list asks for a new layout so rows that changed
        // height during the animation are measured again.
        recyclerView.itemAnimator = object : DefaultItemAnimator() {
            override fun onAnimationFinished(viewHolder: RecyclerView.ViewHolder) {
                super.onAnimationFinished(viewHolder)
                recyclerView.requestLayout()
            }
        }
    }

    /**
     * Must return the same value for the same item across rebuilds, since stable ids are on. A
     * card's id comes from the hash of its card id, and a header uses its Placeholder id.
     */
    override fun getItemId(position: Int): Long {
        return when (val item = items[position]) {
            is SelectablePaymentCard -> item.card.id.hashCode().toLong()
            is Placeholder -> item.id
            is PaymentMethod -> paymentMethodId
            else -> throw IllegalArgumentException("Unrecognized item type")
        }
    }

    /**
     * Gated on inLoadingMode so the list stays empty before the first cards assignment, even if
     * items already has entries.
     */
    override fun getItemCount(): Int =
        if (inLoadingMode) {
            0
        } else {
            items.size
        }

    /**
     * Chooses what to bind by holder class; the casts rely on getItemViewType having given each
     * position a layout that onCreateViewHolder turns into the matching holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bindHeader()
            is OtherPaymentViewHolder -> holder.bindPaymentMethod(items[position] as PaymentMethod)
            is CardViewHolder -> holder.bindCard(items[position] as SelectablePaymentCard, position)
        }
    }

    /**
     * The layout resource id doubles as the view type, so this mapping and the branches in
     * onCreateViewHolder must list the same ids.
     */
    override fun getItemViewType(position: Int): Int =
        when (val item = items[position]) {
            is SelectablePaymentCard -> R.layout.card_adapter_card_item_new
            // Matched by equality with the card header placeholder rather than by type.
            Placeholder.cardHeader -> R.layout.card_adapter_card_header
            is PaymentMethod -> R.layout.card_adapter_other_payment_item
            else -> throw IllegalArgumentException("Unrecognized item type")
        }

    /**
     * Inflates each row without attaching it to parent, because RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Card rows also get the selectable flag and modality, which decide in bindCard
            // whether ACH cards are shown as disabled.
            R.layout.card_adapter_card_item_new -> CardViewHolder(
                inflater.inflate(R.layout.card_adapter_card_item_new, parent, false),
                listener,
                areCardsSelectable,
                modalityType
            )
            // The header holder only needs the listener for its add-card click.
            R.layout.card_adapter_card_header -> HeaderViewHolder(
                inflater.inflate(R.layout.card_adapter_card_header, parent, false),
                listener
            )
            // Other payment method rows only need the listener for their selection click.
            R.layout.card_adapter_other_payment_item -> OtherPaymentViewHolder(
                inflater.inflate(R.layout.card_adapter_other_payment_item, parent, false),
                listener
            )
            else -> throw IllegalArgumentException("Unrecognized view type")
        }
    }

    /**
     * Returns null when position is out of range or points at a header or payment method row, so
     * callers can test for a card without checking bounds first.
     */
    fun getCardByPosition(position: Int): SelectablePaymentCard? {
        return items.getOrNull(position) as? SelectablePaymentCard
    }

    /**
     * Binds the header row.
     */
    private class HeaderViewHolder(
        itemView: View,
        val listener: CardActionListener
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Sets the add-card click again on every bind, so a recycled header always reports to this
         * holder's listener.
         */
        fun bindHeader() {
            itemView.findViewById<LinearLayout>(R.id.card_header_add_card_container)
                .setOnClickListener {
                    listener.onAddNewCard()
                }
        }
    }

    /**
     * Binds a single PaymentMethod row with its logo, label and accessibility text.
     */
    private class OtherPaymentViewHolder(
        itemView: View,
        val listener: CardActionListener
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once when the holder is created and reused on every bind.
         */
        val paymentLogo: ImageView = itemView.findViewById(R.id.other_payment_logo)
        val paymentText: TextView = itemView.findViewById(R.id.other_payment_text)

        /**
         * Displays the [PaymentMethod]
         */
        fun bindPaymentMethod(paymentMethod: PaymentMethod) {
            // The logo and label both come from resource ids that the PaymentMethod carries.
            paymentLogo.setImageResource(paymentMethod.imageResource)
            paymentText.setText(itemView.context.getString(paymentMethod.textToDisplay))
            // The spoken description is built from the format string with the method's
            // accessibility text as its argument.
            paymentText.setContentDescription(
                R.string.select_other_payment_method_information_accessibility,
                paymentMethod.accessibilityText
            )
            // The click handler captures the method bound at this time, and is replaced on each
            // bind so recycled rows report the right method.
            itemView.setOnClickListener {
                listener.onPaymentMethodSelected(paymentMethod)
                // Announced through the clicked view after the listener has been told of the
                // selection.
                AccessibilityUtil.announcementNow(
                    it.context,
                    it,
                    it.context.getOtherPaymentAccessibilityStr(
                        R.string.select_payment_card_selected,
                        paymentMethod
                    )
                )
            }
        }
    }

    /**
     * Binds one card row, including its undo view and its delete and edit background.
     */
    class CardViewHolder(
        itemView: View,
        val listener: CardActionListener,
        val areCardsSelectable: Boolean,
        val modalityType: ModalityType
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Holds the card's visible content; it is hidden while the card is pending deletion.
         */
        private val cardContainerView: ConstraintLayout = itemView.findViewById(R.id.card_data_container)
        private val undoView: ConstraintLayout = itemView.findViewById(R.id.card_undo_view)
        /**
         * Background shown behind the card; showDeleteState and showEditState restyle it and
         * bindCard hides it again.
         */
        private val deleteView: LinearLayout = itemView.findViewById(R.id.card_background_view)
        private val icon: ImageView = itemView.findViewById(R.id.card_background_image)
        /**
         * imageAlpha runs from 0 to 255, so 255 is opaque and 102 is 102/255 = 40% opacity.
         */
        private val alphaFull = 255
        private val alpha40Percent = 102

        /**
         * Shows the background in the negative surface color with the trash icon gravitated to the
         * end side, and hides the undo view.
         */
        fun showDeleteState() {
            deleteView.setBackgroundColor(itemView.context.resolveColorAttribute(R.attr.surfaceNegative))
            deleteView.gravity = Gravity.END
            icon.setImageResource(R.drawable.kds_icons_trash)
            undoView.isVisible = false
            deleteView.isVisible = true
        }

        /**
         * Same as showDeleteState but in the neutral color, with the edit icon gravitated to the
         * start side.
         */
        fun showEditState() {
            deleteView.setBackgroundColor(itemView.context.resolveColorAttribute(R.attr.surfaceNeutral))
            deleteView.gravity = Gravity.START
            icon.setImageResource(R.drawable.kds_icons_edit)
            undoView.isVisible = false
            deleteView.isVisible = true
        }

        /**
         * Returns true if this card is pending deletion (i.e. the undo view is showing)
         */
        var pendingDeletion = false

        /**
         * Passes position straight to onUndoDelete; the caller must supply the adapter position of
         * this row.
         */
        fun undoClicked(position: Int) {
            listener.onUndoDelete(position)
        }

        /**
         * Determines if swiping is enabled. It is not
         * enabled if the card is ACH
         */
        var isSwipeEnabled = false

        /**
         * Displays the [PaymentCard]
         */
        fun bindCard(selectableCard: SelectablePaymentCard, position: Int) {
            // Every visible state is set explicitly below, because a recycled holder still carries
            // whatever the card it last showed left behind.
            val view = itemView

            // Hides any delete or edit background left over from the last binding.
            deleteView.isVisible = false

            // A card pending deletion shows only the undo view. A click on it reports the position
            // captured at bind time.
            if (selectableCard.isPendingDeletion) {
                cardContainerView.isVisible = false
                undoView.setOnClickListener {
                    listener.onUndoDelete(position)
                }
                undoView.isVisible = true
            } else {
                undoView.isVisible = false
                cardContainerView.isVisible = true
                // Resets any horizontal shift left on the container from earlier use, so the card
                // is drawn in place.
                cardContainerView.translationX = 0f
            }
            // ACH cards are never swipeable, whatever the modality.
            isSwipeEnabled = !selectableCard.isACH
            pendingDeletion = selectableCard.isPendingDeletion
            view.findViewById<ImageView>(R.id.payment_card_logo).setImageResource(
                PaymentCards.imageResourceFor(selectableCard.card.extendedDetails.type)
            )
            view.findViewById<TextView>(R.id.payment_card_name).text = selectableCard.getCardName(view.context)

            // Shows the masked card number inside the masked-account format string.
            view.findViewById<TextView>(R.id.payment_card_last_four).text =
                view.findViewById<TextView>(R.id.payment_card_last_four).context.getString(
                    R.string.payment_card_masked_account_number,
                    selectableCard.card.maskedCardNumber
                )

            // An ACH card is disabled only for the SHIP modality. For example, an ACH card with
            // SHIP gives true, while the same card with any other modality, or a non-ACH card with
            // SHIP, gives false.
            val disableACH = modalityType == ModalityType.SHIP && selectableCard.isACH
            // The unavailable message and the enabled flags below are set on every bind, so a
            // recycled row never keeps a disabled look.
            view.findViewById<KdsMessage>(R.id.kds_ach_unavailable_message).isVisible = disableACH
            view.findViewById<ImageView>(R.id.payment_card_logo).isEnabled = !disableACH
            view.findViewById<TextView>(R.id.payment_card_name).isEnabled = !disableACH
            view.findViewById<TextView>(R.id.payment_card_last_four).isEnabled = !disableACH
            view.findViewById<TextView>(R.id.expiration_date).isEnabled = !disableACH
            view.findViewById<TextView>(R.id.expired).isEnabled = !disableACH
            view.findViewById<TextView>(R.id.payment_card_no_billing_address).isEnabled = !disableACH
            view.findViewById<ImageView>(R.id.payment_card_preferred).isEnabled = !disableACH

            // Dims the logo and the preferred badge to 40% for a disabled ACH card and restores
            // them to full opacity otherwise.
            if (disableACH) {
                view.findViewById<ImageView>(R.id.payment_card_logo).imageAlpha = alpha40Percent
                view.findViewById<ImageView>(R.id.payment_card_preferred).imageAlpha = alpha40Percent
            } else {
                view.findViewById<ImageView>(R.id.payment_card_logo).imageAlpha = alphaFull
                view.findViewById<ImageView>(R.id.payment_card_preferred).imageAlpha = alphaFull
            }

            // The radio button exists only when cards are selectable, and the next check reads
            // that visibility.
            view.findViewById<RadioButton>(R.id.payment_radio_button).isVisible = areCardsSelectable

            if (view.findViewById<RadioButton>(R.id.payment_radio_button).isVisible) {
                // Shows the card's current selection state.
                view.findViewById<RadioButton>(R.id.payment_radio_button).isChecked = selectableCard.isSelected
                if (disableACH) {
                    view.findViewById<RadioButton>(R.id.payment_radio_button).disable()
                }
            }

            // Click handlers are bound after the views are set up, since bindActions reads the
            // radio button's visibility.
            bindActions(selectableCard, disableACH)

            // Builds the spoken description before the preferred badge and expiry views are
            // updated; it reads only card data, not views.
            bindCardAccessibility(view, selectableCard, disableACH)
            view.findViewById<ImageView>(R.id.payment_card_preferred).isVisible =
                selectableCard.card.isDefault
            // Without a billing address, the no-address notice replaces the whole info container,
            // and the expiry views are left untouched.
            if (!selectableCard.hasBillingAddress()) {
                view.findViewById<TextView>(R.id.payment_card_no_billing_address).isVisible = true
                view.findViewById<LinearLayout>(R.id.payment_card_info_container).isVisible = false
            } else {
                // Expired cards show the expired label in place of the formatted expiration date.
                if (selectableCard.isExpired) {
                    view.findViewById<TextView>(R.id.expired).isVisible = true
                    view.findViewById<TextView>(R.id.expiration_date).isVisible = false
                } else {
                    view.findViewById<TextView>(R.id.expiration_date).isVisible = true
                    view.findViewById<TextView>(R.id.expired).isVisible = false
                    view.findViewById<TextView>(R.id.expiration_date).text = expirationString(
                        view.context,
                        R.string.payment_card_exp,
                        selectableCard.card
                    )
                }
            }
        }

        /**
         * Binds actions taken on the selectable card. There are two types
         * of clicks: One to select the card, and one to open a menu that
         * allows the user to edit or delete the card.
         *
         * The select clicks are only bound if the cards are selectable and
         * ACH is not disabled. The menu is hidden if ACH is disabled.
         *
         * @param selectableCard the card that has been selected
         * @param disableACH whether ACH is disabled or not
         */
        private fun bindActions(selectableCard: SelectablePaymentCard, disableACH: Boolean) {
            // Select clicks are wired only for selectable, enabled cards; otherwise no new row or
            // radio click handler is set in this bind.
            if (areCardsSelectable && !disableACH) {
                val selectListener = View.OnClickListener {
                    // Announces the selection on the clicked view before changing any state.
                    AccessibilityUtil.announcementNow(
                        it.context, it,
                        it.context.getCardAccessibilityStr(R.string.select_payment_card_selected, selectableCard)
                    )
                    // A click on the row checks the radio itself, while a radio button click is
                    // left to toggle its own check state. Here it is itemView, so findViewById
                    // finds the radio button inside the row.
                    if (it !is RadioButton && it.findViewById<RadioButton>(R.id.payment_radio_button).isVisible) {
                        it.findViewById<RadioButton>(R.id.payment_radio_button).isChecked = true
                    }
                    listener.onCardSelected(selectableCard.card)
                }
                itemView.setOnClickListener(selectListener)
                // The radio button gets the same handler, so both paths announce the selection and
                // notify the listener.
                if (itemView.findViewById<RadioButton>(R.id.payment_radio_button).isVisible) {
                    itemView.findViewById<RadioButton>(R.id.payment_radio_button).setOnClickListener(selectListener)
                }
            }

            // The overflow button is hidden for disabled ACH cards, so they cannot be edited or
            // deleted from the menu.
            itemView.findViewById<ImageView>(R.id.payment_card_more).isVisible = !disableACH

            if (itemView.findViewById<ImageView>(R.id.payment_card_more).isVisible) {
                itemView.findViewById<ImageView>(R.id.payment_card_more).setOnClickListener {
                    // A new popup is built and inflated on each click, so its content descriptions
                    // and item visibility always match the currently bound card.
                    val popupMenu = PopupMenu(it.context, it, 0, 0, R.style.Widget_Kds_Overflow)
                    popupMenu.inflate(R.menu.wallet_card_item_menu)
                    val editMenu = popupMenu.menu.findItem(R.id.action_edit_card)
                    val deleteMenu = popupMenu.menu.findItem(R.id.action_delete_card)

                    MenuItemCompat.setContentDescription(
                        editMenu,
                        it.context.getCardAccessibilityStr(R.string.wallet_edit_menu_item, selectableCard)
                    )
                    MenuItemCompat.setContentDescription(
                        deleteMenu,
                        it.context.getCardAccessibilityStr(R.string.wallet_delete_menu_item, selectableCard)
                    )
                    // ACH cards can still be edited, but the delete item is hidden for them.
                    if (selectableCard.isACH) {
                        deleteMenu.isVisible = false
                    }

                    // Returns true for every item, so the menu click is always consumed, including
                    // for ids that match neither branch.
                    popupMenu.setOnMenuItemClickListener {
                        when (it.itemId) {
                            R.id.action_delete_card -> {
                                listener.onDeleteCard(selectableCard.card)
                            }
                            R.id.action_edit_card -> {
                                listener.onEditCard(selectableCard.card)
                            }
                        }
                        true
                    }
                    popupMenu.show()
                }
            }
        }

        /**
         * Sets a single spoken description on the card name view that combines the card details, a
         * select hint and a preferred-card note.
         */
        private fun bindCardAccessibility(
            view: View,
            selectableCard: SelectablePaymentCard,
            disableACH: Boolean
        ) {
            // Picks the wording in the same order bindCard picks the visible state: missing
            // billing address first, then expired, then the normal name-and-expiry text.
            val cardAccessibilityText =
                if (!selectableCard.hasBillingAddress()) {
                    view.context.getString(
                        R.string.wallet_card_information_missing_address_accessibility,
                        selectableCard.getCardName(view.context),
                        FormatUtil.formatNumber(selectableCard.card.maskedCardNumber)
                    )
                } else if (selectableCard.isExpired) {
                    nameAndExpirationString(
                        view,
                        R.string.wallet_card_information_expired_accessibility,
                        selectableCard
                    )
                } else {
                    nameAndExpirationString(view, R.string.wallet_card_information_accessibility, selectableCard)
                }

            // Puts the select hint in front only when a click would actually select the card,
            // using the same condition as bindActions.
            val P3Selectable =
                if (areCardsSelectable && !disableACH) {
                    "${view.context.getString(
                        R.string.wallet_card_information_select_accessibility
                    )} $cardAccessibilityText"
                } else {
                    cardAccessibilityText
                }

            // Appends the preferred-card note after a comma for the default card, giving "<select
            // hint> <card text>, <preferred note>".
            val preferred =
                if (selectableCard.card.isDefault) {
                    "$P3Selectable, ${view.context.getString(R.string.wallet_card_information_preferred_card)}"
                } else {
                    P3Selectable
                }

            view.findViewById<TextView>(R.id.payment_card_name).contentDescription = preferred
        }

        /**
         * Fills a format string with the card name, the formatted masked number, the expiration
         * month and the expiration year, in that order, so resourceId must take those four
         * arguments.
         */
        private fun nameAndExpirationString(
            view: View,
            resourceId: Int,
            selectablePaymentCard: SelectablePaymentCard
        ) =
            view.context.getString(
                resourceId,
                selectablePaymentCard.getCardName(view.context),
                FormatUtil.formatNumber(selectablePaymentCard.card.maskedCardNumber),
                selectablePaymentCard.card.cardExpirationMonth,
                selectablePaymentCard.card.cardExpirationYear
            )

        /**
         * Fills a format string with only the expiration month and year, used for the visible
         * expiration label.
         */
        private fun expirationString(context: Context, resourceId: Int, card: PaymentCard) =
            context.getString(
                resourceId,
                card.cardExpirationMonth,
                card.cardExpirationYear
            )
    }
}
