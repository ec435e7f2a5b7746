package com.taltelin.mobile.store.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Whether a scan-bag-go bag is to be checked by an associate (see [EsbgAuditRequest]).
 */
data class EsbgAudit(
    @Expose @SerializedName("auditRequired") val auditRequired: Boolean
)
