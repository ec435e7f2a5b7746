package com.taltelin.mobile.ui.navigation.drawer

import android.content.Context

/**
 * The last row of the navigation drawer: the app's version and trademark; tapping it runs
 * [launcher].
 */
data class Footer(
    val version: String,
    val tradeMark: String,
    val launcher: (Context) -> Unit
)
