/*
 * Opens an e-spot URL through the deep-link launcher, and does nothing when no Android context is
 * available.
 */
package com.taltelin.mobile.shoppinglist.action

import android.content.Context
import com.taltelin.mobile.deeplink.DeepLinkLauncher
import javax.inject.Inject

class EspotActionExecutor @Inject constructor() : EspotAction {
    override fun launchEspotDeepLink(context: Context?, url: String) {
        context?.let {
            DeepLinkLauncher.launch(it, url)
        }
    }
}
