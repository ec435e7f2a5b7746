package com.taltelin.mobile.storefinder.model

import androidx.annotation.StringRes
import com.taltelin.mobile.store.model.FacilityType

/**
 * One kind of site the store list can be narrowed to; [isSelected] says whether the customer
 * picked it in the filter dialog.
 *
 * @property facilityType the kind of site, sent to the store locator as its [FacilityType.value].
 * @property nameResId how the filter is labelled in the dialog.
 */
data class StoreFilter(
    val facilityType: FacilityType,
    @StringRes val nameResId: Int,
    var isSelected: Boolean = false
)
