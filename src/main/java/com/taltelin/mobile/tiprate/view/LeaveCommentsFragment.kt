/*
 * Lets the user write a free-text comment in the tip & rate flow and keeps it in the
 * activity-scoped TipRateViewModel. onResume gets the InputMethodManager, forces the keyboard
 * open, fills the text area from viewModel.userComment and focuses it. Pressing Done hides the
 * keyboard and navigates up. onPause writes the text back through setComment. The
 * inputMethodManager field is first assigned in onResume, so the Done listener and onPause rely on
 * onResume having run before them.
 */
package com.taltelin.mobile.tiprate.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.taltelin.design.components.input.KdsTextAreaInput
import com.taltelin.mobile.tiprate.R
import com.taltelin.mobile.tiprate.TipRateViewModel
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * Leave Comments Fragment
 * Covers Leave comments in the tip & rate flow
 */
class LeaveCommentsFragment : BaseFragment(R.layout.leave_comments_fragment) {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    /**
     * Scoped to the host activity, so the comment outlives this fragment and other tip & rate
     * screens see it; vmFactory must be injected before this lazy property is first read.
     */
    val viewModel: TipRateViewModel by activityViewModels { vmFactory } // shared with activity
    private lateinit var inputMethodManager: InputMethodManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.setTitle(getString(R.string.comments))

        // Return to prev screen when "Done" pressed
        val commentsEditText = requireView().findViewById<KdsTextAreaInput>(R.id.et_tip_rate_comment)
        // Only the Done IME action is handled here.
        commentsEditText.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // hide keyboard manually
                inputMethodManager.hideSoftInputFromWindow(requireView().findViewById<KdsTextAreaInput>(R.id.et_tip_rate_comment).windowToken, 0)
                // Leaving the screen runs onPause, which is where the comment is saved.
                findNavController().navigateUp()
                handled = true
            }
            // True consumes the Done action; any other action returns false and keeps its default
            // handling.
            handled
        }
    }

    // Show keyboard and preload any existing user input
    override fun onResume() {
        super.onResume()
        (activity as? Activity)?.run {
            inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_FORCED opens the keyboard even without an explicit user request.
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            // Runs on every resume, so the field is reloaded from the view model; a null comment
            // shows as empty text.
            requireView().findViewById<KdsTextAreaInput>(R.id.et_tip_rate_comment).setText(viewModel.userComment.value ?: "")
            requireView().findViewById<KdsTextAreaInput>(R.id.et_tip_rate_comment).requestFocus()
        }
    }

    // Save user input and hide keyboard
    override fun onPause() {
        // Saved before super.onPause, while the view still holds the user's latest text.
        viewModel.setComment(requireView().findViewById<KdsTextAreaInput>(R.id.et_tip_rate_comment).text)
        inputMethodManager.hideSoftInputFromWindow(requireView().findViewById<KdsTextAreaInput>(R.id.et_tip_rate_comment).applicationWindowToken, 0)
        super.onPause()
    }
}
