package com.taltelin.mobile

import com.taltelin.mobile.core.application.BaseApplication

/**
 * The application base of the build type. The release build type adds nothing of its own to
 * [BaseApplication]: its components are created by BaseApplication.onCreate, and every app-wide
 * service by [MyApplication].
 */
abstract class BuildTypeApplication : BaseApplication()
