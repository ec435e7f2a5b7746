/*
 * Lets the user edit a profile's first and last name and saves them through a view model shared
 * with the hosting activity. When the view is created, it sends a page analytics event, asks the
 * view model to load the names, and fills the two fields from the observed values. Text watchers
 * enable the save button only while both fields are valid and differ from the active profile.
 * Saving trims both values, shows the host's loading dialog and requests the update; the observed
 * result hides the dialog, then either shows an error toast or posts a success message and
 * navigates back. The save button's enabled state is also what hasUnsavedChanges reports.
 */
package com.taltelin.mobile.myaccount.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdatePreferencesComponent
import com.taltelin.mobile.customerprofile.service.CustomerProfileService.PersonalInformationResult
import com.taltelin.mobile.myaccount.R
import com.taltelin.mobile.myaccount.databinding.MyAccountNameFragmentBinding
import com.taltelin.mobile.myaccount.domain.HandlesBackPress
import com.taltelin.mobile.myaccount.domain.MyAccountHost
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject

/**
 * Fragment for editing the user's first and last name in the profile.
 */
class MyAccountNameFragment :
    ViewBindingFragment<MyAccountNameFragmentBinding>(MyAccountNameFragmentBinding::inflate),
    HandlesBackPress {
    /**
     * Assigned in onAttach by casting the activity, so attaching to an activity that does not
     * implement MyAccountHost throws a ClassCastException.
     */
    private lateinit var myAccountHost: MyAccountHost

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity through activityViewModels, so fragments of the same activity share
     * one instance; the injected factory must be set before this is first read.
     */
    private val viewModel: MyAccountViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        myAccountHost = requireActivity() as MyAccountHost
    }

    private fun observeAll() {
        // Starts the name load whose values reach the fields through the firstName and lastName
        // observers below.
        viewModel.fetchNames()

        // Bound to viewLifecycleOwner so callbacks stop with the view; any result other than
        // Failure or Success is ignored.
        viewModel.updatePersonalInformationLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is PersonalInformationResult.Failure -> {
                    myAccountHost.showLoadingDialog(false)
                    showErrorToast(it.errorMessage)
                }
                PersonalInformationResult.Success -> {
                    myAccountHost.showLoadingDialog(false)
                    viewModel.postSuccessToastEvent(getString(R.string.profile_name_updated_success))
                    // Disabling before going back makes hasUnsavedChanges return false during the
                    // back press.
                    binding.nameSaveButton.disable()
                    requireActivity().onBackPressed()
                }
                else -> Unit
            }
        }

        viewModel.firstName.observe(viewLifecycleOwner) { firstName ->
            binding.firstName.setText(firstName)
            // setText also fires the text watchers, and this explicit disable then leaves the
            // button off whenever a loaded value arrives.
            updateNameSaveButton(false)
        }

        viewModel.lastName.observe(viewLifecycleOwner) { lastName ->
            binding.lastName.setText(lastName)
            updateNameSaveButton(false)
        }
    }

    private fun showErrorToast(errorMessage: String) {
        KdsToast(viewLifecycleOwner, requireView(), 1)
            .show("", errorMessage, ToastState.ERROR)
    }

    internal fun updateNameSaveButton(enabled: Boolean) {
        when {
            enabled -> binding.nameSaveButton.enable()
            !enabled -> binding.nameSaveButton.disable()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The page event is sent once per view creation, before the observers are registered.
        viewModel.sendInitAppScenario(AnalyticsPageName.Account.Name)
        observeAll()

        val onTextChangedListener = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // Not needed
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                // Both fields must pass isValid and hasDataChanged must be true; for example, an
                // edited first name with an invalid last name gives true && false, so the button
                // stays disabled.
                val textIsValid = binding.firstName.isValid() &&
                    binding.lastName.isValid()
                if (this@MyAccountNameFragment.hasDataChanged() && textIsValid) {
                    updateNameSaveButton(true)
                } else {
                    updateNameSaveButton(false)
                }
            }

            // Repeats the onTextChanged check after the edit has been applied to the field.
            override fun afterTextChanged(editable: Editable?) {
                val textIsValid = binding.firstName.isValid() &&
                    binding.lastName.isValid()
                if (this@MyAccountNameFragment.hasDataChanged() && textIsValid) {
                    updateNameSaveButton(true)
                } else {
                    updateNameSaveButton(false)
                }
            }
        }

        with(binding) {
            firstName.addTextChangedListener(onTextChangedListener)
            lastName.addTextChangedListener(onTextChangedListener)

            nameSaveButton.setOnClickListener {
                GUIUtil.hideSoftKeyboard(view)
                val firstNameText = firstName.text.trim().toString()
                val lastNameText = lastName.text.trim().toString()
                // Whitespace-only input such as "  " trims to "", so no dialog or request follows,
                // but the analytics event below is still sent on every click.
                if (firstNameText.isNotEmpty() && lastNameText.isNotEmpty()) {
                    myAccountHost.showLoadingDialog(true)
                    viewModel.updateProfileName(firstNameText, lastNameText)
                }

                viewModel.sendUpdatePreferencesScenario(
                    pageName = AnalyticsPageName.Account.Name,
                    component = UpdatePreferencesComponent.AccountSummary,
                    section = AnalyticsObject.AccountSection.AccountInformation
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the result and active-profile observers registered with this view's lifecycle
        // owner.
        viewModel.updatePersonalInformationLiveData.removeObservers(viewLifecycleOwner)
        viewModel.activeProfileLiveData().removeObservers(viewLifecycleOwner)
    }

    /**
     * Infers unsaved edits from the last enable or disable decision rather than comparing texts
     * again.
     */
    override fun hasUnsavedChanges(): Boolean {
        return binding.nameSaveButton.isEnabled()
    }

    /**
     * A null profile or null name is treated as an empty string; the result is true when either
     * field differs.
     */
    internal fun hasDataChanged(): Boolean {
        val userProfile =
            viewModel.activeProfileLiveData().value

        return binding.firstName.text != userProfile?.firstName.orEmpty() ||
            binding.lastName.text != userProfile?.lastName.orEmpty()
    }

    companion object {
        /**
         * Unique tag to identify this Fragment.
         */
        const val TAG: String = "AccountNameFragment"
    }
}
