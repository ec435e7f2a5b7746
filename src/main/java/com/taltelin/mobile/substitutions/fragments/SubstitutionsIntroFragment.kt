/*
 * Shows the opening screen of the substitutions flow. Once the view exists, it fills the header,
 * body, pickup window, store details and expiry text from the activity-scoped
 * SubstitutionsViewModel. It also keeps a remaining-time label updated from a LiveData countdown.
 * The start button sends a scenario through the view model and then asks the host activity for the
 * next step. The host is set in onAttach and cleared in onDetach, so it is non-null only while the
 * fragment is attached.
 */
package com.taltelin.mobile.substitutions.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.components.extensions.formatHourAMPMLowerCase
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.substitutions.R
import com.taltelin.mobile.substitutions.databinding.FragmentSubstitutionsLandingBinding
import com.taltelin.mobile.substitutions.extensions.AccessibleUtil
import com.taltelin.mobile.substitutions.extensions.formatLongDateWithSpecialCase
import com.taltelin.mobile.substitutions.extensions.formatRelativeDayWithTime
import com.taltelin.mobile.substitutions.extensions.redirectToAccessibilityField
import com.taltelin.mobile.substitutions.interfaces.SubstitutionsHost
import com.taltelin.mobile.substitutions.viewmodels.SubstitutionsViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.setText
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject

/**
 * Substitution intro fragment.
 */
class SubstitutionsIntroFragment : ViewBindingFragment<FragmentSubstitutionsLandingBinding>(
    FragmentSubstitutionsLandingBinding::inflate
) {
    /**
     * Throws at attach time unless the hosting context implements SubstitutionsHost, so later host
     * calls in this fragment can expect it to be present while attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SubstitutionsHost) {
            host = context
        } else {
            throw IllegalStateException("Substitutions Action Fragment needs context to implement Substitutions Host")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detach the reference is dropped, so a late host?.nextStep() does nothing.
        host = null
    }

    /**
     * The store belongs to the activity, so this instance is shared with the activity's other
     * fragments. The lazy delegate reads viewModelFactory on first access, which happens in
     * onViewCreated, so injection must have run by then.
     */
    val viewModel: SubstitutionsViewModel by activityViewModels { viewModelFactory }

    // Renamed getter avoids clashing with Fragment.getHost()
    @get:JvmName("getHost_2")
    var host: SubstitutionsHost? = null

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var banner: TaltelinBanner

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setUpView()
        // The click sends the view scenario first and then advances through the host.
        binding.startButton.setOnClickListener {
            viewModel.sendViewSubsScenario()
            host?.nextStep()
        }
    }

    private fun setUpView() {
        // The second element of the pair is used as the count. It picks the plural form and also
        // fills the placeholder: 1 gives the singular header, and 3 gives the plural one showing
        // 3.
        val numActionableSubs = viewModel.actionableSubstitutionIndexAndFullCount.second
        binding.subsLandingContent.run {
            landingHeader.apply {
                text = GUIUtil.getQuantityString(
                    this@SubstitutionsIntroFragment.context,
                    R.plurals.substitutions_landing_header,
                    numActionableSubs,
                    numActionableSubs
                )
            }
            landingBody.text = getString(R.string.substitutions_landing_body, viewModel.expiryTimeWithSpecialCase)
            // The window string takes three arguments in order: the long date of the pickup start,
            // the start hour and the end hour. Both hours use the same lower-case AM/PM formatter.
            landingTimeBody.setText(
                R.string.subs_window_format,
                viewModel.pickupDateStart.formatLongDateWithSpecialCase(),
                viewModel.pickupDateStart.formatHourAMPMLowerCase(),
                viewModel.pickupDateEnd.formatHourAMPMLowerCase()
            )
            subsBannerLogo.setImageResource(banner.logoResourceId)
            subsLandingStoreName.text = viewModel.storeName
            subsLandingStoreAddr.text = viewModel.formattedStoreAddress
            subsExpirationLabel.apply {
                text = viewModel.expiryDate.formatRelativeDayWithTime()
            }
            (context as SubstitutionsHost).handler.redirectToAccessibilityField(landingHeader)
        }
    }

    /**
     * The observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed and
     * a recreated view registers a fresh observer. Each emission rewrites the label and rebuilds
     * its spoken description from expiryDate rather than from the display string.
     */
    fun setupObservers(): Unit = viewModel.expiryCountdownPretty.observe(viewLifecycleOwner) { timeString ->
        val displayTimeString = getString(R.string.substitutions_time_remaining, timeString)
        binding.subsLandingContent.subsTimeRemainingLabel.apply {
            text = displayTimeString
            contentDescription = AccessibleUtil.formatAccessibleTime(viewModel.expiryDate, context)
        }
    }
}
