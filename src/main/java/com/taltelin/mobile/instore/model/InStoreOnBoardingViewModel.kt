package com.taltelin.mobile.instore.model

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.context.TaltelinPreferencesManager
import javax.inject.Inject

/**
 * Remembers which in-store introductions the user has seen, so each is shown once.
 */
class InStoreOnBoardingViewModel @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager
) : ViewModel() {

    /**
     * Records that the introduction kept under [onBoardingPrefKey] was shown.
     */
    fun onBoardingShown(onBoardingPrefKey: String) {
        preferencesManager.setBoolean(onBoardingPrefKey, true)
    }
}
