/*
 * Collects user-dependent analytics fields into a map: login state, preferred store and division,
 * modality with an optional destination, store-mode flags, user pid and guid, and location
 * permission state. getMetaData runs the three public add methods in order on one fresh HashMap.
 * The add methods also accept an existing map, so other code can fill its own context data with
 * them. Nested objects are turned into plain maps through a Gson round trip.
 */
package com.taltelin.mobile.analytics;

import com.google.gson.Gson;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.customer.profile.model.CustomerProfile;
import com.taltelin.mobile.customer.profile.util.CustomerProfileUtil;
import com.taltelin.mobile.modality.ModalityType;
import com.taltelin.mobile.modality.domain.DestinationUsageAnalytics;
import com.taltelin.mobile.modality.domain.ModalityUsageAnalytic;
import com.taltelin.mobile.store.StoreManagerComponent;
import com.taltelin.mobile.store.model.TaltelinStore;
import com.taltelin.mobile.store.model.PreferredStoreUsageAnalytics;
import com.taltelin.mobile.user.TaltelinUserManagerComponent;
import com.taltelin.mobile.user.pid.UserPidComponent;
import com.taltelin.mobile.util.permission.PermissionUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * User Analytics Metadata
 */
@Deprecated
public class UserMetaData {
    static Gson gson = new Gson();
    public static HashMap<String, Object> getMetaData(TaltelinContext context, ModalityType modalityType, String destination) {
        HashMap<String, Object> map = new HashMap<>();
        addCommonMetaData(context, map, modalityType, destination);
        addUserPIDContextData(context, map);
        addUserLastKnownLocationContextData(context, map);

        return map;
    }

    public static void addCommonMetaData(TaltelinContext context, Map<String, Object> map, ModalityType modalityType, String destination){
        TaltelinUserManagerComponent userManager = context.getComponent(TaltelinUserManagerComponent.class);
        boolean loginState = userManager.isAuthenticated();
        StoreManagerComponent storeComponent = context.getComponent(StoreManagerComponent.class);
        TaltelinStore preferredStore = storeComponent.getPreferredStore();
        // Missing preferences default to false, so a fresh install reports all three modes as
        // inactive.
        boolean isInStoreMode = context.getPreferencesManager().getBoolean("IN_STORE_ACTIVE", false);
        boolean isSBGActive = context.getPreferencesManager().getBoolean("SBG_ACTIVE", false);
        boolean isModifyModeActive = context.getPreferencesManager().getBoolean("ORDER_MODIFY_MODE", false);

        // "-1" marks the absence of a preferred store. In that case the PREFERRED_STORE entry is
        // omitted entirely, while STORE_CODE and DIVISION_ID still carry the marker.
        String storeNumber = "-1";
        String divisionNumber = "-1";
        if(preferredStore != null) {
            storeNumber = preferredStore.getStoreNumber();
            divisionNumber = preferredStore.getDivisionNumber();
            map.put(TaltelinMobileAnalyticsKeys.PREFERRED_STORE, convertObjectToMap(new PreferredStoreUsageAnalytics(divisionNumber, storeNumber)));
        }

        if(destination != null){
            // Modality is recorded only when a destination is given. modalityType is dereferenced
            // below in that case, so it must be non-null whenever destination is.
            String modality = ModalityType.getAnalyticByValue(modalityType);
            DestinationUsageAnalytics destinationUsageAnalytics = null;

            // Only pickup and in-store modalities carry the destination; any other type records
            // the modality with a null destination object.
            if (modalityType.equals(ModalityType.PICKUP) || modalityType.equals(ModalityType.IN_STORE)) {
                destinationUsageAnalytics = new DestinationUsageAnalytics(destination);
            }

            map.put(TaltelinMobileAnalyticsKeys.MODALITY, convertObjectToMap(new ModalityUsageAnalytic(modality, destinationUsageAnalytics)));
        }

        map.put(TaltelinMobileAnalyticsKeys.STORE_CODE, storeNumber);
        map.put(TaltelinMobileAnalyticsKeys.DIVISION_ID, divisionNumber);
        map.put(TaltelinMobileAnalyticsKeys.LOGIN_STATE, loginState);
        map.put(TaltelinMobileAnalyticsKeys.IN_STORE_MODE, isInStoreMode);
        map.put(TaltelinMobileAnalyticsKeys.IS_SBG_ACTIVE, isSBGActive);
        map.put(TaltelinMobileAnalyticsKeys.IS_MODIFY_MODE_ACTIVE, isModifyModeActive);

    }

    /**
     * Serializes to JSON and parses it back into a raw Map, so fields become string-keyed entries.
     * By Gson's defaults, null fields are dropped and numbers come back as doubles.
     */
    private static Map convertObjectToMap(Object object) {
        String json = gson.toJson(object);
        return gson.fromJson(json, Map.class);
    }

    public static void addUserPIDContextData(TaltelinContext context,
                                                    Map<String, Object> contextData) {
        contextData
            .put(TaltelinMobileAnalyticsKeys.PID, context.getComponent(UserPidComponent.class).getPid());

        CustomerProfile profile = CustomerProfileUtil.getCustomerProfile(context);
        if(profile != null) {
            // Braces are removed from the user id, e.g. "{AB12-CD34}" becomes "AB12-CD34". No GUID
            // entry is written when there is no profile.
            String guidData = profile.getUserId().replaceAll("[{}]", "");
            contextData.put(TaltelinMobileAnalyticsKeys.GUID, guidData);
        }
    }

    public static void addUserLastKnownLocationContextData(TaltelinContext context,
                                                                  Map<String, Object> contextData) {
        boolean locationEnabled = PermissionUtil.isLocationEnabled(context.getApplicationContext());
        // Only the on/off state is reported, as "foreground" or "blocked"; no coordinates are
        // added.
        contextData.put(TaltelinMobileAnalyticsKeys.ALLOW_LOCATION, locationEnabled ? "foreground" : "blocked");
    }
}
