/*
 * Turns fuel reward summaries from FuelPayServiceManager into balances for the current and
 * previous calendar month. getRewardsPoint keeps only summaries whose category is fuel, and
 * currentOrPreviousMonth sorts them by the year-month of their earn start date. The previous-month
 * summary also supplies the redeem end date. createWrapper then labels both months with US English
 * month names and counts the days left until that date.
 */
package com.taltelin.mobile.krogerpay.fuelpay.util

import android.annotation.SuppressLint

import com.taltelin.mobile.krogerpay.fuelpay.service.FuelPayServiceManager

import java.util.Locale

import javax.inject.Inject

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoUnit

@SuppressLint("SimpleDateFormat")
class FuelRewardPointsUtil @Inject constructor(
    private val fuelPayServiceManager: FuelPayServiceManager
) {

    /**
     * Shared by both date parses here; a string not in yyyy-MM-dd form makes parse throw
     * DateTimeParseException.
     */
    private val inputFormat by lazy {
        DateTimeFormatter.ofPattern(
            "yyyy-MM-dd"
        )
    }

    /**
     * Returns null only when the service gives no result; summaries that match neither month leave
     * their balance at 0.
     */
    suspend fun getRewardsPoint(): RewardPointsWrapper? {
        val result = fuelPayServiceManager.getRewardsPoint()
        var primaryMonthBalance = 0
        var secondaryMonthBalance = 0
        var startRedeemDate: LocalDate? = null

        if (result != null) {
            result.summaries.forEach { rewardPointInfo ->
                if (rewardPointInfo.categoryDescription.equals(FUEL, true)) {
                    if (currentOrPreviousMonth(rewardPointInfo.startEarnDate, true)) {
                        primaryMonthBalance = rewardPointInfo.pointsBalance
                    } else if (currentOrPreviousMonth(rewardPointInfo.startEarnDate, false)) {
                        secondaryMonthBalance = rewardPointInfo.pointsBalance
                        // This date is taken from endRedeemDate and is set only by a
                        // previous-month summary, so it stays null when there is none.
                        startRedeemDate = LocalDate.parse(rewardPointInfo.endRedeemDate, inputFormat)
                    }
                }
            }

            return RewardPointsWrapper.createWrapper(
                primaryMonthBalance,
                secondaryMonthBalance,
                startRedeemDate
            )
        }

        return null
    }

    /**
     * A null start date never matches. In January the previous month is December of the prior
     * year, because minusMonths handles the year change.
     */
    private fun currentOrPreviousMonth(startEarnDate: String?, primaryMonth: Boolean): Boolean {
        if (startEarnDate == null) return false
        val earnYearMonth = YearMonth.from(inputFormat.parse(startEarnDate))

        val monthToCheckAgainst = if (primaryMonth) YearMonth.now()
        else YearMonth.now().minusMonths(1)

        return earnYearMonth == monthToCheckAgainst
    }

    data class RewardPointsWrapper(
        val primaryMonth: RewardPointData,
        val secondaryMonth: RewardPointData,
        val expirationMonth: String,
        val expirationDaysLeft: Int?
    ) {
        companion object {
            /**
             * The month labels come from the system clock rather than the summaries. For example,
             * if the current month is March, the primary label is Mar, the secondary is Feb and
             * expirationMonth is February.
             */
            fun createWrapper(
                primaryBalance: Int,
                secondaryBalance: Int,
                secondaryEndEarnDate: LocalDate?
            ): RewardPointsWrapper {
                val today = YearMonth.now()
                val previous = today.minusMonths(1)
                // Day count from today to the redeem date, for example 15 when it is fifteen days
                // ahead; a past date gives a negative number, and no date gives null.
                val days = secondaryEndEarnDate?.let {
                    ChronoUnit.DAYS.between(
                        LocalDate.now(),
                        it
                    ).toInt()
                }

                return RewardPointsWrapper(
                    RewardPointData(
                        today.month.getDisplayName(
                            TextStyle.SHORT,
                            Locale.US
                        ), primaryBalance
                    ),
                    RewardPointData(
                        previous.month.getDisplayName(
                            TextStyle.SHORT,
                            Locale.US
                        ), secondaryBalance
                    ),
                    previous.month.getDisplayName(TextStyle.FULL, Locale.US),
                    days
                )
            }
        }
    }

    data class RewardPointData(val shortDescription: String, val balance: Int)

    companion object {
        private const val FUEL = "fuel"
    }
}
