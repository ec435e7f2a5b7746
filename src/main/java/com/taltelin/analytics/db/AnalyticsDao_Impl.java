/*
 * Stores analytics events and request failures in SQLite and reads them back for sending. Writes
 * go through three adapters built once in the constructor, each call wrapped in its own
 * transaction so that it commits as a whole or not at all. Reading a queue is two steps:
 * readQueueIds lists the unclaimed event ids of a qualifier, and updateRequestId claims them for a
 * request. readEvents then loads those events and their failures in a single transaction. It reads
 * the event rows, collects their ids, fills per-event failure lists through the relationship
 * helper, and pairs each event with its list.
 */
package com.taltelin.analytics.db;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of AnalyticsDao. Every statement takes its values as bound parameters; the
 * IN lists get one placeholder per id. Each method runs through CoroutinesRoom, so inside a
 * suspending transaction it runs on that transaction's thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalyticsDao_Impl implements AnalyticsDao {
  // The database every method runs against; it opens the transactions and compiles the statements.
  private final RoomDatabase __db;

  // Because the insert uses OR REPLACE, inserting an event whose id already exists overwrites that
  // row instead of failing.
  private final EntityInsertionAdapter<AnalyticsEvent> __insertionAdapterOfAnalyticsEvent;

  private final EntityInsertionAdapter<AnalyticsRequestFailure> __insertionAdapterOfAnalyticsRequestFailure;

  // Matches rows by id alone, so only an event's id matters when deleting it.
  private final EntityDeletionOrUpdateAdapter<AnalyticsEvent> __deletionAdapterOfAnalyticsEvent;

  public AnalyticsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders are bound in the column order of the INSERT, from 1 to 5; a null field is bound
    // as SQL NULL rather than skipped, which keeps the later indexes in place.
    this.__insertionAdapterOfAnalyticsEvent = new EntityInsertionAdapter<AnalyticsEvent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `analytics_events` (`id`,`timestampMillis`,`qualifier`,`eventJson`,`requestId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnalyticsEvent value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The timestamp is a primitive long, so it is bound without a null check.
        stmt.bindLong(2, value.getTimestampMillis());
        if (value.getQualifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQualifier());
        }
        if (value.getEventJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventJson());
        }
        if (value.getRequestId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRequestId());
        }
      }
    };
    this.__insertionAdapterOfAnalyticsRequestFailure = new EntityInsertionAdapter<AnalyticsRequestFailure>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `analytics_request_failures` (`id`,`analyticsEventId`,`timestampMillis`,`wasBatchRequest`,`type`,`data`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnalyticsRequestFailure value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAnalyticsEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAnalyticsEventId());
        }
        stmt.bindLong(3, value.getTimestampMillis());
        // The boolean is stored as 1 or 0; the relationship reader turns any nonzero value back
        // into true.
        final int _tmp = value.getWasBatchRequest() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getData() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getData());
        }
      }
    };
    // Binds only the id, the single placeholder of the DELETE.
    this.__deletionAdapterOfAnalyticsEvent = new EntityDeletionOrUpdateAdapter<AnalyticsEvent>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `analytics_events` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnalyticsEvent value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public Object insert(final AnalyticsEvent analyticsEvent, final Continuation<? super Unit> continuation) {
    // The true flag runs the callable as a write transaction. The explicit begin and end around
    // the insert make one insert commit or roll back whole.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAnalyticsEvent.insert(analyticsEvent);
          // Marks success only after the insert returns; if the insert throws, endTransaction in
          // the finally block rolls the transaction back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final AnalyticsRequestFailure analyticsRequestFailure, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAnalyticsRequestFailure.insert(analyticsRequestFailure);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final List<AnalyticsEvent> analyticsEvents,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes each event by its id inside the one transaction, so a failure part-way leaves
          // every row in place.
          __deletionAdapterOfAnalyticsEvent.handleMultiple(analyticsEvents);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateRequestId(final List<String> ids, final String requestId,
      final Continuation<? super Unit> continuation) {
    // The SQL is built on each call because the IN list needs as many placeholders as there are
    // ids; for three ids it ends in "WHERE id IN (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE analytics_events SET requestId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is compiled inside the callable, so it is prepared on the thread that runs
        // the transaction.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // requestId takes placeholder 1 and the ids follow from 2; with ids [a, b], a binds to 2
        // and b to 3.
        int _argIndex = 1;
        if (requestId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, requestId);
        }
        _argIndex = 2;
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // The count of rows changed is discarded, so ids that match no row pass without error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object readQueueIds(final String qualifier,
      final Continuation<? super List<String>> continuation) {
    final String _sql = "SELECT id FROM analytics_events WHERE qualifier = ? AND requestId IS NULL ORDER BY timestampMillis ASC";
    // Takes a pooled query with one argument slot; the finally block releases it once the cursor
    // is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (qualifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qualifier);
    }
    // A single SELECT, so it runs as a read without a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Ids come back in timestamp order, oldest first; a null id in a row is kept as a null
          // entry.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object readEvents(final List<String> eventIds, final String analyticsVersion,
      final String requestId, final Continuation<? super List<FullAnalyticsEvent>> continuation) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Placeholder order is the ids, then qualifier, then requestId. With two ids, they bind to 1
    // and 2, qualifier to 3 and requestId to 4, as argCount 2 + 2 = 4 says.
    _stringBuilder.append("SELECT * FROM analytics_events WHERE id IN (");
    final int _inputSize = eventIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND qualifier = ");
    _stringBuilder.append("?");
    // "IS ?" instead of "= ?" means binding null matches the events that no request has claimed;
    // "= NULL" would match no row at all.
    _stringBuilder.append(" AND requestId IS ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY timestampMillis ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : eventIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize;
    if (analyticsVersion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, analyticsVersion);
    }
    _argIndex = 2 + _inputSize;
    if (requestId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, requestId);
    }
    // Reads inside a transaction so the events and the failures loaded for them come from the same
    // database state.
    return CoroutinesRoom.execute(__db, true, new Callable<List<FullAnalyticsEvent>>() {
      @Override
      public List<FullAnalyticsEvent> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTimestampMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampMillis");
            final int _cursorIndexOfQualifier = CursorUtil.getColumnIndexOrThrow(_cursor, "qualifier");
            final int _cursorIndexOfEventJson = CursorUtil.getColumnIndexOrThrow(_cursor, "eventJson");
            final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
            // First pass: every non-null event id becomes a key with an empty list; a repeated id
            // reuses its existing list.
            final ArrayMap<String, ArrayList<AnalyticsRequestFailure>> _collectionFailures = new ArrayMap<String, ArrayList<AnalyticsRequestFailure>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfId);
                ArrayList<AnalyticsRequestFailure> _tmpFailuresCollection = _collectionFailures.get(_tmpKey);
                if (_tmpFailuresCollection == null) {
                  _tmpFailuresCollection = new ArrayList<AnalyticsRequestFailure>();
                  _collectionFailures.put(_tmpKey, _tmpFailuresCollection);
                }
              }
            }
            // Rewinds the cursor to before the first row so the second pass reads every event
            // again.
            _cursor.moveToPosition(-1);
            // Fills the lists in place; after this call each key's list holds the failures stored
            // for that event.
            __fetchRelationshipanalyticsRequestFailuresAscomTaltelinAnalyticsDbAnalyticsRequestFailure(_collectionFailures);
            final List<FullAnalyticsEvent> _result = new ArrayList<FullAnalyticsEvent>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final FullAnalyticsEvent _item_1;
              final AnalyticsEvent _tmpEvent;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final long _tmpTimestampMillis;
              _tmpTimestampMillis = _cursor.getLong(_cursorIndexOfTimestampMillis);
              final String _tmpQualifier;
              if (_cursor.isNull(_cursorIndexOfQualifier)) {
                _tmpQualifier = null;
              } else {
                _tmpQualifier = _cursor.getString(_cursorIndexOfQualifier);
              }
              final String _tmpEventJson;
              if (_cursor.isNull(_cursorIndexOfEventJson)) {
                _tmpEventJson = null;
              } else {
                _tmpEventJson = _cursor.getString(_cursorIndexOfEventJson);
              }
              final String _tmpRequestId;
              if (_cursor.isNull(_cursorIndexOfRequestId)) {
                _tmpRequestId = null;
              } else {
                _tmpRequestId = _cursor.getString(_cursorIndexOfRequestId);
              }
              _tmpEvent = new AnalyticsEvent(_tmpId,_tmpTimestampMillis,_tmpQualifier,_tmpEventJson,_tmpRequestId);
              // An event with a null id gets a fresh empty list, since it has no key in the map.
              ArrayList<AnalyticsRequestFailure> _tmpFailuresCollection_1 = null;
              if (!_cursor.isNull(_cursorIndexOfId)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
                _tmpFailuresCollection_1 = _collectionFailures.get(_tmpKey_1);
              }
              if (_tmpFailuresCollection_1 == null) {
                _tmpFailuresCollection_1 = new ArrayList<AnalyticsRequestFailure>();
              }
              _item_1 = new FullAnalyticsEvent(_tmpEvent,_tmpFailuresCollection_1);
              _result.add(_item_1);
            }
            // Marked successful only after every row has been turned into a FullAnalyticsEvent.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  private void __fetchRelationshipanalyticsRequestFailuresAscomTaltelinAnalyticsDbAnalyticsRequestFailure(
      final ArrayMap<String, ArrayList<AnalyticsRequestFailure>> _map) {
    // Fills the lists of _map with the failures whose analyticsEventId is one of its keys. Rows
    // are never removed from the map, and each list object stays the one the caller holds.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // large key sets are queried in batches of 999 keys
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each batch map holds the same list objects as _map, so failures added through a batch land
      // in the caller's lists. With 2500 keys the batches hold 999, 999 and 502 keys.
      ArrayMap<String, ArrayList<AnalyticsRequestFailure>> _tmpInnerMap = new ArrayMap<String, ArrayList<AnalyticsRequestFailure>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipanalyticsRequestFailuresAscomTaltelinAnalyticsDbAnalyticsRequestFailure(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<AnalyticsRequestFailure>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Queries the last, partly filled batch; when the key count is an exact multiple of the
      // batch size, this batch is empty and is skipped.
      if(_tmpIndex > 0) {
        __fetchRelationshipanalyticsRequestFailuresAscomTaltelinAnalyticsDbAnalyticsRequestFailure(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`analyticsEventId`,`timestampMillis`,`wasBatchRequest`,`type`,`data` FROM `analytics_request_failures` WHERE `analyticsEventId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key and no others.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the result has no analyticsEventId column, the method returns with every list left
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "analyticsEventId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes follow the column order of the SELECT above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfAnalyticsEventId = 1;
      final int _cursorIndexOfTimestampMillis = 2;
      final int _cursorIndexOfWasBatchRequest = 3;
      final int _cursorIndexOfType = 4;
      final int _cursorIndexOfData = 5;
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // A failure whose event id is not a key of this map is skipped.
          ArrayList<AnalyticsRequestFailure> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final AnalyticsRequestFailure _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpAnalyticsEventId;
            if (_cursor.isNull(_cursorIndexOfAnalyticsEventId)) {
              _tmpAnalyticsEventId = null;
            } else {
              _tmpAnalyticsEventId = _cursor.getString(_cursorIndexOfAnalyticsEventId);
            }
            final long _tmpTimestampMillis;
            _tmpTimestampMillis = _cursor.getLong(_cursorIndexOfTimestampMillis);
            final boolean _tmpWasBatchRequest;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfWasBatchRequest);
            _tmpWasBatchRequest = _tmp != 0;
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            _item_1 = new AnalyticsRequestFailure(_tmpId,_tmpAnalyticsEventId,_tmpTimestampMillis,_tmpWasBatchRequest,_tmpType,_tmpData);
            // Appended to the list that the matching FullAnalyticsEvent will hold.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Closes the cursor even when building a failure throws.
      _cursor.close();
    }
  }
}
