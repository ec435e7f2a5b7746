/*
 * Shows the outcome of a returns request as a list of per-seller results, with a button that leads
 * back to purchase details. The view model is scoped to the activity, so this screen shares its
 * state with the other returns screens. The list is drawn only when that state becomes a Result.
 */
package com.taltelin.mobile.returns.view.result

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.returns.R
import com.taltelin.mobile.returns.ReturnsViewModel
import com.taltelin.mobile.returns.databinding.ReturnsResultFragmentBinding
import com.taltelin.mobile.returns.model.SellerResponseViewModel
import com.taltelin.mobile.returns.utility.ReturnsAnalytics
import com.taltelin.mobile.returns.view.ReturnsState
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * ReturnsResultFragment displays the per-seller results of a returns request.
 */
class ReturnsResultFragment : ViewBindingFragment<ReturnsResultFragmentBinding>(ReturnsResultFragmentBinding::inflate) {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, so viewModelFactory must already be injected before
     * onViewCreated reads state.
     */
    private val viewModel: ReturnsViewModel by activityViewModels { viewModelFactory }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setHasOptionsMenu(true)
    }

    /**
     * Runs on every resume, so the close icon, the title and the analytics event repeat each time
     * the screen returns. If the host is not an AppCompatActivity, the cast yields null and the
     * bar is skipped.
     */
    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.nav_bar_close_icon)
            title = resources.getString(R.string.results_page_title)
        }

        ReturnsAnalytics.resultsScreenLoaded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle so updates stop when the view is destroyed; states other than
        // Result are ignored.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is ReturnsState.Result) {
                displayResponse(state.sellerResponses)
            }
        }
    }

    /**
     * Each Result emission replaces the adapter and sets the click listener again, so the list
     * shows the latest responses.
     */
    private fun displayResponse(response: List<SellerResponseViewModel>) {
        val binding = this.binding

        binding.returnResultRecyclerView.adapter = SellerResponseAdapter(response)
        binding.returnResultBackToDetails.setOnClickListener {
            viewModel.onBackToPurchaseDetailsClicked()
        }
    }

    companion object {
        internal const val FRAGMENT_TAG = "RETURNS RESULT FRAGMENT"

        fun newInstance() = ReturnsResultFragment()
    }
}
