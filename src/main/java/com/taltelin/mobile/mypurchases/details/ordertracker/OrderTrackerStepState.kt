/*
 * Marks where a tracker step stands relative to the order's current stage.
 */
package com.taltelin.mobile.mypurchases.details.ordertracker

enum class OrderTrackerStepState {
    Past,
    Current,
    Future
}
