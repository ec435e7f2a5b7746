package com.taltelin.mobile

import com.taltelin.mobile.core.application.BaseApplication

/**
 * The application base of the build type. The release build type adds nothing of its own to
 * [BaseApplication]: its components are created by BaseApplication.onCreate, and every app-wide
 * service by [MyApplication].
 */
abstract class BuildTypeApplication : BaseApplication() {

    /**
     * Runs the onCreate of the classes below [MyApplication] alone, for start sequences that call
     * it as one of their own steps.
     */
    internal fun superOnCreate() {
        super.onCreate()
    }
}
