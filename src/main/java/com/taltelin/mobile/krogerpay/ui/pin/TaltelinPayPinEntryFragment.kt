/*
 * Runs the Taltelin Pay PIN screen for both PIN entry and PIN creation, and after a successful PIN
 * or biometric check it routes onward to phone validation and fuel-pay screens. A finished PIN
 * goes to pinEntryViewModel.checkPin, which answers through pinEntryNavigation; the observers then
 * update the title, reset the pad, show alerts or prompts, or start the success path. Success asks
 * twoFactorModalViewModel for the phone validation state, whose observer either opens the
 * two-factor prompt or asks fuelPayViewModel for a location check, and navigationLD then chooses
 * the destination. The pad's listener is detached during each 400 ms transition, so digits typed
 * while a message is pending are never checked.
 */
package com.taltelin.mobile.krogerpay.ui.pin

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.andrognito.pinlockview.IndicatorDots
import com.andrognito.pinlockview.PinLockListener
import com.andrognito.pinlockview.PinLockView
import com.google.android.material.snackbar.Snackbar
import com.taltelin.mobile.R
import com.taltelin.mobile.biometric.BiometricResponseInterface
import com.taltelin.mobile.biometric.util.BiometricPromptUtil
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.krogerpay.fuelpay.viewmodel.FuelPayViewModel
import com.taltelin.mobile.krogerpay.viewmodel.FraudViewModel
import com.taltelin.mobile.krogerpay.viewmodel.PinEntryNavEvent
import com.taltelin.mobile.krogerpay.viewmodel.PinEntryViewModel
import com.taltelin.mobile.krogerpay.viewmodel.TwoFactorModalViewModel
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.util.AccessibilityUtil
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.util.Event
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The fragment for Taltelin Pay PIN entry.
 */
@ExperimentalCoroutinesApi
class TaltelinPayPinEntryFragment : AbstractFragment(), AlertDialogFragment.AlertDialogClickListener, BiometricResponseInterface {

    /**
     * Every view model delegate below reads this factory on first use, so injection must finish
     * before any of them is touched.
     */
    @Suppress("LateinitUsage")
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Activity-scoped, like the fuel-pay and fraud models, so its state outlives this fragment and
     * is shared with the activity's other fragments.
     */
    private val twoFactorModalViewModel: TwoFactorModalViewModel by activityViewModels { viewModelFactory }

    /**
     * Fragment-scoped, so PIN attempt state lives only as long as this fragment.
     */
    private val pinEntryViewModel: PinEntryViewModel by viewModels { viewModelFactory }
    private val fuelPayViewModel: FuelPayViewModel by activityViewModels { viewModelFactory }
    private val fraudViewModel: FraudViewModel by activityViewModels { viewModelFactory }

    private val args: TaltelinPayPinEntryFragmentArgs by navArgs()

    /**
     * Read lazily from the navigation arguments on first use; true puts checkPin,
     * showInitialScreen and biometric cancel handling into enrollment mode.
     */
    private val isEnrollment: Boolean by lazy { args.pinSetUp }

    /**
     * Built in onViewCreated and dismissed in onPause, which relies on onViewCreated having run
     * first.
     */
    @Suppress("LateinitUsage")
    private lateinit var maxPinAttemptsAlertDialogFragment: AlertDialogFragment
    @Suppress("LateinitUsage")
    private lateinit var maxPinAttemptsBody: String

    /**
     * Kept in a field so registerPinListener can reattach the same instance after
     * unregisterPinListener clears it.
     */
    private val pinLockListener = object : PinLockListener {
        override fun onComplete(pin: String) {
            // No result is returned here; the outcome comes back as a PinEntryNavEvent handled in
            // registerObservers.
            pinEntryViewModel.checkPin(pin = pin, isEnrollmentAttempt = isEnrollment)
        }

        override fun onEmpty() {}

        // Announces the digit count on each change; after a third digit the string is formatted
        // with "3".
        override fun onPinChange(pinLength: Int, intermediatePin: String) {
            AccessibilityUtil.announcementNow(
                activity,
                resources.getString(
                    R.string.taltelin_pay_pin_entry_accessibility,
                    pinLength.toString()
                )
            )
        }
    }

    @FlowPreview
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before the pad gets its listener, so every event produced by a
        // completed PIN has a receiver.
        registerObservers()

