package com.taltelin.mobile.modality.data

import com.taltelin.mobile.modality.ModalityType

/**
 * What the modality selectors show about each modality: its next time slot.
 *
 * @property modalityOptions one entry per modality the fulfillment service reported on.
 */
data class ModalityViewState(
    val modalityOptions: List<ModalityViewState.ModalityOptionState?>
) {
    /**
     * @property isAvailable whether the modality can be used for the user's stores and address.
     * @property pdpTimeSlotDescription the next time slot as the product page shows it; null when
     * none is open.
     */
    data class ModalityOptionState(
        val modalityType: ModalityType,
        val isAvailable: Boolean,
        val pdpTimeSlotDescription: String?
    )
}
