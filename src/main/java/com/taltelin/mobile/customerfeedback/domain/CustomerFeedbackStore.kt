/*
 * Parcelable holder for a store's nullable street line, city and state; not being a data class, it
 * compares by identity.
 */
package com.taltelin.mobile.customerfeedback.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CustomerFeedbackStore(
    val addressLine1: String?,
    val city: String?,
    val state: String?
) : Parcelable
