/*
 * Mutable description of one app shortcut: its id, label and blue and red logo resources, target
 * activity, launch strategy, enabled and signed-in flags, and rank.
 */
package com.taltelin.mobile.appshortcuts.domain

import android.app.Activity
import com.taltelin.mobile.appshortcuts.launchers.ShortcutLaunchStrategy

class ShortcutItem(
    var id: String,
    var shortLabelResourceId: Int,
    var longLabelResourceId: Int,
    var blueLogoResourceId: Int,
    var redLogoResourceId: Int,
    var launchClass: Class<out Activity>,
    var shortcutLauncher: ShortcutLaunchStrategy,
    var isEnabled: Boolean,
    var isShowIfAuthenticated: Boolean,
    var rank: Int
) {
    /**
     * Ids that ShortcutItemFactory matches items by; HOMEID belongs only to the fallback item it
     * builds for ids it does not hold.
     */
    companion object {
        const val SCANITEM = "scanItem"
        const val CART = "cart"
        const val SHOPPINGLIST = "shoppingList"
        const val MYCARDID = "myCard"
        const val HOMEID = "home"
        const val SIGNIN = "signIn"
        const val TALTELIN_PAY = "taltelinPay"
    }
}