        pinEntryViewModel.sendInitAppAnalytic()
        // Links the indicator dots so they fill as digits are typed.
        requireView().findViewById<PinLockView>(R.id.pin_lock_view)
            .attachIndicatorDots(requireView().findViewById<IndicatorDots>(R.id.pin_indicator_dots))
        requireView().findViewById<PinLockView>(R.id.pin_lock_view).setPinLockListener(pinLockListener)

        // Built once per view and reused for every max-attempts alert.
        maxPinAttemptsAlertDialogFragment = createMaxPinAttemptsAlertDialogFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_taltelin_pay_pin_entry

    /**
     * A biometric error leaves the PIN pad as the way forward.
     */
    override fun authenticationError(message: String) {
        // Do nothing.
    }

    override fun authenticationSuccess() {
        // Biometric success takes the same exit as a correct PIN.
        pinEnteredSuccessfully()
    }

    override fun authenticationCancelled() {
        // Only enrollment reports a dismissed prompt; in entry mode cancelling just leaves the PIN
        // pad.
        if (isEnrollment) pinEntryViewModel.onFingerprintEnrollmentDismissed()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen can emit a new initial event such as a
        // fingerprint prompt.
        pinEntryViewModel.showInitialScreen(isEnrollment)

        fraudViewModel.performDeviceProfiling()
    }

    override fun onPause() {
        super.onPause()
        // dialog is null when the alert is not showing, so this does nothing then.
        maxPinAttemptsAlertDialogFragment.dialog?.dismiss()
        // The navigations below call onNavigateToNextScreen first, because each navigation pauses
        // this fragment and this check then runs.
        popToLoginIfExistAndNotOnNavigateToNextScreen()
    }

    /**
     * Three observers form a chain: PIN events lead to the phone check, the phone state leads to
     * the fuel check, and the fuel result picks the screen.
     */
    @Suppress("ComplexMethod")
    @FlowPreview
    private fun registerObservers() {
        // Nav event observer (for PIN verification)
        pinEntryViewModel.pinEntryNavigation.observe(
            viewLifecycleOwner,
            Observer<Event<out PinEntryNavEvent>> { event ->
                when (val navEvent = event.get() ?: return@Observer) {
                    is PinEntryNavEvent.FingerPrintAuth -> showFingerprintAuth()
                    is PinEntryNavEvent.FingerPrintEnrollment -> showEnrollmentForFingerprint()
                    is PinEntryNavEvent.CreatePin -> showCreatePinScreen(navEvent.isNewUser)
                    is PinEntryNavEvent.PinMismatch -> showMismatchedPinScreen()
                    is PinEntryNavEvent.PinReEnter -> showReenterPinScreen()
                    is PinEntryNavEvent.PinSuccess -> pinEnteredSuccessfully()
                    is PinEntryNavEvent.EnterPin -> showEnterPinScreen()
                    is PinEntryNavEvent.MaxAttemptAlert -> showMaxAttemptsExceededAlert()
                    is PinEntryNavEvent.WrongPinAlert -> showWrongPinAlert()
                }
            }
        )

        // TFA modal state observer
        twoFactorModalViewModel.phoneValidationState.observe(
            viewLifecycleOwner,
            Observer<Event<out TwoFactorModalViewModel.PhoneNumberValidationState>> { event ->
                when (event.get() ?: return@Observer) {
                    // The view model is told before navigating, since the navigation triggers
                    // onPause, which reads onPauseShouldPopBack.
                    TwoFactorModalViewModel.PhoneNumberValidationState.NOT_VALIDATED -> {
                        pinEntryViewModel.onNavigateToNextScreen()
                        // Phone number not validated, navigate to the two factor prompt.
                        findNavController().navigate(R.id.two_factor_prompt_destination)
                    }
                    TwoFactorModalViewModel.PhoneNumberValidationState.VALIDATED -> {
                        pinEntryViewModel.onNavigateToNextScreen()
                        // The destination is not chosen here; it arrives later through
                        // navigationLD. Any other state is ignored.
                        fuelPayViewModel.checkFuelPayLocation(activity?.intent)
                    }
                    else -> return@Observer
                }
            }
        )

        // Fuel pay navigation observer
        fuelPayViewModel.navigationLD.observe(
            viewLifecycleOwner,
            Observer<FuelPayViewModel.FuelPayNavigation> { navigation ->
                val navDirection = when (navigation) {
                    // Four known values map to fuel screens; every other value falls through to
                    // nextAction.
                    FuelPayViewModel.FuelPayNavigation.FuelEntryScreenShowClosedOnEntry -> TaltelinPayPinEntryFragmentDirections.toFuelEntryClosed()
                    FuelPayViewModel.FuelPayNavigation.FuelEntryScreen -> TaltelinPayPinEntryFragmentDirections.toFuelEntry()
                    FuelPayViewModel.FuelPayNavigation.FuelPumpScreen -> TaltelinPayPinEntryFragmentDirections.toFuelPump()
                    FuelPayViewModel.FuelPayNavigation.FuelOnBoarding -> TaltelinPayPinEntryFragmentDirections.toFuelOnBoarding()
                    else -> TaltelinPayPinEntryFragmentDirections.nextAction()
                }

                findNavController().navigate(navDirection)
            }
        )
    }

