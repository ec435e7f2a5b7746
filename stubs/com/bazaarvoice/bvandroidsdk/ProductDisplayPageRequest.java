// Stand-in for the Bazaarvoice Android SDK (bvandroidsdk), which no reachable registry serves:
// the request for one product with its statistics and included content.
package com.bazaarvoice.bvandroidsdk;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;

/**
 * Loads one product from {@code data/products.json}, filtered by its id, with the statistics and
 * the content (and how many items of it) the builder asked for.
 */
public class ProductDisplayPageRequest extends ConversationsDisplayRequest {
    private final String productId;
    private final Set<PDPContentType> statistics;
    private final Map<PDPContentType, Integer> includedContent;

    private ProductDisplayPageRequest(Builder builder) {
        this.productId = builder.productId;
        this.statistics = Collections.unmodifiableSet(new LinkedHashSet<>(builder.statistics));
        this.includedContent = Collections.unmodifiableMap(new LinkedHashMap<>(builder.includedContent));
    }

    @Override
    String getEndPoint() {
        return "data/products.json";
    }

    @Override
    void addQueryParameters(HttpUrl.Builder url) {
        url.addQueryParameter("Filter", equalityFilter("Id", productId));
        if (!statistics.isEmpty()) {
            url.addQueryParameter("Stats", joinKeys(statistics));
        }
        if (!includedContent.isEmpty()) {
            url.addQueryParameter("Include", joinKeys(includedContent.keySet()));
            for (Map.Entry<PDPContentType, Integer> content : includedContent.entrySet()) {
                url.addQueryParameter("Limit_" + content.getKey().getKey(),
                        String.valueOf(content.getValue()));
            }
        }
    }

    private static String joinKeys(Set<PDPContentType> types) {
        StringBuilder joined = new StringBuilder();
        for (PDPContentType type : types) {
            if (joined.length() > 0) {
                joined.append(',');
            }
            joined.append(type.getKey());
        }
        return joined.toString();
    }

    /**
     * Builder of {@link ProductDisplayPageRequest}.
     */
    public static class Builder {
        private final String productId;
        private final Set<PDPContentType> statistics = new LinkedHashSet<>();
        private final Map<PDPContentType, Integer> includedContent = new LinkedHashMap<>();

        public Builder(String productId) {
            if (productId == null || productId.isEmpty()) {
                throw new IllegalArgumentException("productId must not be empty");
            }
            this.productId = productId;
        }

        /** Asks for the statistics of one content type (e.g. the review statistics). */
        public Builder addIncludeStatistics(PDPContentType type) {
            statistics.add(type);
            return this;
        }

        /** Asks for up to {@code limit} items of one content type with the product. */
        public Builder addIncludeContent(PDPContentType type, int limit) {
            if (limit < 1 || limit > ReviewsRequest.MAX_LIMIT) {
                throw new IllegalArgumentException(
                        "limit must be between 1 and " + ReviewsRequest.MAX_LIMIT + ": " + limit);
            }
            includedContent.put(type, limit);
            return this;
        }

        public ProductDisplayPageRequest build() {
            return new ProductDisplayPageRequest(this);
        }
    }
}
