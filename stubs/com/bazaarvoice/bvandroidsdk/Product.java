// Stand-in for the Bazaarvoice Android SDK (bvandroidsdk), which no reachable registry serves:
// one product of a product display page answer.
package com.bazaarvoice.bvandroidsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product with its review statistics (when they were asked for) and the reviews included with
 * it (when they were asked for).
 */
public class Product {
    private final ReviewStatistics reviewStatistics;
    private final List<Review> reviews;

    private Product(ReviewStatistics reviewStatistics, List<Review> reviews) {
        this.reviewStatistics = reviewStatistics;
        this.reviews = reviews;
    }

    /**
     * Reads a product. Its reviews are the included reviews its ReviewIds name, in that order; an
     * answer without ReviewIds gives the included reviews of this product in the order of the
     * includes.
     */
    static Product fromJson(JSONObject json, Map<String, Review> includedReviews) throws JSONException {
        String id = JsonFields.string(json, "Id");
        JSONObject statistics = JsonFields.object(json, "ReviewStatistics");
        ArrayList<Review> reviews = new ArrayList<>();
        JSONArray reviewIds = JsonFields.array(json, "ReviewIds");
        if (reviewIds != null) {
            for (int i = 0; i < reviewIds.length(); i++) {
                Review review = includedReviews.get(reviewIds.getString(i));
                if (review != null) {
                    reviews.add(review);
                }
            }
        } else {
            for (Review review : includedReviews.values()) {
                if (id != null && id.equals(review.getProductId())) {
                    reviews.add(review);
                }
            }
        }
        return new Product(statistics == null ? null : ReviewStatistics.fromJson(statistics), reviews);
    }

    public ReviewStatistics getReviewStatistics() {
        return reviewStatistics;
    }

    /** The included reviews; a mutable list, empty when none were included. */
    public List<Review> getReviews() {
        return reviews;
    }
}
