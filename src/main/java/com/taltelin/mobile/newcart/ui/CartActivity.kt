package com.taltelin.mobile.newcart.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartComponent
import com.taltelin.mobile.cart.utils.CartUtils
import com.taltelin.mobile.checkout.controller.FromPage
import com.taltelin.mobile.checkout.controller.NewCheckoutActivity
import com.taltelin.mobile.databinding.CartBottomToolbarBinding
import com.taltelin.mobile.newcart.CartActivityViewModel
import com.taltelin.mobile.newcart.ui.tabs.CartLiveData
import com.taltelin.mobile.newcart.ui.tabs.CartTabsContainerFragment
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity
import javax.inject.Inject

/**
 * The cart screen: the app's navigation around the cart tabs, one tab a fulfillment type.
 * The tabs live in [CartTabsContainerFragment]; this activity records where the cart was opened
 * from and which tab comes first.
 */
class CartActivity : BaseNavigationActivity(R.layout.activity_cart) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: CartActivityViewModel by viewModels { viewModelFactory }

    @Inject
    internal lateinit var cartItems: CartLiveData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.side_menu_cart)
        findViewById<android.view.View>(R.id.cart_bottom_toolbar_button).setOnClickListener {
            startActivity(NewCheckoutActivity.buildCheckoutActivity(this, FromPage.CART))
        }
        // The bottom bar's estimated subtotal is that of the shown tab's items.
        val subtotal = CartBottomToolbarBinding.bind(findViewById(R.id.cart_bottom_toolbar)).cartTotalPrice
        val showSubtotal = {
            subtotal.standardPrice = CartUtils.getCartEstimatedPrice(
                cartItems.value?.filter { it.itemFulfillmentToModalityType() == viewModel.selectedModalityType.value }
            )
        }
        cartItems.observe(this) { showSubtotal() }
        viewModel.selectedModalityType.observe(this) { showSubtotal() }

        // On a re-creation the state and the fragment are already there; only a fresh start
        // records the origin of the intent.
        if (savedInstanceState == null) {
            viewModel.onCartOpened(
                intent.getParcelableExtra<ViewCartComponent>(EXTRA_VIEW_CART_COMPONENT),
                intent.getParcelableExtra<AnalyticsPageName>(EXTRA_PAGE_NAME)
            )
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_container, CartTabsContainerFragment(), CartTabsContainerFragment.TAG)
                .commit()
        }
    }

    override fun getNavigationMenuSelectionId(): String = NAVIGATION_ID

    companion object {
        private const val NAVIGATION_ID = "CART"
        private const val EXTRA_VIEW_CART_COMPONENT = "EXTRA_VIEW_CART_COMPONENT"
        private const val EXTRA_PAGE_NAME = "EXTRA_PAGE_NAME"

        /**
         * The intent that opens the cart.
         *
         * @param viewCartComponent the component the cart is opened from, for analytics
         * @param pageName the page the cart is opened from, for analytics
         */
        @JvmStatic
        @JvmOverloads
        fun buildIntent(
            context: Context,
            viewCartComponent: ViewCartComponent? = null,
            pageName: AnalyticsPageName? = null
        ): Intent = Intent(context, CartActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            viewCartComponent?.let { putExtra(EXTRA_VIEW_CART_COMPONENT, it) }
            pageName?.let { putExtra(EXTRA_PAGE_NAME, it) }
        }

        /** Builds the intent of the app's cart deep link; the link carries no parameters. */
        @Suppress("UNUSED_PARAMETER")
        fun buildIntentForDeepLink(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent = buildIntent(context)

        /** Builds the intent of the web cart link; it opens the same cart as the app's link. */
        @Suppress("UNUSED_PARAMETER")
        fun buildIntentForWebDeepLink(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent = buildIntent(context)
    }
}
