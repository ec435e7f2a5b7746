package com.taltelin.mobile.orderAhead.model

import android.content.Context
import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import com.taltelin.mobile.R
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderAheadStoreModel
import kotlinx.android.parcel.Parcelize
import java.util.Locale

/**
 * A store as the order-ahead screens show it.
 *
 * @property distance miles from the searched location; 0 when not searched by location.
 * @property openTime/closeTime the store's hours as the service gives them; null when unknown.
 */
@Parcelize
data class OrderAheadStore(
    val number: String,
    val divisionCode: String?,
    val name: String,
    val address: String,
    val city: String,
    val state: String,
    val zipCode: String,
    val phone: String?,
    val latitude: Double,
    val longitude: Double,
    val distance: Double,
    val hasOrderAhead: Boolean,
    val openTime: String?,
    val closeTime: String?
) : Paging, Parcelable {

    /**
     * Street, then "city, state zip", leaving out what is unknown.
     */
    val fullAddress: String
        get() {
            val stateZip = listOf(state, zipCode).filter { it.isNotBlank() }.joinToString(" ")
            return listOf(address, city, stateZip).filter { it.isNotBlank() }.joinToString(", ")
        }

    /**
     * The phone number formatted as a US number (as given when it cannot be); empty when the
     * store has none.
     */
    val formattedPhone: String
        get() = phone?.let { PhoneNumberUtils.formatNumber(it, Locale.US.country) ?: it }.orEmpty()

    /**
     * The store's hours ("Open 7:00 AM - 10:00 PM"); null when either end is unknown.
     */
    fun getFormattedTime(context: Context): String? {
        val open = openTime?.takeIf { it.isNotBlank() } ?: return null
        val close = closeTime?.takeIf { it.isNotBlank() } ?: return null
        return context.getString(R.string.order_ahead_store_hours, open, close)
    }

    /**
     * The domain model of this store, for the use cases.
     */
    fun toModel(): OrderAheadStoreModel = OrderAheadStoreModel(
        number = number,
        divisionCode = divisionCode,
        name = name,
        address = address,
        city = city,
        state = state,
        zipCode = zipCode,
        phone = phone,
        latitude = latitude,
        longitude = longitude,
        distance = distance,
        hasOrderAhead = hasOrderAhead,
        openTime = openTime,
        closeTime = closeTime
    )

    companion object {
        fun from(model: OrderAheadStoreModel) = OrderAheadStore(
            number = model.number,
            divisionCode = model.divisionCode,
            name = model.name,
            address = model.address,
            city = model.city,
            state = model.state,
            zipCode = model.zipCode,
            phone = model.phone,
            latitude = model.latitude,
            longitude = model.longitude,
            distance = model.distance,
            hasOrderAhead = model.hasOrderAhead,
            openTime = model.openTime,
            closeTime = model.closeTime
        )
    }
}
