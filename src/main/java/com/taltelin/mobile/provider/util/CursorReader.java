package com.taltelin.mobile.provider.util;

import android.database.Cursor;

/**
 * Reads one object from the row a cursor is positioned on.
 *
 * @param <T> the type read
 */
public interface CursorReader<T> {

    /**
     * Reads the current row; the cursor's position is left unchanged.
     */
    T readFromCursor(Cursor cursor);
}
