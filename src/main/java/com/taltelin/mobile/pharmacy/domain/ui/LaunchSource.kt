package com.taltelin.mobile.pharmacy.domain.ui

/**
 * Defines the various entry points into pharmacy that the user may use.
 */
sealed class LaunchSource {
    /**
     * Stateless objects, so each source is a single instance compared by identity.
     */
    object PharmacyHome : LaunchSource()
    object AppHomeWidget : LaunchSource()
    object AppDeepLink : LaunchSource()
}
