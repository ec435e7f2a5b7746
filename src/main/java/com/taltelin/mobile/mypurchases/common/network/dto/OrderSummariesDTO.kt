package com.taltelin.mobile.mypurchases.common.network.dto

import com.taltelin.mobile.mypurchases.common.model.OrderSummary

/**
 * The order summaries call's response: the orders in the asked statuses.
 */
data class OrderSummariesDTO(
    val orders: List<OrderSummary> = listOf()
)
