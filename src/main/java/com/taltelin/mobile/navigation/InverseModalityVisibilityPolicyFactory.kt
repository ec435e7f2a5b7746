package com.taltelin.mobile.navigation

import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.ui.navigation.VisibilityPolicy

import javax.inject.Inject

/**
 * The opposite of [ModalityVisibilityPolicyFactory]: visible while the chosen modality has no cart.
 */
class InverseModalityVisibilityPolicyFactory @Inject constructor(
    private val lafSelectors: LAFSelectors
) {

    /**
     * Visible while the active modality is not cart enabled.
     */
    fun get(): VisibilityPolicy = object : VisibilityPolicy {
        override val visible: Boolean
            get() = !lafSelectors.isCartEnabled()
    }
}
