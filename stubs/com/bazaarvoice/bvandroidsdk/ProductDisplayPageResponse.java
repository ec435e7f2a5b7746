// Stand-in for the Bazaarvoice Android SDK (bvandroidsdk), which no reachable registry serves:
// the answer to a product display page request.
package com.bazaarvoice.bvandroidsdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The products of a {@code data/products.json} answer, each with the reviews the answer includes
 * for it under Includes.Reviews.
 */
public class ProductDisplayPageResponse extends ConversationsDisplayResponse<Product> {
    private ProductDisplayPageResponse(ArrayList<Product> results) {
        super(results);
    }

    static ProductDisplayPageResponse fromJson(JSONObject answer) throws JSONException {
        Map<String, Review> includedReviews = includedReviews(answer);
        JSONArray results = resultsOf(answer);
        ArrayList<Product> products = new ArrayList<>(results.length());
        for (int i = 0; i < results.length(); i++) {
            products.add(Product.fromJson(results.getJSONObject(i), includedReviews));
        }
        return new ProductDisplayPageResponse(products);
    }

    /**
     * The included reviews by id, in the order of Includes.ReviewsOrder when the answer gives one,
     * else in the order they appear.
     */
    private static Map<String, Review> includedReviews(JSONObject answer) throws JSONException {
        Map<String, Review> reviews = new LinkedHashMap<>();
        JSONObject includes = JsonFields.object(answer, "Includes");
        if (includes == null) {
            return reviews;
        }
        JSONObject reviewsById = JsonFields.object(includes, "Reviews");
        if (reviewsById == null) {
            return reviews;
        }
        JSONArray order = JsonFields.array(includes, "ReviewsOrder");
        if (order != null) {
            for (int i = 0; i < order.length(); i++) {
                String id = order.getString(i);
                if (!reviewsById.isNull(id)) {
                    reviews.put(id, Review.fromJson(reviewsById.getJSONObject(id)));
                }
            }
        }
        Iterator<String> ids = reviewsById.keys();
        while (ids.hasNext()) {
            String id = ids.next();
            if (!reviews.containsKey(id) && !reviewsById.isNull(id)) {
                reviews.put(id, Review.fromJson(reviewsById.getJSONObject(id)));
            }
        }
        return reviews;
    }
}
