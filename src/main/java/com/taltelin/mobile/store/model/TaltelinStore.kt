package com.taltelin.mobile.store.model

import android.content.Intent
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.store.model.pharmacy.PharmacyOperationalHoursDTO
import com.taltelin.mobile.util.json.JsonHelper
import java.util.Calendar
import java.util.Locale
import kotlinx.android.parcel.Parcelize

/**
 * A store of one of the banners, as the store locator and pharmacy services describe it.
 *
 * @property divisionNumber 3-digit division, e.g. "014".
 * @property storeNumber 5-digit store number within the division, e.g. "00512".
 * @property facilityId the id the pharmacy services know the store by.
 * @property nonMobileStoreType the facility type as the store services name it (see FacilityType).
 */
@Parcelize
data class TaltelinStore(
    @SerializedName("divisionNumber") val divisionNumber: String,
    @SerializedName("storeNumber") val storeNumber: String,
    @SerializedName("vanityName") val vanityName: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("banner") val bannerKey: String? = null,
    @SerializedName("address") val address: Address = Address(),
    @SerializedName("latitude") val latitude: Double = 0.0,
    @SerializedName("longitude") val longitude: Double = 0.0,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("distance") val distance: Double? = null,
    @SerializedName("facilityId") val facilityId: String = "",
    @SerializedName("storeType") val nonMobileStoreType: String? = null,
    @SerializedName("hours") val storeHours: List<Hours>? = null
) : Parcelable {

    /**
     * Division and store number run together, e.g. "01400512".
     */
    val divisionAndStoreNumber: String
        get() = divisionNumber + storeNumber

    val storeId: StoreId
        get() = StoreId(divisionNumber, storeNumber)

    val location: Location
        get() = Location(latitude, longitude)

    /**
     * The address on one line, as the store map's markers show it.
     */
    val storeAddress: String
        get() = address.singleLineAddress

    /**
     * Which marker the store gets on the store map, from the type the store services send.
     */
    val storeType: StoreType
        get() = StoreType.fromStoreType(nonMobileStoreType)

    /**
     * True for a partner pharmacy of the Walgreens chain, which shows its own logo.
     */
    val isWalgreensStore: Boolean
        get() = bannerKey.equals(WALGREENS_BANNER, ignoreCase = true)

    /**
     * @return whether this is the store with [storeNumber] in [divisionNumber].
     */
    fun has(storeNumber: String, divisionNumber: String): Boolean =
        this.storeNumber == storeNumber && this.divisionNumber == divisionNumber

    fun persistIntoIntent(intent: Intent) {
        intent.putExtra(EXTRA_TALTELIN_STORE, this)
    }

    companion object {
        const val EXTRA_TALTELIN_STORE = "EXTRA_TALTELIN_STORE"

        private const val WALGREENS_BANNER = "WALGREENS"
        private const val OPEN_24_HOURS = "Open 24 hours"
        private const val CLOSED = "Closed"

        @JvmStatic
        fun readFromIntent(intent: Intent): TaltelinStore? = intent.getParcelableExtra(EXTRA_TALTELIN_STORE)

        /**
         * @return the store stored as JSON (see JsonHelper.encode), or null for missing or bad text.
         */
        @JvmStatic
        fun decodeJsonIntoStore(json: String?): TaltelinStore? =
            JsonHelper.parse(json, TaltelinStore::class.java)

        /**
         * Turns the pharmacy hours of a week into one [Hours] per day, in week order from Sunday;
         * days without hours are left out.
         */
        @JvmStatic
        fun convertPharmacyHoursToTaltelinStoreHours(pharmacyHours: List<PharmacyOperationalHoursDTO>?): List<Hours> {
            if (pharmacyHours.isNullOrEmpty()) return emptyList()
            return (Calendar.SUNDAY..Calendar.SATURDAY).mapNotNull { dayOfWeek ->
                val day = pharmacyHours.firstOrNull { it.dayOftheWeek == dayOfWeek } ?: return@mapNotNull null
                val openHours = when {
                    day.isOpen24Hours -> OPEN_24_HOURS
                    day.isPharmacyClosed -> CLOSED
                    else -> "${day.openTime} - ${day.closeTime}"
                }
                Hours(dayName(dayOfWeek), openHours)
            }
        }

        private fun dayName(dayOfWeek: Int): String {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek)
            return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US) ?: ""
        }
    }
}
