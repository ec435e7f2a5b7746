package com.taltelin.mobile.rewards.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.rewards.domain.LoyaltyRewardsView
import com.taltelin.mobile.rewards.domain.RewardsProgramSummary
import com.taltelin.mobile.rewards.domain.RewardsProgramTransaction
import com.taltelin.mobile.rewards.domain.TransactionCollection
import com.taltelin.mobile.rewards.service.LoyaltyRewardsServiceManager
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.ChronoUnit

/**
 * State of the loyalty rewards screens: which screen to show, and the customer's fuel points of
 * the current (primary) and previous (secondary) month with their transactions.
 */
class LoyaltyRewardsViewModel @Inject constructor(
    private val loyaltyRewardsServiceManager: LoyaltyRewardsServiceManager,
    private val taltelinBanner: TaltelinBanner,
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val customerProfileRepository: CustomerProfileRepository,
    private val preferencesManager: TaltelinPreferencesManager,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * When fuel points of a month expire: [days] from today, on [endDate].
     *
     * @property month the name of the month the points were earned in, e.g. "March".
     */
    data class PointsExpireSummary(
        val month: String,
        val days: Long,
        val endDate: LocalDate
    )

    /**
     * One month's fuel points as shown.
     *
     * @property monthText the month's name, e.g. "March".
     * @property points the points balance of the month, e.g. "1,250".
     * @property pointsAdded the points earned by the month's transactions.
     * @property pointsRedeemed the points redeemed by the month's transactions.
     * @property insufficientPoints true below the points one fuel discount needs.
     * @property fuelSavings the discount the points give, e.g. "$0.30/gal".
     * @property transactions the month's transactions, newest first.
     */
    data class FuelPointsSummary(
        val monthText: String,
        val points: String,
        val pointsAdded: String,
        val pointsRedeemed: String,
        val pointsExpireSummary: PointsExpireSummary,
        val insufficientPoints: Boolean,
        val fuelSavings: String,
        val transactions: List<RewardsProgramTransaction>
    )

    /**
     * Everything the rewards screens show.
     *
     * @property pointsExpireSummary the points expiring next, null when none are about to.
     * @property yearToDateBalance the savings of the year in dollars, e.g. "$123.00"; empty when
     *   unknown.
     */
    data class ScreenState(
        val loading: Boolean,
        val primaryFuelPointsSummary: FuelPointsSummary,
        val secondaryFuelPointsSummary: FuelPointsSummary,
        val pointsExpireSummary: PointsExpireSummary?,
        val yearToDateBalance: String
    )

    private val view = MutableLiveData<LoyaltyRewardsView>()

    private val state = MutableLiveData(
        buildState(loading = false, summaries = emptyList(), transactions = emptyList())
    )

    /**
     * True once the sign-in screen was asked for and the customer hasn't come back signed in.
     */
    var wasTryingToSignIn: Boolean = false
        private set

    fun loyaltyRewardsView(): LiveData<LoyaltyRewardsView> = view

    fun stateUpdates(): LiveData<ScreenState> = state

    /**
     * Whether the active profile has a loyalty card.
     */
    fun doesProfileHaveLoyaltyCard(): Boolean =
        !customerProfileRepository.activeProfile?.loyaltyCardNumber.isNullOrBlank()

    /**
     * Shows the screen the customer should start from: sign in when signed out, linking a card
     * when there is none, the introduction the first time, the overview after that.
     */
    fun navigateToDefaultView() {
        val authenticated = userManagerComponent.isAuthenticated
        wasTryingToSignIn = !authenticated
        view.value = when {
            !authenticated -> LoyaltyRewardsView.LoginView
            !doesProfileHaveLoyaltyCard() -> LoyaltyRewardsView.CreateLoyaltyView
            !preferencesManager.getBoolean(KEY_WELCOME_SEEN, false) -> LoyaltyRewardsView.WelcomeView
            else -> LoyaltyRewardsView.MainView
        }
    }

    /**
     * The introduction was read: it is not shown again, and the overview follows.
     */
    fun welcomeNextClicked() {
        preferencesManager.setBoolean(KEY_WELCOME_SEEN, true)
        view.value = LoyaltyRewardsView.MainView
    }

    fun aboutRewardsButtonClicked() {
        view.value = LoyaltyRewardsView.AboutView
    }

    fun primaryMonthClicked() {
        view.value = LoyaltyRewardsView.MonthView(isPrimaryMonth = true)
    }

    fun secondaryMonthClicked() {
        view.value = LoyaltyRewardsView.MonthView(isPrimaryMonth = false)
    }

    fun viewAllTransactionsClicked(transactionCollection: TransactionCollection) {
        view.value = LoyaltyRewardsView.ViewTransactions(transactionCollection)
    }

    fun transactionClicked(transaction: RewardsProgramTransaction) {
        view.value = LoyaltyRewardsView.ViewTransactionDetail(transaction)
    }

    /**
     * The transactions of [transactionCollection], newest first.
     */
    fun transactions(transactionCollection: TransactionCollection): List<RewardsProgramTransaction> {
        val current = state.value ?: return emptyList()
        return when (transactionCollection) {
            TransactionCollection.PRIMARY -> current.primaryFuelPointsSummary.transactions
            TransactionCollection.SECONDARY -> current.secondaryFuelPointsSummary.transactions
            TransactionCollection.ALL ->
                current.primaryFuelPointsSummary.transactions + current.secondaryFuelPointsSummary.transactions
        }
    }

    fun sendMainFragmentInitAppScenario() {
        analyticsManager.sendScenarioAnalytics(InitAppScenario(AnalyticsPageName.Rewards.RewardsTransactions))
    }

    /**
     * Loads the program summaries and the transactions of both months. The previous state stays
     * shown (not loading) when the summaries fail; failing transactions leave the months without
     * transactions.
     */
    fun loadRewardsSummaries() = viewModelScope.launch {
        state.value = state.value?.copy(loading = true)
        val today = LocalDate.now()
        val bannerKey = taltelinBanner.bannerKey
        val (summaries, transactions) = withContext(Dispatchers.IO) {
            val summaries = loyaltyRewardsServiceManager.getRewardsProgramSummaries(bannerKey)
            val transactions = loyaltyRewardsServiceManager.getRewardsProgramTransactions(
                bannerKey,
                today.minusMonths(1).withDayOfMonth(1).format(SERVICE_DATE),
                today.format(SERVICE_DATE)
            )
            summaries.rightOrNull() to transactions.rightOrNull().orEmpty()
        }
        state.value = if (summaries != null) {
            buildState(loading = false, summaries = summaries, transactions = transactions)
        } else {
            state.value?.copy(loading = false)
        }
    }

    private fun buildState(
        loading: Boolean,
        summaries: List<RewardsProgramSummary>,
        transactions: List<RewardsProgramTransaction>
    ): ScreenState {
        val today = LocalDate.now()
        val primary = buildFuelPointsSummary(today.withDayOfMonth(1), summaries, transactions, today)
        val secondary = buildFuelPointsSummary(
            today.minusMonths(1).withDayOfMonth(1),
            summaries,
            transactions,
            today
        )
        // The older month's points expire first; they are announced once they are about to.
        val expiring = listOf(secondary, primary).firstOrNull { summary ->
            summary.pointsExpireSummary.days in 0..EXPIRY_NOTICE_DAYS && summary.points != ZERO_POINTS
        }?.pointsExpireSummary
        val annualSavings = summaries.firstOrNull {
            it.categoryDescription.equals(ANNUAL_SAVINGS, ignoreCase = true)
        }
        return ScreenState(
            loading = loading,
            primaryFuelPointsSummary = primary,
            secondaryFuelPointsSummary = secondary,
            pointsExpireSummary = expiring,
            yearToDateBalance = annualSavings?.let {
                NumberFormat.getCurrencyInstance(Locale.US).format(it.pointsBalance.toDouble())
            }.orEmpty()
        )
    }

    /**
     * The fuel points of the month starting on [monthStart]: its fuel summary (none counts as no
     * points, expiring at the end of the next month) and its transactions.
     */
    private fun buildFuelPointsSummary(
        monthStart: LocalDate,
        summaries: List<RewardsProgramSummary>,
        transactions: List<RewardsProgramTransaction>,
        today: LocalDate
    ): FuelPointsSummary {
        val summary = summaries.firstOrNull {
            it.categoryDescription.equals(FUEL, ignoreCase = true) &&
                it.startEarnDate.toLocalDate()?.let { start ->
                    start.year == monthStart.year && start.month == monthStart.month
                } == true
        }
        val monthTransactions = transactions
            .filter { transaction ->
                transaction.dateTime?.let {
                    it.year == monthStart.year && it.month == monthStart.month
                } == true
            }
            .sortedByDescending { it.dateTime }
        val points = summary?.pointsBalance ?: 0
        val monthName = monthStart.month.getDisplayName(TextStyle.FULL, Locale.US)
        val endDate = summary?.endRedeemDate.toLocalDate()
            ?: monthStart.plusMonths(2).minusDays(1)
        return FuelPointsSummary(
            monthText = monthName,
            points = summary?.pointsBalanceString ?: ZERO_POINTS,
            pointsAdded = monthTransactions.sumOf { it.pointsAdded }.toString(),
            pointsRedeemed = monthTransactions.sumOf { it.pointsDeducted }.toString(),
            pointsExpireSummary = PointsExpireSummary(
                month = monthName,
                days = ChronoUnit.DAYS.between(today, endDate),
                endDate = endDate
            ),
            insufficientPoints = points < POINTS_PER_DISCOUNT,
            fuelSavings = NumberFormat.getCurrencyInstance(Locale.US)
                .format((points / POINTS_PER_DISCOUNT) * DISCOUNT_PER_GALLON) + PER_GALLON,
            transactions = monthTransactions
        )
    }

    private fun String?.toLocalDate(): LocalDate? =
        this?.let {
            try {
                LocalDate.parse(it, SERVICE_DATE)
            } catch (e: DateTimeParseException) {
                null
            }
        }

    companion object {
        private const val KEY_WELCOME_SEEN = "LOYALTY_REWARDS_WELCOME_SEEN"
        private const val FUEL = "fuel"
        private const val ANNUAL_SAVINGS = "annual savings"
        private const val ZERO_POINTS = "0"

        /** Fuel points redeem in steps of 100, each taking 10 cents off a gallon. */
        private const val POINTS_PER_DISCOUNT = 100
        private const val DISCOUNT_PER_GALLON = 0.10
        private const val PER_GALLON = "/gal"

        /** Points expiring within this many days are announced on the overview. */
        private const val EXPIRY_NOTICE_DAYS = 30L

        private val SERVICE_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)
    }
}
