/*
 * Shows the Nuro delivery modal using the injected banner's name and logo, and records its
 * dismissal. The presenter, banner and preferences manager are field-injected and must be set
 * before onViewCreated, which attaches this view to the presenter and wires both buttons. Start
 * shopping dismisses directly, while the dismiss button hands off to the presenter's
 * dismissClicked. dismissDialog writes HAS_USER_DISMISSED_NURO, the flag
 * NuroOnboardingFeature.isEnabled checks, so after it runs that feature is no longer offered.
 */
package com.taltelin.mobile.onboarding.features.nuro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.taltelin.mobile.banner.ConfigurableBanner
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.onboarding.R
import com.taltelin.mobile.ui.dialog.BaseDialogFragment

import javax.inject.Inject

/**
 * Fragment implementation for nuro delivery modality
 */
class NuroDeliveryModalDialogFragment :
    BaseDialogFragment(),
    NuroDeliveryModalContract.View {

    @Inject
    lateinit var presenter: NuroDeliveryModalContract.Presenter

    @Inject
    lateinit var banner: ConfigurableBanner

    @Inject
    lateinit var preferencesManager: TaltelinPreferencesManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_nuro_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attachView(this)

        val instruction = getString(
            R.string.nuro_delivery_modal_instruction,
            banner.displayText
        )
        requireView().findViewById<ImageView>(R.id.app_logo_nuro)
            .setImageResource(banner.logoResourceId)
        requireView().findViewById<ImageView>(R.id.nuroImage)
            .setImageResource(R.drawable.nuro_delivery)
        // The instruction string, with the banner's display text inserted, serves both as the
        // visible text and as its accessibility description.
        requireView().findViewById<TextView>(R.id.instructions).also {
            it.text = instruction
        }.contentDescription = instruction
        requireView().findViewById<Button>(R.id.start_shopping_button)
            .setOnClickListener {
                onStartShopping()
            }
        requireView().findViewById<Button>(R.id.dismiss_dialog_nuro)
            .setOnClickListener {
                presenter.dismissClicked()
            }

        requireView().findViewById<ImageView>(R.id.nuroImage).apply {
            contentDescription = getString(
                R.string.nuro_image_accessibility,
                banner.displayText
            )
        }
    }

    /**
     * Starting to shop only closes the modal, and through dismissDialog it also marks the modal as
     * dismissed for later checks.
     */
    private fun onStartShopping() {
        dismissDialog()
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen in both directions. The safe calls skip
        // this when the fragment has no dialog window.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Dismisses the dialog
     */
    override fun dismissDialog() {
        preferencesManager.setBoolean("HAS_USER_DISMISSED_NURO", true)
        dismiss()
    }

    /**
     * Static constants and methods for NuroDeliveryModalDialogFragment
     */
    companion object {

        /**
         * Tag for the fragment
         */
        const val FRAGMENT_TAG = "NURO_ONBOARDING_FRAGMENT"

        /**
         * Method to instantiate the fragment
         */
        @JvmStatic
        fun newInstance() = NuroDeliveryModalDialogFragment()
    }
}
