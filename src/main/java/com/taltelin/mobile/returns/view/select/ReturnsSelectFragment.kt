/*
 * Shows the items the user can return, grouped by seller, and sets the action bar's home icon and
 * title to match the current mode. The ReturnsViewModel is scoped to the hosting activity, so this
 * fragment shares its state with the activity's other fragments. The injected viewModelFactory
 * must be set before viewModel is first read. Every onResume builds a new list adapter from that
 * shared state.
 */
package com.taltelin.mobile.returns.view.select

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.returns.R
import com.taltelin.mobile.returns.ReturnsViewModel
import com.taltelin.mobile.returns.databinding.ReturnsSelectFragmentBinding
import com.taltelin.mobile.returns.model.SellerData
import com.taltelin.mobile.returns.view.common.SellerItemsAdapter
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * for selection of the items possible to return
 */
class ReturnsSelectFragment :
    ViewBindingFragment<ReturnsSelectFragmentBinding>(
    ReturnsSelectFragmentBinding::inflate
) {
    companion object {

        const val FRAGMENT_TAG = "RETURNS SELECT FRAGMENT"

        fun newInstance(): ReturnsSelectFragment {
            return ReturnsSelectFragment()
        }
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * An instance of the [ReturnsViewModel]
     */
    private val viewModel: ReturnsViewModel by activityViewModels { viewModelFactory }

    override fun onResume() {
        super.onResume()

        // The adapter is rebuilt on each resume, so changes made on other screens show up when the
        // user comes back here.
        displayItems(viewModel.getAllItemsBySeller())
        (activity as? AppCompatActivity)?.let {
            // While items are being added, the back icon is shown; otherwise the close icon is
            // shown. Nothing is set unless the host is an AppCompatActivity that has a support
            // action bar.
            val drawableId = if (viewModel.isAddingItems) {
                R.drawable.nav_bar_back_icon
            } else {
                R.drawable.nav_bar_close_icon
            }
            it.supportActionBar?.setHomeAsUpIndicator(drawableId)
            it.supportActionBar?.title = resources.getString(
                R.string.selection_title
            )
        }
    }

    private fun displayItems(items: List<SellerData>) {
        // Replaces any previous adapter and passes the shared view model through to it.
        binding.returnsSelectRecyclerView.adapter = SellerItemsAdapter(items, viewModel)
    }
}
