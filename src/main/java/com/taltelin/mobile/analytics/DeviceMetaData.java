/*
 * Assembles a flat map of device and app facts for analytics: app id and version, banner, device
 * model and form factor, OS, carrier, user pid, time zone and timestamps, user agent, screen size
 * and active A/B tests. getMetaData reads the build info first and then fills the map entry by
 * entry. Small private helpers each return one value, except the screen-data and A/B-test helpers,
 * which write their keys straight into the same map. Every key comes from
 * TaltelinMobileAnalyticsKeys, and each call returns a fresh HashMap.
 */
package com.taltelin.mobile.analytics;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.abacus.AbacusHelper;
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinVersion;
import com.taltelin.mobile.core.application.BuildInfoComponent;
import com.taltelin.mobile.user.pid.UserPidComponent;
import com.taltelin.mobile.util.LayoutTypeSpecifications;

import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.collections.CollectionsKt;

import org.threeten.bp.Instant;
import org.threeten.bp.format.DateTimeFormatter;

@Deprecated
public class DeviceMetaData {
    private static final String PLATFORM = "Android";

    /**
     * Computed once when the class loads by joining the platform name with the OS release string,
     * e.g. release "13" gives "Android 13".
     */
    private static final String OS_VERSION = String
            .format("%s %s", PLATFORM, android.os.Build.VERSION.RELEASE);

    public static HashMap<String, Object> getMetaData(TaltelinContext context,
                                                      TaltelinVersion mUserAgentVersion,
                                                      BuildInfoComponent buildInfoComponent,
                                                      String userAgent,
                                                      AbacusHelper abacusHelper) {
        String versionName = buildInfoComponent.getVersionName();
        int buildNumber = buildInfoComponent.getVersionCode();
        boolean isDebugBuild = buildInfoComponent.isDebug();

        HashMap<String, Object> map = new HashMap<>();
        map.put(TaltelinMobileAnalyticsKeys.APP_ID,
                getAdobeApplicationId(context, versionName, buildNumber));
        // Strips the "Version " prefix and tags debug builds: a versionName of "Version 5.2" on a
        // debug build becomes "5.2 dev", while "5.2" on a release build stays "5.2". versionName
        // must be non-null or replace throws.
        map.put(TaltelinMobileAnalyticsKeys.APP_VERSION,
               new StringBuilder().append(versionName.replace("Version ", ""))
                       .append(isDebugBuild ? " dev" : "").toString());
        map.put(TaltelinMobileAnalyticsKeys.BUILD_VERSION, mUserAgentVersion.getUserAgentVersion());
        map.put(TaltelinMobileAnalyticsKeys.BANNER_NAME, getBannerName(context));
        map.put(TaltelinMobileAnalyticsKeys.DEVICE_MODEL, android.os.Build.MODEL);
        map.put(TaltelinMobileAnalyticsKeys.DEVICE_TYPE, getDeviceType(context));
        map.put(TaltelinMobileAnalyticsKeys.DEVICE_PLATFORM, PLATFORM);
        map.put(TaltelinMobileAnalyticsKeys.DEVICE_OS, OS_VERSION);
        map.put(TaltelinMobileAnalyticsKeys.MOBILE_CARRIER_NAME,
                getMobileCarrierName(context.getApplicationContext()));
        map.put(TaltelinMobileAnalyticsKeys.PID, context.getComponent(UserPidComponent.class).getPid());
        // Records the whole-hour offset from UTC at the current moment, daylight saving included.
        // Integer division truncates toward zero, so UTC+5:30 (19800000 ms) gives 5 and UTC-3:30
        // gives -3.
        map.put(TaltelinMobileAnalyticsKeys.TIMEZONE,
                (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000 / 60 / 60));
        // Epoch milliseconds are read again here, separately from the offset above and the ISO
        // timestamp below, so the three time values can differ by a few milliseconds.
        map.put(TaltelinMobileAnalyticsKeys.TIMESTAMP, System.currentTimeMillis());
        map.put(TaltelinMobileAnalyticsKeys.TIMESTAMP_ISO8601,
                DateTimeFormatter.ISO_INSTANT.format(Instant.now()));
        map.put(TaltelinMobileAnalyticsKeys.SOURCE, TaltelinMobileAnalyticsKeys.MOBILE);
        map.put(TaltelinMobileAnalyticsKeys.USER_AGENT, userAgent);
        map.put(TaltelinMobileAnalyticsKeys.SCENARIOS_SDK_VERSION, "7.3.0");
        // Screen and A/B test entries are added last and go into the same map.
        addDeviceScreenData(context, map);
        addAbacusTests(map, abacusHelper);
        return map;
    }

