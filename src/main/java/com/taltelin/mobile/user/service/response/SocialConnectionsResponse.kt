package com.taltelin.mobile.user.service.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The social accounts linked to the customer's account, by name (e.g. "google").
 */
data class SocialConnectionsResponse(
    @Expose @SerializedName("socialConnections") val socialConnections: List<String> = emptyList()
)
