package com.taltelin.mobile.instore.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.rewards.domain.RewardsProgramSummary
import com.taltelin.mobile.rewards.service.LoyaltyRewardsServiceManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the customer's loyalty rewards for the banner, to show them while shopping in store.
 */
class InStoreRewardsViewModel @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val loyaltyRewardsManager: LoyaltyRewardsServiceManager
) : ViewModel() {

    private val _rewardsSummaries = MutableLiveData<List<RewardsProgramSummary>>()

    /**
     * The rewards program summaries of the last successful load; a failed load posts nothing.
     */
    val rewardsSummaries: LiveData<List<RewardsProgramSummary>> = _rewardsSummaries

    /**
     * Reads the rewards program summaries of the app's banner off the main thread.
     */
    fun loadRewards() = viewModelScope.launch(Dispatchers.IO) {
        loyaltyRewardsManager.getRewardsProgramSummaries(taltelinContext.banner.bannerKey)
            .rightOrNull()
            ?.let { _rewardsSummaries.postValue(it) }
    }
}
