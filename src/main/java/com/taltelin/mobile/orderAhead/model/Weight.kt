package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import com.taltelin.mobile.orderAhead.provider.domain.model.WeightModel
import kotlinx.android.parcel.Parcelize

/**
 * A weight a deli product can be ordered by, as the service lists them ("1/2 lb", ...).
 */
@Parcelize
data class Weight(val id: String, val name: String) : Parcelable {

    fun toModel() = WeightModel(id, name)

    companion object {
        fun from(model: WeightModel) = Weight(model.id, model.name)
    }
}
