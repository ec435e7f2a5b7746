package com.taltelin.mobile.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.taltelin.mobile.context.TaltelinContext;

/**
 * Handles the requests the {@link ApplicationContentProvider} receives for one content path,
 * against the provider's database. Every delegate answers queries; a delegate that writes
 * overrides the operations it supports, the others refuse them.
 */
public abstract class BaseContentProviderUriDatabaseDelegate {

    public abstract Cursor query(TaltelinContext taltelinContext, ContentProvider contentProvider,
            SQLiteDatabase db, Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder);

    public Uri insert(TaltelinContext taltelinContext, ContentProvider contentProvider,
            SQLiteDatabase db, Uri uri, ContentValues initialValues) {
        throw new UnsupportedOperationException("Insert is not supported for " + uri);
    }

    public int delete(TaltelinContext taltelinContext, ContentProvider contentProvider,
            SQLiteDatabase db, Uri uri, String where, String[] whereArgs) {
        throw new UnsupportedOperationException("Delete is not supported for " + uri);
    }

    public int update(TaltelinContext taltelinContext, ContentProvider contentProvider,
            SQLiteDatabase db, Uri uri, ContentValues values, String where, String[] whereArgs) {
        throw new UnsupportedOperationException("Update is not supported for " + uri);
    }

    /**
     * Inserts each row through {@link #insert}, all or none: the rows go in one transaction.
     *
     * @return the number of rows passed in
     */
    public int bulkInsert(TaltelinContext taltelinContext, ContentProvider contentProvider,
            SQLiteDatabase db, Uri uri, ContentValues[] values) {
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                insert(taltelinContext, contentProvider, db, uri, value);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return values.length;
    }
}
