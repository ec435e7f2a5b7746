/*
 * Shows the wallet's payment card list and reacts to each state the ListCardViewModel posts
 * through listCardView: a progress bar, an empty-wallet panel, the card list group, or an error
 * dialog. Card rows and swipes report back through the WalletCallback methods here, which open a
 * delete confirmation dialog; confirming calls viewModel.deleteCard, and the view model's next
 * state removes the row and shows a snackbar, or opens the error dialog. Adding and editing cards
 * go to the activity-scoped WalletViewModel instead. The adapter, swipe callback and touch helper
 * are created lazily and kept for the fragment's lifetime.
 */
package com.taltelin.mobile.wallet.ui.listcard

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.taltelin.design.components.KdsMessage
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.domain.NewPaymentCard
import com.taltelin.mobile.wallet.ui.PaymentCardSwipeCallback
import com.taltelin.mobile.wallet.ui.WalletCallback
import com.taltelin.mobile.wallet.ui.WalletViewModel
import com.taltelin.mobile.wallet.ui.kpfpaymentcards.PaymentCardLinksFragment
import com.taltelin.mobile.wallet.ui.listcard.ListCardViewModel.ListCardViewWrapper
import javax.inject.Inject

/**
 * View for Wallet - List Payment Card screen.
 */
class ListCardFragment :
    BaseFragment(R.layout.fragment_list_card),
    WalletCallback {

    /**
     * Both view-model delegates read this factory, so it must be injected before either view model
     * is first accessed, or the lateinit read throws.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to this fragment; it owns loading the list and deleting cards.
     */
    private val viewModel: ListCardViewModel by viewModels { viewModelFactory }
    /**
     * Scoped to the activity, so add and edit requests go to a view model the hosting activity
     * shares.
     */
    private val walletViewModel: WalletViewModel by activityViewModels { viewModelFactory }
    /**
     * The adapter receives this fragment as its callback, so row actions arrive in deleteCard and
     * editCard.
     */
    private val adapter: ListCardAdapter by lazy {
        ListCardAdapter(this)
    }
    /**
     * Swipes also call back into this fragment; the callback is told which rows are ACH cards each
     * time the list changes.
     */
    private val swipeCallback: PaymentCardSwipeCallback by lazy {
        PaymentCardSwipeCallback(this)
    }
    /**
     * One helper per fragment instance; it is re-attached to the RecyclerView on every Success
     * state.
     */
    private val itemTouchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(swipeCallback)
    }

    /**
     * Observing starts before initViewModel, and all three add-card controls trigger the same
     * addCard request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        viewModel.initViewModel()
        requireView().findViewById<RecyclerView>(R.id.cards_recycler_view).apply {
            adapter = this@ListCardFragment.adapter
        }
        requireView().findViewById<TextView>(R.id.add_card_btn).setOnClickListener {
            walletViewModel.addCard()
        }
        requireView().findViewById<ImageView>(R.id.add_card_icon).setOnClickListener {
            walletViewModel.addCard()
        }
        requireView().findViewById<TextView>(R.id.empty_wallet_add_card_btn).setOnClickListener {
            walletViewModel.addCard()
        }
    }

    private fun setupObservers() {
        viewModel.listCardView.observe(viewLifecycleOwner, Observer { results ->
            handleListCardView(results)
        })
    }

    /**
     * Every branch sets each area's visibility itself, because states can follow one another in
     * any order. Loading is matched by equality and the rest by type.
     */
    private fun handleListCardView(results: ListCardViewWrapper) {
        when {
            results == ListCardViewWrapper.Loading -> {
                requireView().findViewById<Group>(R.id.cards_list_group).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.empty_wallet_container).visibility =
                    View.GONE
                requireView().findViewById<ProgressBar>(R.id.list_card_progress_bar).visibility =
                    View.VISIBLE
            }
            // All three main areas are hidden first, so what the user sees next depends on the
            // error dialog's OK handler.
            results is ListCardViewWrapper.Error -> {
                requireView().findViewById<FrameLayout>(R.id.empty_wallet_container).visibility =
                    View.GONE
                requireView().findViewById<ProgressBar>(R.id.list_card_progress_bar).visibility =
                    View.GONE
                requireView().findViewById<Group>(R.id.cards_list_group).visibility = View.GONE
                showErrorDialog(
                    results.deleteCardError,
                    results.deletePosition,
                    results.title,
                    results.body
                )
                requireView().findViewById<FrameLayout>(R.id.open_taltelin_pay_layout).visibility =
                    if (results.showTaltelinPay) View.VISIBLE else View.GONE
            }
            // Empty still honours the EBT warning and the KPF card flag, just like Success.
            results is ListCardViewWrapper.Empty -> {
                requireView().findViewById<Group>(R.id.cards_list_group).visibility = View.GONE
                requireView().findViewById<ProgressBar>(R.id.list_card_progress_bar).visibility =
                    View.GONE
                requireView().findViewById<KdsMessage>(R.id.ebt_alert_message).visibility =
                    if (results.showEbtWarning) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                showKpfCards(results.showKPFPayment)
                requireView().findViewById<FrameLayout>(R.id.empty_wallet_container).visibility =
                    View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.open_taltelin_pay_layout).visibility =
                    if (results.showTaltelinPay) View.VISIBLE else View.GONE
            }
            results is ListCardViewWrapper.Success -> {
                requireView().findViewById<FrameLayout>(R.id.open_taltelin_pay_layout).visibility =
                    if (results.showTaltelinPay) View.VISIBLE else View.GONE
                requireView().findViewById<FrameLayout>(R.id.empty_wallet_container).visibility =
                    View.GONE
                requireView().findViewById<ProgressBar>(R.id.list_card_progress_bar).visibility =
                    View.GONE
                requireView().findViewById<Group>(R.id.cards_list_group).visibility = View.VISIBLE
                // Collects the indexes of ACH cards; for a list of [card, ACH, card, ACH] this
                // passes [1, 3].
                swipeCallback.setAchPositions(
                    results.cardsList.mapIndexedNotNull { index, paymentCard ->
                        index.takeIf {
                            paymentCard.isACHCard
                        }
                    }
                )
                // ItemTouchHelper ignores a request to attach to the RecyclerView it already
                // holds, so it is detached first to make the next call take effect.
                itemTouchHelper.attachToRecyclerView(null)
                itemTouchHelper.attachToRecyclerView(
                    requireView().findViewById<RecyclerView>(R.id.cards_recycler_view)
                )
                adapter.setCardsList(results.cardsList)
                requireView().findViewById<KdsMessage>(R.id.ebt_alert_message).visibility =
                    if (results.showEbtWarning) View.VISIBLE else View.GONE
                showKpfCards(results.showKPFPayment)
            }
            // Removes the row locally instead of reloading. ACH indexes are then recomputed from
            // the adapter because later rows shift up by one; with ACH cards at [1, 3], deleting
            // position 0 gives [0, 2].
            results is ListCardViewWrapper.ShowDeleteSnackBar -> {
                adapter.removeItem(results.position)
                swipeCallback.setAchPositions(
                    (0 until adapter.itemCount).mapNotNull { index ->
                        index.takeIf {
                            adapter.getPaymentCardByPosition(index)?.isACHCard == true
                        }
                    }
                )
                // The snackbar is anchored to the card list group's view.
                Snackbar.make(
                    requireView().findViewById<Group>(R.id.cards_list_group),
                    getString(R.string.delete_success_notification),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so its OK button is the only way out. After a failed delete
     * the list is shown again and the swiped row is redrawn. For any other error the hosting
     * activity is closed.
     */
    private fun showErrorDialog(
        deleteCardError: Boolean,
        deleteCardPosition: Int?,
        errorTitle: String?,
        errorMessage: String?
    ) {
        AlertDialogFragment.alertDialogFragment(
            okButton = getString(R.string.common_ok),
            message = errorMessage
        ).withTitle(errorTitle)
            .withCancelable(false)
            .build()
            .apply {
                onClickListener = AlertDialogFragment.AlertDialogClickListener { _, _ ->
                    if (deleteCardError) {
                        safelyDismiss()
                        this@ListCardFragment.requireView()
                            .findViewById<Group>(R.id.cards_list_group).visibility = View.VISIBLE
                        // With no position, no row is redrawn.
                        deleteCardPosition?.let {
                            this@ListCardFragment.adapter.notifyItemChanged(it)
                        }
                    } else {
                        this@ListCardFragment.activity?.finish()
                    }
                }
            }
            .show(childFragmentManager, null)
    }

    /**
     * Title and body are formatted from the card's name and last four digits.
     */
    private fun showDeleteConfirmationDialog(paymentCard: NewPaymentCard, position: Int) {
        val title = getString(R.string.delete_message_title, paymentCard.cardName)
        val body = getString(
            R.string.delete_message_body,
            paymentCard.cardName,
            paymentCard.last4Digits
        )
        val okButton = getString(R.string.delete_confirm_button)
        val cancelButton = getString(R.string.delete_cancel_button)
        AlertDialogFragment.alertDialogFragment(okButton = okButton, message = body)
            .withTitle(title)
            .withCancelButton(cancelButton)
            .withCancelable(false)
            .build()
            .apply {
                onClickListener = AlertDialogFragment.AlertDialogClickListener { _, which ->
                    when (which) {
                        // Confirming only asks the view model to delete; the row disappears later,
                        // when ShowDeleteSnackBar arrives.
                        DialogInterface.BUTTON_POSITIVE -> {
                            this@ListCardFragment.viewModel.deleteCard(
                                cardId = paymentCard.cardId,
                                position = position
                            )
                        }
                        // Cancelling rebinds the row at this position, so a row left displaced by
                        // the swipe is drawn in place again.
                        DialogInterface.BUTTON_NEGATIVE -> {
                            dismiss()
                            this@ListCardFragment.adapter.notifyItemChanged(position)
                        }
                    }
                }
            }
            .show(childFragmentManager, null)
    }

    /**
     * The container is shown or hidden on every Empty and Success state. The child fragment is
     * added only when it is missing.
     */
    private fun showKpfCards(showKPFPayment: Boolean) {
        requireView().findViewById<FrameLayout>(R.id.kpf_card_container).apply {
            visibility = if (showKPFPayment) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // check whether to add the kpfPayment cards fragment
        with(
            childFragmentManager
                .findFragmentByTag("PaymentCardLinksFragment") as PaymentCardLinksFragment?
        ) {
            // The child is looked up by its tag, so repeated states do not stack copies. Hiding
            // the container leaves an existing child attached, and it is reused when shown again.
            if (showKPFPayment && this == null) {
                PaymentCardLinksFragment.create(fromWallet = true).apply {
                    this@ListCardFragment.childFragmentManager.beginTransaction()
                        .replace(
                            R.id.kpf_card_container,
                            this,
                            "PaymentCardLinksFragment"
                        )
                        .commit()
                }
            }
        }
    }

    /**
     * Direct row action; the deletion waits for confirmation in the dialog.
     */
    override fun deleteCard(paymentCard: NewPaymentCard, position: Int) {
        showDeleteConfirmationDialog(paymentCard, position)
    }

    /**
     * The position is not used; only the card id goes to the shared view model.
     */
    override fun editCard(paymentCard: NewPaymentCard, position: Int) {
        walletViewModel.editCard(paymentCard.cardId)
    }

    /**
     * Swipe entry point. A position with no card in the adapter does nothing.
     */
    override fun deleteCardByPosition(position: Int) {
        adapter.getPaymentCardByPosition(position)?.let { paymentCard ->
            showDeleteConfirmationDialog(paymentCard, position)
        }
    }

    /**
     * A position with no card in the adapter is ignored, just as it is for delete.
     */
    override fun editCardByPosition(position: Int) {
        adapter.getPaymentCardByPosition(position)?.let { paymentCard ->
            editCard(paymentCard, position)
        }
    }

    /**
     * The factory takes no arguments, and TAG is available to callers that add this fragment by
     * tag.
     */
    companion object {
        fun newInstance() = ListCardFragment()
        const val TAG = "ListCardFragment"
    }
}
