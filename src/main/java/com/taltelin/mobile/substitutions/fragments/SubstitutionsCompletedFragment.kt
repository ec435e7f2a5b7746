/*
 * Shows the final screen of the substitutions flow. It fills the pickup window and address from
 * the activity-scoped SubstitutionsViewModel, then switches the check mark, header texts and
 * footer for each SubstitutionState it observes. onAttach requires the hosting context to
 * implement SubstitutionsHost, which provides nextStep for moving on and the Handler used to move
 * accessibility focus; onDetach clears that reference. The support button and, in the
 * substitution-expired state, the footer both dial viewModel.phoneNum. Analytics scenarios are
 * sent on the support tap, the substitution-expired alert and errors.
 */
package com.taltelin.mobile.substitutions.fragments

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ClickToCallScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.components.extensions.formatHourAMPMLowerCase
import com.taltelin.mobile.substitutions.R
import com.taltelin.mobile.substitutions.extensions.formatLongDateWithSpecialCase
import com.taltelin.mobile.substitutions.extensions.redirectToAccessibilityField
import com.taltelin.mobile.substitutions.interfaces.SubstitutionsHost
import com.taltelin.mobile.substitutions.models.SubstitutionState
import com.taltelin.mobile.substitutions.viewmodels.SubstitutionsViewModel
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.extensions.setText
import com.taltelin.mobile.util.IntentUtil
import javax.inject.Inject

/**
 * Completed Fragment of the review and reminder screen
 */
