package com.taltelin.mobile.authentication

/**
 * Which part of the app a sign-in is for; [value] is what travels in intent extras.
 */
enum class AuthenticationSource(val value: String) {
    APP("APP"),
    PHARMACY("PHARMACY")
}
