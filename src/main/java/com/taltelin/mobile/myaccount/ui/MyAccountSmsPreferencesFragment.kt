/*
 * Shows the account's SMS preferences as two switches, promotional messages and order updates, and
 * keeps them in step with the shared MyAccountViewModel. The profile's mobile phone number drives
 * the screen. Without a number, both switches are forced off and disabled and an add-phone link
 * shows. With a number, the formatted number shows and the opt-in status of both triggers is
 * requested. Turning a switch on vibrates and opts in at once, while turning it off snaps it back
 * on and asks for confirmation first. Observers are attached in onResume and removed in onPause,
 * and programmatic switch changes detach the listener first so they are not treated as user taps.
 */
package com.taltelin.mobile.myaccount.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.telephony.PhoneNumberUtils
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.communications.domain.TriggerType
import com.taltelin.mobile.communications.service.MobileCommunicationsService
import com.taltelin.mobile.myaccount.R
import com.taltelin.mobile.myaccount.databinding.SmsPrefFragmentBinding
import com.taltelin.mobile.myaccount.domain.MyAccountView
import com.taltelin.mobile.myaccount.domain.StateRestoreSwitchCompat
import com.taltelin.mobile.ui.ViewBindingFragment
import java.util.Locale
import javax.inject.Inject

/**
 * Fragment for show the user sms preferences for promotions and transactions.
 */
