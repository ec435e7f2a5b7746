/*
 * Lets the user type an alternate ID and submit it to the shared loyalty card view model, either
 * with the add button or the keyboard Go action. Both paths check that the text is exactly
 * ALT_ID_LENGTH characters and then send a one-element list built by buildAltIdInputList. The
 * altIdAdded LiveData reports the outcome. True hides the error, shows a snackbar and goes back;
 * false shows the invalid-ID message. A page-view analytics event fires in onCreate, and onPause
 * calls clearMutableLiveData on the view model.
 */
package com.taltelin.mobile.loyalty.ui

import android.os.Bundle
import android.text.util.Linkify
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.design.components.KdsSnackbar
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdatePreferencesComponent
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.components.TextWatcherAdapter
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.loyalty.domain.AlternateIdUpdateInput
import com.taltelin.mobile.ui.util.GUIUtil

import javax.inject.Inject

/**
 * This fragment is responsible for wiring up the UI for a user to add an altId to their account
 */
class AddAltIdFragment: AbstractFragment() {

    @Inject
    internal lateinit var banner: TaltelinBanner

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * activityViewModels scopes the view model to the host activity, so other fragments of that
     * activity share it and it outlives this fragment. The factory lambda runs lazily on first
     * access, which happens in onCreate, so both injected fields must already be set by then.
     */
    private val viewModel: BannerLoyaltyCardViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. A
        // null value matches neither branch and leaves the UI unchanged.
        viewModel.altIdAdded.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                requireView().findViewById<RelativeLayout>(R.id.invalid_alt_id_layout).gone()
                // The snackbar is anchored to this fragment's container just before the back
                // navigation on the next line.
                KdsSnackbar(
                    viewLifecycleOwner,
                    requireView().findViewById<LinearLayout>(R.id.add_alt_id_container),
                    getString(R.string.alt_id_added_successfully),
                    0
                ).noAction()
                requireActivity().onBackPressed()
            } else if (it == false) {
                requireView().findViewById<RelativeLayout>(R.id.invalid_alt_id_layout).visible()
            }
        })

        // The button starts disabled. Only the text watcher enables it, and only at exactly
        // ALT_ID_LENGTH characters, so a click implies a valid length.
        requireView().findViewById<Button>(R.id.add_new_alt_id_button).disable()

        requireView().findViewById<Button>(R.id.add_new_alt_id_button).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                GUIUtil.hideSoftKeyboard(view)
                // Submission here relies on the button's enabled state rather than checking the
                // length again. Unlike the Go action path, this path also fires the
                // update-preferences analytics scenario.
                viewModel.addNewAltId(buildAltIdInputList(requireView().findViewById<KdsGenericInput>(R.id.kds_add_alt_id).text.toString()))
                viewModel.fireUpdatePreferencesAnalyticsScenario(AnalyticsPageName.Account.PlusCardAltID, UpdatePreferencesComponent.PlusCard)
            }

        })

        requireView().findViewById<KdsGenericInput>(R.id.kds_add_alt_id).addTextChangedListener(textWatcher)
        requireView().findViewById<KdsGenericInput>(R.id.kds_add_alt_id).setOnEditorActionListener(onEditorActionListener)
        // The same bannerized string becomes both the visible text and the content description, so
        // screen readers announce the same message. Linkify runs after the text is set, so phone
        // numbers in it become tappable.
        val bannerizeInvalidAltIdMessage = BannerizeHelper.bannerize(getString(R.string.invalid_alt_id_bannerize), banner)
        requireView().findViewById<TextView>(R.id.invalid_alt_id_text).text = bannerizeInvalidAltIdMessage
        requireView().findViewById<TextView>(R.id.invalid_alt_id_text).contentDescription = bannerizeInvalidAltIdMessage
        Linkify.addLinks(requireView().findViewById<TextView>(R.id.invalid_alt_id_text), Linkify.PHONE_NUMBERS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageViewScenario: InitAppScenario = InitAppScenario(AnalyticsPageName.Account.PlusCardAltID)
        viewModel.firePageViewAnalyticsScenario(pageViewScenario)
    }

    /**
     * Wraps the raw string in a single AlternateIdUpdateInput with a null first argument. For
     * example, "1234567890" yields a list of size 1.
     */
    private fun buildAltIdInputList(newAltIdString: String): ArrayList<AlternateIdUpdateInput> {
        val inputList: ArrayList<AlternateIdUpdateInput> = arrayListOf()
        val input = AlternateIdUpdateInput(null, newAltIdString)
        inputList.add(input)
        return inputList
    }

    override fun onPause() {
        super.onPause()
        // This runs on every pause, including when the fragment leaves after a successful add.
        viewModel.clearMutableLiveData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // By onDestroy the view may already be null. The safe call then passes null to
        // hideSoftKeyboard.
        GUIUtil.hideSoftKeyboard(view?.findViewById<RecyclerView>(R.id.edit_alt_id_recycler_view))
    }

    private val textWatcher: TextWatcherAdapter = object : TextWatcherAdapter() {

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            // The check is on length only, not on content. With ALT_ID_LENGTH of 10, nine or
            // eleven characters disable the button and ten enable it.
            if (s.toString().length == ALT_ID_LENGTH) {
                requireView().findViewById<Button>(R.id.add_new_alt_id_button).enable()
            } else {
                requireView().findViewById<Button>(R.id.add_new_alt_id_button).disable()
            }
        }
    }

    private val onEditorActionListener: TextView.OnEditorActionListener =
        object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                view: TextView?,
                entered: Int,
                event: KeyEvent?
            ): Boolean {
                // Returning true consumes the Go action only when a valid-length ID was submitted.
                // Any other action, or a wrong length, returns false so default editor handling
                // continues.
                if (entered == EditorInfo.IME_ACTION_GO) {
                    if (requireView().findViewById<KdsGenericInput>(R.id.kds_add_alt_id).text.toString().length == ALT_ID_LENGTH) {
                        GUIUtil.hideSoftKeyboard(requireView().findViewById<KdsGenericInput>(R.id.kds_add_alt_id))
                        viewModel.addNewAltId(buildAltIdInputList(requireView().findViewById<KdsGenericInput>(R.id.kds_add_alt_id).text.toString()))
                        return true
                    }
                }
                return false
            }
        }

    override fun getLayoutId(): Int {
        return R.layout.fragment_add_alt_id
    }

    companion object {
        const val TAG = "AddAltIdFragment"
        /**
         * Both the text watcher and the Go action read this exact-length requirement.
         */
        const val ALT_ID_LENGTH = 10
    }
}
