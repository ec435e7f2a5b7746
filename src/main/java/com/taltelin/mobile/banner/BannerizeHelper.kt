package com.taltelin.mobile.banner

import com.taltelin.mobile.context.TaltelinBanner

/**
 * Fills the banner placeholders of shared texts and links with the values of one banner, so one
 * string resource serves every banner.
 *
 * Placeholders: #{banner.name} (display name), #{banner.card} and #{banner.cardShort} (loyalty card
 * program name), #{banner.url} (site host), #{banner.urlName}, #{banner.phone} (support phone),
 * #{banner.pharmacyPhone} and #{banner.hours} (support hours).
 */
object BannerizeHelper {

    private const val NAME = "#{banner.name}"
    private const val CARD = "#{banner.card}"
    private const val CARD_SHORT = "#{banner.cardShort}"
    private const val URL = "#{banner.url}"
    private const val URL_NAME = "#{banner.urlName}"
    private const val PHONE = "#{banner.phone}"
    private const val PHARMACY_PHONE = "#{banner.pharmacyPhone}"
    private const val HOURS = "#{banner.hours}"

    /**
     * @return the text with every placeholder replaced by the banner's value; text without
     * placeholders comes back unchanged.
     */
    @JvmStatic
    fun bannerize(text: String, banner: TaltelinBanner): String {
        if (!text.contains("#{")) return text
        return text
            .replace(NAME, banner.displayText)
            .replace(CARD_SHORT, banner.loyaltyCardProgramNameShort)
            .replace(CARD, banner.loyaltyCardProgramName)
            .replace(URL_NAME, banner.bannerUrlName)
            .replace(URL, banner.bannerUrl)
            .replace(PHARMACY_PHONE, banner.pharmacySupportPhone)
            .replace(PHONE, banner.supportPhone)
            .replace(HOURS, banner.supportHours)
    }
}
