/*
 * Resolves a promo URL into either an in-app feature launch or a browser redirect. launch builds a
 * UrlRouter, gets its UrlParser for Navigation.INSTANCE and parses the URL. A valid app URL goes
 * to launchAppFeature, which picks FeatureLauncher or the coupon navigator from the parser's
 * navigation item and extras. Any other URL opens its web redirect in the browser. Any exception
 * on this path, including a failed non-null assertion, is logged and the launch is dropped.
 */
package com.taltelin.mobile.deeplink

import android.content.Context
import android.util.Log
import com.taltelin.mobile.fragments.common.FeatureLauncher
import com.taltelin.mobile.ui.navigation.Navigation
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.util.LayoutTypeSpecifications

/**
 * Launches promo URLs either into the matching app feature (e.g. Coupons) or, when the URL
 * is not a valid app URL, into the browser.
 */
object DeepLinkLauncher {

    private const val LOG_TAG = "DeepLinkLauncher"

    /**
     * Parses the promo URL and launches the matching app feature or the web redirect.
     * @param activity Context
     */
    fun launch(activity: Context, promoUrl: String) {

        val urlRouter = UrlRouter(promoUrl)
        val urlParser: UrlParser? = urlRouter.getUrlParser(Navigation.INSTANCE)

        try {

            // If getUrlParser returned null, this assertion throws a NullPointerException, which
            // the catch below logs, so nothing is launched.
            urlParser!!.parse()

            if (urlParser.isValidAppUrl) {
                launchAppFeature(activity, urlParser)
            } else {
                // The assertion means a null redirect URL also ends in the logged exception
                // instead of opening an empty page.
                val redirectUrl: String = urlParser.generateWebRedirectURL()!!
                launchBrowserFeature(activity, redirectUrl)
            }
        } catch (ex: Exception) {
            Log.e("DeepLinkLauncher", "URL parser failed to parse the promo URL." + ex.message)
        }
    }

    private fun launchBrowserFeature(activity: Context, webURL: String) {
        // The predicate strips every leading and trailing character whose code is at or below a
        // space, so control characters go as well as whitespace.
        val trimmedUrl = webURL.trim { it <= ' ' }

        activity.startActivity(IntentUtil.buildIntentForOpeningWebpage(trimmedUrl))
    }

    private fun launchAppFeature(activity: Context, parser: UrlParser) {

        val navItem = parser.applicationNavigationItem

        // A null or empty extras map means the feature needs no arguments, so only its id is
        // launched. Because this runs inside launch's try block, a null navigation item ends in
        // the logged exception.
        if (parser.extrasForRoutedFeature == null || parser.extrasForRoutedFeature!!.isEmpty()) {
            FeatureLauncher.launch(navItem!!.id)
        } else {
            // When extras are present, only the COUPONS and SETTINGS ids are handled; any other id
            // launches nothing.
            if (navItem!!.id == "COUPONS") {
                launchCouponFeature(activity, parser, null)
            } else if (navItem.id == "SETTINGS") {
                FeatureLauncher.launch(navItem.id)
            }
        }
    }

    private fun launchCouponFeature(activity: Context, parser: UrlParser, identifier: String?) {

        val isAuxiliaryAppDestination = parser.hasAuxiliaryAppDestination()
        val isThisDeviceSmall = LayoutTypeSpecifications.isThisDeviceSmall(activity)

        // The navigator is built from the auxiliary-destination flag and the device size, and it
        // receives the extras map.
        val heroCouponFeatureNavigator = HeroCouponFeatureNavigator(
            isAuxiliaryAppDestination,
            isThisDeviceSmall
        )
        heroCouponFeatureNavigator.navigateToCouponActivity(
            activity,
            parser.extrasForRoutedFeature!!,
            identifier
        )
    }
}
