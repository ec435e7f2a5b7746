/*
 * Pairs the app update View, which performs navigation and activity results, with a Presenter
 * built on AbstractPresenter. The Presenter handles the two button choices and the shared exit
 * step.
 */
package com.taltelin.mobile.onboarding.features.appupdate

import com.taltelin.mobile.components.mvp.AbstractPresenter

/**
 * App Update Available Onboarding Contract class.
 */
interface AppUpdateAvailableOnboardingContract {

    interface View {

        fun takeUserToPlayStoreToUpdateApp()

        fun setResultOkForResumeOnboarding()

        fun dismissAppUpdateScreen()
    }

    abstract class Presenter : AbstractPresenter<View>() {
        abstract fun updateAppNowClicked()

        abstract fun updateAppLaterClicked()

        abstract fun leaveOnboarding()
    }
}
