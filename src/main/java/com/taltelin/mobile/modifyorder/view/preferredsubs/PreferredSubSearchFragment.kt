/*
 * Lists products similar to the CartItem passed by navigation and lets the customer pick one as
 * its preferred substitute. onViewCreated checks the toggle, sets up the fixed views, then
 * observes the similar-items request of the fragment-scoped view model. handleState switches
 * between loading, empty and results. showProducts converts the products through the shared
 * ModifyOrderViewModel in a view-lifecycle coroutine before building the list adapter. Both tap
 * paths end in onProductPressed, which sends the updated item to the shared view model and leaves
 * the screen.
 */
package com.taltelin.mobile.modifyorder.view.preferredsubs

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modifyorder.domain.ModifyOrderScenarios
import com.taltelin.mobile.modifyorder.network.RecommendationsNetworkState
import com.taltelin.mobile.modifyorder.view.additems.AddToModifyAdapter
import com.taltelin.mobile.modifyorder.viewmodels.ModifyOrderViewModel
import com.taltelin.mobile.modifyorder.viewmodels.PreferredSubInitialStateViewModel
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * "Find a substitution": the products similar to an item of the order being modified, for the
 * customer to choose the one to substitute when the item is out of stock. The chosen product
 * becomes the item's preferred substitute, and the screen closes.
 */
class PreferredSubSearchFragment : BaseFragment(R.layout.preferred_subs_search_fragment) {

    /**
     * Both view model delegates read vmFactory lazily, so injection must happen before they are
     * first accessed in onViewCreated.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var configComponent: ConfigurationComponent

    @Inject
    lateinit var toggles: Toggles

    @Inject
    lateinit var analytics: ModifyOrderScenarios

    /**
     * Shared with the modification screens, so the chosen substitute reaches their cart.
     */
    private val viewModel: ModifyOrderViewModel by activityViewModels { vmFactory }

    /**
     * Scoped to this fragment, so its similar-items request lives and ends with this screen.
     */
    private val initialStateViewModel: PreferredSubInitialStateViewModel by viewModels { vmFactory }

    /**
     * Holds the item put under "item" by ChoosePreferredSubSheetDirections.
     */
    private val args: PreferredSubSearchFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without preferred substitutions there is nothing to choose here.
        if (!toggles.get(Toggle.PreferredSubs).isEnabled) {
            // Returning right after popping skips all view setup and the request.
            findNavController().popBackStack()
            return
        }
        view.findViewById<TextView>(R.id.preferred_sub_results_by_text_view)
            .setText(R.string.product_similar_items_header)
        // The sort label and the kdsMessage view stay hidden; this screen shows one fixed
        // similar-items list.
        view.findViewById<View>(R.id.preferred_sub_sort_text_view).visibility = View.GONE
        view.findViewById<View>(R.id.kdsMessage).visibility = View.GONE
        view.findViewById<RecyclerView>(R.id.preferred_sub_search_results).layoutManager =
            LinearLayoutManager(requireContext())

        // The request needs both the UPC and the store's banner key. If either is null, the empty
        // state is shown and no request is made.
        val upc = args.item.upc
        val banner = viewModel.store.bannerKey
        if (upc == null || banner == null) {
            showEmptyState()
            return
        }
        // Copies the shared order's modality into the screen's view model before the request is
        // made.
        initialStateViewModel.modality = viewModel.modality
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each emitted
        // state goes to handleState.
        initialStateViewModel.getSimilarItems(upc, banner)
            .observe(viewLifecycleOwner) { state -> handleState(state) }
    }

    private fun handleState(state: RecommendationsNetworkState) {
        // This is safe to call here because the observer only receives states while the view
        // exists.
        val view = requireView()
        when (state) {
            RecommendationsNetworkState.Loading -> {
                view.findViewById<View>(R.id.preferred_sub_search_loading_view).visibility = View.VISIBLE
                view.findViewById<View>(R.id.preferred_sub_search_empty_view).visibility = View.GONE
                view.findViewById<View>(R.id.preferred_sub_search_results).visibility = View.GONE
            }
            is RecommendationsNetworkState.Success ->
                if (state.products.isEmpty()) showEmptyState() else showProducts(state.products)
            // A failure and an empty success both end in the same empty message.
            RecommendationsNetworkState.Failure -> showEmptyState()
        }
    }

    private fun showProducts(products: List<EnrichedProduct>) {
        // The view may be destroyed while convertItems runs, so the result is applied only if a
        // view still exists.
        viewLifecycleOwner.lifecycleScope.launch {
            val items = viewModel.convertItems(products.map { CartProduct(it) })
            // view is checked instead of requireView, which would throw once the view is gone.
            val view = view ?: return@launch
            view.findViewById<View>(R.id.preferred_sub_search_loading_view).visibility = View.GONE
            view.findViewById<View>(R.id.preferred_sub_search_empty_view).visibility = View.GONE
            view.findViewById<RecyclerView>(R.id.preferred_sub_search_results).apply {
                // Each Success installs a new adapter built from the converted items.
                adapter = AddToModifyAdapter(
                    configComponent,
                    items,
                    viewModel.modality.modalityType,
                    ::onProductActionPressed,
                    ::onProductPressed
                )
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Also used before any state arrives (missing UPC or banner), so it sets its own text and
     * hides the other views itself.
     */
    private fun showEmptyState() {
        val view = requireView()
        view.findViewById<View>(R.id.preferred_sub_search_loading_view).visibility = View.GONE
        view.findViewById<View>(R.id.preferred_sub_search_results).visibility = View.GONE
        view.findViewById<TextView>(R.id.preferred_sub_search_empty_view).apply {
            setText(R.string.recommended_empty_response)
            visibility = View.VISIBLE
        }
    }

    /**
     * The add button of a product chooses it, like a tap on the product.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onProductActionPressed(
        items: List<CartProduct>,
        position: Int,
        itemAction: ItemAction?,
        cartQty: Int,
        modalityType: ModalityType
    ) {
        // getOrNull ignores a position that no longer fits the list.
        items.getOrNull(position)?.let { onProductPressed(it, position) }
    }

    /**
     * Makes [product] the item's preferred substitute (substitutions allowed) and closes the
     * screen.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onProductPressed(product: EnrichedProduct, position: Int) {
        // Builds a CartItem from the argument item, sets the chosen product's description as
        // preferredSub and allows substitutes, then hands it to the shared view model through
        // updateItem.
        val item = args.item
        viewModel.updateItem(CartItem(item, item).apply {
            preferredSub = product.description
            isAllowSubstitutes = true
        })
        // Popping returns to the screen that opened the search.
        findNavController().popBackStack()
    }
}
