// Stand-in for the Bazaarvoice Android SDK (bvandroidsdk), which no reachable registry serves:
// how many reviews gave each star rating.
package com.bazaarvoice.bvandroidsdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Review counts per star rating, read from the API's list of {@code {RatingValue, Count}} entries.
 * A rating the list does not name has no reviews, so its count is 0.
 */
public class RatingDistribution {
    private final int[] countByStars = new int[6];

    static RatingDistribution fromJson(JSONArray entries) throws JSONException {
        RatingDistribution distribution = new RatingDistribution();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            int stars = entry.getInt("RatingValue");
            if (stars < 1 || stars > 5) {
                throw new JSONException("RatingValue out of range 1..5: " + stars);
            }
            distribution.countByStars[stars] += entry.getInt("Count");
        }
        return distribution;
    }

    public Integer getOneStarCount() {
        return countByStars[1];
    }

    public Integer getTwoStarCount() {
        return countByStars[2];
    }

    public Integer getThreeStarCount() {
        return countByStars[3];
    }

    public Integer getFourStarCount() {
        return countByStars[4];
    }

    public Integer getFiveStarCount() {
        return countByStars[5];
    }
}
