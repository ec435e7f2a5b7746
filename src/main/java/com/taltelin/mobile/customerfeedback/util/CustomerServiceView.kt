/*
 * Closed set of exactly two singleton values, Feedback and StoreLocator, so `when` expressions
 * over it can be exhaustive.
 */
package com.taltelin.mobile.customerfeedback.util

sealed class CustomerServiceView {
    object Feedback : CustomerServiceView()
    object StoreLocator : CustomerServiceView()
}
