package com.taltelin.mobile.user.service.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.user.domain.UserEmailPreference

/**
 * The email subscriptions of [emailAddress] as the customer left them, for [banner] and the
 * [division] of the preferred store.
 */
data class EmailSubscriptionUpdate(
    @Expose @SerializedName("banner") val banner: String,
    @Expose @SerializedName("division") val division: String,
    @Expose @SerializedName("emailAddress") val emailAddress: String,
    @Expose @SerializedName("preferences") val preferences: List<UserEmailPreference>
)
