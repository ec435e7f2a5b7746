package com.taltelin.mobile

import android.app.Application

/**
 * Listens to the life cycle of the app's activities, and through them of their fragments, so that
 * each screen the user comes to is reported to analytics as a page view.
 */
internal class ApplicationLifecycleObserver(
    application: MyApplication
) : Application.ActivityLifecycleCallbacks by ActivityScreenTracker(application)
