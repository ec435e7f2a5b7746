package com.taltelin.mobile.espot.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One eSpot (a sponsored banner or card placement) as the eSpot service returns it.
 *
 * @property espotId the placement's id, reported to analytics as the ad id.
 * @property name the display name; also used as the content description and as the search name
 *   of a search deep link.
 * @property url the deep link opened on a tap; [com.taltelin.mobile.espot.util.EspotUtils]
 *   appends search parameters to it, so it is mutable.
 * @property hasMobileUrl whether [url] is a mobile (in-app) link.
 * @property imageUrl the image to show; a null image hides the placement.
 * @property position the 1-based slot the placement takes among the items of its list.
 * @property impressionId the id of this impression, reported to analytics and used as stable id.
 * @property type whether this is a card or a banner placement.
 * @property queryItems search parameters of an eSpot that opens a search result page.
 */
@Parcelize
data class Espot(
    @SerializedName("id")
    val espotId: String = "",
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("url")
    var url: String = "",
    @SerializedName("hasMobileUrl")
    val hasMobileUrl: Boolean = false,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("position")
    val position: Int = 0,
    @SerializedName("impressionId")
    val impressionId: String? = null,
    @SerializedName("type")
    val type: ESpotType? = null,
    @SerializedName("queryItems")
    val queryItems: List<ESpotQueryItem>? = null
) : Parcelable
