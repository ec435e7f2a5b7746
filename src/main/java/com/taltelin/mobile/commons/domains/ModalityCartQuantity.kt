package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import com.taltelin.mobile.checkout.domain.FulfillmentType
import kotlinx.android.parcel.Parcelize

/**
 * Represents cart quantity of items per modality.
 * @property cartQuantity The number of items in the [type] modality.
 * @property type The [FulfillmentType] to which the [cartQuantity] belongs.
 */
@Parcelize
data class ModalityCartQuantity(
    var cartQuantity: Int,
    val type: FulfillmentType
) : Parcelable
