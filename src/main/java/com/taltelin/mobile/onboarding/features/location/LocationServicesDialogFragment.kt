/*
 * Shows the onboarding prompt for the location permission and picks one of four layouts from two
 * view-model flags: whether location is enabled, and whether the banner feature behind
 * getSbgEnabled is on. Styled copy is built lazily in two SpannableStringBuilder properties, which
 * both the visible text and the accessibility intro string read. Button taps send a navigation
 * analytic and then either request the permission or end onboarding. The permission result decides
 * between an "all set" alert, a dialog pointing to app settings, or finishing at once. Every
 * ending path goes through finishOnboarding, which records that the prompt was shown.
 */
package com.taltelin.mobile.onboarding.features.location

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.taltelin.mobile.analyticsmanager.com.taltelin.mobile.analyticsmanager.location.LocationAnalyticIntentService
import com.taltelin.mobile.onboarding.R
import com.taltelin.mobile.onboarding.log.CrashlyticsLogger
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.dialog.BaseDialogFragment
import com.taltelin.mobile.util.LayoutTypeSpecifications
import com.taltelin.mobile.util.permission.PermissionUtil

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_location_services_dialog.view.*

/**
 * Onboarding dialog asking the user for the location permission.
 */
class LocationServicesDialogFragment : BaseDialogFragment() {
    // Must be injected before the view model is first read, because the viewModels delegate below
    // resolves its factory on first access.
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Created on first access, and the earliest access is getAccessibilityIntroString inside
    // onAttach, so the factory has to be ready by then.
    private val locationServicesDialogViewModel: LocationServicesDialogViewModel by viewModels { viewModelFactory }

