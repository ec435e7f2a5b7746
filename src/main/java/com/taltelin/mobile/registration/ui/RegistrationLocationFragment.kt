/*
 * Lets a user choose a store either by sharing the device location or by entering a zip code, and
 * then acts on the store search result. A tap on the share button runs a chain of checks: location
 * provider enabled, then app permission, then a current-location lookup. That chain restarts after
 * the permission dialog or a settings screen returns. Coordinates from the lookup, a tapped
 * address, or a zip returned by the entry activity all go to storesViewModel.queryStores. The
 * results come back through the LiveData observers registered in onCreate. A found store either
 * becomes the preferred store (independent mode) or advances registration to ACCOUNT_INFORMATION.
 * The host activity and other fragments share the two activity-scoped view models.
 */
package com.taltelin.mobile.registration.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FormFieldAbandonmentComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.chooseDestiny.ui.BannerConfirmationDialogFragment
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.registration.domain.RegistrationLocationHost
import com.taltelin.mobile.registration.domain.RegistrationStep
import com.taltelin.mobile.store.model.Location
import com.taltelin.mobile.store.service.LocationClient
import com.taltelin.mobile.storelocator.StoreRepo
import com.taltelin.mobile.storelocator.service.CurrentLocationProvider
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.ui.util.ListenerUtils
import com.taltelin.mobile.util.exhaustive
import com.taltelin.mobile.util.log.Log
import com.taltelin.mobile.util.permission.PermissionUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Its behaviour is set by two launch arguments read in onCreate. Store search requests and their
 * results pass only through the activity-scoped view models.
 */
