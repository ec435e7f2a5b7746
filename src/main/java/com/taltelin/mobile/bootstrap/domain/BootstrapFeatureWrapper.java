/*
 * Holds one remote feature flag: an id, an enabled flag and an optional string value. Gson can
 * read and write it through its serialized names, and Android can pass it between components as a
 * Parcelable. The nested BootstrapFeature enum lists every key the app knows, each tagged BOOLEAN
 * or VALUE. getAllPossibleBootstrapConfigurationFeatures turns that enum into a list of disabled
 * default ConfigurationFeature entries. The parcel constructor must read fields in the same order
 * writeToParcel writes them, and equals and hashCode compare all three fields.
 */
package com.taltelin.mobile.bootstrap.domain;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.mobileserviceselector.client.dto.ConfigurationFeature;

import java.util.ArrayList;
import java.util.List;

/**
 * Models a particular bootstrap feature.
 */
public class BootstrapFeatureWrapper implements Parcelable {

	private static final String JSON_FEATURE_ID = "featureId";
	@Expose
	@NonNull
	@SerializedName(JSON_FEATURE_ID)
	private final String featureId;
    private static final String JSON_ENABLED = "enabled";
    @Expose
    @SerializedName(JSON_ENABLED)
    private final boolean enabled;
    private static final String JSON_VALUE = "value";
    @Expose
    @SerializedName(JSON_VALUE)
    private String value;

    @NonNull
    public String getFeatureId() {
		return featureId;
	}

	public boolean isEnabled() {
		return enabled;
	}

    public String getValue() {
        return value;
    }

    /**
     * Constructor.
     * @param featureId Must be immutable. These effectively are enums.
     * @param enabled enabledness.
     */
    public BootstrapFeatureWrapper(@NonNull final String featureId, final boolean enabled) {
        // value stays null here, which equals and hashCode treat as different from an empty
        // string.
        this.featureId = featureId;
        this.enabled = enabled;
    }

    /**
     * The only public constructor that sets value; a null value is accepted.
     */
    public BootstrapFeatureWrapper(@NonNull final String featureId, final boolean enabled, @Nullable final String value) {
        this.featureId = featureId;
        this.enabled = enabled;
        this.value = value;
    }

    /**
     *   Defines all features currently known to mobile. These features need to be registered here with the same value
     *   as the Bootstrap service defines
     */
    public enum BootstrapFeature implements ConfigurationComponent.BootstrapKey {
        /**
         * Each constant's string is the key matched against the bootstrap service. Constants given
         * one argument default to FeatureType.BOOLEAN, while VALUE constants carry a string
         * payload.
         */
        LITTLE_CLINIC_FEATURE_ID("TLC"),
        PUSH_NOTIFICATIONS_FEATURE_ID("PushNotifications"),
        PHARMACY_FEATURE_ID("Pharmacy"),
        PHARMACY_RX_TRACKER_V2("PharmacyRxTrackerV2"),
        PHARMACY_VACCINE_APPOINTMENTS("PharmacyVaccineAppointments"),
        PHARMACY_COVID_VACCINE_SCHEDULER("PharmacyCOVIDScheduler"),
        PHARMACY_RX_TRACKER_LINK("PharmacyRxTrackerLink"),
        /**
         * This key carries a string value rather than an on/off flag, so its default entry gets an
         * empty-string value.
         */
        AB_TEST_PUSH_ENROLLMENT ("AbTestPushEnrollment", ConfigurationFeature.FeatureType.VALUE),
        PSC_COUPONS_FEATURE_ID("PSC_Coupons"),

        YELLOW_TAG_FEATURE_ID ("YellowTag"),
        DASHBOARD_FEATURE_ID ("Scoreboard"),
        AISLE_LOCATIONS_FEATURE_ID ("AisleLocations"),
        SCAN_BAG_GO_FEATURE_ID ("sbglink"),
        WEEKLYAD_UPC_ID("WeeklyAdToUPC"),


        EMAIL_CAPTURE_MODAL("EmailCaptureModal"),

        DELI_BAKERY_FEATURE_ID ( "DeliBakery"),

        RECEIPT_SURVEY_FEATURE_ID ( "ReceiptSurvey"),

        PAST_ORDER_REFUND("PastOrderRefund"),

        WIRELESS_AIRTIME_FEATURE_ID("WirelessAirtime", ConfigurationFeature.FeatureType.VALUE),

        //Home delivery feature Id from bootstrap
        DELIVERY( "HomeDelivery"),

        // Home Pick-Up feature id from bootstrap
        PICKUP("Pickup"),

        MONEY_SERVICES_V2("MoneyServiceV2"),

        DEFAULT_MODALITY_STORE("defaultStoreByBanner", ConfigurationFeature.FeatureType.VALUE),

