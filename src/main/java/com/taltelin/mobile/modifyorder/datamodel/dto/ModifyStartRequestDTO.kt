package com.taltelin.mobile.modifyorder.datamodel.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the start modification call. [forceModify] takes the order over even when a
 * modification of it is already in progress.
 */
data class ModifyStartRequestDTO(
    @Expose @SerializedName("forceModify") val forceModify: Boolean
)
