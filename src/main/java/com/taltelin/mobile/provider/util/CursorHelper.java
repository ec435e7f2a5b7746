package com.taltelin.mobile.provider.util;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads columns of the current cursor row by name. A column missing from the cursor is an
 * error ({@link IllegalArgumentException}); a NULL value reads as null, 0 or false.
 */
public final class CursorHelper {

    private CursorHelper() {
    }

    public static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    public static int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }

    public static long getLong(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    /**
     * Booleans are stored as integers: any value but 0 is true.
     */
    public static boolean getBoolean(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column)) != 0;
    }

    /**
     * Dates are stored as epoch milliseconds; NULL reads as the epoch.
     */
    public static Date getDate(Cursor cursor, String column) {
        return new Date(cursor.getLong(cursor.getColumnIndexOrThrow(column)));
    }

    /**
     * Reads every row of the cursor, from the first, in order. The cursor stays open.
     */
    public static <T> List<T> readAllFromCursor(Cursor cursor, CursorReader<T> reader) {
        List<T> result = new ArrayList<>();
        for (T item : new CursorIterable<>(cursor, reader)) {
            result.add(item);
        }
        return result;
    }

    /**
     * Reads every row of the cursor, then closes it, also when reading fails.
     */
    public static <T> List<T> readAllFromCursorAndCloseCursor(Cursor cursor, CursorReader<T> reader) {
        try {
            return readAllFromCursor(cursor, reader);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
