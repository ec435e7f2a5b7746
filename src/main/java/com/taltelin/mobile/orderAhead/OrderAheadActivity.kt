/*
 * Hosts the order-ahead screens in one container and swaps fragments through the navigator manager
 * for home, search and cart. A store change, or a create-order result with RESULT_OK, brings the
 * customer back to home. The injected fields must be set before onCreate reads the banner and the
 * navigator, and the view model is built lazily from viewModelFactory. The menu ids chosen in
 * onCreateOptionsMenu are the ones onOptionsItemSelected routes on. The request-code constants are
 * public; onActivityResult acts only on CREATE_ORDER_REQUEST_CODE.
 */
package com.taltelin.mobile.orderAhead

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.FeatureSet.FeatureToggle
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.navigation.FeatureToggleVisibilityPolicyFactory
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.store.OrderAheadStoreChangeListener
import com.taltelin.mobile.ui.BaseActivity
import javax.inject.Inject

/**
 * Host of the order-ahead screens: its fragments replace each other in [R.id.fl_container],
 * starting with the order-ahead home.
 */
class OrderAheadActivity : BaseActivity(R.layout.activity_order_ahead), OrderAheadStoreChangeListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    @Inject
    lateinit var component: OrderAheadComponent

    @Inject
    lateinit var visibilityFactory: FeatureToggleVisibilityPolicyFactory

    @Inject
    lateinit var banner: TaltelinBanner

    /**
     * Scoped to this activity and created on first read, so viewModelFactory must already be
     * injected by then; onStoreChange is the only place here that reads it.
     */
    private val viewModel: OrderAheadViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The banner's display text is the format argument of the title string.
        title = getString(R.string.order_ahead_title, banner.displayText)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The home screen loads the store when it first shows.
        if (savedInstanceState == null) {
            // After a recreation the fragment manager restores its own fragments and back stack,
            // so home is added only on a fresh start.
            navigatorManager.navigateToHomeFragment(R.id.fl_container, supportFragmentManager)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Search is added only when the visibility policy for the search toggle says visible; the
        // cart item is added in every case.
        if (visibilityFactory[FeatureToggle.FEATURE_TOGGLE_ORDER_AHEAD_SEARCH].visible) {
            menu.add(Menu.NONE, MENU_SEARCH, Menu.NONE, R.string.order_ahead_menu_search)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
        menu.add(Menu.NONE, MENU_CART, Menu.NONE, R.string.order_ahead_menu_cart)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        return true
    }

    /**
     * The up arrow goes through onBackPressed, so it obeys the same back-stack rule as the system
     * back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        MENU_SEARCH -> {
            navigatorManager.navigateToSearchFragment(R.id.fl_container, supportFragmentManager)
            true
        }
        MENU_CART -> {
            navigatorManager.navigateToCartFragment(R.id.fl_container, supportFragmentManager, null)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Shows or hides the progress indicator over the current screen.
     */
    fun showHideLoader(show: Boolean) {
        // Looked up on each call, so the layout must hold a ProgressBar with this id.
        findViewById<ProgressBar>(R.id.oh_progress).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Another store was picked: its details are loaded and the home screen shows it.
     */
    override fun onStoreChange() {
        // loadStore's result is not checked: with no active modality the store LiveData keeps its
        // last value, and home is shown either way.
        viewModel.loadStore()
        navigatorManager.navigateToHomeFragment(R.id.fl_container, supportFragmentManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A placed order empties the cart: back to the home screen.
        if (requestCode == CREATE_ORDER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            navigatorManager.navigateToHomeFragment(R.id.fl_container, supportFragmentManager)
        }
    }

    override fun onBackPressed() {
        // The home screen is the first entry of the back stack: leaving it closes the activity.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The menu ids need only differ from each other and from android.R.id.home within this menu.
     */
    companion object {
        private const val MENU_SEARCH = 1
        private const val MENU_CART = 2
        const val PRODUCT_DETAIL_REQUEST_CODE = 100
        const val CREATE_ORDER_REQUEST_CODE = 101
    }
}
