/*
 * Hosts the card screens in one container and lets CardManagementViewModel decide which one shows.
 * The Args from the starting intent seed the view model once, and each action it emits swaps the
 * content for the card list, the sign-in page or the add/edit page. Fragments report back through
 * the CardManagementHost callbacks; each one builds a result intent, adds the
 * selected-card-deleted flag when the view model recorded it, and finishes. Back is intercepted so
 * that leaving an add/edit page returns to the cards, unless the arguments asked to finish after a
 * change.
 */
package com.taltelin.mobile.wallet.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.checkout.payment.data.PaymentCard
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.util.PaymentMethod
import com.taltelin.mobile.wallet.viewmodel.CardManagementViewModel
import com.taltelin.mobile.wallet.viewmodel.CardManagementViewModel.Action
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize

/**
 * Lists, selects, adds and edits the payment cards of the user, as [Args] asks. A screen that
 * selects or adds a card starts this for a result: "CARD" (the chosen PaymentCard), or "CARD_ID"
 * with "CARD_ADDED" or "EBT_CARD_SELECTED", or "OTHER_PAYMENT_METHOD", or "ALL_CARDS_DELETED";
 * "SELECTED_CARD_DELETED" tells that the card passed in was deleted.
 */
class CardManagementActivity : BaseActivity(R.layout.card_management), CardManagementHost {

    /**
     * The viewModels delegate reads this factory lazily, on first access in onCreate, so the field
     * has to be injected by then.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: CardManagementViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the toolbar as action bar with an up arrow; taps on the arrow arrive in
        // onOptionsItemSelected as android.R.id.home.
        setupSupportAction()

        // After a configuration change the view model still holds the arguments and the action,
        // and the fragment manager the screen shown.
        if (savedInstanceState == null) {
            viewModel.initFromArgs(Args.fromIntent(intent))
        }
        // A re-created activity registers again here and can receive the current action a second
        // time. The tag check in showScreenFor keeps that replay from replacing a restored
        // add/edit or sign-in page.
        viewModel.action.observe(this) { showScreenFor(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            // Up behaves exactly like the system back key, including the add/edit handling in
            // onBackPressed.
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    override fun onBackPressed() {
        // The current action tells whether an add or edit page is the screen in use.
        val onAddOrEdit = viewModel.action.value is Action.AddCard || viewModel.action.value is Action.EditCard
        // When finishActivityAfterChange is set, back leaves the activity instead of resetting to
        // a cards list. Every add and edit factory in Args sets that flag, so a screen started by
        // one of them has no cards list to go back to.
        if (onAddOrEdit && !viewModel.finishActivityAfterChange) {
            // Back from adding or editing a card returns to the cards.
            viewModel.onBackFromAddEditResetAction()
            return
        }
        // Even when the user backs out, the caller must learn that the card it passed in was
        // deleted, so RESULT_OK is returned with only this flag.
        if (viewModel.selectedCardWasDeleted) {
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SELECTED_CARD_DELETED, true))
        }
        super.onBackPressed()
    }

    private fun setupSupportAction() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun showScreenFor(action: Action) {
        // Null when the container is still empty, as on the first creation.
        val shownTag = supportFragmentManager.findFragmentById(R.id.content_container)?.tag
        if ((action is Action.AddCard || action is Action.EditCard) &&
            (shownTag == AddEditCardFragment.TAG || shownTag == WalletLoginFragment.FRAGMENT_TAG)
        ) {
            // The add/edit flow is already shown, e.g. restored after a configuration change.
            return
        }
        when (action) {
            Action.SelectCard, Action.ListCard -> showCards()
            is Action.AddCard -> if (viewModel.requiresAuth) {
                // The sign-in page gets ADD as its next step, no card id, and the pharmacy user id
                // when the action came from pharmacy.
                showLogin(WalletLoginFragment.Companion.NextStep.ADD, null, action.fromPharmacy, action.extraUserId)
            } else {
                // Without sign-in, the add page opens with empty credentials and a null URL, so
                // the view model's addCardUrl is used.
                showAddCardScreen(viewModel.finishActivityAfterChange, null, "", "", action.fromPharmacy)
            }
            is Action.EditCard -> if (viewModel.requiresAuth) {
                showLogin(
                    WalletLoginFragment.Companion.NextStep.EDIT,
                    viewModel.cardIdToEdit,
                    action.fromPharmacy,
                    action.extraUserId
                )
            } else {
                // Edits the view model's cardIdToEdit. As for adding, credentials are empty and
                // the null URL falls back to the view model's editCardUrl.
                showEditCardScreen(viewModel.cardIdToEdit, viewModel.finishActivityAfterChange, null, "", "", action.fromPharmacy)
            }
        }
    }

    private fun showCards() {
        // One screen serves both listing and choosing; the view model tells it which.
        if (supportFragmentManager.findFragmentByTag(SelectCardFragment.TAG) == null) {
            // The fragment is added only when absent, so a repeated list or select action keeps
            // the shown instance and its state.
            replaceContent(SelectCardFragment.create(), SelectCardFragment.TAG)
        }
    }

    private fun showLogin(
        nextStep: WalletLoginFragment.Companion.NextStep,
        cardId: String?,
        fromPharmacy: Boolean,
        userId: String?
    ) {
        // The pharmacy variant also passes the pharmacy user id; both variants carry
        // finishActivityAfterChange to the sign-in page.
        val fragment = if (fromPharmacy) {
            WalletLoginFragment.buildForPharmacy(nextStep, viewModel.finishActivityAfterChange, cardId, userId)
        } else {
            WalletLoginFragment.build(nextStep, viewModel.finishActivityAfterChange, cardId)
        }
        // Unlike replaceContent, this replace is added to the back stack, so popping it brings
        // back what the container held before.
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_container, fragment, WalletLoginFragment.FRAGMENT_TAG)
            .addToBackStack(WalletLoginFragment.FRAGMENT_TAG)
            .commit()
    }

    /**
     * Shows the add card page, signed in as [userName]; [addCardUrl] null means the page the
     * card service named.
     */
    fun showAddCardScreen(
        finishActivityAfterwards: Boolean,
        addCardUrl: String?,
        userName: String,
        password: String,
        fromPharmacy: Boolean
    ) {
        // autoSaveCards is passed only to the add page. The page replaces the container without a
        // back stack entry, so returning to the cards goes through the view model's action, as
        // handled in onBackPressed.
        replaceContent(
            AddEditCardFragment.buildForAdd(
                finishActivityAfterwards,
                viewModel.autoSaveCards,
                addCardUrl ?: viewModel.addCardUrl,
                userName,
                password,
                fromPharmacy
            ),
            AddEditCardFragment.TAG
        )
    }