    private static String getAdobeApplicationId(TaltelinContext context, String versionName,
                                                int buildNumber) {
        // Combines the app label string, the raw version name and the build number. For example,
        // label "Shop", versionName "5.2" and build 410 give "Shop 5.2 (410)". Unlike APP_VERSION,
        // any "Version " prefix is kept.
        int resourceId = context.getBanner().getAppLabelResourceId();
        return context.getApplicationContext().getString(resourceId) + " " + versionName + " ("
                + buildNumber + ')';
    }

    @Nullable
    private static String getMobileCarrierName(Context applicationContext) {
        // Returns null when the telephony service is absent or not a TelephonyManager, so the
        // carrier key can map to null. The operator name is lowercased using the device's default
        // locale.
        Object systemServiceName = applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (systemServiceName instanceof TelephonyManager) {
            return ((TelephonyManager) systemServiceName).getNetworkOperatorName().toLowerCase();
        }
        return null;
    }

    @NonNull
    static String getBannerName(TaltelinContext context) {
        // Package-private so other code in this package can reuse the same banner value; Locale.US
        // keeps the lowercasing independent of the device language.
        return context.getBanner()
                .getBannerKey()
                .toLowerCase(Locale.US);
    }

    @NonNull
    private static String getDeviceType(TaltelinContext context) {
        // Small devices report "phone"; every other device reports "tablet".
        if (LayoutTypeSpecifications.isThisDeviceSmall(context.getApplicationContext()))
            return TaltelinMobileAnalyticsKeys.FORM_FACTOR_SMALL;
        return TaltelinMobileAnalyticsKeys.FORM_FACTOR_LARGE;
    }

    private static void addDeviceScreenData(TaltelinContext context,
                                            HashMap<String, Object> map) {
        DisplayMetrics displayMetrics = context.getApplicationContext()
                .getResources()
                .getDisplayMetrics();
        // Values are raw pixels from the application context's display metrics, and RESOLUTION
        // repeats them as width "x" height, e.g. 1080x2340.
        map.put(TaltelinMobileAnalyticsKeys.BROWSER_WIDTH, displayMetrics.widthPixels);
        map.put(TaltelinMobileAnalyticsKeys.BROWSER_HEIGHT, displayMetrics.heightPixels);
        map.put(TaltelinMobileAnalyticsKeys.RESOLUTION,
                displayMetrics.widthPixels + "x" + displayMetrics.heightPixels);
    }

    private static void addAbacusTests(HashMap<String, Object> map,
                                       AbacusHelper abacusHelper) {
        // Turns each test entry from the helper into an ABTest built from origin, id and version
        // and stores the resulting list of values. An empty list is stored when the helper reports
        // no tests.
        map.put(TaltelinMobileAnalyticsKeys.AB_TEST, CollectionsKt.map(
                abacusHelper.analyticsMetadataV2(),
                analyticsMetadataV2 -> new AnalyticsObject.ABTest(
                        analyticsMetadataV2.getTestOrigin(),
                        analyticsMetadataV2.getTestId(),
                        analyticsMetadataV2.getTestVersion()
                ).getValue()));
    }
}
