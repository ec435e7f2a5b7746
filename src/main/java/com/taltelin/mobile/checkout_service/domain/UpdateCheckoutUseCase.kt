package com.taltelin.mobile.checkout_service.domain

/**
 * The use case sent in the X-Taltelin-Checkouts-Use-Case header of a checkout update: activating
 * a checkout for order placement, or modifying a placed order.
 */
enum class UpdateCheckoutUseCase {
    ACTIVATE,
    MODIFY
}
