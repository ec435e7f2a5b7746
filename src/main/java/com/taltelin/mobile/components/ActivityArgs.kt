package com.taltelin.mobile.components

import android.content.Context
import android.content.Intent

/**
 * The arguments an activity is started with, written as a type: [intent] builds the intent that
 * starts the activity with them (each activity's companion reads them back).
 */
interface ActivityArgs {

    /**
     * The intent that starts the activity with these arguments.
     */
    fun intent(activity: Context): Intent
}
