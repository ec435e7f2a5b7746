package com.taltelin.mobile.myaccount.ui

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.customerprofile.service.CustomerProfileService.UpdateAdvertisingPreferencesResult
import com.taltelin.mobile.myaccount.R
import com.taltelin.mobile.myaccount.databinding.AdvertisingSettingsFragmentBinding
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * Fragment displays screen for user to view and change their current advertising preference.
 */
public class MyAccountAdvertisingPreferencesFragment :
    ViewBindingFragment<AdvertisingSettingsFragmentBinding>(AdvertisingSettingsFragmentBinding::inflate) {

    /**
     * Filled by injection and read lazily by the viewModel delegate below, so it must be set
     * before viewModel is first touched in onViewCreated.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so this fragment shares the MyAccountViewModel instance and its
     * LiveData with other fragments of the same activity.
     */
    private val viewModel by activityViewModels<MyAccountViewModel> { viewModelFactory }

    /**
     * Tracks the switch as the user sees it, while initialPreference holds the last value from the
     * profile or a successful save.
     */
    private var currentPreference = false
    private var initialPreference = false
    /**
     * The value sent by the last save, kept so a Success result commits exactly what was submitted
     * even if the switch moved afterwards.
     */
    private var pendingPreference = false
    private val didInitialPreferenceChange: Boolean
        get() = currentPreference != initialPreference

    /**
     * Re-derives the save button state from the two preferences; the error path reattaches this
     * listener after restoring the switch.
     */
    private val advertisingOptInChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        currentPreference = isChecked
        resetSaveButton()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.sendInitAppScenario(AnalyticsPageName.Account.PurchaseBasedAdvertisingPreferences)
        // setupListeners later replaces this listener on the same switch with its own.
        binding.advertisingSettingsOptInSwitch.setOnCheckedChangeListener(advertisingOptInChangeListener)
        // Nothing differs from the saved value yet, so saving starts disabled.
        binding.advertisingSettingsSaveButton.disable()
        setupListeners()
    }

    override fun onStart() {
        super.onStart()
        // Observers are attached on every start and removed in onStop, so a stop/start cycle does
        // not stack duplicate observers.
        observeAll()
    }

    private fun observeAll() {
        viewModel.updateAdvertisingPreferencesLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                UpdateAdvertisingPreferencesResult.Success -> {
                    // Example: initial false, user switches on and saves, pending true; on Success
                    // initial becomes true, equals current, so the button is disabled.
                    initialPreference = pendingPreference
                    resetSaveButton()
                }
                is UpdateAdvertisingPreferencesResult.Error -> {
                    // A failed save reverts to the last known saved value.
                    currentPreference = initialPreference
                    // Restore the switch without triggering the change listener
                    binding.advertisingSettingsOptInSwitch.apply {
                        // Detaching first keeps the programmatic isChecked change from running a
                        // listener and touching the button or preference state.
                        setOnCheckedChangeListener(null)
                        isChecked = initialPreference
                        setOnCheckedChangeListener(advertisingOptInChangeListener)
                    }
                    KdsToast(
                        this,
                        binding.advertisingSettingsSaveButton,
                        1
                    ).show(
                        title = "",
                        message = getString(
                            R.string.advertising_settings_save_failed_message
                        ),
                        state = ToastState.ERROR
                    )
                }
            }
        }
        // Each profile emission resets both values; a null profile or missing flag counts as opted
        // out.
        viewModel.activeProfileLiveData().observe(viewLifecycleOwner) { customerProfileEntity ->
            initialPreference = customerProfileEntity?.relevantAdsOptIn ?: false
            currentPreference = initialPreference
            // The attached switch listener fires here and compares against the just-updated
            // initialPreference, leaving save disabled.
            binding.advertisingSettingsOptInSwitch.isChecked = initialPreference
        }

    }

    override fun onStop() {
        super.onStop()
        removeListeners()
    }

    private fun setupListeners() {
        // Tapping anywhere on the row goes through the switch, so the checked-change listener
        // still runs.
        binding.advertisingSettingsOptInLayout.setOnClickListener {
            binding.advertisingSettingsOptInSwitch.toggle()
        }

        binding.advertisingSettingsOptInSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (initialPreference != isChecked) {
                binding.advertisingSettingsSaveButton.enable()
            } else {
                binding.advertisingSettingsSaveButton.disable()
            }
            currentPreference = isChecked
        }

        binding.advertisingSettingsSaveButton.setOnClickListener {
            // The switch itself is read rather than currentPreference, and both hold the same
            // value after any listener run.
            val optInAdvertising = binding.advertisingSettingsOptInSwitch.isChecked
            pendingPreference = optInAdvertising
            viewModel.updateAdvertisingPreferences(
                optedIn = optInAdvertising
            )
        }
    }

    private fun removeListeners() {
        viewModel.updateAdvertisingPreferencesLiveData.removeObservers(viewLifecycleOwner)
        viewModel.activeProfileLiveData().removeObservers(viewLifecycleOwner)
    }

    private fun resetSaveButton() {
        // Enabled only while the switch differs from the saved value.
        if (didInitialPreferenceChange) {
            binding.advertisingSettingsSaveButton.enable()
        } else {
            binding.advertisingSettingsSaveButton.disable()
        }
    }
}
