package com.taltelin.mobile.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.style.URLSpan
import android.view.View
import com.taltelin.mobile.util.log.Log

/**
 * A link that opens its URL in a custom tab of the browser (the browser's own tab over the app),
 * or in the browser when it has no custom tabs.
 */
class CustomTabsURLSpan(url: String?) : URLSpan(url) {

    override fun onClick(widget: View) {
        val link = url ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).apply {
            // The session extra, even empty, is what asks a browser for a custom tab.
            putExtras(Bundle().apply { putBinder(EXTRA_CUSTOM_TABS_SESSION, null) })
        }
        try {
            widget.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w(LOG_TAG, "No app can open $link", e)
        }
    }

    private companion object {
        const val LOG_TAG = "CustomTabsURLSpan"
        const val EXTRA_CUSTOM_TABS_SESSION = "android.support.customtabs.extra.SESSION"
    }
}
