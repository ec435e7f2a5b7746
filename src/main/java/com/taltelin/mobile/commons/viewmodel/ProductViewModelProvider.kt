package com.taltelin.mobile.commons.viewmodel

import com.taltelin.mobile.modality.ModalityType

/**
 * Something a product row can be drawn from.
 */
interface ProductViewModelProvider {

    fun getProductViewModel(currentModality: ModalityType): ProductViewModel
}
