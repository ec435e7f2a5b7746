/*
 * Shows a cart item as a row in the cart list, adding to the enriched product row a swipe
 * leave-behind and a "move" section for items that their own fulfillment cannot serve. A call to
 * bind with a CartItem first runs the parent bind and hides the featured label, then manageButtons
 * keeps the item and sets up three move buttons. Each button's enabled state, tint and label
 * depend on whether the item is available for curbside, home delivery or ship-to-home. A click
 * goes to the UnavailableFulfillmentListener set through the Builder and then disables all three
 * buttons until the next bind.
 */
package com.taltelin.mobile.newcart.ui.items

import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.components.recyclerview.SwipeProductVH
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.ModalityType

/**
 * The Cart Item view holder that is used to display cart items in the cart list view.
 *
 * This class extends [EnrichedProductViewHolder].
 */
class CartItemViewHolder(val builder: Builder) : EnrichedProductViewHolder(builder), SwipeProductVH {

    /**
     * Set only by manageButtons and read by the click handlers when a click happens, so a click
     * always acts on the item from the latest CartItem bind.
     */
    private lateinit var cartItem: CartItem

    private val leaveBehind = itemView.findViewById<LinearLayout>(R.id.product_leave_behind)
    private val leaveBehindImage = itemView.findViewById<ImageView>(R.id.product_leave_behind_image)
    /**
     * This view comes from the product catalog's resources and is returned as foregroundView, the
     * part of the row that slides during a swipe.
     */
    private val foreground: LinearLayout =
        itemView.findViewById(com.taltelin.mobile.enrichedproductcatalog.R.id.product_view)

    /**
     * The lazy delegate reads the Builder's listener once, on the first click, and keeps it after
     * that; when it is null, a click only disables the buttons.
     */
    private val listener: UnavailableFulfillmentListener? by lazy { builder.unavailableFulfillmentListener }

    /**
     * Binds the cart item using the modality of its own fulfillment.
     */
    fun bind(cartItem: CartItem) {
        // The cast gives the argument the type ModalityType?, which makes only the CartItem
        // overload below applicable, with the coupon section collapsed.
        bind(cartItem, false, cartItem.itemFulfillmentToModalityType() as ModalityType?)
    }

    /**
     * Binds the cart item to the EnrichedProductViewHolder and sets up the move buttons.
     */
    fun bind(cartItem: CartItem, isCouponExpanded: Boolean, currentModality: ModalityType?) {
        // A null modality falls back to the modality of the item's own fulfillment.
        super.bind(cartItem, isCouponExpanded, currentModality ?: cartItem.itemFulfillmentToModalityType())
        hideFeaturedLabel()
        // The move section is shown only when the item cannot be fulfilled by its own
        // itemFulfillment.
        manageButtons(cartItem, !cartItem.isProductAvailableForFulfillment(cartItem.itemFulfillment))
    }

    /**
     * For a plain EnrichedProduct only the featured label is hidden; the move buttons are not set
     * up and cartItem is not set.
     */
    override fun bind(product: EnrichedProduct, isCouponExpanded: Boolean, currentModality: ModalityType) {
        super.bind(product, isCouponExpanded, currentModality)
        hideFeaturedLabel()
    }

    private fun manageButtons(cartItem: CartItem, shouldShowUnavailableFulfillmentSection: Boolean) {
        this.cartItem = cartItem
        if (shouldShowUnavailableFulfillmentSection) {
            // This only hides the inventory view; nothing in this class shows it again when the
            // section is not needed.
            hideProductInventoryView()
        }
        val moveItemsGroup: Group = itemView.findViewById(R.id.move_items_group)
        moveItemsGroup.visibility = if (shouldShowUnavailableFulfillmentSection) View.VISIBLE else View.GONE
        itemView.findViewById<ImageView>(R.id.list_icon)
            .setColorFilter(itemView.context.resolveColorAttribute(R.attr.inkAction))
        // adapterPosition is read at click time, so the listener gets the row's current position
        // rather than its position at bind.
        itemView.findViewById<ConstraintLayout>(R.id.move_to_list_button).setOnClickListener {
            listener?.onMoveToList(cartItem, adapterPosition)
            disableActions()
        }
        // The pickup button follows curbside availability, checked through the FulfillmentType
        // name as a string.
        handlePickupIcon(cartItem.isProductAvailableForFulfillment(FulfillmentType.CURBSIDE.toString()))
        handleDeliveryIcon(cartItem.isProductAvailableForFulfillment(FulfillmentType.HOME_DELIVERY.toString()))
        handleShipIcon(cartItem.isProductAvailableForFulfillment(FulfillmentType.SHIP_TO_HOME.toString()))
    }

