/*
 * Describes the status widget for an active order as a sealed hierarchy with pickup, delivery,
 * ship and in-store branches, and derives all of the widget's content from the concrete state.
 * Each computed property switches on the subtype, and for pickup also on checkInState. From that
 * it picks the actions, header and sub-status string resources, a progress step, and the string
 * arguments for the sub-status. States hold only constructor values and nothing is cached, so
 * every property read recomputes from the current instance.
 */
package com.taltelin.mobile.mypurchases.activeorders.model

import androidx.annotation.StringRes
import com.taltelin.mobile.components.extensions.formatHourMinutesAMPM
import com.taltelin.mobile.components.extensions.formatShortMonthDay
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.actions.model.MyPurchasesAction
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

sealed class OrderWidgetState {

    // region Pickup
    sealed class Pickup : OrderWidgetState() {
        /**
         * displayTime may be null: subStatusRes then picks the fallback string and
         * stateMessageExtra carries only the formatted date.
         */
        data class Placed(
            val displayDate: LocalDate,
            val displayTime: LocalTime?
        ) : Pickup()

        /**
         * onMyWayAvailableTime reaches stateMessageExtra only while checkInState is Available.
         */
        data class InProgress(
            val checkInState: CheckInState,
            val onMyWayAvailableTime: String
        ) : Pickup()

        /**
         * checkInSpot reaches stateMessageExtra only while checkInState is Here.
         */
        data class Ready(
            val checkInState: CheckInState,
            val checkInSpot: String
        ) : Pickup()
    }
    // endregion

    // region Delivery
    sealed class Delivery(
        val modifiable: Boolean
    ) : OrderWidgetState() {
        /**
         * Only Placed, and a Rescheduled built with modifiable = true, give a delivery order the
         * ModifyEnabled primary action.
         */
        object Placed : Delivery(modifiable = true)
        object NotModifiable : Delivery(modifiable = false)
        object ShopperSelected : Delivery(modifiable = false)
        object ShopperInStore : Delivery(modifiable = false)
        object OutForDelivery : Delivery(modifiable = false)

        /**
         * Rescheduled is a class rather than an object because it carries displayTime, which
         * becomes its only sub-status argument; the caller decides whether it is modifiable.
         */
        class Rescheduled(
            modifiable: Boolean,
            val displayTime: String
        ) : Delivery(modifiable = modifiable)
    }
    // endregion

    // region Ship
    sealed class Ship(val totalItemCount: Int) : OrderWidgetState() {
        /**
         * totalItemCount lives in the base class because every ship state passes it as the last
         * sub-status argument.
         */
        class Preparing(totalItemCount: Int) : Ship(totalItemCount = totalItemCount)

        /**
         * Its arguments come shipped first, then total; for example, 2 of 5 items gives ["2",
         * "5"].
         */
        class Shipping(
            totalItemCount: Int,
            val shippedItemCount: Int
        ) : Ship(totalItemCount = totalItemCount)

        /**
         * deliveredItemCount comes before totalItemCount in stateMessageExtra, as in Shipping.
         */
        class Delivering(
            totalItemCount: Int,
            val deliveredItemCount: Int
        ) : Ship(totalItemCount = totalItemCount)
    }
    // endregion

    // region InStore
    object InStore : OrderWidgetState()
    // endregion

    val primaryAction: MyPurchasesAction?
        get() = when (this) {
            is Pickup.Placed -> MyPurchasesAction.ModifyEnabled

            is Pickup.InProgress -> when (this.checkInState) {
                CheckInState.Available -> MyPurchasesAction.ImHereDisabled
                else -> null
            }

            is Pickup.Ready -> when (this.checkInState) {
                CheckInState.Available -> MyPurchasesAction.ImHere
                CheckInState.OnMyWay -> MyPurchasesAction.ImHere
                // After the customer checks in as Here, the primary action becomes changing the
                // spot instead.
                CheckInState.Here -> MyPurchasesAction.ImHereChangeSpot
                else -> null
            }

            is Delivery -> if (this.modifiable) MyPurchasesAction.ModifyEnabled else null

            /**
             * InStore pairs this details action with InStoreCancel as its secondary action.
             */
            InStore -> MyPurchasesAction.InStoreDetails

            else -> null
        }

    /**
     * Unlike primaryAction this is never null; every state without a special case falls back to
     * OrderDetails.
     */
    val secondaryAction: MyPurchasesAction
        get() = when (this) {
            is Pickup.InProgress -> when (this.checkInState) {
                CheckInState.Available -> MyPurchasesAction.OnMyWayDisabled
                else -> MyPurchasesAction.OrderDetails
            }

            is Pickup.Ready -> when (this.checkInState) {
                // On-my-way is offered only when the order is ready and check-in is still
                // Available.
                CheckInState.Available -> MyPurchasesAction.OnMyWay
                CheckInState.OnMyWay -> MyPurchasesAction.OrderDetails
                CheckInState.Here -> MyPurchasesAction.OrderDetails
                else -> MyPurchasesAction.OrderDetails
            }

            InStore -> MyPurchasesAction.InStoreCancel

            else -> MyPurchasesAction.OrderDetails
        }

