/*
 * Holds the string constants for deep links: app URI authorities, app and web path segments, and
 * query parameter names, grouped by feature under short comments. Pattern constants are built at
 * compile time by putting the PATH_VARIABLE and ASTERISK_PATH_VARIABLE tokens into const strings.
 * For example, COUPONS_ID_APP_PATH is "coupon/#" and WEEKLY_ADS_CATEGORY_PATH is
 * "circular/#/category/#".
 */
package com.taltelin.mobile.mobileserviceselector.client

/**
 * All members are const vals, so each reference is inlined where it is used, and callers must be
 * recompiled after a value changes.
 */
object DeepLinkParameters {
    const val DATA_TOKEN = "datatoken"

    //Adobe deeplink campaign UrlParam
    const val CAMPAIGN_PARAM = "cid"

    //Adobe deeplink campaign identifier
    const val ADOBE_DEEPLINK_ID = "a.deeplink.id"

    //Adobe deeplink campaignData
    const val ADOBE_LAUNCH_CAMPAIGN = "a.launch.campaign.content"

    const val HOME_APP_AUTHORITY = "home"

    //Rewards DeepLink Parameters
    const val REWARDS_APP_AUTHORITY = "rewards"

    //Recipes Deeplink Parameters.
    const val RECIPES_APP_AUTHORITY = "recipes"

    //StoreLocator Deeplink Parameters
    const val STORELOCATOR_APP_AUTHORITY = "storelocator"
    const val STORELOCATOR_WEB_PATH = "storelocator"

    //YellowTag Deeplink Parameters
    const val YELLOWTAG_APP_AUTHORITY = "yellowtags"
    const val YELLOWTAG_APP_PATH = "yellowtags"


    //Gift Card Deeplink Parameters
    const val GIFTCARD_APP_AUTHORITY = "gcbalance"
    const val GIFTCARD_WEB_PATH = "checkgiftcardbalance"
    const val MY_RECIPES_WEB_PATH = "rl/my-recipes"
    const val MY_ACCOUNT_PATH = "myaccount"
    const val SEARCH_WEB_PATH = "search"

    //Start My Cart Deeplink Parameters
    const val START_MY_CART_APP_AUTHORITY = "startmycart"
    /**
     * Unlike most paths here, this one starts with a slash, as do CART_WEB_APP_PATH,
     * WALGREENS_WEB_PATH and RX_TRACKER_PATH, so code that joins paths must allow for the leading
     * slash.
     */
    const val START_MY_CART_WEB_PATH = "/products/start-my-cart"

    //Pharmacy Deeplink Parameters
    const val PHARMACY_APP_AUTHORITY = "pharmacy"
    const val PHARMACY_WEB_PATH = "pharmacy"
    /**
     * Same text as the private PHARMACY_APP_TRACKER_PATH below, but the two are separate
     * constants.
     */
    const val PHARMACY_WEB_TRACKER_PATH = "rx/tracker"
    const val PHARMACY_WEB_TRACKER_PARAM_PATIENT_NUMBER = "patientNumber"
    const val PHARMACY_WEB_TRACKER_PARAM_TIMESTAMP = "timestamp"
    private const val PHARMACY_APP_TRACKER_PATH = "rx/tracker"

    //Coupons Deeplink Parameters
    const val COUPONS_APP_AUTHORITY = "coupons"

    //TaltelinPay Parameters
    const val TALTELIN_PAY_AUTHORITY = "krogerpay"
    const val FUEL_PAY_AUTHORITY = "fuelpay"
    /**
     * PUMP_ID and STORE_ID are all lower case, unlike the camel-case STORE_PARAM further down, so
     * the two store id names do not match.
     */
    const val PUMP_ID = "pumpid"
    const val STORE_ID = "storeid"

    /* MyCard Deeplink Parameters */
    const val MYCARD_APP_AUTHORITY = "mycard"

    // Weekly Ad Deeplink Params
    const val WEEKLY_ADS_APP_AUTHORITY = "circulars"

    //Cart
    const val CART_APP_AUTHORITY = "cart"
    const val CART_APP_PATH = "cart"
    const val CART_WEB_APP_PATH = "/cart"

    const val WALGREENS_WEB_PATH = "/welcome-walgreens-customer"

