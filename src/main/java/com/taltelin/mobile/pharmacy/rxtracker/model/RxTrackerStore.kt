/*
 * Holds a pharmacy location as a Parcelable, normally built from a PharmacyDTO through build,
 * which formats the name and address strings. Weekly hours are converted and consolidated once,
 * when the object is constructed.
 */
package com.taltelin.mobile.pharmacy.rxtracker.model

import android.os.Parcelable
import com.taltelin.mobile.pharmacy.domain.storepharmacy.PharmacyDTO
import com.taltelin.mobile.pharmacy.util.capitalizeWords
import com.taltelin.mobile.store.model.Hours
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.store.model.pharmacy.PharmacyOperationalHoursDTO
import com.taltelin.mobile.store.utils.HoursUtils
import kotlinx.android.parcel.Parcelize

/**
 * Only constructor properties are written to the parcel; the derived hour lists are recomputed
 * from pharmacyOperationalHours when it is restored.
 */
@Parcelize
data class RxTrackerStore(
    val facilityId: String,
    val name: String,
    val address1: String = "",
    val address2: String = "",
    var storeItem: Int = 1,
    var storeCount: Int = 1,
    val pharmacyOperationalHours: List<PharmacyOperationalHoursDTO>
) : Parcelable {
    val storeHours: List<Hours> = TaltelinStore.convertPharmacyHoursToTaltelinStoreHours(pharmacyOperationalHours)
    /**
     * Must stay after storeHours, because it reads that list during initialization.
     */
    val consolidatedDays: List<Hours> = HoursUtils.consolidateHourDays(storeHours, true)

    companion object {
        fun build(dto: PharmacyDTO, index: Int = 1, count: Int = 1): RxTrackerStore {
            return RxTrackerStore(
                facilityId = dto.facilityId,
                name = dto.pharmacyLegalName.substringBeforeLast(' ').capitalizeWords(),
                address1 = dto.address.streetAddress.capitalizeWords(),
                address2 = "${dto.address.city.capitalizeWords()}, ${dto.address.state.toUpperCase()} ${dto.address.postalCode}",
                storeItem = index,
                storeCount = count,
                pharmacyOperationalHours = dto.pharmacySchedule.pharmacyOperationHours
            )
        }
    }
}
