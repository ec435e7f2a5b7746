/*
 * Three rank levels; OnboardingQueue checks HIGH, then MEDIUM, then LOW.
 */
package com.taltelin.mobile.onboarding

sealed class OnboardingPriority {
    object HIGH : OnboardingPriority()
    object MEDIUM : OnboardingPriority()
    object LOW : OnboardingPriority()
}
