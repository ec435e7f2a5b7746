/*
 * Collects a date of birth as separate month, day and year text fields in a non-cancelable dialog,
 * forwarding each edit and button tap to a view model and reacting to the states it posts back
 * through LiveData. Validation states become error text and, when spoken feedback is on,
 * announcements. A DISMISS state parses the three fields into a Date, hands it to the attached
 * callback and closes the dialog, while BACK_TO_CART or the close button finish the host activity
 * instead. The accessibility flag is read once in onCreate and changes field auto-advance and the
 * node text read for each field.
 */
package com.taltelin.mobile.checkout.ui.ordermethod

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.accessibility.AccessibilityEventCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.checkout.extensions.afterTextChanged
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment
import com.taltelin.mobile.ui.util.AccessibilityUtil
import com.taltelin.mobile.util.app.TextViewHelper
import kotlinx.android.synthetic.main.fragment_instacart_date_of_birth_capture.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class DateOfBirthCaptureFragment : AbstractDialogFragment() {

    @Inject
    internal lateinit var banner: TaltelinBanner

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved lazily on first access, so the injected factory must be set before onViewCreated
     * runs.
     */
    private val captureViewModel: DateOfBirthCaptureViewModel by viewModels { viewModelFactory }

    private lateinit var accessibilityManager: AccessibilityManager
    /**
     * Captured once in onCreate; turning a screen reader on or off while the dialog is showing
     * does not update it.
     */
    private var isAccessibilityActuallyEnabled = false
    /**
     * Stays null unless attachInterface is called, in which case a parsed date is dropped on
     * dismiss.
     */
    private var dobInterface: DateOfBirthCaptureInterface? = null

    /**
     * Implemented by an activity / fragment / etc. to receive back the Date of Birth.
     */
    interface DateOfBirthCaptureInterface {
        fun onDateOfBirthCaptured(date: Date)
    }

    companion object {
        /**
         * Takes no inputs and sets an empty Bundle as the arguments.
         */
        fun build(): DateOfBirthCaptureFragment {
            val fragment = DateOfBirthCaptureFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog, so the only exits are the DISMISS
        // and BACK_TO_CART states and the close button.
        isCancelable = false
        // Throws if the fragment has no host activity at this point.
        accessibilityManager = activity!!.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        isAccessibilityActuallyEnabled = AccessibilityUtil.isSpokenFeedbackAccessibilityModeEnabled(activity)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so handleState only touches the layout views while they
        // exist.
        captureViewModel.stateLiveData.observe(
                viewLifecycleOwner,
                Observer {
                    handleState(it)
                }
        )

        setupAccessibility()

        month_entry.afterTextChanged {
            captureViewModel.monthUpdated(month_entry.text.toString())
            // Moves focus after exactly two characters, e.g. typing "0" then "5" jumps to the day
            // field; typing a third character is not blocked here. Auto-advance is off under
            // spoken feedback so focus stays where the user placed it.
            if (month_entry.text.toString().length == 2 && !isAccessibilityActuallyEnabled) {
                // Got two values, move to day editText
                day_entry.requestFocus()
            }
        }

        day_entry.afterTextChanged {
            captureViewModel.dayUpdated(day_entry.text.toString())
            if (day_entry.text.toString().length == 2 && !isAccessibilityActuallyEnabled) {
                // Got two values, move to year editText
                year_entry.requestFocus()
            }
        }

        // The year field has no auto-advance, since it is the last field.
        year_entry.afterTextChanged {
            captureViewModel.yearUpdated(year_entry.text.toString())
        }

        val legalString = getString(R.string.dob_alcohol_legal)

        // The legal text is run through BannerizeHelper with the injected banner before display.
        all_the_legal.text = BannerizeHelper.bannerize(legalString, banner)

        continue_button.setOnClickListener {
            captureViewModel.continueClicked()
        }

        remove_alcohol_button.setOnClickListener {
            removeAlcoholButtonClicked()
        }

        dismiss_legal.setOnClickListener {
            captureViewModel.hideLegal()
        }

        // The tappable span and the whole-view click listener below both call expandLegalSelected,
        // so a tap anywhere on the view opens the legal text.
        TextViewHelper.createThemedTappableTextView(
                legal,
                getString(R.string.dob_legal_warning),
                getString(R.string.dob_legal_warning_selectable_text),
                View.OnClickListener {
                    captureViewModel.expandLegalSelected()
                }
        )

        legal.setOnClickListener {
            captureViewModel.expandLegalSelected()
        }

        // Sent each time the view is created, so recreating the view sends it again.
        captureViewModel.sendDisplayAlertAnalytics(getString(R.string.dob_sub_title))

        close_button.visibility = View.VISIBLE
        close_button.setOnClickListener {
            // Finishes the whole host activity, not just this dialog.
            activity?.finish()
        }
    }

    /**
     * Attach an activity/fragment implementing [DateOfBirthCaptureInterface] to receive back the
     * date of birth
     */
    fun attachInterface(dobInterface: DateOfBirthCaptureInterface) {
        this.dobInterface = dobInterface
    }

    /**
     * Null and any state not listed fall into the else branch and are ignored. LOADING shows the
     * progress bar, and only the DISMISS and BACK_TO_CART paths hide it again; the validation
     * states leave it as it is.
     */
    private fun handleState(state: DateOfBirthCaptureViewModel.STATE?) {
        when (state) {
            DateOfBirthCaptureViewModel.STATE.LOADING -> progress_bar.visibility = View.VISIBLE
            DateOfBirthCaptureViewModel.STATE.DATE_IS_VALID -> dateIsValid()
            DateOfBirthCaptureViewModel.STATE.DATE_IS_INVALID -> dateIsInvalid()
            DateOfBirthCaptureViewModel.STATE.DATE_IS_TOO_YOUNG -> dateIsTooYoung()
            DateOfBirthCaptureViewModel.STATE.DATE_IS_TOO_OLD -> dateIsTooOld()
            DateOfBirthCaptureViewModel.STATE.DISMISS -> dismissAndContinue()
            DateOfBirthCaptureViewModel.STATE.BACK_TO_CART -> {
                // The announcement is sent before finish so it is queued while the view is still
                // attached.
                readAccessibilityEvent(getString(R.string.dob_alcohol_removed_accessibility))
                progress_bar.visibility = View.GONE
                activity?.finish()
            }
            DateOfBirthCaptureViewModel.STATE.SHOW_LEGAL -> showLegal()
            DateOfBirthCaptureViewModel.STATE.HIDE_LEGAL -> hideLegal()
            else -> {
                // Nothing to do yet.
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(
            com.taltelin.mobile.R.layout.fragment_instacart_date_of_birth_capture,
            container,
            false
        )
    }

    /**
     * Does nothing unless spoken feedback was on in onCreate. Each delegate rebuilds the node text
     * whenever node info is requested, so the spoken label reflects the field's current content
     * rather than the content at setup time.
     */
    private fun setupAccessibility() {
        if (isAccessibilityActuallyEnabled) {
            month_entry?.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View?,
                    info: AccessibilityNodeInfo?
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // A non-empty field is read with its value filled into the format string; an
                    // empty one gets the plain prompt.
                    if (month_entry.text.isNotEmpty()) {
                        info?.text = String.format(
                            getString(R.string.dob_month_entry_with_data_accessibility_text),
                            month_entry.text
                        )
                    } else {
                        info?.text = getString(R.string.dob_month_entry_accessibility_text)
                    }
                }
            }

            day_entry?.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View?,
                    info: AccessibilityNodeInfo?
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    if (day_entry.text.isNotEmpty()) {
                        info?.text = String.format(
                                getString(R.string.dob_day_entry_with_data_accessibility_text),
                                day_entry.text
                        )
                    } else {
                        info?.text = getString(R.string.dob_day_entry_accessibility_text)
                    }
                }
            }

            year_entry?.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View?,
                    info: AccessibilityNodeInfo?
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    if (year_entry.text.isNotEmpty()) {
                        info?.text = String.format(
                                getString(R.string.dob_year_entry_with_data_accessibility_text),
                                year_entry.text
                        )
                    } else {
                        info?.text = getString(R.string.dob_year_entry_accessibility_text)
                    }
                }
            }
            // Moves the initial accessibility focus to the header instead of the first field.
            if (header != null) {
                header.requestFocus()
            }
        }
    }

    private fun dateIsValid() {
        error.visibility = View.GONE
    }

    private fun dateIsInvalid() {
        // All three fields empty gets a generic message; otherwise the message echoes what was
        // typed, e.g. month "13", day "40", year "1990" are filled into the invalid-date template.
        if (month_entry.text.isEmpty() && day_entry.text.isEmpty() && year_entry.text.isEmpty()) {
            error.text = getString(R.string.dob_empty_invalid_date)
            readAccessibilityEvent(getString(R.string.dob_empty_invalid_date_accessibility_text))
            error.visibility = View.VISIBLE
            return
        }
        error.text = String.format(
                getString(R.string.dob_invalid_date),
                month_entry.text,
                day_entry.text,
                year_entry.text
        )
        readAccessibilityEvent(String.format(
            getString(R.string.dob_invalid_date_accessibility_text),
            month_entry.text,
            day_entry.text,
            year_entry.text
        ))
        error.visibility = View.VISIBLE
    }

    private fun dateIsTooYoung() {
        error.text = getString(R.string.dob_too_young)
        // The same string is shown on screen and announced.
        readAccessibilityEvent(getString(R.string.dob_too_young))
        error.visibility = View.VISIBLE
    }

    private fun dateIsTooOld() {
        error.text = getString(R.string.dob_too_old)
        readAccessibilityEvent(getString(R.string.dob_too_old))
        error.visibility = View.VISIBLE
    }

    private fun dismissAndContinue() {
        // The date is parsed only when all three fields have text; otherwise the dialog closes
        // without calling the callback. The format resource fills in month, day and year, and the
        // result is parsed against MM/dd/yyyy in the US locale. SimpleDateFormat is lenient by
        // default, so "02/30/1990" becomes March 2, 1990, and text that does not match the pattern
        // throws ParseException.
        if (month_entry.text.isNotEmpty() && day_entry.text.isNotEmpty() && year_entry.text.isNotEmpty()) {
            val date = SimpleDateFormat(
                "MM/dd/yyyy",
                Locale.US
            ).parse(
                String.format(
                    getString(R.string.dob_format_string),
                    month_entry.text,
                    day_entry.text,
                    year_entry.text
                )
            )
            dobInterface?.onDateOfBirthCaptured(date)
        }
        progress_bar.visibility = View.GONE
        // Called after the callback, so the receiver gets the date while the dialog is still
        // attached.
        dismiss()
    }

    private fun showLegal() {
        // Hides any error while the legal text is shown; hideLegal does not bring the error back.
        main_container.visibility = View.GONE
        legal_container.visibility = View.VISIBLE
        error.visibility = View.GONE
    }

    private fun hideLegal() {
        legal_container.visibility = View.GONE
        main_container.visibility = View.VISIBLE
    }

    private fun removeAlcoholButtonClicked() {
        captureViewModel.removeAlcoholFromOrder()
    }

    /**
     * Sends a TYPE_ANNOUNCEMENT event carrying the given text when spoken feedback is on, and does
     * nothing otherwise.
     */
    private fun readAccessibilityEvent(adaString: String) {
        if (isAccessibilityActuallyEnabled) {
            val e = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            e.text.add(adaString)
            e.isEnabled = true
            e.className = javaClass.name
            // Throws if the fragment is detached when an announcement is requested.
            e.packageName = activity!!.packageName
            if (view != null) {
                // The fragment's root view becomes the event source only when the view exists.
                AccessibilityEventCompat.asRecord(e).setSource(view as View)
            }
            accessibilityManager.sendAccessibilityEvent(e)
        }
    }

    /**
     * Only calls super and adds no cleanup.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
