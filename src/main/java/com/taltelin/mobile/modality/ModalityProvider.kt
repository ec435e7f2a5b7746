package com.taltelin.mobile.modality

/**
 * Access to the user's modalities for code that must not depend on the modality manager itself.
 */
interface ModalityProvider {

    /**
     * Forgets the modalities of the user who signs out. Blocks while the stored modalities are removed.
     */
    fun resetModalityOnLogout()
}
