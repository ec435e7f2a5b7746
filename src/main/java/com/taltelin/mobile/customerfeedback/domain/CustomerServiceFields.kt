/*
 * Groups contact details, a comment text and the Int reasonSpinnerPos into one read-only value
 * with data-class equality and copy.
 */
package com.taltelin.mobile.customerfeedback.domain

data class CustomerServiceFields(
    val firstName: String,
    val lastName: String,
    val email: String,
    val loyaltyID: String,
    val phoneNumber: String,
    val reasonSpinnerPos: Int,
    val commentText: String)
