package com.taltelin.mobile.shoppinglist.data.local.room.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.taltelin.mobile.commons.data.entity.ProductAvailabilityMessageEntity;
import com.taltelin.mobile.commons.data.entity.ProductDivStoreEntity;
import com.taltelin.mobile.commons.data.entity.ProductFulfillmentOptionEntity;
import com.taltelin.mobile.commons.data.entity.ProductFulfilmentDetailsEntity;
import com.taltelin.mobile.commons.data.entity.ProductLocationEntity;
import com.taltelin.mobile.commons.data.entity.ProductStoreAttributesEntity;
import com.taltelin.mobile.commons.data.model.ProductDetail;
import com.taltelin.mobile.commons.data.model.ProductInfo;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class ShoppingListDao_Impl extends ShoppingListDao {
  private final RoomDatabase __db;

  /**
   * Appends availability messages to the list in _map whose key equals the row's
   * product_divstore_id. The caller must supply a non-null list for each key it wants filled.
   */
  private void __fetchRelationshipproductAvailabilityMessageAscomTaltelinMobileCommonsDataEntityProductAvailabilityMessageEntity(
      final ArrayMap<String, ArrayList<ProductAvailabilityMessageEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit the SQLite bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Values are the caller's own lists, so rows the batch adds appear in _map without any
      // copying back.
      ArrayMap<String, ArrayList<ProductAvailabilityMessageEntity>> __tmpInnerMap = new ArrayMap<String, ArrayList<ProductAvailabilityMessageEntity>>(999);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproductAvailabilityMessageAscomTaltelinMobileCommonsDataEntityProductAvailabilityMessageEntity(__tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, ArrayList<ProductAvailabilityMessageEntity>>(999);
          __tmpIndex = 0;
        }
      }
      // Flushes the last partial batch. When the size is an exact multiple of the limit, the
      // counter is already zero and nothing runs twice.
      if (__tmpIndex > 0) {
        __fetchRelationshipproductAvailabilityMessageAscomTaltelinMobileCommonsDataEntityProductAvailabilityMessageEntity(__tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`product_divstore_id`,`text`,`color`,`icon` FROM `product_availability_message` WHERE `product_divstore_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key binds NULL. In SQL, IN never matches NULL, so that key gets no rows.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      // Without the key column no row can be matched, so every list is left as the caller passed
      // it.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductDivStoreId = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "text");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndex(_cursor, "icon");
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows for keys not in this map are skipped.
        final ArrayList<ProductAvailabilityMessageEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProductAvailabilityMessageEntity _item_1;
          final int _tmpId;
          // Absent columns fall back to 0 or null instead of failing.
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpProductDivStoreId;
          if (_cursorIndexOfProductDivStoreId == -1) {
            _tmpProductDivStoreId = null;
          } else {
            _tmpProductDivStoreId = _cursor.getString(_cursorIndexOfProductDivStoreId);
          }
          final String _tmpText;
          if (_cursorIndexOfText == -1) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText);
          }
          final String _tmpColor;
          if (_cursorIndexOfColor == -1) {
            _tmpColor = null;
          } else {
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
          }
          final String _tmpIcon;
          if (_cursorIndexOfIcon == -1) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          }
          _item_1 = new ProductAvailabilityMessageEntity(_tmpId,_tmpProductDivStoreId,_tmpText,_tmpColor,_tmpIcon);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each value of _map, keyed by product UPC, with a ProductDetail built from its
   * product_divstore row and that row's child relations. The caller's map is written in place.
   */
  private void __fetchRelationshipproductDivstoreAscomTaltelinMobileCommonsDataModelProductDetail(
      final ArrayMap<String, ProductDetail> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into batches that fit the SQLite bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ProductDetail> __tmpInnerMap = new ArrayMap<String, ProductDetail>(999);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        // Keys go in with null values. The fetch below replaces each value with a ProductDetail
        // only when a row exists, so unmatched keys stay null.
        __tmpInnerMap.put(_map.keyAt(__mapIndex), null);
        __mapIndex++;
        __tmpIndex++;
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproductDivstoreAscomTaltelinMobileCommonsDataModelProductDetail(__tmpInnerMap);
          // Each batch reads into its own map, so the results are copied back into the caller's
          // map here. List relations don't need this because they share the caller's lists.
          _map.putAll((Map<String, ProductDetail>) __tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, ProductDetail>(999);
          __tmpIndex = 0;
        }
      }
      if (__tmpIndex > 0) {
        __fetchRelationshipproductDivstoreAscomTaltelinMobileCommonsDataModelProductDetail(__tmpInnerMap);
        _map.putAll((Map<String, ProductDetail>) __tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `product_divstore_id`,`product_upc`,`div_store`,`last_updated_at` FROM `product_divstore` WHERE `product_upc` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The cursor is walked twice, so true lets it be copied into memory instead of read through a
    // window.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_upc");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfProductDivStoreId = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      final int _cursorIndexOfProductUpc = CursorUtil.getColumnIndex(_cursor, "product_upc");
      final int _cursorIndexOfDivStore = CursorUtil.getColumnIndex(_cursor, "div_store");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndex(_cursor, "last_updated_at");
      final ArrayMap<String, ProductInfo> _collectionProductInfo = new ArrayMap<String, ProductInfo>();
      final ArrayMap<String, ArrayList<ProductLocationEntity>> _collectionProductLocation = new ArrayMap<String, ArrayList<ProductLocationEntity>>();
      final ArrayMap<String, ArrayList<ProductFulfilmentDetailsEntity>> _collectionProductFulfilmentDetail = new ArrayMap<String, ArrayList<ProductFulfilmentDetailsEntity>>();
      final ArrayMap<String, ArrayList<ProductFulfillmentOptionEntity>> _collectionProductFulfillmentOption = new ArrayMap<String, ArrayList<ProductFulfillmentOptionEntity>>();
      final ArrayMap<String, ProductStoreAttributesEntity> _collectionProductStoreAttributes = new ArrayMap<String, ProductStoreAttributesEntity>();
      final ArrayMap<String, ArrayList<ProductAvailabilityMessageEntity>> _collectionProductAvailabilityMessage = new ArrayMap<String, ArrayList<ProductAvailabilityMessageEntity>>();
      // First pass: collects every child key from the rows. Empty lists and null placeholders are
      // made so the batch fetches below have keys to fill.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // product_upc is present here because the same column was found as _itemKeyIndex above.
        _tmpKey = _cursor.getString(_cursorIndexOfProductUpc);
        if (!_collectionProductInfo.containsKey(_tmpKey)) {
          _collectionProductInfo.put(_tmpKey, null);
        }
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfProductDivStoreId);
        ArrayList<ProductLocationEntity> _tmpProductLocationCollection = _collectionProductLocation.get(_tmpKey_1);
        if (_tmpProductLocationCollection == null) {
          _tmpProductLocationCollection = new ArrayList<ProductLocationEntity>();
          _collectionProductLocation.put(_tmpKey_1, _tmpProductLocationCollection);
        }
        final String _tmpKey_2;
        _tmpKey_2 = _cursor.getString(_cursorIndexOfProductDivStoreId);
        ArrayList<ProductFulfilmentDetailsEntity> _tmpProductFulfilmentDetailCollection = _collectionProductFulfilmentDetail.get(_tmpKey_2);
        if (_tmpProductFulfilmentDetailCollection == null) {
          _tmpProductFulfilmentDetailCollection = new ArrayList<ProductFulfilmentDetailsEntity>();
          _collectionProductFulfilmentDetail.put(_tmpKey_2, _tmpProductFulfilmentDetailCollection);
        }
        final String _tmpKey_3;
        _tmpKey_3 = _cursor.getString(_cursorIndexOfProductDivStoreId);
        ArrayList<ProductFulfillmentOptionEntity> _tmpProductFulfillmentOptionCollection = _collectionProductFulfillmentOption.get(_tmpKey_3);
        if (_tmpProductFulfillmentOptionCollection == null) {
          _tmpProductFulfillmentOptionCollection = new ArrayList<ProductFulfillmentOptionEntity>();
          _collectionProductFulfillmentOption.put(_tmpKey_3, _tmpProductFulfillmentOptionCollection);
        }
        final String _tmpKey_4;
        _tmpKey_4 = _cursor.getString(_cursorIndexOfProductDivStoreId);
        if (!_collectionProductStoreAttributes.containsKey(_tmpKey_4)) {
          _collectionProductStoreAttributes.put(_tmpKey_4, null);
        }
        final String _tmpKey_5;
        _tmpKey_5 = _cursor.getString(_cursorIndexOfProductDivStoreId);
        ArrayList<ProductAvailabilityMessageEntity> _tmpProductAvailabilityMessageCollection = _collectionProductAvailabilityMessage.get(_tmpKey_5);
        if (_tmpProductAvailabilityMessageCollection == null) {
          _tmpProductAvailabilityMessageCollection = new ArrayList<ProductAvailabilityMessageEntity>();
          _collectionProductAvailabilityMessage.put(_tmpKey_5, _tmpProductAvailabilityMessageCollection);
        }
      }
      // Rewinds so the second pass sees the rows again. The children must be loaded before any
      // ProductDetail is built.
      _cursor.moveToPosition(-1);
      __fetchRelationshipbasicProductDetailAscomTaltelinMobileCommonsDataModelProductInfo(_collectionProductInfo);
      __fetchRelationshipproductLocationAscomTaltelinMobileCommonsDataEntityProductLocationEntity(_collectionProductLocation);
      __fetchRelationshipproductFulfillmentDetailAscomTaltelinMobileCommonsDataEntityProductFulfilmentDetailsEntity(_collectionProductFulfilmentDetail);
      __fetchRelationshipproductFulfillmentOptionAscomTaltelinMobileCommonsDataEntityProductFulfillmentOptionEntity(_collectionProductFulfillmentOption);
      __fetchRelationshipproductStoreAttributesAscomTaltelinMobileCommonsDataEntityProductStoreAttributesEntity(_collectionProductStoreAttributes);
      __fetchRelationshipproductAvailabilityMessageAscomTaltelinMobileCommonsDataEntityProductAvailabilityMessageEntity(_collectionProductAvailabilityMessage);
      while (_cursor.moveToNext()) {
        final String _tmpKey_6;
        _tmpKey_6 = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey_6)) {
          final ProductDetail _tmpRelation;
          final ProductDivStoreEntity _tmpProductDivstore;
          // The entity is null only when all four columns are null or absent. One non-null column
          // is enough to build it.
          if ((_cursorIndexOfProductDivStoreId != -1 && !_cursor.isNull(_cursorIndexOfProductDivStoreId)) || (_cursorIndexOfProductUpc != -1 && !_cursor.isNull(_cursorIndexOfProductUpc)) || (_cursorIndexOfDivStore != -1 && !_cursor.isNull(_cursorIndexOfDivStore)) || (_cursorIndexOfLastUpdatedAt != -1 && !_cursor.isNull(_cursorIndexOfLastUpdatedAt))) {
            final String _tmpProductUpc;
            if (_cursorIndexOfProductUpc == -1) {
              _tmpProductUpc = null;
            } else {
              _tmpProductUpc = _cursor.getString(_cursorIndexOfProductUpc);
            }
            final String _tmpDivStore;
            if (_cursorIndexOfDivStore == -1) {
              _tmpDivStore = null;
            } else {
              _tmpDivStore = _cursor.getString(_cursorIndexOfDivStore);
            }
            final long _tmpLastUpdatedAt;
            if (_cursorIndexOfLastUpdatedAt == -1) {
              _tmpLastUpdatedAt = 0;
            } else {
              _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            }
            _tmpProductDivstore = new ProductDivStoreEntity(_tmpProductUpc,_tmpDivStore,_tmpLastUpdatedAt);
            // The id is assigned after construction because the constructor takes only UPC, store
            // and timestamp.
            if (_cursorIndexOfProductDivStoreId != -1) {
              _tmpProductDivstore.setProductDivStoreId(_cursor.getString(_cursorIndexOfProductDivStoreId));
            }
          }  else  {
            _tmpProductDivstore = null;
          }
          final ProductInfo _tmpBasicProductInfo;
          final String _tmpKey_7;
          _tmpKey_7 = _cursor.getString(_cursorIndexOfProductUpc);
          _tmpBasicProductInfo = _collectionProductInfo.get(_tmpKey_7);
          final ArrayList<ProductLocationEntity> _tmpProductLocationsCollection;
          final String _tmpKey_8;
          _tmpKey_8 = _cursor.getString(_cursorIndexOfProductDivStoreId);
          _tmpProductLocationsCollection = _collectionProductLocation.get(_tmpKey_8);
          final ArrayList<ProductFulfilmentDetailsEntity> _tmpFulfilmentDetailsCollection;
          final String _tmpKey_9;
          _tmpKey_9 = _cursor.getString(_cursorIndexOfProductDivStoreId);
          _tmpFulfilmentDetailsCollection = _collectionProductFulfilmentDetail.get(_tmpKey_9);
          final ArrayList<ProductFulfillmentOptionEntity> _tmpFulfillmentOptionsCollection;
          final String _tmpKey_10;
          _tmpKey_10 = _cursor.getString(_cursorIndexOfProductDivStoreId);
          _tmpFulfillmentOptionsCollection = _collectionProductFulfillmentOption.get(_tmpKey_10);
          final ProductStoreAttributesEntity _tmpProductStoreAttributes;
          final String _tmpKey_11;
          _tmpKey_11 = _cursor.getString(_cursorIndexOfProductDivStoreId);
          _tmpProductStoreAttributes = _collectionProductStoreAttributes.get(_tmpKey_11);
          final ArrayList<ProductAvailabilityMessageEntity> _tmpProductAvailabilityMessageCollection_1;
          final String _tmpKey_12;
          _tmpKey_12 = _cursor.getString(_cursorIndexOfProductDivStoreId);
          _tmpProductAvailabilityMessageCollection_1 = _collectionProductAvailabilityMessage.get(_tmpKey_12);
          // Missing list relations become empty lists. ProductInfo and store attributes may stay
          // null when no matching row was fetched.
          _tmpRelation = new ProductDetail(_tmpProductDivstore,_tmpBasicProductInfo,_tmpProductLocationsCollection != null ? _tmpProductLocationsCollection : new ArrayList<ProductLocationEntity>(),_tmpFulfilmentDetailsCollection != null ? _tmpFulfilmentDetailsCollection : new ArrayList<ProductFulfilmentDetailsEntity>(),_tmpFulfillmentOptionsCollection != null ? _tmpFulfillmentOptionsCollection : new ArrayList<ProductFulfillmentOptionEntity>(),_tmpProductStoreAttributes,_tmpProductAvailabilityMessageCollection_1 != null ? _tmpProductAvailabilityMessageCollection_1 : new ArrayList<ProductAvailabilityMessageEntity>());
          // If two rows share a UPC, the later row overwrites the earlier one for that key.
          _map.put(_tmpKey_6, _tmpRelation);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
