package com.taltelin.mobile.esbg.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentStoreModeSbgOnBoardBinding
import com.taltelin.mobile.esbg.ui.presenter.SbgModalityListener

/**
 * The introduction to Scan, Bag, Go, step by step (scan, bag, go). Skipping closes it; "next" on
 * the last step gets the user started. Either way the host activity, a [SbgModalityListener], is
 * told.
 */
class SbgWelcomeFragment : DialogFragment() {

    private var currentStep = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentStoreModeSbgOnBoardBinding.inflate(inflater, container, false)
        currentStep = savedInstanceState?.getInt(STATE_STEP, 0) ?: 0
        binding.storeSbgOnBoardInstruction.setText(STEPS[currentStep])
        binding.sbgNextBtn.setOnClickListener {
            if (currentStep < STEPS.lastIndex) {
                currentStep++
                binding.storeSbgOnBoardInstruction.setText(STEPS[currentStep])
            } else {
                dismiss()
                (activity as? SbgModalityListener)?.onGetStarted()
            }
        }
        binding.sbgSkipAll.setOnClickListener {
            dismiss()
            (activity as? SbgModalityListener)?.onClose()
        }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_STEP, currentStep)
    }

    companion object {
        private const val STATE_STEP = "SbgWelcomeStep"

        private val STEPS = listOf(
            R.string.sbg_welcome_step_scan,
            R.string.sbg_welcome_step_bag,
            R.string.sbg_welcome_step_go
        )

        /**
         * The introduction; it can only be left through its buttons.
         */
        @JvmStatic
        fun build(): SbgWelcomeFragment = SbgWelcomeFragment().apply { isCancelable = false }
    }
}
