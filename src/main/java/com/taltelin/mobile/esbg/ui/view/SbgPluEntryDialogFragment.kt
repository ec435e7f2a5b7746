/*
 * A non-cancelable dialog that collects a PLU code, enables its look-up button once at least four
 * characters are typed, and passes a trimmed, validated value to the activity-scoped
 * SbgHomeViewModel before closing. onViewCreated wires the text watcher and both buttons, onStart
 * sizes the window to nine tenths of the screen width, and onResume focuses the input and shows
 * the soft keyboard. An invalid entry keeps the dialog open, shows a range message under the input
 * and reports the same message to analytics through the view model.
 */
package com.taltelin.mobile.esbg.ui.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.util.toStringOrEmpty
import com.taltelin.mobile.esbg.model.SbgHomeViewModel
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

/**
 * This DialogFragment is responsible for accepting ePLU number from the user.
 *
 */

class SbgPluEntryDialogFragment : AbstractDialogFragment() {

    /**
     * Must be injected before sbgHomeViewModel is first read, because the activityViewModels
     * lambda below reads this field on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so onPluLookUp reaches the same instance the host screen
     * observes, not one owned by this dialog.
     */
    private val sbgHomeViewModel: SbgHomeViewModel by activityViewModels {
        viewModelFactory
    }

    companion object {
        const val FRAGMENT_NAME = "PluEntry"

        private const val PLU_MINIMUM_LENGTH = 4
        private const val DIALOG_WIDTH_FACTOR = 9
        private const val DIALOG_RATIO_FACTOR = 10

        /**
         * With isCancelable false, back presses and outside taps do nothing; only the cancel
         * button or a valid look-up dismisses the dialog.
         */
        fun newInstance() = SbgPluEntryDialogFragment().apply {
            isCancelable = false
        }
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        val display: Display? = windowManager?.defaultDisplay
        display?.getMetrics(dm)
        // Multiplying before dividing keeps integer precision, e.g. a 1080 px wide screen gives
        // 1080 * 9 / 10 = 972 px.
        val width = dm.widthPixels * DIALOG_WIDTH_FACTOR / DIALOG_RATIO_FACTOR
        dialog?.apply {
            window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.sbg_rounded_dialog_corner
                )
            )
        }
    }

    private val textChangeListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Runs on every edit and counts untrimmed length, so "123" leaves the button disabled and
        // "1234" enables it; the stricter check happens on click.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            requireView().findViewById<Button>(R.id.plu_look_up_button)
                .setEnabledState(s.toStringOrEmpty().length >= PLU_MINIMUM_LENGTH)

            // Hides warning text on user input
            requireView().findViewById<KdsGenericInput>(R.id.plu_input)
                .showValidationMessage(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_plu_entry_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpActionable()
    }

    /**
     * Must run after the view exists, since every lookup goes through requireView.
     */
    private fun setUpActionable() {
        requireView().findViewById<KdsGenericInput>(R.id.plu_input)
            .addTextChangedListener(textChangeListener)

        requireView().findViewById<Button>(R.id.plu_entry_cancel_button).setSafeOnClickListener {
            hideKeyBoard()
            dismiss()
        }

        requireView().findViewById<Button>(R.id.plu_look_up_button).setSafeOnClickListener {
            // Trimmed before both the validity check and the look-up, so surrounding spaces never
            // reach the view model.
            val enteredPluValue =
                requireView().findViewById<KdsGenericInput>(R.id.plu_input).text.trim()
            if (sbgHomeViewModel.isPluValid(enteredPluValue)) {
                // The keyboard is hidden while the view still has its window token, before dismiss
                // tears the view down.
                hideKeyBoard()
                sbgHomeViewModel.onPluLookUp(enteredPluValue)
                dismiss()
            } else {
                // The dialog stays open; the next keystroke hides this message again through the
                // text watcher.
                requireView().findViewById<KdsGenericInput>(R.id.plu_input).apply {
                    setMessageLabel(getString(R.string.sbg_plu_look_up_invalid_range_message))
                    showValidationMessage(true)
                }
                sbgHomeViewModel.sendBadPluEntryAnalytics(getString(R.string.sbg_plu_look_up_invalid_range_message))
            }
        }
        // Starts disabled because the empty field fires no text change until the user types.
        requireView().findViewById<Button>(R.id.plu_look_up_button).setEnabledState(false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the keyboard reappears whenever the dialog returns to the
        // foreground.
        showKeyboard()
    }

    private fun showKeyboard() {
        requireView().findViewById<KdsGenericInput>(R.id.plu_input).requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    private fun hideKeyBoard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
