/*
 * Renders the map drawer's list chooser from the states that InStoreShoppingListViewModel emits,
 * and sends taps back to it. Data goes in a loop: the view model posts a state,
 * handleShoppingListData either fills the adapter with lists or fill options or carries out a
 * one-shot action, and a tap on a row calls onInStoreListDataItemSelected, which can lead to the
 * next state. The observer is registered before the view model starts observing and fetching.
 */
package com.taltelin.mobile.instore.map.shoppinglist.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentInStoreShoppingListBinding
import com.taltelin.mobile.instore.map.shoppinglist.model.InStoreShoppingListViewModel
import com.taltelin.mobile.instore.map.shoppinglist.model.InStoreShoppingListViewModel.InStoreShoppingListData
import com.taltelin.mobile.instore.map.shoppinglist.ui.adapter.InStoreShoppingListChooserAdapter
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.shoppinglist.ui.AddShoppingListDialogFragment
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * The map drawer's list chooser: the user's shopping lists plus "create a new list", or, for an
 * empty list, the ways to fill it.
 */
class InStoreShoppingListFragment :
    ViewBindingFragment<FragmentInStoreShoppingListBinding>(FragmentInStoreShoppingListBinding::inflate) {

    /**
     * Must be injected before viewModel is first read, which happens in onViewCreated or on a tap.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The owner lambda makes this fragment itself the view model's store, so the view model is not
     * shared with the parent or the activity.
     */
    private val viewModel: InStoreShoppingListViewModel by viewModels({ this }) { viewModelFactory }

    /**
     * Built when the fragment is constructed, but the lambda reads viewModel only when a row is
     * tapped, so it never touches the factory before injection; the row position is ignored.
     */
    private val chooserAdapter = InStoreShoppingListChooserAdapter { item, _ ->
        viewModel.onInStoreListDataItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.shoppingListChooserRecyclerview.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = chooserAdapter
        }
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // never touches a stale binding.
        viewModel.shoppingListData.observe(viewLifecycleOwner) { handleShoppingListData(it) }
        viewModel.startObservingForStates()
        viewModel.fetchShoppingLists()
    }

    override fun onResume() {
        super.onResume()
        // Lets the view model react each time the fragment comes back to the foreground.
        viewModel.onResume()
    }

    private fun handleShoppingListData(data: InStoreShoppingListData) {
        when (data) {
            is InStoreShoppingListData.ShowShoppingLists -> {
                // A list of lists needs no instructions, so the warning group is hidden.
                binding.shoppingListInstructionGroup.visibility = View.GONE
                chooserAdapter.setInStoreShoppingChooserItems(data.shoppingLists)
            }
            is InStoreShoppingListData.ShowLoadItemToList -> {
                // The warning names the empty list, so the user knows which list the fill options
                // are for.
                binding.shoppingListEmptyWarning.text =
                    getString(R.string.map_shopping_list_empty_warning, data.shoppingList.name)
                binding.shoppingListEmptyInstruction.setText(R.string.map_shopping_list_empty_instruction)
                binding.shoppingListInstructionGroup.visibility = View.VISIBLE
                chooserAdapter.setInStoreShoppingChooserItems(data.optionsToLoadItemToList)
            }
            is InStoreShoppingListData.CreateNewShoppingListError ->
                Toast.makeText(requireContext(), data.errorMessage, Toast.LENGTH_LONG).show()
            InStoreShoppingListData.NavigateToPreviousPurchases ->
                startActivity(MyPurchasesActivity.buildIntent(requireContext()))
            // The add-list dialog is told it comes from the map and is hosted in this fragment's
            // child manager under its own tag.
            InStoreShoppingListData.CreateNewShoppingList ->
                AddShoppingListDialogFragment.getAddListInstance(addFromMap = true)
                    .show(childFragmentManager, AddShoppingListDialogFragment.FRAGMENT_TAG)
        }
    }

    companion object {
        fun newInstance(): InStoreShoppingListFragment = InStoreShoppingListFragment()
    }
}
