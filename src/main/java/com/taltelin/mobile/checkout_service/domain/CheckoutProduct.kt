package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Representation of a product
 *
 *@property ageRestrictedCode Age Restricted Code.
 *@property alcohol True if the product is alcohol.
 *@property averageWeightPerUnit Average weight per unit on average weight products.
 *@property hazardous Indicator of hazardous material.
 *@property heatSensitive True if the product is heat sensitive.
 *@property id Product ID.
 *@property taltelinOwnedEcommerceDescription Description for the product.
 *@property marketingBrandName Marketing brand name of the product.
 *@property packageHeight Package height.
 *@property packageLength Package length.
 *@property packageWidth Package width.
 *@property prop65WarningNotice Prop65 warning notice text.
 *@property randomWeight True if the item is sold per weight.
 *@property shipsWithColdPack True if the product requires a cold pack for shipping.
 *@property snapEligible The SNAP eligibility flag.
 *@property taxCode Product tax code.
 *@property familyTree Category hierarchy of the product.
 *@property temperatureIndicatorCode Temperature indicator code of the product.
 */
@Parcelize
data class CheckoutProduct(
    val ageRestrictedCode: String? = null,
    val alcohol: Boolean? = null,
    val averageWeightPerUnit: String? = null,
    val hazardous: String? = null,
    val heatSensitive: Boolean? = null,
    val id: String? = null,
    val taltelinOwnedEcommerceDescription: String? = null,
    val marketingBrandName: String? = null,
    val packageHeight: String? = null,
    val packageLength: String? = null,
    val packageWidth: String? = null,
    val prop65WarningNotice: String? = null,
    val randomWeight: Boolean? = null,
    val shipsWithColdPack: Boolean? = null,
    val snapEligible: String? = null,
    val taxCode: String? = null,
    val familyTree: FamilyTree? = null,
    val temperatureIndicatorCode: String? = null
) : Parcelable