    /**
     * Sets up the ship button: when shipAvailability is false, the button is disabled, its icon
     * and text use inkDefault, and the label reads as unavailable for ship; when true, it is
     * enabled and uses inkAction with the move label.
     */
    private fun handleShipIcon(shipAvailability: Boolean) {
        val moveToShipButton: ConstraintLayout = itemView.findViewById(R.id.move_to_ship_button)
        moveToShipButton.isEnabled = shipAvailability
        // The click listener is set again on every bind, replacing the old one on a recycled view;
        // while the button is disabled, clicks do not reach it.
        itemView.findViewById<ConstraintLayout>(R.id.move_to_ship_button).setOnClickListener {
            listener?.onMoveToButtonPressed(cartItem, adapterPosition, ModalityType.SHIP)
            disableActions()
        }
        itemView.findViewById<ImageView>(R.id.ship_icon).setColorFilter(
            itemView.context.resolveColorAttribute(if (shipAvailability) R.attr.inkAction else R.attr.inkDefault)
        )
        val shipButton = itemView.findViewById<TextView>(R.id.ship_button)
        shipButton.setTextColor(
            itemView.context.resolveColorAttribute(if (shipAvailability) R.attr.inkAction else R.attr.inkDefault)
        )
        shipButton.text = itemView.context.getString(
            if (shipAvailability) R.string.unresolved_move_to_ship else R.string.unresolved_unavailable_for_ship
        )
    }

    /**
     * Works like handleShipIcon, but for home delivery, and it reports ModalityType.DELIVERY.
     */
    private fun handleDeliveryIcon(deliveryAvailability: Boolean) {
        val moveToDeliveryButton: ConstraintLayout = itemView.findViewById(R.id.move_to_delivery_button)
        moveToDeliveryButton.isEnabled = deliveryAvailability
        itemView.findViewById<ConstraintLayout>(R.id.move_to_delivery_button).setOnClickListener {
            listener?.onMoveToButtonPressed(cartItem, adapterPosition, ModalityType.DELIVERY)
            disableActions()
        }
        itemView.findViewById<ImageView>(R.id.delivery_icon).setColorFilter(
            itemView.context.resolveColorAttribute(if (deliveryAvailability) R.attr.inkAction else R.attr.inkDefault)
        )
        val deliveryButton = itemView.findViewById<TextView>(R.id.delivery_button)
        deliveryButton.setTextColor(
            itemView.context.resolveColorAttribute(if (deliveryAvailability) R.attr.inkAction else R.attr.inkDefault)
        )
        deliveryButton.text = itemView.context.getString(
            if (deliveryAvailability) {
                R.string.unresolved_move_to_delivery
            } else {
                R.string.unresolved_unavailable_for_delivery
            }
        )
    }

