/*
 * Shows the modality awareness dialog from ModalityAwarenessDialogViewModel, whose loadModality
 * publishes one state. That state fills the header, the fulfillment lines, the
 * available-modalities text and the icon. Confirm sends analytics and dismisses; change does the
 * same and then asks expandModalityDrawerListener to open the modality drawer. The listener comes
 * from build when the caller supplies one, otherwise from the hosting context in onAttach, and it
 * is cleared in onDetach.
 */
package com.taltelin.mobile.home.modality.modalityawareness

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.DialogModalityAwarenessBinding
import com.taltelin.mobile.home.modality.ExpandModalityDrawerListener
import com.taltelin.mobile.modality.view.iconRes
import com.taltelin.mobile.ui.dialog.BaseDialogFragment
import javax.inject.Inject

/**
 * Dialog shown on the home screen after sign in (or after a new online order): it tells the
 * customer how they are shopping and lets them keep that or open the modality drawer.
 */
class ModalityAwarenessDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<ModalityAwarenessDialogViewModel> { viewModelFactory }

    private var binding: DialogModalityAwarenessBinding? = null

    /** The host that opens the modality drawer; set by [build] or found again after a re-creation. */
    private var expandModalityDrawerListener: ExpandModalityDrawerListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener passed to build takes precedence: the null check keeps onAttach from
        // replacing it with the host context.
        if (expandModalityDrawerListener == null) {
            expandModalityDrawerListener = context as? ExpandModalityDrawerListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialogBinding = DialogModalityAwarenessBinding.inflate(inflater, container, false)
        binding = dialogBinding
        return dialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            confirmModalityButton.setText(R.string.modality_awareness_confirm)
            changeModalityButton.setText(R.string.modality_awareness_change)
            confirmModalityButton.setOnClickListener {
                viewModel.onConfirmModality()
                dismiss()
            }
            changeModalityButton.setOnClickListener {
                viewModel.onChangeModality()
                dismiss()
                // The change handler dismisses first and then calls the listener; without a
                // listener, only the analytics and the dismiss happen.
                expandModalityDrawerListener?.onExpandModalityDrawer()
            }
        }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding?.apply {
                header.text = state.header
                fulfillmentHeader.text = state.fulfillmentHeader
                fulfillmentAddress.text = state.fulfillmentAddress
                availableModalitiesText.text = state.availableModalities
                // The view model sends an empty string when no other enabled modality exists, and
                // the line is then hidden.
                availableModalitiesText.isVisible = state.availableModalities.isNotEmpty()
                modalityIcon.isVisible = state.modalityType != null
                state.modalityType?.let { modalityIcon.setImageResource(it.iconRes()) }
            }
        }
        // loadModality publishes from a coroutine after reading the address on the IO dispatcher.
        // The texts are therefore filled only when the state arrives, through the observer
        // registered above.
        viewModel.loadModality()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        // Clearing on detach also drops a listener given to build. A later attach falls back to
        // the host context.
        expandModalityDrawerListener = null
        super.onDetach()
    }

    companion object {
        /**
         * The listener is set only on the instance field and not in the arguments, so a fragment
         * that the system re-creates loses it.
         */
        fun build(listener: ExpandModalityDrawerListener): ModalityAwarenessDialogFragment =
            ModalityAwarenessDialogFragment().apply { expandModalityDrawerListener = listener }
    }
}
