/*
 * Hosts the wallet screens. onCreate reads the WalletAction from the launching Intent, shows the
 * list or select-card fragment in the content container, then observes the WalletViewModel.
 * Callers build that Intent with toListCard or toSelectCard, and toSelectCard also adds the
 * select-card options as extras. A card selection posted by the view model goes back to the caller
 * as an OK result under EXTRA_RESULTS, and the activity then finishes. Add and edit navigation
 * events only show a toast.
 */
package com.taltelin.mobile.wallet.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.taltelin.mobile.ui.BaseActivity
import com.taltelin.mobile.wallet.R
import com.taltelin.mobile.wallet.ui.WalletViewModel.SelectCardResults
import com.taltelin.mobile.wallet.ui.WalletViewModel.WalletNavigationWrapper
import com.taltelin.mobile.wallet.ui.WalletViewModel.WalletNavigationWrapper.AddCard
import com.taltelin.mobile.wallet.ui.WalletViewModel.WalletNavigationWrapper.EditCard
import com.taltelin.mobile.wallet.ui.listcard.ListCardFragment
import com.taltelin.mobile.wallet.ui.selectcard.SelectCardFragment
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

class WalletActivity : BaseActivity(R.layout.wallet_activity) {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The lazy delegate uses viewModelFactory on first access, which happens in setupObservers, so
     * the factory must be injected before then.
     */
    private val viewModel: WalletViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupSupportAction()

        // An Unknown action, such as an Intent built without toListCard or toSelectCard, loads no
        // fragment and leaves the container empty.
        when (WalletAction.getAction(intent)) {
            WalletAction.ListCard -> loadListCardFragment()
            WalletAction.SelectCard -> loadSelectCardFragment()
            WalletAction.Unknown -> Unit
        }

        // Observers are registered after the fragment transaction is committed, and both are bound
        // to this activity's lifecycle.
        setupObservers()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow is handled as a back press, not as navigation to a parent screen.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun setupSupportAction() {
        val toolbar: Toolbar = findViewById(com.taltelin.mobile.ui.R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun findFragment(tag: String): Fragment? {
        return supportFragmentManager.findFragmentByTag(tag)
    }

    /**
     * replace removes any fragment already in the container and tags the new one so that
     * findFragment can locate it later.
     */
    private fun loadFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_container, fragment, tag)
            .commit()
    }

    private fun loadListCardFragment() {
        // Reuses a fragment the manager already holds under this tag, such as one restored after
        // recreation, instead of building a new one.
        val fragment = findFragment(FRAGMENT_LIST_CARD) as ListCardFragment?
        loadFragment(fragment ?: ListCardFragment.newInstance(), FRAGMENT_LIST_CARD)
    }

    private fun loadSelectCardFragment() {
        var fragment = findFragment(FRAGMENT_SELECT_CARD) as SelectCardFragment?
        if (fragment == null) {
            // Extras are read only when a new fragment is built. Missing extras give a null card
            // id, EBT hidden and ACH cards allowed.
            val passedCardId = intent.getStringExtra(EXTRA_PREVIOUS_CARD_ID)
            val showEbt = intent.getBooleanExtra(EXTRA_SHOW_EBT, false)
            val allowACHCards = intent.getBooleanExtra(EXTRA_ALLOW_ACH_CARDS, true)
            fragment = SelectCardFragment.newInstance(passedCardId, showEbt, allowACHCards)
        }

        loadFragment(fragment, FRAGMENT_SELECT_CARD)
    }

    private fun setupObservers() {
        viewModel.walletNavigation.observe(
            this,
            Observer { handleWalletNavigation(it) }
        )

        viewModel.selectCardResults.observe(
            this,
            Observer { handleCardSelection(it) }
        )
    }

    private fun handleWalletNavigation(nav: WalletNavigationWrapper) {
        when (nav) {
            AddCard -> {
                Toast.makeText(
                    this,
                    "Add Card",
                    Toast.LENGTH_SHORT
                ).show()
            }
            is EditCard -> {
                Toast.makeText(
                    this,
                    "Edit Card ${nav.cardId}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun handleCardSelection(result: SelectCardResults) {
        // The putExtra overloads accept only Serializable or Parcelable values, so
        // SelectCardResults must be one of these.
        val results = Intent().putExtra(EXTRA_RESULTS, result)
        setResult(Activity.RESULT_OK, results)
        overridePendingTransition(R.anim.pull_into_left, R.anim.push_out_right)
        finish()
    }

    companion object {
        private const val FRAGMENT_LIST_CARD = "ListCardFragment"
        private const val FRAGMENT_SELECT_CARD = "SelectCardFragment"

        const val EXTRA_PREVIOUS_CARD_ID = "EXTRA_PREVIOUS_CARD_ID"
        const val EXTRA_ALLOW_ACH_CARDS = "EXTRA_ALLOW_ACH_CARDS"
        const val EXTRA_SHOW_EBT = "EXTRA_SHOW_EBT"
        const val EXTRA_RESULTS = "EXTRA_RESULTS"

        /**
         * Builds an Intent that opens the card list and sets no select-card extras.
         */
        fun toListCard(context: Context): Intent {
            return Intent(context, WalletActivity::class.java)
                .run { WalletAction.ListCard.putAction(this) }
        }

        /**
         * Builds the select-card Intent. cardId may be null, and it is passed unchanged to
         * SelectCardFragment.newInstance along with the two flags.
         */
        fun toSelectCard(
            context: Context,
            cardId: String?,
            showEbt: Boolean,
            allowACHCards: Boolean
        ): Intent {
            return Intent(context, WalletActivity::class.java)
                .putExtra(EXTRA_PREVIOUS_CARD_ID, cardId)
                .putExtra(EXTRA_SHOW_EBT, showEbt)
                .putExtra(EXTRA_ALLOW_ACH_CARDS, allowACHCards)
                .run { WalletAction.SelectCard.putAction(this) }
        }
    }
}
