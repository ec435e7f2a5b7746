/*
 * Declares a fixed catalogue of feature toggles as an enum, where each constant pairs a string key
 * with a feature type of BOOLEAN or VALUE. Static helpers build lists from that enum in
 * declaration order: every key, a ConfigurationFeature per toggle, a small default-on subset, and
 * a case-insensitive lookup from a key back to its constant. Two other helpers hand off to the
 * FeatureSetComponent taken from a TaltelinContext, which answers which toggles are enabled and
 * which Environment is selected at run time. The class holds no state of its own. A new enum
 * constant shows up in the name and configuration lists with no other change.
 */
package com.taltelin.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.configuration.ConfigurationComponent;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.mobileserviceselector.client.dto.ConfigurationFeature;
import com.taltelin.mobile.mobileserviceselector.client.dto.Environment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Declares the app's feature toggles and helpers to look them up.
 */
public final class FeatureSet {

    /**
     * Returns the enabled feature toggles.
     *
     * @param ctx the context to get access to the FeatureSetComponent.
     *
     * @return a {@link List List<String>} of enabled feature toggles.
     */
    @NonNull
    public static List<String> getEnabledFeatures(TaltelinContext ctx) {
        // The component is looked up from the context on every call and not cached, so the result
        // is whatever that component returns at call time; this class adds no filtering or copying
        // of its own.
        return ctx.getComponent(FeatureSetComponent.class).getEnabledFeatures();
    }

    /**
     * Returns the selected environment as an enum.
     *
     * @param ctx context to get access to the FeatureSetComponent.
     *
     * @return the selected Environment the app should be using
     */
    @NonNull
    public static Environment getSelectedEnvironment(TaltelinContext ctx) {
        // Like getEnabledFeatures, this fetches the component again on each call and passes its
        // answer straight through, so the @NonNull promise depends on what the component returns.
        return ctx.getComponent(FeatureSetComponent.class).getSelectedEnvironment();
    }

    /**
     * Returns the feature toggle names.
     *
     * @return a {@link List List<String>} of the keys of every feature toggle.
     */
    @NonNull
    static List<String> getFeatureNames() {
        // A new mutable ArrayList is built on every call, so callers may add or remove entries
        // without touching the enum; its size always equals the number of FeatureToggle constants.
        final List<String> featureSetNames = new ArrayList<>();
        // values() returns the constants in declaration order, so the list order follows the enum,
        // e.g. "Development Logging" comes first and "Pharmacy New Menu" comes last.
        for (FeatureToggle featureToggle : FeatureToggle.values()) {
            featureSetNames.add(featureToggle.getFeatureToggleKey());
        }
        return featureSetNames;
    }

    /**
     * Returns the feature toggles that by default should be turned on.
     *
     * @return a {@link List List<String>} of feature toggles to turn on by default.
     */
    @NonNull
    public static List<String> getDefaultTurnedOnToggles() {
        // Arrays.asList gives a fixed-size list backed by an array: set() works, but add() or
        // remove() throws UnsupportedOperationException, so callers that need to extend the
        // defaults must copy it first. It holds exactly the keys "Development Logging" and "Google
        // Pay Test Environment".
        return Arrays.asList(
                FeatureToggle.FEATURE_TOGGLE_ENABLE_LOGGING.getFeatureToggleKey(),
                FeatureToggle.FEATURE_TOGGLE_GOOGLE_PAY_ENV_TEST.getFeatureToggleKey()
        );
    }

    /**
     * Builds one ConfigurationFeature per constant from its key and type, in declaration order;
     * for example FEATURE_TOGGLE_ONBOARDING becomes ("Onboarding", BOOLEAN) and
     * FEATURE_TOGGLE_OCADO_MARKET_NAME becomes ("Ocado Market Name", VALUE). A fresh list is
     * returned each time.
     */
    @NonNull
    public static List<ConfigurationFeature> getFeatureSetConfigurationFeatures() {
        List<ConfigurationFeature> configurationFeatures = new ArrayList<>();
        for (FeatureToggle featureToggle : FeatureToggle.values()) {
            configurationFeatures.add(
                    new ConfigurationFeature(
                            featureToggle.getFeatureToggleKey(),
                            featureToggle.getFeatureType()
                    )
            );
        }
        return configurationFeatures;
    }

