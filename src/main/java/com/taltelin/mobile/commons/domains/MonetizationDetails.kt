package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

/**
 * Data of a sponsored (featured) product placement, sent back with impression and click events.
 */
@Parcelize
data class MonetizationDetails(
    @Expose val monetizationPayload: String?,
    @Expose val impressionId: String?
) : Parcelable
