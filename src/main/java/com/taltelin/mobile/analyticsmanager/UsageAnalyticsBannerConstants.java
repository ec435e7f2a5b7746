/*
 * Holds shared string constants for banner usage analytics. Most are lowercase, space-separated
 * phrases used as usage contexts or component names, and one is a colon-separated page path. The
 * class has only static final fields, so callers read the values directly. Changing any text
 * changes the value every caller reports, since the strings are passed on as they are.
 */
package com.taltelin.mobile.analyticsmanager;

/**
 * Component names and usage contexts relating to banner generic usage analytics
 * 
 */
public class UsageAnalyticsBannerConstants {
        
    public static final String BIOMETRIC_SIGN_IN_USAGE_CONTEXT = "biometric sign in";

    public static final String NAME_USAGE_CONTEXT = "name";
    public static final String EMAIL_ADDRESS_USAGE_CONTEXT = "email address";
    public static final String REGISTRATION_ZIP_CODE_USAGE_CONTEXT = "zip code";
    public static final String ADDRESS_BOOK_USAGE_CONTEXT = "address book";    

    public static final String PHONE_NUMBER_USAGE_CONTEXT = "phone number";
    public static final String COMMUNICATION_EMAIL_PREFERENCE_USAGE_CONTEXT = "email preferences";
    public static final String COMMUNICATION_TEXT_PREFERENCE_USAGE_CONTEXT = "text preferences";
    /**
     * The only label here with a hyphen, so its text cannot be read off its constant name.
     */
    public static final String COMMUNICATION_ADVERTISING_PREFERENCE_USAGE_CONTEXT = "purchase-based advertising preferences";
    public static final String PUSH_NOTIFICATION_PREFERENCES_USAGE_CONTEXT = "push notification preferences";

    public static final String REGISTRATION_CREATE_ACCOUNT_COMPONENT_NAME = "create account";

    /**
     * Named as a component rather than a usage context, though the value is the same kind of
     * lowercase phrase.
     */
    public static final String RX_CHECKOUT_NOTIFICATIONS_COMPONENT = "rx order confirmation";
    public static final String RX_CHECKOUT_STEP2_VIEW_PAY_METHOD_USAGE = "view payment method";

    /**
     * The current-location search is recorded under the word "geolocation", not under any text
     * taken from the constant name.
     */
    public static final String STORE_LOCATOR_CURRENT_LOCATION_SEARCH = "geolocation";
    public static final String STORE_LOCATOR_SEARCH_AREA = "search this area";
    public static final String STORE_LOCATOR_DIRECTIONS_BUTTON_NAME = "directions";
    public static final String STORE_LOCATOR_WEEKLYAD_BUTTON_NAME = "weekly ad";
    public static final String STORE_LOCATOR_SALEITEMS_BUTTON_NAME = "sale items";
    
    public static final String MENUBAR_COMPONENT_NAME = "menubar";

    public static final String CHANGE_PASSWORD_USAGE_CONTEXT = "change password";
    
    public static final String INTERNAL_SEARCH_COMPONENT = "internal search";

    public static final String GIFT_CARD_ENTER_CARD_INFO = "enter card info";
    public static final String GIFT_CARD_SCAN_CARD = "scan card";
    public static final String GIFT_CARD_ANOTHER_CARD = "check another card";
    
    public static final String CREATE_CARD = "create card";
    public static final String REGISTER_CARD = "register card";
    public static final String DISMISS = "dismiss";
    
    public static final String PLUS_CARD_USAGE_CONTEXT = "plus card";
    
    /**
     * The only value in page-path form, with colon-separated segments. The
     * SELECT_PAYMENT_COMPONENT next to it is a plain component label.
     */
    public static final String SELECT_CARD_PAGE = "app:checkout:clicklist:select-payment";
    public static final String SELECT_PAYMENT_COMPONENT = "select payment";
}
