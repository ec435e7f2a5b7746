package com.taltelin.mobile.shoppinglist.action

import android.content.Context

/**
 * Opens what an espot banner on the shopping list links to.
 */
interface EspotAction {
    fun launchEspotDeepLink(context: Context?, url: String)
}
