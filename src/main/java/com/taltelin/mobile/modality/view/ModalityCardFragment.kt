package com.taltelin.mobile.modality.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.card.MaterialCardView
import com.taltelin.mobile.R
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.viewmodel.BottomModalityViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The card at the bottom of the shopping screens that shows how the user shops now (the active
 * modality and its store or address). Tapping it asks the host to let the user change it.
 */
class ModalityCardFragment : Fragment() {

    /**
     * The screen hosting the card.
     */
    interface ModalityCardListener {
        /** The user tapped the card. */
        fun onModalityCardClicked()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: BottomModalityViewModel by activityViewModels { viewModelFactory }

    private var listener: ModalityCardListener? = null

    private lateinit var row: ModalityRow

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // After a re-creation the listener given to build() is gone; the host screen is the
        // listener then.
        if (listener == null) {
            listener = parentFragment as? ModalityCardListener ?: context as? ModalityCardListener
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        row = ModalityRow(context)
        return MaterialCardView(context).apply {
            id = R.id.modality_card_view
            isClickable = true
            isFocusable = true
            addView(row)
            setOnClickListener { listener?.onModalityCardClicked() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.activeModality.observe(viewLifecycleOwner) { bindModality(it) }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    /**
     * Shows the modality type with its store name (pickup, in-store) or postal code (delivery,
     * ship); the card is hidden while the user has no active modality.
     */
    @Suppress("DEPRECATION")
    private fun bindModality(modality: Modality?) {
        requireView().visibility = if (modality == null) View.GONE else View.VISIBLE
        modality ?: return
        row.icon.setImageResource(modality.modalityType.iconRes())
        row.setLine(row.title, modality.modalityType.displayName)
        row.setLine(row.subtitle, modality.customerDisplayString)
        row.setLine(row.detail, null)
        requireView().contentDescription = "${modality.modalityType.displayName}, ${modality.customerDisplayString}"
    }

    companion object {
        /**
         * @return a card reporting taps to [listener].
         */
        fun build(listener: ModalityCardListener) = ModalityCardFragment().apply {
            this.listener = listener
        }
    }
}
