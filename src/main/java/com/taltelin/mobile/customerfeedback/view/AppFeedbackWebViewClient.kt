/*
 * Keeps the WebView from loading "tel:" links and hands the number to the host instead, while
 * every other URL loads normally. Both platform callbacks, the request-based one and the
 * deprecated string one, feed one private check. On small devices the number goes to
 * startDialIntent together with whether the device has telephony; otherwise it goes to
 * startDialog.
 */
package com.taltelin.mobile.customerfeedback.view

import android.content.Context
import android.content.pm.PackageManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.taltelin.mobile.util.LayoutTypeSpecifications
import com.taltelin.mobile.util.StringUtil

public class AppFeedbackWebViewClient(
    public val context: Context,
    public val host: AppFeedbackFragment.QualtricsFeedbackFragmentHost
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return shouldOverrideUrlLoading(request.url.toString())
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return shouldOverrideUrlLoading(url)
    }

    /**
     * Returns true only for "tel:" URLs, which stops the WebView loading them. For example,
     * "tel:18005551234" yields "18005551234".
     */
    private fun shouldOverrideUrlLoading(url: String): Boolean {
        var isOverriddenLoad = false

        // If the contact number is selected...
        if (url.startsWith("tel:")) {

            if (LayoutTypeSpecifications.isThisDeviceSmall(context)) {
                val phoneNumber: String = url.substring(4)
                // A link with no digit, such as "tel:", is still consumed, but the host is not
                // called.
                if (StringUtil.isNotEmpty(phoneNumber) && Regex("\\d").containsMatchIn(url)) {

                    // Hand the number to the host along with whether this device can place calls
                    host.startDialIntent(
                        context.packageManager.hasSystemFeature(
                            PackageManager.FEATURE_TELEPHONY
                        ),
                        url.substring(4)
                    )
                }
            } else {
                // On larger devices the number reaches the dialog without the empty or digit
                // check.
                host.startDialog(url.substring(4))
            }

            isOverriddenLoad = true
        }

        return isOverriddenLoad
    }
}