    @get:StringRes
    val headerRes: Int
        get() = when (this) {
            //@formatter:off
            is Pickup.Placed        -> R.string.pending_order_state_header_pickup_placed
            is Pickup.InProgress    -> R.string.pending_order_state_header_pickup_in_progress
            is Pickup.Ready         -> R.string.pending_order_state_header_pickup_ready
            // This must stay above the is Delivery branch because when takes the first match;
            // moved below it, Placed would get the in-progress header. Ship.Preparing relies on
            // the same order above is Ship.
            Delivery.Placed         -> R.string.pending_order_state_header_delivery_placed
            is Delivery             -> R.string.pending_order_state_header_delivery_in_progress
            is Ship.Preparing       -> R.string.pending_order_state_header_ship_placed
            is Ship                 -> R.string.pending_order_state_header_ship_in_progress
            // No else is needed because the hierarchy is sealed, so adding a subtype breaks
            // compilation here, in orderProgress and in subStatusRes until it is handled.
            InStore                 -> R.string.in_store_res_header
            //@formatter:on
        }

    /**
     * Each state maps to a fixed progress step, so the bar moves forward only when the state
     * changes.
     */
    val orderProgress: OrderProgress
        get() = when (this) {
            is Pickup.Placed -> OrderProgress.TwentyFive
            is Pickup.InProgress -> OrderProgress.Fifty
            is Pickup.Ready -> when (this.checkInState) {
                // For a ready pickup, progress rises with check-in: Available, then OnMyWay, then
                // Here; any other check-in state stays at the Available step.
                CheckInState.Available -> OrderProgress.SeventyFive
                CheckInState.OnMyWay -> OrderProgress.Eighty
                CheckInState.Here -> OrderProgress.Ninety
                else -> OrderProgress.SeventyFive
            }
            // Each delivery object is listed separately because there is no is Delivery catch-all;
            // Rescheduled gets the same step as NotModifiable whatever its modifiable flag is.
            Delivery.Placed -> OrderProgress.Twenty
            Delivery.NotModifiable -> OrderProgress.Fourty
            is Delivery.Rescheduled -> OrderProgress.Fourty
            Delivery.ShopperSelected -> OrderProgress.Fourty
            Delivery.ShopperInStore -> OrderProgress.Sixty
            Delivery.OutForDelivery -> OrderProgress.Eighty
            is Ship.Preparing -> OrderProgress.TwentyFive
            is Ship.Shipping -> OrderProgress.Fifty
            is Ship.Delivering -> OrderProgress.SeventyFive
            // In-store orders are treated as complete from the start.
            InStore -> OrderProgress.OneHundred
        }

    @get:StringRes
    val subStatusRes: Int
        get() = when (this) {
            is Pickup.Placed -> if (this.displayTime != null) {
                // This string is filled with both date and time; the fallback only with the date,
                // matching stateMessageExtra.
                R.string.pending_order_state_substatus_pickup_placed
            } else {
                R.string.pending_order_state_substatus_pickup_placed_fallback
            }
            is Pickup.InProgress -> when (this.checkInState) {
                // While in progress, only Available gets its own text; every other check-in state
                // shares the unavailable one.
                CheckInState.Available ->
                    R.string.pending_order_state_substatus_pickup_order_in_progress_checkin_available
                else ->
                    R.string.pending_order_state_substatus_pickup_order_in_progress_checkin_unavailable
            }
            is Pickup.Ready -> when (this.checkInState) {
                CheckInState.Available -> R.string.pending_order_state_substatus_pickup_checkin_available
                CheckInState.OnMyWay -> R.string.pending_order_state_substatus_pickup_checkin_on_my_way
                CheckInState.Here -> R.string.pending_order_state_substatus_pickup_checkin_here
                else -> R.string.pending_order_state_substatus_pickup_checkin_unavailable
            }
            Delivery.Placed -> R.string.pending_order_state_substatus_delivery_placed
            Delivery.NotModifiable -> R.string.pending_order_state_substatus_delivery_not_modifiable
            Delivery.ShopperSelected -> R.string.pending_order_state_substatus_delivery_shopper_selected
            Delivery.ShopperInStore -> R.string.pending_order_state_substatus_delivery_shopper_in_store
            Delivery.OutForDelivery -> R.string.pending_order_state_substatus_delivery_out_for_delivery
            is Delivery.Rescheduled -> R.string.pending_order_state_substatus_delivery_rescheduled
            is Ship.Preparing -> R.string.pending_order_substatus_state_ship_preparing
            is Ship.Shipping -> R.string.pending_order_substatus_state_ship_shipping
            is Ship.Delivering -> R.string.pending_order_substatus_state_ship_delivering
            InStore -> R.string.in_store_res_subtext
        }

    /**
     * The strings, in order, are the format arguments for the subStatusRes string of the same
     * state; states without placeholders get an empty list.
     */
    val stateMessageExtra: List<String>
        get() = when (this) {
            is Pickup.Placed -> listOfNotNull(
                displayDate.formatShortMonthDay(),
                displayTime?.let { it.formatHourMinutesAMPM() }
            )

            is Pickup.Ready -> if (this.checkInState == CheckInState.Here) {
                // The spot is passed only when checked in as Here, matching the substatus string
                // chosen for Here.
                listOf(this.checkInSpot)
            } else {
                listOf()
            }

            is Pickup.InProgress -> if (this.checkInState == CheckInState.Available) {
                // The on-my-way time appears only with the Available in-progress string.
                listOf(this.onMyWayAvailableTime)
            } else {
                listOf()
            }

            is Delivery.Rescheduled -> listOf(this.displayTime)

            is Ship.Preparing -> listOf(totalItemCount.toString())
            is Ship.Shipping -> listOf(shippedItemCount.toString(), totalItemCount.toString())
            is Ship.Delivering -> listOf(this.deliveredItemCount.toString(), this.totalItemCount.toString())

            else -> listOf()
        }
}
