/*
 * Runs the checkout flow as one activity that swaps step fragments into a single container and
 * drives a shared bottom bar, title and progress strip. A CheckoutViewModel owns the flow:
 * onCreate hands it any restored ClickListCheckout, its LiveData streams push step, button, title
 * and totals state back here, and back, up and checkout presses are forwarded to it.
 * handleCheckoutSteps maps each CheckoutStep to a fragment, or to leaving for the home or cart
 * screen. State survives through onSaveInstanceState, and through onConfigurationChanged, which
 * relaunches the activity with the checkout packed into its intent.
 */
package com.taltelin.mobile.checkout.controller

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.taltelin.design.components.KdsPrice
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.ui.TaltelinToast
import com.taltelin.mobile.checkout.ui.cartreview.CartReviewFragment
import com.taltelin.mobile.checkout.ui.itemfallout.ItemFalloutFragment
import com.taltelin.mobile.checkout.ui.itemresolution.NewItemResolutionFragment
import com.taltelin.mobile.checkout.ui.ordercomplete.OrderCompleteFragment
import com.taltelin.mobile.checkout.ui.orderreview.PlaceOrderFragment
import com.taltelin.mobile.checkout.ui.pricechange.CheckoutPriceChangeFragment
import com.taltelin.mobile.checkout.ui.progressbar.CheckoutProgressBarAdapter
import com.taltelin.mobile.checkout.ui.progressbar.CheckoutProgressStep
import com.taltelin.mobile.checkout.ui.schedule.SchedulingFragment
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.newcart.ui.CartActivity
import com.taltelin.mobile.ui.dialog.PriceDisclaimerDialog
import com.taltelin.mobile.util.log.Log
import dagger.android.AndroidInjection
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.format.DateTimeFormatter

/**
 * Entry point for the checkout flow. Hosts the checkout step fragments and the bottom bar.
 */
class NewCheckoutActivity : AbstractFragmentActivity() {

    /**
     * Filled by AndroidInjection.inject in onCreate, which runs before anything touches viewModel,
     * because the factory is needed the first time the lazy viewModel is read.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily from viewModelFactory, so the first read (in setupObservers) must come after
     * injection.
     */
    private val viewModel: CheckoutViewModel by viewModels { viewModelFactory }

    /**
     * One adapter instance is attached in buildCheckoutProgressBar and later fed by
     * handleProgressBar, so both must keep using this same lazy value.
     */
    private val progressBarAdapter: CheckoutProgressBarAdapter by lazy { CheckoutProgressBarAdapter() }

    private val priceDisclaimerDialog: PriceDisclaimerDialog by lazy { PriceDisclaimerDialog() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs here instead of in the base class (see shouldInject), and before
        // super.onCreate so fields are set before any restored fragments attach.
        try {
            AndroidInjection.inject(this)
        } catch (e: IllegalArgumentException) {
            // A missing component is only logged, and onCreate carries on.
            Log.d(
                "Android Injection",
                "Failed to find a component for ${NewCheckoutActivity::class.java.simpleName}. " +
                    "This is only a problem if you wanted it to be injected."
            )
        }

        // Observers can be registered before setContentView because LiveData delivers only once
        // the activity is at least started, by which time the layout and views looked up inside
        // the callbacks exist.
        setupObservers()
        val clickListCheckout =
            savedInstanceState?.getParcelable<ClickListCheckout>(EXTRA_CLICK_LIST_CHECKOUT).let {
                if (intent.getBooleanExtra(EXTRA_CLICK_LIST_SAVED_INTENT, false)) {
                    intent.getParcelableExtra(EXTRA_CLICK_LIST_CHECKOUT_INTENT)
                } else {
                    it
                }
            }

        // Only shows toasts for a modify-order intent; it does not change what is passed to the
        // view model.
        validateModifyOrder()
        viewModel.initViewModel(clickListCheckout)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_checkout)

