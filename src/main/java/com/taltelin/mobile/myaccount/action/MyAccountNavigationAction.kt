package com.taltelin.mobile.myaccount.action

import androidx.fragment.app.FragmentActivity

import com.taltelin.mobile.myaccount.ui.MyAccountActivity

/**
 * Action to handle navigation for [MyAccountActivity]
 */
interface MyAccountNavigationAction {

    /**
     * Load [ChooseDestinyActivity] screen
     *
     * @param activity
     */
    fun loadChooseYourDestinyActivity(activity: FragmentActivity)

    /**
     * Load card management screen
     *
     * @param activity
     */
    fun loadCardManagementActivity(activity: FragmentActivity)

    /**
     * Load wallets screen
     *
     * @param activity
     */
    fun loadWalletActivity(activity: FragmentActivity)

    /**
     * Get Firebase provider webclient id
     */
    fun getFirebaseProviderWebClientId(): String?

    /**
     * Load Loyalty screen
     *
     * @param activity
     */
    fun loadLoyaltyCardActivity(activity: FragmentActivity, loyaltyCardNumber: String)

    /**
     * Load verify phone activity
     *
     * @param activity
     */
    fun loadVerifyPhoneActivityActivity(activity: MyAccountActivity)

    /**
     * Signout user synchronously
     */
    fun signOutSynchronously()

    /**
     * Records analytics, navigates to the Home screen and then closes the current screen
     *
     * @param eventName
     * @param activity
     */
    fun performPostSignOutActions(eventName: String, activity: MyAccountActivity)

    /**
     * Launches Login Screen
     *
     * @param activity
     */
    fun navigateToLoginActivity(
        activity: MyAccountActivity,
        instructionsResId: Int,
        actionBarDescription: Int
    )
}
