/*
 * Builds the gift card hub screen: a balance row plus up to three optional actions, which are
 * shown or hidden according to flags from the view model. The balance row opens
 * GiftCardBalanceActivity, and each visible action opens a deep link URL that the view model
 * supplies. onCreate sets up the toolbar first and then runs the three initializers. Each
 * initializer touches only its own views.
 */
package com.taltelin.mobile.giftcard.buyandmanage

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.dynatrace.android.callback.Callback
import com.taltelin.design.extensions.gone
import com.taltelin.mobile.R
import com.taltelin.mobile.deeplink.DeepLinkLauncher
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity
import com.taltelin.mobile.fragments.common.menu.ApplicationNavigationFactory
import com.taltelin.mobile.fragments.common.menu.ApplicationNavigationItem
import com.taltelin.mobile.giftcard.balance.GiftCardBalanceActivity
import com.taltelin.mobile.giftcard.model.BuyAndManageGiftCardsViewModel
import javax.inject.Inject

/**
 * This is the hub for gift card operations in the app.  Each enabled option either
 * opens the gift card balance screen or launches a deep link.
 */
class BuyAndManageGiftCardsActivity : AbstractMenuFragmentActivity() {
    override fun getLayoutId(): Int {
            return R.layout.buy_manage_gift_cards
        }
    override fun getNavigationMenuSelection(): ApplicationNavigationItem {
            return ApplicationNavigationFactory.getApplicationNavigationItemById(
                "BUY_MANAGE_GIFT_CARDS"
            )
        }

    /**
     * The view model is created lazily on first access, which happens in onCreate. At that point
     * viewModelFactory is read, so the lateinit field must already be injected, or the access
     * throws.
     */
    private val viewModel: BuyAndManageGiftCardsViewModel by viewModels { viewModelFactory }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        Callback.onCreate(this)
        super.onCreate(savedInstanceState)

        val toolbar = findViewById<Toolbar>(com.taltelin.mobile.ui.R.id.toolbar)
        setSupportActionBar(toolbar)
        // Up navigation depends on the toolbar installed just above. If no action bar results, the
        // screen fails fast instead of running without a back arrow.
        getSupportActionBar()?.apply {
            setDisplayHomeAsUpEnabled(true)
        } ?: throw IllegalStateException("${BuyAndManageGiftCardsActivity::class.java.name} requires an ActionBar")

        // The balance label text comes from the view model rather than from the layout.
        findViewById<TextView>(R.id.buy_manage_card_balance).apply {
            text = viewModel.getBannerizedCardBalanceText()
        }

        findViewById<TextView>(R.id.buy_manage_card_balance).setOnClickListener {
            val intent = Intent(this, GiftCardBalanceActivity::class.java)
            startActivity(intent)
        }

        // Order does not matter here, because each initializer shows or hides a separate set of
        // views.
        initializeBuyRetailerGiftCard()
        initializeBuyBannerGiftCard()
        initializeGiftCardActivation()
    }

    /**
     * When disabled, both the label and its separator rule are hidden. When enabled, the label
     * text is replaced with the view model's wording.
     */
    private fun initializeBuyBannerGiftCard() {
        if (!viewModel.isBannerGiftCardEnabled()) {
            findViewById<TextView>(R.id.buy_manage_buy_banner_cards).gone()
            findViewById<View>(R.id.buy_manage_buy_banner_cards_rule).gone()
            return
        }

        findViewById<TextView>(R.id.buy_manage_buy_banner_cards).apply {
            text = viewModel.getBannerizedBuyBannerGiftCardsText()
        }

        findViewById<TextView>(R.id.buy_manage_buy_banner_cards).setOnClickListener {
            launchBuyBannerGiftCards()
        }
    }

    /**
     * When disabled, only the label is hidden, and the layout's own text is kept when it is shown.
     */
    private fun initializeBuyRetailerGiftCard() {
        if (!viewModel.isRetailerGiftCardEnabled()) {
            findViewById<TextView>(R.id.buy_manage_buy_retailer_cards).gone()
            return
        }

        findViewById<TextView>(R.id.buy_manage_buy_retailer_cards).setOnClickListener {
            launchBuyRetailerGiftCards()
        }
    }

    private fun initializeGiftCardActivation() {
        if (!viewModel.isGiftCardActivationEnabled()) {
            findViewById<TextView>(R.id.buy_manage_buy_activate_cards).gone()
            return
        }

        findViewById<TextView>(R.id.buy_manage_buy_activate_cards).setOnClickListener {
            launchGiftCardActivation()
        }
    }

    /**
     * The URL is read from the view model at tap time, not during onCreate.
     */
    private fun launchBuyBannerGiftCards() {
        DeepLinkLauncher.launch(this, viewModel.getBannerGiftCardUrl())
    }

    private fun launchBuyRetailerGiftCards() {
        DeepLinkLauncher.launch(this, viewModel.getRetailerGiftCardUrl())
    }

    private fun launchGiftCardActivation() {
        DeepLinkLauncher.launch(this, viewModel.getGiftCardActivationUrl())
    }
}
