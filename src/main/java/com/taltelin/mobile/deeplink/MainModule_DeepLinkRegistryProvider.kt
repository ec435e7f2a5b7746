/*
 * Builds the app's deep-link table. One extension function on MainModule appends a DeepLinkEntry
 * for each URI template to a local list and then wraps that list in a MainModule.DeepLinkRegistry.
 * Each entry holds a name, a template (either a custom banner-scheme URI or an https address) and
 * a target. METHOD entries pass a function reference that builds the intent, while CLASS entries
 * name an activity class and pass null for the function. Entries go in in source order, and
 * nothing is filtered or deduplicated before the registry is built.
 */
package com.taltelin.mobile.deeplink

import com.taltelin.deeplink.DeepLinkEntry
import com.taltelin.mobile.circular.view.WeeklyAdCircularsActivity
import com.taltelin.mobile.circular.view.WeeklyAdItemDetailsActivity
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.favorites.view.controller.StartMyCartDeepLinks
import com.taltelin.mobile.giftcard.balance.GiftCardBalanceActivity
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.search.BaseSearchActivity
import com.taltelin.mobile.home.search.CategorySearchActivity
import com.taltelin.mobile.krogerpay.TaltelinPayActivity
import com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardActivity
import com.taltelin.mobile.moreinfo.FaqDetailFragmentActivity
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.newcart.ui.CartActivity
import com.taltelin.mobile.pharmacy.home.PharmacyDeepLinks
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.rewards.ui.LoyaltyRewardsActivity
import com.taltelin.mobile.rewards.ui.RewardsLandingActivity
import com.taltelin.mobile.singlesignon.ui.SSOActivity
import com.taltelin.mobile.storelocator.StoreLocatorDeepLinks
import com.taltelin.mobile.thirdpartyintegration.walgreens.ui.WalgreensOnboardingActivity
import com.taltelin.mobile.yellowtag.ui.controller.YellowTagsDeepLink

/**
 * Each call starts from a new local list and constructs a new DeepLinkRegistry, so nothing is
 * cached on MainModule here. The body is one add call per template, which is the length the
 * LongMethod suppression covers.
 */
