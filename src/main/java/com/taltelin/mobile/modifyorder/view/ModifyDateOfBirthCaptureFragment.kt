/*
 * Shows a non-cancelable dialog that collects a date of birth as separate month, day and year
 * fields and renders the states emitted by a fragment-scoped capture view model. Each edit is
 * forwarded to that view model, and its states drive the error text, the legal panel, the progress
 * bar and the exit paths. On DISMISS the three fields are parsed into a date, written to the
 * activity-scoped order view model, and payment is started. On BACK_TO_CART the host activity is
 * finished. A spoken-feedback flag, read once in onCreate, gates field auto-advance, the custom
 * node text of the fields and the spoken announcements.
 */
package com.taltelin.mobile.modifyorder.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.checkout.extensions.afterTextChanged
import com.taltelin.mobile.components.extensions.parseLocalDateOrNull
import com.taltelin.mobile.modifyorder.viewmodels.ModifyDateOfBirthCaptureViewModel
import com.taltelin.mobile.modifyorder.viewmodels.ModifyOrderViewModel
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment
import com.taltelin.mobile.ui.util.AccessibilityUtil
import com.taltelin.mobile.util.app.TextViewHelper

import javax.inject.Inject

import org.threeten.bp.format.DateTimeFormatter

/**
 * A simple [DialogFragment] subclass.
 * Use the [ModifyDateOfBirthCaptureFragment.build] factory method to
 * create an instance of this fragment.
 */
class ModifyDateOfBirthCaptureFragment : AbstractDialogFragment() {

    /**
     * Both view model delegates below are lazy and build through this factory, so it must be
     * injected before either view model is first touched, which happens in onCreate.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so it holds only this dialog's entry and validation state.
     */
    private val captureViewModel: ModifyDateOfBirthCaptureViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the hosting activity, so the dateOfBirth written here lives on after this dialog
     * is dismissed.
     */
    private val modifyViewModel: ModifyOrderViewModel by activityViewModels { viewModelFactory }

    /**
     * Read once in onCreate and never refreshed, so turning a screen reader on or off while the
     * dialog is open has no effect until the fragment is recreated.
     */
    private var isAccessibilityActuallyEnabled: Boolean = false

    private lateinit var accessibilityManager: AccessibilityManager

