/*
 * Lets the user search nonprofit organizations by query text and by an org type filter kept in the
 * activity-scoped view model, then enroll in one or cancel an existing enrollment. Each search
 * goes through organizationSearch, which clears the current rows and calls viewModel.npoSearch.
 * Results, loading state and enroll or unenroll outcomes come back through LiveData observers
 * registered in observeAll, which toggle the count, empty-list, error and loading views and fill
 * the adapter. Observers are registered before the adapter exists, but LiveData only delivers once
 * the view lifecycle is started, by which point onViewCreated has assigned it.
 */
package com.taltelin.mobile.communityrewards.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.communityrewards.R
import com.taltelin.mobile.communityrewards.domain.CommunityRewardsView
import com.taltelin.mobile.communityrewards.util.NpoAdapter
import com.taltelin.mobile.productcatalog.productdetails.ui.ItemOffsetDecoration
import com.taltelin.mobile.rewards.domain.Npo
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject
import kotlinx.android.synthetic.main.community_rewards_org_search.*

/**
 * Renders NPO organization search ui components
 *
 * @see Fragment
 */

class CommunityRewardsOrgSearchFragment : BaseFragment(R.layout.community_rewards_org_search),
    NpoAdapter.AdapterHost {

    // Scoped to the activity, so the filter picked on the OrganizationTypeFilter screen and the
    // enrolled number are shared with that screen and outlive this fragment's view.
    private val viewModel: CommunityRewardsViewModel by activityViewModels { viewModelFactory }
    // "All" means no type filter. These fields belong to the fragment instance, so they can
    // outlast a recreated view and drive the re-search check in onViewCreated.
    private var selectedOrgTypeCode = "All"
    // Holds the last non-empty result set, reused for the enroll call and for rebuilding the
    // adapter after unenrolling.
    private var npoList = listOf<Npo>()
    private lateinit var adapter: NpoAdapter

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        const val FRAGMENT_TAG = "CommunityRewardsOrgSearchFragment"

        /**
         * Count shown in the results text when a search returns an empty list.
         */
        const val EMPTY_LIST_SIZE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeAll()
        // The enrolled number is fixed when the adapter is built, so a change to it needs a new
        // adapter, as the unenroll observer does.
        adapter = NpoAdapter(this, viewModel.enrolledNpoNumber)
        initViews()
        setListeners()
        // Search again only when the org type filter changed or there are no results yet.
        if (selectedOrgTypeCode != viewModel.getSelectedOrgTypeCode() || npoList.isEmpty()) {
            // For example, returning from the filter screen with a different type than the stored
            // code reruns the search with the text still in the box.
            organizationSearch(org_search_view.query.toString())
        }
    }

    override fun onEnrollClicked(npoName: String, npoNumber: String, position: Int) {
        // Passes the row position, the current list size and the current query along with the
        // chosen organization.
        viewModel.enrollInOrganization(
            position,
            npoList.size,
            org_search_view.query.toString(),
            npoName,
            npoNumber
        )
    }

    override fun onUnEnrollClicked(position: Int) {
        // The position is ignored; the confirmation dialog alone starts the cancellation.
        showCancelEnrollmentDialog()
    }

    private fun initViews() {
        npo_recyclerview.adapter = adapter
        npo_recyclerview.addItemDecoration(ItemOffsetDecoration(requireContext(), R.dimen.kds_space_8))
    }

    private fun setListeners() {
        organization_filter_button.setOnClickListener {
            viewModel.switchScreen(CommunityRewardsView.OrganizationTypeFilter)
        }
        org_search_view.setOnQueryTextListener(textChangeListener)
    }

    private val textChangeListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            searchInputSubmit()
            return true
        }

        /**
         * Removes NPO org search results if the user clears out the entire search box.
         */
        override fun onQueryTextChange(newText: String?): Boolean {
            // Check for whitespace
            if (newText.isNullOrBlank()) {
                // Only a blank box triggers a search here, with a null query; other typing waits
                // for submit.
                organizationSearch(null)
            }

            return true
        }
    }

    private fun searchInputSubmit() {
        val searchQuery = org_search_view.query.toString()
        // Clearing focus drops the cursor from the box before the new search starts.
        org_search_view.clearFocus()
        organizationSearch(searchQuery)
    }

    /**
     * Uses the selected org type and searchQuery to fetch matching NPO orgs
     */
    private fun organizationSearch(searchQuery: String?) {
        GUIUtil.hideSoftKeyboard(org_search_view)

        // Empties the visible rows so stale results do not show while the new search runs.
        adapter.npoList = listOf()

        organization_search_result_count.gone()
        npo_search_empty_list_text.gone()
        community_rewards_api_error_message.gone()

        // The selected org filter is only picked up from the view model when a search runs.
        selectedOrgTypeCode = viewModel.getSelectedOrgTypeCode()

        viewModel.npoSearch(selectedOrgTypeCode, searchQuery)
    }

    private fun observeAll() {
        // A null result means the request failed and shows both the empty text and the error
        // message; an empty list shows "0 found" only when there is query text or a type filter
        // other than "All".
        viewModel.npoSearchResultsLiveData.observe(viewLifecycleOwner) {
            GUIUtil.hideSoftKeyboard(org_search_view)
            // Reads the text currently in the box, which can differ from the query that produced
            // these results.
            val queryHasInput = org_search_view.query.isNotEmpty()
            val orgFilterSelected = selectedOrgTypeCode != "All"
            when {
                it == null -> {
                    organization_search_result_count.gone()
                    npo_search_empty_list_text.visible()
                    community_rewards_api_error_message.visible()
                }

                it.isEmpty() -> {
                    organization_search_result_count.visibility = if (queryHasInput || orgFilterSelected) View.VISIBLE else View.GONE
                    organization_search_result_count.text = String.format(
                        getString(R.string.community_rewards_npo_organizations_found),
                        EMPTY_LIST_SIZE
                    )
                    npo_search_empty_list_text.visible()
                    community_rewards_api_error_message.gone()
                }
                else -> {
                    npo_search_empty_list_text.gone()

                    // Only non-empty results replace npoList, so after an empty or failed search
                    // it still holds the previous results while the adapter shows none.
                    npoList = it
                    adapter.npoList = npoList

                    organization_search_result_count.visibility = if (queryHasInput || orgFilterSelected) View.VISIBLE else View.GONE
                    organization_search_result_count.text = String.format(
                        getString(R.string.community_rewards_npo_organizations_found),
                        npoList.size
                    )
                    community_rewards_api_error_message.gone()
                }
            }
        }

        viewModel.enrollEventLiveData.observe(viewLifecycleOwner) {
            if (it) {
                // A successful enrollment leaves this screen through the activity's back
                // navigation.
                requireActivity().onBackPressed()
            } else {
                showKdsSnackbar(getString(R.string.community_rewards_enroll_error_message))
            }
        }

        viewModel.unEnrollEventLiveData.observe(viewLifecycleOwner) {
            if (it) {
                // Clearing the number and rebuilding the adapter makes no row appear enrolled; the
                // last results are reattached so the list stays filled.
                viewModel.enrolledNpoNumber = null
                adapter = NpoAdapter(this, viewModel.enrolledNpoNumber)
                adapter.npoList = npoList
                npo_recyclerview.adapter = adapter
                showKdsSnackbar(getString(R.string.community_rewards_cancel_enrollment_success_message))
            } else {
                showKdsSnackbar(getString(R.string.community_rewards_cancel_enrollment_error_message))
            }
        }

        viewModel.orgSearchLoadingEventLiveData.observe(viewLifecycleOwner) { isLoading ->
            when (isLoading) {
                true -> {
                    npo_search_empty_list_text.gone()
                    organization_search_result_count.gone()
                    community_rewards_api_error_message.gone()
                    // Skips reassigning the adapter list when it is already empty.
                    if (adapter.npoList.isNotEmpty()) {
                        adapter.npoList = listOf()
                    }
                }
                false -> Unit
            }

            // The loading layout follows both states, while the other views are hidden only when
            // loading starts.
            npo_search_loading_layout.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    private fun showKdsSnackbar(message: String) {
        // Anchored to the results list and tied to the view lifecycle, with no action button.
        KdsSnackbar(
            viewLifecycleOwner,
            npo_recyclerview,
            message,
            0
        )
            .noAction()
    }

    /**
     * Shows dialog to confirm cancelling a user's NPO enrollment.
     */
    private fun showCancelEnrollmentDialog() {
        AlertDialog.Builder(requireContext(), R.style.Theme_AlertDialog_Action)
            .setTitle(getString(R.string.community_rewards_cancel_dialog_title))
            .setMessage(getString(R.string.community_rewards_cancel_dialog_message))
            .setPositiveButton(R.string.common_yes) { _, _ ->
                viewModel.sendUnEnrollScenario()
                // The unenroll result arrives through unEnrollEventLiveData, which updates the
                // adapter and shows a snackbar.
                viewModel.unEnroll()
            }
            .setNegativeButton(R.string.common_no) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
}