@Suppress("LongMethod")
fun <T : MainModule.DeepLinkRegistry> MainModule.createDeepLinkRegistry(): MainModule.DeepLinkRegistry {
    // Names such as coupon, cart or Weekly Ads repeat across entries, so the first argument is not
    // a unique key in this list. The template and the function reference are what differ between
    // entries that share a name.
    val entries = mutableListOf<DeepLinkEntry>()
    // The sixth argument takes several forms across the list. Here it is a bare upper-case label.
    // Later entries use a value prefixed BootstrapToggle: or FeatureToggle:, and many entries use
    // an empty string.
    entries.add(
        DeepLinkEntry(
            "yellowtags",
            "banner://yellowtags/yellowtags",
            DeepLinkEntry.TargetType.METHOD,
            YellowTagsDeepLink.Companion::class,
            YellowTagsDeepLink.Companion::buildIntentForDeepLink,
            "YELLOW_TAG"
        )
    )

    // The class literal and the function reference are taken on PharmacyDeepLinks itself, not on a
    // nested Companion as in the yellowtags entry above.
    entries.add(
        DeepLinkEntry(
            "pharmacy",
            "banner://pharmacy/pharmacy",
            DeepLinkEntry.TargetType.METHOD,
            PharmacyDeepLinks::class,
            PharmacyDeepLinks::buildIntentForDeepLink,
            "PHARMACY"
        )
    )

    // A single {data} placeholder sits where the query string goes, with no key names. The whole
    // query is therefore expressed as one value in the template, not as named parameters.
    entries.add(
        DeepLinkEntry(
            "pharmacy tracker",
            "https://www.banner.com/rx/tracker?{data}",
            DeepLinkEntry.TargetType.METHOD,
            PharmacyDeepLinks::class,
            PharmacyDeepLinks::buildTrackerUniversalLinkIntent,
            "BootstrapToggle:PharmacyRxTrackerLink"
        )
    )

    // This entry shares its name and sixth-argument value with the tracker entry above. It uses a
    // different host, a path-only template ending in rx/{data}, and its own builder,
    // buildTrackerUniversalShortLinkIntent.
    entries.add(
        DeepLinkEntry(
            "pharmacy tracker",
            "https://shortlink.example/rx/{data}",
            DeepLinkEntry.TargetType.METHOD,
            PharmacyDeepLinks::class,
            PharmacyDeepLinks::buildTrackerUniversalShortLinkIntent,
            "BootstrapToggle:PharmacyRxTrackerLink"
        )
    )

    // Two query keys, appId and returnUrl, are bound to placeholders with the same names. The path
    // after the sso host is just a slash.
    entries.add(
        DeepLinkEntry(
            "sso",
            "banner://sso/?appId={appId}&returnUrl={returnUrl}",
            DeepLinkEntry.TargetType.METHOD,
            SSOActivity.Companion::class,
            SSOActivity.Companion::buildDeepLinkIntent,
            "BootstrapToggle:singleSignOnEnabled"
        )
    )

    // cart
    entries.add(
        DeepLinkEntry(
            "cart",
            "banner://cart/cart",
            DeepLinkEntry.TargetType.METHOD,
            CartActivity.Companion::class,
            CartActivity.Companion::buildIntentForDeepLink,
            ""
        )
    )

    // Same name and companion as the banner-scheme cart entry above. The template is an https path
    // with no placeholders, and it goes to the web-specific builder buildIntentForWebDeepLink.
    entries.add(
        DeepLinkEntry(
            "cart",
            "https://www.banner.com/cart",
            DeepLinkEntry.TargetType.METHOD,
            CartActivity.Companion::class,
            CartActivity.Companion::buildIntentForWebDeepLink,
            ""
        )
    )
    // end cart

    // Coupon Deep Linking
    entries.add(
        DeepLinkEntry(
            "coupon",
            "banner://coupons/coupon",
            DeepLinkEntry.TargetType.METHOD,
            CouponActivity.Companion::class,
            CouponActivity.Companion::buildDeepLinkForDefaultAppLinkLanding,
            ""
        )
    )
    // The https counterpart of the coupons/coupon landing entry above, routed to
    // buildDeepLinkForDefaultWebLinkLanding instead of the app-link builder.
    entries.add(
        DeepLinkEntry(
            "coupon",
            "https://www.banner.com/coupons",
            DeepLinkEntry.TargetType.METHOD,
            CouponActivity.Companion::class,
            CouponActivity.Companion::buildDeepLinkForDefaultWebLinkLanding,
            ""
        )
    )
    // The template is a bare host with no path or placeholders. It is the only entry on that host,
    // and it maps to buildDeepLinkForSoftCoin.
    entries.add(
        DeepLinkEntry(
            "coupon",
            "https://www.banner.softcoin.com",
            DeepLinkEntry.TargetType.METHOD,
            CouponActivity.Companion::class,
            CouponActivity.Companion::buildDeepLinkForSoftCoin,
            ""
        )
    )
    // Sits beside coupons/coupon under the same coupons host, with the literal last segment
    // mycoupon and its own builder.
    entries.add(
        DeepLinkEntry(
            "coupon",
            "banner://coupons/mycoupon",
            DeepLinkEntry.TargetType.METHOD,
            CouponActivity.Companion::class,
            CouponActivity.Companion::buildDeepLinkIntentForMyCoupon,
            ""
        )
    )
    // One path segment more than the plain coupons/coupon landing template, filled by {couponId}.
    // A URI ending in coupons/coupon/123 has this shape, with 123 in the couponId position.
    entries.add(
        DeepLinkEntry(
            "coupon",
            "banner://coupons/coupon/{couponId}",
            DeepLinkEntry.TargetType.METHOD,
            CouponActivity.Companion::class,
            CouponActivity.Companion::buildDeepLinkForCouponId,
            ""
        )
    )
    // A literal coupons segment comes before {multipleCouponIds}, one segment deeper than the
    // couponId template. A URI ending in coupons/coupon/coupons alone still has the couponId
    // shape, with couponId equal to coupons.
    entries.add(
        DeepLinkEntry(
            "coupon",
            "banner://coupons/coupon/coupons/{multipleCouponIds}",
            DeepLinkEntry.TargetType.METHOD,
            CouponActivity.Companion::class,
            CouponActivity.Companion::buildDeepLinkForMultipleCouponIds,
            ""
        )
    )
    // Both segments after c are placeholders. Any two-segment path under c therefore fits this
    // template, and the second segment lands in {couponId}.
    entries.add(
        DeepLinkEntry(
            "coupon",
            "https://www.banner.com/c/{unused}/{couponId}",
            DeepLinkEntry.TargetType.METHOD,
            CouponActivity.Companion::class,
            CouponActivity.Companion::buildDeepLinkForTaltelinCouponNumber,
            ""
        )
    )
    // The query keys here differ from the placeholder names. The key name is bound to {nameValue},
    // and the key savings is bound to {unused}.
    entries.add(
        DeepLinkEntry(
            "coupon",
            "https://www.banner.com/cl/?savings={unused}&name={nameValue}",
            DeepLinkEntry.TargetType.METHOD,
            CouponActivity.Companion::class,
            CouponActivity.Companion::buildDeepLinkForUniversalCouponCategory,
            ""
        )
    )
    // Literal category, then {categoryName}. Together with the search and coupons siblings, this
    // fills the fourth path position under coupons/coupon.
    entries.add(
        DeepLinkEntry(
            "coupon",
            "banner://coupons/coupon/category/{categoryName}",
            DeepLinkEntry.TargetType.METHOD,
            CouponActivity.Companion::class,
            CouponActivity.Companion::buildDeepLinkForCategoryName,
            ""
        )
    )
    // Same shape as the category template above, with the literal segment search in place of
    // category, and the value bound to {searchQuery}.
    entries.add(
        DeepLinkEntry(
            "coupon",
            "banner://coupons/coupon/search/{searchQuery}",
            DeepLinkEntry.TargetType.METHOD,
            CouponActivity.Companion::class,
            CouponActivity.Companion::buildDeepLinkForSearchQuery,
            ""
        )
    )
    // End coupon Deep Linking

    // StoreLocator
    entries.add(DeepLinkEntry("storelocator",
            "banner://storelocator/storelocator",
            DeepLinkEntry.TargetType.METHOD,
            StoreLocatorDeepLinks::class,
            StoreLocatorDeepLinks::buildIntentForDeepLink,
            "STORES")
    )

    // The bare-host variant: the template stops at the storelocator host, while the entry above
    // adds a storelocator path segment. Each uses a different builder, but all three store-locator
    // entries carry the same STORES value.
    entries.add(DeepLinkEntry("storelocator", "banner://storelocator",
            DeepLinkEntry.TargetType.METHOD,
            StoreLocatorDeepLinks::class,
            StoreLocatorDeepLinks::buildIntentForBareHostDeepLink,
            "STORES")
    )

    // The https path for the store locator, sent to buildIntentForWebDeepLink. It has the same
    // name and STORES value as the two banner-scheme entries.
    entries.add(DeepLinkEntry("storelocator",
            "https://www.banner.com/storelocator",
            DeepLinkEntry.TargetType.METHOD,
            StoreLocatorDeepLinks::class,
            StoreLocatorDeepLinks::buildIntentForWebDeepLink,
            "STORES")
    )
    // End StoreLocator

    // Gift Card Balance
    entries.add(
        DeepLinkEntry(
            "giftcardbalance",
            "banner://gcbalance/gcbalance",
            DeepLinkEntry.TargetType.CLASS,
            GiftCardBalanceActivity::class,
            null,
            ""
        )
    )
    // End of Gift Card Balance

    // Start My Cart deep links
    val startMyCart = "startmycart"
    // Both start-my-cart entries take their name from the startMyCart local, so the two names
    // cannot drift apart. This one is the host-only banner-scheme template.
    entries.add(DeepLinkEntry(
            startMyCart,
            "banner://startmycart",
            DeepLinkEntry.TargetType.METHOD,
            StartMyCartDeepLinks::class,
            StartMyCartDeepLinks::buildIntentForDeepLink,
            ""
    ))

    // The web path under products, sharing the startMyCart name but going to
    // buildIntentForWebDeepLink.
    entries.add(DeepLinkEntry(
            startMyCart,
            "https://www.banner.com/products/start-my-cart",
            DeepLinkEntry.TargetType.METHOD,
            StartMyCartDeepLinks::class,
            StartMyCartDeepLinks::buildIntentForWebDeepLink,
            ""
    ))
    // End My Cart deep links

    // Walgreens Deep Link
    entries.add(DeepLinkEntry("walgreens",
            "https://www.banner.com/welcome-walgreens-customer?storeId={storeId}&customerId={customerId}&cid={campaignId}",
            DeepLinkEntry.TargetType.METHOD,
            WalgreensOnboardingActivity.Companion::class,
            WalgreensOnboardingActivity.Companion::newInstance,
            "ShopAtWalgreensV2"
    )
    )
    // End of Walgreens Deep Link

    entries.add(
        DeepLinkEntry(
            "rewards",
            "banner://rewards/rewards",
            DeepLinkEntry.TargetType.CLASS,
            LoyaltyRewardsActivity::class,
            null,
            ""
        )
    )

    // Uses the same rewards host as the CLASS entry above but the fuelpoints path. It goes through
    // a builder on RewardsLandingActivity's companion instead of naming LoyaltyRewardsActivity
    // directly.
    entries.add(
        DeepLinkEntry(
            "fuelpoints",
            "banner://rewards/fuelpoints",
            DeepLinkEntry.TargetType.METHOD,
            RewardsLandingActivity.Companion::class,
            RewardsLandingActivity.Companion::buildIntentForDeepLink,
            "REWARDS",
        )
    )

    // {topic} is the entire path after the faqs host, so any single segment there, such as
    // faqs/payments, has this shape.
    entries.add(
            DeepLinkEntry(
	            "faqs",
                    "banner://faqs/{topic}",
                    DeepLinkEntry.TargetType.METHOD,
                    FaqDetailFragmentActivity.Companion::class,
                    FaqDetailFragmentActivity.Companion::buildDeepLinkIntent,
                    ""
            )
    )

    // A METHOD entry whose builder lives on BannerLoyaltyCardActivity's companion, with
    // BANNER_CARD as its sixth argument.
    entries.add(
        DeepLinkEntry(
                "mycard",
                "banner://mycard/mycard",
                DeepLinkEntry.TargetType.METHOD,
                BannerLoyaltyCardActivity.Companion::class,
                BannerLoyaltyCardActivity.Companion::buildDeepLinkIntent,
                "BANNER_CARD"
        )
    )


    // Same host and path as the analytics entry below. The two templates differ only in the
    // a.deeplink.id query, and both carry TALTELIN_PAY.
    entries.add(
        DeepLinkEntry(
            "krogerpay",
            "banner://krogerpay/krogerpay",
            DeepLinkEntry.TargetType.METHOD,
            TaltelinPayActivity.Companion::class,
            TaltelinPayActivity.Companion::buildIntentForTaltelinPayDeepLink,
            "TALTELIN_PAY",
        )
    )

    // The dotted query key a.deeplink.id is bound to {adobeDeepLinkId}. A krogerpay link without
    // that query has only the shape of the entry above.
    entries.add(
        DeepLinkEntry(
            "krogerpay-analytics",
            "banner://krogerpay/krogerpay?a.deeplink.id={adobeDeepLinkId}",
            DeepLinkEntry.TargetType.METHOD,
            TaltelinPayActivity.Companion::class,
            TaltelinPayActivity.Companion::buildIntentForTaltelinPayAnalyticsDeepLink,
            "TALTELIN_PAY",
        )
    )

    // The lower-case query keys storeid and pumpid are bound to the camel-case placeholders
    // storeId and pumpId. This entry reuses TaltelinPayActivity's companion, like the two
    // krogerpay entries, but carries a FeatureToggle: value.
    entries.add(
        DeepLinkEntry(
            "fuelpay",
            "banner://fuelpay/?storeid={storeId}&pumpid={pumpId}",
            DeepLinkEntry.TargetType.METHOD,
            TaltelinPayActivity.Companion::class,
            TaltelinPayActivity.Companion::buildIntentForFuelPayDeepLink,
            "FeatureToggle:Fuel Pay",
        )
    )

    // {querystring} stands for the whole query after the question mark rather than named keys, so
    // any set of search parameters fits this template.
    entries.add(
        DeepLinkEntry(
            "search",
            "banner://search/?{querystring}",
            DeepLinkEntry.TargetType.METHOD,
            BaseSearchActivity.Companion::class,
            BaseSearchActivity.Companion::buildSearchDeepLinkIntent,
            ""
    ))

    // The https counterpart of the search template above, also holding the full query in
    // {querystring}, and routed to buildWebSearchDeepLinkIntent.
    entries.add(
        DeepLinkEntry(
            "search",
            "https://www.banner.com/search?{querystring}",
            DeepLinkEntry.TargetType.METHOD,
            BaseSearchActivity.Companion::class,
            BaseSearchActivity.Companion::buildWebSearchDeepLinkIntent,
            ""
        )
    )
    // A CLASS target with a null function: the bare departments host names CategorySearchActivity
    // directly, so no builder runs for this entry.
    entries.add(
        DeepLinkEntry(
                "departments",
                "banner://departments",
                DeepLinkEntry.TargetType.CLASS,
                CategorySearchActivity::class,
                null,
                ""
        )
    )
    // The METHOD sibling of the entry above. Adding a categoryid query moves the link to the
    // companion builder, with the key bound to {categoryValue}.
    entries.add(
        DeepLinkEntry(
                "departments",
                "banner://departments/?categoryid={categoryValue}",
                DeepLinkEntry.TargetType.METHOD,
                CategorySearchActivity.Companion::class,
                CategorySearchActivity.Companion::buildIntentForDeepLink,
                ""
    ))

    // Home
    entries.add(
        DeepLinkEntry(
            "home",
            "banner://home",
            DeepLinkEntry.TargetType.METHOD,
            HomeActivity.Companion::class,
            HomeActivity.Companion::buildIntentForDeepLink,
            ""
    ))
    // End Home
    // Circulars deep links
    val weeklyAds = "Weekly Ads"
    // All six circular entries take their name from weeklyAds and carry WEEKLY_AD. The first five
    // target WeeklyAdCircularsActivity's companion, and the last targets
    // WeeklyAdItemDetailsActivity.
    entries.add(DeepLinkEntry(
        weeklyAds,
        "banner://circulars/circular",
        DeepLinkEntry.TargetType.METHOD,
        WeeklyAdCircularsActivity.Companion::class,
        WeeklyAdCircularsActivity.Companion::buildCircularsDeepLinkIntent,
        "WEEKLY_AD"
    ))

    // The https path for weekly ads, going to buildCircularsWebLinkIntent instead of the app-link
    // builder.
    entries.add(DeepLinkEntry(
            weeklyAds,
            "https://www.banner.com/weeklyad",
            DeepLinkEntry.TargetType.METHOD,
            WeeklyAdCircularsActivity.Companion::class,
            WeeklyAdCircularsActivity.Companion::buildCircularsWebLinkIntent,
            "WEEKLY_AD"
    ))

    // {circularId} fills the segment after circulars/circular. A URI ending in
    // circulars/circular/42 has this shape, with 42 as the id.
    entries.add(DeepLinkEntry(
        weeklyAds,
        "banner://circulars/circular/{circularId}",
        DeepLinkEntry.TargetType.METHOD,
        WeeklyAdCircularsActivity.Companion::class,
        WeeklyAdCircularsActivity.Companion::buildCircularIdDeepLinkIntent,
        "WEEKLY_AD"
    ))

    // The literal segment primary sits where the entry below puts {circularId}. A path ending in
    // circulars/circular/primary/category/7 therefore has the shape of both templates, and this
    // list does not rank them.
    entries.add(DeepLinkEntry(
        weeklyAds,
        "banner://circulars/circular/primary/category/{deepLinkCategoryId}",
        DeepLinkEntry.TargetType.METHOD,
        WeeklyAdCircularsActivity.Companion::class,
        WeeklyAdCircularsActivity.Companion::buildCircularPrimaryCategoryDeepLinkIntent,
        "WEEKLY_AD"
    ))

    // Two placeholders, separated by the literal segment category, let a single link name both a
    // circular and a category inside it.
    entries.add(DeepLinkEntry(
        weeklyAds,
        "banner://circulars/circular/{circularId}/category/{deepLinkCategoryId}",
        DeepLinkEntry.TargetType.METHOD,
        WeeklyAdCircularsActivity.Companion::class,
        WeeklyAdCircularsActivity.Companion::buildCircularIdCategoryIdDeepLinkIntent,
        "WEEKLY_AD"
    ))

    // Has the same shape as the category template above, but with the literal segment item and
    // different placeholder names. It is routed to WeeklyAdItemDetailsActivity.
    entries.add(DeepLinkEntry(
        weeklyAds,
        "banner://circulars/circular/{paramWeeklyAdId}/item/{paramItemId}",
        DeepLinkEntry.TargetType.METHOD,
        WeeklyAdItemDetailsActivity.Companion::class,
        WeeklyAdItemDetailsActivity.Companion::buildCircularItemDeepLink,
        "WEEKLY_AD"
    ))
    // End of Circulars deep links

    // MyPurchases
    entries.add(
            DeepLinkEntry(
                    "mypurchases",
                    "banner://mypurchases",
                    DeepLinkEntry.TargetType.METHOD,
                    MyPurchasesActivity.Companion::class,
                    MyPurchasesActivity.Companion::buildMyPurchasesDeepLinkIntent,
                    ""
            )
    )
    // The https counterpart of the banner-scheme mypurchases entry above, routed to
    // buildMyPurchasesWebDeepLinkIntent.
    entries.add(
            DeepLinkEntry(
                    "mypurchases",
                    "https://www.banner.com/mypurchases",
                    DeepLinkEntry.TargetType.METHOD,
                    MyPurchasesActivity.Companion::class,
                    MyPurchasesActivity.Companion::buildMyPurchasesWebDeepLinkIntent,
                    ""
            )
    )
    // End MyPurchases

    // PDP
    entries.add(DeepLinkEntry(
        "pdp",
        "banner://products/?upc={upc}",
        DeepLinkEntry.TargetType.METHOD,
        ProductDetailFragmentActivity.Companion::class,
        ProductDetailFragmentActivity.Companion::buildIntentForProductFromDeepLink,
        ""
    ))
    // End PDP

    return MainModule.DeepLinkRegistry(entries)
}
