package com.taltelin.mobile.provider.util;

import android.database.Cursor;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The rows of a cursor as objects, read one by one with a {@link CursorReader} while iterating.
 * Iteration starts from the first row each time and moves the cursor; the cursor is not closed.
 * A null cursor has no rows.
 *
 * @param <T> the type read from each row
 */
public class CursorIterable<T> implements Iterable<T> {

    private final Cursor cursor;
    private final CursorReader<T> reader;

    public CursorIterable(Cursor cursor, CursorReader<T> reader) {
        this.cursor = cursor;
        this.reader = reader;
    }

    @NonNull
    @Override
    public Iterator<T> iterator() {
        if (cursor == null || cursor.isClosed()) {
            return Collections.emptyIterator();
        }
        cursor.moveToPosition(-1);
        return new Iterator<T>() {
            @Override
            public boolean hasNext() {
                return !cursor.isClosed() && cursor.getPosition() + 1 < cursor.getCount();
            }

            @Override
            public T next() {
                if (!hasNext() || !cursor.moveToNext()) {
                    throw new NoSuchElementException();
                }
                return reader.readFromCursor(cursor);
            }
        };
    }
}
