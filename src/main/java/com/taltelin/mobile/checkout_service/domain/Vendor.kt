package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

/**
 * Who fulfils a promised time slot, e.g. the store itself or a delivery partner, and the
 * reservation the partner holds for it.
 */
@Parcelize
data class Vendor(
    @Expose val id: String,
    @Expose val name: String,
    @Expose val reservationId: String?
) : Parcelable
