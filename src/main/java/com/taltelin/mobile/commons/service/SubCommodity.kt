/*
 * Holds a sub-commodity's count, name and id for Gson and parceling; toCommodity copies these
 * three values into a Commodity.
 */
package com.taltelin.mobile.commons.service

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SubCommodity(
    @Expose
    var count: Int = 0,
    @Expose
    var name: String? = null,
    @Expose
    var id: String? = null
) : Parcelable {
    fun toCommodity(): Commodity {
        return Commodity(count, name, id)
    }
}
