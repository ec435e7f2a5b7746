package com.taltelin.mobile.rewards.domain

/**
 * The screens of the loyalty rewards experience, all hosted by one activity.
 */
sealed class LoyaltyRewardsView {

    /** The customer must sign in first. */
    object LoginView : LoyaltyRewardsView()

    /** The customer has no loyalty card yet and must link or create one. */
    object CreateLoyaltyView : LoyaltyRewardsView()

    /** The one-time introduction to rewards. */
    object WelcomeView : LoyaltyRewardsView()

    /** The rewards overview: both months' fuel points, savings and latest transactions. */
    object MainView : LoyaltyRewardsView()

    /** How rewards are earned and redeemed. */
    object AboutView : LoyaltyRewardsView()

    /** One month's fuel points in detail. */
    data class MonthView(val isPrimaryMonth: Boolean) : LoyaltyRewardsView()

    /** All transactions of [transactionCollection]. */
    data class ViewTransactions(val transactionCollection: TransactionCollection) : LoyaltyRewardsView()

    /** One transaction in detail. */
    data class ViewTransactionDetail(val transaction: RewardsProgramTransaction) : LoyaltyRewardsView()
}
