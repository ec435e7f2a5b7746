package com.taltelin.mobile.mypurchases.details.ordertracker

import android.content.Context
import androidx.annotation.StringRes
import com.taltelin.mobile.components.extensions.formatHourMinutesAMPM
import com.taltelin.mobile.components.extensions.formatLong
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.actions.model.MyPurchasesAction
import com.taltelin.mobile.mypurchases.activeorders.model.CheckInState
import com.taltelin.mobile.mypurchases.common.model.OrderStatus
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/**
 * One step of the order tracker on the details screen: what the step says, where it sits relative
 * to the order's current stage and, for the current step, the action it offers.
 *
 * @property state Whether the step is done, current or still to come
 * @property titleRes The step's title; 0 for the completed step, titled by [OrderStatus.COMPLETE]
 */
sealed class OrderTrackerStep(
    val state: OrderTrackerStepState,
    @StringRes private val titleRes: Int = 0
) {

    fun title(context: Context): String =
        if (titleRes != 0) context.getString(titleRes) else OrderStatus.COMPLETE.displayText

    /**
     * The line under the title, or null when the step has none.
     */
    open fun message(context: Context): String? = null

    /**
     * The action of the step's button; only the current step offers one.
     */
    val action: MyPurchasesAction?
        get() = if (state == OrderTrackerStepState.Current) currentAction else null

    protected open val currentAction: MyPurchasesAction? = null

    sealed class Pickup(state: OrderTrackerStepState, @StringRes titleRes: Int = 0) :
        OrderTrackerStep(state, titleRes) {

        /**
         * @property pickupStoreDate The store date until which the order can be changed
         * @property pickupTime The store time until which the order can be changed, if known
         */
        class OrderPlaced(
            val pickupStoreDate: LocalDate,
            val pickupTime: LocalTime?,
            state: OrderTrackerStepState
        ) : Pickup(state, R.string.pending_order_state_header_pickup_placed) {

            override fun message(context: Context): String =
                context.getString(R.string.pending_order_state_substatus_pickup_placed) + " " +
                    pickupStoreDate.formatLong() + (pickupTime?.let { ", ${it.formatHourMinutesAMPM()}" } ?: "")

            override val currentAction: MyPurchasesAction = MyPurchasesAction.ModifyEnabled
        }

        class InProgress(state: OrderTrackerStepState) :
            Pickup(state, R.string.pending_order_state_header_pickup_in_progress) {

            override fun message(context: Context): String =
                context.getString(R.string.pending_order_state_substatus_pickup_order_in_progress_checkin_unavailable)
        }

        /**
         * @property checkInState How far the customer's check-in has come
         * @property checkInStartTime The time check-in opens, empty when unknown
         * @property spot The parking spot the customer checked in at, if any
         */
        class ReadyForPickup(
            val checkInState: CheckInState,
            val checkInStartTime: String,
            state: OrderTrackerStepState,
            val spot: String? = null
        ) : Pickup(state, R.string.pending_order_state_header_pickup_ready) {

            override fun message(context: Context): String = when (checkInState) {
                CheckInState.Unavailable ->
                    context.getString(R.string.pending_order_state_substatus_pickup_checkin_unavailable) +
                        checkInStartTime.takeIf { it.isNotBlank() }?.let { " $it" }.orEmpty()
                CheckInState.Available -> context.getString(R.string.pending_order_state_substatus_pickup_checkin_available)
                CheckInState.OnMyWay -> context.getString(R.string.pending_order_state_substatus_pickup_checkin_on_my_way)
                CheckInState.Here ->
                    context.getString(R.string.pending_order_state_substatus_pickup_checkin_here) +
                        spot?.let { " $it" }.orEmpty()
            }

            override val currentAction: MyPurchasesAction = when (checkInState) {
                CheckInState.Unavailable -> MyPurchasesAction.OnMyWayDisabled
                CheckInState.Available -> MyPurchasesAction.OnMyWay
                CheckInState.OnMyWay -> MyPurchasesAction.ImHere
                CheckInState.Here -> MyPurchasesAction.ImHereChangeSpot
            }
        }

        class Completed(state: OrderTrackerStepState) : Pickup(state)
    }

    sealed class Delivery(state: OrderTrackerStepState, @StringRes titleRes: Int = 0) :
        OrderTrackerStep(state, titleRes) {

        /**
         * @property editRequired True when the order can still be changed
         */
        class OrderPlaced(
            val editRequired: Boolean,
            state: OrderTrackerStepState
        ) : Delivery(state, R.string.pending_order_state_header_delivery_placed) {

            override fun message(context: Context): String = context.getString(
                if (editRequired) {
                    R.string.pending_order_state_substatus_delivery_placed
                } else {
                    R.string.pending_order_state_substatus_delivery_not_modifiable
                }
            )

            override val currentAction: MyPurchasesAction? =
                if (editRequired) MyPurchasesAction.ModifyEnabled else null
        }

        /**
         * The delivery is being shopped or is on its way; each kind tells how far it has come.
         */
        sealed class InProgress(state: OrderTrackerStepState, @StringRes private val messageRes: Int?) :
            Delivery(state, R.string.pending_order_state_header_delivery_in_progress) {

            override fun message(context: Context): String? = messageRes?.let { context.getString(it) }

            class NoSubStatus(state: OrderTrackerStepState) : InProgress(state, null)

            class ShopperSelected(state: OrderTrackerStepState) :
                InProgress(state, R.string.pending_order_state_substatus_delivery_shopper_selected)

            class ShopperInStore(state: OrderTrackerStepState) :
                InProgress(state, R.string.pending_order_state_substatus_delivery_shopper_in_store)

            class OutForDelivery(state: OrderTrackerStepState) :
                InProgress(state, R.string.pending_order_state_substatus_delivery_out_for_delivery)

            /**
             * @property message The new delivery time
             */
            class Rescheduled(val message: String, state: OrderTrackerStepState) :
                InProgress(state, R.string.pending_order_state_substatus_delivery_rescheduled) {

                override fun message(context: Context): String = "${super.message(context)} $message"
            }
        }

        class Completed(state: OrderTrackerStepState) : Delivery(state)
    }

    sealed class Ship(state: OrderTrackerStepState, @StringRes titleRes: Int = 0) :
        OrderTrackerStep(state, titleRes) {

        class OrderPlaced(val totalItems: Int, state: OrderTrackerStepState) :
            Ship(state, R.string.pending_order_state_header_ship_placed) {

            override fun message(context: Context): String =
                context.getString(R.string.pending_order_substatus_state_ship_preparing)
        }

        class Shipping(val totalItems: Int, val itemsShipped: Int, state: OrderTrackerStepState) :
            Ship(state, R.string.pending_order_substatus_state_ship_shipping) {

            override fun message(context: Context): String = "$itemsShipped/$totalItems"
        }

        /**
         * @property pendingDeliveryFulfillment True when marketplace items of the order may still
         * arrive after the order's own items
         */
        class Delivering(
            val totalItems: Int,
            val itemsDelivered: Int,
            val pendingDeliveryFulfillment: Boolean,
            state: OrderTrackerStepState
        ) : Ship(state, R.string.pending_order_substatus_state_ship_delivering) {

            override fun message(context: Context): String = "$itemsDelivered/$totalItems"
        }

        class Completed(state: OrderTrackerStepState) : Ship(state)
    }
}
