package com.taltelin.analytics.values

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

// Analytics page names; each object carries its page-name string.
@Serializable(with = AppPageName.Companion::class)
sealed class AppPageName(val value: String) : Parcelable {

    /**
     * Each entry is a singleton whose string is fixed in its constructor. Parceling an object
     * stores no fields, so the unparceled value is the same instance, and == or when matches it by
     * identity. Editing a string changes what is reported for that page.
     */
    @Parcelize object MyprescriptionsHistoryPrescriptionDetails : AppPageName("app:myprescriptions:history-prescription-details")
    @Parcelize object MyprescriptionsHistoryTransactionDetails : AppPageName("app:myprescriptions:history-transaction-details")
    @Parcelize object MyprescriptionsPharmacyNotifications : AppPageName("app:myprescriptions:pharmacy-notifications")
    @Parcelize object MyprescriptionsPharmacySettings : AppPageName("app:myprescriptions:pharmacy-settings")
    @Parcelize object GuestStatusTracker : AppPageName("app:guest-status-tracker")
    @Parcelize object SbgTutorial : AppPageName("app:sbg:tutorial")
    @Parcelize object SbgInfo : AppPageName("app:sbg:info")
    @Parcelize object Pin : AppPageName("app:pin")
    @Parcelize object CheckoutOptions : AppPageName("app:checkout:options")
    /**
     * These checkout pages use the "app:checkout:sbg:" prefix, unlike the standalone "app:sbg:"
     * pages above, so the two groups report under different names.
     */
    @Parcelize object CheckoutSbgItemFallout : AppPageName("app:checkout:sbg:item-fallout")
    @Parcelize object CheckoutSbgReview : AppPageName("app:checkout:sbg:review")
    @Parcelize object CheckoutItemSummary : AppPageName("app:checkout:item-summary")
    @Parcelize object CheckoutWeighItems : AppPageName("app:checkout:weigh-items")
    @Parcelize object ScalePairing : AppPageName("app:scale-pairing")
    @Parcelize object CheckoutTransferSuccess : AppPageName("app:checkout:transfer-success")
    @Parcelize object CheckoutSbgComplete : AppPageName("app:checkout:sbg:complete")
    @Parcelize object CheckoutInStoreReviewOrderAheadFresh : AppPageName("app:checkout:in-store:review:order-ahead-fresh")
    @Parcelize object PaymentRewardsCards : AppPageName("app:payment-rewards-cards")
    @Parcelize object Rewards : AppPageName("app:rewards")

}
