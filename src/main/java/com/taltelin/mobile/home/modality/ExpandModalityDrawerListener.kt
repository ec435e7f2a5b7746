package com.taltelin.mobile.home.modality

/**
 * Host of the home screen's modality dialogs: opens the modality drawer (the bottom sheet where the
 * customer picks a way to shop) when a dialog asks to change the modality.
 */
interface ExpandModalityDrawerListener {
    fun onExpandModalityDrawer()
}