class MyAccountSmsPreferencesFragment :
    ViewBindingFragment<SmsPrefFragmentBinding>(SmsPrefFragmentBinding::inflate) {

    /**
     * Must be injected before viewModel is first read, because the lazy activityViewModels
     * delegate uses it to build the view model.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so this fragment shares its state with the other account
     * screens that use the same view model.
     */
    private val viewModel: MyAccountViewModel by activityViewModels { viewModelFactory }

    /**
     * An empty string means no number is known, which disables both switches. Only the
     * active-profile observer changes it.
     */
    private var mobilePhoneNumber = ""

    /**
     * Reacts to user taps only, since every programmatic change removes this listener first.
     * Opting in needs a number; without one, the switch still turns on but nothing is sent.
     */
    private val promotionalCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            vibrate()
            if (mobilePhoneNumber.isNotEmpty()) {
                viewModel.optInOut(TriggerType.PROMOTIONAL, mobilePhoneNumber, true)
            }
        } else {
            // The switch is turned back on silently, so the only way it ends up off is the
            // dialog's confirm button.
            binding.switchPromotional.safeSetSwitchChecked(true)
            optOutConfirmationDialog(TriggerType.PROMOTIONAL)
        }
    }

    /**
     * Same flow as the promotional listener, applied to the CLICKLIST trigger.
     */
    private val orderUpdatesCheckedChangedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            vibrate()
            if (mobilePhoneNumber.isNotEmpty()) {
                viewModel.optInOut(TriggerType.CLICKLIST, mobilePhoneNumber, true)
            }
        } else {
            binding.switchOrderUpdates.safeSetSwitchChecked(true)
            optOutConfirmationDialog(TriggerType.CLICKLIST)
        }
    }

    /**
     * Both switches start unchecked, and the first initializeViews runs with whatever number is
     * held, which is empty on a new instance. This leaves the switches disabled until the profile
     * observer supplies a number.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.sendInitAppScenario(AnalyticsPageName.Account.TextPreferences)
        binding.switchOrderUpdates.safeSetSwitchChecked(false)
        binding.switchPromotional.safeSetSwitchChecked(false)

        // The add-phone link and the number label both lead to the phone verification screen.
        binding.smsPrefAddPhone.setOnClickListener {
            viewModel.switchScreen(MyAccountView.VerifyMobilePhoneNumber)
        }

        binding.smsPrefPhoneNumber.setOnClickListener {
            viewModel.switchScreen(MyAccountView.VerifyMobilePhoneNumber)
        }

        initializeViews()
    }

    /**
     * Called on every onResume and undone in onPause, so it attaches at most one set of observers
     * at a time.
     */
    private fun observeAll() {
        viewModel.optInStatusLiveData.observe(
            viewLifecycleOwner
        ) { result ->
            when (result) {
                is MobileCommunicationsService.OptInStatusResult.Success -> {
                    // The trigger arrives as its string value and is matched against each
                    // TriggerType's value. Other values are ignored.
                    when (result.triggerType) {
                        TriggerType.PROMOTIONAL.value -> {
                            binding.switchPromotional.safeSetSwitchChecked(
                                result.optInStatusResponse.customerOptedIn
                            )
                        }
                        TriggerType.CLICKLIST.value -> {
                            binding.switchOrderUpdates.safeSetSwitchChecked(
                                result.optInStatusResponse.customerOptedIn
                            )
                        }
                    }
                }
                is MobileCommunicationsService.OptInStatusResult.Failure -> {
                    when (result.triggerType) {
                        TriggerType.PROMOTIONAL.value -> {
                            val message = getString(
                                R.string.communications_service_optin_error
                            )
                            showErrorKdsToast(message)
                        }
                        TriggerType.CLICKLIST.value -> {
                            val message = getString(
                                R.string.communications_service_promotions_error
                            )
                            showErrorKdsToast(message)
                        }
                    }
                    // After a status failure, both switch listeners are handed back through the
                    // switch's own setListener.
                    binding.switchPromotional.setListener(promotionalCheckedChangeListener)
                    binding.switchOrderUpdates.setListener(orderUpdatesCheckedChangedListener)
                }
            }
        }

        // Successful opt-in/out results are ignored, because the switch was already moved by the
        // user or the dialog.
        viewModel.optInOutResultLiveData().observe(viewLifecycleOwner) { result ->
            if (result is MobileCommunicationsService.OptInResult.Failure) {
                showErrorKdsToast(result.errorMessage)
            }
        }

        // A null profile or missing number counts as empty. The views are rebuilt, and statuses
        // fetched again, only when the number actually changes.
        viewModel.activeProfileLiveData().observe(viewLifecycleOwner) { expandedCustomerProfileEntity ->
            if (mobilePhoneNumber != (expandedCustomerProfileEntity?.mobilePhoneNumber ?: "")) {
                mobilePhoneNumber = expandedCustomerProfileEntity?.mobilePhoneNumber ?: ""
                initializeViews()
            }
        }
    }

    /**
     * Resets both switches to off without firing listeners, then either fetches the real status
     * for both triggers or locks the switches. The status results arrive later through the
     * optInStatusLiveData observer.
     */
    private fun initializeViews() {
        userOptedOutOfPromotional()
        userOptedOutOfTransaction()
        binding.smsPrefAddPhone.visibility = if (mobilePhoneNumber.isEmpty()) View.VISIBLE else View.GONE
        binding.smsPrefPhoneNumber.visibility = if (mobilePhoneNumber.isNotEmpty()) View.VISIBLE else View.GONE
        if (mobilePhoneNumber.isNotEmpty()) {
            // Formatting uses US number rules regardless of the device locale.
            binding.smsPrefPhoneNumber.text =
                PhoneNumberUtils.formatNumber(mobilePhoneNumber, Locale.US.country)
            viewModel.getOptInStatus(mobilePhoneNumber, TriggerType.PROMOTIONAL)
            viewModel.getOptInStatus(mobilePhoneNumber, TriggerType.CLICKLIST)

            binding.switchOrderUpdates.enable()
            binding.switchPromotional.enable()
        } else {
            // These calls run after the opt-out resets above, so the switches are off here in
            // either case.
            binding.switchOrderUpdates.safeSetSwitchChecked(false)
            binding.switchPromotional.safeSetSwitchChecked(false)
            binding.switchOrderUpdates.disable()
            binding.switchPromotional.disable()
        }
    }

    /**
     * Vibrates for 500 ms. From API 26 it uses a one-shot effect at amplitude 128 on the 1–255
     * scale, and older versions use the deprecated duration-only call.
     */
    private fun vibrate() {
        val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, 128))
        } else {
            vibrator.vibrate(500)
        }
    }

    /**
     * Builds the dialog for the trigger that was switched off. Confirming unchecks the switch and,
     * when a number exists, sends an opt-out. Cancelling leaves it checked.
     */
    private fun optOutConfirmationDialog(triggerType: TriggerType) {
        val message = when (triggerType) {
            TriggerType.PROMOTIONAL -> {
                getString(R.string.confirm_opt_out_message_promotion)
            }
            TriggerType.CLICKLIST -> {
                getString(R.string.confirm_opt_out_message_transaction)
            }
        }
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.confirm_opt_out_title))
            .setMessage(message)
            .setPositiveButton(
                getString(R.string.common_disable)
            ) { _, _ ->
                when (triggerType) {
                    TriggerType.PROMOTIONAL -> {
                        // The switch is unchecked before the request is sent, so a failed request
                        // shows a toast but leaves the switch off.
                        userOptedOutOfPromotional()
                        if (mobilePhoneNumber.isNotEmpty()) {
                            viewModel.optInOut(TriggerType.PROMOTIONAL, mobilePhoneNumber, false)
                        }
                    }
                    TriggerType.CLICKLIST -> {
                        userOptedOutOfTransaction()
                        if (mobilePhoneNumber.isNotEmpty()) {
                            viewModel.optInOut(TriggerType.CLICKLIST, mobilePhoneNumber, false)
                        }
                    }
                }
            }
            .setNegativeButton(
                getString(R.string.common_cancel)
            ) { _, _ ->
                when (triggerType) {
                    // The switch was already put back on by the listener, so this only restores it
                    // if something changed it while the dialog was open.
                    TriggerType.PROMOTIONAL -> {
                        userCancelledPromotionalOptOut()
                    }
                    TriggerType.CLICKLIST -> {
                        userCancelledTransactionOptOut()
                    }
                }
            }
            .create()
        dialog.show()
    }

    /**
     * The number is captured before observing, because attaching the profile observer may deliver
     * a value right away. If that changed the number, the switches are cleared and the views
     * rebuilt for it.
     */
    override fun onResume() {
        super.onResume()
        val previousPhoneNumber = mobilePhoneNumber
        observeAll()
        if (previousPhoneNumber != mobilePhoneNumber) {
            binding.switchOrderUpdates.safeSetSwitchChecked(false)
            binding.switchPromotional.safeSetSwitchChecked(false)
            initializeViews()
        }
    }

    /**
     * Asks the view model to drop its held opt-in/out result, since observeAll attaches a fresh
     * observer on the next resume.
     */
    override fun onStop() {
        super.onStop()
        viewModel.clearOptInOutLiveData()
    }

    /**
     * Pairs with observeAll in onResume, so no result reaches the switches while the fragment is
     * not resumed.
     */
    override fun onPause() {
        super.onPause()
        removeObservers()
    }

    /**
     * Removes every observer registered with the view lifecycle owner on these three sources, not
     * only the ones observeAll added.
     */
    private fun removeObservers() {
        viewModel.optInStatusLiveData.removeObservers(viewLifecycleOwner)
        viewModel.optInOutResultLiveData().removeObservers(viewLifecycleOwner)
        viewModel.activeProfileLiveData().removeObservers(viewLifecycleOwner)
    }

    /**
     * Shows the message as an error toast anchored to the promotionalExtraStop view, for
     * Snackbar.LENGTH_LONG.
     */
    private fun showErrorKdsToast(message: String) {
        KdsToast(viewLifecycleOwner, binding.promotionalExtraStop, Snackbar.LENGTH_LONG)
            .show(
                "",
                message,
                ToastState.ERROR
            )
    }

    /**
     * Changes the checked state without the change reaching a listener. Afterwards, the
     * promotional switch gets its own listener back and any other switch gets the order-updates
     * listener.
     */
    private fun StateRestoreSwitchCompat.safeSetSwitchChecked(isChecked: Boolean) {
        this.setOnCheckedChangeListener(null)
        this.isChecked = isChecked
        if (this == binding.switchPromotional) {
            this.setOnCheckedChangeListener(promotionalCheckedChangeListener)
        } else {
            this.setOnCheckedChangeListener(orderUpdatesCheckedChangedListener)
        }
    }

    /**
     * Unchecks only if needed, with the listener detached so no dialog or opt-in call is
     * triggered.
     */
    private fun userOptedOutOfPromotional() {
        binding.switchPromotional.setOnCheckedChangeListener(null)
        if (binding.switchPromotional.isChecked) {
            binding.switchPromotional.isChecked = false
        }
        binding.switchPromotional.setOnCheckedChangeListener(promotionalCheckedChangeListener)
    }

    private fun userOptedOutOfTransaction() {
        binding.switchOrderUpdates.setOnCheckedChangeListener(null)
        if (binding.switchOrderUpdates.isChecked) {
            binding.switchOrderUpdates.isChecked = false
        }
        binding.switchOrderUpdates.setOnCheckedChangeListener(orderUpdatesCheckedChangedListener)
    }

    /**
     * Mirrors the opt-out helpers: re-checks silently and then reattaches the listener.
     */
    private fun userCancelledPromotionalOptOut() {
        binding.switchPromotional.setOnCheckedChangeListener(null)
        if (!binding.switchPromotional.isChecked) {
            binding.switchPromotional.isChecked = true
        }
        binding.switchPromotional.setOnCheckedChangeListener(promotionalCheckedChangeListener)
    }

    private fun userCancelledTransactionOptOut() {
        binding.switchOrderUpdates.setOnCheckedChangeListener(null)
        if (!binding.switchOrderUpdates.isChecked) {
            binding.switchOrderUpdates.isChecked = true
        }
        binding.switchOrderUpdates.setOnCheckedChangeListener(orderUpdatesCheckedChangedListener)
    }

    companion object {
        /**
         * The fragment's tag as a constant string.
         */
        const val FRAGMENT_TAG = "MyAccountSmsPreferencesFragment"
    }
}
