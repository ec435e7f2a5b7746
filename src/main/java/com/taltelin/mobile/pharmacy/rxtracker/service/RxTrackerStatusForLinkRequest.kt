package com.taltelin.mobile.pharmacy.rxtracker.service

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data Transfer Object Payload for fetching a rx tracker status for a link
 */
data class RxTrackerStatusForLinkRequest(
    @SerializedName("linkData")
    @Expose
    var link: String = "",
    @SerializedName("dob")
    @Expose
    var dob: String = ""
)