    // Built once, on first use, because it needs getString and so needs an attached context. Each
    // bold part records the builder length before its append, so the span covers only that part.
    // For example, if the first string is "Hi", then "Hi " has length 3 and bold starts at index
    // 3. INCLUSIVE_EXCLUSIVE means text inserted later at a span's end is not bolded.
    private val locationServicesDialogLineOne: SpannableStringBuilder by lazy {
        SpannableStringBuilder()
            .append(getString(R.string.location_services_dialog_line1_1))
            .append(" ").also {
                // Captured before the append, so that it marks where the bold text starts.
                var startIndex = it.length
                it.append(
                    getString(
                        R.string.location_services_dialog_line1_2_bold,
                        locationServicesDialogViewModel.getBannerName()
                    )
                )
                it.setSpan(StyleSpan(Typeface.BOLD), startIndex, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            .append(getString(R.string.location_services_dialog_line1_3))
            .append(" ").also {
                var startIndex = it.length
                it.append(getString(R.string.location_services_dialog_line1_4_bold))
                it.setSpan(StyleSpan(Typeface.BOLD), startIndex, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            .append(" ")
            .append(getString(R.string.location_services_dialog_line1_5))
    }

    // The first bold part starts at index 0 because the builder is still empty. The two later bold
    // parts use the same capture-then-append pattern as line one.
    private val locationServicesDialogLineTwoLocationOff: SpannableStringBuilder by lazy {
        SpannableStringBuilder().also {
            val startIndex = it.length
            it.append(getString(R.string.location_services_dialog_line2_esbg_location_off_1_bold))
            it.setSpan(StyleSpan(Typeface.BOLD), startIndex, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }.append(" ")
            .append(getString(R.string.location_services_dialog_line2_esbg_location_off_2))
            .append(" ").also {
                val startIndex = it.length
                it.append(getString(R.string.location_services_dialog_line2_esbg_location_off_3_bold))
                it.setSpan(StyleSpan(Typeface.BOLD), startIndex, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            .append(" ")
            .append(getString(R.string.location_services_dialog_line2_esbg_location_off_4))
            .append(" ").also {
                val startIndex = it.length
                it.append(getString(R.string.location_services_dialog_line2_esbg_location_off_5_bold))
                it.setSpan(StyleSpan(Typeface.BOLD), startIndex, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            .append(" ")
            .append(getString(R.string.location_services_dialog_line2_esbg_location_off_6))
    }

    @Inject
    lateinit var crashlyticsLogger: CrashlyticsLogger

    // Holds the rationale state read just before the permission request. It is compared with the
    // state read after the result to tell a permanent denial from an ordinary one.
    private var firstShouldShowRequestPermissionRationaleForLocation = false

    // Locks the activity to portrait while the dialog is attached. The activity title is set to
    // the full intro copy so it is announced for accessibility. This reads the view model and the
    // lazy builders.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        activity?.setTitle(getAccessibilityIntroString())
    }

    // Undoes both onAttach changes, restoring free orientation and the home page title.
    override fun onDetach() {
        super.onDetach()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        activity?.setTitle(getString(R.string.home_page_modal_activity))
    }

    // Only orientation is reset here; the title waits for onDetach.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_location_services_dialog, container, false)
    }

    // sendInitApp runs in every case except location on with the feature off. In that case the
    // dialog finishes onboarding straight away without sending it.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().intro_copy_line1_text.contentDescription = getAccessibilityIntroString()
        if (!locationServicesDialogViewModel.isLocationEnabled() || locationServicesDialogViewModel.getSbgEnabled()) {
            locationServicesDialogViewModel.sendInitApp()
        }
        // Location on with the feature on: only the tip button stays visible. The not button gets
        // the learn-more text but is then hidden.
        if (locationServicesDialogViewModel.isLocationEnabled() && locationServicesDialogViewModel.getSbgEnabled()) {
            requireView().intro_copy_line1_text.text = locationServicesDialogLineOne
            requireView().intro_copy_line2_text.text =
                getString(R.string.location_services_dialog_line2_esbg_location_on,
                    locationServicesDialogViewModel.getBannerName())
            requireView().location_services_dialog_btn_not.text =
                getString(R.string.location_services_dialog_btn_learn_more)
            requireView().location_services_dialog_btn_on.visibility = View.GONE
            requireView().location_services_dialog_btn_tip.visibility = View.VISIBLE
            requireView().location_services_dialog_btn_not.visibility = View.GONE
        } else if (!locationServicesDialogViewModel.isLocationEnabled() && locationServicesDialogViewModel.getSbgEnabled()) {
            requireView().intro_copy_line1_text.text = locationServicesDialogLineOne
            requireView().location_services_dialog_btn_not.text = getString(R.string.location_services_dialog_btn_not)
            requireView().intro_copy_line2_text.text = locationServicesDialogLineTwoLocationOff
            requireView().location_services_dialog_btn_on.visibility = View.VISIBLE
            requireView().location_services_dialog_btn_tip.visibility = View.GONE
        } else if (!locationServicesDialogViewModel.isLocationEnabled() && !locationServicesDialogViewModel.getSbgEnabled()) {
            requireView().intro_copy_line1_text.text =
                getString(R.string.location_services_dialog_line1,
                    locationServicesDialogViewModel.getBannerName())
            requireView().intro_copy_line2_text.text = getString(R.string.location_services_dialog_line2)
            requireView().location_services_dialog_btn_on.visibility = View.VISIBLE
            requireView().location_services_dialog_btn_tip.visibility = View.GONE
        } else if (locationServicesDialogViewModel.isLocationEnabled() && !locationServicesDialogViewModel.getSbgEnabled()) {
            finishOnboarding()
        }
        // The rationale flag is sampled before requestPermissions, because the system dialog can
        // change it.
        requireView().location_services_dialog_btn_on.setOnClickListener {
            locationServicesDialogViewModel.sendNavigateAnalytic(
                (it as Button).text.toString(),
                BUTTON_INDEX_ONE
            )
            firstShouldShowRequestPermissionRationaleForLocation =
                PermissionUtil.shouldShowRequestPermissionRationaleForLocation(requireActivity())
            // Uses the fragment's requestPermissions, so the result comes back to
            // onRequestPermissionsResult below under REQUEST_CODE_LOCATION_PERMISSION.
            requestPermissions(
                PermissionUtil.getLocationPermissions(),
                REQUEST_CODE_LOCATION_PERMISSION
            )
        }
        requireView().location_services_dialog_btn_not.setOnClickListener {
            locationServicesDialogViewModel.sendNavigateAnalytic(
                (it as Button).text.toString(),
                BUTTON_INDEX_TWO
            )
            finishOnboarding()
        }
        // Reports index one, like the enable button. The tip button is shown only when the enable
        // button is gone.
        requireView().location_services_dialog_btn_tip.setOnClickListener {
            locationServicesDialogViewModel.sendNavigateAnalytic(
                (it as Button).text.toString(),
                BUTTON_INDEX_ONE
            )
            finishOnboarding()
        }
    }

    // Marks the prompt as shown before leaving. On small devices the whole host activity is
    // finished. Otherwise orientation is released and only this dialog is dismissed. With no
    // activity attached, the preference is still set but nothing closes.
    private fun finishOnboarding() {
        locationServicesDialogViewModel.setPreferenceShown()

        activity?.let {
            if (LayoutTypeSpecifications.isThisDeviceSmall(it)) {
                it.finish()
            } else {
                it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                dismiss()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Codes other than the location request are ignored.
        when (requestCode) {
            REQUEST_CODE_LOCATION_PERMISSION -> {
                // An empty result, as when a request is interrupted, counts as a denial. Only the
                // first entry is checked, even if several location permissions were requested.
                if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    activity?.let {
                        LocationAnalyticIntentService.fromLocationServicesModalSettings(
                            it.applicationContext,
                            crashlyticsLogger
                        )
                    }
                    // The alert is not cancelable, so leaving it is only possible by its button,
                    // and that click finishes onboarding.
                    if (locationServicesDialogViewModel.getSbgEnabled()) {
                        val f = AlertDialogFragment.alertDialogFragment(
                            getString(R.string.location_services_dialog_btn_tip),
                            getString(
                                R.string.location_services_dialog_line2_esbg_location_on,
                                locationServicesDialogViewModel.getBannerName()
                            )
                        )
                            .withTitle(getString(R.string.location_services_dialog_all_set))
                            .withCancelable(false)
                            .withClickListener(object : AlertDialogFragment.AlertDialogClickListener {
                                override fun onClick(requestCode: Int, which: Int) {
                                    finishOnboarding()
                                }
                            }, REQUEST_CODE_ENABLE_LOCATION_SETTINGS)
                            .build()
                        f.show(requireFragmentManager(), "AlertDialogWithListener")
                    } else {
                        finishOnboarding()
                    }
                } else {
                    // If the rationale flag was false both before and after the request, the
                    // denial is treated as permanent. For example, before false and after true
                    // means an ordinary first denial, so onboarding just ends. Before false and
                    // after false leads to the settings dialog.
                    val shouldShowRequestPermissionRationaleForLocation =
                        PermissionUtil.shouldShowRequestPermissionRationaleForLocation(requireActivity())
                    if (!firstShouldShowRequestPermissionRationaleForLocation &&
                        !shouldShowRequestPermissionRationaleForLocation
                    ) {
                        val f = AlertDialogFragment.alertDialogFragment(
                            getString(R.string.location_services_dialog_enable_ok_button),
                            getString(R.string.location_services_dialog_enable_text)
                        )
                            .withTitle(getString(R.string.location_services_dialog_enable_title))
                            .withCancelButton(getString(R.string.location_services_dialog_enable_cancel_button))
                            .withCancelable(false)
                            .withClickListener(object : AlertDialogFragment.AlertDialogClickListener {
                                override fun onClick(requestCode: Int, which: Int) {
                                    // Only the positive button stores the preference and opens
                                    // settings. Either button then finishes onboarding.
                                    when (which) {
                                        DialogInterface.BUTTON_POSITIVE -> context?.let {
                                            locationServicesDialogViewModel.setClickedEnablePref()
                                            // The package URI opens this app's own details page in
                                            // system settings, where the permission can be granted
                                            // by hand.
                                            startActivity(
                                                Intent(
                                                    Settings
                                                        .ACTION_APPLICATION_DETAILS_SETTINGS,
                                                    Uri.parse("package:${it.packageName}")
                                                )
                                            )
                                        }
                                    }

                                    finishOnboarding()
                                }
                            }, REQUEST_CODE_ENABLE_LOCATION_SETTINGS)
                            .build()
                        f.show(requireFragmentManager(), "AlertDialogWithListener")
                    } else {
                        finishOnboarding()
                    }
                }
            }
        }
    }

    // Chooses the same line variants as onViewCreated, except that location on with the feature
    // off falls through to the default line two.
    private fun getAccessibilityIntroString(): CharSequence {
        val lineOne =
            if (locationServicesDialogViewModel.getSbgEnabled()) {
                locationServicesDialogLineOne
            } else {
                getString(
                    R.string.location_services_dialog_line1,
                    locationServicesDialogViewModel.getBannerName()
                )
            }
        val lineTwo =
            if (locationServicesDialogViewModel.isLocationEnabled() &&
                locationServicesDialogViewModel.getSbgEnabled()
            ) {
                getString(
                    R.string.location_services_dialog_line2_esbg_location_on,
                    locationServicesDialogViewModel.getBannerName()
                )
            } else if (!locationServicesDialogViewModel.isLocationEnabled() &&
                locationServicesDialogViewModel.getSbgEnabled()
            ) {
                locationServicesDialogLineTwoLocationOff
            } else {
                getString(R.string.location_services_dialog_line2)
            }
        // TextUtils.concat keeps the bold spans of the builder lines in the result.
        return TextUtils.concat(lineOne, lineTwo)
    }

    companion object {
        private const val REQUEST_CODE_LOCATION_PERMISSION = 1
        /**
         * Handed to both alerts and passed back to their onClick, which does not read it.
         */
        private const val REQUEST_CODE_ENABLE_LOCATION_SETTINGS = 2

        /**
         * Indexes reported with navigation analytics; the enable and tip buttons both use one, and
         * the not button uses two.
         */
        private const val BUTTON_INDEX_ONE = 1
        private const val BUTTON_INDEX_TWO = 2

        /**
         * Public so that callers can use it when adding or finding this dialog.
         */
        const val FRAGMENT_TAG = "LocationServicesDialogFragment"

        const val PREF_CLICKED_ENABLE_LOCATION_SETTINGS = "onboarding_clicked_enable_location_settings"

        /**
         * Takes no arguments; all state comes from the injected view model.
         */
        @JvmStatic
        fun create() = LocationServicesDialogFragment()
    }
}
