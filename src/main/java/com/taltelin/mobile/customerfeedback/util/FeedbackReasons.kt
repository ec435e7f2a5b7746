/*
 * Fixed list of feedback reasons, each pairing an id (equal to the constant's name in every entry)
 * with a user-facing label.
 */
package com.taltelin.mobile.customerfeedback.util

/**
 * Reasons a user can choose when sending feedback
 */
internal enum class FeedbackReasons(var id: String, var displayName: String) {
    MobileAppGeneral("MobileAppGeneral", "App: General Comments"),
    MobileAppFeatures("MobileAppFeatures", "App: Features"),
    MobileAppRecommend("MobileAppRecommend", "App: Recommendations"),
    Other("Other", "In Store: General Comments"),
    Store("Store", "In Store: Shopping"),
    Product("Product", "In Store: Products"),
    Loyalty("Loyalty", "In Store: Shopper Card"),
    Rx("Rx", "In Store: Pharmacy");

    /**
     * String conversion yields the label rather than the constant name, e.g. Rx prints "In Store:
     * Pharmacy".
     */
    override fun toString(): String {
        return displayName
    }
}
