/*
 * Gson models of stores and of the store, store list and division replies. A store is keyed by its
 * store number. Distance, coordinates and opening times are all optional.
 */
package com.taltelin.mobile.orderAhead.provider.data.entity

import com.google.gson.annotations.SerializedName

/**
 * A store as the order-ahead service sends it.
 */
data class StoreEntity(
    @SerializedName("storeNumber") val number: String,
    @SerializedName("divisionCode") val divisionCode: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("zipCode") val zipCode: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("distance") val distance: Double?,
    @SerializedName("orderAheadEnabled") val hasOrderAhead: Boolean?,
    @SerializedName("openTime") val openTime: String?,
    @SerializedName("closeTime") val closeTime: String?
)

/**
 * The store is declared non-null, unlike most fields of StoreEntity.
 */
data class StoreResponse(
    @SerializedName("store") val store: StoreEntity
)

/**
 * hasMore says whether another page of stores exists; both fields may be null.
 */
data class StoreListResponse(
    @SerializedName("stores") val stores: List<StoreEntity>?,
    @SerializedName("hasMore") val hasMore: Boolean?
)

data class DivisionResponse(
    @SerializedName("divisions") val divisions: List<Division>?
) {
    data class Division(
        @SerializedName("code") val code: String,
        @SerializedName("name") val name: String?
    )
}
