/*
 * Turns a purchase and its order widget state into the ordered list of steps the order tracker
 * shows, with one builder each for pickup, delivery and ship orders. getOrderTrackerSteps picks
 * the builder by the state's type, and each builder marks the steps before the current stage Past,
 * the current stage Current and the later ones Future. Step contents are read from PurchaseDetails
 * fields such as the order window, the order summary and item counts, and a state that fits none
 * of the three kinds yields an empty list.
 */
package com.taltelin.mobile.mypurchases.details.ordertracker

import com.taltelin.mobile.checkin.utils.isCheckInEnabled
import com.taltelin.mobile.mypurchases.activeorders.model.CheckInState
import com.taltelin.mobile.mypurchases.activeorders.model.OrderWidgetState
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.common.model.getItemsDelivered
import com.taltelin.mobile.mypurchases.common.model.getItemsShipped
import com.taltelin.mobile.mypurchases.common.model.hasTaltelinItems
import com.taltelin.mobile.mypurchases.common.model.hasMarketplaceItems
import com.taltelin.mobile.toggle.Toggles

/**
 * The else branch catches a null state as well as any state of none of these three kinds, and
 * gives no steps.
 */
internal fun PurchaseDetails.getOrderTrackerSteps(
    state: OrderWidgetState?,
    toggles: Toggles
) =
    when (state) {
        is OrderWidgetState.Pickup -> getPickupSteps(state)
        is OrderWidgetState.Delivery -> getDeliverySteps(state, toggles)
        is OrderWidgetState.Ship -> getShipSteps(state)
        else -> listOf()
    }

/**
 * Uses the modifiable-until store date when present and otherwise falls back to the day before the
 * order window, while the store time is passed through as it is.
 */
private fun PurchaseDetails.getPickupOrderPlacedStep(pickupStepState: OrderTrackerStepState) =
    OrderTrackerStep.Pickup.OrderPlaced(
        pickupStoreDate = modifiableUntilStoreDate ?: orderWindow.dayBeforeWindowDate,
        pickupTime = modifiableUntilStoreTime,
        state = pickupStepState
    )

/**
 * This when is an expression with no else, so it compiles only while its branches cover every
 * Pickup subtype, and a new subtype needs a branch here.
 */
private fun PurchaseDetails.getPickupSteps(
    state: OrderWidgetState.Pickup
) =
    when (state) {
        is OrderWidgetState.Pickup.Placed -> {
            val futureState = OrderTrackerStepState.Future
            // At Placed, check-in availability comes from the check-in switch, whereas the later
            // branches take it from the state itself.
            val checkInState =
                if (isCheckInEnabled()) CheckInState.Available else CheckInState.Unavailable
            listOf(
                getPickupOrderPlacedStep(OrderTrackerStepState.Current),
                OrderTrackerStep.Pickup.InProgress(state = futureState),
                OrderTrackerStep.Pickup.ReadyForPickup(
                    checkInState = checkInState,
                    checkInStartTime = orderWindow.checkInStartTime,
                    state = futureState
                ),
                OrderTrackerStep.Pickup.Completed(state = futureState)
            )
        }
        is OrderWidgetState.Pickup.InProgress -> {
            val futureState = OrderTrackerStepState.Future
            listOf(
                getPickupOrderPlacedStep(OrderTrackerStepState.Past),
                OrderTrackerStep.Pickup.InProgress(state = OrderTrackerStepState.Current),
                OrderTrackerStep.Pickup.ReadyForPickup(
                    checkInState = state.checkInState,
                    checkInStartTime = orderWindow.checkInStartTime,
                    state = futureState
                ),
                OrderTrackerStep.Pickup.Completed(state = futureState)
            )
        }
        is OrderWidgetState.Pickup.Ready -> {
            // At Ready the ReadyForPickup step becomes Current and also carries the state's
            // check-in spot, which the earlier branches leave out.
            val pastState = OrderTrackerStepState.Past
            listOf(
                getPickupOrderPlacedStep(pastState),
                OrderTrackerStep.Pickup.InProgress(state = pastState),
                OrderTrackerStep.Pickup.ReadyForPickup(
                    checkInState = state.checkInState,
                    checkInStartTime = orderWindow.checkInStartTime,
                    state = OrderTrackerStepState.Current,
                    spot = state.checkInSpot
                ),
                OrderTrackerStep.Pickup.Completed(state = OrderTrackerStepState.Future)
            )
        }
    }

private fun PurchaseDetails.getDeliverySteps(
    state: OrderWidgetState.Delivery,
    toggles: Toggles
) =
    if (state == OrderWidgetState.Delivery.Placed) {
        val futureState = OrderTrackerStepState.Future
        listOf(
            OrderTrackerStep.Delivery.OrderPlaced(
                editRequired = isCheckoutV2Modifiable(toggles),
                state = OrderTrackerStepState.Current
            ),
            OrderTrackerStep.Delivery.InProgress.NoSubStatus(state = futureState),
            OrderTrackerStep.Delivery.Completed(state = futureState)
        )
    } else {
        getDeliveryInProgressSteps(state, toggles)
    }

