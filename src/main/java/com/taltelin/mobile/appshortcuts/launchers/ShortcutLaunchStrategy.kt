package com.taltelin.mobile.appshortcuts.launchers

import com.taltelin.mobile.appshortcuts.domain.ShortcutItem
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.loading.CCPAUtil

/**
 * Opens the screen an app shortcut stands for.
 */
interface ShortcutLaunchStrategy {

    /**
     * Opens [shortcutItem]'s screen, or the privacy disclosure first when [ccpaUtil] says it is
     * still to be shown.
     */
    fun launch(taltelinContext: TaltelinContext, shortcutItem: ShortcutItem, ccpaUtil: CCPAUtil)
}