    // Coupons
    const val MY_COUPONS_APP_PATH = "mycoupon"
    const val COUPONS_APP_PATH = "coupon"
    // Examples:
    // '*' in 'coupon/category/*'
    // '#' in 'coupon/#'
    const val PATH_VARIABLE = "#"
    const val ASTERISK_PATH_VARIABLE = "*"
    const val CATEGORY_APP_PATH = "coupon/category/$ASTERISK_PATH_VARIABLE"
    const val COUPONS_ID_APP_PATH = "coupon/$PATH_VARIABLE"
    const val COUPONS_MULTIPLE_ID_APP_PATH = "coupon/coupons/$ASTERISK_PATH_VARIABLE"
    const val COUPONS_SEARCH_APP_PATH = "coupon/search/$ASTERISK_PATH_VARIABLE"
    const val TIP_RATE_PATH = "delivery-services/order/$ASTERISK_PATH_VARIABLE"
    const val MY_PURCHASE_PATH = "mypurchases"

    // Search
    const val SEARCH_APP_PATH = "search"
    const val SEARCH_QUERY_PARAM = "query"

    //Vendor Inbox
    const val VENDOR_INBOX_AUTHORITY = "vendorinbox"
    const val VENDOR_INBOX_PENDING = "pending"
    const val VENDOR_INBOX_MESSAGES = "messages"
    const val VENDOR_INBOX_PATH = "mypurchases/pending/$PATH_VARIABLE/messages/$ASTERISK_PATH_VARIABLE"

    // Customer Id and Store Id parameters
    const val CUSTOMER_PARAM = "customerId"
    const val STORE_PARAM = "storeId"

    // SSO
    const val SSO_AUTHORITY = "sso"
    const val SSO_REQUESTING_APP_PARAM_NAME = "appId"
    const val SSO_CALLBACK_PARAM_NAME = "returnUrl"

    const val FUEL_POINTS_PATH = "fuelpoints"

    //FAQ Deeplink Parameters
    const val FAQ_APP_AUTHORITY = "faqs"
    /**
     * FAQ_PHARMACY_PATH and FAQ_SEARCH_PATH have the same text as PHARMACY_WEB_PATH and
     * SEARCH_APP_PATH, but each is a separate constant.
     */
    const val FAQ_LIST_PATH = "lists"
    const val FAQ_STORES_PATH = "stores"
    const val FAQ_PHARMACY_PATH = "pharmacy"
    const val FAQ_YELLOW_TAG_PATH = "yellowtag"
    const val FAQ_SEARCH_PATH = "search"
    const val FAQ_TALTELIN_PAY_PATH = "krogerpay"
    const val FAQ_REWARDS_PATH = "rewards"
    const val FAQ_COUPONS_PATH = "coupons"
    const val FAQ_DELIVERY_PATH = "delivery"
    const val FAQ_PICKUP_PATH = "pickup"
    const val FAQ_REGISTRATION_PATH = "registration"
    const val FAQ_GENERAL_PATH = "general"
    const val FAQ_WEEKLY_AD_PATH = "weeklyad"

    /**
     * Singular "circular", while WEEKLY_ADS_APP_AUTHORITY is the plural "circulars".
     */
    const val WEEKLY_ADS_APP_PATH = "circular"
    const val WEEKLY_ADS_ID_PATH = "$WEEKLY_ADS_APP_PATH/$PATH_VARIABLE"
    const val WEEKLY_ADS_CATEGORY = "category"
    /**
     * Shares the "circular/#" prefix of WEEKLY_ADS_ID_PATH and adds a second '#' after the
     * category segment.
     */
    const val WEEKLY_ADS_CATEGORY_PATH = "$WEEKLY_ADS_APP_PATH/$PATH_VARIABLE/$WEEKLY_ADS_CATEGORY/$PATH_VARIABLE"
    private const val WEEKLY_ADS_PRIMARY = "primary"
    /**
     * Expands to "circular/primary/category/#", with a literal primary segment where
     * WEEKLY_ADS_CATEGORY_PATH has '#'.
     */
    const val WEEKLY_ADS_PRIMARY_PATH = "$WEEKLY_ADS_APP_PATH/$WEEKLY_ADS_PRIMARY/$WEEKLY_ADS_CATEGORY/$PATH_VARIABLE"
    const val WEEKLY_ADS_ITEM = "item"
    /**
     * Expands to "circular/#/item/#".
     */
    const val WEEKLY_ADS_ITEM_PATH = "$WEEKLY_ADS_APP_PATH/$PATH_VARIABLE/$WEEKLY_ADS_ITEM/$PATH_VARIABLE"
    const val RX_TRACKER_PATH = "/rx"
}
