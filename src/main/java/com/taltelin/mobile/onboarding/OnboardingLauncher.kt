package com.taltelin.mobile.onboarding

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
* The onboarding launcher will take in a Fragment Activity and launch the onboarding modal as a non-cancelable dialog
*/
object OnboardingLauncher {
    /**
    * @param activity from which the Onboarding Modal is to be launched
    * @param dialogFragment for Onboarding Modal to be launched
    * @param fragmentTag of the Onboarding Modal to be launched
    */
    fun launchOnboardingFragment(activity: FragmentActivity, dialogFragment: DialogFragment, fragmentTag: String) {
        // This is set before show so that back presses and outside taps cannot dismiss the modal.
        dialogFragment.isCancelable = false
        // The tag is what lets the fragment manager find this dialog again.
        dialogFragment.show(activity.supportFragmentManager, fragmentTag)
    }
}
