/*
 * Shows the shipping-quote step of checkout. The view model publishes a ShippingQuotesData state,
 * and the fragment switches one card between a spinner, a tappable error view, a no-options
 * message and the quote list. Observers are registered before initViewModel is called. The adapter
 * calls back through the host interface when the user picks an option or asks to see items. The
 * fragment forwards option choices to the view model and opens at most one items bottom sheet. The
 * no-options text view is shared by two states: its layout text is saved the first time it is
 * overwritten and put back later.
 */
package com.taltelin.mobile.checkout.ui.schedule.shippingquotes

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.FalloutType
import com.taltelin.mobile.checkout.domain.GlobalQuoteItem
import com.taltelin.mobile.checkout.domain.Items
import com.taltelin.mobile.checkout.domain.QuoteItem
import com.taltelin.mobile.checkout.domain.QuoteReviewItem
import com.taltelin.mobile.checkout.domain.ShipQuoteOptionWrapper
import com.taltelin.mobile.checkout.ui.schedule.shippingquotes.ShippingQuotesViewModel.ShippingQuotesData
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject

class ShippingQuotesFragment : AbstractFragment(), ShippingQuotesAdapter.ShippingQuotesAdapterHost {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The viewModels delegate resolves lazily on first read, which is in onViewCreated, so
     * viewModelFactory must be injected by then or the lateinit read throws.
     */
    private val viewModel: ShippingQuotesViewModel by viewModels { viewModelFactory }
    /**
     * Created once per fragment instance, so the same adapter is reattached if the view is
     * recreated.
     */
    private val adapter by lazy { ShippingQuotesAdapter(this) }
    /**
     * The layout's original no-options text, captured by the NotEligible branch before it
     * overwrites it; stays null until that branch runs, and while null ZeroState leaves the text
     * untouched.
     */
    private var noOptionsText: CharSequence? = null

