package com.taltelin.mobile.context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Set;

/**
 * Key-value storage for the app's simple settings and caches. Each getter returns its default
 * when the key is absent.
 */
public interface TaltelinPreferencesManager {

    boolean getBoolean(@NonNull String key, boolean defaultValue);

    void setBoolean(@NonNull String key, boolean value);

    /**
     * @return the string stored under the key, or defaultValue when there is none. The return is
     * left unannotated: callers passing a non-null default use it as non-null.
     */
    String getString(@NonNull String key, @Nullable String defaultValue);

    /**
     * @return the string stored under the key, or "" when there is none.
     */
    @NonNull
    default String getString(@NonNull String key) {
        return getString(key, "");
    }

    void setString(@NonNull String key, @Nullable String value);

    long getLong(@NonNull String key, long defaultValue);

    void setLong(@NonNull String key, long value);

    int getInteger(@NonNull String key, int defaultValue);

    void setInteger(@NonNull String key, int value);

    @NonNull
    Set<String> getStringSet(@NonNull String key, @NonNull Set<String> defaultValue);

    void setStringSet(@NonNull String key, @NonNull Set<String> value);

    /**
     * @return true when a value is stored under the key, whatever its type.
     */
    boolean exists(@NonNull String key);

    void remove(@NonNull String key);

    /**
     * @return a snapshot of every stored key and its value.
     */
    @NonNull
    Map<String, ?> getAll();
}
