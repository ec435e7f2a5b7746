package com.taltelin.mobile.substitutions.interfaces

import android.os.Handler
import com.taltelin.mobile.substitutions.models.SubstitutionState
import com.taltelin.mobile.substitutions.viewmodels.SubstitutionsViewModel

/**
 * The activity hosting the substitutions screens: it holds the shared view model and handler,
 * loads the screens and moves the flow from one state to the next.
 */
interface SubstitutionsHost {
    /** Handler the screens schedule their delayed work on; cleared when the host stops. */
    val handler: Handler

    val viewModel: SubstitutionsViewModel

    fun loadIntroFragment()

    fun loadSubActionFragment()

    fun loadConfirmationFragment()

    fun loadCompletedFragment(route: SubstitutionState)

    fun loadGetOrderErrorFragment()

    fun showSubmissionErrorDialog()

    fun hideProgressFrame()

    /** Moves on from the current state; null when there is no state to move on from. */
    fun nextStep(): Unit?

    fun setSendingSubmissionState(): Unit?

    fun dismissSubstitutions()

    fun completeSubstitutions()

    fun confirmSubstitutions()

    fun goToSubaction()

    fun goToExpiredPage()

    fun goToConfirmationPage()

    fun finish()
}