    companion object {
        const val TAG = "ShippingQuotesFragment"

        /**
         * The arguments bundle is empty; nothing in this file reads from it.
         */
        fun build(): ShippingQuotesFragment {
            val fragment = ShippingQuotesFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()

        viewModel.initViewModel()

        // Nullable lookup, so a layout without the list simply gets no adapter.
        requireView().findViewById<RecyclerView?>(R.id.shipping_quotes_recycler_view)?.let {
            it.adapter = adapter
        }
        // Non-null lookup, so this throws if the layout lacks the error view; tapping it calls
        // retry on the view model.
        requireView().findViewById<FrameLayout>(R.id.shipping_quotes_error_view).setOnClickListener {
            viewModel.retry()
        }
    }

    /**
     * Every branch sets all six views, so nothing stays visible from a previous state; the card
     * wraps every state except the list. For example, Error shows the card and error view and
     * hides the spinner, list, image and text.
     */
    private fun handleShippingQuotes(shippingQuoteData: ShippingQuotesData) {
        when (shippingQuoteData) {
            is ShippingQuotesData.Loading -> {
                requireView().findViewById<CardView>(R.id.shipping_quote_loading_and_error_card)?.visible()
                requireView().findViewById<ProgressBar>(R.id.shipping_quotes_progress_bar)?.visible()
                requireView().findViewById<RecyclerView>(R.id.shipping_quotes_recycler_view)?.gone()
                requireView().findViewById<FrameLayout>(R.id.shipping_quotes_error_view)?.gone()
                requireView().findViewById<ImageView>(R.id.shipping_quotes_no_options_image)?.gone()
                requireView().findViewById<TextView>(R.id.shipping_quotes_no_options_text)?.gone()
            }
            is ShippingQuotesData.ShippingQuotes -> {
                // Quotes reach the adapter before the list is made visible.
                adapter.setQuotes(shippingQuoteData.shipQuotes, shippingQuoteData.errorQuotes)
                requireView().findViewById<RecyclerView>(R.id.shipping_quotes_recycler_view)?.visible()
                requireView().findViewById<ProgressBar>(R.id.shipping_quotes_progress_bar)?.gone()
                requireView().findViewById<CardView>(R.id.shipping_quote_loading_and_error_card)?.gone()
                requireView().findViewById<FrameLayout>(R.id.shipping_quotes_error_view)?.gone()
                requireView().findViewById<ImageView>(R.id.shipping_quotes_no_options_image)?.gone()
                requireView().findViewById<TextView>(R.id.shipping_quotes_no_options_text)?.gone()
            }
            is ShippingQuotesData.Error -> {
                requireView().findViewById<CardView>(R.id.shipping_quote_loading_and_error_card)?.visible()
                requireView().findViewById<FrameLayout>(R.id.shipping_quotes_error_view)?.visible()
                requireView().findViewById<ProgressBar>(R.id.shipping_quotes_progress_bar)?.gone()
                requireView().findViewById<RecyclerView>(R.id.shipping_quotes_recycler_view)?.gone()
                requireView().findViewById<ImageView>(R.id.shipping_quotes_no_options_image)?.gone()
                requireView().findViewById<TextView>(R.id.shipping_quotes_no_options_text)?.gone()
            }
            is ShippingQuotesData.NotEligible -> {
                requireView().findViewById<CardView>(R.id.shipping_quote_loading_and_error_card)?.visible()
                requireView().findViewById<ImageView>(R.id.shipping_quotes_no_options_image)?.visible()
                requireView().findViewById<TextView>(R.id.shipping_quotes_no_options_text)?.let {
                    // The Elvis keeps the first captured value, so a second NotEligible does not
                    // save the no-address message as the original.
                    noOptionsText = noOptionsText ?: it.text
                    it.text = getString(R.string.shipping_options_no_address_entered_error)
                    it.visible()
                }
                requireView().findViewById<FrameLayout>(R.id.shipping_quotes_error_view)?.gone()
                requireView().findViewById<ProgressBar>(R.id.shipping_quotes_progress_bar)?.gone()
                requireView().findViewById<RecyclerView>(R.id.shipping_quotes_recycler_view)?.gone()
            }
            is ShippingQuotesData.ZeroState -> {
                requireView().findViewById<CardView>(R.id.shipping_quote_loading_and_error_card)?.visible()
                requireView().findViewById<ImageView>(R.id.shipping_quotes_no_options_image)?.visible()
                // Restores the text saved by NotEligible; if none was saved, the layout's own text
                // is kept.
                requireView().findViewById<TextView>(R.id.shipping_quotes_no_options_text)
                    ?.apply { noOptionsText?.let { text = it } }?.visible()
                requireView().findViewById<FrameLayout>(R.id.shipping_quotes_error_view)?.gone()
                requireView().findViewById<ProgressBar>(R.id.shipping_quotes_progress_bar)?.gone()
                requireView().findViewById<RecyclerView>(R.id.shipping_quotes_recycler_view)?.gone()
            }
        }
    }

    private fun setupObservers() {
        viewModel.shippingQuotesDataLD.observe(
            viewLifecycleOwner,
            Observer { data ->
                handleShippingQuotes(data)
            }
        )
    }

    /**
     * Builds the sheet's item list: included items with a null count, then qualifying excluded
     * items with their quantities.
     */
    override fun onViewItemsClicked(quoteItems: Items, vendorName: String, position: Int) {
        viewModel.fireViewItemsAnalytic(getString(R.string.common_view_caps), position)

        // Made mutable so excluded items can be appended below.
        val quoteReviewItems = quoteItems.included.map {
            QuoteReviewItem(
                upc = it.upc,
                count = null
            )
        }.toMutableList()

        // Excluded items are listed with their quantity, except those marked NOT_APPLICABLE
        if (!quoteItems.excluded.isNullOrEmpty()) {
            quoteItems.excluded!!.map {
                if (!it.code.equals("NOT_APPLICABLE")) {
                    quoteReviewItems.add(
                        QuoteReviewItem(
                            upc = it.upc,
                            count = it.quantity
                        )
                    )
                }
            }
        }

        val falloutType = FalloutType.Specific(
            items = quoteReviewItems
        )

        // Opens the sheet only if the parent fragment manager has none with this tag, so repeated
        // taps do not stack sheets.
        parentFragmentManager.findFragmentByTag(QuoteItemsBottomSheetFragment.FRAGMENT_TAG) ?: run {
            // Counts only included quantities: included items of 2 and 3 give 5, whatever excluded
            // items were added.
            val count = quoteItems.included.sumOf { it.quantity }
            QuoteItemsBottomSheetFragment.newInstance(falloutType, vendorName, count)
                .show(parentFragmentManager, QuoteItemsBottomSheetFragment.FRAGMENT_TAG)
        }
    }

    /**
     * Unlike onViewItemsClicked, every error item keeps its quantity and no count is passed to the
     * sheet.
     */
    override fun onViewErrorItemsClicked(quoteItems: List<GlobalQuoteItem>, vendorName: String, position: Int) {
        viewModel.fireViewItemsAnalytic(getString(R.string.common_view_caps), position)

        val falloutType = FalloutType.Specific(
            items = quoteItems.map {
                QuoteReviewItem(
                    upc = it.upc,
                    count = it.quantity
                )
            }
        )

        parentFragmentManager.findFragmentByTag(QuoteItemsBottomSheetFragment.FRAGMENT_TAG) ?: run {
            QuoteItemsBottomSheetFragment.newInstance(falloutType, vendorName)
                .show(parentFragmentManager, QuoteItemsBottomSheetFragment.FRAGMENT_TAG)
        }
    }

    /**
     * vendorId tells the view model which vendor's choice changes.
     */
    override fun onOptionSelected(vendorId: String, option: ShipQuoteOptionWrapper) {
        viewModel.updateVendorOption(vendorId, option)
    }

    /**
     * The layout must contain every view looked up here; the error view is the one lookup without
     * a null check.
     */
    override fun getLayoutId(): Int = R.layout.fragment_scheduling_shipping_quotes
}
