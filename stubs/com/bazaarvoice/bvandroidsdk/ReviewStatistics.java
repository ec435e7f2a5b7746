// Stand-in for the Bazaarvoice Android SDK (bvandroidsdk), which no reachable registry serves:
// a product's review statistics.
package com.bazaarvoice.bvandroidsdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Review statistics of a product: the average rating, the number of reviews, and the count per
 * star rating. Each is null when the answer leaves it out.
 */
public class ReviewStatistics {
    private final Float averageOverallRating;
    private final Integer totalReviewCount;
    private final RatingDistribution ratingDistribution;

    private ReviewStatistics(Float averageOverallRating, Integer totalReviewCount,
            RatingDistribution ratingDistribution) {
        this.averageOverallRating = averageOverallRating;
        this.totalReviewCount = totalReviewCount;
        this.ratingDistribution = ratingDistribution;
    }

    static ReviewStatistics fromJson(JSONObject json) throws JSONException {
        JSONArray distribution = JsonFields.array(json, "RatingDistribution");
        return new ReviewStatistics(
                JsonFields.decimal(json, "AverageOverallRating"),
                JsonFields.integer(json, "TotalReviewCount"),
                distribution == null ? null : RatingDistribution.fromJson(distribution));
    }

    public Float getAverageOverallRating() {
        return averageOverallRating;
    }

    public Integer getTotalReviewCount() {
        return totalReviewCount;
    }

    public RatingDistribution getRatingDistribution() {
        return ratingDistribution;
    }
}
