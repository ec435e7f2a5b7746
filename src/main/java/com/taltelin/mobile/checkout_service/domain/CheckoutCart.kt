package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Represents an item in the checkout cart and implements [Parcelable]. The [product] data class
 * conforms to this requirement.
 */
@Parcelize
data class CheckoutCart(
    val gtin13: String?,
    val id: String? = null,
    val instructions: String? = null,
    val offerId: String? = null,
    val originalPrice: OriginalPrice? = null,
    val product: CheckoutProduct? = null,
    val quantity: Int?,
    val sellerId: String? = null,
    val substitutionItems: List<String>? = null,
    val substitutionPolicy: SubstitutionPolicy = SubstitutionPolicy.NONE,
    val weight: String? = null
) : Parcelable
