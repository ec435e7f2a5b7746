package com.taltelin.mobile.appshortcuts.util

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import com.taltelin.mobile.R
import com.taltelin.mobile.appshortcuts.domain.ShortcutItem
import com.taltelin.mobile.appshortcuts.domain.ShortcutItemFactory
import com.taltelin.mobile.appshortcuts.launchers.ShortcutLaunchStrategy
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.loading.CCPAUtil
import com.taltelin.mobile.loading.LoadingActivity
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.user.TaltelinUserManagerComponent

/**
 * Manages the operations related to app shortcut handling
 */
object AppShortcutUtil {

    /**
     * Extra key on the LoadingActivity intent of every shortcut. isIntentForShortcut and
     * launchAppShortcut read the shortcut id back from it.
     */
    private const val EXTRA_SHORTCUT_ID = "com.taltelin.mobile.appshortcuts.util.appShortcutExtra"

    /**
     * @return boolean  True if api level supports app shortcuts
     */
    private fun doesApiSupportShortcuts(): Boolean {
        // ShortcutManager exists only from API 25 (N_MR1). Below that, every update method returns
        // without doing anything.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
    }

    @TargetApi(Build.VERSION_CODES.N_MR1)
    fun updateShortcutsOnBootStrap(taltelinContext: TaltelinContext) {
        updateAuthShortcuts(taltelinContext)
    }

    /**
     * Updates auth shortcuts.
     *
     * @param taltelinContext the TaltelinContext
     */
    fun updateAuthShortcuts(taltelinContext: TaltelinContext) {
        val userInfo = taltelinContext.getComponent(TaltelinUserManagerComponent::class.java)
        // A signed-in user gets the authenticated shortcut set. Everyone else gets the
        // unauthenticated set.
        if (userInfo.isAuthenticated) {
            updateShortcutSignin(taltelinContext)
        } else {
            updateShortcutSignout(taltelinContext)
        }
    }

    /**
     * Updates all of the shortcuts when the user is not logged in.
     * Sets the dynamic shortcuts and decides what to display based on the LAF config
     *
     * @param taltelinContext TaltelinContext for LAF config
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    @Deprecated(message = "A new function with same name that uses Context and UserModalityManager" +
        " instead of TaltelinContext has been created.")
    fun updateShortcutSignout(taltelinContext: TaltelinContext) {
        if (!doesApiSupportShortcuts()) {
            return
        }
        val manager =
            taltelinContext.applicationContext.getSystemService(ShortcutManager::class.java)
        val shortcutsToDisable: List<String> =
            ShortcutItemFactory.getAuthenticatedShortcuts(taltelinContext).map { it.id }
        val disabledMessage =
            taltelinContext.applicationContext.resources.getString(R.string.app_shortcut_disabled_sign_in)
        // Setting dynamicShortcuts does not remove shortcuts the user has pinned. The
        // authenticated ones are therefore disabled first, so a pinned one shows the sign-in
        // message instead of opening.
        manager.disableShortcuts(shortcutsToDisable, disabledMessage)
        manager.dynamicShortcuts = buildShortcutList(
            taltelinContext,
            ShortcutItemFactory.getUnAuthenticatedShortcuts()
        )
    }

    /**
     * Updates all of the shortcuts when the user is not logged in.
     * Sets the dynamic shortcuts and decides what to display based on the LAF config
     *
     * @param context Android context
     * @param userModalityManager not used
     * @param lafSelectors lafSelectors for LAF Config
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    fun updateShortcutSignout(
        context: Context,
        userModalityManager: UserModalityManager,
        lafSelectors: LAFSelectors
    ) {
        if (!doesApiSupportShortcuts()) {
            return
        }
        val manager = context.getSystemService(ShortcutManager::class.java)
        val shortcutsToDisable: List<String> =
            ShortcutItemFactory.getAuthenticatedShortcuts(lafSelectors).map { it.id }
        val disabledMessage =
            context.resources.getString(R.string.app_shortcut_disabled_sign_in)
        // Same order as the TaltelinContext overload: disable the authenticated ids, then replace
        // the dynamic list. userModalityManager is never read.
        manager.disableShortcuts(shortcutsToDisable, disabledMessage)
        manager.dynamicShortcuts = buildShortcutList(
            context,
            ShortcutItemFactory.getUnAuthenticatedShortcuts()
        )
    }

    /**
     * Updates all of the shortcuts when the customer is logged in.
     * Sets the dynamic shortcuts and decides what to display based on the LAF config
     *
     * @param context Android context
     * @param lafSelectors lafSelectors for LAF Config
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    fun updateShortcutSignin(context: Context, lafSelectors: LAFSelectors) {
        if (!doesApiSupportShortcuts()) {
            return
        }
        val manager = context.getSystemService(ShortcutManager::class.java)
        val shortcutsToDisable: List<String> =
            ShortcutItemFactory.getUnAuthenticatedShortcuts().map { it.id }
        val disabledMessage =
            context.resources.getString(R.string.app_shortcut_disabled_sign_out)
        // Mirror of sign-out. Pinned unauthenticated shortcuts are disabled with the sign-out
        // message before the authenticated set becomes the dynamic list.
        manager.disableShortcuts(shortcutsToDisable, disabledMessage)
        manager.dynamicShortcuts = buildShortcutList(
            context,
            ShortcutItemFactory.getAuthenticatedShortcuts(lafSelectors)
        )
    }

    /**
     * Updates all of the shortcuts when the customer is logged in.
     * Sets the dynamic shortcuts and decides what to display based on the LAF config
     *
     * @param taltelinContext TaltelinContext for LAF config
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    @Deprecated(message = "A new function with same name that uses Context and UserModalityManager" +
        " instead of TaltelinContext has been created.")
    fun updateShortcutSignin(taltelinContext: TaltelinContext) {
        if (!doesApiSupportShortcuts()) {
            return
        }
        val manager = taltelinContext.applicationContext
            .getSystemService(ShortcutManager::class.java)
        val shortcutsToDisable: List<String> =
            ShortcutItemFactory.getUnAuthenticatedShortcuts().map { it.id }
        val disabledMessage =
            taltelinContext.applicationContext.resources.getString(R.string.app_shortcut_disabled_sign_out)
        manager.disableShortcuts(shortcutsToDisable, disabledMessage)
        manager.dynamicShortcuts = buildShortcutList(
            taltelinContext,
            ShortcutItemFactory.getAuthenticatedShortcuts(taltelinContext)
        )
    }

    /**
     * Builds the list of [ShortcutItem] into suitable format for the ShortcutManager
     *
     * @param taltelinContext TaltelinContext
     * @param shortcutItems list of [ShortcutItem]
     * @return List<ShortcutInfo>
     */
    @Deprecated(message = "A new function with same name that uses Context instead of TaltelinContext" +
        " has been created.")
    private fun buildShortcutList(
        taltelinContext: TaltelinContext,
        shortcutItems: List<ShortcutItem>
    ): List<ShortcutInfo> {
        return shortcutItems.map {
            // The red or blue logo is chosen by ShortcutItemFactory, and the same check runs again
            // for every item.
            fromItem(it, ShortcutItemFactory.shouldUseRedResource(taltelinContext), taltelinContext.applicationContext)
        }
    }

