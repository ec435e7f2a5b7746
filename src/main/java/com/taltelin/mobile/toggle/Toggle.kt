/*
 * Gathers each named configuration switch as a singleton object nested in Toggle, so callers pick
 * a switch by type rather than by raw key. Every object implements ConfigurationToggle only
 * through Kotlin class delegation. Its members forward to one BootstrapToggle built from a
 * BootstrapFeature key, or to one FeatureToggle built from a FeatureSet.FeatureToggle key. The
 * delegate is created once, when the object is first initialized, and is shared by all later uses.
 * No object adds members of its own, so all behaviour lives in the two delegate classes.
 */
package com.taltelin.mobile.toggle

import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature

/**
 * Interface containing the available feature toggles, each an object implementing [ConfigurationToggle].
 * Bootstrap features are accessed through [BootstrapToggle].
 * Feature set toggles are accessed through [FeatureToggle].
 */
public interface Toggle {

    /**
     * The switch is backed by BootstrapToggle. Moving a switch to the other source means changing
     * the delegate class and the key type together, since each delegate takes only its own key
     * type.
     */
    public object CouponMonetization : ConfigurationToggle by BootstrapToggle(
        BootstrapFeature.COUPON_MONETIZATION
    )

    public object CouponsBrowse : ConfigurationToggle by BootstrapToggle(
        BootstrapFeature.COUPONS_BROWSE
    )

    public object CouponsCashBack : ConfigurationToggle by BootstrapToggle(
        BootstrapFeature.COUPONS_CASH_BACK
    )

    /**
     * The object is bound to COUPONS_FILTER_EXPIRED, and its name orders the words differently
     * from the key. Search by key, not by object name, when tracing where this switch is read.
     */
    public object CouponsExpiredFilter : ConfigurationToggle by BootstrapToggle(
        BootstrapFeature.COUPONS_FILTER_EXPIRED
    )

    public object CouponsDailyCacheRefresh : ConfigurationToggle by BootstrapToggle(
        BootstrapFeature.COUPONS_DAILY_CACHE_REFRESH
    )

    /**
     * The object name and key differ here. The delegate reads SAVINGS_REDEEMED_COUPONS_V2, so
     * renaming the object leaves the key it reads unchanged.
     */
    public object CouponsRedeemed : ConfigurationToggle by BootstrapToggle(
        BootstrapFeature.SAVINGS_REDEEMED_COUPONS_V2
    )

    public object SavingsCenter : ConfigurationToggle by BootstrapToggle(
        BootstrapFeature.SAVINGS_CENTER
    )

    public object SavingsEducation : ConfigurationToggle by BootstrapToggle(
        BootstrapFeature.SAVINGS_CENTER_EDUCATION
    )

    public object CashBackCashOutV2 : ConfigurationToggle by BootstrapToggle(
        BootstrapFeature.SAVINGS_CASHOUT_V2
    )

    /**
     * This is the first switch backed by FeatureToggle. It is keyed by a FeatureSet.FeatureToggle
     * constant instead of a BootstrapFeature.
     */
    public object MockServiceCalls : ConfigurationToggle by FeatureToggle(
        FeatureSet.FeatureToggle.FEATURE_TOGGLE_MOCK_SERVICE_CALLS
    )

    public object PreferredSubs : ConfigurationToggle by BootstrapToggle(
        BootstrapFeature.PREFERRED_SUBS
    )

    public object RecentItemsOnHome : ConfigurationToggle by FeatureToggle(
        FeatureSet.FeatureToggle.FEATURE_TOGGLE_RECENT_ITEMS_ON_HOME
    )

    public object AisleLocations : ConfigurationToggle by BootstrapToggle(
        BootstrapFeature.AISLE_LOCATIONS_FEATURE_ID
    )

    /**
     * The key is FEATURE_TOGGLE_SKIP_DIGITAL_CARD_CREATION, which does not match the object name.
     */
    public object SkipLoyaltyCard : ConfigurationToggle by FeatureToggle(
        FeatureSet.FeatureToggle.FEATURE_TOGGLE_SKIP_DIGITAL_CARD_CREATION
    )

