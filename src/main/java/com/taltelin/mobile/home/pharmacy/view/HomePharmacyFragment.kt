/*
 * Shows the pharmacy card on the home screen, switching between a signed-in and a signed-out
 * layout and offering shortcuts into the pharmacy flows. onViewCreated first subscribes to two
 * LiveData streams on a view model shared with the host activity, then wires every click listener.
 * onResume asks that view model to publish the patient login status again, and the published
 * Boolean drives which view group is shown. The refill and transfer shortcuts do not navigate
 * directly: the view model decides, and returns a one-shot destination event that
 * routeToDestination turns into an activity launch. Each navigation also reports analytics through
 * the view model.
 */
package com.taltelin.mobile.home.pharmacy.view

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.adobe.mobile.Visitor
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.home.pharmacy.viewmodel.HomePharmacyViewModel
import com.taltelin.mobile.pharmacy.addprescription.SelectPatientActivity
import com.taltelin.mobile.pharmacy.home.PharmacyHomeActivity
import com.taltelin.mobile.pharmacy.login.web.ui.activity.PharmacyWebLoginActivity
import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuActivity
import com.taltelin.mobile.pharmacy.newsignin.PharmacyLoginActivity
import com.taltelin.mobile.pharmacy.pharmlocator.PharmacyLocatorFragmentActivity
import com.taltelin.mobile.pharmacy.refillslist.RefillsFromListActivity
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.util.exhaustive
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * This fragment will display either a sign in or an enroll button as well as shortcuts to manage Rx.
 */
@ExperimentalCoroutinesApi
class HomePharmacyFragment : AbstractFragment() {

    /**
     * newInstance takes no arguments, so the fragment needs no arguments bundle; the two tags are
     * string constants exposed to callers.
     */
    companion object {
        fun newInstance() = HomePharmacyFragment()
        const val TAG = "HomePharmacyFragment"
        const val FRAGMENT_TAG = "PHARMACY_FRAGMENT_TAG"
    }

    @Inject
    internal lateinit var configurationComponent: ConfigurationComponent

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so other fragments in that activity get the same instance. The
     * lazy delegate reads the injected factory on first access, which happens in initObservers, so
     * injection must be complete by onViewCreated.
     */
    private val homePharmacyViewModel: HomePharmacyViewModel by activityViewModels { viewModelFactory }

    @Inject
    internal lateinit var banner: TaltelinBanner

    override fun getLayoutId(): Int {
        return R.layout.fragment_pharmacy
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and registered again when it is recreated. They are set up before the
        // listeners so that a status published early is not missed.
        initObservers()

        signInListener()
        enrollPharmacyListener()
        continueAsGuestListener()
        managePrescriptionsListener()

        viewRefillsListener()
        transferRxListener()
        findPharmacyListener()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning from a sign-in screen republishes the status and
        // updates the visible group.
        refreshPatientProfileActiveStatus()
    }

