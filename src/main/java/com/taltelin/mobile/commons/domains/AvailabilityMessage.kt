package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A message about whether a product can be had for a modality, e.g. "Pick up available".
 */
@Parcelize
data class AvailabilityMessage(
    @Expose @SerializedName("text") val message: String,
    @Expose val color: AvailabilityMessageColor,
    @Expose val icon: AvailabilityMessageIcon
) : Parcelable {

    /**
     * The message text.
     */
    val text: String
        get() = message
}
