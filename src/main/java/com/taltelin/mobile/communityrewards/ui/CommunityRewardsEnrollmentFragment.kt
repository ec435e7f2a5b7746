/*
 * Shows a user's community rewards enrollment for the current and previous quarter, and lets them
 * change or cancel it. onViewCreated registers the observers and then asks the shared view model
 * for enrollment details. The list it returns is reduced to one record for the current quarter and
 * one for the previous quarter, and each populate method toggles views and reports an enrollment
 * status. Order matters: populateCurrentQuarterEnrollment runs first and shows or hides the cancel
 * button, which populatePreviousQuarterEnrollment then reads to decide on PreviouslyEnrolled.
 * Confirming the cancel dialog un-enrolls, and the resulting event triggers a fresh fetch that
 * repaints the screen.
 */
package com.taltelin.mobile.communityrewards.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.invisible
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.EnrollmentStatus
import com.taltelin.mobile.communityrewards.R
import com.taltelin.mobile.communityrewards.domain.CommunityRewardsView
import com.taltelin.mobile.rewards.domain.CommunityRewardsEnrollment
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.util.time.DateTimeUtil
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

/**
 * This [BaseFragment] displays the user's community rewards enrollment details
 */
class CommunityRewardsEnrollmentFragment :
    BaseFragment(
        R.layout.community_rewards_enrollment
    ) {

    /**
     * Must be injected before viewModel is first read, which happens in onViewCreated.
     */
    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so sibling screens reached through switchScreen share this same
     * instance and its state, such as enrolledNpoNumber.
     */
    private val viewModel: CommunityRewardsViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the header its not-enrolled banner text until data arrives;
        // populateCurrentQuarterEnrollment overwrites it.
        requireView().findViewById<TextView>(R.id.change_organization_button_header).text =
            viewModel.getBannerizedOrgChangeText(getString(R.string.community_rewards_not_enrolled_org_change_text))

        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and attached again when it is recreated.
        observeAll()

        viewModel.getCommunityRewardsEnrollmentDetails()

        requireView().findViewById<Button>(R.id.change_enrollment_button)
            .setOnClickListener {
                // The analytics scenario is sent before the screen switch, so it is logged while
                // this screen is still current.
                viewModel.sendChangeOrgStartNavigateScenario()
                viewModel.switchScreen(CommunityRewardsView.OrganizationSearch)
            }

        requireView().findViewById<Button>(R.id.cancel_enrollment_button)
            .setOnClickListener {
                showCancelEnrollmentDialog()
            }
    }

    private fun observeAll() {
        viewModel.communityRewardsEnrollmentsLiveData
            .observe(viewLifecycleOwner) {
                // A null list is handled exactly like an empty one.
                if (it != null) {
                    when {
                        // One record drives both sections; for example, a record with
                        // isCurrentlyEnrolled false and previousQuarterDonation 5 shows
                        // not-enrolled plus a previous-quarter row, ending as PreviouslyEnrolled.
                        it.size == 1 -> {
                            populateCurrentQuarterEnrollment(it[0])
                            populatePreviousQuarterEnrollment(it[0])
                        }
                        it.size > 1 -> {
                            // With several records, the first currently enrolled one fills the
                            // current section and the first with a positive donation fills the
                            // previous section; these can be different records or the same one.
                            val enrollment = it.find { enrollment -> enrollment.isCurrentlyEnrolled }
                            populateCurrentQuarterEnrollment(enrollment ?: CommunityRewardsEnrollment())

                            val previousEnrollment =
                                it.find { it.previousQuarterDonation > 0 }
                            populatePreviousQuarterEnrollment(previousEnrollment ?: CommunityRewardsEnrollment())
                        }
                        else -> {
                            // The two populate calls below set the status again according to the
                            // default-constructed record, so the last value written is the one
                            // that counts.
                            viewModel.setEnrollmentStatus(EnrollmentStatus.NeverEnrolled)
                            populateCurrentQuarterEnrollment(CommunityRewardsEnrollment())
                            populatePreviousQuarterEnrollment(CommunityRewardsEnrollment())
                        }
                    }
                } else {
                    viewModel.setEnrollmentStatus(EnrollmentStatus.NeverEnrolled)
                    populateCurrentQuarterEnrollment(CommunityRewardsEnrollment())
                    populatePreviousQuarterEnrollment(CommunityRewardsEnrollment())
                }
            }

        viewModel.unEnrollEventLiveData.observe(viewLifecycleOwner) { unEnrolled ->
            if (unEnrolled) {
                // Only a true event triggers a refetch, which feeds
                // communityRewardsEnrollmentsLiveData again; a false event is ignored.
                viewModel.getCommunityRewardsEnrollmentDetails()
            }
        }
    }

    private fun populateCurrentQuarterEnrollment(communityRewardsEnrollment: CommunityRewardsEnrollment) {
        // Both branches rewrite the same set of views, so a repaint after a status change leaves
        // no view from the earlier state behind.
        if (communityRewardsEnrollment.isCurrentlyEnrolled) {
            requireView().findViewById<TextView>(R.id.organization_name).visible()
            requireView().findViewById<Button>(R.id.cancel_enrollment_button).visible()
            requireView().findViewById<TextView>(R.id.enrollment_status).text =
                getString(R.string.community_rewards_currently_enrolled)

            // The date view is shown only when a date exists; with a null date, its visibility and
            // text stay as they were.
            communityRewardsEnrollment.enrollmentDate?.let { enrollmentDate ->
                requireView().findViewById<TextView>(R.id.enrollment_date).visible()
                requireView().findViewById<TextView>(R.id.enrollment_date).text =
                    DateTimeUtil.formatWithNormalDisplay(enrollmentDate)
            }

            requireView().findViewById<TextView>(R.id.organization_name).text =
                communityRewardsEnrollment.npoName
            requireView().findViewById<TextView>(R.id.change_organization_button_header).text =
                getString(R.string.community_rewards_enrolled_org_change_text)
            requireView().findViewById<Button>(R.id.change_enrollment_button).text =
                getString(R.string.community_rewards_change_org_button_text)

            // Remembers the enrolled organization for other screens that use the shared view
            // model; it is cleared to null in the other branch.
            viewModel.enrolledNpoNumber = communityRewardsEnrollment.npoNumber

            // Sets the Enrollment Status in the View Model to be logged for analytics.
            viewModel.setEnrollmentStatus(EnrollmentStatus.Enrolled)
        } else {
            // The date and name use invisible, which keeps their layout space, while the cancel
            // button uses gone, which is the state the previous-quarter check tests for.
            requireView().findViewById<TextView>(R.id.enrollment_date).invisible()
            requireView().findViewById<TextView>(R.id.organization_name).invisible()
            requireView().findViewById<Button>(R.id.cancel_enrollment_button).gone()
            requireView().findViewById<TextView>(R.id.enrollment_status).text =
                getString(R.string.community_rewards_not_enrolled)
            requireView().findViewById<TextView>(R.id.change_organization_button_header).text =
                viewModel.getBannerizedOrgChangeText(
                    getString(R.string.community_rewards_not_enrolled_org_change_text)
                )
            requireView().findViewById<Button>(R.id.change_enrollment_button).text =
                getString(R.string.community_rewards_search_org_button_text)

            viewModel.enrolledNpoNumber = null

            // Not enrolled now. populatePreviousQuarterEnrollment may later report PreviouslyEnrolled.
            viewModel.setEnrollmentStatus(EnrollmentStatus.NeverEnrolled)
        }
    }

    private fun populatePreviousQuarterEnrollment(communityRewardsEnrollment: CommunityRewardsEnrollment) {
        with(communityRewardsEnrollment.previousQuarterDonation) {
            // A donation above zero is the only switch; zero or a negative amount hides all six
            // previous-quarter views.
            val hasPreviousDonation = this > 0
            requireView().findViewById<TextView>(R.id.previous_quarter_header).visibility =
                if (hasPreviousDonation) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.quarterly_contributions_text).visibility =
                if (hasPreviousDonation) View.VISIBLE else View.GONE

            requireView().findViewById<TextView>(R.id.prev_quarter_org_name_header).visibility =
                if (hasPreviousDonation) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.prev_quarter_org_contribution_header).visibility =
                if (hasPreviousDonation) View.VISIBLE else View.GONE

            requireView().findViewById<TextView>(R.id.prev_quarter_org_name).visibility =
                if (hasPreviousDonation) View.VISIBLE else View.GONE

            requireView().findViewById<TextView>(R.id.prev_quarter_org_contribution).visibility =
                if (hasPreviousDonation) View.VISIBLE else View.GONE

            // The organization name comes from the record chosen for the previous quarter, which
            // can differ from the currently enrolled organization.
            if (hasPreviousDonation) {
                requireView().findViewById<TextView>(R.id.prev_quarter_org_name).text =
                    communityRewardsEnrollment.npoName
                requireView().findViewById<TextView>(R.id.prev_quarter_org_contribution).text =
                    viewModel.getFormattedCurrency(communityRewardsEnrollment.previousQuarterDonation)

                // Switches the User's state if they have previous enrollment details but are unenrolled currently.
                if (requireView().findViewById<Button>(R.id.cancel_enrollment_button).visibility == View.GONE) {
                    // Overrides the NeverEnrolled status set earlier by
                    // populateCurrentQuarterEnrollment. For example, donation 5 with no current
                    // enrollment gives PreviouslyEnrolled, while donation 5 while enrolled leaves
                    // Enrolled.
                    viewModel.setEnrollmentStatus(EnrollmentStatus.PreviouslyEnrolled)
                }
            }
        }
    }

    private fun showCancelEnrollmentDialog() {
        // Choosing No only dismisses the dialog; nothing is sent to the view model.
        AlertDialog.Builder(requireContext(), R.style.Theme_AlertDialog_Action)
            .setTitle(getString(R.string.community_rewards_cancel_dialog_title))
            .setMessage(getString(R.string.community_rewards_cancel_dialog_message))
            .setPositiveButton(R.string.common_yes) { _, _ ->
                viewModel.sendUnEnrollScenario()
                // Runs after the analytics scenario; the outcome comes back through
                // unEnrollEventLiveData, which refreshes the screen.
                viewModel.unEnroll()
            }
            .setNegativeButton(R.string.common_no) { _, _ -> }
            .show()
    }

    companion object {
        /**
         * Tag string for identifying this fragment, equal to the class name.
         */
        const val FRAGMENT_TAG: String = "CommunityRewardsEnrollmentFragment"
    }
}