    /**
     * Builds the list of [ShortcutItem] into suitable format for the ShortcutManager
     *
     * @param context Android context
     * @param shortcutItems list of [ShortcutItem]
     * @return List<ShortcutInfo>
     */
    private fun buildShortcutList(
        context: Context,
        shortcutItems: List<ShortcutItem>
    ): List<ShortcutInfo> {
        return shortcutItems.map {
            fromItem(it, ShortcutItemFactory.shouldUseRedResource(context), context.applicationContext)
        }
    }

    /**
     * Converted a [ShortcutItem] to the format required by ShortcutManager
     * used internally by [buildShortcutList]
     *
     * @param shortcutItem [ShortcutItem]
     * @param redLogo If true, use the red logo, otherwise use blue
     * @param context Android context
     * @return ShortcutInfo
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    private fun fromItem(
        shortcutItem: ShortcutItem,
        redLogo: Boolean,
        context: Context
    ): ShortcutInfo {

        // The intents array becomes the back stack. HomeActivity sits under LoadingActivity, and
        // LoadingActivity carries the shortcut id, so the user can go back to home.
        val firstIntent = HomeActivity.buildHomeActivityIntent(context)
            .apply {
                // ShortcutInfo rejects intents that have no action, so each intent gets
                // ACTION_VIEW even though it names its class explicitly.
                action = Intent.ACTION_VIEW
            }

        val secondIntent = Intent(context, LoadingActivity::class.java)
            .apply {
                action = Intent.ACTION_VIEW
                putExtra(EXTRA_SHORTCUT_ID, shortcutItem.id)
            }

        // The item id serves as both the shortcut id and the extra value. disableShortcuts and the
        // launch lookup both match on this same string.
        return ShortcutInfo.Builder(context, shortcutItem.id)
            .setShortLabel(context.getString(shortcutItem.shortLabelResourceId))
            .setLongLabel(context.getString(shortcutItem.longLabelResourceId))
            .setIcon(
                Icon.createWithResource(
                    context,
                    if (redLogo) shortcutItem.redLogoResourceId else shortcutItem.blueLogoResourceId
                )
            )
            .setIntents(arrayOf(firstIntent, secondIntent))
            .setRank(shortcutItem.rank)
            .build()
    }

    fun isIntentForShortcut(launchIntent: Intent?): Boolean {
        val shortcutId = launchIntent?.getStringExtra(EXTRA_SHORTCUT_ID)
        // A null intent, a missing extra or an empty string all mean this is not a shortcut
        // launch. Otherwise the id must belong to a known shortcut item.
        return if (shortcutId.isNullOrEmpty()) {
            false
        } else {
            ShortcutItemFactory.getShortcutListList().map { it.id }.contains(shortcutId)
        }
    }

    /**
     * Launch the activity based on the given intent
     */
    fun launchAppShortcut(
        launchIntent: Intent?,
        taltelinContext: TaltelinContext,
        ccpaUtil: CCPAUtil
    ) {
        val shortcutId = launchIntent?.getStringExtra(EXTRA_SHORTCUT_ID)
        // Without a shortcut id, the home screen is opened directly.
        if (shortcutId.isNullOrEmpty()) {
            val intent = HomeActivity.buildHomeActivityIntent(taltelinContext.applicationContext)
            taltelinContext.applicationContext.startActivity(intent)
        } else {
            // An id that matches no item, or an item with no shortcutLauncher, starts nothing at
            // all.
            ShortcutItemFactory.getShortcutListList()
                .firstOrNull { it.id == shortcutId }
                ?.let {
                    // ccpaUtil is passed through so the launcher can send the user to the
                    // disclosure before the shortcut's own screen.
                    it.shortcutLauncher?.launch(taltelinContext, it, ccpaUtil = ccpaUtil)
                }
        }
    }
}
