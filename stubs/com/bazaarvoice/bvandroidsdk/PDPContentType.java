// Stand-in for the Bazaarvoice Android SDK (bvandroidsdk), which no reachable registry serves:
// the kinds of content a product display page request can include.
package com.bazaarvoice.bvandroidsdk;

/**
 * Content types of a product display page request, each with the name the Conversations API uses
 * for it in Include, Stats and Limit_ parameters.
 */
public enum PDPContentType {
    Reviews("Reviews");

    private final String key;

    PDPContentType(String key) {
        this.key = key;
    }

    String getKey() {
        return key;
    }
}
