package com.taltelin.mobile.productcatalog.addproduct.usecase

import com.taltelin.design.components.KdsStepper

/**
 * Types of actions that can be performed on an item.
 *
 */
enum class ItemAction {
    CART_INCREMENT,
    CART_DECREMENT,
    LIST_DECREMENT,
    LIST_INCREMENT;

    companion object {
        /**
         * Convert a [KdsStepper.StepperAction] to a cart increment or decrement action.
         */
        @JvmStatic
        fun fromCartStepperAction(stepperAction: KdsStepper.StepperAction): ItemAction =
            when (stepperAction) {
                // No else branch, so any new stepper action must be mapped here before this
                // compiles; cart steppers never yield list actions.
                KdsStepper.StepperAction.INCREMENT -> CART_INCREMENT
                KdsStepper.StepperAction.DECREMENT -> CART_DECREMENT
            }

        /**
         * Convert a [KdsStepper.StepperAction] to a list increment or decrement action.
         */
        @JvmStatic
        fun fromListStepperAction(stepperAction: KdsStepper.StepperAction): ItemAction =
            when (stepperAction) {
                // Same mapping as the cart variant, but list steppers only yield list actions.
                KdsStepper.StepperAction.INCREMENT -> LIST_INCREMENT
                KdsStepper.StepperAction.DECREMENT -> LIST_DECREMENT
            }
    }
}
