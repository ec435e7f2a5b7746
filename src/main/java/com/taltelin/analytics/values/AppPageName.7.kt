package com.taltelin.analytics.values

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through the companion object named here, not a serializer generated
 * from the sealed hierarchy. Every entry is an object, so each page name is a single shared
 * instance.
 */
@Serializable(with = AppPageName.Companion::class)
sealed class AppPageName(pageName: String, pageSection: PageSection?) : Parcelable {

    /**
     * Page names follow the colon-separated pattern "app:checkout:<flow>:<step>". For example,
     * CheckoutPickupSubstitutions is "app:checkout:pickup:substitutions". Every entry in this
     * class passes null for pageSection.
     */
    @Parcelize
    object CheckoutAddress : AppPageName(
        pageName = "app:checkout:address",
        pageSection = null
    )
    @Parcelize
    object CheckoutAddressAddAddress : AppPageName(
        pageName = "app:checkout:address:add-address",
        pageSection = null
    )
    @Parcelize
    object CheckoutAddressEditAddress : AppPageName(
        pageName = "app:checkout:address:edit-address",
        pageSection = null
    )
    @Parcelize
    object CheckoutPriceChange : AppPageName(
        pageName = "app:checkout:price-change",
        pageSection = null
    )
    /**
     * This entry has only an error step under "ship", not under pickup or delivery.
     */
    @Parcelize
    object CheckoutShipError : AppPageName(
        pageName = "app:checkout:ship:error",
        pageSection = null
    )

    @Parcelize
    object CheckoutShipSubstitutions : AppPageName(
        pageName = "app:checkout:ship:substitutions",
        pageSection = null
    )

    @Parcelize
    object CheckoutPickupSubstitutions : AppPageName(
        pageName = "app:checkout:pickup:substitutions",
        pageSection = null
    )

    @Parcelize
    object CheckoutDeliverySubstitutions : AppPageName(
        pageName = "app:checkout:delivery:substitutions",
        pageSection = null
    )

    @Parcelize
    object CheckoutPickupItemFallout : AppPageName(
        pageName = "app:checkout:pickup:item-fallout",
        pageSection = null
    )

    @Parcelize
    object CheckoutDeliveryItemFallout : AppPageName(
        pageName = "app:checkout:delivery:item-fallout",
        pageSection = null
    )

    @Parcelize
    object CheckoutShipItemFallout : AppPageName(
        pageName = "app:checkout:ship:item-fallout",
        pageSection = null
    )

    @Parcelize
    object CheckoutClicklistReplacementItemSuggestions : AppPageName(
        pageName = "app:checkout:clicklist:replacement-item-suggestions",
        pageSection = null
    )

    @Parcelize
    object CheckoutClicklistReplacementItemSearch : AppPageName(
            pageName = "app:checkout:clicklist:replacement-item-search",
            pageSection = null
    )

    @Parcelize
    object CheckoutClicklistSignin : AppPageName(
            pageName = "app:checkout:clicklist:signin",
            pageSection = null
    )

    @Parcelize
    object CheckoutShipReview : AppPageName(
        pageName = "app:checkout:ship:review",
        pageSection = null
    )

    @Parcelize
    object CheckoutPickupReview : AppPageName(
        pageName = "app:checkout:pickup:review",
        pageSection = null
    )

    @Parcelize
    object CheckoutDeliveryReview : AppPageName(
        pageName = "app:checkout:delivery:review",
        pageSection = null
    )

    @Parcelize
    object CheckoutClicklistPayment : AppPageName(
            pageName = "app:checkout:clicklist:payment",
            pageSection = null
    )

    /**
     * Here the flow segment "order-ahead-fresh" is hyphenated, so splitting on ":" still yields
     * four parts.
     */
    @Parcelize
    object CheckoutOrderAheadFreshComplete : AppPageName(
        pageName = "app:checkout:order-ahead-fresh:complete",
        pageSection = null
    )
}
