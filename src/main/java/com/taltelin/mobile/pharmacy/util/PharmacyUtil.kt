package com.taltelin.mobile.pharmacy.util

import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Add the getters/setters to this class
 * and inject into your app as scoped as you wish.
 */

@Singleton
@ExperimentalCoroutinesApi
class PharmacyUtil @Inject constructor(
    private val taltelinContext: TaltelinContext
) {

    /**
     * Initial state is whether the pharmacy user has any patient profiles.
     */
    private val _pharmacyUserSignInState = MutableStateFlow(isUserSignedIn())

    /**
     * Read-only view; only changeUserAuthorizationState writes the value.
     */
    val pharmacyUserSignInState: StateFlow<Boolean>
        get() = _pharmacyUserSignInState

    /**
     * Looked up on every access rather than cached.
     */
    val pharmacyUserRepo: PharmacyUserRepo
        get() = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)

    /**
     * Updates the user sign in state.
     */
    fun changeUserAuthorizationState(signedIn: Boolean) {
        // StateFlow skips equal values, so setting the current state again does not notify
        // collectors.
        _pharmacyUserSignInState.value = signedIn
    }

    /**
     * Returns true if the pharmacy user has any patient profiles.
     */
    private fun isUserSignedIn(): Boolean {
        // A null or empty profile list both count as signed out.
        return !pharmacyUserRepo.getPatientProfiles().isNullOrEmpty()
    }
}
