/*
 * Stores one modality row in Room and carries it between Android components as a Parcelable under
 * a single extra key. Most derived getters switch on modalityType. Ship and delivery read
 * destination coordinates or postal code, while in-store and pickup read the destination location
 * id or store details, with fallbackFulfillment as the backup. divStore is the root of the store
 * identity chain: divisionNumber and storeNumber split it, and storeId combines those two. equals
 * and hashCode are overridden so that identity is type plus store rather than every column.
 */
package com.taltelin.mobile.modality.domain

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.store.model.StoreId
import kotlinx.android.parcel.Parcelize

@Entity(tableName = Modality.MODALITY_TABLE_NAME)
@Parcelize
data class Modality(
    @ColumnInfo(name = Modality.MODALITY_ID) @PrimaryKey val id: String,
    @ColumnInfo(name = "created_date") val createdDate: Long,
    @Deprecated(
        message = "modalityType should be replaced with the new laf selector",
        replaceWith = ReplaceWith(
            expression = "LAFSelectors.activeModalityType()"
        )
    )
    @ColumnInfo(name = Modality.MODALITY_TYPE_COLUMN) val modalityType: ModalityType,
    @Embedded val destination: Destination,
    @ColumnInfo(name = "fallback_fulfillment") val fallbackFulfillment: String,
    @ColumnInfo(name = "fallback_destination") val fallbackDestination: String?,
    val distance: Double,
    @Embedded val storeDetails: StoreDetails?,
    @ColumnInfo(name = Modality.IS_PRIMARY_MODALITY) val isPrimaryModality: Boolean,
    @ColumnInfo(name = Modality.IS_ACTIVE_MODALITY) val isActiveModality: Boolean,
    @ColumnInfo(name = Modality.MODALITY_IS_TRUSTED_SOURCE_COLUMN) val isTrustedSource: Boolean,
    @ColumnInfo(name = Modality.MODALITY_SOURCE_COLUMN) val source: String = "",
    val isCrossBanner: Boolean = false
) : Parcelable {

    companion object {
        const val MODALITY_TABLE_NAME = "modality"

        const val MODALITY_ID = "id"

        const val MODALITY_TYPE_COLUMN = "modality_type"

        const val MODALITY_IS_TRUSTED_SOURCE_COLUMN = "is_trusted_source"

        const val MODALITY_SOURCE_COLUMN = "source"

        const val IS_PRIMARY_MODALITY = "is_primary_modality"

        const val IS_ACTIVE_MODALITY = "is_active_modality"

        /**
         * Key shared by persistIntoIntent, persistIntoBundle, readFromIntent and readFromBundle;
         * the readers return null when nothing was stored under it.
         */
        const val EXTRA_MODALITY: String = "EXTRA_MODALITY"

        /**
         * @param intent from where to fetch the Modality data.
         *
         * @return [Modality] from the given [Intent].
         */
        @JvmStatic
        fun readFromIntent(intent: Intent): Modality? = intent.getParcelableExtra(EXTRA_MODALITY)

        /**
         * @param bundle from where to fetch the Modality data.
         *
         * @return [Modality] from the given [Bundle].
         */
        @JvmStatic
        fun readFromBundle(bundle: Bundle): Modality? = bundle.getParcelable(EXTRA_MODALITY)
    }

    @get:Deprecated(
        message = "getLocationId() should be replaced with the new laf selector",
        replaceWith = ReplaceWith(
            expression = "LAFSelectors.locationId(modalityType: ModalityType? = null)"
        )
    )
    val locationId: String
        get() = when (modalityType) {
            // Coordinates take priority over the postal code: a location at lat 1.5 and lng 2.0
            // yields "1.5,2.0". With no location the postal code is used, and with neither the
            // result is an empty string.
            ModalityType.SHIP, ModalityType.DELIVERY ->
                destination.location?.let { "${it.lat},${it.lng}" }
                    ?: destination.address?.postalCode ?: ""
            // Store-based modalities use the destination's location id, or fallbackFulfillment
            // when that id is null.
            ModalityType.IN_STORE, ModalityType.PICKUP ->
                destination.locationId ?: fallbackFulfillment
        }

    @get:Deprecated(
        message = "getDivStore() should be replaced with the new laf selector",
        replaceWith = ReplaceWith(
            expression = "LAFSelectors.divStore(modalityType: ModalityType? = null)"
        )
    )
    val divStore: String
        get() = when (modalityType) {
            // Ship requires fallbackDestination to be set; the !! throws NullPointerException when
            // it is null, and that exception propagates through divisionNumber, storeNumber,
            // storeId and equals.
            ModalityType.SHIP -> fallbackDestination!!
            ModalityType.DELIVERY -> fallbackFulfillment
            ModalityType.IN_STORE, ModalityType.PICKUP ->
                destination.locationId ?: fallbackFulfillment
        }
    @get:Deprecated(
        message = "isDefaultModality() should be replaced with the new laf selector called isModalityTrusted()",
        replaceWith = ReplaceWith(
            expression = "LAFSelectors.isModalityTrusted(modalityType: ModalityType? = null)"
        )
    )
    /**
     * True exactly when the source was not marked trusted.
     */
    val isDefaultModality: Boolean
        get() = !isTrustedSource

    /**
     * Rounds to two decimals using the default locale, so 3.14159 becomes "3.14", and some locales
     * print a comma as the decimal separator.
     */
    val trimmedDistance: String
        get() = String.format("%.2f", distance)

    @get:Deprecated(
        message = "getDivisionNumber() should be replaced with the new laf selector",
        replaceWith = ReplaceWith(
            expression = "LAFSelectors.divNumber(modalityType: ModalityType? = null)"
        )
    )
    /**
     * Splits divStore at a fixed offset, so "123456" gives division "123" and store number "456";
     * a divStore shorter than three characters throws StringIndexOutOfBoundsException here and in
     * storeNumber.
     */
    val divisionNumber: String
        get() = divStore.substring(0, 3)

    @get:Deprecated(
        message = "activeStoreNumber() should be replaced with the new laf selector",
        replaceWith = ReplaceWith(
            expression = "LAFSelectors.storeNumber(modalityType: ModalityType? = null)"
        )
    )
    val storeNumber: String
        get() = divStore.substring(3)

    @Deprecated(
        message = "storeId should be replaced with the new laf selector",
        replaceWith = ReplaceWith(
            expression = "LAFSelectors.storeId(modalityType: ModalityType? = null)"
        )
    )
    /**
     * Built from divisionNumber and storeNumber, so it inherits their divStore length rule and the
     * ship null rule.
     */
    val storeId: StoreId
        get() = StoreId(divisionNumber, storeNumber)

    @get:Deprecated(
        message = "getCustomerDisplayString() should be replaced with the new laf selector",
        replaceWith = ReplaceWith(
            expression = "LAFSelectors.customerDisplayString(modalityType: ModalityType? = null)"
        )
    )
    val customerDisplayString: String
        get() {
            // Delivery and ship show the postal code, and store-based modalities show the store's
            // vanity name; a missing value becomes an empty string.
            val address = when (modalityType) {
                ModalityType.DELIVERY, ModalityType.SHIP ->
                    destination.address?.postalCode
                ModalityType.IN_STORE, ModalityType.PICKUP ->
                    storeDetails?.vanityName
            }
            return address ?: ""
        }

    @get:Deprecated(
        message = "getFirstStreetAddress() should be replaced with the new laf selector",
        replaceWith = ReplaceWith(
            expression = "LAFSelectors.streetAddressOrPostalCode(modalityType: ModalityType? = null)"
        )
    )
    val firstStreetAddress: String?
        get() = when (modalityType) {
            // Ship and delivery return the postal code or an empty string. Only the store-based
            // branch returns the first address line, and that can be null when storeDetails or its
            // address is missing.
            ModalityType.SHIP, ModalityType.DELIVERY ->
                destination.address?.postalCode ?: ""
            ModalityType.IN_STORE, ModalityType.PICKUP ->
                storeDetails?.address?.firstAddressLine
        }

    val shipDistributionCenter: String?
        get() {
            // Throws IllegalStateException for any type other than SHIP, so callers must check
            // modalityType first.
            check(modalityType == ModalityType.SHIP) { "This Method should only by used for ship modality" }
            return fallbackFulfillment
        }

    /**
     * Pairs with readFromIntent through EXTRA_MODALITY; persistIntoBundle pairs with
     * readFromBundle the same way.
     */
    fun persistIntoIntent(intent: Intent) {
        intent.putExtra(Modality.EXTRA_MODALITY, this)
    }

    fun persistIntoBundle(bundle: Bundle) {
        bundle.putParcelable(Modality.EXTRA_MODALITY, this)
    }

    /**
     * IN_STORE is not accepted for checkout.
     */
    val isValidCheckoutModality: Boolean
        get() = modalityType == ModalityType.PICKUP || modalityType == ModalityType.DELIVERY || modalityType == ModalityType.SHIP

    // Two modalities are the same when they share the type and the store, plus the postal code for ship.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Modality) return false
        if (modalityType != other.modalityType) return false
        // Because divStore depends on the type, this compares fallbackDestination for ship,
        // fallbackFulfillment for delivery, and the location id or fallback for store types. The
        // id, dates, distance and flags are ignored.
        if (divStore != other.divStore) return false
        // For ship, two rows with the same fallback destination still differ when their postal
        // codes differ, including when one is null and the other is set.
        if (modalityType == ModalityType.SHIP &&
            destination.address?.postalCode != other.destination.address?.postalCode
        ) return false
        if ((modalityType == ModalityType.IN_STORE || modalityType == ModalityType.PICKUP) &&
            divStore != other.divStore &&
            storeDetails?.vanityName != other.storeDetails?.vanityName
        ) return false
        return true
    }

    override fun hashCode(): Int {
        var result = modalityType.hashCode()
        // fallbackDestination rather than divStore for ship, so hashing never throws.
        result = 31 * result + (if (modalityType == ModalityType.SHIP) fallbackDestination else divStore).hashCode()
        if (modalityType == ModalityType.SHIP) {
            // Mixes in the postal code only for ship, mirroring equals, so equal modalities always
            // hash alike; a null postal code contributes 0.
            result = 31 * result + (destination.address?.postalCode?.hashCode() ?: 0)
        }
        return result
    }
}
