/*
 * Parcelable value holding a pickup facility's identifiers, name, phone, address and
 * online-payment flag.
 */
package com.taltelin.mobile.pharmacy.domain.storepharmacy

import android.os.Parcelable
import com.taltelin.mobile.pharmacy.domain.PhoneNumber
import com.taltelin.mobile.store.model.Address
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so every property type must itself be parcelable.
 */
@Parcelize
data class PharmacyPickupLocation(
    val facilityId: String,
    val facilityNumber: String,
    val name: String,
    val phone: PhoneNumber,
    val address: Address,
    val onlinePayEnabled: Boolean
) : Parcelable
