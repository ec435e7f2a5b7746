package com.taltelin.mobile.registration.ui

/**
 * Sets the active modality to the default one for the given postal code, if there is one, then posts the sign-in event.
 */
internal suspend fun RegistrationViewModel.setDefaultModality(postalCode: String, signInEvent: RegistrationViewModel.SignInEvent) {
    userModalityManager.getDefaultModalityForRegistration(postalCode).apply {
        if (this != null) {
            userModalityManager.setActiveModality(this)
        }
        // The sign-in event is posted whether or not a default modality was found.
        signInRequests.postValue(signInEvent)
    }
}
