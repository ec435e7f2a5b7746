// Stand-in for the Bazaarvoice Android SDK (bvandroidsdk), which no reachable registry serves:
// the request for one page of a product's reviews.
package com.bazaarvoice.bvandroidsdk;

import okhttp3.HttpUrl;

/**
 * Loads one page of a product's reviews from {@code data/reviews.json}: {@code limit} reviews
 * starting at {@code offset}.
 */
public class ReviewsRequest extends ConversationsDisplayRequest {
    /** The most items the Conversations API returns in one page. */
    static final int MAX_LIMIT = 100;

    private final String productId;
    private final int limit;
    private final int offset;

    private ReviewsRequest(Builder builder) {
        this.productId = builder.productId;
        this.limit = builder.limit;
        this.offset = builder.offset;
    }

    @Override
    String getEndPoint() {
        return "data/reviews.json";
    }

    @Override
    void addQueryParameters(HttpUrl.Builder url) {
        url.addQueryParameter("Filter", equalityFilter("ProductId", productId));
        url.addQueryParameter("Limit", String.valueOf(limit));
        url.addQueryParameter("Offset", String.valueOf(offset));
    }

    /**
     * Builder of {@link ReviewsRequest}.
     */
    public static class Builder {
        private final String productId;
        private final int limit;
        private final int offset;

        public Builder(String productId, int limit, int offset) {
            if (productId == null || productId.isEmpty()) {
                throw new IllegalArgumentException("productId must not be empty");
            }
            if (limit < 1 || limit > MAX_LIMIT) {
                throw new IllegalArgumentException("limit must be between 1 and " + MAX_LIMIT + ": " + limit);
            }
            if (offset < 0) {
                throw new IllegalArgumentException("offset must not be negative: " + offset);
            }
            this.productId = productId;
            this.limit = limit;
            this.offset = offset;
        }

        public ReviewsRequest build() {
            return new ReviewsRequest(this);
        }
    }
}
