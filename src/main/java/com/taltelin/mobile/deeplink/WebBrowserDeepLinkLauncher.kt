package com.taltelin.mobile.deeplink

import android.content.Context
import android.content.Intent

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.util.IntentUtil

import javax.inject.Inject

/**
 * Opens in the web browser the deep links the app cannot handle itself (a disabled feature's web
 * address, for instance).
 */
class WebBrowserDeepLinkLauncher @Inject constructor(
    val analyticsManager: AnalyticsManager
) {

    /**
     * The intent that shows [url] in the browser, as a new task since it is started from the
     * application's context.
     */
    fun buildIntentToLaunchWebBrowser(context: Context, url: String?): Intent =
        IntentUtil.buildIntentForOpeningWebpage(url)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