    /**
     * Each constant's key string, not its Java name, is what the list helpers expose and what
     * byName matches against. Because that match ignores case, two keys that differ only by case
     * would make the later one unreachable through byName, since the first one declared wins.
     */
    public enum FeatureToggle implements ConfigurationComponent.FeatureToggleKey {
        /**
         * Its key is one of the two returned by getDefaultTurnedOnToggles, so renaming it changes
         * the default-on list as well.
         */
        FEATURE_TOGGLE_ENABLE_LOGGING(
                "Development Logging",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_DEEP_LINK_TEST_URL(
                "Deep Link Test Url",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_MOCK_SERVICE_CALLS(
                "Mock Service Calls",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        /**
         * One of the VALUE-typed toggles mixed in among the BOOLEAN ones; its type reaches
         * consumers through getFeatureType and the ConfigurationFeature built from it.
         */
        FEATURE_TOGGLE_MOCK_ALTERNATE_RESPONSE_CODE(
                "Mock Alternative Response Code",
                ConfigurationFeature.FeatureType.VALUE
        ),
        FEATURE_TOGGLE_ONBOARDING(
                "Onboarding",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_ANALYTICS_EMULATE_RELEASE(
                "Analytics Emulate Release Build",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_ANALYTICS_VERSIONED_METADATA(
                "Analytics Versioned Metadata",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_ENABLE_PHARMACY_DEVELOPMENT_MODE(
                "Pharmacy Development Mode",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_ENABLE_UNSUPPORTED_VERISON(
                "Unsupported Version",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_DISABLE_SECURE_FLAG(
                "Disable Secure Flag",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_ORDER_CANNED_RESPONSE(
                "Generate Canned Response",
                ConfigurationFeature.FeatureType.VALUE
        ),
        FEATURE_TOGGLE_UPDATE_LOYALTY_FAILURE(
                "Update Loyalty Fail",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_GOOGLE_PAY(
                "Google Pay",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_SHOW_GOOGLE_PAY(
                "Show Google Pay",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        /**
         * The second key returned by getDefaultTurnedOnToggles, together with
         * FEATURE_TOGGLE_ENABLE_LOGGING.
         */
        FEATURE_TOGGLE_GOOGLE_PAY_ENV_TEST(
                "Google Pay Test Environment",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_VIRTUAL_SERVICES(
                "Virtual Services",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        /**
         * The key here is written in a different style from the other keys, so a byName lookup
         * must pass "force_inStoreModeMap", case aside, and not a spaced phrase.
         */
        FEATURE_TOGGLE_FORCE_IN_STORE_MODE_MAP(
                "force_inStoreModeMap",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_IN_STORE_REENTER_MINUTES(
                "In Store Mode Re-Enter Minutes",
                ConfigurationFeature.FeatureType.VALUE
        ),
        FEATURE_TOGGLE_IN_STORE_MOCK_LOCATION(
                "InStore Mock Location",
                ConfigurationFeature.FeatureType.VALUE
        ),
        FEATURE_TOGGLE_IN_STORE_ALLOW_MOCK_LOCATION(
                "InStore Allow Mock Locations",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_ACCEPT_INSTACART_CODE(
                "Valid Instacart code",
                ConfigurationFeature.FeatureType.VALUE
        ),
        FEATURE_TOGGLE_WEEKLY_ADS_QUALIFYING_PRODUCTS(
                "Weekly Ads Qualifying Products",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_FORCE_ENHANCED_SCAN_BAG_GO(
                "Force Enhanced Scan Bag Go",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_WARNING_ON_PROP65(
                "Prop65 Warning On Pdp",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_KP_FEEDBACK_EXPIRATION_INTERACTION_MINUTES(
                "KP Feedback Hidden Minutes With Interaction",
                ConfigurationFeature.FeatureType.VALUE
        ),
        FEATURE_TOGGLE_KP_FEEDBACK_EXPIRATION_NO_INTERACTION_MINUTES(
                "KP Feedback Hidden Minutes Without Interaction",
                ConfigurationFeature.FeatureType.VALUE
        ),
        FEATURE_TOGGLE_ESBG_OV_FORCED(
                "Force an ESBG OV flag",
                ConfigurationFeature.FeatureType.VALUE
        ),
        FEATURE_TOGGLE_KP_AUTO_HIDE_FEEDBACK_MINUTES(
                "KP Auto Hide Feedback Minutes",
                ConfigurationFeature.FeatureType.VALUE
        ),
        FEATURE_TOGGLE_KP_ALLOW_SCREENSHOTS(
                "Taltelin Pay Allow Screenshots (for Testing only)",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_KP_TWO_FACTOR_ON_BOARDING(
                "Taltelin Pay - Force On Two Factor Onboarding",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION(
                "Room Migration For Product DB",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_INSTACART_TIP_RATE(
                "InstacartTipRate",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_ADD_RECENT_MODIFY(
                "Add Recent Items to Modify",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_FUEL_PAY(
                "Fuel Pay",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_FUEL_PAY_OPEN_CLOSED(
                "Fuel Pay Enabled - Open or Closed",
                ConfigurationFeature.FeatureType.VALUE
        ),

        FEATURE_TOGGLE_FUEL_PAY_IN_STORE(
                "Fuel Pay in specific store",
                ConfigurationFeature.FeatureType.VALUE

        ),
        FEATURE_TOGGLE_FUEL_PAY_SKIP_HASH_VALIDATION(
                "Fuel Pay Skip Hash Validation",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_FUEL_PAY_FEEDBACK_EXPIRATION_MINUTES(
                "Fuel Pay Feedback Hidden Minutes",
                ConfigurationFeature.FeatureType.VALUE
        ),

        FEATURE_TOGGLE_PRODUCT_UNAVAILABILITY_MESSAGE_CHANGES(
                "Product Unavailability Message changes",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_PRODUCT_CARD_RATINGS_AND_REVIEWS(
                "Product Card Ratings And Reviews",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_SKIP_DIGITAL_CARD_CREATION(
                "Skip Loyalty Card Creation In Create New Account",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_ORDER_AHEAD(
                "Order Ahead",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_ORDER_AHEAD_FRESH_DEALS(
                "Order Ahead Fresh Deals",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_ORDER_AHEAD_RECENT_ORDERS(
                "Order Ahead Recent Orders",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_ORDER_AHEAD_SEARCH(
                "Order Ahead Search",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_NEW_WALLET(
                "New Wallet",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_OPTUP_DASHBOARD(
                "OptUP Dashboard",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_DELIVERY_PROMISES(
                "Delivery promises",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_INCLUDE_OCADO_QUOTES(
                "Include Ocado Quotes",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_REWARDS_CENTER_V2(
                "Rewards Center V2",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_RECENT_ITEMS_ON_HOME(
                "Recent Items on Home",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_IN_OCADO_MARKET(
                "In Ocado Market",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_IN_OCADO_DELIVERY(
                "In Ocado Delivery Zone",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_OCADO_MARKET_NAME(
                "Ocado Market Name",
                ConfigurationFeature.FeatureType.VALUE
        ),
        FEATURE_TOGGLE_CHECKOUT_V2_PICKUP(
                "Checkout V2 Pickup",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_CHECKOUT_V2_DELIVERY(
                "Checkout V2 Delivery",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_CHECKOUT_V2_INSTACART(
                "Checkout V2 Instacart",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_NUTRITION_FILTER(
                "Search Nutrition Filter",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        FEATURE_TOGGLE_DIET_FILTER(
                "Search Diet Filter",
                ConfigurationFeature.FeatureType.BOOLEAN
        ),
        /**
         * The semicolon ends the constant list. Where a new constant is placed sets its position
         * in the lists built from values(), and with it which toggle byName finds first on a
         * case-insensitive key clash.
         */
        FEATURE_TOGGLE_PHARMACY_MENU("Pharmacy New Menu", ConfigurationFeature.FeatureType.BOOLEAN);

        /**
         * The key acts both as the name shown for the toggle and as the identifier that byName
         * looks up, per that method's javadoc.
         */
        private final String mKey;
        private final ConfigurationFeature.FeatureType mFeatureType;

        /**
         * Enum constructors are implicitly private, so the constants above are the only instances;
         * the fields are final and set once here with no null check.
         */
        FeatureToggle(String key, ConfigurationFeature.FeatureType featureType) {
            mKey = key;
            mFeatureType = featureType;
        }

        /**
         * Fulfils ConfigurationComponent.FeatureToggleKey, so any constant can be passed wherever
         * that interface type is expected, and the key returned here is the same one used in every
         * list in this class.
         */
        @Override
        public String getFeatureToggleKey() {
            return mKey;
        }

        /**
         * The type is not part of the FeatureToggleKey interface; within this class it is read
         * only by getFeatureSetConfigurationFeatures.
         */
        public ConfigurationFeature.FeatureType getFeatureType() {
            return mFeatureType;
        }
    }

    /**
     * Returns a feature toggle enum for a given display name.
     *
     * @param name the name of the feature toggle.
     *
     * @return null if the string value doesn't match a feature, or the corresponding FeatureToggle
     * object.
     */
    @Nullable
    public static FeatureSet.FeatureToggle byName(@NonNull String name) {
        // A linear scan over all constants on every call, with no map or cache, so the cost grows
        // with the size of the enum.
        for (FeatureToggle toggle : FeatureToggle.values()) {
            // The comparison is against the key and ignores case, so "onboarding" finds
            // FEATURE_TOGGLE_ONBOARDING, but the Java constant name "FEATURE_TOGGLE_ONBOARDING"
            // finds nothing and leads to null. A null name would also lead to null, since
            // String.equalsIgnoreCase returns false for null.
            if (toggle.getFeatureToggleKey().equalsIgnoreCase(name)) {
                // Returns at the first match in declaration order, so any later constant with an
                // equal key, case aside, is never returned.
                return toggle;
            }
        }

        // Not found
        return null;
    }
}