    public object PharmacyToggle : ConfigurationToggle by BootstrapToggle(
        BootstrapFeature.PHARMACY_FEATURE_ID
    )

    public object RxTrackingLinkToggle : ConfigurationToggle by BootstrapToggle(
        BootstrapFeature.PHARMACY_RX_TRACKER_LINK
    )

    public object FuelPayToggle : ConfigurationToggle by FeatureToggle(
        FeatureSet.FeatureToggle.FEATURE_TOGGLE_FUEL_PAY
    )

    public object FuelPayInStoreToggle : ConfigurationToggle by FeatureToggle(
        FeatureSet.FeatureToggle.FEATURE_TOGGLE_FUEL_PAY_IN_STORE
    )

    public object FuelPayOpenOrClosedToggle : ConfigurationToggle by FeatureToggle(
        FeatureSet.FeatureToggle.FEATURE_TOGGLE_FUEL_PAY_OPEN_CLOSED
    )

    public object FuelPaySkipHashValidationToggle : ConfigurationToggle by FeatureToggle(
        FeatureSet.FeatureToggle.FEATURE_TOGGLE_FUEL_PAY_SKIP_HASH_VALIDATION
    )

    /**
     * This switch has the same delegation shape as its neighbours. Whatever value this key carries
     * is interpreted inside FeatureToggle, not here.
     */
    public object FuelPayFeedbackExpirationMinutes : ConfigurationToggle by FeatureToggle(
        FeatureSet.FeatureToggle.FEATURE_TOGGLE_FUEL_PAY_FEEDBACK_EXPIRATION_MINUTES
    )

    public object InAuthTimeoutMillisTaltelinPay : ConfigurationToggle by BootstrapToggle(
        BootstrapFeature.INAUTH_TIMEOUT_MILLIS_TALTELIN_PAY
    )

    public object FuelPayRestrictedPaymentsMessage : ConfigurationToggle by BootstrapToggle(
        BootstrapFeature.FUEL_PAY_RESTRICTED_PAYMENTS_MESSAGE
    )

    public object InStoreReservation : ConfigurationToggle by BootstrapToggle(
        BootstrapFeature.IN_STORE_RESERVATIONS
    )

    public object InOcadoMarket : ConfigurationToggle by FeatureToggle(
        FeatureSet.FeatureToggle.FEATURE_TOGGLE_IN_OCADO_MARKET
    )

    public object InOcadoDeliveryZone : ConfigurationToggle by FeatureToggle(
        FeatureSet.FeatureToggle.FEATURE_TOGGLE_IN_OCADO_DELIVERY
    )

    public object OcadoMarketName : ConfigurationToggle by FeatureToggle(
        FeatureSet.FeatureToggle.FEATURE_TOGGLE_OCADO_MARKET_NAME
    )

    public object CheckoutV2Pickup : ConfigurationToggle by FeatureToggle(
        FeatureSet.FeatureToggle.FEATURE_TOGGLE_CHECKOUT_V2_PICKUP
    )

    public object CheckoutV2Delivery : ConfigurationToggle by FeatureToggle(
        FeatureSet.FeatureToggle.FEATURE_TOGGLE_CHECKOUT_V2_DELIVERY
    )

    public object CheckoutV2Instacart : ConfigurationToggle by FeatureToggle(
        FeatureSet.FeatureToggle.FEATURE_TOGGLE_CHECKOUT_V2_INSTACART
    )

    public object ProductRoomMigration : ConfigurationToggle by FeatureToggle(
        FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION
    )

    public object CheckoutAlert : ConfigurationToggle by BootstrapToggle(
        BootstrapFeature.CHECKOUT_ALERT
    )

    /**
     * The objects are independent of one another. Adding a switch needs only a new nested object
     * that delegates to one of the two classes with an existing key constant.
     */
    public object PushNotificationsFeature : ConfigurationToggle by BootstrapToggle(
        BootstrapFeature.PUSH_NOTIFICATIONS_FEATURE_ID
    )

}
