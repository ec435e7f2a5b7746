package com.taltelin.mobile.util.app

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An error answer with several [DetailItem]s.
 */
class DetailsErrorResponse(
    @Expose @SerializedName("details") val details: List<DetailItem>? = null
) : BaseErrorResponse() {

    /**
     * The first detail, or null when there is none.
     */
    val detail: DetailItem?
        get() = details?.firstOrNull()
}
