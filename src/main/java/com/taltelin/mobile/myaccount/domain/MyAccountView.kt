package com.taltelin.mobile.myaccount.domain

/**
 * An immutable class representing the view to display in my account activity.
 */
sealed class MyAccountView {
    /**
     * Represents the initial view of the my account activity.
     */
    object Initial : MyAccountView()

    /**
     * Represents the change name view of the my account activity.
     */
    object Name : MyAccountView()

    /**
     * Represents the change email address view of the my account activity.
     */
    object EmailAddress : MyAccountView()

    /**
     * Represents the change password view of the my account activity.
     */
    object ChangePassword : MyAccountView()

    /**
     * Represents the verify mobile phone number view of the my account activity.
     */
    object VerifyMobilePhoneNumber : MyAccountView()

    /**
     * Represents the biometrics view of the my account activity.
     */
    object Biometrics : MyAccountView()

    /**
     * Represents the google sign in view of the my account activity.
     */
    object GoogleSignIn : MyAccountView()

    /**
     * Represents the email preferences view of the my account activity.
     */
    object EmailPreferences : MyAccountView()

    /**
     * Represents the sms preferences view of the my account activity.
     */
    object SmsPreferences : MyAccountView()

    /**
     * Represents the push settings view of the my account activity.
     */
    object PushSettings : MyAccountView()

    /**
     * Represents the advertising preferences view of the my account activity.
     */
    object AdvertisingPreferences : MyAccountView()
}
