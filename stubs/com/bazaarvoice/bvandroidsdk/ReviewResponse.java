// Stand-in for the Bazaarvoice Android SDK (bvandroidsdk), which no reachable registry serves:
// the answer to a reviews request.
package com.bazaarvoice.bvandroidsdk;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of reviews, parsed from a {@code data/reviews.json} answer.
 */
public class ReviewResponse extends ConversationsDisplayResponse<Review> {
    private ReviewResponse(ArrayList<Review> results) {
        super(results);
    }

    static ReviewResponse fromJson(JSONObject answer) throws JSONException {
        JSONArray results = resultsOf(answer);
        ArrayList<Review> reviews = new ArrayList<>(results.length());
        for (int i = 0; i < results.length(); i++) {
            reviews.add(Review.fromJson(results.getJSONObject(i)));
        }
        return new ReviewResponse(reviews);
    }
}
