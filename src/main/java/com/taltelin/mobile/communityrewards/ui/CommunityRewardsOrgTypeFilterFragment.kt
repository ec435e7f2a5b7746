package com.taltelin.mobile.communityrewards.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltelin.mobile.communityrewards.R
import com.taltelin.mobile.communityrewards.databinding.CommunityRewardsOrgTypeFilterBinding
import com.taltelin.mobile.communityrewards.domain.CommunityRewardsView
import com.taltelin.mobile.communityrewards.util.OrgTypeAdapter
import com.taltelin.mobile.rewards.domain.OrgType
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * Lets the customer narrow the organization search to one organization type. "All" (the view
 * model's sentinel for no filter) comes first; applying the choice returns to the search.
 */
class CommunityRewardsOrgTypeFilterFragment : BaseFragment(R.layout.community_rewards_org_type_filter) {

    // Shared with the search screen, which reads the chosen type from it.
    private val viewModel: CommunityRewardsViewModel by activityViewModels { viewModelFactory }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var adapter: OrgTypeAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = CommunityRewardsOrgTypeFilterBinding.bind(view)
        adapter = OrgTypeAdapter(viewModel.getSelectedOrgTypeCode())
        binding.orgFilterRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.orgFilterRecyclerView.adapter = adapter

        viewModel.orgTypesLoadingEventLiveData.observe(viewLifecycleOwner) { loading ->
            val visibility = if (loading == true) View.VISIBLE else View.GONE
            binding.orgTypesLoadingLayout.visibility = visibility
            binding.orgTypesLoadingSpinner.visibility = visibility
            binding.orgTypesLoadingText.visibility = visibility
        }
        viewModel.orgTypesResultLiveData.observe(viewLifecycleOwner) { orgTypes ->
            val all = OrgType(ALL_ORG_TYPES_CODE, getString(R.string.community_rewards_org_type_all))
            adapter.orgTypes = listOf(all) + orgTypes.orEmpty().filter { it.code != ALL_ORG_TYPES_CODE }
        }

        binding.applyOrgFilterBtn.setOnClickListener {
            viewModel.setSelectedOrgTypeCode(adapter.selectedCode)
            viewModel.switchScreen(CommunityRewardsView.OrganizationSearch)
        }

        viewModel.getOrgTypes()
    }

    companion object {
        /**
         * The code that stands for no organization-type filter, as the view model expects it.
         */
        private const val ALL_ORG_TYPES_CODE = "All"
    }
}
