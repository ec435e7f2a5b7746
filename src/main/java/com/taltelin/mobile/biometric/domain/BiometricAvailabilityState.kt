package com.taltelin.mobile.biometric.domain

/**
 * Whether the device can authenticate the user with biometrics right now.
 */
enum class BiometricAvailabilityState {
    /** Biometrics are set up and can be used. */
    AVAILABLE,

    /** The hardware exists but cannot be used at the moment. */
    UNAVAILABLE,

    /** The device has no biometric hardware. */
    NO_HARDWARE,

    /** The hardware exists but the user enrolled no biometrics. */
    NOT_ENROLLED
}