private fun PurchaseDetails.getDeliveryInProgressSteps(
    state: OrderWidgetState.Delivery,
    toggles: Toggles
) =
    listOf(
        OrderTrackerStep.Delivery.OrderPlaced(
            editRequired = isCheckoutV2Modifiable(toggles),
            state = OrderTrackerStepState.Past
        ),
        when {
            // Only the middle step varies: ShopperSelected, ShopperInStore and OutForDelivery
            // match by equality, and Rescheduled matches by type so its display time can be read.
            // Any other state, Placed included if it reached this builder, shows InProgress with
            // no sub-status.
            state == OrderWidgetState.Delivery.ShopperSelected -> {
                OrderTrackerStep.Delivery.InProgress.ShopperSelected(
                    state = OrderTrackerStepState.Current
                )
            }
            state == OrderWidgetState.Delivery.ShopperInStore -> {
                OrderTrackerStep.Delivery.InProgress.ShopperInStore(
                    state = OrderTrackerStepState.Current
                )
            }
            state == OrderWidgetState.Delivery.OutForDelivery -> {
                OrderTrackerStep.Delivery.InProgress.OutForDelivery(
                    state = OrderTrackerStepState.Current
                )
            }
            state is OrderWidgetState.Delivery.Rescheduled -> {
                OrderTrackerStep.Delivery.InProgress.Rescheduled(
                    message = state.displayTime,
                    state = OrderTrackerStepState.Current
                )
            }
            else -> {
                OrderTrackerStep.Delivery.InProgress.NoSubStatus(
                    state = OrderTrackerStepState.Current
                )
            }
        },
        OrderTrackerStep.Delivery.Completed(state = OrderTrackerStepState.Future)
    )

/**
 * Each state moves the Current marker one step further along, and the Completed step stays Future
 * in all three.
 */
private fun PurchaseDetails.getShipSteps(
    state: OrderWidgetState.Ship
) =
    when (state) {
        is OrderWidgetState.Ship.Preparing -> {
            getShipStepsWithState(
                pendingState = OrderTrackerStepState.Current,
                shippingState = OrderTrackerStepState.Future,
                deliveringState = OrderTrackerStepState.Future,
                completedState = OrderTrackerStepState.Future
            )
        }
        is OrderWidgetState.Ship.Shipping -> {
            getShipStepsWithState(
                pendingState = OrderTrackerStepState.Past,
                shippingState = OrderTrackerStepState.Current,
                deliveringState = OrderTrackerStepState.Future,
                completedState = OrderTrackerStepState.Future
            )
        }
        is OrderWidgetState.Ship.Delivering -> {
            getShipStepsWithState(
                pendingState = OrderTrackerStepState.Past,
                shippingState = OrderTrackerStepState.Past,
                deliveringState = OrderTrackerStepState.Current,
                completedState = OrderTrackerStepState.Future
            )
        }
    }

/**
 * Builds three or four steps. The Delivering step appears only when hasTaltelinItems is true, and
 * otherwise deliveringState is ignored.
 */
private fun PurchaseDetails.getShipStepsWithState(
    pendingState: OrderTrackerStepState,
    shippingState: OrderTrackerStepState,
    deliveringState: OrderTrackerStepState,
    completedState: OrderTrackerStepState
) =
    mutableListOf<OrderTrackerStep.Ship>().apply {
        add(
            OrderTrackerStep.Ship.OrderPlaced(
                totalItems = orderSummary.itemsCount,
                state = pendingState
            )
        )
        // Every step that carries counts uses orderSummary.itemsCount as its total, and the
        // Shipping and Delivering steps add the shipped or delivered count.
        add(
            OrderTrackerStep.Ship.Shipping(
                totalItems = orderSummary.itemsCount,
                itemsShipped = getItemsShipped(),
                state = shippingState
            )
        )
        // Without Taltelin items the list has three steps, so a Delivering state leaves no step
        // Current: OrderPlaced Past, Shipping Past, Completed Future.
        if (hasTaltelinItems) {
            // When the order also has marketplace items, the Delivering step is flagged with
            // pendingDeliveryFulfillment.
            add(
                OrderTrackerStep.Ship.Delivering(
                    totalItems = orderSummary.itemsCount,
                    itemsDelivered = getItemsDelivered(),
                    pendingDeliveryFulfillment = hasMarketplaceItems,
                    state = deliveringState
                )
            )
        }
        add(
            OrderTrackerStep.Ship.Completed(
                state = completedState
            )
        )
    }
