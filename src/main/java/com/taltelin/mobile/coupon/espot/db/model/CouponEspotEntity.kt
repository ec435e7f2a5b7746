/*
 * Maps an eSpot to a table row and back, storing its type as the enum constant's name.
 */
package com.taltelin.mobile.coupon.espot.db.model

import androidx.room.Entity
import com.taltelin.mobile.espot.model.ESpotType
import com.taltelin.mobile.espot.model.Espot

/**
 * A stored eSpot of a coupon page ([scope], a
 * [com.taltelin.mobile.coupon.espot.repo.model.CouponEspotScope] name) at a store.
 */
@Entity(
    tableName = "coupon_espot",
    primaryKeys = ["scope", "divisionNumber", "storeNumber", "position"]
)
/**
 * The primary key makes position unique within one page at one store.
 */
data class CouponEspotEntity(
    val scope: String,
    val divisionNumber: String,
    val storeNumber: String,
    val position: Int,
    val espotId: String,
    val name: String?,
    val url: String,
    val hasMobileUrl: Boolean,
    val imageUrl: String?,
    val impressionId: String?,
    val type: String?
) {
    /**
     * The type is restored by matching ESpotType constant names. A null name, or one no constant
     * has, gives a null type.
     */
    fun toEspot(): Espot = Espot(
        espotId = espotId,
        name = name,
        url = url,
        hasMobileUrl = hasMobileUrl,
        imageUrl = imageUrl,
        position = position,
        impressionId = impressionId,
        type = ESpotType.values().firstOrNull { it.name == type }
    )

    companion object {
        // The row's position comes from the eSpot itself, and that position is part of the row's
        // key.
        fun from(scope: String, divisionNumber: String, storeNumber: String, espot: Espot) = CouponEspotEntity(
            scope = scope,
            divisionNumber = divisionNumber,
            storeNumber = storeNumber,
            position = espot.position,
            espotId = espot.espotId,
            name = espot.name,
            url = espot.url,
            hasMobileUrl = espot.hasMobileUrl,
            imageUrl = espot.imageUrl,
            impressionId = espot.impressionId,
            type = espot.type?.name
        )
    }
}
