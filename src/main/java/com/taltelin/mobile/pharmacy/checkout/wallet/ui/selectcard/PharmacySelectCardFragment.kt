/*
 * Shows the user's payment cards during pharmacy checkout and hands the chosen card back to the
 * hosting activity as an OK result before finishing it. A view model drives two LiveData streams.
 * The state stream (loading, empty, error, success) switches between the progress bar, the
 * empty-wallet container and the card list. The navigation stream removes deleted rows or opens
 * the card management activity to add or edit a card. Card taps, swipes and back presses all reach
 * this fragment through the SelectCardCallback methods, which pass them either to the view model
 * or to setResult. Observers are attached before init is called, and any return from the add or
 * edit screens reloads the list.
 */
package com.taltelin.mobile.pharmacy.checkout.wallet.ui.selectcard

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.wallet.domain.NewPaymentCard
import com.taltelin.mobile.wallet.ui.CardManagementActivity
import com.taltelin.mobile.wallet.ui.PaymentCardSwipeCallback
import com.taltelin.mobile.wallet.ui.WalletViewModel
import com.taltelin.mobile.wallet.ui.selectcard.SelectCardAdapter
import com.taltelin.mobile.wallet.ui.selectcard.SelectCardCallback
import javax.inject.Inject

/**
 * The fragment is its own SelectCardCallback, so the adapter and the swipe callback both report
 * user actions straight back to it.
 */
