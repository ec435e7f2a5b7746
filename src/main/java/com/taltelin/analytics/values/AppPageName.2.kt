package com.taltelin.analytics.values

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

/**
 * Serialization goes through the companion object as a custom serializer instead of a generated
 * one.
 */
@Serializable(with = AppPageName.Companion::class)
sealed class AppPageName(val string: String?) : Parcelable {

    /**
     * Each object is parcelized as a singleton, so unparceling yields the same instance.
     */
    @Parcelize
    object ProductsStartMyList : AppPageName("app:products:start-my-list")

    @Parcelize
    object ProductsShipToHome : AppPageName("app:products:ship-to-home")

    @Parcelize
    object ProductsRegulars : AppPageName("app:products:regulars")

    @Parcelize
    object WelcomeScreen : AppPageName("app:welcome-screen")

    @Parcelize
    object HomeWayfinder : AppPageName("app:home:wayfinder")

    @Parcelize
    object HomeInStore : AppPageName("app:home:in-store")

    @Parcelize
    object InStoreLocation : AppPageName("app:in-store:location")

    @Parcelize
    object HomeAppReopen : AppPageName("app:home:app-reopen")

    @Parcelize
    object WelcomeWalgreensCustomer : AppPageName("app:welcome-walgreens-customer")

    @Parcelize
    object AlertDetails : AppPageName("app:alert-details")

    @Parcelize
    object Menubar : AppPageName("app:menubar")

    @Parcelize
    object MenubarOrderAheadFresh : AppPageName("app:menubar:order-ahead-fresh")

    @Parcelize
    object More : AppPageName("app:more")

    @Parcelize
    object MoreApps : AppPageName("app:more:apps")

    @Parcelize
    object MoreRewards : AppPageName("app:more:rewards")

    @Parcelize
    object Giftcardmall : AppPageName("app:giftcardmall")

    @Parcelize
    object GiftcardmallGiftCardBalance : AppPageName("app:giftcardmall:gift-card-balance")

    @Parcelize
    object Customercomments : AppPageName("app:customercomments")

    @Parcelize
    object Opinionlab : AppPageName("app:opinionlab")

    @Parcelize
    object FamilyOfStores : AppPageName("app:family-of-stores")

    @Parcelize
    object Recipes : AppPageName("app:recipes")

}