        FLORAL("FloralLinkEnabled"),

        OPT_UP_MENU_LINK("OptUpMenuLink"),

        FINGERPRINT_SIGN_IN ("FingerprintSignIn"),

        NUDGE_UPDATE("NudgeUpdate"),

        APP_FEEDBACK("AppFeedback"),

        COVID_19_FAQ("Covid19FAQ", ConfigurationFeature.FeatureType.VALUE),

        LATEST_PROD_APP_VERSION("LatestProdAppVersion", ConfigurationFeature.FeatureType.VALUE),

        DUMP_LOG("SupportLogs"),

        NURO_DELIVERY("NuroDelivery", ConfigurationFeature.FeatureType.VALUE),

        SHOP_AT_WALGREENS_V2("ShopAtWalgreensV2", ConfigurationFeature.FeatureType.VALUE),

        DIRECT("Direct"),

        SUBSTITUTIONS("SubstitutionsAllBanners"),

        TALTELIN_PAY("TaltelinPay"),

        SCANBAGGO_SINGLESIGNON("singleSignOnEnabled", ConfigurationFeature.FeatureType.VALUE),

        CHECKOUT_ALERT("checkoutAlertV2", ConfigurationFeature.FeatureType.VALUE),

        COUPONS_ON_IN_STORE_LIST("couponsOnInStoreList"),

        SAVINGS_CENTER("savingsCenter"),

        COUPONS_CASH_BACK("CouponsCashBackV2", ConfigurationFeature.FeatureType.VALUE),

        BANNER_CREDIT_CARD_LINK_V2("bannerCreditCardLinkV2", ConfigurationFeature.FeatureType.VALUE),
        BANNER_DEBIT_CARD_LINK_V2("bannerDebitCardLinkV2", ConfigurationFeature.FeatureType.VALUE),
        BANNER_GIFT_CARD_LINK_V2("bannerGiftCardV2", ConfigurationFeature.FeatureType.VALUE),
        //Modality prices
        MODALITY_PRICES("modalityPrices", ConfigurationFeature.FeatureType.VALUE),

        GOOGLE_VOICE_LINK("googleVoiceLink"),

        SHIP_TO_HOME_CURATED_LIST("shipToHomeCuratedList", ConfigurationFeature.FeatureType.VALUE),

        HERO_TEXT_BOX("promoHeroV2"),

        MODIFICATION_FALLOUT("ModificationFallout"),
        INSTORE_POLYGON_GEOFENCE_ENTRANCE("InStoreModeEntryWithPolygonalGeofence2", ConfigurationFeature.FeatureType.VALUE),

        GOOGLE_SIGN_IN_V2 ("GoogleSignInForAndroid"),

        LEGACY_FIREBASE_PROJECT("LegacyFirebaseProject"),
        COUPON_MONETIZATION("couponMonetization"),
        CCPA("CCPA"),
        FIREBASE_ANALYTICS("FirebaseAnalytics"),

        COUPON_ESPOTS("couponEspots"),
        SBG_ON_BOARDING_VIDEO_URL("ScanBagGoOnBoardingVideoUrl2", ConfigurationFeature.FeatureType.VALUE),

        COUPONS_BROWSE("couponsBrowse"),

        CHECKOUT_EBT_V2("CheckoutEBTV2"),
        CHECKOUT_UNSUPPORTED_EBT_STORE_TYPES("UnsupportedEBTStoreTypes", ConfigurationFeature.FeatureType.VALUE),

        BEST_CUSTOMER_CONNECT("BestCustomerConnect"),

        SCAN_BAG_GO_AUDIT("ScanBagGoCheckoutAudit"),

        SCAN_BAG_GO_MOBILE_PAY("ScanBagGoPayByPhone"),


        SCAN_BAG_GO_VALIDATE_QTY_SCAN("ScanBagGoValidateQtyOnScan"),


        SCAN_BAG_GO_PRIMARY_NAV("ScanBagGoAvailableOnPrimaryTabs"),
        INAUTH_TIMEOUT_MILLIS_TALTELIN_PAY("InAuthTimeoutMillisTaltelinPay", ConfigurationFeature.FeatureType.VALUE),


        ORDER_COMPLETE_WARNING("OrderCompleteWarning", ConfigurationFeature.FeatureType.VALUE),

        ITEM_FALLOUT_ALERT_MSG("ItemFalloutAlertMsg", ConfigurationFeature.FeatureType.VALUE),

        INSTORE_ALERT_MESSAGE("InStoreAlertMessage", ConfigurationFeature.FeatureType.VALUE),

        CUSTOMER_SERVICE_SUCCESS_MSG("CustomerServiceSuccessMessage", ConfigurationFeature.FeatureType.VALUE),