    /**
     * This bootstrap flag chooses between the web login screen and the legacy login screen in
     * navigateToPharmacySignIn.
     */
    fun isWebLoginEnabled(): Boolean {
        return configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PHARMACY_WEB_LOGIN_ENABLED)
    }

    /**
     * This will indicate to the viewmodel that we need to refresh the patient login status live data to be published.
     *
     * This will let the viewmodel know that we want to observe status information.
     * The live data is observed in [initObservers].
     */
    private fun refreshPatientProfileActiveStatus() {
        homePharmacyViewModel.getAndPublishPatientLoginStatus()
    }

    private fun initObservers() {
        // This observes the patient login status live data and updates the layout
        // for it's new active state.
        homePharmacyViewModel.patientLoginStatusLiveData
            .observe(viewLifecycleOwner, Observer { patientLoginIsActive: Boolean ->
                updateViewVisibility(patientLoginIsActive)
            })

        // Observes the `destinationLiveData` object that will indicate where we need to route to after clicking on an
        // item in the pharmacy layout.
        homePharmacyViewModel.destinationLiveData.observe(viewLifecycleOwner, Observer { event ->
            event.get()?.run {
                // When get() returns null, nothing is routed.
                routeToDestination(this)
            }
        })
    }

    /**
     * The two groups always take opposite states: true shows signed_in_group and hides
     * signed_out_group with GONE, and false does the reverse.
     */
    private fun updateViewVisibility(patientLoginIsActive: Boolean) {
        requireView()
            .findViewById<Group>(R.id.signed_in_group)
            .visibility = when (patientLoginIsActive) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        requireView()
            .findViewById<Group>(R.id.signed_out_group)
            .visibility = when (patientLoginIsActive) {
            true -> View.GONE
            false -> View.VISIBLE
        }
    }

    private fun signInListener() {
        requireView().findViewById<Button>(R.id.sign_in_pharmacy_btn)
            .setOnClickListener {
                navigateToPharmacySignIn()
            }
    }

    private fun enrollPharmacyListener() {
        requireView().findViewById<Button>(R.id.enroll_pharmacy_btn)
            .setOnClickListener {
                // The dashboard URL string resource is bannerized with the injected banner.
                // Adobe's Visitor.appendToURL then adds visitor identifiers to the link that is
                // opened, but the analytics call receives the bannerized URL without them.
                val url = Uri.parse(BannerizeHelper.bannerize(resources.getString(R.string.pharmacy_url_v1_dashboard), banner))
                val dashboardIntent = IntentUtil.buildIntentForOpeningWebpage(
                    Visitor.appendToURL(
                        url.toString()
                    )
                )
                // The web page opens first, and the analytics event is sent after it using the
                // button's current label.
                startActivity(dashboardIntent)
                homePharmacyViewModel.enrollPharmacyAnalytics(
                    url,
                    requireView().findViewById<Button>(R.id.enroll_pharmacy_btn).text.toString()
                )
            }
    }

    private fun continueAsGuestListener() {
        requireView().findViewById<TextView>(R.id.continue_as_guest_tv)
            .setOnClickListener {
                // Continue-as-guest shares the manage-prescriptions path, so its analytics label
                // is still read from manage_prescriptions_tv, not from this view.
                managePrescriptions()
            }
    }

    private fun managePrescriptionsListener() {
        requireView().findViewById<TextView>(R.id.manage_prescriptions_tv)
            .setOnClickListener {
                managePrescriptions()
            }
    }

    private fun managePrescriptions() {
        // If the fragment has no context, neither the launch nor the analytics call happens.
        context?.let {
            // This feature toggle chooses the pharmacy menu screen when on and the older pharmacy
            // home screen when off.
            val intent = if (configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PHARMACY_MENU)) {
                PharmacyMenuActivity.buildPharmacyMenuActivity(it)
            } else {
                PharmacyHomeActivity.buildPharmacyHomeActivity(it)
            }
            startActivity(intent)
            homePharmacyViewModel.managePrescriptionsAnalytics(requireView().findViewById<TextView>(R.id.manage_prescriptions_tv).text.toString())
        }

    }

    /**
     * Each Destination subtype maps to exactly one navigate method, which launches an activity and
     * records its own analytics.
     */
    private fun routeToDestination(destination: HomePharmacyViewModel.Destination) {
        when (destination) {
            is HomePharmacyViewModel.Destination.PharmacySignInActivity -> navigateToPharmacySignIn()
            is HomePharmacyViewModel.Destination.PharmacyRefillRx -> navigateToRefills()
            is HomePharmacyViewModel.Destination.PharmacyTransferRx -> navigateToTransferRx()
        }.exhaustive
    }

    private fun navigateToPharmacySignIn() {
        // The web path uses requireContext, which throws when detached, while the legacy builder
        // receives the nullable context. Both builders get true.
        val intent = if (isWebLoginEnabled()) {
            PharmacyWebLoginActivity.buildLogin(requireContext(), true)
        } else {
            PharmacyLoginActivity.buildLoginLegacy(context, true)
        }
        startActivity(intent)
        homePharmacyViewModel.signInPharmacyAnalytics()
    }

    private fun navigateToRefills() {
        startActivity(
            RefillsFromListActivity
                .buildIntentFromHomePage(
                    context,
                    taltelinContext
                )
        )
        // The analytics event is sent after the refills screen has been started.
        homePharmacyViewModel.viewRefillsAnalytics()
    }

    private fun navigateToTransferRx() {
        val intent = SelectPatientActivity
            .buildIntentFromHomePage(
                context,
                taltelinContext
            )
        // Unlike the other navigations, the analytics call here runs before startActivity.
        homePharmacyViewModel.sendAddTransferStartInitApp_AppHome()
        startActivity(intent)
    }

    private fun viewRefillsListener() {
        requireView().findViewById<ImageButton>(R.id.view_refills_ib)
            .setOnClickListener {
                // The view model decides whether the user sees refills or sign-in. Its answer
                // comes back through destinationLiveData, not through this callback.
                homePharmacyViewModel.goRefillsOrSignIn()
            }
    }

    private fun transferRxListener() {
        requireView().findViewById<ImageButton>(R.id.transfer_rx_ib)
            .setOnClickListener {
                homePharmacyViewModel.goRxTransferOrSignIn()
            }
    }

    private fun findPharmacyListener() {
        requireView().findViewById<ImageButton>(R.id.find_pharmacy_ib)
            .setOnClickListener {
                // The nullable context is passed straight to the intent builder, and analytics
                // follows the launch.
                startActivity(PharmacyLocatorFragmentActivity.buildPharmacyLocatorFragmentActivityIntent(context))
                homePharmacyViewModel.findPharmacyAnalytics()
            }
    }
}
