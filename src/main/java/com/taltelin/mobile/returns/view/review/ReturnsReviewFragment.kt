/*
 * Shows the return review screen: the items to return grouped by seller, the estimated refund, a
 * submit button and an info prompt about the estimate, all read from a ReturnsViewModel shared
 * with the host activity. Each time the fragment resumes, it rebuilds the list and price, restyles
 * the action bar and logs a screen-load event. An options-menu action and the submit button only
 * forward clicks to the view model.
 */
package com.taltelin.mobile.returns.view.review

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.returns.R
import com.taltelin.mobile.returns.ReturnsViewModel
import com.taltelin.mobile.returns.databinding.ReturnsReviewFragmentBinding
import com.taltelin.mobile.returns.model.SellerData
import com.taltelin.mobile.returns.utility.ReturnsAnalytics
import com.taltelin.mobile.returns.view.common.SellerItemsAdapter
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.openAlertDialog
import com.taltelin.mobile.ui.extensions.setPrice
import javax.inject.Inject

class ReturnsReviewFragment :
    ViewBindingFragment<ReturnsReviewFragmentBinding>(ReturnsReviewFragmentBinding::inflate) {

    /**
     * Must be injected before viewModel is first read, because the lazy delegate calls this
     * factory on first access.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so this fragment shares the same instance and its data with other
     * fragments in that activity.
     */
    private val viewModel: ReturnsViewModel by activityViewModels { viewModelFactory }

    override fun onResume() {
        super.onResume()
        // Reads the view model's current values on every resume, so returning to this screen shows
        // the latest items and refund.
        displayItems(viewModel.itemsToReturnBySeller, viewModel.estimatedRefund)
        // The nullable casts skip the action bar styling if the host is not an AppCompatActivity
        // or has no support action bar.
        with(activity as? AppCompatActivity) {
            with(this?.supportActionBar) {
                this?.setHomeAsUpIndicator(R.drawable.nav_bar_close_icon)
                this?.title = getString(R.string.review_page_title)
            }
        }
        ReturnsAnalytics.reviewScreenLoaded()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without this the framework never calls onCreateOptionsMenu, and the add-items action
        // would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.returns_menu, menu)
        // If the menu has no item with this id, findItem returns null and the block is skipped.
        // Returning true marks the click as handled.
        menu.findItem(R.id.returns_add_item_image)?.apply {
            isVisible = true
            setOnMenuItemClickListener {
                viewModel.onAddItemsClicked()
                return@setOnMenuItemClickListener true
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun displayItems(items: List<SellerData>, estimatedRefund: Double) {
        with(binding) {
            // A new adapter is created on each resume, and the view model is passed so rows can
            // report clicks to it.
            returnsReviewRecyclerView.adapter = SellerItemsAdapter(items, viewModel, true)
            estimatedTotalPrice.setPrice(estimatedRefund)
            submitReturnRequestButton.setOnClickListener {
                viewModel.onSubmitReturnButtonClicked()
            }

            estimatedTotalFaq.setOnClickListener {
                // The context is null once the fragment is detached, and then no dialog opens.
                context?.openAlertDialog(
                    R.string.estimate_alert_title,
                    R.string.estimate_alert_message,
                    R.string.common_ok
                )
            }
        }
    }

    companion object {
        const val FRAGMENT_TAG = "RETURNS REVIEW FRAGMENT"

        fun newInstance(): ReturnsReviewFragment {
            return ReturnsReviewFragment()
        }
    }
}
