/*
 * Builds the ordered list of FAQ topics the list screen shows, creating a new list on every call.
 * Each entry carries a title string resource and an icon. Some entries also carry a visibility
 * policy tied to a bootstrap feature, and one carries that feature's configured value. Only the
 * ship entry gets a url, and because it is non-blank the list fragment opens it in a browser
 * instead of the native answer view.
 */
package com.taltelin.mobile.moreinfo.domain

import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.fragments.common.menu.BootstrapMenuItemVisibilityPolicy
import javax.inject.Inject

class FaqTopics @Inject constructor(
  private val configurationClient: ConfigurationClient,
  private val taltelinBanner: TaltelinBanner
) {

  fun getTopics(): List<FaqListTopic> {
    // The insertion order below is the order of the returned list.
    val topics = mutableListOf<FaqListTopic>()
    topics.add(
      FaqListTopic(
        R.string.faq_topic_general,
        R.drawable.ic_kb_nav_faq
      )
    )
    // The feature value is read from configurationClient each time getTopics runs, so a changed
    // configuration is picked up on the next call.
    topics.add(
      FaqListTopic(
        R.string.faq_topic_covid_19,
        R.drawable.kds_icons_notification,
        BootstrapMenuItemVisibilityPolicy(BootstrapFeatureWrapper.BootstrapFeature.COVID_19_FAQ),
        configurationClient.getBootstrapFeatureValue(BootstrapFeatureWrapper.BootstrapFeature.COVID_19_FAQ)
      )
    )
    topics.add(
      FaqListTopic(
        R.string.faq_topic_registration,
        R.drawable.ic_kb_nav_sign_in
      )
    )
    topics.add(
      FaqListTopic(
        R.string.faq_topic_krogerpay,
        R.drawable.ic_kb_nav_taltelin_pay
      )
    )
    topics.add(
      FaqListTopic(
        R.string.faq_topic_clicklist_pickup,
        R.drawable.kds_icons_pickup,
        BootstrapMenuItemVisibilityPolicy(BootstrapFeatureWrapper.BootstrapFeature.PICKUP)
      )
    )
    topics.add(
      FaqListTopic(
        R.string.faq_topic_clicklist_delivery,
        R.drawable.kds_icons_delivery,
        BootstrapMenuItemVisibilityPolicy(BootstrapFeatureWrapper.BootstrapFeature.DELIVERY)
      )
    )
    // The named url argument skips the optional policy parameter, which this entry does not set.
    topics.add(FaqListTopic(R.string.faq_topic_clicklist_ship, R.drawable.kds_icons_ship, url = getShipFaqUrl()))
    topics.add(
      FaqListTopic(
        R.string.faq_topic_weekly_ad,
        R.drawable.ic_kb_nav_weekly_ad
      )
    )
    topics.add(
      FaqListTopic(
        R.string.faq_topic_yellowtag,
        R.drawable.ic_kb_nav_sale_item,
        BootstrapMenuItemVisibilityPolicy(BootstrapFeatureWrapper.BootstrapFeature.YELLOW_TAG_FEATURE_ID)
      )
    )
    topics.add(
      FaqListTopic(
        R.string.faq_topic_coupons,
        R.drawable.ic_kb_nav_coupons
      )
    )
    topics.add(
      FaqListTopic(
        R.string.faq_topic_search,
        R.drawable.ic_vector_search_grey
      )
    )
    topics.add(
      FaqListTopic(
        R.string.faq_topic_rewards,
        R.drawable.ic_kb_nav_rewards
      )
    )
    topics.add(
      FaqListTopic(
        R.string.faq_topic_lists,
        R.drawable.ic_kb_nav_list
      )
    )
    topics.add(
      FaqListTopic(
        R.string.faq_topic_pharmacy,
        R.drawable.ic_kb_nav_rx,
        BootstrapMenuItemVisibilityPolicy(BootstrapFeatureWrapper.BootstrapFeature.PHARMACY_FEATURE_ID)
      )
    )
    topics.add(
      FaqListTopic(
        R.string.faq_topic_stores,
        R.drawable.ic_kb_nav_location
      )
    )
    return topics
  }

  private fun getShipFaqUrl(): String {
    return URL_PREFIX + taltelinBanner.bannerUrl + SHIP_URL + "?" + URL_ADOBE_SUFFIX.removePrefix("&")
  }

  companion object {
    private const val SHIP_URL = "/hc/help/faqs/ways-to-shop/ship"
    private const val URL_PREFIX = "https://www."
    /**
     * The suffix starts with "&" so it could follow other query parameters, and getShipFaqUrl
     * strips that character so the suffix becomes the first parameter after "?".
     */
    private const val URL_ADOBE_SUFFIX =
      "&adobe_mc=TS%3D1585322361%7CMCMID%3DYOUR_MCMID%7CMCORGID%3DYOUR_ADOBE_ORG_ID%40AdobeOrg"
  }
}
