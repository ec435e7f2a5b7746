package com.taltelin.mobile.myaccount.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdatePreferencesComponent
import com.taltelin.mobile.myaccount.action.PushNotificationSettingsAction
import com.taltelin.mobile.myaccount.action.PushSettingsCallback
import com.taltelin.mobile.myaccount.databinding.PushSettingsFragmentBinding
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * Fragment that displays the push notification setting.
 */
class MyAccountPushSettingFragment :
    ViewBindingFragment<PushSettingsFragmentBinding>(PushSettingsFragmentBinding::inflate),
    PushSettingsCallback {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the view model instance is shared with the host activity rather
     * than owned by this fragment.
     */
    private val viewModel: MyAccountViewModel by activityViewModels {
        viewModelFactory
    }

    @Inject
    internal lateinit var pushSettingsAction: PushNotificationSettingsAction

    // whether a toggle click should call the register API before opening the OS settings
    var callRegisterForPush: Boolean = false

    /**
     * This method will be called after the fragment view is created.
     *
     * @param view: Fragment view.
     * @param savedInstanceState: Saved instance state of the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.sendInitAppScenario(
            AnalyticsPageName.Account.PushNotificationPreferences
        )

        // The results receiver is set up before init, which registers this fragment as the
        // callback for onReceiveResultReceived.
        pushSettingsAction.setDetachableResultsReceiver()
        pushSettingsAction.init(requireActivity(), this)

        binding.loadingSpinner.isVisible = false
        binding.pushToggleSwitch.isChecked =
            NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled()

        binding.pushToggleSwitch.setOnClickListener {
            pushToggleOnClick()
        }
    }

    /**
     * Click listener of the push notification toggle. When the register api has to be called,
     * disable the switch, show the loading view and call it; otherwise open the OS
     * notification settings.
     */
    private fun pushToggleOnClick() {
        if (callRegisterForPush) {
            binding.pushToggleSwitch.disable()
            binding.loadingSpinner.isVisible = true
            pushSettingsAction.getMappedGUID()
        } else {
            showOSNotificationSettings()
        }
    }

    /**
     * Fragment's onResume override to update toggle value. Flags the register api call when the
     * Push toggle is OFF and the action requires registering.
     */
    override fun onResume() {
        super.onResume()

        // Reattach the results receiver that onPause detached.
        pushSettingsAction.setDetachableResultsReceiver()
        pushSettingsAction.init(requireActivity(), this)

        val notificationsEnabled =
            NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled()

        // On the first resume the switch already matches the OS value from onViewCreated, so the
        // analytics event fires only when the state changed while the user was away.
        if (notificationsEnabled != binding.pushToggleSwitch.isChecked) {
            binding.pushToggleSwitch.isChecked = notificationsEnabled
            viewModel.sendUpdatePreferencesScenario(
                AnalyticsPageName.Account.PushNotificationPreferences,
                UpdatePreferencesComponent.AccountCommunications,
                AnalyticsObject.AccountSection.PushPreferences(notificationsEnabled)
            )
        }

        // Recomputed on every resume because the user may have changed the setting in the OS
        // screen. The register call is only armed while the switch is off and the action asks for
        // it.
        callRegisterForPush = !binding.pushToggleSwitch.isChecked && pushSettingsAction.callRegisterForPush()
    }

    /**
     * Fragment's onPause override to update loading spinner and detach receivers.
     */
    override fun onPause() {
        super.onPause()

        binding.loadingSpinner.isVisible = false
        pushSettingsAction.clearReceiver()
    }

    /**
     * Open the OS app settings and update ui value for push toggle.
     */
    private fun showOSNotificationSettings() {
        // Re-enables the switch that the register path disabled while waiting for the result.
        binding.pushToggleSwitch.enable()
        // A click has already flipped the switch locally, so it is reset to the real OS value. The
        // actual change happens in the OS settings screen.
        binding.pushToggleSwitch.isChecked =
            NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled()

        val intent = Intent()

        // From API 26 the settings screen reads the package from the EXTRA_APP_PACKAGE extra.
        // Older releases read the "app_package" and "app_uid" extras instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            // For Oreo
            intent.action = NOTIFICATION_SETTING_ACTION
            intent.putExtra(APP_PACKAGE_EXTRAS, requireActivity().packageName)
        } else {
            // For Nougat & below
            intent.action = NOTIFICATION_SETTING_ACTION
            intent.putExtra(APP_PACKAGE, requireActivity().packageName)
            intent.putExtra(APP_UID, requireActivity().applicationInfo.uid)
        }

        startActivity(intent)
    }

    /**
     * When the result is received, hide the loading view and open the
     * OS Push Notification settings.
     */
    override fun onReceiveResultReceived() {
        binding.loadingSpinner.isVisible = false
        showOSNotificationSettings()
    }

    companion object {
        private const val NOTIFICATION_SETTING_ACTION =
            "android.settings.APP_NOTIFICATION_SETTINGS"
        private const val APP_PACKAGE_EXTRAS = "android.provider.extra.APP_PACKAGE"
        private const val APP_PACKAGE = "app_package"
        private const val APP_UID = "app_uid"
    }
}