    /**
     * If the user is not navigating to the next screen, pop back to the Taltelin Pay login screen
     * when it exists in the back stack.
     */
    private fun popToLoginIfExistAndNotOnNavigateToNextScreen() {
        // With inclusive false the login destination stays and everything above it is popped; if
        // it is not on the back stack, nothing is popped.
        if (pinEntryViewModel.onPauseShouldPopBack) {
            findNavController().popBackStack(R.id.taltelin_pay_login_destination, false)
        }
    }

    /**
     * Detach, wait, reset, reattach: digits typed during the pause are cleared by the reset and
     * never reach checkPin.
     */
    private fun showWrongPinAlert() {
        unregisterPinListener()
        addDelay {
            requireView().findViewById<PinLockView>(R.id.pin_lock_view).resetPinLockView()
            view?.let {
                // view can be null by the time the delayed block runs, so the snackbar is skipped
                // then.
                Snackbar.make(it, R.string.wrong_pin_message, Snackbar.LENGTH_SHORT).show()
            }
            registerPinListener()
        }
    }

    private fun showMaxAttemptsExceededAlert() {
        unregisterPinListener()
        addDelay {
            requireView().findViewById<PinLockView>(R.id.pin_lock_view).resetPinLockView()
            // The dialog cannot be cancelled, so leaving it goes through onClick to the create-PIN
            // flow.
            showMaxPinAttemptsAlertDialog()
            registerPinListener()
        }
    }

    /**
     * A mismatch sets the title back to the first create-PIN prompt, so both entries start over.
     */
    private fun showMismatchedPinScreen() {
        unregisterPinListener()
        addDelay {
            requireView().findViewById<PinLockView>(R.id.pin_lock_view).resetPinLockView()
            requireView().findViewById<TextView>(R.id.taltelin_pay_pin_title).also {
                it.text = getString(R.string.create_a_pin_to_use_taltelin_pay)
                it.contentDescription = resources.getString(R.string.create_a_pin_to_use_taltelin_pay_accessibility)
            }.run {
                // The snackbar is anchored to the fragment's root view, not to the title.
                view?.let { Snackbar.make(it, R.string.your_pin_mismatch, Snackbar.LENGTH_SHORT).show() }
            }
            registerPinListener()
        }
    }

    private fun showCreatePinScreen(isNewUser: Boolean) {
        // A new user gets the first-time prompt; otherwise the title asks for a new PIN.
        if (isNewUser) {
            requireView().findViewById<TextView>(R.id.taltelin_pay_pin_title).also {
                it.text = getString(R.string.create_a_pin_to_use_taltelin_pay)
                it.contentDescription = resources.getString(R.string.create_a_pin_to_use_taltelin_pay_accessibility)
            }
        } else {
            requireView().findViewById<TextView>(R.id.taltelin_pay_pin_title).also {
                it.text = getString(R.string.enter_new_pin_for_taltelin_pay)
                it.contentDescription = resources.getString(R.string.re_enter_your_pin_accessibility)
            }
        }
    }

    private fun showEnterPinScreen() {
        requireView().findViewById<TextView>(R.id.taltelin_pay_pin_title).also {
            it.text = getString(R.string.enter_your_pin_to_use_taltelin_pay)
            it.contentDescription = resources.getString(R.string.enter_your_pin_to_use_taltelin_pay_accessibility)
        }
    }

    /**
     * The second entry of PIN creation, using the same detach, delay, reset and reattach sequence
     * as the alerts.
     */
    private fun showReenterPinScreen() {
        unregisterPinListener()
        addDelay {
            requireView().findViewById<PinLockView>(R.id.pin_lock_view).resetPinLockView()
            requireView().findViewById<TextView>(R.id.taltelin_pay_pin_title).also {
                it.text = getString(R.string.re_enter_your_pin)
                it.contentDescription = resources.getString(R.string.re_enter_your_pin_accessibility)
            }
            registerPinListener()
            // The announcement comes after the pad is live again, so the user hears it when input
            // is accepted.
            AccessibilityUtil.announcementNow(activity, resources.getString(R.string.re_enter_your_pin_accessibility))
        }
    }

