package com.taltelin.mobile.itemcache.domain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinPreferencesManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A source of the items kept in the item cache, such as the customer's usual items. Each source
 * remembers when it was last loaded and for which store, and counts as expired once its time to
 * live has passed or the store changed, so that it is loaded again.
 */
public enum ItemCacheSource {
    Usuals(TimeUnit.HOURS.toMillis(24));

    private static final String PREF_PREFIX = "ITEM_CACHE_SOURCE_";
    private static final String TIMESTAMP_SUFFIX = "_TIMESTAMP";
    private static final String TTL_SUFFIX = "_TTL";
    private static final String STORE_SUFFIX = "_STORE";
    private static final String STORE_SEPARATOR = "/";

    private final long timeToLiveMillis;

    ItemCacheSource(long timeToLiveMillis) {
        this.timeToLiveMillis = timeToLiveMillis;
    }

    /**
     * The sources that must be loaded again for the store: never loaded, loaded for another
     * store, or loaded longer ago than their time to live.
     */
    @NonNull
    public static ItemCacheSource[] getExpiredCacheItems(@NonNull TaltelinContext taltelinContext,
            @Nullable String divisionNumber, @Nullable String storeNumber) {
        TaltelinPreferencesManager preferences = taltelinContext.getPreferencesManager();
        long now = System.currentTimeMillis();
        List<ItemCacheSource> expired = new ArrayList<>();
        for (ItemCacheSource source : values()) {
            long loadedAt = preferences.getLong(source.key(TIMESTAMP_SUFFIX), 0L);
            long timeToLive = preferences.getLong(source.key(TTL_SUFFIX), 0L);
            String loadedFor = preferences.getString(source.key(STORE_SUFFIX), null);
            boolean sameStore = storeKey(divisionNumber, storeNumber).equals(loadedFor);
            if (loadedAt == 0L || !sameStore || now - loadedAt > timeToLive) {
                expired.add(source);
            }
        }
        return expired.toArray(new ItemCacheSource[0]);
    }

    /**
     * Records that this source was just loaded for the store.
     */
    public void updateCacheTimestampAndTTL(@NonNull TaltelinContext taltelinContext,
            @Nullable String divisionNumber, @Nullable String storeNumber) {
        TaltelinPreferencesManager preferences = taltelinContext.getPreferencesManager();
        preferences.setLong(key(TIMESTAMP_SUFFIX), System.currentTimeMillis());
        preferences.setLong(key(TTL_SUFFIX), timeToLiveMillis);
        preferences.setString(key(STORE_SUFFIX), storeKey(divisionNumber, storeNumber));
    }

    /**
     * Forgets when this source was loaded, so that it is loaded again next time.
     */
    public void clearCacheTimestampAndTTL(@NonNull TaltelinContext taltelinContext) {
        clearCacheTimestampAndTTL(taltelinContext.getPreferencesManager());
    }

    public void clearCacheTimestampAndTTL(@NonNull TaltelinPreferencesManager preferences) {
        preferences.remove(key(TIMESTAMP_SUFFIX));
        preferences.remove(key(TTL_SUFFIX));
        preferences.remove(key(STORE_SUFFIX));
    }

    public static void clearAllCacheTimestampsAndTTLs(@NonNull TaltelinContext taltelinContext) {
        for (ItemCacheSource source : values()) {
            source.clearCacheTimestampAndTTL(taltelinContext);
        }
    }

    private String key(String suffix) {
        return PREF_PREFIX + name() + suffix;
    }

    private static String storeKey(@Nullable String divisionNumber, @Nullable String storeNumber) {
        return divisionNumber + STORE_SEPARATOR + storeNumber;
    }
}
