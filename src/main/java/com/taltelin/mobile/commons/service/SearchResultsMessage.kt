package com.taltelin.mobile.commons.service

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A message that comes along with the Search response.
 */
@Parcelize
class SearchResultsMessage(
        /** The message to be presented to the user.  */
        @SerializedName("message")
        @Expose
        val message: String,
        /** The level of urgency on this message.  */
        @SerializedName("priority")
        @Expose
        val priority: Int
) : Parcelable
