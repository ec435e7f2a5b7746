package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.checkout_service.domain.Vendor
import kotlinx.android.parcel.Parcelize

/**
 * What a vendor offers to fulfil the cart from one location.
 *
 * @property storeId the division and store number of the fulfilling store, e.g. "01400512"; null
 * when the quote is not tied to a store (shipping).
 */
@Parcelize
data class Quote(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("storeId") val storeId: String? = null,
    @Expose @SerializedName("vendor") val vendor: Vendor,
    @Expose @SerializedName("options") val options: List<QuoteOption> = emptyList(),
    @Expose @SerializedName("items") val items: Items,
    @Expose @SerializedName("expiration") val expiration: QuoteExpiration? = null
) : Parcelable
