package com.taltelin.mobile.ui.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject

/**
 * Opens an [ExternalLink]'s web page in the browser.
 */
open class CustomTabLaunchStrategy @Inject constructor(
    protected val context: Context
) : LaunchStrategy {

    /**
     * The address of the item's page, or null when the item is no [ExternalLink] or has none.
     */
    open fun buildUrl(item: NavItem): String? {
        val link = item as? ExternalLink ?: return null
        return if (link.urlRes != 0) context.getString(link.urlRes) else null
    }

    override fun launch(it: NavItem, bundle: Bundle?) {
        val url = buildUrl(it)
        if (url.isNullOrEmpty()) {
            Log.w(TAG, "No address for ${it.id}")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Log.w(TAG, "No browser for $url", ex)
        }
    }

    private companion object {
        const val TAG = "CustomTabLaunchStrategy"
    }
}
