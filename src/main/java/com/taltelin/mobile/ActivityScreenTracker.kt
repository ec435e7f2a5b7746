/*
 * Page views reach the application's analytics manager in two ways. Each started activity is
 * looked up in InitAppMapper by its simple class name. For a FragmentActivity, a fragment callback
 * added when the activity is created looks up each resumed fragment by its qualified class name. A
 * view is sent only when the mapper returns a non-null page name, and every other activity
 * callback does nothing.
 */
package com.taltelin.mobile

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.taltelin.mobile.analytics.events.common.InitAppMapper
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario

/**
 * Sends page view analytics when an activity starts or a fragment resumes.
 */
internal class ActivityScreenTracker(private val application: MyApplication) :
    Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        if (activity is FragmentActivity) {
            // Passing true makes this callback recursive, so fragments hosted in child fragment
            // managers are reported too.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object :
                FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    val pageName = InitAppMapper.getPageName(f.javaClass.name, fragment = f)
                    if (pageName != null) application.analyticsManager.sendScenarioAnalytics(
                        InitAppScenario(pageName)
                    )
                    super.onFragmentResumed(fm, f)
                }
            }, true)
        }
    }

    override fun onActivityStarted(activity: Activity?) {
        activity?.let {
            // Unlike the fragment path, this uses the simple class name, so the lookup key has no
            // package prefix.
            val pageName = it.javaClass.simpleName.let { simpleName ->
                InitAppMapper.getPageName(
                    simpleName,
                    it
                )
            }
            if (pageName != null) application.analyticsManager.sendScenarioAnalytics(
                InitAppScenario(
                    pageName
                )
            )
        }
    }

    override fun onActivityPaused(activity: Activity?) {}

    override fun onActivityResumed(activity: Activity?) {}

    override fun onActivityDestroyed(activity: Activity?) {}

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {}

    override fun onActivityStopped(activity: Activity?) {}
}
