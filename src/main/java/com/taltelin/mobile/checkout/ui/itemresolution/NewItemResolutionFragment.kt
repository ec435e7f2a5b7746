/*
 * Shows the replacements NewItemResolutionViewModel loads for an unavailable item and passes the
 * customer's pick back to it. onViewCreated builds the adapter with a callback that shows the
 * progress bar and then calls onReplacementChosen. It also hides the search field, wires up the
 * RecyclerView and observes itemResolutionLiveData, and only after all that calls
 * viewModel.start(). Each posted state sets the progress bar, the header text and whether the list
 * is shown.
 */
package com.taltelin.mobile.checkout.ui.itemresolution

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltelin.mobile.R
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.databinding.FragmentFindNewItemBinding
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject

/**
 * The find-new-item step of checkout: the products similar to the unavailable item the customer
 * picked, one of which the customer can choose to put in the cart instead.
 */
class NewItemResolutionFragment : AbstractFragment() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var configComponent: ConfigurationComponent

    /**
     * Built lazily through the injected factory, so viewModelFactory must be injected before the
     * view model is first read here in onViewCreated.
     */
    private val viewModel: NewItemResolutionViewModel by viewModels { viewModelFactory }

    override fun getLayoutId(): Int = R.layout.fragment_find_new_item

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentFindNewItemBinding.bind(view)
        // viewModel.modalityType is read once, here; the adapter keeps that value for every row it
        // builds and binds.
        val adapter = NewItemResolutionAdapter(configComponent, viewModel.modalityType) { product ->
            binding.findNewItemProgressBar.visibility = View.VISIBLE
            viewModel.onReplacementChosen(product)
        }
        // The replacements come from the item itself, so there is nothing to search for here.
        binding.findNewItemSearch.visibility = View.GONE
        binding.resolutionRecycler.layoutManager = LinearLayoutManager(context)
        binding.resolutionRecycler.adapter = adapter

        // The progress bar is shown only for Loading, and the list only for ReplacementsRetrieved.
        // For example, NoReplacements hides both the bar and the list and shows the empty-response
        // text, while Loading hides the list and leaves the header text as it was.
        viewModel.itemResolutionLiveData.observe(viewLifecycleOwner) { data ->
            binding.findNewItemProgressBar.visibility =
                if (data is NewItemResolutionViewModel.ItemResolutionData.Loading) View.VISIBLE else View.GONE
            when (data) {
                is NewItemResolutionViewModel.ItemResolutionData.ReplacementsRetrieved -> {
                    binding.findNewItemTextView.setText(R.string.product_similar_items_header)
                    adapter.setProducts(data.products)
                    binding.resolutionRecycler.visibility = View.VISIBLE
                }
                NewItemResolutionViewModel.ItemResolutionData.NoReplacements -> {
                    binding.findNewItemTextView.setText(R.string.recommended_empty_response)
                    binding.resolutionRecycler.visibility = View.GONE
                }
                else -> binding.resolutionRecycler.visibility = View.GONE
            }
        }
        // Called after the observer is registered. start() posts NoReplacements at once when the
        // checkout has no reference item, and otherwise posts Loading before the coroutine runs.
        viewModel.start()
    }

    companion object {
        /**
         * Builds a new instance of [NewItemResolutionFragment].
         */
        fun buildItemResFragment(): NewItemResolutionFragment = NewItemResolutionFragment()
    }
}
