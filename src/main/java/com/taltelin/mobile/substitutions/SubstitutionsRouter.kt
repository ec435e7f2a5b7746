/*
 * Translates a SubstitutionState into calls on SubstitutionsHost. routeToFragment picks which
 * screen or dialog to show for a state, and nextStep decides what the host does when the user
 * moves on from that state. The router keeps no state of its own. For SUBACTION and LANDING it
 * reads host.viewModel for expiry and the next substitution before choosing a page.
 */
package com.taltelin.mobile.substitutions

import com.taltelin.mobile.substitutions.interfaces.SubstitutionsHost
import com.taltelin.mobile.substitutions.models.SubstitutionState
import com.taltelin.mobile.substitutions.models.SubstitutionState.*

class SubstitutionsRouter(private val host: SubstitutionsHost) {

    /**
     * Routes the user to the screen for the given state
     */
    fun routeToFragment(route: SubstitutionState) {
        // LOADING is skipped entirely, so the progress frame stays as it is. Every other state
        // hides the progress frame before showing its screen.
        if (route != LOADING) {
            host.hideProgressFrame()
            when (route) {
                LANDING -> host.loadIntroFragment()
                SUBACTION -> host.loadSubActionFragment()
                CONFIRMATION, CONFIRMATION_NOACTION -> host.loadConfirmationFragment()
                CONFIRMATION_ERROR -> host.showSubmissionErrorDialog()
                CONFIRMATION_SENDING -> host.setSendingSubmissionState()
                // These four end states share one completed screen, and the state itself is passed
                // along instead of being mapped to separate screens.
                THANKYOU, SUBSTITUTION_WINDOW_EXPIRED, PICKUP_WINDOW_EXPIRED, COMPLETED ->
                    host.loadCompletedFragment(route)
                ERROR -> host.loadGetOrderErrorFragment()
                DISMISS -> host.finish()
                else -> host.showSubmissionErrorDialog()
            }
        }
    }

    /**
     * Routes to the next step from the given state.
     */
    fun nextStep(state: SubstitutionState) {
        when (state) {
            COMPLETED, THANKYOU, PICKUP_WINDOW_EXPIRED, SUBSTITUTION_WINDOW_EXPIRED, ERROR -> {
                host.dismissSubstitutions()
            }
            CONFIRMATION_NOACTION -> {
                host.completeSubstitutions()
            }
            CONFIRMATION_RETRY, CONFIRMATION_ERROR, CONFIRMATION -> {
                host.confirmSubstitutions()
            }
            SUBACTION -> {
                // Expiry is checked first, so an ended window wins even when substitutions remain.
                // Otherwise a null nextSubstitution means none are left, and the flow moves to
                // confirmation.
                if (host.viewModel.expirationHasEnded()) {
                    host.goToExpiredPage()
                } else if (host.viewModel.nextSubstitution == null) {
                    host.goToConfirmationPage()
                } else {
                    host.goToSubaction()
                }
            }
            LANDING -> {
                if (host.viewModel.expirationHasEnded()) {
                    host.goToExpiredPage()
                } else {
                    host.viewModel.nextSubstitution
                    host.goToSubaction()
                }
            }
            CONFIRMATION_SENDING -> {
            }
            else -> host.showSubmissionErrorDialog()
        }
    }

}
