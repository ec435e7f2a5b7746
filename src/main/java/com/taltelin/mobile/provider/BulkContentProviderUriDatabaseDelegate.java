package com.taltelin.mobile.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.taltelin.mobile.context.TaltelinContext;

/**
 * A delegate for one table that takes many rows at once: {@link #bulkInsert} writes them straight
 * into {@link #insertTable()} in one transaction, a row with the same key replacing the stored
 * one.
 */
public abstract class BulkContentProviderUriDatabaseDelegate extends BaseContentProviderUriDatabaseDelegate {

    /**
     * @return the table bulk inserts go to
     */
    public abstract String insertTable();

    /**
     * @return the number of rows written
     */
    @Override
    public int bulkInsert(TaltelinContext taltelinContext, ContentProvider contentProvider,
            SQLiteDatabase db, Uri uri, ContentValues[] values) {
        int inserted = 0;
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                if (db.insertWithOnConflict(insertTable(), null, value,
                        SQLiteDatabase.CONFLICT_REPLACE) != -1) {
                    inserted++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return inserted;
    }
}