        assignToolbar()

        val toolbar = findViewById<Toolbar>(com.taltelin.mobile.ui.R.id.toolbar)

        // Tints the up arrow with the theme's inkAction colour; if the toolbar has no navigation
        // icon this is skipped.
        toolbar.navigationIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            resolveColorAttribute(
                context = this,
                attr = com.taltelin.mobile.checkout.R.attr.inkAction
            ),
            BlendModeCompat.SRC_ATOP
        )

        buildCheckoutProgressBar()

        // The button is disabled at once so repeated taps cannot trigger checkout twice; it
        // becomes usable again only when enableCheckoutButton emits true.
        findViewById<Button>(R.id.checkout_button)
            .setOnClickListener {
                viewModel.checkoutButtonClicked()
                it.isEnabled = false
            }
    }

    private fun setupObservers() {
        // Each emitted step is handed to handleCheckoutSteps, which swaps fragments and updates
        // the shared chrome.
        viewModel.checkoutStepDataLD.observe(this) { checkoutStepData: CheckoutViewModel.CheckoutStepData ->
            handleCheckoutSteps(checkoutStepData)
        }

        viewModel.enableCheckoutButton.observe(this) { enable: Boolean ->
            val checkoutButton = findViewById<Button>(R.id.checkout_button)
            checkoutButton.setEnabledState(enable)
        }

        viewModel.showOrHideBottomBar.observe(this) { show: Boolean ->
            val bottomBar = findViewById<ConstraintLayout>(R.id.checkout_toolbar_container)
            bottomBar.visibility = if (show) View.VISIBLE else View.GONE
        }

        viewModel.changeTitleText.observe(this) { text: String? ->
            supportActionBar?.title = text
        }

        viewModel.checkoutButtonText.observe(this) { text: String? ->
            val checkoutButton = findViewById<Button>(R.id.checkout_button)
            checkoutButton.text = text
        }

        // Each totals state leaves at most one of the loading spinner, the error logo or the total
        // block visible, and HideTotal hides all of them. The checkout_estimates price is also
        // toggled by handleCheckoutSteps, so whichever update arrives last decides its visibility.
        viewModel.totalsState.observe(this) { totalsState: CheckoutTotal ->
            when (totalsState) {
                is CheckoutTotal.Refreshing -> {
                    findViewById<ProgressBar>(R.id.checkout_estimated_total_loading).visibility =
                        View.VISIBLE
                    findViewById<LinearLayoutCompat>(R.id.checkout_estimated_total_container).visibility =
                        View.GONE
                    findViewById<KdsPrice>(R.id.checkout_estimates).visibility = View.GONE
                    findViewById<ImageView>(R.id.checkout_estimated_total_error_logo).visibility =
                        View.GONE
                }
                is CheckoutTotal.Total -> {
                    findViewById<ProgressBar>(R.id.checkout_estimated_total_loading).visibility =
                        View.GONE
                    findViewById<ImageView>(R.id.checkout_estimated_total_error_logo).visibility =
                        View.GONE
                    findViewById<LinearLayoutCompat>(R.id.checkout_estimated_total_container).visibility =
                        View.VISIBLE
                    findViewById<KdsPrice>(R.id.checkout_estimates).apply {
                        visibility = View.VISIBLE
                        setPrice(totalsState.cartTotal)
                    }
                }
                is CheckoutTotal.HideTotal -> {
                    findViewById<ImageView>(R.id.checkout_estimated_total_error_logo).visibility =
                        View.GONE
                    findViewById<ProgressBar>(R.id.checkout_estimated_total_loading).visibility =
                        View.GONE
                    findViewById<LinearLayoutCompat>(R.id.checkout_estimated_total_container).visibility =
                        View.GONE
                    findViewById<KdsPrice>(R.id.checkout_estimates).visibility = View.GONE
                }

                is CheckoutTotal.Error -> {
                    findViewById<ProgressBar>(R.id.checkout_estimated_total_loading).visibility =
                        View.GONE
                    findViewById<LinearLayoutCompat>(R.id.checkout_estimated_total_container).visibility =
                        View.GONE
                    findViewById<KdsPrice>(R.id.checkout_estimates).visibility = View.GONE
                    findViewById<ImageView>(R.id.checkout_estimated_total_error_logo).visibility =
                        View.VISIBLE
                }
            }
        }
    }

    private fun validateModifyOrder() {
        // Runs on every onCreate, so the toasts show again when the activity is recreated.
        if (intent.hasExtra(EXTRA_ORDER_INFO)) {
            val orderInfo =
                intent.getParcelableExtra<OrderToBeModified>(EXTRA_ORDER_INFO)

            orderInfo?.let { order ->
                TaltelinToast(this).show("Order Id for checkout is: ${order.orderId}")

                when {
                    order.customerDateOfBirth != null -> {
                        // Parses the date of birth with the same pattern that
                        // OrderToBeModified.formatter uses, and shows the toast only when parse
                        // returns a date.
                        SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale.getDefault()
                        )
                            .parse(order.customerDateOfBirth)?.let { dateOfBirth ->
                                TaltelinToast(this)
                                    .show("Order containing alcohol was placed for customer with DOB  $dateOfBirth")
                            }
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun assignToolbar() {
        val toolbar = findViewById<Toolbar>(com.taltelin.mobile.ui.R.id.toolbar)
        // The toolbar must become the support action bar before supportActionBar is read below and
        // in the observers; before that it is null and title updates are dropped.
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(false)
        }
    }

    /**
     * Turns off the up arrow for the final screen and sets a fixed start margin (in pixels) on the
     * title.
     */
    private fun showOrderCompleteScreen() {
        //  Since there is no need for a back button on the order complete screen,
        //  it's disabled while we show the fragment.
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setHomeButtonEnabled(false)

            findViewById<Toolbar>(com.taltelin.mobile.ui.R.id.toolbar)?.apply {
                titleMarginStart = 48
            }
        }

        loadFragment(findFragment(OrderCompleteFragment.TAG) ?: OrderCompleteFragment.build(),
            OrderCompleteFragment.TAG)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle key here is the one onCreate reads back when the activity is restored.
        outState.putParcelable(EXTRA_CLICK_LIST_CHECKOUT,
            viewModel.clickListCheckout)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The toolbar up arrow is routed through onBackPressed, so up and the system back button
        // behave the same.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // super is not called, so back never closes the activity directly; the view model picks
        // the previous step, and leaving happens only through the HOME or CART steps.
        viewModel.previousStep()
    }

    private fun handleCheckoutSteps(checkoutStepData: CheckoutViewModel.CheckoutStepData) {
        val appBarLayout = findViewById<AppBarLayout>(R.id.app_bar_layout)
        // Re-expands the app bar on every step change, so a collapsed bar from the previous screen
        // does not carry over.
        appBarLayout.setExpanded(true, true)

        when (checkoutStepData.checkoutStep) {
            CheckoutStep.SCHEDULING -> {
                showSchedulingScreen()
            }

            CheckoutStep.CART_REVIEW -> {
                showCartReviewScreen()
            }

            CheckoutStep.ITEM_FALLOUT -> {
                showItemFalloutScreen()
            }

            CheckoutStep.FIND_NEW_ITEM -> {
                showFindNewItemScreen()
            }

            CheckoutStep.PRICE_CHANGE -> {
                showPriceChangeScreen()
            }

            CheckoutStep.PLACE_ORDER -> {
                showPlaceOrderScreen()
            }

            CheckoutStep.ORDER_COMPLETE -> {
                showOrderCompleteScreen()
            }

            CheckoutStep.HOME -> {
                navigateToHome()
            }

            CheckoutStep.CART -> {
                navigateToCart()
            }
        }

        // HOME and CART have already started another activity and called finish, so the shared
        // chrome is not updated for them.
        if (checkoutStepData.checkoutStep != CheckoutStep.HOME &&
            checkoutStepData.checkoutStep != CheckoutStep.CART
        ) {
            findViewById<ConstraintLayout>(R.id.checkout_toolbar_container).visibility =
                if (checkoutStepData.showBottomBar) View.VISIBLE else View.GONE

            // A blank title or button text leaves the previous value in place, so a step can keep
            // the last label by sending nothing.
            if (!checkoutStepData.titleText.isNullOrBlank()) {
                supportActionBar?.title = checkoutStepData.titleText
            }

            if (!checkoutStepData.checkoutButtonText.isNullOrBlank()) {
                findViewById<Button>(R.id.checkout_button).text = checkoutStepData.checkoutButtonText
            }

            findViewById<KdsPrice>(R.id.checkout_estimates).visibility =
                if (checkoutStepData.showTotalText) View.VISIBLE else View.GONE

            // This visibility is then overridden by handleProgressBar, so the step list decides:
            // with showProgressBar true but an empty progressStep, the container ends up GONE.
            findViewById<RelativeLayout>(R.id.step_container).visibility =
                if (checkoutStepData.showProgressBar) View.VISIBLE else View.GONE

            handleProgressBar(checkoutStepData.progressStep)
        }
    }

    private fun buildCheckoutProgressBar() {
        // A horizontal layout manager lays the progress steps out in one row.
        findViewById<RecyclerView>(R.id.checkout_progress_recycler_view).apply {
            layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        }

        findViewById<RecyclerView>(R.id.checkout_progress_recycler_view).apply {
            adapter = progressBarAdapter
        }
    }

    private fun showSchedulingScreen() {
        // A fragment already held under the tag is reused. Otherwise the from-page extra is read
        // as an index into FromPage.values(); a missing extra, or one written from a null
        // fromPage, reads as 0 and selects the first constant.
        val schedulingFragment =
            findFragment(SchedulingFragment.TAG) ?: SchedulingFragment.build(
                FromPage.values()[
                    intent?.getIntExtra(
                        EXTRA_FROM_PAGE,
                        0
                    ) ?: 0]
            )

        loadFragment(schedulingFragment, SchedulingFragment.TAG)
    }

    private fun showCartReviewScreen() {
        // The literal tag must match in both findFragment and loadFragment, or a new fragment
        // would be built on every visit.
        val cartReviewFragment =
            findFragment("CartReviewFragment") ?: CartReviewFragment.build()

        loadFragment(cartReviewFragment, "CartReviewFragment")
    }

    private fun showItemFalloutScreen() {
        val itemFalloutFragment =
            findFragment(ItemFalloutFragment.TAG)
                ?: ItemFalloutFragment.buildItemFalloutFragment()

        loadFragment(itemFalloutFragment, ItemFalloutFragment.TAG)
    }

    private fun showFindNewItemScreen() {
        val findNewItemFragment =
            findFragment("NewItemResolutionFragment")
                ?: NewItemResolutionFragment.buildItemResFragment()

        loadFragment(findNewItemFragment, "NewItemResolutionFragment")
    }

    private fun showPriceChangeScreen() {
        val priceChangeFragment =
            findFragment(CheckoutPriceChangeFragment.NEW_PRICE_CHANGE_FRAGMENT)
                ?: CheckoutPriceChangeFragment.build()

        loadFragment(priceChangeFragment, CheckoutPriceChangeFragment.NEW_PRICE_CHANGE_FRAGMENT)
    }

    private fun showPlaceOrderScreen() {
        val priceChangeFragment = findFragment("PlaceOrderFragment") ?: PlaceOrderFragment.build()

        loadFragment(priceChangeFragment, "PlaceOrderFragment")
    }

    private fun handleProgressBar(progressSteps: List<CheckoutProgressStep>) {
        // An empty list hides the step strip instead of showing an adapter with no rows.
        if (progressSteps.isNotEmpty()) {
            progressBarAdapter.setSteps(progressSteps)
            findViewById<RelativeLayout>(R.id.step_container).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.step_container).visibility = View.GONE
        }
    }

    /**
     * Returning false keeps the base class from injecting a second time.
     */
    override fun shouldInject(): Boolean {
        // using android injection directly.
        return false
    }

    //region Navigation

    private fun navigateToHome() {
        // Each navigation method starts its target and then finishes this activity, so back from
        // there does not return to checkout.
        startActivity(HomeActivity.buildHomeActivityIntent(applicationContext))
        finish()
    }

    private fun navigateToCart() {
        startActivity(CartActivity.buildIntent(applicationContext, null, null))
        finish()
    }

    //endregion

    //region Fragment Manager

    private fun loadFragment(fragment: Fragment, tag: String) {
        // replace drops whatever step fragment was showing. commitNow applies the change at once,
        // so a findFragment right after sees the new fragment.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.content_container, fragment, tag)
            .commitNow()
    }

    private fun findFragment(tag: String): Fragment? {
        return supportFragmentManager.findFragmentByTag(tag)
    }

    /**
     * When this callback fires, the activity relaunches itself with the current checkout and the
     * saved flag in its own intent, then finishes. The new instance's onCreate reads them back,
     * because savedInstanceState is null on that fresh start.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        intent.putExtra(EXTRA_CLICK_LIST_CHECKOUT_INTENT, viewModel.clickListCheckout)
        intent.putExtra(EXTRA_CLICK_LIST_SAVED_INTENT, true)
        startActivity(intent)
        finish()
    }

    @Parcelize
    data class OrderToBeModified(
        val orderId: String,
        val modality: Modality,
        val customerDateOfBirth: String? = null
    ) : Parcelable {
        companion object {
            private const val datePattern = "yyyy-MM-dd"
            /**
             * A threeten formatter for the same pattern that validateModifyOrder parses with.
             */
            val formatter = DateTimeFormatter.ofPattern(datePattern)
        }
    }

    //endregion

    companion object {
        /**
         * fromPage travels as its enum ordinal, decoded by index in showSchedulingScreen, so both
         * sides depend on FromPage's constant order staying the same.
         */
        private const val EXTRA_FROM_PAGE = "EXTRA_FROM_PAGE"
        private const val EXTRA_CLICK_LIST_CHECKOUT = "EXTRA_CLICK_LIST_CHECKOUT"
        private const val EXTRA_CLICK_LIST_CHECKOUT_INTENT = "EXTRA_CLICK_LIST_CHECKOUT_INTENT"
        private const val EXTRA_CLICK_LIST_SAVED_INTENT = "EXTRA_CLICK_LIST_SAVED_INTENT"
        private const val EXTRA_ORDER_INFO = "EXTRA_ORDER_INFO"

        const val CHECKOUT_V2_MODIFY_REQUEST: Int = 700

        /**
         * A null fromPage leaves the extra null, which the scheduling screen reads as index 0.
         */
        fun buildCheckoutActivity(context: Context, fromPage: FromPage?): Intent {
            return Intent(context, NewCheckoutActivity::class.java)
                .putExtra(EXTRA_FROM_PAGE, fromPage?.ordinal)
        }

        /**
         * Adds the order info that validateModifyOrder looks for on top of the plain checkout
         * intent.
         */
        fun buildCheckoutActivityFromModifyOrderFlow(
            context: Context,
            fromPage: FromPage?,
            orderInfo: OrderToBeModified
        ): Intent {
            return Intent(context, NewCheckoutActivity::class.java)
                .putExtra(EXTRA_FROM_PAGE, fromPage?.ordinal)
                .putExtra(EXTRA_ORDER_INFO, orderInfo)
        }
    }
}
