package com.taltelin.mobile.pharmacy.refillslist.ui.pay

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.taltelin.mobile.R
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment

/**
 * The purpose of this [DialogFragment] is to display when an
 * expired card failing prevalidations is failing.
 */
class PharmacyCreditCardExpiredAlertDialogFragment : AbstractDialogFragment() {

    /**
     * Stays null if the target fragment does not implement the interface, in which case the
     * buttons only dismiss the dialog.
     */
    private var actionListener: PharmacyCreditCardExpiredActions? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A missing target fragment or one of the wrong type makes this cast throw. The dialog
            // then dismisses itself instead of showing.
            actionListener = targetFragment as PharmacyCreditCardExpiredActions
        } catch (ex: Exception) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pharmacy_fragment_credit_card_expired_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing card id falls back to an empty string, so updateExpiredCard always receives a
        // non-null value.
        val cardId = arguments?.getString(CARD_ID) ?: ""
        val cardNumber = arguments?.getString(CARD_NUMBER)
        val cardDescription = arguments?.getString(CARD_DESCRIPTION)

        requireView().findViewById<TextView>(R.id.pharmacy_expired_card_dialog_message)?.let { dialogMessage ->
            dialogMessage.text = getString(R.string.expired_card_dialog_messsage, cardDescription, cardNumber)
        }
        requireView().findViewById<TextView>(R.id.pharmacy_expired_card_dialog_use_different_card)
            .setOnClickListener {
                // The listener is called before dismiss, while this fragment is still attached.
                actionListener?.useDifferentCard()
                dismiss()
            }

        requireView().findViewById<TextView>(R.id.pharmacy_expired_card_dialog_update_expiration_date)
            .setOnClickListener {
                // Passes back the id given to the builder, not the displayed card number.
                actionListener?.updateExpiredCard(cardId)
                dismiss()
            }

        requireView().findViewById<TextView>(R.id.pharmacy_expired_card_dialog_cancel).setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Listener that facilitates communication from this fragment to the parent fragment.
     */
    interface PharmacyCreditCardExpiredActions {
        /**
         * Navigates user to edit the expired credit card passed in the variable.
         *
         * @param cardId Id of the credit card to edit.
         */
        fun updateExpiredCard(cardId: String)

        /**
         * Used to initiate actions for when user wants to add a diff creditcard.
         */
        fun useDifferentCard()
    }

    companion object {
        const val TAG = "PharmacyCreditCardExpiredAlertDialogFragment"
        private const val CARD_ID = "EXTRA_CARD_ID"
        private const val CARD_NUMBER = "EXTRA_CARD_NUMBER"
        private const val CARD_DESCRIPTION = "EXTRA_CARD_DESCRIPTION"

        /**
         * Builds the pharmacy credit card expired dialog fragment.
         */
        fun buildPharmacyCreditCardExpiredDialogFragment(
            cardId: String,
            cardNumber: String,
            cardDescription: String
        ): PharmacyCreditCardExpiredAlertDialogFragment {
            // Values are kept in the arguments bundle so they are still there when the fragment is
            // recreated.
            return PharmacyCreditCardExpiredAlertDialogFragment().also {
                val dialogArgBundle = Bundle()
                dialogArgBundle.putString(CARD_ID, cardId)
                dialogArgBundle.putString(CARD_NUMBER, cardNumber)
                dialogArgBundle.putString(CARD_DESCRIPTION, cardDescription)
                it.arguments = dialogArgBundle
            }
        }
    }
}