class SubstitutionsCompletedFragment :
    BaseFragment(R.layout.fragment_substitutions_complete) {
        
    /**
     * The factory must be injected before viewModel is first read, because the activityViewModels
     * delegate builds the view model with it on first access, which happens in onViewCreated.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var analyticsManager: AnalyticsManager

    /**
     * Scoped to the activity, so this fragment shares one instance, including its state and pickup
     * data, with the activity's other fragments.
     */
    val viewModel: SubstitutionsViewModel by activityViewModels { viewModelFactory }
    /**
     * Set in onAttach and cleared in onDetach; the safe call on the next button makes a tap with
     * no host do nothing.
     */
    var host: SubstitutionsHost? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        requireView().findViewById<Button>(R.id.complete_next_button).setOnClickListener {
            host?.nextStep()
        }

        requireView().findViewById<Button>(R.id.support_line_number).setOnClickListener {
            // A detached fragment has no context, so the tap then sends no analytics and starts no
            // dialer.
            val context = this.context ?: return@setOnClickListener

            analyticsManager.sendScenarioAnalytics(
                ClickToCallScenario(
                    componentName = ComponentName.Substitutions,
                    pageName = AnalyticsPageName.Substitutions.Confirmation,
                    phoneNumber = viewModel.phoneNum
                )
            )

            // Passes the device's telephony feature flag along with the number; how the resulting
            // intent depends on that flag is left to IntentUtil.
            val phoneMessageIntent = IntentUtil.buildIntentForDialingPhoneNumber(
                hasTelephony = context.packageManager.hasSystemFeature(
                    PackageManager.FEATURE_TELEPHONY
                ),
                phoneNumber = viewModel.phoneNum
            )
            startActivity(phoneMessageIntent)
        }

        // Bound to viewLifecycleOwner, so states arrive only while the view exists; stateCheck
        // relies on that because every branch calls requireView.
        viewModel.currentState.observe(
            viewLifecycleOwner,
            {
                stateCheck(it)
            }
        )

        // Fills subs_window_format with the start date, the start hour and the end hour, so
        // pickupDateEnd supplies only its time and the window reads as lying on the start day.
        requireView().findViewById<TextView>(R.id.reminder_date).setText(
            R.string.subs_window_format,
            viewModel.pickupDateStart.formatLongDateWithSpecialCase(),
            viewModel.pickupDateStart.formatHourAMPMLowerCase(),
            viewModel.pickupDateEnd.formatHourAMPMLowerCase()
        )

        requireView().findViewById<TextView>(R.id.pick_up_location).text =
            viewModel.completeScreenAddress
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws IllegalStateException unless the context is a SubstitutionsHost, so this fragment
        // can only live in such an activity.
        host = context as? SubstitutionsHost
            ?: throw IllegalStateException(
                "Substitutions Action Fragment needs context to implement Substitutions Host"
            )

    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    /**
     * Read again from the current context on every access instead of the cached host, so it is
     * only usable while the fragment is attached.
     */
    private val activityHandler: Handler
        get() = (context as SubstitutionsHost).getHandler()

    /**
     * A null state is ignored. States without a branch fall to the else case and leave the screen
     * as it is.
     */
    private fun stateCheck(state: SubstitutionState?) {
        state?.let {
            when (it) {
                // Shows the check mark and both thank-you lines and moves accessibility focus to
                // the main line.
                SubstitutionState.THANKYOU -> {
                    requireView().findViewById<ImageView>(R.id.check).visible()
                    activityHandler.redirectToAccessibilityField(
                        requireView().findViewById(R.id.thank_you_prime)
                    )
                    requireView().findViewById<TextView>(R.id.thank_you_prime).text =
                        context?.getString(R.string.substitutions_thank_you)
                    requireView().findViewById<TextView>(R.id.thank_you).text =
                        context?.getString(R.string.substitutions_thank_you_order_updated)
                }
                // Same as THANKYOU but hides the secondary line, leaving only the main thank-you
                // title.
                SubstitutionState.COMPLETED -> {
                    requireView().findViewById<ImageView>(R.id.check).visible()
                    requireView().findViewById<TextView>(R.id.thank_you_prime).text =
                        context?.getString(R.string.substitutions_thank_you)
                    activityHandler.redirectToAccessibilityField(
                        requireView().findViewById(R.id.thank_you_prime)
                    )
                    requireView().findViewById<TextView>(R.id.thank_you).gone()
                }
                // Shows the expired layout only; unlike the substitution-expired case, it does not
                // move focus, send analytics or attach a dial listener to the footer.
                SubstitutionState.PICKUP_WINDOW_EXPIRED -> {
                    displayExpiredMessage(
                        context?.getString(R.string
                            .substitutions_pickup_window_expired_title),
                        context?.getString(R.string
                            .substitutions_pickup_window_expired_description)
                    )
                }
                // Shows the expired layout, moves focus to the title, reports the alert, and makes
                // the footer dial the support number.
                SubstitutionState.SUBSTITUTION_WINDOW_EXPIRED -> {
                    displayExpiredMessage(
                        context?.getString(R.string.substitutions_expired_order_title),
                        context?.getString(R.string.substitutions_expired_order_description)
                    )
                    activityHandler.redirectToAccessibilityField(
                        requireView().findViewById(R.id.thank_you_prime)
                    )
                    // The alert message falls back to an empty string when the fragment has no
                    // context.
                    analyticsManager.sendScenarioAnalytics(
                        DisplayAlertScenario(
                            scenarioComponentName = ComponentName.Substitutions,
                            scenarioPageName = AnalyticsPageName.Substitutions.LinkExpiredPage,
                            displayAlertMessage = DisplayAlertMessage.Message(
                                context?.getString(R.string.substitutions_expired_order_description)
                                    ?: ""
                            ),
                            alert = AnalyticsObject.AlertType.Substitutions
                        )
                    )

                    requireView().findViewById<TextView>(R.id.questions_description)
                        .setOnClickListener {
                            // Builds an ACTION_DIAL intent directly from a tel URI, without the
                            // telephony check the support button uses.
                            val intent = Intent(
                                Intent.ACTION_DIAL,
                                Uri.fromParts("tel", viewModel.phoneNum, null)
                            )
                            startActivity(intent)
                        }
                }
                // Hides the check mark and reports a service error for the fixed order endpoint
                // path; the texts already on screen are left unchanged.
                SubstitutionState.ERROR -> {
                    requireView().findViewById<ImageView>(R.id.check).gone()
                    viewModel.sendCustomerFacingServiceErrorScenario(
                        "mobilesubstitution/api/v1/orders/param",
                        errorDetails = context?.getString(
                            R.string.substitutions_submit_error_body
                        ) ?: ""
                    )
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Hides the check mark, reminder date, header and location, then shows the footer and the
     * given title and description; a null title or description becomes an empty string.
     */
    private fun displayExpiredMessage(messageTitle: String?, messageDescription: String?) {
        requireView().findViewById<ImageView>(R.id.check).gone()
        requireView().findViewById<TextView>(R.id.reminder_date).gone()
        requireView().findViewById<TextView>(R.id.reminder_header).gone()
        requireView().findViewById<TextView>(R.id.pick_up_location).gone()
        requireView().findViewById<TextView>(R.id.questions_description).visible()
        // The footer template is formatted with the phone number, so a template such as "Call %s"
        // with phoneNum "555" gives "Call 555"; with no context the bare number is shown.
        requireView().findViewById<TextView>(
            R.id.questions_description
        ).text =
            context?.getString(R.string.substitutions_footer_description)?.format(
                viewModel.phoneNum
            )
                ?: viewModel.phoneNum
        requireView().findViewById<TextView>(R.id.thank_you_prime).text =
            messageTitle ?: ""
        requireView().findViewById<TextView>(R.id.thank_you).text =
            messageDescription ?: ""
    }
}
