/*
 * Runs a multi-step returns flow for one order passed in the launching intent, showing each step
 * as a fragment in a single container. onCreate hands the order to the view model, then sets up
 * the toolbar and observers. Without an order it only shows an error dialog whose button finishes.
 * Each `state` emission from the view model selects the fragment to show. The activity also
 * records its own current and previous step, and back presses use those and the back stack to
 * choose between popping to review, confirming cancellation, confirming item deletion, or
 * notifying the view model from the result screen.
 */
package com.taltelin.mobile.returns.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.mockdata.setupForMockCalls
import com.taltelin.mobile.returns.R
import com.taltelin.mobile.returns.ReturnsViewModel
import com.taltelin.mobile.returns.databinding.ReturnsActivityBinding
import com.taltelin.mobile.returns.model.ReturnableOrder
import com.taltelin.mobile.returns.model.ReturnsErrorMessage
import com.taltelin.mobile.returns.utility.ReturnsAnalytics
import com.taltelin.mobile.returns.view.result.ReturnsResultFragment
import com.taltelin.mobile.returns.view.review.ReturnsReviewFragment
import com.taltelin.mobile.returns.view.select.ReturnsSelectFragment
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.ui.databinding.ToolbarCommonBinding
import com.taltelin.mobile.ui.extensions.openAlertDialog
import javax.inject.Inject