        PREDICTIVE_SEARCH_TIME_DELAY("PredictiveSearchDelayMilliseconds", ConfigurationFeature.FeatureType.VALUE),

        SEARCH_PRODUCT_ADAPTER_LOADING_REFACTOR("SearchProductAdapterLoadingRefactor"),

        EMPATHY_PREDICTIVE_SEARCH_TIME_DELAY("EmpathyPredictiveSearchTimeDelay", ConfigurationFeature.FeatureType.VALUE),

        /**
         * Passing BOOLEAN explicitly has the same effect as the one-argument constructor.
         */
        PRODUCT_STOCK_AVAILABILITY("ProductStockAvailability", ConfigurationFeature.FeatureType.BOOLEAN),

        IN_STORE_HOME_ESPOT("inStoreHomeTopEspot"),

        TIME_SLOT_MESSAGE("timeSlotMessage", ConfigurationFeature.FeatureType.VALUE),

        ABACUS_HTTP_HEADER("AbacusHttpHeader_Android_V2", ConfigurationFeature.FeatureType.BOOLEAN),

        ABACUS_ENABLE_ERROR_REPORTING("AbacusEnableErrorReporting", ConfigurationFeature.FeatureType.BOOLEAN),

        PUSH_NOTIFICATION_ENROLL_HOME_CARD("PushNotificationEnrollHomeCard", ConfigurationFeature.FeatureType.BOOLEAN),

        SAVINGS_CENTER_EDUCATION("SavingsCenterEducation"),

        IN_STORE_RESERVATIONS("InStoreReservations"),

        PICKUP_TIME_SLOT_RESERVATION("ReservePickupTimeslot"),

        PDP_RATINGS_REVIEWS("PDPRatingsAndReviews", ConfigurationFeature.FeatureType.BOOLEAN),

        TALTELIN_PAY_MESSAGE("TaltelinPayMessage", ConfigurationFeature.FeatureType.VALUE),

        COUPONS_FILTER_EXPIRED("SavingsFilterExpiredCoupons"),

        SAVINGS_REDEEMED_COUPONS_V2("SavingsRedeemedCouponsV2"),

        ABTest_Regulars_Home_Screen("ABTestRegularsHomeScreen", ConfigurationFeature.FeatureType.VALUE),

        IN_STORE_MAP("inStoreModeMapAndroid", ConfigurationFeature.FeatureType.BOOLEAN),

        TALTELIN_PAY_SHOW_VOICE_DIALOG("TaltelinPayShowVoiceDialog"),

        SNAP_EBT_ELIGIBLE("SnapEBTonPDPVariant", ConfigurationFeature.FeatureType.VALUE),

        PRODUCT_AVAILABILITY_MESSAGE("ProductAvailabilityMessage", ConfigurationFeature.FeatureType.BOOLEAN),

        SELLER_INFO("showSellerInfo", ConfigurationFeature.FeatureType.BOOLEAN),

        CHECKOUT_SURVEY_LINK("CheckoutSurveyLinkV2", ConfigurationFeature.FeatureType.VALUE),

        COUPONS_DAILY_CACHE_REFRESH("SavingsDailyCacheRefresh", ConfigurationFeature.FeatureType.BOOLEAN),

        GIFT_CARD_ACTIVATION_LINK("GitCardActivationLink", ConfigurationFeature.FeatureType.VALUE),

        SAVINGS_CASHOUT_V2("SavingsCashOutV2", ConfigurationFeature.FeatureType.BOOLEAN),

        PICKUP_QUOTES("PickupQuotes", ConfigurationFeature.FeatureType.BOOLEAN),

        PREFERRED_SUBS("PreferredSubstitutions", ConfigurationFeature.FeatureType.BOOLEAN),

        SBG_PRODUCE_PLU_LOOK_UP("ScanBagGoPLULookup", ConfigurationFeature.FeatureType.BOOLEAN),

        PHARMACY_WEB_LOGIN_ENABLED("PharmacyWebLoginEnabled", ConfigurationFeature.FeatureType.BOOLEAN),

        V2_CHECKOUT_DELIVERY_PROVIDERS("v2CheckoutDeliveryProviders", ConfigurationFeature.FeatureType.VALUE),

        DSG_COUPON_DETAILS("SavingsCouponDetailsExperiment", ConfigurationFeature.FeatureType.BOOLEAN),

        PICKUP_PROMISING("PickupPromising", ConfigurationFeature.FeatureType.BOOLEAN),

        AB_TEST_PROFILE_COMPLETION_ONBOARDING("AbTestProfileCompletionOnboarding",
            ConfigurationFeature.FeatureType.VALUE),

        DELIVERY_QUOTES("DeliveryQuotes", ConfigurationFeature.FeatureType.BOOLEAN),

        AB_TEST_DYNAMIC_POSITIONER("MobileDynamicPositionerExperiment", ConfigurationFeature.FeatureType.VALUE),