    /**
     * Go to the phone validation step.
     */
    private fun pinEnteredSuccessfully() = lifecycleScope.launch {
        // Remove pin Listener
        unregisterPinListener()
        // Short pause before leaving the PIN screen
        delayPin()
        // view may be null here; that null is passed straight to hideSoftKeyboard.
        GUIUtil.hideSoftKeyboard(view)
        requireView().findViewById<PinLockView>(R.id.pin_lock_view).resetPinLockView()

        // The answer comes back through the phoneValidationState observer, not from this call.
        twoFactorModalViewModel.checkPhoneNumberValidationState()
    }

    companion object {
        const val FRAGMENT_TAG = "TaltelinPayPinEntryFragment"
        /**
         * Passed to the alert dialog; onClick ignores it and the button choice.
         */
        private const val REQUEST_CODE_ALERT_DIALOG = 0
        /**
         * Used by both delayPin and addDelay, so every PIN transition pauses for 400 ms.
         */
        private const val PIN_DELAY_MILLIS = 400L
    }

    override fun onClick(requestCode: Int, which: Int) {
        // The only way out of the max-attempts alert: any button opens the create-PIN flow.
        findNavController().navigate(TaltelinPayPinEntryFragmentDirections.toCreatePinFlow())
    }

    private fun showFingerprintAuth() {
        // Below API 23 no prompt is shown and the PIN pad stays in use.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The fragment is passed for both listener arguments, so its authentication callbacks
            // receive the outcome; a null prompt means nothing is shown.
            val biometricPrompt = BiometricPromptUtil.buildBiometricPrompt(
                requireContext(),
                null,
                this,
                this
            )
            val promptInfo = BiometricPromptUtil.buildBiometricPromptInfo(requireContext())
            biometricPrompt?.authenticate(promptInfo)
        }
    }

    private fun showEnrollmentForFingerprint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val biometricPrompt = BiometricPromptUtil.buildBiometricPrompt(requireContext(), null, this, this)
            // Same prompt as login, but with an enrollment message for the user.
            val promptInfo = BiometricPromptUtil.buildBiometricPromptInfo(
                requireContext(),
                null,
                getString(R.string.biomteric_taltelin_pay_pin_enroll_message)
            )

            biometricPrompt?.authenticate(promptInfo)
        }
    }

    private fun unregisterPinListener() {
        // A null listener stops both completion and length callbacks until registerPinListener
        // runs.
        requireView().findViewById<PinLockView>(R.id.pin_lock_view).setPinLockListener(null)
    }

    private fun registerPinListener() {
        requireView().findViewById<PinLockView>(R.id.pin_lock_view).setPinLockListener(pinLockListener)
    }

    private fun showMaxPinAttemptsAlertDialog() {
        // With no fragment manager the alert is skipped, though the pad has already been reset.
        fragmentManager?.also {
            maxPinAttemptsAlertDialogFragment.show(it, "AlertDialogWithListener")
        }
    }

    /**
     * The body string is also kept in maxPinAttemptsBody; withCancelable(false) blocks back-press
     * and outside-tap dismissal.
     */
    private fun createMaxPinAttemptsAlertDialogFragment(): AlertDialogFragment {
        val title = getString(R.string.pin_entry_exceeded_title)
        maxPinAttemptsBody = getString(R.string.pin_entry_exceeded_message)
        return AlertDialogFragment.alertDialogFragment(
            getString(R.string.common_ok_got_it),
            maxPinAttemptsBody
        )
            .withTitle(title)
            .withClickListener(this, REQUEST_CODE_ALERT_DIALOG)
            .withCancelable(false)
            .build()
    }

    private suspend fun delayPin() {
        // Suspends only the calling coroutine, here the one started by pinEntryedSuccessfully.
        delay(PIN_DELAY_MILLIS)
    }

    private fun addDelay(work: () -> Unit) {
        // The view lifecycle scope cancels pending work when the view is destroyed, so work never
        // runs against a dead view; calling this needs a live view.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(PIN_DELAY_MILLIS)
            work.invoke()
        }
    }
}
