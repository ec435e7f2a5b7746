/*
 * Shows pharmacy actions for a guest or a signed-in patient, using a view model scoped to the host
 * activity. onViewCreated adds the footer child fragment, observes menuViewState, fires the init
 * scenario and wires the sign-in, sign-out and enroll buttons. onStart asks the view model for
 * menu items each time the fragment becomes visible. A Loading state shows only the progress bar,
 * Success sets the buttons by authorization and fills the adapter, and Navigate turns the chosen
 * item into an activity intent. List taps are handed to the view model along with the current
 * patientType rather than navigating directly.
 */
package com.taltelin.mobile.pharmacy.newhome.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.databinding.PharmacyMenuFragmentBinding
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.pharmacy.addprescription.SelectPatientActivity
import com.taltelin.mobile.pharmacy.easyfill.EasyFillFragmentActivity
import com.taltelin.mobile.pharmacy.footer.ui.PharmacyFooterFragment
import com.taltelin.mobile.pharmacy.login.web.ui.activity.PharmacyWebLoginActivity
import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuViewModel.PharmacyMenuViewState
import com.taltelin.mobile.pharmacy.newprescriptionhistory.NewPrescriptionHistoryActivity
import com.taltelin.mobile.pharmacy.newsignin.PharmacyLoginActivity
import com.taltelin.mobile.pharmacy.patientnotifications.PatientNotificationsActivity
import com.taltelin.mobile.pharmacy.patientprofile.PatientProfileActivity
import com.taltelin.mobile.pharmacy.pharmlocator.PharmacyLocatorFragmentActivity
import com.taltelin.mobile.pharmacy.prescriptionhistory.ui.PrescriptionHistoryActivity
import com.taltelin.mobile.pharmacy.refillsauto.AutoRefillsActivity
import com.taltelin.mobile.pharmacy.refillslist.RefillsFromListActivity
import com.taltelin.mobile.pharmacy.rxtracker.newui.RxTrackerActivity
import com.taltelin.mobile.R
import com.taltelin.mobile.ui.util.AccessibilityUtil
import com.taltelin.mobile.ui.util.ListenerUtils
import com.taltelin.mobile.util.IntentUtil

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Used for displaying pharmacy actions for a guest or patient user.
 */
