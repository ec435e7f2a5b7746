package com.taltelin.mobile.user.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One email subscription the customer can switch on or off. [selected] is changed in place while
 * the customer edits the list; lists sort by [shortDescription].
 */
data class UserEmailPreference(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("shortDescription") val shortDescription: String = "",
    @Expose @SerializedName("longDescription") val longDescription: String? = null,
    @Expose @SerializedName("selected") var selected: Boolean = false
) : Comparable<UserEmailPreference> {

    override fun compareTo(other: UserEmailPreference): Int =
        shortDescription.compareTo(other.shortDescription)
}
