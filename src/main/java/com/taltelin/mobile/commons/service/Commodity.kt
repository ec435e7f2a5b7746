package com.taltelin.mobile.commons.service

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

/**
 * A commodity facet of the search results: how many results ([count]) fall into the commodity
 * [name] with [id].
 */
@Parcelize
data class Commodity(
    @Expose var count: Int = 0,
    @Expose var name: String? = null,
    @Expose var id: String? = null
) : Parcelable
