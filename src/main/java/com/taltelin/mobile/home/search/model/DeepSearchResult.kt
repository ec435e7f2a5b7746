package com.taltelin.mobile.home.search.model

import android.os.Parcelable
import com.taltelin.mobile.commons.EnrichedProductResults
import com.taltelin.mobile.espot.model.Espot
import kotlinx.android.parcel.Parcelize

/**
 * Deep Search Result
 *
 * @param request Deep Search Request
 * @param results Product results, if any
 * @param eSpots Espots
 * */
@Parcelize
data class DeepSearchResult(
    val request: DeepSearchRequest,
    val results: EnrichedProductResults?,
    val eSpots: List<Espot> = listOf()
) : Parcelable