class PharmacySelectCardFragment :
    AbstractFragment(),
    SelectCardCallback {

    /**
     * Must be injected before viewModel is first read, because the viewModels delegate calls
     * factoryProducer lazily and reading an unset lateinit throws.
     */
    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment rather than the activity, so the view model's state lives only as
     * long as this fragment instance.
     */
    private val viewModel: PharmacySelectCardViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Kept as a field because every Success state updates its ACH positions before the touch
     * helper is reattached.
     */
    private val swipeCallback: PaymentCardSwipeCallback by lazy {
        PaymentCardSwipeCallback(this)
    }

    /**
     * A single helper instance is reused, and it is detached and reattached on each Success state.
     */
    private val itemTouchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(swipeCallback)
    }

    /**
     * EBT is turned off here, which matches ebtSelected having nothing to do.
     */
    private val adapter: SelectCardAdapter by lazy {
        SelectCardAdapter(
            this,
            showEbt = false,
            ebtCardSelected = false
        )
    }

    companion object {
        const val TAG = "PharmacySelectCardFragment"
        const val EXTRA_CARD_ID = "EXTRA_CARD_ID"
        const val EXTRA_RESULT = "EXTRA_RESULT"
        /**
         * These codes let onActivityResult tell an add flow from an edit flow; any other code
         * simply reloads the list.
         */
        private const val WALLET_REQUEST_ADD_CODE = 43224
        private const val WALLET_REQUEST_EDIT_CODE = 43235

        /**
         * Either id may be null. The user id is stored under a literal key that extraUserId reads
         * back, and a null or blank user id makes the add and edit navigation do nothing.
         */
        fun newInstance(cardId: String?, userId: String?): PharmacySelectCardFragment {
            val fragment = PharmacySelectCardFragment()

            val args = Bundle()
            args.putString(EXTRA_CARD_ID, cardId)
            args.putString("EXTRA_USER_ID", userId)
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Read once from the arguments, or null if there are none; it seeds init, deletion and every
     * reload.
     */
    private val selectedCardId: String? by lazy {
        arguments?.getString(EXTRA_CARD_ID)
    }

    private val extraUserId: String? by lazy {
        arguments?.getString("EXTRA_USER_ID")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pharm_select_card
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupObservers()
        viewModel.init(selectedCardId)

        // Add-card buttons
        view.findViewById<TextView>(R.id.ph_add_card_btn).setOnClickListener {
            viewModel.addCard()
        }

        view.findViewById<ImageView>(R.id.ph_add_card_icon).setOnClickListener {
            viewModel.addCard()
        }

        view.findViewById<TextView>(R.id.empty_wallet_add_card_btn).setOnClickListener {
            viewModel.addCard()
        }

        // The qualified this is needed because, inside apply, a bare adapter would refer to the
        // RecyclerView's own adapter property.
        view.findViewById<RecyclerView>(R.id.ph_select_card_recycler_view).apply {
            adapter = this@PharmacySelectCardFragment.adapter
        }

        // Going back returns the currently selected card
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            // The callback is bound to viewLifecycleOwner, so it goes away with the view. While it
            // is active it replaces the default back handling, so back always ends the activity
            // with an OK result carrying the adapter's current selection, even if the user changed
            // nothing.
            setResult(adapter.getSelectedCard())
        }
    }

    override fun cardSelected(paymentCard: NewPaymentCard) {
        // Tapping a card ends the screen at once with that card as the result.
        setResult(WalletViewModel.SelectCardResults.PaymentCardSelected(paymentCard))
    }

    override fun ebtSelected() {
        // Nothing to do on this screen
    }

    /**
     * Inside activity?.apply, the two-argument setResult call resolves to Activity.setResult, not
     * to this method. The whole block is skipped if the fragment is detached.
     */
    private fun setResult(result: WalletViewModel.SelectCardResults) {
        activity?.apply {
            val intent = Intent().putExtra(EXTRA_RESULT, result)
            setResult(Activity.RESULT_OK, intent)
            overridePendingTransition(
                R.anim.pull_in_right,
                R.anim.push_out_left
            )
            finish()
        }
    }

    override fun deleteCard(paymentCard: NewPaymentCard, position: Int) {
        showDeleteConfirmation(paymentCard, position)
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button. The position is carried
     * along so the view model can report it back in the delete snackbar event or in an error
     * state.
     */
    private fun showDeleteConfirmation(card: NewPaymentCard, position: Int) {
        val title = getString(R.string.delete_message_title, card.cardName)
        val body = getString(
            R.string.delete_message_body,
            card.cardName,
            card.last4Digits
        )
        val positiveLabel = getString(R.string.delete_confirm_button)
        val negativeLabel = getString(R.string.delete_cancel_button)

        val deleteCardDialog = AlertDialogFragment
            .alertDialogFragment(positiveLabel, body)
            .withTitle(title)
            .withCancelButton(negativeLabel)
            .withCancelable(false)
            .build()
        deleteCardDialog.setOnClickListener(
            object : AlertDialogFragment.AlertDialogClickListener {
                override fun onClick(tag: Int, which: Int) {
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            // The current selection is passed along with the card to delete, so
                            // the view model can take into account whether the selected card is
                            // the one being removed.
                            viewModel.deleteCard(card.cardId, position, selectedCardId)
                        }
                        DialogInterface.BUTTON_NEGATIVE -> {
                            deleteCardDialog.dismiss()
                            // Rebinding the row undoes its swiped-away look. Otherwise the row
                            // would stay swiped out after the user cancels.
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }
        )
        deleteCardDialog.show(childFragmentManager, "ALERT_DIALOG")
    }

    override fun editCard(paymentCard: NewPaymentCard, position: Int) {
        viewModel.editCard(editCardId = paymentCard.cardId)
    }

    /**
     * Used for swipe gestures. A position with no card behind it is ignored.
     */
    override fun deleteCardByPosition(position: Int) {
        adapter.getPaymentCardByPosition(position)?.let {
            deleteCard(it.card, position)
        }
    }

    override fun editCardByPosition(position: Int) {
        adapter.getPaymentCardByPosition(position)?.let {
            editCard(it.card, position)
        }
    }

    /**
     * Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
     * again if the view is recreated.
     */
    private fun setupObservers() {
        viewModel.selectCardState.observe(viewLifecycleOwner, Observer {
            handleState(it)
        })

        viewModel.selectCardNavigation.observe(viewLifecycleOwner, Observer {
            handleNavigation(it)
        })
    }

    /**
     * Each branch sets the visibility of all three regions, so the screen never keeps a leftover
     * view from the previous state.
     */
    private fun handleState(result: PharmacySelectCardViewModel.SelectCardState) {
        when (result) {
            PharmacySelectCardViewModel.SelectCardState.Loading -> {
                requireView().apply {
                    findViewById<FrameLayout>(R.id.ph_empty_wallet_container).visibility = View.GONE
                    findViewById<Group>(R.id.ph_cards_header_group).visibility = View.GONE
                    findViewById<ProgressBar>(R.id.ph_select_card_progress_bar).visibility = View.VISIBLE
                }
            }
            PharmacySelectCardViewModel.SelectCardState.Empty -> {
                requireView().apply {
                    findViewById<Group>(R.id.ph_cards_header_group).visibility = View.GONE
                    findViewById<ProgressBar>(R.id.ph_select_card_progress_bar).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.ph_empty_wallet_container).visibility = View.VISIBLE
                }
            }
            is PharmacySelectCardViewModel.SelectCardState.Error -> {
                requireView().apply {
                    findViewById<ProgressBar>(R.id.ph_select_card_progress_bar).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.ph_empty_wallet_container).visibility = View.GONE
                    findViewById<Group>(R.id.ph_cards_header_group).visibility = View.GONE
                    showErrorDialog(
                        errorTitle = result.title,
                        errorMessage = result.body,
                        deleteCardError = result.deleteError,
                        deletePosition = result.deletePosition
                    )
                }
            }
            is PharmacySelectCardViewModel.SelectCardState.Success -> {
                requireView().apply {
                    findViewById<ProgressBar>(R.id.ph_select_card_progress_bar).visibility = View.GONE
                    findViewById<FrameLayout>(R.id.ph_empty_wallet_container).visibility = View.GONE
                    // The positions are set before reattaching, so the new attachment sees the
                    // current list's ACH rows.
                    swipeCallback.setAchPositions(result.achPosition)
                    // Detaching first is needed because attaching to the same RecyclerView again
                    // is a no-op in ItemTouchHelper. The detach forces the helper to register
                    // afresh.
                    itemTouchHelper.attachToRecyclerView(null)
                    itemTouchHelper.attachToRecyclerView(
                        findViewById(R.id.ph_select_card_recycler_view)
                    )
                    adapter.setCardsList(result.paymentCardList)
                    findViewById<Group>(R.id.ph_cards_header_group).visibility = View.VISIBLE
                }
            }
        }
    }

    private fun handleNavigation(result: PharmacySelectCardViewModel.SelectCardNavigation) {
        when (result) {
            is PharmacySelectCardViewModel.SelectCardNavigation.ShowDeleteSnackBar -> {
                // The row is removed locally instead of reloading the whole list, and the snackbar
                // is anchored to the list.
                adapter.removeItem(result.position)
                Snackbar.make(
                    requireView().findViewById(R.id.ph_select_card_recycler_view),
                    getString(R.string.delete_success_notification),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            is PharmacySelectCardViewModel.SelectCardNavigation.AddCard -> {
                // The card management screen is opened only when the user id is non-blank. The
                // fragment's startActivityForResult routes the answer back to this fragment's
                // onActivityResult.
                extraUserId?.let { userId ->
                    if (userId.isNotBlank()) {
                        activity?.let {
                            val addCardIntent = CardManagementActivity.Args.toAddCardFromPharmacy(
                                isButtonEnabled = true,
                                baseUrl = result.addCardUrl,
                                userId = userId
                            ).intent(it)

                            startActivityForResult(addCardIntent, WALLET_REQUEST_ADD_CODE)
                        }
                    }
                }
            }
            is PharmacySelectCardViewModel.SelectCardNavigation.EditCard -> {
                extraUserId?.let { userId ->
                    if (userId.isNotBlank()) {
                        activity?.let {
                            val editCardIntent = CardManagementActivity.Args.toEditCardFromPharmacy(
                                cardId = result.cardId,
                                isButtonEnabled = true,
                                baseUrl = result.editCardUrl,
                                userId = userId
                            ).intent(it)

                            startActivityForResult(editCardIntent, WALLET_REQUEST_EDIT_CODE)
                        }
                    }
                }
            }
        }
    }

    /**
     * The OK button does one of two things. After a delete error it restores the header and
     * redraws the swiped row. For any other error it finishes the activity without calling
     * setResult, so no card is returned.
     */
    private fun showErrorDialog(
        errorTitle: String,
        errorMessage: String,
        deleteCardError: Boolean,
        deletePosition: Int? = null
    ) {
        val errorDialog = AlertDialogFragment
            .alertDialogFragment(
                getString(R.string.common_ok),
                errorMessage
            )
            .withTitle(errorTitle)
            .withCancelable(false)
            .build()
        errorDialog.setOnClickListener(
            object : AlertDialogFragment.AlertDialogClickListener {
                override fun onClick(tag: Int, which: Int) {
                    if (deleteCardError) {
                        // Delete errors keep the user on the screen, so the dialog is dismissed
                        // here; in the else branch, finishing the activity closes the screen
                        // instead.
                        errorDialog.safelyDismiss()
                        requireView().findViewById<Group>(R.id.ph_cards_header_group).visibility = View.VISIBLE
                        deletePosition?.let {
                            adapter.notifyItemChanged(it)
                        }
                    } else {
                        activity?.finish()
                    }
                }
            }
        )
        errorDialog.show(childFragmentManager, "ALERT_DIALOG")
    }

    /**
     * Only a successful add is handled specially: the new id from the "CARD_ID" extra, which may
     * be null, goes to getCardListWithId. A cancelled add reloads with init. An edit or any other
     * request reloads with init whatever the result code, so a cancelled edit still refreshes the
     * list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            WALLET_REQUEST_ADD_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val addedCardId = data?.getStringExtra("CARD_ID")
                    viewModel.getCardListWithId(addedCardId, selectedCardId)
                } else {
                    viewModel.init(selectedCardId)
                }
            }
            else -> viewModel.init(selectedCardId)
        }
    }
}
