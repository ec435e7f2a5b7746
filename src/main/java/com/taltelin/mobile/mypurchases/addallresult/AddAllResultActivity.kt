/*
 * Screen shown after an add-all-to-cart operation. It reports how many items were added, how many
 * were left over and which products were unavailable. Callers start it with the intent from
 * buildIntent, and onCreate reads those extras back into AddAllResultViewModel. It then sets up
 * the toolbar and the button listeners, and sets each section's visibility and text from the view
 * model's derived flags. Both buttons finish the activity: one after opening the cart, the other
 * after recording a navigation event.
 */
package com.taltelin.mobile.mypurchases.addallresult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.databinding.AddAllResultActivityBinding
import com.taltelin.mobile.ui.R as UiR
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.ui.extensions.setQuantityText
import com.taltelin.mobile.util.PostOrderNavHelper

import javax.inject.Inject

/**
 * Acknowledgement that an add all to cart operation was completed.
 */
internal class AddAllResultActivity : ViewBindingActivity<AddAllResultActivityBinding>(
    AddAllResultActivityBinding::inflate
) {
    @Inject
    internal lateinit var config: ConfigurationComponent

    @Inject
    internal lateinit var navHelper: PostOrderNavHelper

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily through the injected factory, so viewModelFactory must be set before the view
     * model is first read in onCreate.
     */
    private val viewModel: AddAllResultViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(intent) {
            // Missing extras fall back to an empty list and zero counts, which hide the matching
            // sections in setupView.
            val unavailableProducts = getParcelableArrayListExtra<ProductViewModel>(UNAVAILABLE_PRODUCTS_EXTRA)
                ?: emptyList()
            // This must run before setupView, because every visibility flag and count read there
            // comes from the values stored here.
            viewModel.setData(
                unavailableProducts,
                getIntExtra(ADDED_TO_CART_ITEM_COUNT, 0),
                getIntExtra(ITEMS_LEFTOVER_COUNT, 0)
            )
        }

        setUpActionBar()

        setUpOnClickListeners()

        setupView()
    }

    private fun setUpActionBar() {
        val toolbar = findViewById<Toolbar>(UiR.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setUpOnClickListeners() {
        binding.viewCartButton.setOnClickListener {
            loadCart()
        }
        binding.okayGotItButton.setOnClickListener {
            viewModel.navigateOut()
            finish()
        }
    }

    private fun setupView() {
        // The success and review rows share one flag, which is true when at least one item was
        // added or left over. For example, 0 added and 2 left over still shows both rows.
        binding.addAllResultSuccess.isVisible = viewModel.showSuccessful

        binding.addAllResultReview.isVisible = viewModel.showSuccessful

        binding.addAllResultItemsAdded.isVisible = viewModel.showItemsAdded
        if (viewModel.showItemsAdded) {
            binding.addAllResultItemsAdded.setQuantityText(
                R.plurals.add_all_result_total_added,
                viewModel.totalAdded,
                viewModel.totalAdded,
                viewModel.currentModalityName
            )
        }

        // This is going to be a pluralized string with two args
        binding.addAllResultLeftoverItems.isVisible = viewModel.showLeftoverCallout
        if (viewModel.showLeftoverCallout) {
            binding.addAllResultLeftoverItems.setQuantityText(
                R.plurals.add_all_result_unavailable,
                viewModel.totalLeftover,
                viewModel.totalLeftover,
                viewModel.currentModalityName
            )
        }

        // Show the unavailable items callout and list when there is items in the list.
        binding.addAllResultUnavailableCallout.isVisible = viewModel.showUnavailableItems
        binding.addAllResultUnavailableHeader.isVisible = viewModel.showUnavailableItems
        if (viewModel.showUnavailableItems) {
            // The adapter is created only when there is at least one unavailable product.
            // Otherwise the list is hidden and never gets an adapter.
            binding.addAllResultUnavailableItems.adapter = AddAllResultUnavailableItemsAdapter(
                config,
                viewModel.unavailableItems
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in setUpActionBar behaves like the back button rather than
            // opening a parent screen.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun loadCart() {
        // Finishing here removes this acknowledgement from the back stack, so going back from the
        // cart does not return to it.
        navHelper.launchCart(this)
        finish()
    }

    companion object {
        /**
         * These extra keys are shared by buildIntent and onCreate, and both sides must use the
         * same names for the values to arrive.
         */
        private const val UNAVAILABLE_PRODUCTS_EXTRA = "unavailableProducts"
        private const val ADDED_TO_CART_ITEM_COUNT = "addedToCartItemCount"
        private const val ITEMS_LEFTOVER_COUNT = "itemsLeftoverCount"

        fun buildIntent(context: Context, result: AddAllResultData): Intent =
            Intent(context, AddAllResultActivity::class.java).apply {
                // The list is wrapped in an ArrayList because putParcelableArrayListExtra accepts
                // only that type.
                putParcelableArrayListExtra(UNAVAILABLE_PRODUCTS_EXTRA, ArrayList(result.unavailableItems))
                putExtra(ADDED_TO_CART_ITEM_COUNT, result.totalAdded)
                putExtra(ITEMS_LEFTOVER_COUNT, result.totalLeftover)
            }
    }
}
