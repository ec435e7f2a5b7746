/*
 * Lists one modality type's did-you-forget products in a horizontal list. The fragment reads the
 * type from its arguments, builds the adapter, and then draws whatever the view model's state and
 * isExpanded values say. render shows exactly one of loading, empty, error or the list. A stepper
 * tap on a card comes back here with its adapter position, which is turned into the recommendation
 * and passed to the view model.
 */
package com.taltelin.mobile.newcart.ui.didyouforget

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.components.recyclerview.EnrichedProductViewHolder
import com.taltelin.mobile.components.recyclerview.ProductViewHolder
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productrecommendations.util.DidYouForgetItem
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_did_you_forget.view.*

/**
 * The "did you forget" card of a cart tab: products the shopper often buys that the cart lacks,
 * each with a stepper to add it.
 */
class DidYouForgetFragment : AbstractFragment(), ProductViewHolder.ItemActionListener {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    // Scoped to this fragment, so the loaded state outlives configuration changes.
    private val viewModel: DidYouForgetViewModel by viewModels { viewModelFactory }

    // Made again with each view, because it holds the view's cards.
    private lateinit var adapter: DidYouForgetAdapter

    override fun getLayoutId(): Int = R.layout.fragment_did_you_forget

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or unknown argument falls back to the default type, for example when the
        // fragment was built without newInstance.
        val modalityType = ModalityType.byValue(arguments?.getString(ARG_MODALITY_TYPE))
            ?: ModalityType.defaultModalityType
        adapter = DidYouForgetAdapter(taltelinContext, modalityType, this)
        view.did_you_forget_recycler_view.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        view.did_you_forget_recycler_view.adapter = adapter
        // The button only flips the view model's flag; the isExpanded observer then shows or hides
        // the list.
        view.forget_expand_button.setOnClickListener { viewModel.onExpandToggled() }

        viewModel.state.observe(viewLifecycleOwner) { state -> render(view, state) }
        // Both observers set the list's visibility, and either may fire first. So each one checks
        // the other's value: the list shows only when it is expanded and the state is Items.
        viewModel.isExpanded.observe(viewLifecycleOwner) { expanded ->
            view.did_you_forget_recycler_view.isVisible =
                expanded && viewModel.state.value is DidYouForgetViewModel.DidYouForgetState.Items
            // Expanded leaves the arrow at 0 degrees, and folded turns it 180.
            view.forget_expand_button.rotation = if (expanded) 0f else ROTATION_FOLDED
        }
        // A fresh start always loads. A re-creation loads only if the view model has no state yet,
        // so a surviving result is drawn again without a new request.
        if (savedInstanceState == null || viewModel.state.value == null) {
            viewModel.load()
        }
    }

    private fun render(view: View, state: DidYouForgetViewModel.DidYouForgetState) {
        view.did_you_forget_progress_bar.isVisible = state is DidYouForgetViewModel.DidYouForgetState.Loading
        view.did_you_forget_empty_view.isVisible = state is DidYouForgetViewModel.DidYouForgetState.Empty
        view.did_you_forget_error.isVisible = state is DidYouForgetViewModel.DidYouForgetState.Error
        // Every state other than Items gives null here, so the adapter gets an empty list and old
        // cards are cleared.
        val items = (state as? DidYouForgetViewModel.DidYouForgetState.Items)?.items
        view.did_you_forget_recycler_view.isVisible = items != null && viewModel.isExpanded.value == true
        adapter.submit(items.orEmpty())
    }

    override fun onItemAction(quantity: Int, position: Int, type: ItemAction) {
        // A position that is no longer in the list gives null, and the action is dropped.
        adapter.itemAt(position)?.let { viewModel.onItemAction(it, quantity, type) }
    }

    // The stepper itself stops at the product's maximum and says so.
    override fun onMaxQuantityReached() = Unit

    /** One product card a recommendation. */
    private class DidYouForgetAdapter(
        private val taltelinContext: TaltelinContext,
        private val modalityType: ModalityType,
        private val itemActionListener: ProductViewHolder.ItemActionListener
    ) : RecyclerView.Adapter<EnrichedProductViewHolder>() {

        /**
         * Replaced whole on each submit; notifyDataSetChanged then rebinds every card.
         */
        private var items: List<DidYouForgetItem> = emptyList()

        fun submit(newItems: List<DidYouForgetItem>) {
            items = newItems
            notifyDataSetChanged()
        }

        fun itemAt(position: Int): DidYouForgetItem? = items.getOrNull(position)

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnrichedProductViewHolder =
            CardBuilder(taltelinContext, parent)
                .withItemActionListener(itemActionListener)
                .create()

        override fun onBindViewHolder(holder: EnrichedProductViewHolder, position: Int) {
            // Every card is bound with the tab's modality type from the constructor.
            holder.bind(items[position].cartProduct, false, modalityType)
        }
    }

    /** Product cards of the card's list, with the cart's stepper. */
    private class CardBuilder(taltelinContext: TaltelinContext, parent: ViewGroup) :
        EnrichedProductViewHolder.Builder<CardBuilder>(taltelinContext, parent) {
        /**
         * Runs before the adapter's withItemActionListener and create calls, so every card built
         * here has the cart's stepper.
         */
        init {
            fromCart()
        }
    }

    companion object {
        private const val ARG_MODALITY_TYPE = "ARG_MODALITY_TYPE"
        private const val ROTATION_FOLDED = 180f

        fun newInstance(modalityType: ModalityType): DidYouForgetFragment =
            DidYouForgetFragment().apply {
                // Only the type's value string is stored; onViewCreated turns it back into a type
                // with ModalityType.byValue.
                arguments = Bundle().apply { putString(ARG_MODALITY_TYPE, modalityType.value) }
            }
    }
}
