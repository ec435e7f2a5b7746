package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

/**
 * One nutrition facts panel of a product, as the service renders it: its title (e.g. the pack it
 * is for, in a multi-pack) and the panel as HTML.
 */
@Parcelize
data class NutritionFact(
    @Expose val description: String?,
    @Expose val html: String?
) : Parcelable
