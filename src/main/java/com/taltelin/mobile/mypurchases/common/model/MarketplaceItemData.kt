package com.taltelin.mobile.mypurchases.common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Marketplace data of an item sold and shipped by a third-party seller.
 *
 * @property sellerName The name of the seller
 * @property sellerId The id of the seller
 * @property shippingMethod The seller's shipping method for the item
 */
@Parcelize
data class MarketplaceItemData(
    val sellerName: String?,
    val sellerId: String?,
    val shippingMethod: String
) : Parcelable
