package com.taltelin.mobile.biometric

/**
 * Told how a biometric prompt ended.
 */
interface BiometricResponseInterface {

    /**
     * The prompt failed; [message] says why.
     */
    fun authenticationError(message: String)

    /**
     * The user was recognised.
     */
    fun authenticationSuccess()

    /**
     * The user dismissed the prompt, chose the other way in, or was locked out.
     */
    fun authenticationCancelled()
}
