/*
 * Shows the payment cards held by a view model shared with the host activity, and ends the flow by
 * handing the host a chosen card, the EBT card, another payment method or no result at all.
 * onCreate registers observers on the view model's LiveData, and onViewCreated builds the adapter
 * and swipe helper and then asks the view model for cards. Loading and content states switch
 * between the spinner and the list. Error states clear pending deletions and open dialogs whose
 * request codes either show the cached cards again or finish with no card. Swipe delete and undo
 * mark rows locally and in the view model, and a removal event drops the row from the adapter's
 * list.
 */
package com.taltelin.mobile.wallet.ui

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.taltelin.design.components.KdsMessage
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.payment.data.PaymentCard
import com.taltelin.mobile.components.LinkableAlertDialog
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.krogerpay.TaltelinPayActivity
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.dialog.CheckoutAlertDialog
import com.taltelin.mobile.ui.extensions.setNegativeButton
import com.taltelin.mobile.ui.navigation.bottom.BottomBar
import com.taltelin.mobile.ui.util.AccessibilityUtil
import com.taltelin.mobile.ui.util.ListenerUtils
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.wallet.ui.kpfpaymentcards.PaymentCardLinksFragment
import com.taltelin.mobile.wallet.util.PaymentMethod
import com.taltelin.mobile.wallet.viewmodel.CardManagementViewModel
import com.taltelin.mobile.wallet.viewmodel.CardManagementViewModel.CardSelectionViewState
import com.taltelin.mobile.wallet.viewmodel.CardManagementViewModel.CardsErrorViewState
import javax.inject.Inject

/**
 * Fragment that contains the list of payment cards to choose from.
 */
