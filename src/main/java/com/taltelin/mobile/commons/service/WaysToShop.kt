/*
 * Exposes a modality type as a filter facet named by the type's value, with a blank display count;
 * the companion holds one shared instance per modality.
 */
package com.taltelin.mobile.commons.service

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.taltelin.mobile.modality.ModalityType
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WaysToShop(
    @Expose
    val type: ModalityType
) : FilterFacet, Parcelable {

    override val facetName: String
        get() = type.value

    override val displayCount: String
        get() = ""

    companion object {
        @JvmStatic
        val inStore = WaysToShop(ModalityType.IN_STORE)
        val pickUp = WaysToShop(ModalityType.PICKUP)
        val delivery = WaysToShop(ModalityType.DELIVERY)
        val ship = WaysToShop(ModalityType.SHIP)
    }
}
