/*
 * Carries a seller's id, name and optional offer id, converting them to and from a JSONObject so
 * the seller can be stored or passed as a Parcelable.
 */
package com.taltelin.mobile.commons.domains

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.android.parcel.Parcelize

import org.json.JSONException
import org.json.JSONObject

/**
 * Information about a seller.
 */
@Parcelize
data class SellerInfo constructor(
  /**
   * Seller Identifier.
   */
  @Expose val id: String,

  /**
   * Seller Name
   */
  @Expose val name: String,

  /**
   * OfferId
   */
  @Expose val offerId: String? = null
) : Parcelable {

  @Throws(JSONException::class)
  fun toJsonObject(): JSONObject {
    return JSONObject().apply {
      put(SELLER_ID_JSON_KEY, id)
      put(SELLER_NAME_JSON_KEY, name)
      // A null offerId makes put remove the key, so it is left out of the output.
      put(OFFER_ID_JSON_KEY, offerId)
    }
  }

  companion object {
    private const val SELLER_ID_JSON_KEY = "sellerId"
    private const val SELLER_NAME_JSON_KEY = "sellerName"
    private const val OFFER_ID_JSON_KEY = "offerId"

    @JvmStatic
    fun fromJson(jsonObject: JSONObject?): SellerInfo? {
      // Returns null for null input. optString gives empty strings for missing keys, so a
      // serialized null offerId comes back as an empty string.
      return jsonObject?.let {
        SellerInfo(
            id = it.optString(SELLER_ID_JSON_KEY).toString(),
            name = it.optString(SELLER_NAME_JSON_KEY).toString(),
            offerId = it.optString(OFFER_ID_JSON_KEY).toString()
        )
      }
    }
  }
}
