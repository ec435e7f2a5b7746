package com.taltelin.mobile.shoppinglist.data.local.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.taltelin.mobile.commons.data.entity.FamilyTreeCommodityEntity;
import com.taltelin.mobile.commons.data.entity.FamilyTreeDepartmentEntity;
import com.taltelin.mobile.commons.data.entity.FamilyTreePrimaryDepartmentEntity;
import com.taltelin.mobile.commons.data.entity.FamilyTreeRecapDepartmentEntity;
import com.taltelin.mobile.commons.data.entity.FamilyTreeSubCommodityEntity;
import com.taltelin.mobile.commons.data.entity.ProductCommodityEntity;
import com.taltelin.mobile.commons.data.entity.ProductDepartmentEntity;
import com.taltelin.mobile.commons.data.entity.ProductFamilyTreeEntity;
import com.taltelin.mobile.commons.data.entity.ProductMonetizationDetailEntity;
import com.taltelin.mobile.commons.data.entity.ProductSubCommodityEntity;
import com.taltelin.mobile.commons.data.entity.ProductTaxonomyEntity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * Implements ShoppingListDao over Room. The helpers below fill relation maps keyed by product UPC.
 * Callers put the keys in first, and each helper fills in the values from one table per call.
 */
public final class ShoppingListDao_Impl extends ShoppingListDao {
  /**
   * Every query in this class runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Loads at most one monetization row per UPC key into _map, replacing its value. Keys with no
   * matching row keep whatever value they already had. When several rows share a UPC, the last one
   * read wins.
   */
  private void __fetchRelationshipproductMonetizationAscomTaltelinMobileCommonsDataEntityProductMonetizationDetailEntity(
      @NonNull final ArrayMap<String, ProductMonetizationDetailEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so no statement is acquired or run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk holds keys only, with null values. It gets filled by the recursive call and
      // must then be copied back into _map.
      ArrayMap<String, ProductMonetizationDetailEntity> _tmpInnerMap = new ArrayMap<String, ProductMonetizationDetailEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      // Captured once up front. The putAll below only replaces values of keys already in _map, so
      // its size and index order stay as this loop assumes.
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        // With Room's limit of 999, 2,100 keys run as chunks of 999, 999 and 102. Each chunk is at
        // or under the limit, so the recursive call takes the direct query path and never splits
        // again.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproductMonetizationAscomTaltelinMobileCommonsDataEntityProductMonetizationDetailEntity(_tmpInnerMap);
          // Unlike the list-valued helpers, the chunk's values are new entity objects, not shared
          // with _map. Without this copy, the results of the chunk would be lost.
          _map.putAll((Map<? extends String, ? extends ProductMonetizationDetailEntity>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ProductMonetizationDetailEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the final partial chunk, which holds 102 keys in the example above.
      if(_tmpIndex > 0) {
        __fetchRelationshipproductMonetizationAscomTaltelinMobileCommonsDataEntityProductMonetizationDetailEntity(_tmpInnerMap);
        _map.putAll((Map<? extends String, ? extends ProductMonetizationDetailEntity>) _tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`product_upc`,`monetization_payload`,`feature`,`impression_id` FROM `product_monetization` WHERE `product_upc` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key, since the IN list has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indices start at 1.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        // In SQL, a NULL inside an IN list never matches, so a null key finds no rows and keeps
        // its prior value.
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_upc");
      // If the key column is missing from the result, _map is left untouched. The finally block
      // still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductUpc = CursorUtil.getColumnIndex(_cursor, "product_upc");
      final int _cursorIndexOfMonetizationPayload = CursorUtil.getColumnIndex(_cursor, "monetization_payload");
      final int _cursorIndexOfFeature = CursorUtil.getColumnIndex(_cursor, "feature");
      final int _cursorIndexOfImpressionId = CursorUtil.getColumnIndex(_cursor, "impression_id");
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Skips rows whose UPC was not asked for, so this loop never adds new keys to _map.
        if (_map.containsKey(_tmpKey)) {
          final ProductMonetizationDetailEntity _item_1;
          final int _tmpId;
          // A column missing from the cursor falls back to 0 for the id and to null for strings,
          // rather than throwing.
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpProductUpc;
          if (_cursorIndexOfProductUpc == -1) {
            _tmpProductUpc = null;
          } else {
            _tmpProductUpc = _cursor.getString(_cursorIndexOfProductUpc);
          }
          final String _tmpMonetizationPayload;
          if (_cursorIndexOfMonetizationPayload == -1) {
            _tmpMonetizationPayload = null;
          } else {
            _tmpMonetizationPayload = _cursor.getString(_cursorIndexOfMonetizationPayload);
          }
          final String _tmpFeature;
          if (_cursorIndexOfFeature == -1) {
            _tmpFeature = null;
          } else {
            _tmpFeature = _cursor.getString(_cursorIndexOfFeature);
          }
          final String _tmpImpressionId;
          if (_cursorIndexOfImpressionId == -1) {
            _tmpImpressionId = null;
          } else {
            _tmpImpressionId = _cursor.getString(_cursorIndexOfImpressionId);
          }
          _item_1 = new ProductMonetizationDetailEntity(_tmpId,_tmpProductUpc,_tmpMonetizationPayload,_tmpFeature,_tmpImpressionId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Runs on every exit, including the early return when the key column is missing.
      _cursor.close();
    }
  }

  /**
   * Appends every taxonomy row for each UPC key to that key's list. Callers must put a non-null
   * list under each key, because rows for a key mapped to null are dropped. Existing list contents
   * are kept, and matching rows are appended after them.
   */
  private void __fetchRelationshipproductTaxonomyAscomTaltelinMobileCommonsDataEntityProductTaxonomyEntity(
      @NonNull final ArrayMap<String, ArrayList<ProductTaxonomyEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ProductTaxonomyEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProductTaxonomyEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk shares the caller's list objects. Rows added through the recursive call
        // therefore land in _map directly, and no copy back is needed.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Same chunking as the monetization helper: with a limit of 999, 2,100 keys run as 999,
        // 999 and 102.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproductTaxonomyAscomTaltelinMobileCommonsDataEntityProductTaxonomyEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProductTaxonomyEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipproductTaxonomyAscomTaltelinMobileCommonsDataEntityProductTaxonomyEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`product_upc`,`commodity_code`,`commodity_name`,`department_code`,`department_name`,`sub_commodity_code`,`sub_commodity_name` FROM `product_taxonomy` WHERE `product_upc` IN (");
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_upc");
      // A missing key column leaves every list as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductUpc = CursorUtil.getColumnIndex(_cursor, "product_upc");
      final int _cursorIndexOfCommodityCode = CursorUtil.getColumnIndex(_cursor, "commodity_code");
      final int _cursorIndexOfCommodityName = CursorUtil.getColumnIndex(_cursor, "commodity_name");
      final int _cursorIndexOfDepartmentCode = CursorUtil.getColumnIndex(_cursor, "department_code");
      final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndex(_cursor, "department_name");
      final int _cursorIndexOfSubCommodityCode = CursorUtil.getColumnIndex(_cursor, "sub_commodity_code");
      final int _cursorIndexOfSubCommodityName = CursorUtil.getColumnIndex(_cursor, "sub_commodity_name");
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // A null here means the UPC was not requested, or was mapped to no list, so the row is
        // skipped.
        final ArrayList<ProductTaxonomyEntity> _collection = _map.get(_tmpKey);
        if (_collection != null) {
          final ProductTaxonomyEntity _item_1;
          final int _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpProductUpc;
          if (_cursorIndexOfProductUpc == -1) {
            _tmpProductUpc = null;
          } else {
            _tmpProductUpc = _cursor.getString(_cursorIndexOfProductUpc);
          }
          final ProductCommodityEntity _tmpCommodity;
          // The commodity is left null only when both its code and its name are absent or NULL. If
          // either one has a value, an object is built, and the other field may be null.
          if ((_cursorIndexOfCommodityCode == -1 || _cursor.isNull(_cursorIndexOfCommodityCode)) && (_cursorIndexOfCommodityName == -1 || _cursor.isNull(_cursorIndexOfCommodityName))) {
            _tmpCommodity = null;
          } else {
            final String _tmpCode;
            if (_cursorIndexOfCommodityCode == -1) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCommodityCode);
            }
            final String _tmpName;
            if (_cursorIndexOfCommodityName == -1) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfCommodityName);
            }
            // Taxonomy parts take code first, then name. The family tree parts below take name
            // first, then code.
            _tmpCommodity = new ProductCommodityEntity(_tmpCode,_tmpName);
          }
          final ProductDepartmentEntity _tmpDepartment;
          if ((_cursorIndexOfDepartmentCode == -1 || _cursor.isNull(_cursorIndexOfDepartmentCode)) && (_cursorIndexOfDepartmentName == -1 || _cursor.isNull(_cursorIndexOfDepartmentName))) {
            _tmpDepartment = null;
          } else {
            final String _tmpCode_1;
            if (_cursorIndexOfDepartmentCode == -1) {
              _tmpCode_1 = null;
            } else {
              _tmpCode_1 = _cursor.getString(_cursorIndexOfDepartmentCode);
            }
            final String _tmpName_1;
            if (_cursorIndexOfDepartmentName == -1) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfDepartmentName);
            }
            _tmpDepartment = new ProductDepartmentEntity(_tmpCode_1,_tmpName_1);
          }
          final ProductSubCommodityEntity _tmpSubCommodity;
          if ((_cursorIndexOfSubCommodityCode == -1 || _cursor.isNull(_cursorIndexOfSubCommodityCode)) && (_cursorIndexOfSubCommodityName == -1 || _cursor.isNull(_cursorIndexOfSubCommodityName))) {
            _tmpSubCommodity = null;
          } else {
            final String _tmpCode_2;
            if (_cursorIndexOfSubCommodityCode == -1) {
              _tmpCode_2 = null;
            } else {
              _tmpCode_2 = _cursor.getString(_cursorIndexOfSubCommodityCode);
            }
            final String _tmpName_2;
            if (_cursorIndexOfSubCommodityName == -1) {
              _tmpName_2 = null;
            } else {
              _tmpName_2 = _cursor.getString(_cursorIndexOfSubCommodityName);
            }
            _tmpSubCommodity = new ProductSubCommodityEntity(_tmpCode_2,_tmpName_2);
          }
          _item_1 = new ProductTaxonomyEntity(_tmpId,_tmpProductUpc,_tmpCommodity,_tmpDepartment,_tmpSubCommodity);
          // Rows are appended in cursor order. Duplicates from the table are kept, not merged.
          _collection.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends every family tree row for each UPC key to that key's list. It follows the same rules
   * as the taxonomy helper: lists must be present and non-null, they are shared with each chunk,
   * and existing contents are kept.
   */
  private void __fetchRelationshipproductFamilyTreeAscomTaltelinMobileCommonsDataEntityProductFamilyTreeEntity(
      @NonNull final ArrayMap<String, ArrayList<ProductFamilyTreeEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ProductFamilyTreeEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProductFamilyTreeEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Chunks share list objects with _map, so nothing is copied back after the recursive call.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproductFamilyTreeAscomTaltelinMobileCommonsDataEntityProductFamilyTreeEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProductFamilyTreeEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshipproductFamilyTreeAscomTaltelinMobileCommonsDataEntityProductFamilyTreeEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`product_upc`,`primary_department_name`,`primary_department_code`,`recap_department_name`,`recap_department_code`,`department_name`,`department_code`,`commodity_department_name`,`commodity_department_code`,`sub_commodity_department_name`,`sub_commodity_department_code` FROM `product_family_tree` WHERE `product_upc` IN (");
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
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_upc");
      // A missing key column leaves every list as it was.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductUpc = CursorUtil.getColumnIndex(_cursor, "product_upc");
      final int _cursorIndexOfPrimaryDepartmentName = CursorUtil.getColumnIndex(_cursor, "primary_department_name");
      final int _cursorIndexOfPrimaryDepartmentCode = CursorUtil.getColumnIndex(_cursor, "primary_department_code");
      final int _cursorIndexOfRecapDepartmentName = CursorUtil.getColumnIndex(_cursor, "recap_department_name");
      final int _cursorIndexOfRecapDepartmentCode = CursorUtil.getColumnIndex(_cursor, "recap_department_code");
      final int _cursorIndexOfDepartmentName = CursorUtil.getColumnIndex(_cursor, "department_name");
      final int _cursorIndexOfDepartmentCode = CursorUtil.getColumnIndex(_cursor, "department_code");
      final int _cursorIndexOfCommodityDepartmentName = CursorUtil.getColumnIndex(_cursor, "commodity_department_name");
      final int _cursorIndexOfCommodityDepartmentCode = CursorUtil.getColumnIndex(_cursor, "commodity_department_code");
      final int _cursorIndexOfSubCommodityDepartmentName = CursorUtil.getColumnIndex(_cursor, "sub_commodity_department_name");
      final int _cursorIndexOfSubCommodityDepartmentCode = CursorUtil.getColumnIndex(_cursor, "sub_commodity_department_code");
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose UPC has no list in _map are skipped.
        final ArrayList<ProductFamilyTreeEntity> _collection = _map.get(_tmpKey);
        if (_collection != null) {
          final ProductFamilyTreeEntity _item_1;
          final int _tmpId;
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpProductUpc;
          if (_cursorIndexOfProductUpc == -1) {
            _tmpProductUpc = null;
          } else {
            _tmpProductUpc = _cursor.getString(_cursorIndexOfProductUpc);
          }
          final FamilyTreePrimaryDepartmentEntity _tmpPrimaryDepartment;
          // The primary department nests recap and department, so it is null only when all six of
          // those columns are absent or NULL. A row with only a department name still yields a
          // primary department and a recap department whose own name and code are null.
          if ((_cursorIndexOfPrimaryDepartmentName == -1 || _cursor.isNull(_cursorIndexOfPrimaryDepartmentName)) && (_cursorIndexOfPrimaryDepartmentCode == -1 || _cursor.isNull(_cursorIndexOfPrimaryDepartmentCode)) && (_cursorIndexOfRecapDepartmentName == -1 || _cursor.isNull(_cursorIndexOfRecapDepartmentName)) && (_cursorIndexOfRecapDepartmentCode == -1 || _cursor.isNull(_cursorIndexOfRecapDepartmentCode)) && (_cursorIndexOfDepartmentName == -1 || _cursor.isNull(_cursorIndexOfDepartmentName)) && (_cursorIndexOfDepartmentCode == -1 || _cursor.isNull(_cursorIndexOfDepartmentCode))) {
            _tmpPrimaryDepartment = null;
          } else {
            final String _tmpName;
            if (_cursorIndexOfPrimaryDepartmentName == -1) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfPrimaryDepartmentName);
            }
            final String _tmpCode;
            if (_cursorIndexOfPrimaryDepartmentCode == -1) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfPrimaryDepartmentCode);
            }
            final FamilyTreeRecapDepartmentEntity _tmpRecapDepartment;
            // The recap department is null only when its own two columns and the nested
            // department's two columns are all absent or NULL.
            if ((_cursorIndexOfRecapDepartmentName == -1 || _cursor.isNull(_cursorIndexOfRecapDepartmentName)) && (_cursorIndexOfRecapDepartmentCode == -1 || _cursor.isNull(_cursorIndexOfRecapDepartmentCode)) && (_cursorIndexOfDepartmentName == -1 || _cursor.isNull(_cursorIndexOfDepartmentName)) && (_cursorIndexOfDepartmentCode == -1 || _cursor.isNull(_cursorIndexOfDepartmentCode))) {
              _tmpRecapDepartment = null;
            } else {
              final String _tmpName_1;
              if (_cursorIndexOfRecapDepartmentName == -1) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfRecapDepartmentName);
              }
              final String _tmpCode_1;
              if (_cursorIndexOfRecapDepartmentCode == -1) {
                _tmpCode_1 = null;
              } else {
                _tmpCode_1 = _cursor.getString(_cursorIndexOfRecapDepartmentCode);
              }
              final FamilyTreeDepartmentEntity _tmpDepartment;
              // The innermost department is null only when both its name and its code are absent
              // or NULL.
              if ((_cursorIndexOfDepartmentName == -1 || _cursor.isNull(_cursorIndexOfDepartmentName)) && (_cursorIndexOfDepartmentCode == -1 || _cursor.isNull(_cursorIndexOfDepartmentCode))) {
                _tmpDepartment = null;
              } else {
                final String _tmpName_2;
                if (_cursorIndexOfDepartmentName == -1) {
                  _tmpName_2 = null;
                } else {
                  _tmpName_2 = _cursor.getString(_cursorIndexOfDepartmentName);
                }
                final String _tmpCode_2;
                if (_cursorIndexOfDepartmentCode == -1) {
                  _tmpCode_2 = null;
                } else {
                  _tmpCode_2 = _cursor.getString(_cursorIndexOfDepartmentCode);
                }
                // Family tree parts take name first, then code, the reverse of the taxonomy parts.
                _tmpDepartment = new FamilyTreeDepartmentEntity(_tmpName_2,_tmpCode_2);
              }
              _tmpRecapDepartment = new FamilyTreeRecapDepartmentEntity(_tmpName_1,_tmpCode_1,_tmpDepartment);
            }
            _tmpPrimaryDepartment = new FamilyTreePrimaryDepartmentEntity(_tmpName,_tmpCode,_tmpRecapDepartment);
          }
          final FamilyTreeCommodityEntity _tmpCommodityDepartment;
          // The commodity and sub-commodity parts are independent of the department chain. Each
          // one is null only when both of its own columns are absent or NULL.
          if ((_cursorIndexOfCommodityDepartmentName == -1 || _cursor.isNull(_cursorIndexOfCommodityDepartmentName)) && (_cursorIndexOfCommodityDepartmentCode == -1 || _cursor.isNull(_cursorIndexOfCommodityDepartmentCode))) {
            _tmpCommodityDepartment = null;
          } else {
            final String _tmpName_3;
            if (_cursorIndexOfCommodityDepartmentName == -1) {
              _tmpName_3 = null;
            } else {
              _tmpName_3 = _cursor.getString(_cursorIndexOfCommodityDepartmentName);
            }
            final String _tmpCode_3;
            if (_cursorIndexOfCommodityDepartmentCode == -1) {
              _tmpCode_3 = null;
            } else {
              _tmpCode_3 = _cursor.getString(_cursorIndexOfCommodityDepartmentCode);
            }
            _tmpCommodityDepartment = new FamilyTreeCommodityEntity(_tmpName_3,_tmpCode_3);
          }
          final FamilyTreeSubCommodityEntity _tmpSubCommodityDepartment;
          if ((_cursorIndexOfSubCommodityDepartmentName == -1 || _cursor.isNull(_cursorIndexOfSubCommodityDepartmentName)) && (_cursorIndexOfSubCommodityDepartmentCode == -1 || _cursor.isNull(_cursorIndexOfSubCommodityDepartmentCode))) {
            _tmpSubCommodityDepartment = null;
          } else {
            final String _tmpName_4;
            if (_cursorIndexOfSubCommodityDepartmentName == -1) {
              _tmpName_4 = null;
            } else {
              _tmpName_4 = _cursor.getString(_cursorIndexOfSubCommodityDepartmentName);
            }
            final String _tmpCode_4;
            if (_cursorIndexOfSubCommodityDepartmentCode == -1) {
              _tmpCode_4 = null;
            } else {
              _tmpCode_4 = _cursor.getString(_cursorIndexOfSubCommodityDepartmentCode);
            }
            _tmpSubCommodityDepartment = new FamilyTreeSubCommodityEntity(_tmpName_4,_tmpCode_4);
          }
          _item_1 = new ProductFamilyTreeEntity(_tmpId,_tmpProductUpc,_tmpPrimaryDepartment,_tmpCommodityDepartment,_tmpSubCommodityDepartment);
          // Rows are appended in cursor order. Duplicates from the table are kept.
          _collection.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
