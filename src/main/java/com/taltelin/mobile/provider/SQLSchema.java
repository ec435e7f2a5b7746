package com.taltelin.mobile.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One table of the {@link ApplicationContentProvider}'s database: the SQL that creates and drops
 * it, the version at which it last changed, and the URI paths it serves with their delegates.
 */
public abstract class SQLSchema {

    /**
     * Content paths (relative to the provider's authority, UriMatcher syntax) to the delegate that
     * handles each, in registration order. Filled on first use.
     */
    private Map<String, BaseContentProviderUriDatabaseDelegate> delegates;

    /**
     * Registers this schema's paths through {@link #addDelegate}.
     */
    protected abstract void registerDelegates();

    /**
     * @return the statement that creates the table
     */
    public abstract String getCreateSQL();

    /**
     * @return the statement that drops the table
     */
    public abstract String getDropSQL();

    /**
     * The database version (a date, yyyyMMddNN) at which this table last changed. A database
     * older than this has the table dropped and created anew on upgrade.
     */
    protected abstract int getLastUpdate();

    /**
     * Fills a freshly created table. Tables start empty unless a schema says otherwise.
     */
    protected void populateInitialData(Context context, SQLiteDatabase db) {
        // Most tables hold cached data only and start empty.
    }

    /**
     * Routes requests for {@code path} to {@code delegate}. A path registered twice keeps the
     * later delegate.
     */
    protected final void addDelegate(String path, BaseContentProviderUriDatabaseDelegate delegate) {
        delegates.put(path, delegate);
    }

    /**
     * @return the paths of this schema and their delegates, in registration order
     */
    final synchronized Map<String, BaseContentProviderUriDatabaseDelegate> getDelegates() {
        if (delegates == null) {
            delegates = new LinkedHashMap<>();
            registerDelegates();
        }
        return Collections.unmodifiableMap(delegates);
    }
}
