package com.taltelin.mobile.customerprofile.domain.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.user.domain.UserEmailPreference

/**
 * The email subscriptions of the signed-in customer.
 */
data class EmailSubscriptionsResponse(
    @Expose @SerializedName("preferences") val preferences: List<UserEmailPreference>?
)
