/*
 * Defines the string keys and fixed values that label analytics metadata entries, shared by the
 * device and user metadata builders so both write the same key names.
 */
package com.taltelin.mobile.analytics;

@Deprecated
public class TaltelinMobileAnalyticsKeys {
    public static final String APP_ID = "appID";
    public static final String APP_VERSION = "appVersion";
    public static final String BUILD_VERSION = "buildVersion";
    public static final String BANNER_NAME = "bannerName";
    public static final String DEVICE_MODEL = "deviceModel";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String DEVICE_PLATFORM = "devicePlatform";
    public static final String DEVICE_OS = "deviceOS";
    public static final String MOBILE_CARRIER_NAME = "mobileCarrierName";
    public static final String TIMEZONE = "timezone";
    public static final String TIMESTAMP = "timestamp";
    public static final String TIMESTAMP_ISO8601 = "timestampISO8601";
    public static final String SOURCE = "source";
    public static final String USER_AGENT = "userAgent";
    public static final String PID = "pid";
    public static final String BROWSER_HEIGHT = "browserHeight";
    public static final String BROWSER_WIDTH = "browserWidth";
    public static final String RESOLUTION = "resolution";

    /**
     * These three are values rather than keys: the first two are written under DEVICE_TYPE and the
     * last under SOURCE.
     */
    public static final String FORM_FACTOR_SMALL = "phone";
    public static final String FORM_FACTOR_LARGE = "tablet";
    public static final String MOBILE = "mobile";

    /**
     * Keys from here on are filled from user, store and preference state rather than device state.
     */
    public static final String DIVISION_ID = "divisionID";
    public static final String LOGIN_STATE = "loginState";
    public static final String ALLOW_LOCATION = "allowLocation";
    public static final String IN_STORE_MODE = "inStoreMode";
    public static final String AB_TEST = "abTest";
    public static final String IS_SBG_ACTIVE = "scanBagGo";
    public static final String IS_MODIFY_MODE_ACTIVE = "orderModifyMode";
    public static final String MODALITY = "modality";
    public static final String PREFERRED_STORE = "preferredStore";
    /**
     * This key starts with a capital letter, unlike the others; the string is used exactly as
     * written, so changing its case changes the reported key.
     */
    public static final String STORE_CODE = "StoreCode";
    public static final String GUID = "guid";

    public static final String SCENARIOS_SDK_VERSION = "scenariosSdkVersion";
}
