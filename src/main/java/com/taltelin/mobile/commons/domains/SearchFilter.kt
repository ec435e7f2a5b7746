/*
 * Describes product search filters as a Parcelable: a mega-event flag, a facet flag and lists of
 * brands, nutritions and ways to shop. The mega-event flag decides which offers apply, and
 * isDefault reports whether any real filter is set.
 */
package com.taltelin.mobile.commons.domains

import android.os.Parcelable

import com.taltelin.mobile.commons.service.Brand
import com.taltelin.mobile.commons.service.Nutrition
import com.taltelin.mobile.commons.service.Offer
import com.taltelin.mobile.commons.service.WaysToShop

import kotlinx.android.parcel.Parcelize

import kotlin.jvm.JvmOverloads

@Parcelize
data class SearchFilter @JvmOverloads constructor(
  var isOnlyMegaEventItems: Boolean,
  var shouldIncludeFacets: Boolean,
  var brands: List<Brand> = mutableListOf(),
  var nutritions: List<Nutrition> = mutableListOf(),
  var waysToShop: List<WaysToShop> = mutableListOf()
) : Parcelable {
  val offers: List<Offer>
    get() = if (isOnlyMegaEventItems) Offer.participatingItemsOfferList else emptyList()

  /**
   * Ignores shouldIncludeFacets, so defaultWithFacets, which is SearchFilter(false, true), also
   * reports true.
   */
  fun isDefault() = !isOnlyMegaEventItems &&
      brands.isEmpty() &&
      nutritions.isEmpty() &&
      waysToShop.isEmpty()

  fun hasBrands(): Boolean {
    return brands.isNotEmpty()
  }

  fun hasNutritions(): Boolean {
    return nutritions.isNotEmpty()
  }

  fun hasWaysToShop(): Boolean {
    return waysToShop.isNotEmpty()
  }

  companion object {
    /**
     * Builds a new instance on each read, so changes made to one returned filter never reach later
     * callers.
     */
    @JvmStatic
    val default: SearchFilter
      get() = SearchFilter(false, false)

    @JvmStatic
    val defaultWithFacets: SearchFilter
      get() = SearchFilter(false, true)
  }
}
