package com.taltelin.mobile.coupon.onboarding

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.coupon.onboarding.model.OnboardingFeature
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Introduces coupon features once each, over the screen the customer is on. A session shows at
 * most one introduction, so several features reached together don't pile up.
 */
@Singleton
class FeatureOnboarding @Inject constructor(
    context: Context,
    private val preferencesManager: TaltelinPreferencesManager
) {

    /** The activity in the foreground, if any. */
    private var resumedActivity: WeakReference<FragmentActivity>? = null

    init {
        (context.applicationContext as? Application)?.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityResumed(activity: Activity) {
                    resumedActivity = (activity as? FragmentActivity)?.let { WeakReference(it) }
                }

                override fun onActivityPaused(activity: Activity) {
                    if (resumedActivity?.get() === activity) resumedActivity = null
                }

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
                override fun onActivityStarted(activity: Activity) = Unit
                override fun onActivityStopped(activity: Activity) = Unit
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
                override fun onActivityDestroyed(activity: Activity) = Unit
            }
        )
    }

    /**
     * A run of introductions: [launch] shows the first feature not seen yet.
     */
    inner class Session internal constructor() {
        private var shown = false

        /**
         * Shows [feature]'s introduction unless it was seen or this session already showed one.
         *
         * @return whether it was shown.
         */
        suspend fun launch(feature: OnboardingFeature): Boolean {
            if (shown || hasSeen(feature)) return false
            val activity = resumedActivity?.get() ?: return false
            return withContext(Dispatchers.Main) {
                if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) return@withContext false
                feature.createFragment().show(activity.supportFragmentManager, feature.key)
                preferencesManager.setBoolean(feature.key, true)
                shown = true
                true
            }
        }
    }

    suspend fun startSession(block: suspend Session.() -> Unit) {
        Session().block()
    }

    fun hasSeen(feature: OnboardingFeature): Boolean = preferencesManager.getBoolean(feature.key, false)

    /**
     * Makes the features meant for each signed-in customer unseen again.
     */
    fun userSignedOut() {
        OnboardingFeature.values()
            .filter { it.showAgainAfterSignOut }
            .forEach { preferencesManager.remove(it.key) }
    }
}
