package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

/**
 * Store-level flags of a product.
 *
 * @property easFlag carries an electronic article surveillance tag.
 * @property wicFlag eligible for the Women, Infants and Children program.
 * @property restrictedSaleFlag restricted sale item (e.g. age checked).
 * @property quantityRequiredFlag a quantity must be entered at the register.
 * @property healthSavingAccountFlag can be paid with a health savings account.
 */
@Parcelize
data class OnePPCExceptions(
    @Expose val easFlag: Boolean = false,
    @Expose val wicFlag: Boolean = false,
    @Expose val restrictedSaleFlag: Boolean = false,
    @Expose val quantityRequiredFlag: Boolean = false,
    @Expose val healthSavingAccountFlag: Boolean = false
) : Parcelable
