package com.taltelin.mobile.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltelin.mobile.context.TaltelinContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Content provider backed by one SQLite database. The tables come from {@link SQLSchema}s, and
 * each request goes to the {@link BaseContentProviderUriDatabaseDelegate} registered for its
 * path. Writes notify observers of the written URI.
 */
public abstract class ApplicationContentProvider extends ContentProvider {

    private static final String CONTENT_SCHEME = ContentResolver.SCHEME_CONTENT + "://";

    /**
     * The authority of the running provider, known once the system has attached it.
     */
    private static volatile String authority;

    private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    private final List<BaseContentProviderUriDatabaseDelegate> delegates = new ArrayList<>();

    private DatabaseHelper databaseHelper;

    /**
     * @return the file name of the database
     */
    public abstract String getDatabaseName();

    /**
     * @return the tables of the database, created in this order
     */
    public abstract List<SQLSchema> getSQLSchemas();

    /**
     * @return the string resource holding the provider's authority
     */
    public abstract int getAuthorityResId();

    /**
     * Called once after the database was upgraded to a newer version, once it is open again.
     */
    public abstract void onDatabaseUpgrade();

    public abstract TaltelinContext getTaltelinContext();

    /**
     * @return the authority of this app's provider
     * @throws IllegalStateException before the provider was created
     */
    public static String getAuthority() {
        String current = authority;
        if (current == null) {
            throw new IllegalStateException("The application content provider is not created yet");
        }
        return current;
    }

    /**
     * Joins a content root and a sub path, e.g. ("productcatalogcache", "/upc") gives
     * "productcatalogcache/upc"; an empty sub path gives the root.
     */
    public static String buildPath(String root, String subPath) {
        return subPath == null ? root : root + subPath;
    }

    /**
     * @return the content URI of {@code path} under this app's authority
     */
    public static Uri buildUri(String path) {
        return Uri.parse(CONTENT_SCHEME + getAuthority() + "/" + path);
    }

    @Override
    public void attachInfo(Context context, android.content.pm.ProviderInfo info) {
        if (info != null && info.authority != null) {
            authority = info.authority.split(";")[0];
        }
        super.attachInfo(context, info);
    }

    @Override
    public boolean onCreate() {
        if (authority == null) {
            authority = getContext().getString(getAuthorityResId());
        }
        int code = 0;
        for (SQLSchema schema : getSQLSchemas()) {
            for (Map.Entry<String, BaseContentProviderUriDatabaseDelegate> entry : schema.getDelegates().entrySet()) {
                uriMatcher.addURI(authority, entry.getKey(), code++);
                delegates.add(entry.getValue());
            }
        }
        databaseHelper = new DatabaseHelper(getContext(), getDatabaseName(), getDatabaseVersion());
        return true;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // The rows are only read back through this app's own cursors, so no MIME types are kept.
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
            @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return getDelegate(uri).query(getTaltelinContext(), this, getDatabase(), uri, projection,
                selection, selectionArgs, sortOrder);
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        Uri result = getDelegate(uri).insert(getTaltelinContext(), this, getDatabase(), uri, values);
        notifyChange(uri);
        return result;
    }

    @Override
    public int bulkInsert(@NonNull Uri uri, @NonNull ContentValues[] values) {
        int count = getDelegate(uri).bulkInsert(getTaltelinContext(), this, getDatabase(), uri, values);
        notifyChange(uri);
        return count;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        int count = getDelegate(uri).delete(getTaltelinContext(), this, getDatabase(), uri, selection,
                selectionArgs);
        notifyChange(uri);
        return count;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
            @Nullable String[] selectionArgs) {
        int count = getDelegate(uri).update(getTaltelinContext(), this, getDatabase(), uri, values,
                selection, selectionArgs);
        notifyChange(uri);
        return count;
    }

    /**
     * Applies the operations in one transaction: all of them or, when one fails, none.
     */
    @NonNull
    @Override
    public ContentProviderResult[] applyBatch(@NonNull ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * @return the open database; runs {@link #onDatabaseUpgrade()} after an upgrade
     */
    protected SQLiteDatabase getDatabase() {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        if (databaseHelper.consumeUpgrade()) {
            onDatabaseUpgrade();
        }
        return db;
    }

    private BaseContentProviderUriDatabaseDelegate getDelegate(Uri uri) {
        int code = uriMatcher.match(uri);
        if (code == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        return delegates.get(code);
    }

    private void notifyChange(Uri uri) {
        Context context = getContext();
        if (context != null) {
            context.getContentResolver().notifyChange(uri, null);
        }
    }

    /**
     * The database version is the newest {@link SQLSchema#getLastUpdate()} of all tables.
     */
    private int getDatabaseVersion() {
        int version = 1;
        for (SQLSchema schema : getSQLSchemas()) {
            version = Math.max(version, schema.getLastUpdate());
        }
        return version;
    }

    private final class DatabaseHelper extends SQLiteOpenHelper {

        private boolean upgraded;

        DatabaseHelper(Context context, String name, int version) {
            super(context, name, null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (SQLSchema schema : getSQLSchemas()) {
                createTable(db, schema);
            }
        }

        /**
         * Tables changed after {@code oldVersion} are dropped and created anew, so their cached
         * rows go; the others keep their data.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            for (SQLSchema schema : getSQLSchemas()) {
                if (schema.getLastUpdate() > oldVersion) {
                    db.execSQL(schema.getDropSQL());
                    createTable(db, schema);
                }
            }
            upgraded = true;
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            for (SQLSchema schema : getSQLSchemas()) {
                db.execSQL(schema.getDropSQL());
                createTable(db, schema);
            }
            upgraded = true;
        }

        private void createTable(SQLiteDatabase db, SQLSchema schema) {
            db.execSQL(schema.getCreateSQL());
            schema.populateInitialData(getContext(), db);
        }

        synchronized boolean consumeUpgrade() {
            boolean result = upgraded;
            upgraded = false;
            return result;
        }
    }
}
