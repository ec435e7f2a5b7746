package com.taltelin.analytics.values

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

// Parcelable page-name objects, each holding one fixed "app:..." page string.
@Serializable(with = AppPageName.Companion::class)
sealed class AppPageName(val rawValue: String): Parcelable {

    /**
     * An object has no constructor properties, so its parcel holds no fields of its own. The page
     * string comes only from the rawValue set here.
     */
    @Parcelize
    object DisclosureDataCollection: AppPageName("app:disclosure:data-collection")

    @Parcelize
    object DisclosurePrivacyPolicy: AppPageName("app:disclosure:privacy-policy")

    @Parcelize
    object DisclosureMenu: AppPageName("app:disclosure:menu")

    @Parcelize
    object StorelocatorStores: AppPageName("app:storelocator:stores")

    @Parcelize
    object StorelocatorFuel: AppPageName("app:storelocator:fuel")

    @Parcelize
    object StorelocatorOrderAheadFresh: AppPageName("app:storelocator:order-ahead-fresh")

    @Parcelize
    object StoresClicklist: AppPageName("app:stores:clicklist")

    @Parcelize
    object StoresDetail: AppPageName("app:stores:detail")

    /**
     * The order-ahead-fresh segment appears under both storelocator and stores:detail, but the two
     * objects carry different full strings.
     */
    @Parcelize
    object StoresDetailOrderAheadFresh: AppPageName("app:stores:detail:order-ahead-fresh")

    @Parcelize
    object MypurchasesPending: AppPageName("app:mypurchases:pending")

    @Parcelize
    object MypurchasesPast: AppPageName("app:mypurchases:past")

    @Parcelize
    object MypurchasesCancelled: AppPageName("app:mypurchases:cancelled")

    /**
     * Sub-pages repeat the parent string and add one segment. For example,
     * "app:mypurchases:pending" plus ":orderdetails" gives this value.
     */
    @Parcelize
    object MypurchasesPendingOrderdetails: AppPageName("app:mypurchases:pending:orderdetails")

    @Parcelize
    object MypurchasesPendingPostordercomponent: AppPageName("app:mypurchases:pending:postordercomponent")

    @Parcelize
    object MypurchasesPastOrderdetails: AppPageName("app:mypurchases:past:orderdetails")

    @Parcelize
    object MypurchasesCancelledOrderdetails: AppPageName("app:mypurchases:cancelled:orderdetails")

    @Parcelize
    object MypurchasesUnavailableItems: AppPageName("app:mypurchases:unavailable-items")

    /**
     * This bare section string is a prefix of every other mypurchases value here, so a prefix
     * match on it also matches those pages.
     */
    @Parcelize
    object Mypurchases: AppPageName("app:mypurchases")

    @Parcelize
    object MypurchasesReceipt: AppPageName("app:mypurchases:receipt")

}
