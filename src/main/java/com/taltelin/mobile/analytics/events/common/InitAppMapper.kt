package com.taltelin.mobile.analytics.events.common

import android.app.Activity
import androidx.fragment.app.Fragment
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName

/**
 * Maps the screens that do not report their own page views to the page they show, so that a page
 * view can be sent when one of them starts. Activities are looked up by simple class name,
 * fragments by fully qualified class name.
 */
object InitAppMapper {

    private val activityPages: Map<String, AnalyticsPageName> = mapOf(
        "HomeActivity" to AnalyticsPageName.HomePages.Home,
        "MyAccountActivity" to AnalyticsPageName.Account.MyAccount,
        "StoreFinderActivity" to AnalyticsPageName.StoreLocator.StoresTab,
        "WelcomeActivity" to AnalyticsPageName.HomePages.WelcomeScreen
    )

    private val fragmentPages: Map<String, AnalyticsPageName> = emptyMap()

    /**
     * The page the activity named [className] shows; null when it reports its own page views or
     * has no page.
     */
    @JvmStatic
    fun getPageName(className: String, activity: Activity): AnalyticsPageName? = activityPages[className]

    /**
     * The page the fragment named [className] shows; null when it reports its own page views or
     * has no page.
     */
    @JvmStatic
    fun getPageName(className: String, fragment: Fragment): AnalyticsPageName? = fragmentPages[className]
}
