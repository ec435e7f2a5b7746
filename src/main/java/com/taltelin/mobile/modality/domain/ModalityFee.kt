package com.taltelin.mobile.modality.domain

import com.taltelin.mobile.modality.ModalityType

/**
 * The fee of one modality, e.g. pickup, for a postal code.
 *
 * @property fee the fee as the service words it, e.g. "$4.95".
 * @property displayText the text shown with the fee.
 */
data class ModalityFee(
    val modality: ModalityType,
    val fee: String,
    val displayText: String
)
