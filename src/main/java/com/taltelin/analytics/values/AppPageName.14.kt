package com.taltelin.analytics.values

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

// Parcelable singleton page names for the rewards, best-customer, delivery-feedback,
// reservation and savings screens. Each one passes its path string up to the base class.
@Serializable(with = AppPageName.Companion::class)
sealed class AppPageName(path: String) : Parcelable {

    @Parcelize
    object RewardsWelcome : AppPageName("app:rewards:welcome")

    @Parcelize
    object RewardsTransactions : AppPageName("app:rewards:transactions")

    @Parcelize
    object RewardsActivity : AppPageName("app:rewards:activity")

    @Parcelize
    object RewardsDetail : AppPageName("app:rewards:detail")

    @Parcelize
    object RewardsAbout : AppPageName("app:rewards:about")

    @Parcelize
    object RewardsCommunityRewards : AppPageName("app:rewards:community-rewards")

    @Parcelize
    object BestCustomerScan : AppPageName("app:best-customer:scan")

    @Parcelize
    object BestCustomerHowItWorks : AppPageName("app:best-customer:how-it-works")

    @Parcelize
    object BestCustomerHistory : AppPageName("app:best-customer:history")

    /**
     * Landing pages like this one, ReservationDetails and Savings use a two-part path with no
     * screen segment. Their sub-screens extend the same prefix.
     */
    @Parcelize
    object DeliveryFeedback : AppPageName("app:delivery-feedback")

    @Parcelize
    object DeliveryFeedbackProblemsWithItems : AppPageName("app:delivery-feedback:problems-with-items")

    @Parcelize
    object DeliveryFeedbackLeaveComments : AppPageName("app:delivery-feedback:leave-comments")

    @Parcelize
    object DeliveryFeedbackReportPoorService : AppPageName("app:delivery-feedback:report-poor-service")

    @Parcelize
    object ReservationDetails : AppPageName("app:reservation-details")

    @Parcelize
    object Savings : AppPageName("app:savings")

    @Parcelize
    object SavingsOverview : AppPageName("app:savings:overview")

    @Parcelize
    object SavingsRegistration : AppPageName("app:savings:registration")

    @Parcelize
    object SavingsCoupons : AppPageName("app:savings:coupons")

    @Parcelize
    object SavingsWeeklyads : AppPageName("app:savings:weeklyads")

    @Parcelize
    object SavingsCashback : AppPageName("app:savings:cashback")
}
