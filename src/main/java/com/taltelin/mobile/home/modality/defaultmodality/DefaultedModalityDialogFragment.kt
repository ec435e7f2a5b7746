/*
 * Shows the defaulted-modality dialog from DefaultedModalityDialogViewModel. onViewCreated sets
 * the fixed texts and the button, observes the view model's state to fill the detail text and the
 * icon, and then calls loadDefaultedModality to publish that state. The drawer listener is the
 * hosting context: it is taken in onAttach and cleared in onDetach. When the host does not
 * implement ExpandModalityDrawerListener, the button only sends analytics and dismisses.
 */
package com.taltelin.mobile.home.modality.defaultmodality

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.DialogDefaultedModalityBinding
import com.taltelin.mobile.home.modality.ExpandModalityDrawerListener
import com.taltelin.mobile.modality.view.iconRes
import com.taltelin.mobile.ui.dialog.BaseDialogFragment
import javax.inject.Inject

/**
 * Dialog shown once on the home screen when the app picked the customer's way to shop; its button
 * opens the host's modality drawer so the customer can choose another.
 */
class DefaultedModalityDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<DefaultedModalityDialogViewModel> { viewModelFactory }

    private var binding: DialogDefaultedModalityBinding? = null

    private var expandModalityDrawerListener: ExpandModalityDrawerListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast gives null for a host that does not implement the interface, so attaching
        // never throws.
        expandModalityDrawerListener = context as? ExpandModalityDrawerListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialogBinding = DialogDefaultedModalityBinding.inflate(inflater, container, false)
        binding = dialogBinding
        return dialogBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.header?.setText(R.string.defaulted_modality_header)
        binding?.chooseWayToShopButton?.setText(R.string.defaulted_modality_choose_way_to_shop)
        binding?.chooseWayToShopButton?.setOnClickListener {
            // The analytics event is sent before the dialog is dismissed and the host is asked to
            // open the drawer.
            viewModel.onChooseWayToShop()
            dismiss()
            expandModalityDrawerListener?.onExpandModalityDrawer()
        }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding?.apply {
                detail.text = state.detail
                // With no active modality the icon is hidden; otherwise it shows the image from
                // iconRes.
                modalityIcon.isVisible = state.modalityType != null
                state.modalityType?.let { modalityIcon.setImageResource(it.iconRes()) }
            }
        }
        // Loading comes after the observer is registered, so the published state reaches it. Each
        // view creation loads again, and every load also clears the view model's
        // defaulted-modality preference flag.
        viewModel.loadDefaultedModality()
    }

    override fun onDestroyView() {
        // Dropping the binding stops the fragment from holding destroyed views; the state observer
        // has already stopped with the view lifecycle.
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        expandModalityDrawerListener = null
        super.onDetach()
    }
}
