package com.taltelin.mobile.weeklyads.interactor;

import androidx.annotation.NonNull;

import com.taltelin.mobile.banner.Banners;

import java.util.ArrayList;
import java.util.List;

import static com.taltelin.mobile.banner.Banners.*;

public class WeeklyAdFlyerConverter {
    /**
     * Order matters. Index 0 is the fallback for unknown banners, and when one banner has several
     * entries and none matches the division, the last one listed wins.
     */
    private static final List<FlyerTarget> TARGETS = new ArrayList<>();

    static {
        // Must stay first, because getFlyerTargetForDivision returns this entry when the banner
        // appears nowhere in the list.
        TARGETS.add(new FlyerTarget("krogeratlanta",         TALTELIN,      "011", "ACCESS_TOKEN_KROGERATLANTA"));
        TARGETS.add(new FlyerTarget("krogercentral",         TALTELIN,      "021", "ACCESS_TOKEN_KROGERCENTRAL"));
        TARGETS.add(new FlyerTarget("krogercincinnati",      TALTELIN,      "014", "ACCESS_TOKEN_KROGERCINCINNATI"));
        TARGETS.add(new FlyerTarget("krogercolumbus",        TALTELIN,      "016", "ACCESS_TOKEN_KROGERCOLUMBUS"));
        TARGETS.add(new FlyerTarget("krogerdelta",           TALTELIN,      "025", "ACCESS_TOKEN_KROGERDELTA"));
        TARGETS.add(new FlyerTarget("krogerlouisville",      TALTELIN,      "024", "ACCESS_TOKEN_KROGERLOUISVILLE"));
        TARGETS.add(new FlyerTarget("krogermichigan",        TALTELIN,      "018", "ACCESS_TOKEN_KROGERMICHIGAN"));
        TARGETS.add(new FlyerTarget("krogermidatlantic",     TALTELIN,      "029", "ACCESS_TOKEN_KROGERMIDATLANTIC"));
        TARGETS.add(new FlyerTarget("krogernashville",       TALTELIN,      "026", "ACCESS_TOKEN_KROGERNASHVILLE"));
        TARGETS.add(new FlyerTarget("krogersouthwest",       TALTELIN,      "034", "ACCESS_TOKEN_KROGERSOUTHWEST"));
        TARGETS.add(new FlyerTarget("krogerdallas",          TALTELIN,      "035", "ACCESS_TOKEN_KROGERDALLAS"));
        TARGETS.add(new FlyerTarget("bakers",                BUILD,       "615", "ACCESS_TOKEN_BAKERS"));
    }

    /**
     * Returns a FlyerTarget instance with merchantID, div, and token set, or
     * a default flyer target instance (Taltelin) if the specified banner cannot
     * be located.
     *
     * @param banner Banner to be located
     * @param div Division code
     * @return non-null FlyerTarget
     */
    @NonNull
    public static FlyerTarget getFlyerTargetForDivision(Banners banner, String div) {
        // Examples: (TALTELIN, "021") matches exactly. (TALTELIN, "999") returns the "035" row, the
        // last TALTELIN row. A banner with no
        // rows, or null, returns this entry.
        final FlyerTarget taltelin = TARGETS.get(0); // Taltelin, first in the list
        FlyerTarget current = taltelin;
        
        for (FlyerTarget target : TARGETS) {
            if (target.mBanner == banner) {
                // A null div never equals a stored division, so it takes the fallback path.
                if (target.mDivision.equals(div)) {
                    return target; // Exact match
                }
                current = target; // Any value will do here, Taltelin just been set as a default
            }
        }

        return current;
        
    }


    /**
     * Fields are set only in the constructor and are exposed through getters.
     */
    public static class FlyerTarget {
        private String mMerchantID;
        private Banners mBanner;
        private String mDivision;
        private String mAccessToken;

        public FlyerTarget(String merchantID, Banners banner, String division, String accessToken) {
            this.mMerchantID = merchantID;
            this.mBanner = banner;
            this.mDivision = division;
            this.mAccessToken = accessToken;
        }

        public String getMerchantID() {
            return mMerchantID;
        }

        public Banners getBanner() {
            return mBanner;
        }

        public String getDivision() {
            return mDivision;
        }

        public String getAccessToken() {
            return mAccessToken;
        }
    }
}