    /**
     * onCreate Override
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog. It leaves only through
        // dismissAndContinue or by finishing the activity in the BACK_TO_CART branch.
        isCancelable = false
        accessibilityManager = activity?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        captureViewModel.stateLiveData.observe(this, Observer {
            handleState(it)
        })

        // Set here, ahead of onViewCreated, because setupAccessibility and the text listeners read
        // this flag as soon as the view exists.
        isAccessibilityActuallyEnabled = AccessibilityUtil.isSpokenFeedbackAccessibilityModeEnabled(activity)
    }

    private fun handleState(state: ModifyDateOfBirthCaptureViewModel.STATE?) {
        // A null state returns without changing anything. The when covers every enum value, so a
        // new state forces a new branch here.
        when (state ?: return) {
            ModifyDateOfBirthCaptureViewModel.STATE.LOADING -> {
                // The progress bar shown here is hidden again only in the DISMISS and BACK_TO_CART
                // paths, not by the validation states.
                requireView().findViewById<ProgressBar>(R.id.progress_bar).visible()
            }

            ModifyDateOfBirthCaptureViewModel.STATE.DATE_IS_VALID -> {
                dateIsValid()
            }

            ModifyDateOfBirthCaptureViewModel.STATE.DATE_IS_INVALID -> {
                dateIsInvalid()
            }

            ModifyDateOfBirthCaptureViewModel.STATE.DATE_IS_TOO_YOUNG -> {
                dateIsTooYoung()
            }

            ModifyDateOfBirthCaptureViewModel.STATE.DATE_IS_TOO_OLD -> {
                dateIsTooOld()
            }

            ModifyDateOfBirthCaptureViewModel.STATE.DISMISS -> {
                dismissAndContinue()
            }

            ModifyDateOfBirthCaptureViewModel.STATE.BACK_TO_CART -> {
                // The removal is announced before the activity finishes, while the view can still
                // serve as the event source.
                readAccessibilityEvent(getString(R.string.dob_alcohol_removed_accessibility))
                requireView().findViewById<ProgressBar>(R.id.progress_bar).gone()
                activity?.finish()
            }

            ModifyDateOfBirthCaptureViewModel.STATE.SHOW_LEGAL -> {
                showLegal()
            }

            ModifyDateOfBirthCaptureViewModel.STATE.HIDE_LEGAL -> {
                hideLegal()
            }
        }
    }

    /**
     * onCreateView Override
     */
    @Suppress("RemoveExplicitTypeArguments")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_instacart_date_of_birth_capture, container, false)
    }

    /**
     * setupAccessibility runs before the listeners are attached, so the delegates and the header
     * focus are in place before any input arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAccessibility()

        setTextListeners()

        setClickListeners()

        val legalTv: TextView = requireView().findViewById(R.id.legal)
        // The helper's callback and the plain click listener below both call expandLegalSelected,
        // so tapping the legal text opens the legal panel through either route.
        TextViewHelper.createThemedTappableTextView(
            legalTv, getString(R.string.dob_legal_warning),
            getString(R.string.dob_legal_warning_selectable_text)
        ) {
            captureViewModel.expandLegalSelected()
        }

        requireView().findViewById<TextView>(R.id.legal).setOnClickListener {
            captureViewModel.expandLegalSelected()
        }

        // Logs an age-verification alert every time the view is created, including recreation
        // after a configuration change.
        Telemetry.record(
            DisplayAlertScenario(
                scenarioComponentName = ComponentName.ModifyOrder,
                scenarioPageName = AnalyticsPageName.ModifyOrder.Review,
                displayAlertMessage = DisplayAlertMessage.Message(getString(R.string.dob_sub_title)),
                alert = AnalyticsObject.AlertType.AgeVerification
            )
        )
    }

    private fun setTextListeners() {

        // Every change sends the whole month text to the view model. When it reaches two
        // characters, for example "0" and then "7", focus moves to the day field, unless spoken
        // feedback is on, where moving focus would disrupt the reader.
        requireView().findViewById<EditText>(R.id.month_entry).afterTextChanged {
            captureViewModel.monthUpdated(requireView().findViewById<EditText>(R.id.month_entry).text.toString())

            if (requireView().findViewById<EditText>(R.id.month_entry).text.toString().length == 2 && !isAccessibilityActuallyEnabled) {
                requireView().findViewById<EditText>(R.id.day_entry).requestFocus()
            }
        }

        // Same as the month field: the full text goes to the view model, and two characters move
        // focus on to the year field.
        requireView().findViewById<EditText>(R.id.day_entry).afterTextChanged {
            captureViewModel.dayUpdated(requireView().findViewById<EditText>(R.id.day_entry).text.toString())

            if (requireView().findViewById<EditText>(R.id.day_entry).text.toString().length == 2 && !isAccessibilityActuallyEnabled) {
                requireView().findViewById<EditText>(R.id.year_entry).requestFocus()
            }
        }

        // Year is the last field, so it only reports its text and never moves focus.
        requireView().findViewById<EditText>(R.id.year_entry).afterTextChanged {
            captureViewModel.yearUpdated(requireView().findViewById<EditText>(R.id.year_entry).text.toString())
        }
    }

    /**
     * Continue is validated by the view model, and the result comes back as a state.
     * Remove-alcohol and dismiss-legal likewise only call view model methods.
     */
    private fun setClickListeners() {
        requireView().findViewById<Button>(R.id.continue_button).setOnClickListener {
            captureViewModel.continueClicked()
        }
        requireView().findViewById<Button>(R.id.remove_alcohol_button).setOnClickListener {
            removeAlcoholButtonClicked()
        }

        requireView().findViewById<Button>(R.id.dismiss_legal).setOnClickListener {
            captureViewModel.hideLegal()
        }
    }

    /**
     * Runs only with spoken feedback on. Each delegate replaces the node text so the reader speaks
     * a label that includes the current value, and the header takes focus so reading starts at the
     * top.
     */
    private fun setupAccessibility() {
        if (isAccessibilityActuallyEnabled) {

            requireView().findViewById<EditText>(R.id.month_entry)?.apply {
                accessibilityDelegate = object : View.AccessibilityDelegate() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View?,
                        info: AccessibilityNodeInfo?
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        // The field is looked up when the node info is built, so the spoken text
                        // reflects what is typed at that moment rather than at setup time.
                        val currentEntry = requireView().findViewById<EditText>(R.id.month_entry)
                        if (currentEntry.text.isNotEmpty()) {
                            // User already entered number?
                            info?.text = String.format(
                                getString(R.string.dob_month_entry_with_data_accessibility_text),
                                currentEntry.text
                            )
                        } else {
                            info?.text = getString(R.string.dob_month_entry_accessibility_text)
                        }
                    }
                }
            }

            requireView().findViewById<EditText>(R.id.day_entry)?.apply {
                accessibilityDelegate = object : View.AccessibilityDelegate() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View?,
                        info: AccessibilityNodeInfo?
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        val currentEntry = requireView().findViewById<EditText>(R.id.day_entry)
                        if (currentEntry.text.isNotEmpty()) {
                            // User already entered number?
                            info?.text = String.format(
                                getString(R.string.dob_day_entry_with_data_accessibility_text),
                                currentEntry.text
                            )
                        } else {
                            info?.text = getString(R.string.dob_day_entry_accessibility_text)
                        }
                    }
                }
            }

            requireView().findViewById<EditText>(R.id.year_entry)?.apply {
                accessibilityDelegate = object : View.AccessibilityDelegate() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View?,
                        info: AccessibilityNodeInfo?
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        val currentEntry = requireView().findViewById<EditText>(R.id.year_entry)
                        if (currentEntry.text.isNotEmpty()) {
                            // User already entered number?
                            info?.text = String.format(
                                getString(R.string.dob_year_entry_with_data_accessibility_text),
                                currentEntry.text
                            )
                        } else {
                            info?.text = getString(R.string.dob_year_entry_accessibility_text)
                        }
                    }
                }
            }

            requireView().findViewById<TextView>(R.id.header)?.apply {
                requestFocus()
            }
        }
    }

    /**
     * Only hides the error. The legal panel and progress bar are left as they are.
     */
    private fun dateIsValid() {
        requireView().findViewById<TextView>(R.id.error).gone()
    }

    /**
     * Picks one of two messages. If all three fields are empty, a generic empty-date text is
     * shown. Otherwise the raw field texts are inserted in month, day, year order, for example
     * "13", "40" and "2001", so the user sees what was rejected. The same choice is made for the
     * spoken text.
     */
    private fun dateIsInvalid() {
        if (listOf(
                requireView().findViewById<EditText>(R.id.month_entry),
                requireView().findViewById<EditText>(R.id.day_entry),
                requireView().findViewById<EditText>(R.id.year_entry)
            ).all { it.text.isEmpty() }
        ) {
            requireView().findViewById<TextView>(R.id.error).text =
                getString(R.string.dob_empty_invalid_date)
            readAccessibilityEvent(getString(R.string.dob_empty_invalid_date_accessibility_text))
        } else {
            requireView().findViewById<TextView>(R.id.error).text =
                getString(
                    R.string.dob_invalid_date,
                    requireView().findViewById<EditText>(R.id.month_entry).text,
                    requireView().findViewById<EditText>(R.id.day_entry).text,
                    requireView().findViewById<EditText>(R.id.year_entry).text
                )
            readAccessibilityEvent(
                getString(
                    R.string.dob_invalid_date_accessibility_text,
                    requireView().findViewById<EditText>(R.id.month_entry).text,
                    requireView().findViewById<EditText>(R.id.day_entry).text,
                    requireView().findViewById<EditText>(R.id.year_entry).text
                )
            )
        }

        requireView().findViewById<TextView>(R.id.error).visible()
    }

    /**
     * The same string is both displayed and announced. The age limit itself is applied in the view
     * model.
     */
    private fun dateIsTooYoung() {
        requireView().findViewById<TextView>(R.id.error).text = getString(R.string.dob_too_young)
        readAccessibilityEvent(getString(R.string.dob_too_young))

        requireView().findViewById<TextView>(R.id.error).visible()
    }

    /**
     * Mirrors dateIsTooYoung with the too-old message.
     */
    private fun dateIsTooOld() {
        requireView().findViewById<TextView>(R.id.error).text = getString(R.string.dob_too_old)
        readAccessibilityEvent(getString(R.string.dob_too_old))

        requireView().findViewById<TextView>(R.id.error).visible()
    }

    /**
     * Parses only when all three fields are non-empty. The formatted resource text must match
     * MM/dd/yyyy, for example 07/04/1990. With that pattern each of the month and day parts needs
     * two digits, so a one-digit "7" does not fit it.
     */
    private fun dismissAndContinue() {
        if (requireView().findViewById<EditText>(R.id.month_entry).text.isNotEmpty() &&
            requireView().findViewById<EditText>(R.id.day_entry).text.isNotEmpty() &&
            requireView().findViewById<EditText>(R.id.year_entry).text.isNotEmpty()
        ) {
            val month = parseLocalDateOrNull(String.format(
                getString(R.string.dob_format_string),
                requireView().findViewById<EditText>(R.id.month_entry).text,
                requireView().findViewById<EditText>(R.id.day_entry).text,
                requireView().findViewById<EditText>(R.id.year_entry).text
            ), DateTimeFormatter.ofPattern("MM/dd/yyyy"))

            // When the parse result is null, dateOfBirth is left untouched and payment is not
            // started, yet the dialog below is still dismissed. The date is assigned before
            // proceedToPayment is called.
            month?.let {
                modifyViewModel.dateOfBirth = it
                modifyViewModel.proceedToPayment()
            }
        }
        requireView().findViewById<ProgressBar>(R.id.progress_bar).gone()
        dismiss()
    }

    /**
     * Opening the legal panel also hides the error. hideLegal does not show it again, so a
     * previous error stays hidden until the next error state.
     */
    private fun showLegal() {
        requireView().findViewById<Group>(R.id.main_container).gone()
        requireView().findViewById<Group>(R.id.legal_container).visible()
        requireView().findViewById<TextView>(R.id.error).gone()
    }

    private fun hideLegal() {
        requireView().findViewById<Group>(R.id.legal_container).gone()
        requireView().findViewById<Group>(R.id.main_container).visible()
    }

    /**
     * Always targets the modifiable basket. The view model answers with a state such as
     * BACK_TO_CART.
     */
    private fun removeAlcoholButtonClicked() {
        captureViewModel.removeAlcoholFromOrder(BasketType.MODIFIABLE)
    }

    /**
     * Does nothing without spoken feedback. Otherwise it sends an announcement event whose source
     * is this fragment's root view when one exists. The package name falls back to empty when the
     * fragment is detached.
     */
    private fun readAccessibilityEvent(adaString: String) {
        if (isAccessibilityActuallyEnabled) {
            val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT).apply {
                text.add(adaString)
                isEnabled = true
                className = ModifyDateOfBirthCaptureFragment::class.java.name
                packageName = activity?.packageName ?: ""

                view?.let {
                    setSource(it)
                }
            }

            accessibilityManager.sendAccessibilityEvent(event)
        }
    }

    /**
     * Only delegates to the superclass and adds no cleanup.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * build takes no arguments and sets no bundle. All input and output go through the two view
     * models.
     */
    companion object {
        /**
         * Use this factory method to create a new instance of this fragment
         *
         * @return A new instance of the fragment.
         */
        @JvmStatic
        fun build() = ModifyDateOfBirthCaptureFragment()
    }
}
