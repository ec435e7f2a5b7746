/*
 * Fallback TaltelinBanner built from fixed constants: zero resource IDs, "Unknown" as both key and
 * display text, and generic store, contact and policy values. Several properties are read from
 * ones declared above them, namely bannerUrlName, loyaltyCardProgramNameShort and playStoreUrl.
 * This works because Kotlin initializes properties in declaration order. toString returns
 * bannerKey, so an instance prints as "Unknown".
 */
package com.taltelin.mobile.context.impl

import com.taltelin.mobile.context.BannerColor
import com.taltelin.mobile.context.TaltelinBanner

/**
 * Defines some generic banner state.
 */
internal class DefaultBanner : TaltelinBanner {

    companion object {
        const val BANNER_KEY = "Unknown"
    }

    /**
     * Android never assigns 0 as a resource ID, so none of these zero IDs can be resolved through
     * Resources.
     */
    override val appLabelResourceId = 0

    override val logoLaunchInvertedResourceId = 0

    override val logoLaunchResourceId = 0

    override val logoResourceId = 0

    override val isFamilyOfStores = false

    override val displayText = BANNER_KEY

    override val bannerKey = BANNER_KEY

    override val packageName = "com.taltelin.mobile"

    override val bannerUrl = "grocer.example"

    /**
     * Copies bannerUrl, so both are "grocer.example"; bannerUrl must stay declared above this
     * line.
     */
    override val bannerUrlName = bannerUrl

    override val loyaltyCardProgramName = "Plus Card"

    override val loyaltyCardProgramNameShort = loyaltyCardProgramName

    override val appStoreUrl = "https://itunes.apple.com/us/app/taltelin-co./id403901186"

    /**
     * Built from packageName, so it resolves to ".../details?id=com.taltelin.mobile". packageName
     * must stay declared first.
     */
    override val playStoreUrl = "https://play.google.com/store/apps/details?id=$packageName"

    override val rewardsMastercard = "unknown"

    override val prepaidDebitCard = "unknown"

    override val supportPhone = "1-800-555-0100"

    override val supportHours = "Monday through Friday, 8 a.m. to midnight Eastern Time, and 8:00 a.m. to 9:00 p.m. on Saturday and Sunday"

    override val pharmacySupportPhone = "1-855-555-0199"

    override val privacyPolicyUrl = "https://www.grocer.example/i/privacy-policy"

    override val ccpaConsentFormUrl: String = ""

    override val pharmacyPrivacyPolicyUrl = "https://www.grocer.example/topic/pharmacy-privacy-notice"

    override val dataCollectionPolicyUrl: String = ""

    override val bannerColor: BannerColor = BannerColor.RED

    override fun toString() = bannerKey
}
