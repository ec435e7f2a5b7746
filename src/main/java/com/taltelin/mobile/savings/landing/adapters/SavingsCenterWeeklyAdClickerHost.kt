package com.taltelin.mobile.savings.landing.adapters

import com.taltelin.design.components.KdsStepper
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem

/**
 * Handles the taps on the weekly ad items of the Savings Center carousel.
 */
interface SavingsCenterWeeklyAdClickerHost {

    /** The card of [weeklyAdItem] was tapped, to see its details. */
    fun onWeeklyAdItemClicked(weeklyAdItem: WeeklyAdItem)

    /**
     * The add-to-list stepper of [weeklyAdItem], at [itemPosition] in the carousel, changed the
     * item's list quantity to [quantity] by [action].
     */
    fun onWeeklyAdItemCtaClicked(
        weeklyAdItem: WeeklyAdItem,
        itemPosition: Int,
        action: KdsStepper.StepperAction,
        quantity: Int
    )

    /** A signed-out customer tapped the sign-in button of an item. */
    fun onSignInClicked()
}
