/*
 * Lets the user change their account email address. A text watcher enables the save button only
 * when the input is valid and differs from the current address. Tapping save checks availability
 * through the activity-scoped view model, and an Available result opens a confirmation dialog that
 * submits the update. Results come back through LiveData observers, which are attached in onStart
 * and removed in onStop, and every failure or dismissal path re-enables the save button.
 */
package com.taltelin.mobile.myaccount.ui

import android.os.Bundle
import android.text.Editable
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdatePreferencesComponent
import com.taltelin.mobile.components.TextWatcherAdapter
import com.taltelin.mobile.customerprofile.service.CustomerProfileService.EmailAvailableResult
import com.taltelin.mobile.customerprofile.service.CustomerProfileService.UpdateEmailResult
import com.taltelin.mobile.myaccount.R
import com.taltelin.mobile.myaccount.databinding.ProfileEmailBinding
import com.taltelin.mobile.myaccount.domain.MyAccountView
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject

class MyAccountEmailAddressFragment : ViewBindingFragment<ProfileEmailBinding>(
    ProfileEmailBinding::inflate
) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so other screens hosted by that activity can share the same
     * instance; viewModelFactory must be injected before this is first read.
     */
    private val viewModel: MyAccountViewModel by activityViewModels { viewModelFactory }

    /**
     * Holds the address last shown, from the profile or from a successful save, and the text
     * watcher compares input against it; until the profile observer fires it is empty, so any
     * valid input enables save.
     */
    private var originalEmailAddress: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.sendInitAppScenario(AnalyticsPageName.Account.EmailPreferences)
        initializeViews()
    }

    private fun initializeViews() {
        binding.updateEmailAddressInput.addTextChangedListener(textWatcher)
        // Starts disabled because the input is empty and no text change has been seen yet.
        binding.saveEmailAddress.disable()

        setupListeners()
    }

    /**
     * Runs from onStart, and each call adds new observers, so the removal in onStop is needed to
     * avoid duplicate handling after the screen is restarted.
     */
    private fun observeAll() {
        viewModel.isEmailAvailableLiveData().observe(viewLifecycleOwner) {
            when (it) {
                is EmailAvailableResult.Available -> {
                    updateEmailAddressConfirmationDialog()
                }

                is EmailAvailableResult.Unavailable -> {
                    // Re-enabled so the user can try a different address.
                    binding.saveEmailAddress.enable()
                    showErrorToastMessage(it.message)
                }

                is EmailAvailableResult.Error -> {
                    binding.saveEmailAddress.enable()

                    // Falls back to a generic error when the result carries no message.
                    val message = it.message ?: getString(R.string.technical_difficulty_error)

                    showErrorToastMessage(message)
                }
            }
        }

        viewModel.updateEmailAddressLiveData.observe(viewLifecycleOwner) {
            when (it) {
                UpdateEmailResult.Success -> {
                    viewModel.postSuccessToastEvent(getString(R.string.profile_email_save_successful))
                    // Must read the input before it is cleared two lines below, or the shown
                    // address would become empty.
                    originalEmailAddress = binding.updateEmailAddressInput.text
                    binding.currentEmailAddress.text = originalEmailAddress
                    binding.updateEmailAddressInput.text = ""

                    // Analytics is sent only after the UI has been updated, and then the account
                    // screen switches back to its initial view.
                    viewModel.sendUpdatePreferencesScenario(
                        AnalyticsPageName.Account.EmailAddress,
                        UpdatePreferencesComponent.AccountSummary,
                        AnalyticsObject.AccountSection.AccountInformation
                    )
                    viewModel.switchScreen(MyAccountView.Initial)
                }

                is UpdateEmailResult.Failure -> {
                    binding.saveEmailAddress.enable()

                    // all email errors are displayed in the toast notification
                    if (it.errorMessage.isNotBlank()) {
                        showErrorToastMessage(it.errorMessage)
                    }
                }
            }
        }

        viewModel.activeProfileLiveData().observe(viewLifecycleOwner) {
            // A null profile or missing address becomes an empty string.
            originalEmailAddress = it?.emailAddress.orEmpty()
            binding.currentEmailAddress.text = originalEmailAddress
        }
    }

    private val textWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable) {
            // Both checks must hold; for example, a valid input equal to the current address keeps
            // save disabled.
            if (binding.updateEmailAddressInput.isValid &&
                binding.updateEmailAddressInput.text != originalEmailAddress
            ) {
                binding.saveEmailAddress.enable()
            } else {
                binding.saveEmailAddress.disable()
            }
        }
    }

    private fun setupListeners() {
        binding.run {
            saveEmailAddress.setOnClickListener {
                GUIUtil.hideSoftKeyboard(updateEmailAddressInput)
                // Disabled to block repeat requests until a result or a dialog dismissal enables
                // it again.
                saveEmailAddress.disable()
                viewModel.isEmailAvailable(updateEmailAddressInput.text)
            }
        }
    }

    private fun showErrorToastMessage(errorMessage: String) {
        // The toast is anchored to the save button and has an empty title.
        KdsToast(this, binding.saveEmailAddress, 1)
            .show(
                title = "",
                message = errorMessage,
                state = ToastState.ERROR
            )
    }

    override fun onStart() {
        super.onStart()

        observeAll()
    }

    override fun onStop() {
        super.onStop()

        removeObservers()
        // Runs after the observers are removed; it asks the view model to reset the email update
        // state, since LiveData replays its latest value to a new observer at the next onStart.
        viewModel.clearEmailUpdateLiveData()
    }

    private fun removeObservers() {
        viewModel.isEmailAvailableLiveData().removeObservers(viewLifecycleOwner)
        viewModel.updateEmailAddressLiveData.removeObservers(viewLifecycleOwner)
        viewModel.activeProfileLiveData().removeObservers(viewLifecycleOwner)
    }

    private fun updateEmailAddressConfirmationDialog() {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        val dialog: AlertDialog = dialogBuilder.setTitle(getString(R.string.update_email_dialog_title))
            .setMessage(getString(R.string.update_email_dialog_body))
            .setPositiveButton(getString(R.string.common_save)) { _, _ ->
                viewModel.updateEmailAddress(binding.updateEmailAddressInput.text)
            }
            .setNegativeButton(getString(R.string.common_cancel)) { _, _ ->

                binding.saveEmailAddress.enable()
            }
            .setOnCancelListener {
                // Back press or outside tap cancels the dialog without either button, so this also
                // restores the button.
                binding.saveEmailAddress.enable()
            }
            .create()

        dialog.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressedAction()
                // Returning true consumes the home action; this method itself only hides the
                // keyboard and sends abandonment analytics.
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun onBackPressedAction() {
        GUIUtil.hideSoftKeyboard(binding.updateEmailAddressInput)
        viewModel.sendUpdateEmailFormFieldAbandonmentScenario()
    }
}
