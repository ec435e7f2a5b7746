package com.taltelin.mobile.error

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The error body of the services behind the app's API layer: `{"errors": {"code": ..., "reason":
 * ...}}`.
 */
data class ALayerErrorResponse(
    @Expose @SerializedName("errors") val errors: Errors? = null
) {

    /**
     * What went wrong: a machine-readable [code] and a human-readable [reason].
     */
    data class Errors(
        @Expose @SerializedName("code") val code: String? = null,
        @Expose @SerializedName("reason") val reason: String? = null
    )
}
