/*
 * Routes a pharmacy checkout request to one of three wallet flows, picked by the Action extra that
 * the companion builders put into the launching intent. For add and edit, onCreate checks the
 * extras and starts the card-management activity. onActivityResult then passes that activity's
 * result back to this activity's caller and finishes. When there is no action, it shows the
 * select-card fragment in the content container. The toolbar's home button works as back.
 */
package com.taltelin.mobile.pharmacy.checkout.wallet.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity
import com.taltelin.mobile.pharmacy.checkout.wallet.ui.selectcard.PharmacySelectCardFragment
import com.taltelin.mobile.wallet.ui.CardManagementActivity
import javax.inject.Inject

/**
 * Hosts the pharmacy checkout wallet flows: adding a card, editing a card,
 * or selecting a card when no add/edit action is requested.
 */
class PharmacyWallet : AbstractFragmentActivity() {

    /**
     * Stored as a Serializable extra under EXTRA_ACTION and read back by cast in onCreate; an
     * absent action selects the card-picker branch.
     */
    enum class Action {
        AddCard,
        EditCard,
        SelectCard
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: PharmacyWalletViewModel by viewModels { viewModelFactory }

    private fun setupSupportAction() {
        val toolbar: Toolbar = findViewById(com.taltelin.mobile.ui.R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.card_management)
        setupSupportAction()
        // Null when the extra is missing, as in intents from buildSelectCard, which never puts
        // EXTRA_ACTION.
        val actionType = intent?.getSerializableExtra(EXTRA_ACTION) as Action?
        if (savedInstanceState != null && (actionType == Action.AddCard || actionType == Action.EditCard)) return
        when (actionType) {
            Action.AddCard -> {
                val addCardUrl: String? = intent?.getStringExtra(EXTRA_ADD_EDIT_URL)
                val userId: String? = intent?.getStringExtra(EXTRA_USER_ID)
                // Both the URL and the user id must be non-null and non-blank; for example, a user
                // id of "  " launches nothing and leaves the container empty.
                if (addCardUrl != null && !addCardUrl.isBlank() && userId !== null && !userId.isBlank()) {
                    val wallet = CardManagementActivity.Args.toAddCardFromPharmacy(
                        true,
                        addCardUrl,
                        userId
                    )
                    // The result comes back in onActivityResult, which forwards it and closes this
                    // activity.
                    startActivityForResult(
                        wallet.intent(this),
                        ADD_CARD_REQUEST_CODE
                    )
                }
            }
            Action.EditCard -> {
                val cardId: String? = intent?.getStringExtra(EXTRA_EDIT_CARD_ID)
                val editCardUrl: String? = intent?.getStringExtra(EXTRA_ADD_EDIT_URL)
                val userId: String? = intent?.getStringExtra(EXTRA_USER_ID)
                // Edit needs all three extras (URL, card id and user id) to be non-blank before
                // launching.
                if (editCardUrl != null && !editCardUrl.isBlank() &&
                    cardId !== null && !cardId.isBlank() &&
                    userId !== null && !userId.isBlank()
                ) {
                    val wallet: CardManagementActivity.Args = CardManagementActivity.Args.toEditCardFromPharmacy(
                        cardId,
                        true,
                        editCardUrl,
                        userId
                    )
                    startActivityForResult(
                        wallet.intent(this),
                        ADD_CARD_REQUEST_CODE
                    )
                }
            }
            else -> loadSelectCardFragment()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun loadSelectCardFragment() {
        // After recreation the fragment manager restores the existing fragment under this tag, so
        // the lookup keeps a second instance from being added.
        if (supportFragmentManager.findFragmentByTag(PharmacySelectCardFragment::class.java.simpleName) as PharmacySelectCardFragment? == null) {
            val selectCardFragment: PharmacySelectCardFragment =
                PharmacySelectCardFragment.newInstance(
                    intent?.getStringExtra("EXTRA_CARD_ID"),
                    intent?.getStringExtra(EXTRA_USER_ID)
                )

            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.content_container,
                    selectCardFragment,
                    PharmacySelectCardFragment::class.java.simpleName
                ).commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the child's result code and data through to this activity's caller unchanged,
        // then finishes, so the caller sees one result for the whole flow.
        if (requestCode == ADD_CARD_REQUEST_CODE || requestCode == EDIT_CARD_REQUEST_CODE) {
            setResult(resultCode, data)
            overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
            finish()
        }
    }

    companion object {
        private const val EXTRA_ADD_EDIT_URL = "EXTRA_ADD_EDIT_URL"
        private const val EXTRA_EDIT_CARD_ID = "EXTRA_EDIT_CARD_ID"
        private const val EXTRA_ACTION = "EXTRA_ACTION"
        private const val ADD_CARD_REQUEST_CODE = 5452
        private const val EDIT_CARD_REQUEST_CODE = 5451
        /**
         * Public, unlike the other keys, so code outside this class can refer to it.
         */
        const val EXTRA_USER_ID = "EXTRA_USER_ID"

        fun buildAddCard(context: Context, addCardUrl: String, userId: String): Intent =
            Intent(context, PharmacyWallet::class.java)
                .putExtra(EXTRA_ADD_EDIT_URL, addCardUrl)
                .putExtra(EXTRA_ACTION, Action.AddCard)
                .putExtra(EXTRA_USER_ID, userId)

        fun buildEditCard(
            context: Context,
            editCardUrl: String,
            editCardId: String,
            userId: String
        ): Intent =
            Intent(context, PharmacyWallet::class.java)
                .putExtra(EXTRA_ADD_EDIT_URL, editCardUrl)
                .putExtra(EXTRA_EDIT_CARD_ID, editCardId)
                .putExtra(EXTRA_ACTION, Action.EditCard)
                .putExtra(EXTRA_USER_ID, userId)

        /**
         * No EXTRA_ACTION is put here, so onCreate takes the else branch and shows the select-card
         * fragment; cardId may be null.
         */
        fun buildSelectCard(context: Context, cardId: String?, userId: String): Intent =
            Intent(context, PharmacyWallet::class.java)
                .putExtra("EXTRA_CARD_ID", cardId)
                .putExtra(EXTRA_USER_ID, userId)
    }
}
