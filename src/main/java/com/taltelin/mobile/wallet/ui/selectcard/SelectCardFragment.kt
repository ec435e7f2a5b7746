/*
 * Shows the cards stored in the wallet as a list from which the user picks, edits or deletes one,
 * and passes picks and edits to the activity-scoped WalletViewModel. The arguments from
 * newInstance are read lazily into flags that shape the adapter and the view model's load.
 * onViewCreated observes SelectCardViewModel, and each SelectCardViewWrapper state it emits
 * decides which views are visible. Deleting goes through a confirmation dialog, then the view
 * model, whose answer comes back as a ShowDeleteSnackBar or Error state. Back press reports the
 * adapter's current selection instead of leaving the screen.
 */
package com.taltelin.mobile.wallet.ui.selectcard

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.addCallback
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.domain.NewPaymentCard
import com.taltelin.mobile.wallet.ui.PaymentCardSwipeCallback
import com.taltelin.mobile.wallet.ui.WalletViewModel
import javax.inject.Inject

/**
 * This is the wallet select card screen. It is responsible for showing a list of cards that
 * the User stored in their wallet, from which one can be selected.
 */
class SelectCardFragment : BaseFragment(R.layout.fragment_new_select_card), SelectCardCallback {

    /**
     * Must be set before either view model below is first read, since both delegates build their
     * instance through this factory.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so it holds only this screen's list state.
     */
    private val viewModel: SelectCardViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the host activity, so the selection and edit calls reach whatever else shares that
     * activity.
     */
    private val walletViewModel: WalletViewModel by activityViewModels { viewModelFactory }
    /**
     * Null when there are no arguments or no previous card was given; compared against EBT_CARD_ID
     * when the adapter is built.
     */
    private val cardId: String? by lazy {
        arguments?.getString(EXTRA_PREVIOUS_CARD_ID)
    }
    /**
     * Defaults to true both when the key is missing and when there are no arguments at all.
     */
    private val allowACH: Boolean by lazy {
        arguments?.getBoolean(EXTRA_ALLOW_ACH_CARDS, true) ?: true
    }
    /**
     * Unlike allowACH, this defaults to false, so the EBT option is shown only when asked for.
     */
    private val showEbt: Boolean by lazy {
        arguments?.getBoolean(EXTRA_SHOW_EBT, false) ?: false
    }

    /**
     * The third argument is true when the previous id matches EBT_CARD_ID in any case, e.g.
     * "ebt_card_id"; a null cardId gives false.
     */
    private val adapter: SelectCardAdapter by lazy {
        SelectCardAdapter(
            this,
            showEbt,
            EBT_CARD_ID.equals(cardId, ignoreCase = true)
        )
    }
    /**
     * A single shared instance, so the ACH positions set later reach the same callback that
     * itemTouchHelper uses.
     */
    private val swipeCallback: PaymentCardSwipeCallback by lazy { PaymentCardSwipeCallback(this) }
    private val itemTouchHelper: ItemTouchHelper by lazy { ItemTouchHelper(swipeCallback) }

