/*
 * Shows the pharmacy sign-in form in a bottom sheet dialog, backed by a PharmacyLoginViewModel
 * shared with the host activity. Each edit to the email or password field pushes both values into
 * the view model. The sign-in button is enabled only while the view model reports a valid
 * credential format. Sign-in, forgot-password and sign-up taps are handed to the view model, and
 * each observed sign-in state is written back into the two fields. onCreate must obtain the view
 * model before onViewCreated registers observers and listeners.
 */
package com.taltelin.mobile.pharmacy.newsignin

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.design.components.input.KdsEmailInput
import com.taltelin.design.components.input.KdsPasswordInput
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractBottomSheetDialogFragment
import com.taltelin.mobile.pharmacy.common.SimpleAlertDialog

import javax.inject.Inject

class PharmacyLoginFragment : AbstractBottomSheetDialogFragment(), TextWatcher,
    SimpleAlertDialog.SimpleAlertDialogHost {

    companion object {
        const val TAG: String = "PharmacyLoginFragment"
        fun build(): PharmacyLoginFragment {
            return PharmacyLoginFragment()
        }
    }

    /**
     * Must be injected before onCreate runs, because onCreate reads it; an uninitialized lateinit
     * would throw there.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: PharmacyLoginViewModel
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, not the fragment, so the sign-in state lives as long as the
        // activity and is shared with anything else that asks the activity for this view model.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(PharmacyLoginViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pharmacy_login_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the background outside the form dismisses the soft keyboard.
        requireView().findViewById<CoordinatorLayout>(R.id.pharmacy_new_login_bkg_view)
            .setOnClickListener {
                hideSoftInputKeyboard()
            }
        initObservers()
        initListeners()
        addBottomSheetModality()
    }

    private fun addBottomSheetModality() {
        requireView().findViewById<ScrollView>(R.id.pharmacy_modality_bottom_sheet)
            .setOnClickListener {
                expandOrCollapseModality()
            }

        // The behavior is taken from the same ScrollView that toggles on click, and it starts
        // expanded.
        bottomSheetBehavior = BottomSheetBehavior.from(requireView()
            .findViewById<ScrollView>(R.id.pharmacy_modality_bottom_sheet))
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.setBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) { }

                // Half-expanded, dragging and hidden all force the sheet back to
                // expanded. Collapsed, expanded and settling are left alone.
                override fun onStateChanged(view: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_COLLAPSED -> { }
                        BottomSheetBehavior.STATE_HALF_EXPANDED -> expandModality()
                        BottomSheetBehavior.STATE_DRAGGING -> expandModality()
                        BottomSheetBehavior.STATE_HIDDEN -> expandModality()
                    }
                }
            }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so the sign-in state observer is already registered when the
        // view model flushes its state.
        viewModel.flushSignInState()
    }

    private fun expandOrCollapseModality() {
        // Any state other than collapsed, such as expanded or settling, leads to a collapse, and
        // only a collapsed sheet is expanded, so repeated taps alternate between the two.
        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
            collapseModality()
        } else {
            expandModality()
        }
    }

    private fun collapseModality() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun expandModality() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun hideSoftInputKeyboard() {
        val imm = requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // If the view is already gone, a null token is passed; the flag 0 requests no special hide
        // behavior.
        imm?.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * The observer is bound to viewLifecycleOwner, so it stops receiving states once the view is
     * destroyed and is re-added with each new view.
     */
    fun initObservers() {
        viewModel.getSignInState().observe(viewLifecycleOwner,
            object : Observer<PharmacyLoginViewModel.PharmacyLoginSignInState> {
                override fun onChanged(state: PharmacyLoginViewModel.PharmacyLoginSignInState) {
                    updateSignInView(state)
                }
            })
    }

    private fun initListeners() {
        // The button starts disabled and is only re-evaluated when either field's text changes.
        requireView().findViewById<KdsStatefulButton>(R.id.pharmacy_login_sign_in_button).disable()
        requireView().findViewById<KdsEmailInput>(R.id.pharmacy_login_email_field)
            .addTextChangedListener(this)
        requireView().findViewById<KdsPasswordInput>(R.id.pharmacy_login_password_field)
            .addTextChangedListener(this)
        requireView().findViewById<KdsStatefulButton>(R.id.pharmacy_login_sign_in_button)
            .setOnClickListener {
                // Credentials are read from the fields at click time rather than from the values
                // stored in the view model.
                viewModel.doPharmacySignIn(
                    requireView().findViewById<KdsEmailInput>(R.id.pharmacy_login_email_field)
                        .text, requireView()
                        .findViewById<KdsPasswordInput>(R.id.pharmacy_login_password_field).text
                )
            }
        requireView().findViewById<KdsStatefulButton>(R.id.pharmacy_login_forgot_password)
            .setOnClickListener {
                viewModel.doForgotPassword()
            }
        requireView().findViewById<KdsStatefulButton>(R.id.pharmacy_login_sign_up_button)
            .setOnClickListener {
                viewModel.navigateToUserEnrollment()
            }
    }

    private fun updateSignInView(state: PharmacyLoginViewModel.PharmacyLoginSignInState) {
        // A null userId or password clears the field to an empty string rather than leaving old
        // text.
        requireView().findViewById<KdsEmailInput>(R.id.pharmacy_login_email_field)
            .setText(state.userId ?: "")

        requireView().findViewById<KdsPasswordInput>(R.id.pharmacy_login_password_field)
            .setText(state.password ?: "")
    }

    private fun updateSignInButtonView() {
        // Validity is decided by the view model from the values pushed in onTextChanged, so it
        // reflects the latest edit.
        if (viewModel.isCredentialsFormatValid()) {
            requireView().findViewById<KdsStatefulButton>(R.id.pharmacy_login_sign_in_button)
                .enable()
        } else {
            requireView().findViewById<KdsStatefulButton>(R.id.pharmacy_login_sign_in_button)
                .disable()
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) { }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // This fragment watches both fields, so an edit in either one re-sends the current text of
        // both.
        viewModel.setUserEmailAddress(requireView()
            .findViewById<KdsEmailInput>(R.id.pharmacy_login_email_field).text)
        viewModel.setUserPassword(requireView()
            .findViewById<KdsPasswordInput>(R.id.pharmacy_login_password_field).text)
        // The button is re-checked once for each field lookup that returns a view, so with both
        // fields present it is evaluated twice per edit with the same outcome.
        requireView().findViewById<KdsEmailInput>(R.id.pharmacy_login_email_field)?.let {
            updateSignInButtonView()
        }
        requireView().findViewById<KdsPasswordInput>(R.id.pharmacy_login_password_field)?.let {
            updateSignInButtonView()
        }
    }

    override fun afterTextChanged(s: Editable?) { }

    /**
     * Both dialog buttons forward a fixed label naming the button to displayMessage, and the
     * dialog and data arguments are not used.
     */
    override fun alertButtonPositiveClick(dialog: DialogInterface?, data: Bundle?) {
        viewModel.displayMessage("alertButtonPositiveClick")
    }

    override fun alertButtonNegativeClick(dialog: DialogInterface?, data: Bundle?) {
        viewModel.displayMessage("alertButtonNegativeClick")
    }
}
