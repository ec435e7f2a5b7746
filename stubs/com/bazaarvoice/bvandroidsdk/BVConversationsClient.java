// Stand-in for the Bazaarvoice Android SDK (bvandroidsdk), which no reachable registry serves:
// the client that prepares Conversations display requests.
package com.bazaarvoice.bvandroidsdk;

/**
 * Prepares Conversations API requests as calls that send them with the settings of a {@link BVSDK}.
 */
public class BVConversationsClient {
    private final BVSDK sdk;

    private BVConversationsClient(BVSDK sdk) {
        this.sdk = sdk;
    }

    /** A call that loads one product with its statistics and included content. */
    public LoadCallDisplay<ProductDisplayPageRequest, ProductDisplayPageResponse> prepareCall(
            ProductDisplayPageRequest request) {
        return new LoadCallDisplay<>(sdk, request, ProductDisplayPageResponse::fromJson);
    }

    /** A call that loads one page of a product's reviews. */
    public LoadCallDisplay<ReviewsRequest, ReviewResponse> prepareCall(ReviewsRequest request) {
        return new LoadCallDisplay<>(sdk, request, ReviewResponse::fromJson);
    }

    /**
     * Builder of {@link BVConversationsClient}.
     */
    public static class Builder {
        private final BVSDK sdk;

        public Builder(BVSDK sdk) {
            if (sdk == null) {
                throw new IllegalArgumentException("sdk must not be null");
            }
            this.sdk = sdk;
        }

        public BVConversationsClient build() {
            return new BVConversationsClient(sdk);
        }
    }
}
