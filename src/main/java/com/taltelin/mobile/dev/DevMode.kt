package com.taltelin.mobile.dev

import com.taltelin.mobile.BuildConfig
import com.taltelin.mobile.MyApplication

/**
 * Developer mode: the dev drawer and its tools, which only debug builds turn on. The application
 * calls [init] once at start ("init dev drawer"); AppComponent injects it there.
 */
object DevMode {

    /**
     * Joins developer mode to the application's component in debug builds; release builds
     * (BuildConfig.DEBUG false) leave it off.
     */
    fun init(application: MyApplication) {
        if (BuildConfig.DEBUG) {
            application.getAppComponent().inject(this)
        }
    }
}
