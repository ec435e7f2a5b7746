/*
 * Runs a change-password form whose three password inputs decide whether the save button is
 * enabled. A save sends the current password and the trimmed new password to the activity-scoped
 * view model. Text watchers re-check the form after every edit. The confirm field's focus and text
 * listeners also drive a passwords-must-match message. Results come back through
 * updatePasswordLiveData, which is observed from view creation, re-attached in onStart and
 * detached in onStop. Navigating Up sends an abandonment analytics event that names the field
 * focused at that moment.
 */
package com.taltelin.mobile.myaccount.ui

import android.os.Bundle
import android.text.Editable
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.components.TextWatcherAdapter
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.myaccount.R
import com.taltelin.mobile.myaccount.databinding.ChangePasswordFragmentBinding
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject

class ChangePasswordFragment : ViewBindingFragment<ChangePasswordFragmentBinding>(ChangePasswordFragmentBinding::inflate) {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var customerProfileRepository: CustomerProfileRepository

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance. It is
     * resolved lazily through viewModelFactory, so injection must happen before the first access
     * in onViewCreated.
     */
    private val viewModel: MyAccountViewModel by activityViewModels { viewModelFactory }

    /**
     * Assigned in initView during onViewCreated, so it is set before onBackPressedAction can read
     * it.
     */
    private lateinit var formFieldName: AnalyticsObject.FormFieldName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.sendInitAppScenario(AnalyticsPageName.Account.ChangePassword)
        observeAll()
        setupListeners()
        initView()
    }

    private fun observeAll() {
        viewModel.updatePasswordLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is CustomerProfileService.UpdatePasswordResult.Success -> {
                    viewModel.sendChangePasswordUpdatePreferencesScenario()
                    // When the token was not refreshed, the fragment does not go back. It moves
                    // the view model to its sign-out state instead.
                    if (result.oAuthTokenUpdated) {
                        viewModel.postSuccessToastEvent(getString(R.string.profile_password_saved))
                        requireActivity().onBackPressed()
                    } else {
                        viewModel.navigateToSignOutState()
                    }
                }
                is CustomerProfileService.UpdatePasswordResult.Failure -> {
                    val errorMessage = result.errorMessage

                    // Only show toast if more than whitespace
                    if (errorMessage.isNotBlank()) {
                        // The toast is anchored to the save button and bound to the view
                        // lifecycle. The blank title leaves only the error message shown.
                        KdsToast(
                            viewLifecycleOwner,
                            binding.savePasswordChanges,
                            1
                        ).show(
                            title = "",
                            message = result.errorMessage,
                            state = ToastState.ERROR
                        )
                    }
                }
            }
        }
    }

    private fun initView() {
        binding.savePasswordChanges.disable()
        binding.currentPasswordInput.showValidationMessage(false)
        binding.confirmPasswordInput.showValidationMessage(false)
        // Set here and again on Up, so the abandonment event reports the field focused at that
        // time.
        formFieldName = currentFormFieldName()
    }

    /**
     * Branches are checked in order, and a field matches only if it both has text and has focus.
     * For example, a focused but empty new-password field falls through to the CurrentPassword
     * default.
     */
    private fun currentFormFieldName(): AnalyticsObject.FormFieldName = when {
        binding.currentPasswordInput.text.isNotEmpty() && binding.currentPasswordInput.hasFocus() -> {
            AnalyticsObject.FormFieldName.CurrentPassword
        }
        binding.newPasswordInput.text.isNotEmpty() && binding.newPasswordInput.hasFocus() -> {
            AnalyticsObject.FormFieldName.NewPassword
        }
        binding.confirmPasswordInput.text.isNotEmpty() && binding.confirmPasswordInput.hasFocus() -> {
            AnalyticsObject.FormFieldName.ConfirmPassword
        }
        else -> AnalyticsObject.FormFieldName.CurrentPassword
    }

    private fun setupListeners() {
        binding.currentPasswordInput.addTextChangedListener(currentPasswordTextWatcher)
        binding.newPasswordInput.addTextChangedListener(newPasswordTextWatcher)
        binding.confirmPasswordInput.apply {
            onFocusChangedListener(confirmPasswordFocusListener)
            setOnEditorActionListener(confirmPasswordOnEditorActionListener)
            addTextChangedListener(confirmPasswordTextWatcher)
        }
        binding.savePasswordChanges.setOnClickListener {
            updatePasswordClick()
        }
    }

    /**
     * Results arriving after stop are not observed. The observer is attached again in onStart.
     */
    override fun onStart() {
        super.onStart()
        // Clearing first keeps the observer added in onViewCreated from being registered a second
        // time when the fragment starts.
        removeObservers()
        observeAll()
    }

    override fun onStop() {
        super.onStop()
        removeObservers()
    }

    /**
     * Detaches every observer this LiveData holds for the view lifecycle owner, not just the one
     * added by observeAll.
     */
    private fun removeObservers() {
        viewModel.updatePasswordLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun enableDisableSavePasswordBtn() {
        with(binding.savePasswordChanges) {
            // Runs after each edit to any of the three inputs, so the button always reflects the
            // latest text.
            if (isFormValid()) {
                enable()
            } else {
                disable()
            }
        }
    }

    /**
     * All three inputs must report valid, and new and confirm must match after trimming. For
     * example, "abc1 " and "abc1" count as equal.
     */
    private var isFormValid: () -> Boolean = {
        binding.currentPasswordInput.isValid &&
                binding.newPasswordInput.isValid &&
                binding.confirmPasswordInput.isValid &&
                binding.newPasswordInput.text.trim().toString() ==
                binding.confirmPasswordInput.text.trim().toString()
    }

    /**
     * Success needs a valid confirm field whose text equals the new password untrimmed. A message
     * already in SUCCESS drops to ERROR once that stops holding. Any other state is left
     * unchanged.
     */
    private fun setPasswordsMustMatchMessageState() {
        when {
            binding.confirmPasswordInput.isValid &&
                binding.confirmPasswordInput.text == binding.newPasswordInput.text -> {
                binding.kdsMessagePasswordsMustMatch.configureMessage(ValidationMessageState.SUCCESS)
            }
            binding.kdsMessagePasswordsMustMatch.messageState == ValidationMessageState.SUCCESS -> {
                binding.kdsMessagePasswordsMustMatch.configureMessage(ValidationMessageState.ERROR)
            }
        }
    }

    private val currentPasswordTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable) {
            enableDisableSavePasswordBtn()
        }
    }

    private val newPasswordTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable) {
            enableDisableSavePasswordBtn()
        }
    }

    private val confirmPasswordTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable) {
            setPasswordsMustMatchMessageState()
            enableDisableSavePasswordBtn()
        }
    }

    /**
     * The match message shows only while the confirm field has focus. On every focus change the
     * field's text is trimmed and set again, which fires confirmPasswordTextWatcher and re-runs
     * the match check and the button state.
     */
    private val confirmPasswordFocusListener = View.OnFocusChangeListener { view, hasFocus ->
        binding.kdsMessagePasswordsMustMatch.visibility = if (hasFocus) View.VISIBLE else View.GONE
        setPasswordsMustMatchMessageState()

        val viewTextView = view as? EditText
        viewTextView?.let {
            val trimmedText = it.text?.trim()
            it.setText(trimmedText)
        }
    }

    /**
     * Done starts the same save path as the button, and returning true consumes the action. Any
     * other IME action returns false, so it is handled as usual.
     */
    private val confirmPasswordOnEditorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            updatePasswordClick()
            return@OnEditorActionListener true
        }

        false
    }

    private fun updatePasswordClick() {
        hideSoftKeyboards()
        // Checked again because the IME Done action reaches here even while the save button is
        // disabled. The new password is sent trimmed, as isFormValid compared it with its
        // confirmation.
        if (isFormValid()) {
            // The current password is sent exactly as typed, without trimming.
            viewModel.updatePassword(
                binding.currentPasswordInput.text,
                binding.newPasswordInput.text.trim()
            )
        }
    }

    /**
     * Each input is passed to the keyboard helper in turn, whichever one currently has focus.
     */
    private fun hideSoftKeyboards() {
        GUIUtil.hideSoftKeyboard(binding.currentPasswordInput)
        GUIUtil.hideSoftKeyboard(binding.newPasswordInput)
        GUIUtil.hideSoftKeyboard(binding.confirmPasswordInput)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up is consumed here, and onBackPressedAction only reports analytics and hides the
        // keyboard, without navigating in the shown code. Any other item goes to the default
        // handler.
        return if(item.itemId == android.R.id.home) {
            onBackPressedAction()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun onBackPressedAction() {
        // Recomputed so the abandonment event names the field focused at the moment Up was
        // pressed, not at view creation.
        formFieldName = currentFormFieldName()
        hideSoftKeyboards()
        viewModel.sendChangePasswordFormFieldAbandonmentScenario(formFieldName)
    }
}