    companion object {
        const val TAG = "SelectCardFragment"
        private const val EXTRA_PREVIOUS_CARD_ID = "EXTRA_PREVIOUS_CARD_ID"
        private const val EXTRA_SHOW_EBT = "EXTRA_SHOW_EBT"
        /**
         * Public so callers can pass it as previousCardId to mark the EBT option as the previous
         * choice.
         */
        const val EBT_CARD_ID = "EBT_CARD_ID"
        private const val EXTRA_ALLOW_ACH_CARDS = "EXTRA_ALLOW_ACH_CARDS"
        /**
         * Values travel in the arguments Bundle, which Android restores when it re-creates the
         * fragment, so the lazy fields read the same values afterwards.
         */
        fun newInstance(
            previousCardId: String?,
            showEbt: Boolean,
            allowAch: Boolean
        ): SelectCardFragment {
            return SelectCardFragment().apply {
                arguments = bundleOf(
                    EXTRA_PREVIOUS_CARD_ID to previousCardId,
                    EXTRA_SHOW_EBT to showEbt,
                    EXTRA_ALLOW_ACH_CARDS to allowAch
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation is bound to viewLifecycleOwner, so it ends with this view and is registered
        // again for each new view.
        setupObservers()
        viewModel.initViewModel(cardId, allowACH)
        val recyclerView = requireView()
            .findViewById<RecyclerView>(R.id.select_card_recycler_view)
        // The lazy adapter outlives the view, so a re-created view reuses the same adapter and its
        // selection.
        recyclerView.adapter = adapter

        // While this view exists, back press only reports the selected card and does not run the
        // default back navigation.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            walletViewModel.paymentCardSelected(adapter.getSelectedCard())
        }
    }

    private fun setupObservers() {
        viewModel.selectCardView.observe(viewLifecycleOwner) {
            handleSelectCardView(it)
        }
    }

    /**
     * Each state sets the visibility of all four views it touches, so the result does not depend
     * on the state before it.
     */
    private fun handleSelectCardView(result: SelectCardViewModel.SelectCardViewWrapper) {
        if (result == SelectCardViewModel.SelectCardViewWrapper.Loading) {
            requireView().findViewById<FrameLayout>(R.id.empty_wallet_container).visibility = View.GONE
            requireView().findViewById<Group>(R.id.cards_header_group).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.select_card_recycler_view).visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.select_card_progress_bar).visibility = View.VISIBLE
        } else if (result == SelectCardViewModel.SelectCardViewWrapper.Empty) {
            requireView().findViewById<ProgressBar>(R.id.select_card_progress_bar).visibility = View.GONE
            requireView().findViewById<Group>(R.id.cards_header_group).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.empty_wallet_container).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.select_card_recycler_view)
                .setVisibility(if (showEbt) View.VISIBLE else View.GONE)
        } else if (result is SelectCardViewModel.SelectCardViewWrapper.ShowDeleteSnackBar) {
            // The position comes from the view model, which got it from deleteCard.
            adapter.removeItem(result.position)
            // The rows below the removed one move up, so the ACH positions are taken anew.
            swipeCallback.setAchPositions(
                (0 until adapter.itemCount).mapNotNull { index ->
                    index.takeIf { adapter.getPaymentCardByPosition(index)?.card?.isACHCard == true }
                }
            )
            Snackbar.make(
                requireView().findViewById<RecyclerView>(R.id.select_card_recycler_view),
                getString(R.string.delete_success_notification),
                Snackbar.LENGTH_SHORT
            ).show()
        } else if (result is SelectCardViewModel.SelectCardViewWrapper.Error) {
            requireView().findViewById<ProgressBar>(R.id.select_card_progress_bar).visibility = View.GONE
            requireView().findViewById<Group>(R.id.cards_header_group).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.empty_wallet_container).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.select_card_recycler_view).visibility = View.GONE
            with(result) {
                val errorTitle = title
                val errorMessage = body
                showErrorDialog(deleteCardError, errorTitle, errorMessage, deletePosition)
            }
        } else if (result is SelectCardViewModel.SelectCardViewWrapper.Success) {
            requireView().findViewById<ProgressBar>(R.id.select_card_progress_bar).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.empty_wallet_container).visibility = View.GONE
            // For cards [VISA, ACH, MC, ACH] this gives [1, 3].
            val achPositions = result.cardsList.mapIndexedNotNull { index, paymentCardWrapper ->
                index.takeIf { paymentCardWrapper.card.isACHCard }
            }
            swipeCallback.setAchPositions(achPositions)
            // Detaching first makes the helper set itself up again on the list, since attaching to
            // the RecyclerView it already holds does nothing.
            itemTouchHelper.attachToRecyclerView(null)
            itemTouchHelper.attachToRecyclerView(
                requireView().findViewById<RecyclerView>(R.id.select_card_recycler_view)
            )
            // The swipe positions are set before the new list, so both match from the first bind.
            adapter.setCardsList(result.cardsList)
            requireView().findViewById<Group>(R.id.cards_header_group).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.select_card_recycler_view).visibility = View.VISIBLE
        }
    }

    /**
     * The dialog cannot be cancelled, so its single button is the only way out.
     */
    private fun showErrorDialog(
        deleteCardError: Boolean,
        errorTitle: String?,
        errorMessage: String?,
        deletePosition: Int? = null
    ) {
        // Declared before assignment so the click listener below can refer to the dialog it
        // belongs to.
        lateinit var dialog: AlertDialogFragment
        dialog = AlertDialogFragment.alertDialogFragment(
            getString(R.string.common_ok),
            errorMessage
        )
            .withTitle(errorTitle)
            .withCancelable(false)
            .build()

        dialog.setOnClickListener { _, _ ->
            if (deleteCardError) {
                dialog.safelyDismiss()
                // For a failed delete, the list hidden by the Error state is shown again and the
                // swiped row is rebound.
                requireView().findViewById<RecyclerView>(R.id.select_card_recycler_view).visibility = View.VISIBLE
                deletePosition?.let {
                    adapter.notifyItemChanged(it)
                }
            } else {
                // Any error other than a delete error closes the whole activity.
                activity?.finish()
            }
        }
        dialog.show(childFragmentManager, null)
    }

    /**
     * The title and body are filled with the card's name and last four digits.
     */
    private fun showDeleteConfirmationDialog(paymentCard: NewPaymentCard, position: Int) {
        val errorTitle = getString(R.string.delete_message_title, paymentCard.cardName)
        val errorMessage = getString(
            R.string.delete_message_body,
            paymentCard.cardName,
            paymentCard.last4Digits
        )
        val doDeleteString = getString(R.string.delete_confirm_button)
        val cancelString = getString(R.string.delete_cancel_button)
        lateinit var dialog: AlertDialogFragment
        dialog =
            AlertDialogFragment.alertDialogFragment(doDeleteString, errorMessage)
                .withTitle(errorTitle)
                .withCancelButton(cancelString)
                .withCancelable(false)
                .build()

        // Only the positive and negative buttons are handled; other results do nothing.
        dialog.setOnClickListener { _, res ->
            when (res) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // continue with delete
                    viewModel.deleteCard(paymentCard.cardId, position, cardId, allowACH)
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    dialog.dismiss()
                    // Rebinding the row draws it again in its normal state after the swipe that
                    // led here.
                    adapter.notifyItemChanged(position)
                }
            }
        }
        dialog.show(childFragmentManager, null)
    }

    override fun cardSelected(paymentCard: NewPaymentCard) {
        walletViewModel.paymentCardSelected(paymentCard)
    }

    override fun ebtSelected() {
        walletViewModel.ebtPaymentSelected()
    }

    override fun deleteCard(paymentCard: NewPaymentCard, position: Int) {
        showDeleteConfirmationDialog(paymentCard, position)
    }

    override fun editCard(paymentCard: NewPaymentCard, position: Int) {
        // The position is not used; only the card id is passed on.
        walletViewModel.editCard(paymentCard.cardId)
    }

    /**
     * A position with no card behind it does nothing, so no dialog opens.
     */
    override fun deleteCardByPosition(position: Int) {
        adapter.getPaymentCardByPosition(position)?.let {
            deleteCard(it.card, position)
        }
    }

    override fun editCardByPosition(position: Int) {
        // As with delete, a position with no card is ignored.
        adapter.getPaymentCardByPosition(position)?.let {
            editCard(it.card, position)
        }
    }
}
