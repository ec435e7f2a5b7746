package com.taltelin.mobile.instore.utils

/**
 * An [InStoreActivity] with a navigation drawer: opened from the in-store experience, its drawer
 * icon gives way to a back button.
 */
interface InStoreMenuActivity : InStoreActivity {

    /**
     * Shows a back button where the drawer icon is, so the user returns to the in-store screen.
     */
    fun replaceDrawerIconWithBackButton()
}