internal class ReturnsActivity : ViewBindingActivity<ReturnsActivityBinding>(
    ReturnsActivityBinding::inflate
) {
    @Inject
    internal lateinit var toggles: Toggles

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is created lazily on first access using the injected factory, so
     * `viewModelFactory` must already be set when onCreate first touches `viewModel`.
     */
    private val viewModel: ReturnsViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    /**
     * Binds the shared toolbar layout against the activity's root view. It is lazy because
     * `binding` is only usable after the activity inflates its layout.
     */
    private val toolbarBinding by lazy {
        ToolbarCommonBinding.bind(binding.root)
    }

    /**
     * This is the activity's own record of the visible step, changed only through setCurrentState.
     * `previousState` lets the Details step tell whether it was opened from Review.
     */
    private var currentState = CurrentReturnsState.Select
    private var previousState = CurrentReturnsState.Select

    private enum class CurrentReturnsState {
        Select, Details, Review, Result
    }

    companion object {
        fun buildIntent(context: Context, order: ReturnableOrder): Intent {
            return Intent(context, ReturnsActivity::class.java).apply {
                putExtra(EXTRA_RETURNABLE_ORDER, order)
            }
        }

        const val RETURN_REQUEST_CODE = 999

        /**
         * The key string differs from the constant's name, but buildIntent and onCreate both read
         * it through this constant, so they always match.
         */
        private const val EXTRA_RETURNABLE_ORDER = "EXTRA_RECEIPT_DETAILS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val order = intent.getParcelableExtra<ReturnableOrder>(EXTRA_RETURNABLE_ORDER)
        // When the extra is missing, no toolbar or observers are set up and no analytics event is
        // sent. The dialog's button then closes the activity.
        if (order != null) {
            viewModel.setOrder(order)
            setupActionBar()
            setupObservers()
            ReturnsAnalytics.returnsFlowLoaded()
        } else {
            showStartupErrorDialog()
        }
    }

    private fun setupActionBar() {
        setSupportActionBar(toolbarBinding.toolbar)

        // The activity cannot work without an action bar, so it fails fast if setSupportActionBar
        // left none.
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        } ?: throw IllegalStateException(
            "${ReturnsActivity::class.java.name} requires an ActionBar"
        )
        supportActionBar?.setupForMockCalls(toggles)
    }

    private fun setupObservers() {
        // Every state emission replaces the fragment in the container. PurchaseDetails is the one
        // state that closes the activity instead of showing a step.
        viewModel.state.observe(
            this,
            Observer { returnsState ->
                when (returnsState) {
                    is ReturnsState.Select -> navigateToSelection()
                    is ReturnsState.Details -> navigateToDetails()
                    is ReturnsState.Review -> navigateToReview()
                    is ReturnsState.Result -> navigateToResult()
                    ReturnsState.PurchaseDetails -> finish()
                }
            }
        )

        viewModel.showErrorEvent.observe(this, Observer {
            showErrorDialog(it)
        })
    }

    private fun showStartupErrorDialog() {
        openAlertDialog(
            messageId = R.string.common_generic_error_message,
            firstBtnOnClickListener = { d, i -> finish() }
        )
    }

    private fun showErrorDialog(message: ReturnsErrorMessage) {
        openAlertDialog(
            titleId = message.title,
            messageId = message.message,
        )
    }

    // region navigation

    private fun backToSelection() {
        // The state is set before popping. Calling super.onBackPressed skips this class's
        // override, so the pop cannot open another confirmation dialog.
        setCurrentState(CurrentReturnsState.Select)
        super.onBackPressed()
    }

    private fun backToReview() {
        setCurrentState(CurrentReturnsState.Review)
        super.onBackPressed()
    }

    private fun navigateToSelection() {
        val fm = supportFragmentManager

        setCurrentState(CurrentReturnsState.Select)
        // Reuses a fragment already registered under the tag, so returning to a step keeps that
        // instance rather than building a new one.
        val next: Fragment =
            fm.findFragmentByTag("RETURNS SELECT FRAGMENT")
                ?: ReturnsSelectFragment.newInstance()

        fm.beginTransaction().apply {
            replace(R.id.returns_fragment_container, next, "RETURNS SELECT FRAGMENT")
            // An entry is pushed only while adding items, so back can pop to review. The first
            // selection has no entry, so back there leads to the cancel dialog instead.
            if (viewModel.isAddingItems()) {
                addToBackStack(null)
            }
        }.commit()
    }

    private fun navigateToReview() {
        val fm = supportFragmentManager

        setCurrentState(CurrentReturnsState.Review)
        val next: Fragment =
            fm.findFragmentByTag("RETURNS REVIEW FRAGMENT")
                ?: ReturnsReviewFragment.newInstance()

        fm.beginTransaction().apply {
            replace(R.id.returns_fragment_container, next, "RETURNS REVIEW FRAGMENT")
        }.commit()
    }

    private fun navigateToResult() {
        val fm = supportFragmentManager

        setCurrentState(CurrentReturnsState.Result)
        val next: Fragment =
            fm.findFragmentByTag("RETURNS RESULT FRAGMENT")
                ?: ReturnsResultFragment.newInstance()

        fm.beginTransaction().apply {
            replace(R.id.returns_fragment_container, next, "RETURNS RESULT FRAGMENT")
        }.commit()
    }

    private fun navigateToDetails() {
        val fm = supportFragmentManager

        setCurrentState(CurrentReturnsState.Details)
        val next: Fragment =
            fm.findFragmentByTag("RETURNS DETAILS FRAGMENT")
                ?: ReturnsDetailsFragment.newInstance()

        fm.beginTransaction().apply {
            replace(R.id.returns_fragment_container, next, "RETURNS DETAILS FRAGMENT")
            // Details is always pushed, so backToReview and backToSelection can pop it and restore
            // the step underneath.
            addToBackStack(null)
        }.commit()
    }

    /**
     * For example, moving from Review to Details leaves previousState as Review and currentState
     * as Details.
     */
    private fun setCurrentState(value: CurrentReturnsState) {
        this@ReturnsActivity.previousState = this@ReturnsActivity.currentState
        this@ReturnsActivity.currentState = value
    }

    /**
     * This is true only when the view model reports adding items and the back stack holds at least
     * one entry. On the first selection screen the count is 0, so it gives false even if adding is
     * reported.
     */
    private fun isAddingItems(): Boolean =
        when {
            viewModel.isAddingItems() -> supportFragmentManager.backStackEntryCount > 0
            else -> false
        }

    // endregion

    // region toolbar and navigation bar click handlers

    private fun cancelRefund() {
        openAlertDialog(
            titleId = R.string.cancel_refund_alert_title,
            messageId = R.string.cancel_refund_alert_message,
            firstBtnTextId = R.string.common_delete,
            firstBtnOnClickListener = { dialog, id -> finish() },
            secondBtnTextId = R.string.common_cancel
        )
    }

    private fun deleteItem(isFromReview: Boolean) {
        // Leaving a detail opened from review pops straight back without asking. Otherwise the
        // user must confirm before the item is dropped and selection is shown.
        if (isFromReview) {
            backToReview()
        } else {
            openAlertDialog(
                titleId = R.string.delete_item_title,
                messageId = R.string.delete_item_message,
                firstBtnTextId = R.string.common_delete,
                firstBtnOnClickListener = { dialog, id -> backToSelection() },
                secondBtnTextId = R.string.common_cancel
            )
        }
    }

    // endregion

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // This reopens selection. While the view model reports adding items, the transaction
            // is pushed, so back returns to review.
            R.id.returns_add_item_image -> {
                navigateToSelection()
                true
            }

            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        when {
            // The branch order matters here. The adding-items case for Select must be checked
            // before the general Select branch, which would otherwise open the cancel dialog.
            currentState == CurrentReturnsState.Select && isAddingItems() -> {
                backToReview()
            }

            currentState == CurrentReturnsState.Select || currentState == CurrentReturnsState.Review -> {
                cancelRefund()
            }

            currentState == CurrentReturnsState.Details -> {
                val returnFromReview = previousState == CurrentReturnsState.Review
                deleteItem(returnFromReview)
            }

            // The result screen does not navigate itself. It hands back handling to the view
            // model, and the activity reacts to whatever state that emits.
            currentState == CurrentReturnsState.Result -> viewModel.onBackToPurchaseDetailsClicked()
            else -> super.onBackPressed()
        }
    }
}
