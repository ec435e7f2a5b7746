/*
 * Pairs each service area with a display label and a path key. toString gives the label, getPath
 * gives the key, and byPath looks an entry up by its key. The lookup scans the constants in
 * declaration order and falls back to ERROR_DEFAULT when no path matches.
 */
package com.taltelin.mobile.http.error;

import androidx.annotation.NonNull;

/*
TODO: This enum needs to be removed/refactored.
 */
@Deprecated
public enum ErrorEventConstants {
    BOOTSTRAP ("bootstrap", "mobile"),
    CART ("cart", "mobilecart"),
    CHECKOUT ("checkout", "mobilecheckout"),
    COMMUNICATIONS ("comm center", "mobilecommunications"),
    COMMUNITY_REWARDS ("community rewards", "mobilecommunityrewards"),
    COUPONS ("coupon", "mobilecoupons"),
    FULFILLMENT ("fulfillment","mobilefulfillment"),
    GIFT_CARDS("gift cards", "giftcards"),
    ORDER_HISTORY("order history","mobileorderhistory"),
    PRODUCT_CATALOG ("product", "mobileproduct"),
    PROFILE ("account", "mobileprofile"),
    REWARDS ("rewards", "mobilerewards"),
    PHARMACY("pharmacy and wellness","mobilepharmacy"),
    SHOPPING_LIST("list","mobileshoppinglist"),
    /**
     * Shares the label "list" with SHOPPING_LIST, so toString alone cannot tell them apart. Only
     * their paths differ.
     */
    SHOPPING_LIST_OLD("list","shoppinglist"),
    STORE_LOCATOR("store locator","mobilestorelocator"),
    SUBSTITUTIONS("substitutions","mobilesubstitution"),
    USAGE_ANALYTICS("echo usage analytics","mobileusageanalytics"),
    WEEKLY_ADS("weekly ad","mobileweeklyad"),
    WELLNESS("wellness","mobilewellness"),
    /**
     * Shares the label "echo usage analytics" with USAGE_ANALYTICS. Use getPath or the constant
     * itself to distinguish them.
     */
    CLICKSTREAM("echo usage analytics","clickstream"),
    /**
     * Its path is "service error", so byPath("service error") matches this entry directly and
     * gives the same result as the fallback.
     */
    ERROR_DEFAULT("service error","service error"),
    RECIPES("recipes","mobilerecipes"),
    INSTACART("instacart service error","mobileinstacart"),
    OAUTH("oauth","connect"),
    NO_SERVICE("no relevant value","noservice")
    ;

    private final String errorArea;
    private final String path;

    ErrorEventConstants(String errorArea, String path) {
        this.errorArea = errorArea;
        this.path = path;
    }

    @Override
    public String toString() {
        // Returns the label rather than the constant name, so logging or string concatenation
        // shows "comm center" for COMMUNICATIONS.
        return errorArea;
    }

    public String getPath() {
        return path;
    }

    public static ErrorEventConstants byPath(@NonNull String path) {
        for(ErrorEventConstants errorEventConstants : ErrorEventConstants.values()) {
            // The match ignores case, so byPath("MobileCart") returns CART. A null path makes
            // equalsIgnoreCase return false for every entry, so null also ends at ERROR_DEFAULT.
            if(errorEventConstants.path.equalsIgnoreCase(path)) {
                return errorEventConstants;
            }
        }
        // Reached for any path that matches no entry, for example byPath("unknown").
        return ERROR_DEFAULT;
    }
}