class RegistrationLocationFragment : AbstractFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, in the activity's ViewModelStore, so viewModelFactory must
     * already be injected by then.
     */
    internal val registrationViewModel: RegistrationViewModel by activityViewModels { viewModelFactory }

    /**
     * True only when create() was given fromCreateAccount = true; it only decides whether
     * dismissing fires the abandonment analytics.
     */
    private var fromCreateAccount: Boolean = false

    /**
     * When true, a found store is saved as the preferred store and registration does not advance.
     */
    internal var independentMode: Boolean = false

    /**
     * Holds the dialog last created by showStoreSearchProgressDialog, or null after any hide or
     * remove call.
     */
    private var storeSearchProgressDialog: ProgressDialogFragment? = null

    private val storesViewModel: StoreSelectionViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * One-shot flag. It is set after a location permission grant and cleared by the first location
     * found, so the location analytics fire once per grant.
     */
    internal var sendLocationModalAnalytics: Boolean = false

    override fun getLayoutId(): Int = R.layout.fragment_registration_location

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read before the observers are attached, because the Stores observer
        // branches on independentMode.
        setupVars()
        // The observers use the fragment, not its view, as lifecycle owner, so they are registered
        // once per fragment instance even if the view is recreated.
        observeAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendPageLoadAnalytic()
        setupClickListeners()
    }

    private fun setupVars() {
        // A missing key or missing arguments gives false; create() only ever stores true values.
        independentMode = arguments?.getBoolean(ARG_INDEPENDENT_MODE) ?: false
        fromCreateAccount = arguments?.getBoolean(ARG_FROM_CREATE_ACCOUNT) ?: false
    }

    private fun observeAll() {
        // A null loading value is ignored; true shows the searching dialog and false hides it.
        storesViewModel.loadingLiveData.observe(this) {
            it?.let { show ->
                showStoreSearchProgressDialog(show, getString(R.string.store_locator_searching_for_locations_text))
            }
        }
        // The when is made exhaustive, so adding a FindStoresResult subtype forces a new branch
        // here.
        storesViewModel.queryResultsLiveData.observe(this) { result ->
            when (result) {
                is StoreRepo.FindStoresResult.Addresses -> {
                    // For ambiguous matches, the user picks one of the candidate addresses, each
                    // listed by its name.
                    val builder = AlertDialog.Builder(context)
                    builder.setView(null)
                    builder.setTitle(R.string.store_locator_search_choose_location_text)
                    builder.setItems(result.addresses.map { location -> location.name }.toTypedArray()) { _, position ->
                        val location = result.addresses[position]
                        // Repeats the search at the chosen address's coordinates with the same
                        // count and radius as the current-location path, but with false as the
                        // final argument.
                        storesViewModel.queryStores(
                            location.latitude, location.longitude,
                            1,
                            MAX_RADIUS_IN_MILES, false
                        )
                        storesViewModel.setModality()
                    }
                    val dialog = builder.create()
                    // The owner activity is attached only when the fragment is still attached; the
                    // dialog is shown either way.
                    val currentActivity = activity
                    if (currentActivity != null) {
                        dialog.setOwnerActivity(currentActivity)
                    }
                    dialog.show()
                }
                is StoreRepo.FindStoresResult.Stores -> {
                    // Only the first store in the result is used.
                    val store = result.stores.first()
                    storesViewModel.setSelectedStore(store)
                    // In independent mode the save goes through the authenticated or the
                    // unauthorized path, and its outcome returns through
                    // preferredStoreSavedLiveData.
                    if (independentMode) {
                        if (storesViewModel.isAuthenticated()) {
                            storesViewModel.setPreferredStore(store)
                        } else {
                            storesViewModel.setUnauthorizedPreferredStore(store)
                        }
                    } else {
                        // In the registration flow the store is recorded on the registration view
                        // model and sent to analytics as position 0, the first result. Then the
                        // flow moves to the account information step.
                        registrationViewModel.setSelectedTaltelinStore(store)
                        registrationViewModel.sendSelectStoreAnalytics(
                            0,
                            store.divisionAndStoreNumber
                        )
                        registrationViewModel.sendStoreNextAnalytics()
                        registrationViewModel.moveToRegistrationStep(RegistrationStep.ACCOUNT_INFORMATION)
                    }
                }
                // The failure message is anchored to the account_information_container view inside
                // this fragment's layout.
                StoreRepo.FindStoresResult.Failure -> {
                    Snackbar.make(
                        requireView()
                                .findViewById(R.id.account_information_container),
                        R.string.http_response_error,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
                // Shows a cancelable notice whose OK button only dismisses it; the user stays on
                // this screen.
                StoreRepo.FindStoresResult.NoResults -> {
                    AlertDialog.Builder(context)
                            .setMessage(R.string.store_locator_no_long_lat_found)
                            .setTitle(R.string.store_locator_no_long_lat_found_title)
                            .setCancelable(true)
                            .setNegativeButton(R.string.common_ok, null)
                            .create()
                            .show()
                }
            }.exhaustive
        }
        // On success the activity is notified only if it implements RegistrationLocationHost;
        // otherwise nothing happens. On failure an error snackbar is shown.
        storesViewModel.preferredStoreSavedLiveData.observe(this) {
            if (it) {
                (requireActivity() as? RegistrationLocationHost)?.onPreferredStoreSaved()
            } else {
                Snackbar.make(
                    requireView()
                            .findViewById(R.id.account_information_container),
                    R.string.registration_preferredstore_error,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
        // Each non-null banner message opens a confirmation dialog under BANNER_TRAP_TAG; null
        // values are ignored.
        storesViewModel.bannerTrapLiveData.observe(this) { message ->
            message?.let { text ->
                BannerConfirmationDialogFragment.buildFragment(text)
                    .show(requireFragmentManager(), BANNER_TRAP_TAG)
            }
        }
    }
    private fun sendPageLoadAnalytic() {
        // Fires the location page view each time the view is created, including after the view is
        // recreated.
        val pageView = InitAppScenario(AnalyticsPageName.CreateAccount.Location)
        registrationViewModel.firePageViewAnalyticsScenario(pageView)
    }

    private fun setupClickListeners() {
        // Dismissing finishes the whole host activity, not just this fragment.
        ListenerUtils.setSafeOnClickListener(requireView().findViewById(R.id.dismiss_screen_image)) {
            if (fromCreateAccount) {
                registrationViewModel.fireAbandonmentScenario(
                    AnalyticsPageName.CreateAccount.Location,
                    FormFieldAbandonmentComponent.CreateAccount,
                    AnalyticsObject.FormFieldName.ZipCode,
                    AnalyticsObject.FormName.CreateAccount
                )
            }
            requireActivity().finish()
        }

        // Logs the share-location navigation, then starts the provider, permission and location
        // chain.
        ListenerUtils.setSafeOnClickListener(requireView().findViewById(R.id.share_location_button)) {
            registrationViewModel.fireNavigateAnalyticsScenario(
                AnalyticsPageName.CreateAccount.Location,
                ComponentName.CreateAccount,
                UsageContext.Custom(SHARE_MY_LOCATION)
            )
            attemptToSetupLocationClient()
        }

        ListenerUtils.setSafeOnClickListener(requireView().findViewById(R.id.enter_zip_button)) {
            registrationViewModel.fireNavigateAnalyticsScenario(
                AnalyticsPageName.CreateAccount.Location,
                ComponentName.CreateAccount,
                UsageContext.Custom(ENTER_ZIP_CODE)
            )
            // Passes the current zipCode value, which can be null, to the entry activity. Its
            // reply is handled in onActivityResult under ENTER_ZIP_REQUEST_CODE.
            val intent = RegistrationEnterZipActivity
                    .buildRegistrationEnterZipActivityIntent(
                        taltelinContext.applicationContext,
                        storesViewModel.zipCode.value
                    )
            startActivityForResult(intent, RegistrationEnterZipActivity.ENTER_ZIP_REQUEST_CODE)
        }
    }

    /**
     * A new dialog is shown only when show is true and the field holds no dialog reporting
     * showsDialog. Every other call goes down the removal path. The field ends up holding the new
     * dialog or null.
     */
    internal fun showStoreSearchProgressDialog(show: Boolean, message: String?) {
        // This local copy stays null unless a dialog is created here, so the assignment at the end
        // clears the field whenever the removal path runs.
        var storeSearchProgressDialog: ProgressDialogFragment? = null
        if (!(this.storeSearchProgressDialog?.showsDialog ?: false) && show) {
            storeSearchProgressDialog = ProgressDialogFragment.buildProgressDialogFragment(message)
            storeSearchProgressDialog.showDialogInFragment(this)
        } else {
            // Removal errors are logged at verbose level and swallowed, so a hide request never
            // throws out of this method.
            try {
                ProgressDialogFragment.removeDialogFromFragment(this)
            } catch (ex: Exception) {
                Log.v(
                    RegistrationLocationFragment::class.java.simpleName,
                    ERROR_DISMISSING_DIALOG, ex
                )
            }
        }
        this.storeSearchProgressDialog = storeSearchProgressDialog
    }

    /**
     * Next steps are:
     *
     * Does this device have GPS enabled?
     * Is this app cleared to use location?
     * Go for current location.
     */
    private fun attemptToSetupLocationClient() {
        // The provider check comes first. The permission request replies through
        // onRequestPermissionsResult, which calls this method again, so the lookup starts only
        // after both checks pass.
        if (isLocationProviderEnabled(requireActivity())) {
            if (PermissionUtil.isLocationEnabled(requireContext())) {
                setupLocationClient()
            } else {
                requestPermissions(PermissionUtil.getLocationPermissions(), LOCATION_PERMISSION_REQUEST_CODE)
            }
        } else {
            showEnableGpsSnackBar()
        }
    }

    /**
     * Returns true if any one of the GPS, passive or network providers is enabled.
     */
    private fun isLocationProviderEnabled(currentActivity: Activity): Boolean {
        val locationManager = currentActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    internal fun showEnableGpsSnackBar() {
        // The action opens the system location source settings. Returning from there reaches
        // onActivityResult with GPS_SETTINGS_REQUEST_CODE, which reruns the check chain.
        Snackbar.make(
            requireView()
                    .findViewById(R.id.registration_location_constraint_container),
            resources.getString(R.string.new_registration_turn_on_gps_in_settings),
            Snackbar.LENGTH_LONG
        )
                .setActionTextColor(resolveColorAttribute(requireContext(), R.attr.inkAction))
                .setAction(
                    R.string.permissions_settings
                ) {
                    startActivityForResult(
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                        GPS_SETTINGS_REQUEST_CODE
                    )
                    // The enable-location-service analytics fire only when the user taps the
                    // settings action, after the settings screen is launched.
                    storesViewModel.sendEnableLocationServiceAnalytics()
                }
                .show()
    }

    /**
     * Show snackbar for enabling the application settings for location.
     */
    private fun showEnableAppLocationSnackBar() {
        // Shown only after a denial for which PermissionUtil reports that no rationale should be
        // shown.
        Snackbar.make(
            requireView()
                    .findViewById(R.id.registration_location_constraint_container),
            resources
                    .getString(R.string.new_registration_turn_on_location_in_settings),
            Snackbar.LENGTH_LONG
        )
                .setActionTextColor(resolveColorAttribute(requireContext(), R.attr.inkAction))
                .setAction(
                    R.string.permissions_settings
                ) {
                    // Opens this app's own details page through a "package:" URI; returning reruns
                    // the check chain under APP_SETTINGS_REQUEST_CODE.
                    startActivityForResult(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + requireContext().packageName)
                        ),
                        APP_SETTINGS_REQUEST_CODE
                    )
                }
                .show()
    }

    /**
     * The fun part: called when we're cleared to go for location.
     */
    private fun setupLocationClient() {
        // A new provider is made for each attempt; its callbacks below drive the dialog, the share
        // button and the store query.
        val currentLocationProvider = CurrentLocationProvider()
        currentLocationProvider.findCurrentLocation(
            requireContext(),
            object : LocationClient {
                override fun handleStartingSearchForCurrentLocation() {
                    showStoreSearchProgressDialog(
                        true,
                        getString(R.string.store_locator_finding_current_location)
                    )
                    // Disables the share button during the search so it can't start a second
                    // lookup; a later callback re-enables it.
                    requireView().findViewById<Button>(
                        R.id.share_location_button
                    )?.disable()
                }

                // The dialog is hidden and the button re-enabled even when location is null; a
                // null location then does nothing more.
                override fun handleCurrentLocationFound(location: Location?) {
                    showStoreSearchProgressDialog(false, null)
                    requireView().findViewById<Button>(
                        R.id.share_location_button
                    )?.enable()

                    location?.let {
                        // Coordinates are passed as strings because this queryStores overload
                        // takes strings, like the radius constant.
                        val latitude = it.latitude.toString()
                        val longitude = it.longitude.toString()
                        if (sendLocationModalAnalytics) {
                            sendLocationModalAnalytics = false
                            registrationViewModel.sendLogLocationAnalytics(latitude, longitude)
                        }
                        // The final argument here is true, unlike the tapped-address search, which
                        // passes false.
                        storesViewModel.queryStores(
                            latitude,
                            longitude,
                            1,
                            MAX_RADIUS_IN_MILES,
                            true
                        )
                        // Coordinate searches call setModality with no arguments; the zip path
                        // passes the zip instead.
                        storesViewModel.setModality()
                    }
                }

                // Having no location providers gives the same GPS prompt as a disabled provider,
                // and the button is re-enabled.
                override fun noLocationProvidersAvailable() {
                    showEnableGpsSnackBar()
                    requireView().findViewById<Button>(
                        R.id.share_location_button
                    )?.enable()
                }

                override fun handleCancelSearchForCurrentLocation() {
                    showStoreSearchProgressDialog(false, null)
                    // The button re-enable is posted to the main dispatcher, so the view change
                    // runs on the main thread whichever thread delivers the cancel.
                    CoroutineScope(Dispatchers.Main).launch(Dispatchers.Main) {
                        requireView().findViewById<Button>(
                            R.id.share_location_button
                        )?.enable()
                    }
                }
            }
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Only the first grant result is checked, even if getLocationPermissions asks for more
            // than one permission.
            LOCATION_PERMISSION_REQUEST_CODE -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The flag is set before retrying, so the first location found after this
                    // grant sends the log-location analytics.
                    sendLocationModalAnalytics = true
                    attemptToSetupLocationClient()
                } else {
                    // If a rationale could still be shown, the denial passes silently and the user
                    // can tap share again to be asked again.
                    if (!PermissionUtil.shouldShowRequestPermissionRationaleForLocation(requireActivity())) {
                        showEnableAppLocationSnackBar()
                    }
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Either settings screen reruns the check chain whatever resultCode it returns,
            // because those screens don't report what the user changed.
            APP_SETTINGS_REQUEST_CODE,
            GPS_SETTINGS_REQUEST_CODE -> {
                attemptToSetupLocationClient()
            }
            // Only RESULT_OK with a non-null "ZipCode" extra stores the zip, searches near it and
            // sets the modality; anything else is ignored.
            RegistrationEnterZipActivity.ENTER_ZIP_REQUEST_CODE ->
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.hasExtra("ZipCode")) {
                        data.getStringExtra("ZipCode")?.let {
                            storesViewModel.setZipCode(it)
                            storesViewModel.queryStores(
                                it, 1,
                                MAX_RADIUS_IN_MILES
                            )
                            storesViewModel.setModality(it, null, null)
                        }
                    }
                }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * Custom usage-context labels for the two navigation analytics events.
         */
        private const val ENTER_ZIP_CODE = "enter postal code"
        private const val SHARE_MY_LOCATION = "share my location"
        const val FRAGMENT_TAG = "RegistrationLocationFragment"
        /**
         * Passed to queryStores as a string, not a number.
         */
        const val MAX_RADIUS_IN_MILES = "30000"
        /**
         * Request codes for the permission dialog and the two settings screens, matched in the
         * result callbacks.
         */
        const val LOCATION_PERMISSION_REQUEST_CODE = 1612
        const val APP_SETTINGS_REQUEST_CODE = 1613
        const val GPS_SETTINGS_REQUEST_CODE = 1614
        private const val BANNER_TRAP_TAG = "banner_trap_tag"
        private const val ERROR_DISMISSING_DIALOG = "error dismissing progress dialog"
        private const val ARG_INDEPENDENT_MODE = "arg_independent_mode"
        private const val ARG_FROM_CREATE_ACCOUNT = "arg_from_create_account"

        /**
         * Builds a new RegistrationLocationFragment instance.
         *
         * @return RegistrationLocationFragment
         */
        fun create(independentMode: Boolean = false, fromCreateAccount: Boolean): RegistrationLocationFragment {
            // Arguments are created only when a flag is true, so create(false, false) leaves
            // arguments null and both fields default to false.
            val fragment = RegistrationLocationFragment()
            if (independentMode) {
                val bundle = Bundle()
                bundle.putBoolean(ARG_INDEPENDENT_MODE, true)
                fragment.setArguments(bundle)
            }
            if (fromCreateAccount) {
                // Reuses any bundle already holding the independent flag, so both flags survive
                // when both are true.
                val bundle = (fragment.arguments ?: Bundle()).also {
                    it.putBoolean(ARG_FROM_CREATE_ACCOUNT, true)
                }
                fragment.arguments = bundle
            }
            return fragment
        }
    }
}
