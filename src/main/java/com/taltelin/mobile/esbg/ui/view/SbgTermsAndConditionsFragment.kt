/*
 * Shows a dialog where the user accepts terms and conditions before entering SBG. onStart sizes
 * the dialog window to 90% of the screen width and gives it a rounded background. onViewCreated
 * then colours part of the instruction text and makes it open a terms web page, and wires the
 * acknowledge button. The view model is obtained with activityViewModels, so acceptance is
 * reported to the instance scoped to the host activity.
 */
package com.taltelin.mobile.esbg.ui.view

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.esbg.model.SbgEntranceViewModel
import com.taltelin.mobile.esbg.utils.SbgUtils
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.util.app.TextViewHelper
import javax.inject.Inject

/**
 * Terms and conditions for entrance into SBG.
 */
class SbgTermsAndConditionsFragment : AbstractDialogFragment() {

    companion object {
        const val FRAGMENT_SBG_TERMS_AND_CONDITIONS = "SbgTermsAndConditionsFragment"
    }

    @Inject
    internal lateinit var banner: TaltelinBanner

    /**
     * The delegate is lazy, so viewModelFactory is only read on first access, inside the button's
     * click listener, after injection has run.
     */
    private val sbgEntranceViewModel by activityViewModels<SbgEntranceViewModel> { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        // The safe cast yields null when there is no context, and then displayMetrics keeps its
        // zero defaults.
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        // The width is multiplied before it is divided so that integer division does not turn 9/10
        // into 0: a 1080 px wide screen gives 1080 * 9 / 10 = 972 px.
        val deviceWidth = displayMetrics.widthPixels
        // 90% of the screen width
        val customizedWidth = deviceWidth * 9 / 10

        dialog?.let {
            // With the dialog not cancelable, back presses and outside touches do not close it, so
            // the acknowledge button's listener is the path that dismisses it here.
            this.isCancelable = false

            // Set the width to 90% of the screen width
            it.window?.setLayout(customizedWidth, WindowManager.LayoutParams.WRAP_CONTENT)
            it.window?.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    it.context,
                    R.drawable.sbg_rounded_dialog_corner
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(
            R.layout.fragment_sbg_terms_and_conditions,
            container,
            false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupAcknowledgeButton()
    }

    private fun setupView() {
        // The whole TextView gets the click listener, not just the coloured part of the text.
        with(requireView().findViewById<TextView>(R.id.sbg_tac_instruction)) {
            val instructionalText = getString(R.string.sbg_terms_and_conditions_instructional_text)
            val textToColorize = getString(R.string.sbg_terms_and_conditions_trunc_text)

            text = TextViewHelper.appendTextWithColorizedText(
                instructionalText,
                textToColorize,
                requireContext().resolveColorAttribute(R.attr.inkActionInteractive)
            )

            SbgUtils.setDoubleClickSafeListener(this) {
                // The URL string resource is passed through BannerizeHelper with the injected
                // banner before IntentUtil builds the intent that opens it.
                startActivity(
                    IntentUtil.buildIntentForOpeningWebpage(
                        BannerizeHelper.bannerize(
                            getString(R.string.sbg_terms_and_conditions_url),
                            banner
                        )
                    )
                )
            }
        }
    }

    private fun setupAcknowledgeButton() {
        // The view lookup is nullable, so when no view with this id exists the block is skipped
        // and no listener is set.
        requireView().findViewById<KdsStatefulButton?>(R.id.sbg_tac_button)?.let { button ->
            SbgUtils.setDoubleClickSafeListener(button) {
                // Acceptance is reported to the shared view model before dismiss, while the
                // fragment is still attached.
                sbgEntranceViewModel.onAcceptTermsAndConditions()
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