        FUEL_PAY_RESTRICTED_PAYMENTS_MESSAGE("FuelPayRestrictedPaymentsMessage", ConfigurationFeature.FeatureType.VALUE),

        RELATED_TAGS("RelatedTags", ConfigurationFeature.FeatureType.BOOLEAN),

        STORE_KIOSK_TRACK_NEW_ACCOUNT_CREATION("StoreKioskTrackNewAccountCreation", ConfigurationFeature.FeatureType.BOOLEAN),

        SCAN_BAG_GO_QR_CODE_OV("ScanBagGoQRCodeOnSelfCheckOut", ConfigurationFeature.FeatureType.BOOLEAN),

        /**
         * The semicolon ends the constant list; new features go before it, with the key spelled
         * exactly as the service sends it.
         */
        PHARMACY_NEW_HISTORY("PharmacyNewHistory");

        /**
         * mKey is fixed per constant; mType is not final but is assigned only in the two
         * constructors.
         */
        private final String mKey;
        private ConfigurationFeature.FeatureType mType;
        /**
         * One-argument form: the feature is an on/off flag.
         */
        BootstrapFeature(@NonNull final String key) {
            this.mType = ConfigurationFeature.FeatureType.BOOLEAN;
            mKey = key;
        }
        BootstrapFeature(@NonNull final String key, @NonNull final ConfigurationFeature.FeatureType featureType) {
            mKey = key;
            mType = featureType;
        }
        /**
         * Implements ConfigurationComponent.BootstrapKey, so these constants can be used wherever
         * that interface is expected.
         */
        @Override
        public String getBootstrapKey() {
            return mKey;
        }
        /**
         * Read by getAllPossibleBootstrapConfigurationFeatures to choose which
         * ConfigurationFeature constructor to call.
         */
        public ConfigurationFeature.FeatureType getBootstrapType() {
            return mType;
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (string, byte, string); changing
     * one side without the other garbles every unparceled instance. A zero byte maps to false and
     * any other byte to true.
     */
    protected BootstrapFeatureWrapper(Parcel in) {
        featureId = in.readString();
        enabled = in.readByte() != 0;
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(featureId);
        // The flag travels as a byte, 1 for true and 0 for false, and is read back by the byte
        // comparison in the parcel constructor.
        dest.writeByte((byte) (enabled ? 1 : 0));
        // writeString accepts null, so a missing value survives the round trip as null.
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * CREATOR is the public static field Android looks up to rebuild instances from a Parcel;
     * newArray supports parceled arrays.
     */
    public static final Creator<BootstrapFeatureWrapper> CREATOR = new Creator<BootstrapFeatureWrapper>() {
        @Override
        public BootstrapFeatureWrapper createFromParcel(Parcel in) {
            return new BootstrapFeatureWrapper(in);
        }

        @Override
        public BootstrapFeatureWrapper[] newArray(int size) {
            return new BootstrapFeatureWrapper[size];
        }
    };

    /**
     * Walks BootstrapFeature.values() in declaration order, giving one entry per constant in that
     * order, each disabled. BOOLEAN constants become ConfigurationFeature(key, false) and VALUE
     * constants become ConfigurationFeature(key, false, ""). For example, PHARMACY_FEATURE_ID
     * yields ("Pharmacy", false) and WIRELESS_AIRTIME_FEATURE_ID yields ("WirelessAirtime", false,
     * "").
     */
    @NonNull
    public static List<ConfigurationFeature> getAllPossibleBootstrapConfigurationFeatures() {
        List<ConfigurationFeature> features = new ArrayList<>();
        for (BootstrapFeature feature: BootstrapFeature.values()) {
            switch (feature.getBootstrapType()) {
                case BOOLEAN:
                    features.add(new ConfigurationFeature(feature.getBootstrapKey(), false));
                    break;
                case VALUE:
                    features.add(new ConfigurationFeature(feature.getBootstrapKey(), false, ""));
                    break;
                // Any other FeatureType is skipped and adds nothing to the list.
                default: break;
            }
        }
        return features;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain wrapper, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        BootstrapFeatureWrapper that = (BootstrapFeatureWrapper) o;

        if (enabled != that.enabled) return false;
        // featureId is annotated @NonNull but is still null-checked, since the parcel constructor
        // can read a null string.
        if (featureId != null ? !featureId.equals(that.featureId) : that.featureId != null) return false;
        // A null value equals only another null value, so a wrapper built with the two-argument
        // constructor differs from one given an empty string.
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields as equals with the usual 31 multiplier, so equal wrappers
        // hash alike. For a featureId hash h, enabled true and a null value, the result is (31*h +
        // 1)*31.
        int result = featureId != null ? featureId.hashCode() : 0;
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }
}
