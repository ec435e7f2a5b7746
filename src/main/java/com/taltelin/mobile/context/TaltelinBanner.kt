package com.taltelin.mobile.context

/**
 * Each banner supplies its branding resources, names, store and policy URLs and support contacts
 * through this interface. The resource ID properties are plain Ints: DefaultBanner returns 0 for
 * all four, which Android treats as no resource, so check them before passing them to resource
 * lookups. bannerUrl has no protocol, so prepend a scheme before building a link from it.
 */
interface TaltelinBanner {

    /**
     * Name of drawable resource ID for traditional app icon
     */
    val appLabelResourceId: Int

    /**
     * Name of drawable resource ID for Play Store canonical app icon
     * balanced padding meant for displaying behind app icons Google Play
     * wants it.
     */
    val logoLaunchInvertedResourceId: Int

    /**
     * Name of drawable resource ID for Play Store canonical app icon
     * balanced padding meant for displaying behind app icons Google Play
     * wants it.
     */
    val logoLaunchResourceId: Int

    /**
     * Name of drawable resource ID for banner logo.
     */
    val logoResourceId: Int

    /**
     * If there is more than one brand for this banner, then it is a
     * "family of stores".
     */
    val isFamilyOfStores: Boolean

    /**
     * Name displayed to the user.
     */
    val displayText: String

    /**
     * Unique name used to identify the banner.
     */
    val bannerKey: String

    /**
     * android app package that corresponds to this banner
     */
    val packageName: String

    /**
     * url for banner, without protocol.
     */
    val bannerUrl: String

    /**
     * The Android environment drop-down uses the name
     */
    val bannerUrlName: String

    /**
     * The name of loyalty card program, ex. "Plus Card".
     */
    val loyaltyCardProgramName: String

    /**
     * The name of loyalty card program with the store name.
     */
    val loyaltyCardProgramNameShort: String

    /**
     * URL of the app in Apple App Store
     */
    val appStoreUrl: String

    /**
     * URL of the app in the Google Play Store
     */
    val playStoreUrl: String

    /**
     * Rewards MasterCard Name
     * example: @string/first_rewards_mastercard
     */
    val rewardsMastercard: String

    /**
     * Prepaid Debit Card Name
     * example: @string/prepaid_debit_mastercard
     */
    val prepaidDebitCard: String

    /**
     * support phone
     */
    val supportPhone: String

    /**
     * Support hours, ex: "Monday through Friday, 8 a.m. to midnight Eastern Time and 9:00 am to 8:00 p.m. EST on Saturday and Sunday"
     */
    val supportHours: String

    /**
     * Pharmacy support phone.
     */
    val pharmacySupportPhone: String

    /**
     * Privacy Policy URL.
     */
    val privacyPolicyUrl: String

    /**
     * CCPA Consent Form URL.
     */
    val ccpaConsentFormUrl: String

    /**
     * Pharmacy Privacy Policy URL.
     */
    val pharmacyPrivacyPolicyUrl: String

    /**
     * Pharmacy Data Collection Policy URL.
     */
    val dataCollectionPolicyUrl: String

    /**
     * Banner Color used for banner specific logic within banner specific codebases.
     */
    val bannerColor : BannerColor

    /**
     * An empty companion lets extensions be declared on TaltelinBanner.Companion and called as
     * TaltelinBanner.name. Removing it breaks any such extensions.
     */
    companion object {
        // NO CODE HERE!
    }
}