    /**
     * Shows the edit page of card [cardId], signed in as [userName]; [editCardUrl] null means the
     * page the card service named.
     */
    fun showEditCardScreen(
        cardId: String,
        finishActivityAfterwards: Boolean,
        editCardUrl: String?,
        userName: String,
        password: String,
        fromPharmacy: Boolean
    ) {
        // Uses the same tag as the add page, so showScreenFor treats either page as the add/edit
        // flow already on screen.
        replaceContent(
            AddEditCardFragment.buildForEdit(
                cardId,
                finishActivityAfterwards,
                editCardUrl ?: viewModel.editCardUrl,
                userName,
                password,
                fromPharmacy
            ),
            AddEditCardFragment.TAG
        )
    }

    /**
     * commit is asynchronous: the swap runs on a later main-loop pass, so a fragment lookup made
     * right after still finds the old content.
     */
    private fun replaceContent(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_container, fragment, tag)
            .commit()
    }

    override fun onNavigateBackFinishActivity(card: PaymentCard) {
        // The chosen card goes back whole under CARD, and its id also under CARD_ID.
        finishWithResult(Intent().putExtra(EXTRA_CARD, card).putExtra(EXTRA_CARD_ID, card.id))
    }

    /**
     * One flag tells the caller how to read CARD_ID: an EBT selection when isEbtCard is true,
     * otherwise a card just added. A null cardId is still put, as null.
     */
    override fun onNavigateBackFinishActivity(cardId: String?, isEbtCard: Boolean) {
        val result = Intent().putExtra(EXTRA_CARD_ID, cardId)
        if (isEbtCard) {
            result.putExtra(EXTRA_EBT_CARD_SELECTED, true)
        } else {
            result.putExtra(EXTRA_CARD_ADDED, true)
        }
        finishWithResult(result)
    }

    override fun onNavigateBackFinishActivity(paymentMethod: PaymentMethod) {
        // The other payment method goes back on its own, without CARD or CARD_ID.
        finishWithResult(Intent().putExtra(EXTRA_OTHER_PAYMENT_METHOD, paymentMethod))
    }

    override fun onNavigateBackAllCardsDeletedFinishActivity() {
        finishWithResult(Intent().putExtra(EXTRA_ALL_CARDS_DELETED, true))
    }

    /**
     * Every host callback ends here, so the selected-card-deleted flag travels with whichever
     * result the callback built.
     */
    private fun finishWithResult(result: Intent) {
        if (viewModel.selectedCardWasDeleted) {
            result.putExtra(EXTRA_SELECTED_CARD_DELETED, true)
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * What the card screens show and allow; build one with the companion's functions.
     */
    @Parcelize
    data class Args(
        val cardAction: Action,
        val cardIdToEdit: String? = null,
        val showGooglePay: Boolean = false,
        val selectedOtherPaymentMethod: PaymentMethod? = null,
        val requiresAuth: Boolean = true,
        val autoSaveCards: Boolean = false,
        val finishActivityAfterChange: Boolean = false,
        val modalityType: ModalityType = ModalityType.PICKUP,
        val fromCheckout: Boolean = false,
        val fromTaltelinPay: Boolean = false,
        val fromWallet: Boolean = false,
        val includeEbtCard: Boolean = false,
        val addCardUrl: String? = null,
        val editCardUrl: String? = null,
        val selectedCardId: String? = null,
        val fromFuelPay: Boolean = false,
        val displayShowQrCode: Boolean = false,
        val couponReferralPreselectName: String? = null,
        val showReload: Boolean = false,
        val showRemove: Boolean = false,
        val canAddCard: Boolean = true,
        val includeGiftCards: Boolean = false,
        val includeDefaultGiftCard: Boolean = false,
        val onlyValidCardsForCheckout: Boolean = false,
        val useScaffoldTheme: Boolean = false,
        val forPreferredSelection: Boolean = false,
        val scanToAddCard: Boolean = false,
        val isButtonEnabled: Boolean = true
    ) : Parcelable {

        /**
         * The whole Args travels as one Parcelable extra under a private key, so fromIntent is the
         * only place that reads it.
         */
        fun intent(context: Context): Intent =
            Intent(context, CardManagementActivity::class.java).putExtra(EXTRA_ARGS, this)

        /**
         * The factories set flags in groups. toListCards maps allowsSelection onto the action and
         * onto fromTaltelinPay versus fromWallet. toSelectCard sets showGooglePay only for
         * GOOGLE_PAY, copies forTaltelinPay into fromFuelPay as well, and prefers selectedCardId
         * over selectCardId. Every add and edit factory sets finishActivityAfterChange, so back
         * leaves the activity from those pages.
         */
        companion object {

            // With no Args extra, for example when the activity is started plainly, the screen
            // lists cards as from the wallet, with every other field at its default.
            @JvmStatic
            fun fromIntent(intent: Intent): Args =
                intent.getParcelableExtra(EXTRA_ARGS) ?: Args(cardAction = Action.ListCard, fromWallet = true)

            /**
             * The cards of the user; with [allowsSelection] the user picks one, starting from
             * [selectedCardId].
             */
            @JvmStatic
            fun toListCards(
                displayShowQrCode: Boolean = false,
                couponReferralPreselectName: String? = null,
                showReload: Boolean = false,
                showRemove: Boolean = false,
                allowsSelection: Boolean = false,
                canAddCard: Boolean = true,
                selectedCardId: String? = null
            ) = Args(
                cardAction = if (allowsSelection) Action.SelectCard else Action.ListCard,
                fromWallet = !allowsSelection,
                fromTaltelinPay = allowsSelection,
                selectedCardId = selectedCardId,
                displayShowQrCode = displayShowQrCode,
                couponReferralPreselectName = couponReferralPreselectName,
                showReload = showReload,
                showRemove = showRemove,
                canAddCard = canAddCard
            )

            /**
             * The user picks a card, starting from [selectedCardId] (or [selectCardId]); the
             * screen ends with the card chosen.
             */
            @JvmStatic
            fun toSelectCard(
                includeGiftCards: Boolean = false,
                selectedOtherPaymentMethod: PaymentMethod? = null,
                onlyValidCardsForCheckout: Boolean = false,
                modalityType: ModalityType = ModalityType.PICKUP,
                fromCheckout: Boolean = false,
                includeEbtCard: Boolean = false,
                selectedCardId: String? = null,
                includeDefaultGiftCard: Boolean = false,
                forTaltelinPay: Boolean = false,
                forPreferredSelection: Boolean = false,
                useScaffoldTheme: Boolean = false,
                success: Boolean = false,
                selectCardId: String? = null
            ) = Args(
                cardAction = Action.SelectCard,
                selectedOtherPaymentMethod = selectedOtherPaymentMethod,
                showGooglePay = selectedOtherPaymentMethod == PaymentMethod.GOOGLE_PAY,
                modalityType = modalityType,
                fromCheckout = fromCheckout,
                fromTaltelinPay = forTaltelinPay,
                fromFuelPay = forTaltelinPay,
                includeEbtCard = includeEbtCard,
                selectedCardId = selectedCardId ?: selectCardId,
                finishActivityAfterChange = success,
                includeGiftCards = includeGiftCards,
                includeDefaultGiftCard = includeDefaultGiftCard,
                onlyValidCardsForCheckout = onlyValidCardsForCheckout,
                useScaffoldTheme = useScaffoldTheme,
                forPreferredSelection = forPreferredSelection
            )

            /**
             * Adds a card on the page [addCardUrl]; the screen ends with the card added.
             */
            @JvmStatic
            fun toAddCard(fromCheckout: Boolean = false, addCardUrl: String? = null) = Args(
                cardAction = Action.AddCard(fromPharmacy = false, extraUserId = null),
                fromCheckout = fromCheckout,
                addCardUrl = addCardUrl,
                finishActivityAfterChange = true
            )

            /**
             * Edits card [tenderId] on the page [url]; the screen ends with the card edited.
             */
            @JvmStatic
            fun toEditCard(tenderId: String, scanToAddCard: Boolean = false, url: String? = null) = Args(
                cardAction = Action.EditCard(fromPharmacy = false, extraUserId = null),
                cardIdToEdit = tenderId,
                editCardUrl = url,
                scanToAddCard = scanToAddCard,
                finishActivityAfterChange = true
            )

            /**
             * Adds a card for the pharmacy user [userId] on the page [baseUrl].
             */
            @JvmStatic
            fun toAddCardFromPharmacy(isButtonEnabled: Boolean, baseUrl: String?, userId: String?) = Args(
                cardAction = Action.AddCard(fromPharmacy = true, extraUserId = userId),
                addCardUrl = baseUrl,
                isButtonEnabled = isButtonEnabled,
                finishActivityAfterChange = true
            )

            /**
             * Edits card [cardId] of the pharmacy user [userId] on the page [baseUrl].
             */
            @JvmStatic
            fun toEditCardFromPharmacy(cardId: String?, isButtonEnabled: Boolean, baseUrl: String?, userId: String?) = Args(
                cardAction = Action.EditCard(fromPharmacy = true, extraUserId = userId),
                cardIdToEdit = cardId,
                editCardUrl = baseUrl,
                isButtonEnabled = isButtonEnabled,
                finishActivityAfterChange = true
            )
        }
    }

    /**
     * These are the result extra keys callers read back, except EXTRA_ARGS, which is private
     * because only Args writes and reads it.
     */
    companion object {
        private const val EXTRA_ARGS = "CARD_MANAGEMENT_ARGS"
        const val EXTRA_CARD = "CARD"
        const val EXTRA_CARD_ID = "CARD_ID"
        const val EXTRA_CARD_ADDED = "CARD_ADDED"
        const val EXTRA_EBT_CARD_SELECTED = "EBT_CARD_SELECTED"
        const val EXTRA_OTHER_PAYMENT_METHOD = "OTHER_PAYMENT_METHOD"
        const val EXTRA_ALL_CARDS_DELETED = "ALL_CARDS_DELETED"
        const val EXTRA_SELECTED_CARD_DELETED = "SELECTED_CARD_DELETED"
    }
}
