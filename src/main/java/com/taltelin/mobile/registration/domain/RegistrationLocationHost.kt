package com.taltelin.mobile.registration.domain

/**
 * An activity that hosts the location step of registration and is told when the customer's
 * preferred store has been saved.
 */
interface RegistrationLocationHost {
    fun onPreferredStoreSaved()
}
