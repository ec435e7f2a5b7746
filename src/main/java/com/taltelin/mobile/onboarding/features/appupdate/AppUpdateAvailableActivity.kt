/*
 * Hosts the app update dialog fragment inside the onboarding shell layout.
 */
package com.taltelin.mobile.onboarding.features.appupdate

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R

/**
 * App Update Prompt Activity
 */
class AppUpdateAvailableActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding_shell)

        // Looking the fragment up by tag first means a recreated activity reuses the fragment the
        // framework restored, such as after rotation, instead of adding a second copy on top.
        val appUpdateFragment = supportFragmentManager
            .findFragmentByTag(AppUpdateAvailableDialogFragment.FRAGMENT_TAG) as AppUpdateAvailableDialogFragment?

        if (appUpdateFragment == null) {
            val onboardingLauncher = AppUpdateAvailableDialogFragment.newInstance()
            with(supportFragmentManager.beginTransaction()) {
                add(com.taltelin.design.R.id.container, onboardingLauncher, AppUpdateAvailableDialogFragment.FRAGMENT_TAG)
                commit()
            }
        }
    }
}
