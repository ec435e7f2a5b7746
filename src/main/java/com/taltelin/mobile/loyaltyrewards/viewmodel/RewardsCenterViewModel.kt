/*
 * Loads the banner's rewards program summaries and exposes the result as a view state covering the
 * current and previous month. loadRewardsSummary posts a loading state, then calls the service on
 * the IO dispatcher and posts either an error state or a summary state. On success,
 * filterFuelMonth picks the fuel entry for each of the two months, and the date-text getters
 * format those same months.
 */
package com.taltelin.mobile.loyaltyrewards.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.loyaltyrewards.data.RewardsSummary
import com.taltelin.mobile.loyaltyrewards.data.ViewState
import com.taltelin.mobile.rewards.domain.RewardsProgramSummary
import com.taltelin.mobile.rewards.service.LoyaltyRewardsServiceManager
import com.taltelin.mobile.util.time.DateTimeUtil
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public class RewardsCenterViewModel @Inject constructor(
    private val loyaltyRewardsServiceManager: LoyaltyRewardsServiceManager,
    private val taltelinBanner: TaltelinBanner,
) : ViewModel() {

    /**
     * Both months are taken once, when the view model is created, so every later load keeps using
     * them.
     */
    private val primaryDate: Date = DateTimeUtil.currentDate()
    private val secondaryDate = DateTimeUtil.getPreviousMonth()

    private val _viewStateLiveData = MutableLiveData<ViewState>()
    internal val viewStateLiveData: LiveData<ViewState> = _viewStateLiveData

    public fun loadRewardsSummary(): Job {
        return viewModelScope.launch {
            // postValue is used for every post because the later ones run on an IO thread.
            _viewStateLiveData.postValue(ViewState.LoadingState)
            withContext(Dispatchers.IO) {
                val rewardsProgramSummaries =
                    loyaltyRewardsServiceManager.getRewardsProgramSummaries(taltelinBanner.bannerKey)
                // A left result means the call failed. Otherwise right() holds the summary list.
                if (rewardsProgramSummaries.isLeft()) {
                    handleError()
                } else {
                    handleSuccess(rewardsProgramSummaries.right())
                }
            }
        }
    }

    private fun handleSuccess(rewardsProgramSummaries: List<RewardsProgramSummary>) {
        val rewardsPrimaryMonthSummary: RewardsSummary = filterFuelMonth(rewardsProgramSummaries, primaryDate)
        val rewardsSecondaryMonthSummary: RewardsSummary = filterFuelMonth(rewardsProgramSummaries, secondaryDate)

        _viewStateLiveData.postValue(
            ViewState.RewardsSummaryState(
                primaryMonthRewardsSummary = rewardsPrimaryMonthSummary,
                secondaryMonthRewardsSummary = rewardsSecondaryMonthSummary
            )
        )
    }

    private fun handleError() {
        _viewStateLiveData.postValue(ViewState.ErrorState)
    }

    /**
     * Picks the first entry whose start earn date falls in the same month-year as yearMonth and
     * whose category is "fuel" ignoring case, so "FUEL" matches too. With no match, the balance is
     * null and the expiry text is the last day of the month after yearMonth, shown without the
     * year.
     */
    private fun filterFuelMonth(data: List<RewardsProgramSummary>, yearMonth : Date): RewardsSummary {
        val dateString= DateTimeUtil.getDateInMonthYearFormat(yearMonth)

        val filteredData = data.firstOrNull {
            getFormattedDateString(it.startEarnDate) == dateString
                    && it.categoryDescription.equals("fuel", ignoreCase = true)
        }

        filteredData?.let {
            return RewardsSummary(
                dateText = dateString,
                currentBalanceText = it.pointsBalanceString,
                expiryDateText = getRedeemStartDate(it)
            )
        } ?: run {
            return RewardsSummary(
                dateText = dateString,
                currentBalanceText = null,
                expiryDateText = DateTimeUtil.getDateWithoutYear(DateTimeUtil.getLastDayOfNextMonth(yearMonth))
            )
        }
    }

    /**
     * Parses a yyyy-MM-dd string and reformats it to month-year, so any day of a month compares
     * equal to that month's text.
     */
    private fun getFormattedDateString(dateString: String?): String {
        return DateTimeUtil.getDateInMonthYearFormat((DateTimeUtil.convertStringToDate(dateString,
                "yyyy-MM-dd"
            )))
    }

    /**
     * Formats the entry's endRedeemDate without the year. This is the expiry text shown for a
     * matched entry.
     */
    private fun getRedeemStartDate(rewardsProgramSummary: RewardsProgramSummary): String {
        return DateTimeUtil.getDateWithoutYear(
                DateTimeUtil.convertStringToDate(rewardsProgramSummary.endRedeemDate, "yyyy-MM-dd")
        )
    }

    public fun getPrimaryDateText(): String {
        return DateTimeUtil.getDateInMonthYearFormat(primaryDate)
    }

    public fun getSecondaryDateText(): String {
        return DateTimeUtil.getDateInMonthYearFormat(secondaryDate)
    }
}
