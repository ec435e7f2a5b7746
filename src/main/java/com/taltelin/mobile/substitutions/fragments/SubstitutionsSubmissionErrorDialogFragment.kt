/*
 * Builds the alert shown after a substitution submission fails, offering OK or try again. OK posts
 * DISMISS to the shared view model's state, closes the dialog, tells the error listener to move on
 * and records a curbside scenario. Try again tells the listener to dismiss the error and records a
 * try-again scenario. It then advances the host, shows the spinner and closes. The host comes from
 * onAttach, while both listeners are public fields the caller sets, and any that are null are
 * skipped.
 */
package com.taltelin.mobile.substitutions.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.substitutions.R
import com.taltelin.mobile.substitutions.analytics.SubstitutionsAnalyticEnum
import com.taltelin.mobile.substitutions.interfaces.SubstitutionsHost
import com.taltelin.mobile.substitutions.models.SubstitutionState
import com.taltelin.mobile.substitutions.viewmodels.SubstitutionsViewModel
import com.taltelin.mobile.ui.dialog.BaseDialogFragment
import javax.inject.Inject

/**
 * Dialog that allows the user to retry a failed substitution attempt.
 */
class SubstitutionsSubmissionErrorDialogFragment : BaseDialogFragment() {
    val viewModel: SubstitutionsViewModel by activityViewModels { viewModelFactory }

    // Renamed getter avoids clashing with Fragment.getHost()
    @get:JvmName("getHost_2")
    var host: SubstitutionsHost? = null

    /**
     * Attaching to a context that does not implement SubstitutionsHost fails immediately instead
     * of leaving host null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SubstitutionsHost) {
            host = context
        } else {
            throw IllegalStateException("Substitutions Submission Error Dialog Fragment needs context to implement Substitutions Host")
        }
    }

    var substitutionsSubmissionErrorListener: SubstitutionsSubmissionErrorListener? = null
    var showSpinnerInterface: ShowSpinnerInterface? = null
    var itemIndex = 0

    @Inject
    internal lateinit var telemeter: Telemeter

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Maps each analytics type to a page and a custom usage context. TRY_AGAIN and CURBSIDE both
     * report ReviewingAllSubPreferences with different context strings, while SEE_YOU_THERE
     * reports Confirmation. Because the when is used as a value, it must cover every enum value,
     * so a new one needs a branch here.
     */
    private fun sendSubmitNonEvent(type: SubstitutionsAnalyticEnum) {
        val (page, context) = when (type) {
            SubstitutionsAnalyticEnum.TRY_AGAIN ->
                AnalyticsPageName.Substitutions.ReviewingAllSubPreferences to UsageContext.Custom(
                    SUBS_TRY_AGAIN
                )
            SubstitutionsAnalyticEnum.CURBSIDE ->
                AnalyticsPageName.Substitutions.ReviewingAllSubPreferences to UsageContext.Custom(
                    SUBS_UPDATE_CURBSIDE
                )
            SubstitutionsAnalyticEnum.SEE_YOU_THERE ->
                AnalyticsPageName.Substitutions.Confirmation to UsageContext.Custom(SUBS_SEE_YOU_CONTEXT)
        }
        // Every event recorded here is a navigation scenario for the Substitutions component that
        // stays inside the app.
        val scenario = StartNavigateScenario(
            pageName = page,
            componentName = ComponentName.Substitutions,
            usageContext = context,
            isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
        )
        telemeter.record(scenario)
    }

    /**
     * The dialog is built from the owning activity. Without one, this throws instead of returning
     * a dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let {
            val builder = AlertDialog.Builder(it)
            builder
                .setMessage(R.string.substitutions_submit_error_body)
                .setTitle(R.string.substitutions_submit_error_title)
                .setNegativeButton(R.string.substitutions_submit_error_ok) { _: DialogInterface?, _: Int ->
                    viewModel.currentState.postValue(SubstitutionState.DISMISS)
                    // LiveData.postValue hands the value to the main thread later, so observers
                    // see DISMISS only after this dismiss and the listener call have run.
                    dismiss()
                    substitutionsSubmissionErrorListener?.nextStepFromSubstitutionSubmissionError()
                    // The OK button is reported as CURBSIDE, which uses the update-at-curbside
                    // context string.
                    sendSubmitNonEvent(SubstitutionsAnalyticEnum.CURBSIDE)
                }
                .setPositiveButton(R.string.substitutions_submit_error_try_again) { _: DialogInterface?, _: Int ->
                    substitutionsSubmissionErrorListener?.dismissSubstitutionSubmissionError()
                    sendSubmitNonEvent(SubstitutionsAnalyticEnum.TRY_AGAIN)
                    // The retry runs last, after the listener has been told and the try-again
                    // event is recorded.
                    handleRetry()
                }

            return builder.create()
        }
        throw IllegalStateException("Activity cannot be null")
    }

    /**
     * Advances the host before showing the spinner and closing the dialog. A null host or spinner
     * interface is skipped without error.
     */
    private fun handleRetry() {
        host?.nextStep()
        showSpinnerInterface?.showSpinner()
        dismiss()
    }

    companion object {
        const val TAG = "SubstitutionsSubmissionErrorDialogFragment"
        /**
         * These strings are the custom usage contexts used by sendSubmitNonEvent.
         * SUBS_SEE_YOU_CONTEXT goes only with SEE_YOU_THERE, which neither button here sends.
         */
        const val SUBS_SEE_YOU_CONTEXT = "see you there"
        const val SUBS_TRY_AGAIN = "try again"
        const val SUBS_UPDATE_CURBSIDE = "update at curbside"
    }
}
