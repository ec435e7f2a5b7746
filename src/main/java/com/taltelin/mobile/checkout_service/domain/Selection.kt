/*
 * Holds a chosen vendor, code, cost, time window and network list, passable between Android
 * components as a Parcelable.
 */
package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Selection(
    @Expose
    val vendor:Vendor,
    @Expose
    val code:String?,
    @Expose
    val cost:String?,
    @Expose
    val costId:String?,
    @Expose
    val window: CheckoutDateTime,
    @Expose
    val network: List<PromiseNetwork>):Parcelable