class SelectCardFragment :
    AbstractFragment(),
    SelectCardAdapter.CardActionListener,
    SelectCardSwipeCallBack.CardSwipeListener,
    AlertDialogFragment.AlertDialogClickListener {
    /**
     * Keeps this instance across configuration changes, so onCreate runs once and the observers it
     * registers are not added a second time when the activity is recreated.
     */
    init {
        retainInstance = true
    }

    /**
     * Built in onViewCreated. Observer callbacks that touch it, such as the loading and error
     * handlers, rely on the view having been created first.
     */
    private lateinit var cardAdapter: SelectCardAdapter
    /**
     * Created in onViewCreated and detached and reattached each time a new card list is handed to
     * the adapter.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so it outlives this fragment's view and holds the cards, the
     * selection and the pending deletions. The injected factory must be set before the first
     * access.
     */
    private val cardManagementViewModel: CardManagementViewModel by activityViewModels { viewModelFactory }

    /**
     * Both error dialogs share these codes: the first shows the cards again, the second closes the
     * flow with no card. Clicks with any other code do nothing.
     */
    private val requestCodeGoBack = 2
    private val requestCodeFinish = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers use the fragment, not its view, as lifecycle owner, so they stay registered
        // while views are torn down and rebuilt.
        setupObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_select_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardManagementViewModel.sendInitAppAnalyticSelectCardFragment()

        // The swipe callback reports back through this fragment's onCardDeleted, onCardEdited and
        // onUndoDelete.
        itemTouchHelper = ItemTouchHelper(SelectCardSwipeCallBack(this))
        cardAdapter = SelectCardAdapter(
            this,
            cardManagementViewModel.areCardsSelectable,
            cardManagementViewModel.modalityType
        )

        // The adapter is attached empty here and set again by showCards each time content arrives.
        requireView().findViewById<RecyclerView>(R.id.select_card_recycler).adapter = cardAdapter
        requireView().findViewById<RecyclerView>(R.id.select_card_recycler).layoutManager =
            LinearLayoutManager(view.context)

        itemTouchHelper?.attachToRecyclerView(requireView().findViewById(R.id.select_card_recycler))

        // The EBT row is set up once per view, apart from the card list, because it depends only
        // on the view model's showEbt flag.
        checkForEbt()
        // Starts the fetch. Results come back through the cardSelectionViewState and
        // cardsErrorViewState observers, never as a return value.
        cardManagementViewModel.getCardsForId()
    }

    /**
     * Records the selection in the view model before the host finishes with the card, so the
     * shared state matches the returned result.
     */
    override fun onCardSelected(card: PaymentCard) {
        cardManagementViewModel.setSelectedCardId(card.id)
        returnCardResult(card)
    }

    override fun onEditCard(card: PaymentCard) {
        cardManagementViewModel.onEditCard(card)
    }

    /**
     * A tap on delete asks for confirmation first. A swipe goes through onCardDeleted and only
     * marks the row as pending.
     */
    override fun onDeleteCard(card: PaymentCard) {
        showDeleteConfirmationDialog(card)
    }

    override fun onAddNewCard() {
        cardManagementViewModel.onAddCard()
    }

    /**
     * Stores the method's value as the last-used preference, then finishes with that method
     * instead of a card.
     */
    override fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        cardManagementViewModel.updateLastPaymentMethodPreference(paymentMethod.value)
        returnOtherPaymentResult(paymentMethod)
    }

    /**
     * The order matters: the spinner is hidden and the list shown before the wallet, mobile pay
     * and card-links sections are refreshed from the view model's flags. Setting the adapter again
     * at the end makes the list rebind every row with the new cards and other payment methods.
     */
    private fun showCards(cards: List<SelectablePaymentCard>) {
        requireView().findViewById<View>(R.id.select_card_loading).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.select_card_recycler).visibility = View.VISIBLE
        checkForEmptyWallet()
        checkForMobilePay()
        checkForPaymentCardLinksFragment()
        sendCardsToAdapter(cards)
        cardAdapter.otherPaymentMethodsList = cardManagementViewModel.otherPaymentMethodsList
        requireView().findViewById<RecyclerView>(R.id.select_card_recycler).adapter = cardAdapter
    }

    // Re-attaches the swipe helper to the list before handing the cards to the adapter.
    private fun sendCardsToAdapter(cards: List<SelectablePaymentCard>) {
        itemTouchHelper?.attachToRecyclerView(null) // clear last touch helper attach
        itemTouchHelper?.attachToRecyclerView(requireView().findViewById(R.id.select_card_recycler))
        cardAdapter.cards = cards
    }

    /**
     * Adds the card-links child only when the flag is set and no fragment already exists under the
     * tag, so repeated content updates don't stack copies in the container.
     */
    private fun checkForPaymentCardLinksFragment() {
        if (cardManagementViewModel.showPaymentCardLinks) {
            val existingFragment = (childFragmentManager.findFragmentByTag("PaymentCardLinksFragment")
                as? PaymentCardLinksFragment)
            if (existingFragment == null) {
                childFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.kpf_card_links_container,
                        PaymentCardLinksFragment.create(
                            true
                        ),
                        "PaymentCardLinksFragment"
                    )
                    .commit()
            }
        }
    }

    /**
     * Hides the list and shows the spinner, and also tells the adapter it is in loading mode.
     */
    private fun showCardsLoading() {
        requireView().findViewById<RecyclerView>(R.id.select_card_recycler).visibility = View.GONE
        requireView().findViewById<View>(R.id.select_card_loading).visibility = View.VISIBLE
        cardAdapter.inLoadingMode = true
    }

    private fun returnCardResult(card: PaymentCard) {
        // Every exit goes through the host activity, which is expected to close the flow with the
        // given result.
        getCardManagementHost().onNavigateBackFinishActivity(card)
    }

    private fun returnEbtCardResult() {
        // EBT has no PaymentCard object, so a fixed id string is passed along with a flag.
        getCardManagementHost().onNavigateBackFinishActivity("EBT_CARD_ID", true)
    }

    private fun returnOtherPaymentResult(paymentMethod: PaymentMethod) {
        getCardManagementHost().onNavigateBackFinishActivity(paymentMethod)
    }

    private fun returnNoResult() {
        // Used both by the finish request code and by back with no default card, so either path
        // ends the flow the same way as when all cards are deleted.
        getCardManagementHost().onNavigateBackAllCardsDeletedFinishActivity()
    }

    /**
     * Four streams: selection state drives the screen, and the others report deletions, errors and
     * rows to drop.
     */
    private fun setupObservers() {
        cardManagementViewModel.cardSelectionViewState.observe(
            this,
            object : Observer<CardSelectionViewState?> {
                override fun onChanged(cardSelectionViewState: CardSelectionViewState?) {
                    handleCardSelectionViewState(cardSelectionViewState)
                }
            }
        )

        cardManagementViewModel.cardDeletedEvent.observe(
            this,
            object : Observer<Boolean?> {
                override fun onChanged(cardDeleted: Boolean?) {
                    // The Boolean is ignored, so any emission, including false or null, shows the
                    // success message.
                    showCardDeletedSuccessSnackbar()
                }
            }
        )

        cardManagementViewModel.cardsErrorViewState.observe(
            this,
            object : Observer<CardsErrorViewState?> {
                override fun onChanged(cardsErrorViewState: CardsErrorViewState?) {
                    handleCardsErrorViewState(cardsErrorViewState)
                }
            }
        )

        cardManagementViewModel.removeCardByPosition.observe(
            this,
            object : Observer<Int> {
                override fun onChanged(position: Int) {
                    // The position comes from the view model and is mapped to a card through the
                    // adapter before removal.
                    removeCardFromList(position)
                }
            }
        )
    }

    /**
     * Pending deletions are cleared first, so swiped rows return to normal before any dialog
     * shows. This happens even for a null state, which shows no dialog.
     */
    private fun handleCardsErrorViewState(cardsErrorViewState: CardsErrorViewState?) {
        resetAllPendingDeletion()
        when (cardsErrorViewState) {
            is CardsErrorViewState.Generic -> {
                showErrorDialog(cardsErrorViewState.finishActivity)
            }
            is CardsErrorViewState.ContactCustomerService -> {
                showContactCustomerServiceErrorDialog(cardsErrorViewState.finishActivity)
            }
            is CardsErrorViewState.WithServerMessages -> {
                showNotAllowedErrorDialog(
                    cardsErrorViewState.finishActivity,
                    cardsErrorViewState.userFacingTitle,
                    cardsErrorViewState.userFacingMessage
                )
            }
            null -> {
            }
        }
    }

    /**
     * Loading shows the spinner. Content shows the cards and then sets the EBT and fuel-pay
     * warnings from flags carried by the same state.
     */
    private fun handleCardSelectionViewState(cardSelectionViewState: CardSelectionViewState?) {
        when (cardSelectionViewState) {
            is CardSelectionViewState.Loading -> {
                showCardsLoading()
            }
            is CardSelectionViewState.Content -> {
                showCards(cardSelectionViewState.selectableCards)
                showEbtWarning(cardSelectionViewState.showEbtWarning)
                showFuelPayWarning(cardSelectionViewState.showFuelPayWarning)
            }
            null -> {
                // no op, there isn't really a way to recover from having null viewState
            }
        }
    }

    /**
     * The request code carries the choice to onClick: with finishActivity true it is 3 and the
     * flow ends with no card, and with false it is 2 and the cards are shown again.
     */
    private fun showErrorDialog(finishActivity: Boolean) {
        requireView().findViewById<View>(R.id.select_card_loading).visibility = View.GONE
        // This fragment is the listener, so the alert restored after recreation finds it again.
        CheckoutAlertDialog.createAlertDialog(
            this,
            if (finishActivity) requestCodeFinish else requestCodeGoBack,
            getString(com.taltelin.mobile.wallet.R.string.checkout_login_generic_error),
            null,
            this
        ).show(parentFragmentManager, "AlertDialogWithListener")
    }

    /**
     * Only the request code decides the outcome. Which button was pressed is ignored.
     */
    override fun onClick(requestCode: Int, which: Int) {
        // Finishing closes the flow with no card. Going back shows the cards already held by the
        // view model again, without a new fetch.
        when (requestCode) {
            requestCodeFinish -> returnNoResult()
            requestCodeGoBack -> showCards(cardManagementViewModel.availableCards)
        }
    }

    /**
     * Visibility comes from showEbt. Accessibility text and listeners are set only when the row is
     * shown, so a hidden row gets no click handling.
     */
    private fun checkForEbt() {
        requireView().findViewById<View>(R.id.select_card_ebt).visibility =
            if (cardManagementViewModel.showEbt) View.VISIBLE else View.GONE
        if (requireView().findViewById<View>(R.id.select_card_ebt).visibility == View.VISIBLE) {
            // Joins the select label and the EBT card label with a space for the container's
            // content description, and the announcement below uses the same pattern.
            val contentDescription = "${context?.getString(R.string.wallet_card_information_select_accessibility)} ${
                context?.getString(com.taltelin.mobile.wallet.R.string.ebt_card)
            }"
            val announcement = "${context?.getString(R.string.select_payment_card_selected)} ${
                context?.getString(com.taltelin.mobile.wallet.R.string.ebt_card)
            }"
            requireView().findViewById<ConstraintLayout>(R.id.ebt_card_container).contentDescription =
                contentDescription

            // The container and the radio button share this listener. When the container is
            // tapped, the radio button is checked by hand so it shows as selected before the
            // activity finishes.
            val ebtSelectedListener = { view: View ->
                AccessibilityUtil.announcementNow(view.context, view, announcement)

                if (view !is RadioButton) {
                    requireView().findViewById<RadioButton>(R.id.ebt_radio_button).isChecked = true
                }
                cardManagementViewModel.setSelectedCardId("EBT_CARD_ID")
                returnEbtCardResult()
            }
            ListenerUtils.setSafeOnClickListener(
                requireView().findViewById<ConstraintLayout>(R.id.ebt_card_container),
                ebtSelectedListener
            )
            ListenerUtils.setSafeOnClickListener(
                requireView().findViewById<RadioButton>(R.id.ebt_radio_button),
                ebtSelectedListener
            )
        }
    }

    /**
     * The empty-wallet block shows only when hasCards is false, and its add-card row starts the
     * same add flow as the adapter's add action.
     */
    private fun checkForEmptyWallet() {
        requireView().findViewById<View>(R.id.empty_wallet).visibility =
            if (!cardManagementViewModel.hasCards) View.VISIBLE else View.GONE

        if (requireView().findViewById<View>(R.id.empty_wallet).visibility == View.VISIBLE) {
            requireView().findViewById<LinearLayout>(R.id.empty_wallet_add_card_container).setOnClickListener {
                onAddNewCard()
            }
        }
    }

    /**
     * The mobile pay bar shows only when showMobilePay is set, and the button's text is sent with
     * the analytics event.
     */
    private fun checkForMobilePay() {
        requireView().findViewById<BottomBar>(R.id.mobile_pay_button_container).visibility =
            if (cardManagementViewModel.showMobilePay) View.VISIBLE else View.GONE
        if (requireView().findViewById<BottomBar>(R.id.mobile_pay_button_container).visibility == View.VISIBLE) {
            requireView().findViewById<Button>(R.id.mobile_pay_bottom_toolbar_button).setOnClickListener {
                cardManagementViewModel.sendAnalyticsForNavigateTaltelinPay(
                    requireView().findViewById<Button>(R.id.mobile_pay_bottom_toolbar_button).text.toString()
                )
                // When this screen was opened from TaltelinPay, it goes back instead of opening
                // another TaltelinPay screen on top.
                if (cardManagementViewModel.fromTaltelinPay) {
                    // Uses this fragment's back handling, so the flow returns the default card or
                    // no result.
                    onBackPressed()
                } else {
                    context?.let {
                        startActivity(
                            Intent(
                                TaltelinPayActivity.buildIntent(it, emptyMap())
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The dialog can't be cancelled, so it closes only through its buttons. The dismiss listener
     * then runs after either button, so even after Call is pressed the flow still finishes or
     * shows the cards again, depending on finishActivity.
     */
    private fun showContactCustomerServiceErrorDialog(finishActivity: Boolean) {
        requireView().findViewById<View>(R.id.select_card_loading).visibility = View.GONE

        val linkableDialog = LinkableAlertDialog(
            AlertDialog
                .Builder(requireContext())
                .setTitle(R.string.payment_card_not_found_title)
                .setPositiveButton(R.string.payment_alert_call) { _, _ ->
                    dialCustomerService(cardManagementViewModel.customerSupportPhone)
                }
                .setNegativeButton(R.string.payment_alert_close)
                .setOnDismissListener {
                    if (finishActivity) {
                        returnNoResult()
                    } else {
                        showCards(cardManagementViewModel.availableCards)
                    }
                }
                .setCancelable(false)
        ).setMessage(
            getString(
                R.string.payment_card_not_found_message,
                cardManagementViewModel.customerSupportPhone
            )
        )

        linkableDialog.show()
    }

    private fun showEbtWarning(show: Boolean) {
        // Shown or hidden purely from the content state's flag.
        requireView().findViewById<KdsMessage>(R.id.ebt_alert_message).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The message text is set from the view model before the warning becomes visible, so it never
     * shows with stale text.
     */
    private fun showFuelPayWarning(showFuelPayWarning: Boolean) {
        if (showFuelPayWarning) {
            requireView().findViewById<KdsMessage>(R.id.fuel_pay_alert_message).setMessageLabel(
                cardManagementViewModel.fuelPayRestrictedPaymentsMessage
            )
            requireView().findViewById<KdsMessage>(R.id.fuel_pay_alert_message).visibility = View.VISIBLE
        } else {
            requireView().findViewById<KdsMessage>(R.id.fuel_pay_alert_message).visibility = View.GONE
        }
    }

    private fun dialCustomerService(supportPhone: String) {
        // If the context is null, the device counts as having no telephony feature, and the intent
        // builder gets false.
        val deviceHasCallFeature =
            context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) ?: false
        startActivity(
            IntentUtil.buildIntentForDialingPhoneNumber(
                deviceHasCallFeature,
                supportPhone
            )
        )
    }

    /**
     * Uses the same request codes as the generic error, so both lead to the same onClick outcomes.
     * The server message goes in the slot where the generic dialog passes its text, and the title
     * in the slot where it passes null.
     */
    private fun showNotAllowedErrorDialog(finishActivity: Boolean, title: String?, message: String?) {
        requireView().findViewById<View>(R.id.select_card_loading).visibility = View.GONE
        CheckoutAlertDialog.createAlertDialog(
            this,
            if (finishActivity) requestCodeFinish else requestCodeGoBack,
            message,
            title,
            this
        ).show(parentFragmentManager, "AlertDialogWithListener")
    }

    /**
     * The title is filled with the card brand, and the message with the brand and the masked
     * number. Confirming only asks the view model to delete by id, and the outcome arrives later
     * through the deleted, removal or error observers.
     */
    private fun showDeleteConfirmationDialog(card: PaymentCard) {
        val dialogView = layoutInflater.inflate(R.layout.dialog_delete_card, null)
        dialogView.findViewById<TextView>(R.id.card_delete_title).text = getString(
            R.string.payment_card_delete_title,
            card.extendedDetails.brand
        )
        dialogView.findViewById<TextView>(R.id.card_delete_message).text = getString(
            R.string.payment_card_delete_message,
            card.extendedDetails.brand, card.getMaskedCardNumber()
        )

        AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .setPositiveButton(
                R.string.payment_card_delete_confirm_button_new
            ) { dialog: DialogInterface, _: Int ->
                cardManagementViewModel.deleteCard(
                    card.id
                )
                dialog.dismiss()
            }
            .setNegativeButton(R.string.payment_card_delete_cancel_button_new)
            .setCancelable(true)
            .show()
    }

    private fun showCardDeletedSuccessSnackbar() {
        // The observer is tied to the fragment, not its view, so this can run while no view
        // exists. In that case requireView would throw, and the check skips the snackbar.
        if (view != null) {
            Snackbar
                .make(
                    requireView().findViewById<RecyclerView>(
                        R.id.select_card_recycler
                    ),
                    getString(
                        R.string.payment_card_delete_success_notification
                    ),
                    Snackbar.LENGTH_SHORT
                ).show()
        }
    }

    /**
     * Returns the view model's default card if there is one. Otherwise it ends the flow with no
     * result.
     */
    fun onBackPressed() {
        val defaultCard = cardManagementViewModel.defaultSelectablePaymentCard?.card
        defaultCard?.let { returnCardResult(it) } ?: returnNoResult()
    }

    private fun getCardManagementHost(): CardManagementHost {
        // Throws a ClassCastException if the host activity does not implement CardManagementHost.
        return requireActivity() as CardManagementHost
    }

    /**
     * A position with no card in the adapter is ignored. Otherwise the view model records the
     * position and id, and the row is redrawn as pending deletion.
     */
    override fun onCardDeleted(position: Int) {
        cardAdapter.getCardByPosition(position)?.let { card ->
            cardManagementViewModel.addCardToPendingDeletion(position, card.card.id)
            updateCardsList(card, pendingDeletion = true)
        }
    }

    override fun onCardEdited(position: Int) {
        cardAdapter.getCardByPosition(position)?.let { card ->
            cardManagementViewModel.onEditCard(card.card)
        }
    }

    /**
     * Reverses onCardDeleted: the view model drops the pending entry by position, and the row is
     * redrawn without the pending flag.
     */
    override fun onUndoDelete(position: Int) {
        cardAdapter.getCardByPosition(position)?.let { card ->
            cardManagementViewModel.removeCardFromPendingDeletion(position)
            updateCardsList(card, pendingDeletion = false)
        }
    }

    /**
     * The index is read before the card is removed, so reinserting at that index keeps the order.
     * With cards [A, B, C] and B swiped, the index is 1, the list becomes [A, C], and B goes back
     * in with the flag set, giving [A, B, C].
     */
    private fun updateCardsList(card: SelectablePaymentCard, pendingDeletion: Boolean) {
        val index = cardAdapter.cards.indexOf(card)
        val list = cardAdapter.cards.minus(card).toMutableList()
        card.isPendingDeletion = pendingDeletion
        list.add(index, card)
        sendCardsToAdapter(list)
    }

    /**
     * Flags are cleared on the same card objects before a copy of the list goes to the adapter,
     * and then the view model's record of pending deletions is cleared too.
     */
    private fun resetAllPendingDeletion() {
        val cardsList = cardAdapter.cards.toMutableList()
        cardsList.forEach {
            it.isPendingDeletion = false
        }
        sendCardsToAdapter(cardsList)
        cardManagementViewModel.resetAllPendingDeletion()
    }

    /**
     * Does nothing if the position has no card. Otherwise the list without that card becomes the
     * adapter's new list.
     */
    private fun removeCardFromList(position: Int) {
        cardAdapter.getCardByPosition(position)?.let { card ->
            val list = cardAdapter.cards.minus(card).toMutableList()
            cardAdapter.notifyItemRemoved(position)
            cardAdapter.notifyDataSetChanged()
            sendCardsToAdapter(list)
        }
    }

    companion object {
        /**
         * Tag string other code can use when adding or finding this fragment.
         */
        const val TAG = "SelectCardFragment"

        /**
         * Create a new instance of this fragment.
         *
         * @return A new instance of SelectCardFragment
         */
        fun create(): SelectCardFragment = SelectCardFragment()
    }
}
