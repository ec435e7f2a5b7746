/*
 * Builds the androidx biometric prompt and its display text, and turns the prompt's callbacks into
 * calls on a BiometricResponseInterface. A caller gets a PromptInfo from buildBiometricPromptInfo
 * and a prompt bound to an activity or fragment from buildBiometricPrompt. Success reports
 * authenticationSuccess, cancel codes, cancel messages and "too many attempts" messages report
 * authenticationCancelled, and every other error reports authenticationError.
 */
package com.taltelin.mobile.biometric.util

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.taltelin.mobile.biometric.BiometricResponseInterface
import com.taltelin.mobile.biometric.R

object BiometricPromptUtil {

    /**
     * Matched ignoring case anywhere in the error message, so a lockout message containing this
     * text counts as a cancellation rather than an error.
     */
    private const val TOO_MANY_ATTEMPTS_ERROR = "too many attempts"
    /**
     * Compared for equality with the whole error message, so a message that differs in case or
     * wording falls through to the later branches.
     */
    private const val ERR_STRING_CANCEL = "Cancel"
    private const val ERR_STRING_FACE_UNLOCK_CANCEL = "Face unlock canceled by user."
    private const val AUTH_ERROR = "Authentication error: "


    @RequiresApi(Build.VERSION_CODES.M)
    fun buildBiometricPromptInfo(
        context: Context,
        title: String? = null,
        subTitle: String? = null,
        negativeButton: String? = null
    ): BiometricPrompt.PromptInfo {
        // Each null argument is replaced by its string resource, so a call with only context gives
        // the default title, subtitle and negative button text.
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(title ?: context.getString(R.string.biometric_authentication_title))
            .setSubtitle(subTitle ?: context.getString(R.string.biometric_authentication_subtitle))
            .setNegativeButtonText(negativeButton ?: context.getString(R.string.biometric_authentication_negative_button))
            .build()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun buildBiometricPrompt(
        context: Context,
        fragmentActivity: FragmentActivity? = null,
        fragment: Fragment? = null,
        biometricResponseInterface: BiometricResponseInterface
    ): BiometricPrompt? {
        // The prompt's callbacks are delivered on the main thread through this executor.
        val executor = ContextCompat.getMainExecutor(context)
        // The activity is preferred: the fragment is used only when fragmentActivity is null, and
        // null is returned when both are null.
        return fragmentActivity?.run {
            BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // Cancellation is detected by errorCode or the exact message text, so any
                    // other error falls through to authenticationError with the "Authentication
                    // error: " prefix.
                    when {
                        // For example, ERROR_NEGATIVE_BUTTON with any message maps to a
                        // cancellation, while an unknown code with message "Sensor busy" becomes
                        // authenticationError("Authentication error: Sensor busy").
                        errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
                        errString == ERR_STRING_CANCEL || errString == ERR_STRING_FACE_UNLOCK_CANCEL ->
                            biometricResponseInterface.authenticationCancelled()
                        errString.contains(TOO_MANY_ATTEMPTS_ERROR, true) ->
                            biometricResponseInterface.authenticationCancelled()

                        else -> biometricResponseInterface.authenticationError(AUTH_ERROR + errString)
                    }
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    // Only the fact of success is passed on; the AuthenticationResult is not
                    // handed to the interface.
                    biometricResponseInterface.authenticationSuccess()
                }
            })
        } ?: fragment?.run {
            BiometricPrompt(
                this,
                executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        // Same order of checks as the activity callback: cancel codes or messages
                        // first, then lockout text, then the prefixed error.
                        when {
                            errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
                            errString == ERR_STRING_CANCEL || errString == ERR_STRING_FACE_UNLOCK_CANCEL ->
                                biometricResponseInterface.authenticationCancelled()
                            errString.contains(TOO_MANY_ATTEMPTS_ERROR, true) ->
                                biometricResponseInterface.authenticationCancelled()
                            else -> biometricResponseInterface.authenticationError(AUTH_ERROR + errString)
                        }
                    }

                    override fun onAuthenticationSucceeded(
                        result: BiometricPrompt.AuthenticationResult
                    ) {
                        super.onAuthenticationSucceeded(result)
                        biometricResponseInterface.authenticationSuccess()
                    }
                })
        }
    }
}
