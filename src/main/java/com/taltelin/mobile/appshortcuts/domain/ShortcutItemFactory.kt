/*
 * Holds a fixed, process-wide list of app shortcut items, built once when the object is first
 * used, and answers queries against it. Callers get the full list, the items for signed-out users,
 * the items for signed-in users, or one item by id with a home fallback. The signed-in queries
 * write isEnabled on the shared shopping list item and, in the newer overload, the pay item before
 * filtering. Those writes carry over to later getShortcutList and getAppShortcutItemById calls.
 * Two helpers compare the primary color to a fixed hex string, which the doc comment ties to
 * choosing red or blue logos.
 */
package com.taltelin.mobile.appshortcuts.domain

import android.content.Context
import androidx.core.content.ContextCompat
import com.taltelin.mobile.R
import com.taltelin.mobile.appshortcuts.domain.ShortcutItem.Companion.CART
import com.taltelin.mobile.appshortcuts.domain.ShortcutItem.Companion.HOMEID
import com.taltelin.mobile.appshortcuts.domain.ShortcutItem.Companion.TALTELIN_PAY
import com.taltelin.mobile.appshortcuts.domain.ShortcutItem.Companion.MYCARDID
import com.taltelin.mobile.appshortcuts.domain.ShortcutItem.Companion.SCANITEM
import com.taltelin.mobile.appshortcuts.domain.ShortcutItem.Companion.SHOPPINGLIST
import com.taltelin.mobile.appshortcuts.domain.ShortcutItem.Companion.SIGNIN
import com.taltelin.mobile.appshortcuts.launchers.AppShortcutLauncher
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.krogerpay.TaltelinPayActivity
import com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardActivity
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.newcart.ui.CartActivity
import com.taltelin.mobile.scan.SplitWindowCaptureActivity
import com.taltelin.mobile.shoppinglist.ui.ShoppingListTabsActivity
import java.util.LinkedList

/**
 * just a centralized place for all shortcuts for an easy access.
 */
object ShortcutItemFactory {
    /**
     * Insertion order is the order every query returns items in; rank is stored on each item but
     * nothing here sorts by it.
     */
    private val shortcutList: MutableList<ShortcutItem> = LinkedList()

    /**
     * Runs once, on first access to the object, so all six items exist before any query runs.
     */
    init {
        shortcutList.add(
            ShortcutItem(
                MYCARDID,
                R.string.app_shortcut_mycard_shortLabel,
                R.string.app_shortcut_mycard_longLabel,
                R.drawable.ic_vector_appshortcut_blue_card,
                R.drawable.ic_vector_appshortcut_red_card,
                BannerLoyaltyCardActivity::class.java,
                AppShortcutLauncher(),
                true,
                true,
                6
            )
        )
        shortcutList.add(
            ShortcutItem(
                SHOPPINGLIST,
                R.string.app_shortcut_shoppingList_shortLabel,
                R.string.app_shortcut_shoppingList_longLabel,
                R.drawable.ic_vector_appshortcut_blue_list,
                R.drawable.ic_vector_appshortcut_red_list,
                ShoppingListTabsActivity::class.java,
                AppShortcutLauncher(),
                true,
                true,
                5
            )
        )
        // Cart starts disabled, and no method here ever sets its flag, so neither filter returns
        // it.
        shortcutList.add(
            ShortcutItem(
                CART,
                R.string.app_shortcut_cart_shortLabel,
                R.string.app_shortcut_cart_shortLabel,
                R.drawable.ic_vector_appshortcut_blue_cart,
                R.drawable.ic_vector_appshortcut_red_cart,
                CartActivity::class.java,
                AppShortcutLauncher(),
                false,
                true,
                5
            )
        )
        shortcutList.add(
            ShortcutItem(
                SCANITEM,
                R.string.app_shortcut_scanItem_shortLabel,
                R.string.app_shortcut_scanItem_longLabel,
                R.drawable.ic_vector_appshortcut_blue_scan,
                R.drawable.ic_vector_appshortcut_red_scan,
                SplitWindowCaptureActivity::class.java,
                AppShortcutLauncher(),
                true,
                true,
                4
            )
        )
        shortcutList.add(
            ShortcutItem(
                TALTELIN_PAY,
                R.string.app_shortcut_taltelin_pay_shortLabel,
                R.string.app_shortcut_taltelin_pay_shortLabel,
                R.drawable.ic_vector_appshortcut_blue_qr,
                R.drawable.ic_vector_appshortcut_red_qr,
                TaltelinPayActivity::class.java,
                AppShortcutLauncher(),
                true,
                true,
                3
            )
        )
        // Sign-in is the only item with isShowIfAuthenticated false, so it is the only one
        // getUnAuthenticatedShortcuts can return and the signed-in filters never do.
        shortcutList.add(
            ShortcutItem(
                SIGNIN,
                R.string.app_shortcut_signIn_shortLabel,
                R.string.app_shortcut_signIn_longLabel,
                R.drawable.ic_vector_appshortcut_blue_signin,
                R.drawable.ic_vector_appshortcut_red_signin,
                AuthenticationActivity::class.java,
                AppShortcutLauncher(),
                true,
                false,
                6
            )
        )
    }

