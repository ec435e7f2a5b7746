/*
 * Holds the single sub-order identifier sent with an on-my-way request.
 */
package com.taltelin.mobile.checkin.network

data class OnMyWayRequest(val subOrderId: String)
