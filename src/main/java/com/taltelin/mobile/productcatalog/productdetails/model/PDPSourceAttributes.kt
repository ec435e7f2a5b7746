package com.taltelin.mobile.productcatalog.productdetails.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Where the product details were opened from, as far as the modality section needs to know:
 * while modifying a placed order ([isModifyOrderMode]: items go to the order) and from the cart
 * ([isCartFlow]: prices are shown as the cart shows them).
 */
@Parcelize
data class PDPSourceAttributes(
    val isModifyOrderMode: Boolean,
    val isCartFlow: Boolean
) : Parcelable
