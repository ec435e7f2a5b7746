/*
 * Shows the list's sort options as radio rows and passes each pick to the list view model shared
 * with the activity. The options come from the view model's sort options LiveData; each emission
 * resets the adapter with those options and the view model's current sort order. The adapter keeps
 * the selected sort itself and moves the check as soon as a row is tapped, before the view model
 * is told, so the rows update without waiting for a new emission.
 */
package com.taltelin.mobile.shoppinglist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.shoppinglist.databinding.CardShoppingListSortBinding
import com.taltelin.mobile.shoppinglist.databinding.FragmentShoppingListSortBinding
import com.taltelin.mobile.shoppinglist.domain.ShoppingListSort
import com.taltelin.mobile.shoppinglist.viewmodel.ShoppingListViewModel
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * The sort page of the shopping list: one radio row per sort option enabled for the list, the
 * saved one checked. Picking an option saves it and goes back to the list, sorted by it.
 */
class ShoppingListSortFragment :
    ViewBindingFragment<FragmentShoppingListSortBinding>(FragmentShoppingListSortBinding::inflate) {

    /**
     * Must be injected before viewModel is first read, because the delegate asks this factory on
     * first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Shared with the tabs activity and the list page, so the list reloads with the picked sort.
     */
    private val viewModel by activityViewModels<ShoppingListViewModel> { viewModelFactory }

    private val sortAdapter = SortOptionAdapter { sortOption -> viewModel.sortItems(sortOption) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation, so each time the page's view is rebuilt the analytics event
        // is sent again.
        viewModel.sendInitAppAnalytics(fromSortPage = true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sortRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.sortRecyclerView.adapter = sortAdapter
        // Tied to the view's lifecycle, so the observer is removed when the view is destroyed and
        // a rebuilt view does not add a second one.
        viewModel.getSortOptions().observe(viewLifecycleOwner) { options ->
            sortAdapter.setOptions(options, viewModel.getSortOrder())
        }
    }

    /**
     * Rows of the sort options; exactly one (the selected sort) is checked.
     */
    private class SortOptionAdapter(
        private val onSortSelected: (ShoppingListSort) -> Unit
    ) : RecyclerView.Adapter<SortOptionViewHolder>() {

        private var options: List<ShoppingListSort> = emptyList()
        private var selectedSort: ShoppingListSort? = null

        /**
         * Redraws every row, so a new emission resets a tapped selection to the view model's sort
         * order.
         */
        fun setOptions(options: List<ShoppingListSort>, selectedSort: ShoppingListSort) {
            this.options = options
            this.selectedSort = selectedSort
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SortOptionViewHolder(
            CardShoppingListSortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: SortOptionViewHolder, position: Int) {
            val option = options[position]
            holder.binding.sortRadioButton.apply {
                setText(option.descriptionResource)
                // If the selected sort is not among the options, no row is checked.
                isChecked = option == selectedSort
                setOnClickListener {
                    // With options [A, B, C] and A selected, tapping C redraws rows 0 and 2.
                    // Tapping A again redraws nothing but still reports A.
                    if (selectedSort != option) {
                        // indexOf gives -1 when the old sort is null or absent, and then only the
                        // tapped row is redrawn.
                        val previous = options.indexOf(selectedSort)
                        selectedSort = option
                        if (previous >= 0) notifyItemChanged(previous)
                        // The position is read at click time rather than captured at bind time,
                        // since the row may have moved since it was bound.
                        notifyItemChanged(holder.bindingAdapterPosition)
                    }
                    onSortSelected(option)
                }
            }
        }

        override fun getItemCount() = options.size
    }

    private class SortOptionViewHolder(val binding: CardShoppingListSortBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        @JvmStatic
        fun newInstance(): ShoppingListSortFragment = ShoppingListSortFragment()
    }
}
