/*
 * Shows in-store product search results in a RecyclerView and switches between the list and a
 * progress bar while the view model reports loading. Observers are registered in onCreate with the
 * fragment as lifecycle owner, but the adapter is only built in onViewCreated. Results that arrive
 * before then are dropped by the null-safe adapter call and replayed from the LiveData's current
 * value once the adapter exists. Clicks and item actions from the list go to the view model
 * together with the row position.
 */
package com.taltelin.mobile.instore.map.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.databinding.FragmentInStoreSearchListBinding
import com.taltelin.mobile.instore.map.models.InStoreProduct
import com.taltelin.mobile.instore.map.models.InStoreSearchListViewModel
import com.taltelin.mobile.instore.map.ui.adapter.InStoreSearchListAdapter
import com.taltelin.mobile.instore.map.ui.adapter.view.InStoreSearchListListener
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
class InStoreSearchListFragment : ViewBindingFragment<FragmentInStoreSearchListBinding>(FragmentInStoreSearchListBinding::inflate), InStoreSearchListListener {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    internal lateinit var taltelinContext: TaltelinContext
    private var searchListAdapter: InStoreSearchListAdapter? = null
    /**
     * Scoped to this fragment and built by the injected factory, so injection must happen before
     * the first access.
     */
    private val inStoreSearchListViewModel: InStoreSearchListViewModel by viewModels({ this }) { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeForSearchResult()
    }

    private fun observeForSearchResult() {
        // While searchListAdapter is null, results are ignored here; onViewCreated picks up the
        // latest value afterwards.
        inStoreSearchListViewModel.searchData.observe(this, Observer { searchData: InStoreSearchListViewModel.SearchData -> handleSearchSortData(searchData.searchKey, searchData.products) })
        inStoreSearchListViewModel.loadingStateLiveData.observe(this) { isLoading: Boolean ->
            binding.searchListRv.visibility = if (isLoading) View.GONE else View.VISIBLE
            binding.searchProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        // Called only after both observers are attached.
        inStoreSearchListViewModel.startObservingForStates()
    }

    private fun handleSearchSortData(searchTerm: String, products: List<InStoreProduct>) {
        // A blank search key leaves the list that is already shown unchanged.
        if (searchTerm.isNotEmpty()) searchListAdapter?.setSearchList(products, searchTerm)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key both give false.
        val showCardCta = arguments?.getBoolean(EXTRA_SHOW_CARD_CTA, false) ?: false
        searchListAdapter = InStoreSearchListAdapter(taltelinContext, this, showCardCta)
        // Replays results that the observer received before this adapter was created.
        inStoreSearchListViewModel.searchData.value?.let { handleSearchSortData(it.searchKey, it.products) }
        binding.searchListRv.run{
            // With change animations off, rows updated in place are not cross-faded.
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            adapter = searchListAdapter
        }
    }

    override fun onProductClicked(product: InStoreProduct, position: Int) {
        inStoreSearchListViewModel.onProductSelected(product, position)
    }

    override fun onProductAction(product: InStoreProduct, position: Int, itemAction: ItemAction) {
        inStoreSearchListViewModel.onProductAction(product, position, itemAction)
    }

    companion object {
        const val FRAGMENT_NAME = "InStoreSearchListFragment"
        private const val EXTRA_SHOW_CARD_CTA = "extra_show_card_cta"

        @JvmStatic
        fun newInstance(showCardCta: Boolean): InStoreSearchListFragment {
            val fragment = InStoreSearchListFragment()
            val args = Bundle()
            args.putBoolean(EXTRA_SHOW_CARD_CTA, showCardCta)
            fragment.arguments = args
            return fragment
        }
    }
}
