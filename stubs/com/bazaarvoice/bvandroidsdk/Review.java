// Stand-in for the Bazaarvoice Android SDK (bvandroidsdk), which no reachable registry serves:
// one review as the Conversations API returns it.
package com.bazaarvoice.bvandroidsdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A review: the product it is about, its star rating, title and text.
 */
public class Review {
    private final String productId;
    private final Integer rating;
    private final String title;
    private final String reviewText;

    private Review(String productId, Integer rating, String title, String reviewText) {
        this.productId = productId;
        this.rating = rating;
        this.title = title;
        this.reviewText = reviewText;
    }

    static Review fromJson(JSONObject json) throws JSONException {
        return new Review(
                JsonFields.string(json, "ProductId"),
                JsonFields.integer(json, "Rating"),
                JsonFields.string(json, "Title"),
                JsonFields.string(json, "ReviewText"));
    }

    String getProductId() {
        return productId;
    }

    /** The star rating, 1 to 5. */
    public Integer getRating() {
        return rating;
    }

    public String getTitle() {
        return title;
    }

    public String getReviewText() {
        return reviewText;
    }
}
