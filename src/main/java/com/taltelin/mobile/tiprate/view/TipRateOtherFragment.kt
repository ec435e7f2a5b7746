/*
 * Lets the user type a custom tip, checks it against a limit from the activity-scoped
 * TipRateViewModel, and then either commits it and navigates up or shows a dialog with the allowed
 * maximum. The keyboard Done action, the toolbar home button and the system back press all end in
 * goBack, so every one of these exits re-checks the current tip. setTip saves the view model's
 * totalTip into lastTip before reading the field, so a rejected entry can fall back to that saved
 * value. onResume adds the back callback and onPause removes it, so the callback is registered
 * only while the fragment is resumed.
 */
package com.taltelin.mobile.tiprate.view

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.taltelin.mobile.tiprate.R
import com.taltelin.mobile.tiprate.TipRateViewModel
import com.taltelin.mobile.tiprate.model.TipAmount
import com.taltelin.mobile.tiprate.model.TipType
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.util.twoDigitDollarFormat
import javax.inject.Inject

class TipRateOtherFragment : BaseFragment(R.layout.tip_rate_other_fragment) {

    @Inject lateinit var vmFactory: ViewModelProvider.Factory

    val viewModel: TipRateViewModel by activityViewModels { vmFactory }

    private lateinit var inputMethodManager: InputMethodManager

    // temporary value; if the value is valid we'll keep it
    private var tip = 0.0

    // in the case that the tip is too much, we want to keep a reference to
    // the last valid tip before it was exceeded
    private var lastTip = 0.0

    /**
     * Created enabled, so it intercepts system back for as long as it is registered.
     */
    private val backPressedCallback = BackPressedCallback(true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.title = getString(R.string.other_tip_amount)

        val etTipRateOtherValue = requireView().findViewById<EditText>(R.id.etTipRateOtherValue)
        // Only IME_ACTION_DONE is consumed (returns true); any other action returns false and
        // keeps its default handling.
        etTipRateOtherValue.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    setTip()
                    return@setOnEditorActionListener true
                }
            }

            return@setOnEditorActionListener false
        }
    }

    override fun onResume() {
        super.onResume()

        activity?.let {
            inputMethodManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Forces the soft keyboard open so the user can type right away.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)

            val etTipRateOtherValue = requireView().findViewById<EditText>(R.id.etTipRateOtherValue)
            etTipRateOtherValue.requestFocus()

            // Pairs with the removal in onPause, so repeated resumes do not stack duplicate
            // callbacks.
            it.onBackPressedDispatcher.addCallback(backPressedCallback)
        }
    }

    override fun onPause() {
        backPressedCallback.remove()
        super.onPause()
    }

    /**
     * our back press operations should be the same as pressing the back button
     */
    private inner class BackPressedCallback(
        enabled: Boolean
    ) : OnBackPressedCallback(enabled) {

        override fun handleOnBackPressed() {
            goBack()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up arrow runs the same validation as a back press.
        return if (item.itemId == android.R.id.home) {
            goBack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun setTip() {
        // clear any previously set tags
        viewModel.setLastTagLabel("")

        // If the new tip is rejected, goBack restores tip to this value.
        lastTip = viewModel.totalTip

        val etTipRateOtherValue = requireView().findViewById<EditText>(R.id.etTipRateOtherValue)
        // Empty or non-numeric text keeps the previous tip, e.g. "abc" gives null, so tip is
        // unchanged; at first this is 0.0.
        tip = etTipRateOtherValue.text.toString().toDoubleOrNull() ?: tip

        goBack()
    }

    /**
     * when navigating backward, we want to provide the option of
     * updating the shared TipRateViewModel
     */
    internal fun goBack() {
        // Depends on inputMethodManager, which is set only in onResume, so goBack must not run
        // before the first resume.
        fun navigateBack() {
            inputMethodManager.hideSoftInputFromWindow(this.view?.windowToken, 0)
            findNavController().navigateUp()
        }

        viewModel.run {
            // this is a verbose check:
            // if we're over 40 and max tip is exceeded
            // if we're under 40 and max tip is exceeded
            val maxTipExceeded = isMaxTipExceeded(tip)

            // In both branches tip is reset to lastTip before the limit is computed, so the dialog
            // reflects the last accepted tip.
            if (isOver40()) {
                if (maxTipExceeded) {
                    tip = lastTip
                    // Example: grandTotal 100 and lastTip 10 give (100 - 10) * 0.40 = 36.00 as the
                    // shown maximum.
                    showTipExceeded((grandTotal - tip) * 0.40)
                } else {
                    updateTip(TipAmount(TipType.Other, tip))
                    navigateBack()
                }
            } else {
                if (maxTipExceeded) {
                    tip = lastTip
                    // Example: grandTotal 100 and lastTip 10 give 90.00 as the shown maximum.
                    showTipExceeded(grandTotal - tip)
                } else {
                    updateTip(TipAmount(TipType.Other, tip))
                    navigateBack()
                }
            }
        }
    }

    private fun showTipExceeded(maxTip: Double) {
        // The user stays on this screen after the dialog closes and can enter a smaller amount.
        val dialog = AlertDialog.Builder(requireContext())
        with(dialog) {
            setTitle(R.string.tip_rate_limit_exceeded)
            setMessage(getString(R.string.tip_rate_limit_exceeded_message,
                maxTip.twoDigitDollarFormat()))
            setCancelable(true)
            setPositiveButton(R.string.common_dismiss) { dialogInterface, _ -> dialogInterface.dismiss() }
        }
        dialog.create().show()
    }
}