@ExperimentalCoroutinesApi
class PharmacyMenuFragment : AbstractFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws if it is
     * read outside that window.
     */
    private var _binding: PharmacyMenuFragmentBinding? = null

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * activityViewModels ties the view model to the host activity, so its state outlives this
     * fragment's view. viewModelFactory must be injected before the first access.
     */
    private val viewModel: PharmacyMenuViewModel by activityViewModels { viewModelFactory }

    /**
     * Stays Guest until a Success state arrives, and is sent with every menu tap.
     */
    private var patientType: AnalyticsObject.PatientType = AnalyticsObject.PatientType.Guest

    /**
     * Lazy, so one adapter is kept per fragment instance and reattached to each new recycler view.
     * Its callback passes the tapped item and its position.
     */
    private val adapter: PharmacyMenuAdapter by lazy {
        PharmacyMenuAdapter { item, position ->
            onMenuItemSelected(item, position)
        }
    }
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PharmacyMenuFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadPharmacyFooter()

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // handleMenuViewState never runs while the binding is null.
        viewModel.menuViewState.observe(viewLifecycleOwner, { handleMenuViewState(it) })
        viewModel.fireInitScenario()

        binding.pharmacyMenuRecycler.apply {
            isNestedScrollingEnabled = false
            adapter = this@PharmacyMenuFragment.adapter
        }
        ListenerUtils.setSafeOnClickListener(binding.menuSignInBtn) {
            viewModel.navigateToSignIn()
            // Does nothing if the fragment is detached. isWebLoginEnabled chooses between the web
            // login screen and the legacy login screen.
            context?.let {
                if (viewModel.isWebLoginEnabled) {
                    startActivity(PharmacyWebLoginActivity.buildLogin(it, false))
                } else {
                    startActivity(PharmacyLoginActivity.buildLoginLegacy(it, false))
                }
            }
        }
        ListenerUtils.setSafeOnClickListener(binding.menuSignOutBtn) {
            viewModel.signOut()
            // Announces the sign-out to screen readers.
            AccessibilityUtil.announcement(
                binding.root,
                getString(R.string.ada_pharmacy_user_signed_out)
            )
        }
        ListenerUtils.setSafeOnClickListener(binding.menuEnrollBtn) {
            viewModel.navigateToEnroll()
            // enrollUrl goes through Uri.parse and back to a string before the browser intent is
            // built.
            startActivity(
                IntentUtil.buildIntentForOpeningWebpage(
                    Uri.parse(viewModel.enrollUrl).toString()
                )
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Calling this in onStart reloads the menu whenever the fragment returns to the
        // foreground, for example after a login activity finishes.
        viewModel.getMenuItems()
    }

    private fun handleMenuViewState(result: PharmacyMenuViewState) {
        when (result) {
            PharmacyMenuViewState.Loading -> {
                binding.apply {
                    menuEnrollBtn.visibility = View.GONE
                    menuSignInBtn.visibility = View.GONE
                    menuSignOutBtn.visibility = View.GONE
                    pharmacyMenuRecycler.visibility = View.GONE
                    pharmacyFooterFragment.visibility = View.GONE
                    menuProgressBar.visibility = View.VISIBLE
                }
            }
            is PharmacyMenuViewState.Success -> {
                // For example, authorized = true gives Existing and shows only the sign-out
                // button. authorized = false gives Guest and shows the enroll and sign-in buttons.
                patientType = if (result.authorized) {
                    AnalyticsObject.PatientType.Existing
                } else {
                    AnalyticsObject.PatientType.Guest
                }
                binding.apply {
                    menuProgressBar.visibility = View.GONE
                    menuEnrollBtn.visibility = if (!result.authorized) View.VISIBLE else View.GONE
                    menuSignInBtn.visibility = if (!result.authorized) View.VISIBLE else View.GONE
                    menuSignOutBtn.visibility = if (result.authorized) View.VISIBLE else View.GONE
                    pharmacyMenuRecycler.visibility = View.VISIBLE
                    pharmacyFooterFragment.visibility = View.VISIBLE
                }
                // Items are pushed to the adapter only in the Success state.
                adapter.setMenuItems(result.menuItemList)
            }
            is PharmacyMenuViewState.Navigate -> handleNavigation(result.menuItem)
        }
    }

    /**
     * Runs only when a Navigate state is observed and a context is available. The when covers each
     * PharmacyMenuItem, so every item yields exactly one intent, and that intent is started.
     */
    private fun handleNavigation(item: PharmacyMenuItem) {
        context?.let {
            val intent = when (item) {
                PharmacyMenuItem.PrescriptionStatus -> RxTrackerActivity.buildForStatus(it)
                PharmacyMenuItem.Notifications -> PatientNotificationsActivity.buildIntent(it)
                PharmacyMenuItem.Refills -> RefillsFromListActivity.buildIntent(it)
                PharmacyMenuItem.GuestRefills -> EasyFillFragmentActivity.buildIntent(it)
                PharmacyMenuItem.PrescriptionHistory -> NewPrescriptionHistoryActivity.buildIntent(
                    it
                )
                PharmacyMenuItem.NewPrescriptionHistory -> PrescriptionHistoryActivity.build(it)
                PharmacyMenuItem.AddOrTransferPrescription -> SelectPatientActivity.buildIntent(it)
                PharmacyMenuItem.FindPharmacy -> {
                    PharmacyLocatorFragmentActivity.buildPharmacyLocatorFragmentActivityIntent(
                        it
                    )
                }
                PharmacyMenuItem.AutoRefill -> AutoRefillsActivity.buildIntent(it)
                PharmacyMenuItem.PatientProfile -> PatientProfileActivity.buildPatientProfileIntent(
                    it
                )
                PharmacyMenuItem.AddPatient -> {
                    // AddPatient opens a web page built from addPatientUrl instead of an in-app
                    // activity.
                    IntentUtil.buildIntentForOpeningWebpage(viewModel.addPatientUrl)
                }
            }
            startActivity(intent)
        }
    }

    private fun loadPharmacyFooter() {
        with(childFragmentManager) {
            // The tag check skips the transaction when the child fragment manager already holds a
            // footer, for example after a view is recreated. This keeps a second footer from being
            // added.
            if (findFragmentByTag("PharmacyFooterFragment") == null) {
                beginTransaction().apply {
                    replace(
                        R.id.pharmacy_footer_fragment,
                        PharmacyFooterFragment.newInstance(
                            AnalyticsPageName.Rx.MyPrescriptions,
                            ComponentName.MyPrescriptions
                        ),
                        "PharmacyFooterFragment"
                    )
                    commit()
                }
            }
        }
    }

    /**
     * The position and patientType are passed along so the view model can use them when it handles
     * the tap.
     */
    private fun onMenuItemSelected(item: PharmacyMenuItem, position: Int) {
        viewModel.navigateToMenuItem(item, position, patientType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is cleared to drop references to the
        // destroyed views.
        _binding = null
    }

    companion object {
        /**
         * Takes no arguments, so a new instance carries no initial state.
         */
        fun newInstance() = PharmacyMenuFragment()

        const val TAG = "PharmacyMenuFragment"
    }
}