    /**
     * Works like handleShipIcon, but for curbside pickup, and it reports ModalityType.PICKUP.
     */
    private fun handlePickupIcon(pickupAvailability: Boolean) {
        val moveToPickupButton: ConstraintLayout = itemView.findViewById(R.id.move_to_pickup_button)
        moveToPickupButton.isEnabled = pickupAvailability
        itemView.findViewById<ConstraintLayout>(R.id.move_to_pickup_button).setOnClickListener {
            listener?.onMoveToButtonPressed(cartItem, adapterPosition, ModalityType.PICKUP)
            disableActions()
        }
        itemView.findViewById<ImageView>(R.id.pickup_icon).setColorFilter(
            itemView.context.resolveColorAttribute(if (pickupAvailability) R.attr.inkAction else R.attr.inkDefault)
        )
        val pickupButton = itemView.findViewById<TextView>(R.id.pickup_button)
        pickupButton.setTextColor(
            itemView.context.resolveColorAttribute(if (pickupAvailability) R.attr.inkAction else R.attr.inkDefault)
        )
        pickupButton.text = itemView.context.getString(
            if (pickupAvailability) R.string.unresolved_move_to_pickup else R.string.unresolved_unavailable_for_pickup
        )
    }

    /**
     * Disables the move buttons so an item is not moved twice.
     */
    private fun disableActions() {
        // The move-to-list button is left as it is, and the three buttons come back only when the
        // next bind works out availability again.
        val moveToDeliveryButton: ConstraintLayout = itemView.findViewById(R.id.move_to_delivery_button)
        moveToDeliveryButton.isEnabled = false
        val moveToShipButton: ConstraintLayout = itemView.findViewById(R.id.move_to_ship_button)
        moveToShipButton.isEnabled = false
        val moveToPickupButton: ConstraintLayout = itemView.findViewById(R.id.move_to_pickup_button)
        moveToPickupButton.isEnabled = false
    }

    /**
     * START gravity puts the leave-behind icon on the leading edge, uncovered as the foreground
     * slides away from it.
     */
    override fun showStartLeaveBehind(backgroundColor: Int, icon: Drawable?) {
        leaveBehind.visibility = View.VISIBLE
        leaveBehind.gravity = Gravity.START
        leaveBehind.setBackgroundColor(backgroundColor)
        leaveBehindImage.setImageDrawable(icon)
    }

    /**
     * The same as showStartLeaveBehind, except that END gravity puts the icon on the trailing
     * edge.
     */
    override fun showEndLeaveBehind(backgroundColor: Int, icon: Drawable?) {
        leaveBehind.visibility = View.VISIBLE
        leaveBehind.gravity = Gravity.END
        leaveBehind.setBackgroundColor(backgroundColor)
        leaveBehindImage.setImageDrawable(icon)
    }

    override val foregroundView: View
        get() = foreground

    /**
     * Every cart row can be swiped.
     */
    override val isSwipeEnabled: Boolean
        get() = true

    /**
     * The leave-behind keeps whatever visibility and colour the last show call gave it.
     */
    override fun reset() {}

    /**
     * Creates a [CartItemViewHolder]
     */
    class Builder(taltelinContext: TaltelinContext, parent: ViewGroup) :
        EnrichedProductViewHolder.Builder<Builder>(taltelinContext, parent) {

        init {
            // fromCart() runs as soon as the Builder is created, before any with… call.
            fromCart()
        }

        /**
         * The setter is private, so the value can be set only through
         * withUnavailableFulfillmentListener.
         */
        var unavailableFulfillmentListener: UnavailableFulfillmentListener? = null
            private set

        fun withUnavailableFulfillmentListener(listener: UnavailableFulfillmentListener): Builder {
            this.unavailableFulfillmentListener = listener
            return this
        }

        /**
         * Cart rows use their own layout, which holds the leave-behind and move-button views
         * looked up above.
         */
        override fun getDefaultLayout(): Int =
            R.layout.cart_product_view_holder
    }

    /**
     * Receives the actions for items that are unavailable for the current fulfillment.
     */
    interface UnavailableFulfillmentListener {
        /**
         * position is the adapterPosition read at click time, which can be
         * RecyclerView.NO_POSITION if the row is not bound to a position at that moment.
         */
        fun onMoveToButtonPressed(cartItem: CartItem, position: Int, modalityType: ModalityType)

        fun onMoveToList(cartItem: CartItem, position: Int)
    }
}
