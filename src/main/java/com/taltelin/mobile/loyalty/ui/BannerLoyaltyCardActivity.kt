/*
 * Hosts the loyalty card screens in one content container and drives them from
 * BannerLoyaltyCardViewModel. Changes to currentScreen arrive through an observer and become
 * fragment transactions. The name and address screens are instead handed to the account activity.
 * When the back stack pops, the listener reads the fragment now showing and reports its screen
 * back to the view model, so the view model and the container stay in step in both directions.
 */
package com.taltelin.mobile.loyalty.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity
import com.taltelin.mobile.myaccount.ui.MyAccountActivity
import javax.inject.Inject

/**
 * The customer's loyalty card: the card itself, its details, and the alternate ids. The screen
 * shown follows [BannerLoyaltyCardViewModel.currentScreen]; the holder's name and address are
 * edited in the account screens.
 */
class BannerLoyaltyCardActivity : AbstractFragmentActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var banner: TaltelinBanner

    private val viewModel: BannerLoyaltyCardViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.banner_loyalty_card_activity)
        // appBarTitle carries a string resource id, which getString resolves into the activity
        // title.
        viewModel.appBarTitle.observe(this, Observer { title = getString(it) })
        // Every change of currentScreen goes through showScreen, which does nothing when the
        // container already shows that screen.
        viewModel.currentScreen.observe(this, Observer { showScreen(it) })
        supportFragmentManager.addOnBackStackChangedListener {
            // Going back shows the screen below; the view model follows it.
            screenOf(supportFragmentManager.findFragmentById(R.id.banner_loyalty_card_content))
                ?.let { if (viewModel.currentScreen.value != it) viewModel.switchScreen(it) }
        }
    }

    /**
     * Maps the fragment in the content container to its screen. The info and bar code fragments,
     * or an empty container, give null.
     */
    private fun screenOf(fragment: Fragment?): BannerLoyaltyCardView? = when (fragment) {
        is BannerLoyaltyCardFragment -> BannerLoyaltyCardView.Card
        is BannerLoyaltyCardDetailsFragment -> BannerLoyaltyCardView.Details
        is EditAltIdFragment -> BannerLoyaltyCardView.EditAltId
        is AddAltIdFragment -> BannerLoyaltyCardView.AddAltId
        else -> null
    }

    private fun showScreen(screen: BannerLoyaltyCardView) {
        val current = screenOf(supportFragmentManager.findFragmentById(R.id.banner_loyalty_card_content))
        // Returning early keeps a repeated value from adding a second copy. That includes the
        // value the back stack listener has just reported for the fragment already showing.
        if (current == screen) return
        when (screen) {
            // The card is the root screen: it replaces the content without a back stack entry, so
            // no back press returns to a screen under it.
            BannerLoyaltyCardView.Card -> show(BannerLoyaltyCardFragment.build(), BannerLoyaltyCardFragment.TAG, false)
            BannerLoyaltyCardView.Details ->
                show(BannerLoyaltyCardDetailsFragment(), BannerLoyaltyCardDetailsFragment.TAG, current != null)
            // The alternate id screens always go on the back stack, so back returns to the screen
            // below them.
            BannerLoyaltyCardView.EditAltId -> show(EditAltIdFragment(), EditAltIdFragment.TAG, true)
            BannerLoyaltyCardView.AddAltId -> show(AddAltIdFragment(), AddAltIdFragment.TAG, true)
            // Name and Address have no fragment here; both open the account activity, and Name
            // opens it through its edit-name intent.
            BannerLoyaltyCardView.Name -> openAccountScreen(MyAccountActivity.buildEditNameIntent(this), current)
            BannerLoyaltyCardView.Address -> openAccountScreen(Intent(this, MyAccountActivity::class.java), current)
        }
    }

    private fun show(fragment: Fragment, tag: String, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.banner_loyalty_card_content, fragment, tag)
        // The tag serves both as the fragment's tag and as the back stack entry's name.
        if (addToBackStack) transaction.addToBackStack(tag)
        // commit schedules the transaction asynchronously, so findFragmentById sees the new
        // fragment only after the main thread has run it.
        transaction.commit()
    }

    /**
     * Opens an account screen; this activity stays on the screen it showed.
     */
    private fun openAccountScreen(intent: Intent, current: BannerLoyaltyCardView?) {
        startActivity(intent)
        // Sets the view model back to the screen that is still showing, or Card when none is
        // known, so its current screen does not stay on Name or Address.
        viewModel.switchScreen(current ?: BannerLoyaltyCardView.Card)
    }

    companion object {
        /**
         * Key of the card number extra. buildIntent always sets it, storing null when no number is
         * given.
         */
        private const val EXTRA_LOYALTY_CARD_NUMBER = "EXTRA_LOYALTY_CARD_NUMBER"

        /**
         * Opens the loyalty card [loyaltyCardNumber] of the signed-in customer.
         */
        @JvmStatic
        fun buildIntent(context: Context, loyaltyCardNumber: String? = null): Intent =
            Intent(context, BannerLoyaltyCardActivity::class.java)
                .putExtra(EXTRA_LOYALTY_CARD_NUMBER, loyaltyCardNumber)

        /**
         * The deep link banner://mycard/mycard: the signed-in customer's own card; the link
         * carries no card number.
         */
        @Suppress("UNUSED_PARAMETER")
        fun buildDeepLinkIntent(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent = buildIntent(context)
    }
}