    /**
     * Returns the backing list itself, so flags changed on items taken from it change the shared
     * items that every later query reads.
     */
    fun getShortcutList(): List<ShortcutItem> {
        return shortcutList
    }

    /**
     * Returns the same list as getShortcutList; the query methods below all read through this one.
     */
    fun getShortcutListList(): List<ShortcutItem> {
        return shortcutList
    }

    /**
     * Built fresh on each call and never added to shortcutList; it is disabled and uses the blue
     * card drawable for both logos.
     */
    private fun getDefaultShortcut(): ShortcutItem {
        return ShortcutItem(
            HOMEID,
            R.string.app_shortcut_home_shortLabel,
            R.string.app_shortcut_home_longLabel,
            R.drawable.ic_vector_appshortcut_blue_card,
            R.drawable.ic_vector_appshortcut_blue_card,
            HomeActivity::class.java,
            AppShortcutLauncher(),
            false,
            false,
            6
        )
    }

    /**
     * Keeps enabled items that are not meant for signed-in users; with the items above, this is a
     * list holding only sign-in.
     */
    fun getUnAuthenticatedShortcuts(): List<ShortcutItem> {
        val shortcutItems = ArrayList<ShortcutItem>()
        for (item in getShortcutListList()) {
            if (item.isEnabled && !item.isShowIfAuthenticated) {
                shortcutItems.add(item)
            }
        }
        return shortcutItems
    }

    /**
     * Linear search where the first match wins and isEnabled is not checked, so CART returns the
     * shared cart item even though it is disabled; an unmatched id, HOMEID included, gets a new
     * home item, never null.
     */
    fun getAppShortcutItemById(id: String): ShortcutItem {
        for (item in getShortcutListList()) {
            if (id == item.id) {
                return item
            }
        }
        return getDefaultShortcut()
    }

    /**
     * @deprecated A new function with same name that uses UserModalityManager and TaltelinContext has been created.
     */
    @Deprecated(
        "A new function with same name that uses UserModalityManager and TaltelinContext has" +
            " been created."
    )
    /**
     * Reads cart state from the UserModalityManager component; the shopping list is enabled
     * exactly when cart is not.
     */
    fun getAuthenticatedShortcuts(taltelinContext: TaltelinContext): List<ShortcutItem> {
        val userModalityManager = taltelinContext.getComponent(UserModalityManager::class.java)
        val isShoppingListEnabled = !userModalityManager.isCartEnabled()

        val shortcutItems: MutableList<ShortcutItem> = ArrayList()
        for (item in getShortcutListList()) {
            if (item.id == SHOPPINGLIST) {
                // Writes to the shared item, so the value stays after this call returns.
                item.isEnabled = isShoppingListEnabled
            }

            // For example, with cart enabled the shopping list is set false and the result is my
            // card, scan and pay, where pay keeps whatever flag the other overload last gave it.
            if (item.isEnabled && item.isShowIfAuthenticated) {
                shortcutItems.add(item)
            }
        }
        return shortcutItems
    }

    /**
     * Applies the same signed-in filter as the deprecated overload, but takes cart state from
     * LAFSelectors and also sets the pay item's flag from the market-only check.
     */
    fun getAuthenticatedShortcuts(lafSelectors: LAFSelectors): List<ShortcutItem> {
        val isShoppingListEnabled = !lafSelectors.isCartEnabled()

        val shortcutItems: MutableList<ShortcutItem> = ArrayList()
        for (item in getShortcutListList()) {
            if (item.id == SHOPPINGLIST) {
                item.isEnabled = isShoppingListEnabled
            }
            if (item.id == TALTELIN_PAY) {
                // This also changes the shared TALTELIN_PAY item, so the result stays after this
                // call.
                item.isEnabled = !lafSelectors.inOcadoMarketOnly()
            }
            // Example: cart disabled and market-only false gives my card, shopping list, scan and
            // pay in list order; cart enabled and market-only true gives my card and scan.
            if (item.isEnabled && item.isShowIfAuthenticated) {
                shortcutItems.add(item)
            }
        }
        return shortcutItems
    }

    /**
     * fetch the corresponding logo for the shortcut red or blue
     */
    @Deprecated("A new function with same name that uses Context instead of TaltelinContext has been created.")
    fun shouldUseRedResource(taltelinContext: TaltelinContext): Boolean {

        // Resolves colorPrimary through the application context taken from taltelinContext rather
        // than from any activity.
        val primaryColor = ContextCompat.getColor(
            taltelinContext.getApplicationContext(), R.color.colorPrimary
        )
        // toHexString gives lowercase digits with no leading zeros, so an opaque color has eight
        // characters; the next line is an exact, case-sensitive string match, and any other color
        // returns false.
        val colorString = Integer.toHexString(primaryColor)
        return colorString == "ffb0120a"
    }

    /**
     * Runs the same color check as the deprecated overload, but resolves colorPrimary through the
     * given Context directly.
     */
    fun shouldUseRedResource(
        context: Context
    ): Boolean {

        val primaryColor = ContextCompat.getColor(
            context, R.color.colorPrimary
        )
        val colorString = Integer.toHexString(primaryColor)
        return colorString == "ffb0120a"
    }
}
