package com.taltelin.mobile.shoppinglist.data.local.room.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.taltelin.mobile.commons.data.entity.ProductBasicDetailEntity;
import com.taltelin.mobile.commons.data.entity.ProductCouponEntity;
import com.taltelin.mobile.commons.data.entity.ProductFamilyTreeEntity;
import com.taltelin.mobile.commons.data.entity.ProductImageEntity;
import com.taltelin.mobile.commons.data.entity.ProductLocationEntity;
import com.taltelin.mobile.commons.data.entity.ProductMonetizationDetailEntity;
import com.taltelin.mobile.commons.data.entity.ProductTaxonomyEntity;
import com.taltelin.mobile.commons.data.model.ProductInfo;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class ShoppingListDao_Impl extends ShoppingListDao {
  private final RoomDatabase __db;

  /**
   * Fills each key of _map with a ProductInfo read from basic_product_detail, plus its images,
   * coupon, monetization detail, taxonomy and family tree. Incoming values are ignored and
   * overwritten. Keys with no matching row keep whatever value they had.
   */
  private void __fetchRelationshipbasicProductDetailAscomTaltelinMobileCommonsDataModelProductInfo(
      final ArrayMap<String, ProductInfo> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // With a limit of 999 and 2,100 keys, this runs batches of 999, 999 and 102. Each batch is a
    // full recursive fetch, including its own child queries.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in batches to stay within SQLite's bind parameter limit
      ArrayMap<String, ProductInfo> _tmpInnerMap = new ArrayMap<String, ProductInfo>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // Only the keys matter here. Values are set to null and are replaced by the recursive
        // call.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipbasicProductDetailAscomTaltelinMobileCommonsDataModelProductInfo(_tmpInnerMap);
          // The inner map is filled with the results of the recursive call, so its values are
          // copied back here. The keys already exist in _map, so its size and key order stay the
          // same and keyAt stays valid for the rest of the loop.
          _map.putAll((Map<String, ProductInfo>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ProductInfo>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flush the last partial batch. When the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and nothing more is fetched.
      if (_tmpIndex > 0) {
        __fetchRelationshipbasicProductDetailAscomTaltelinMobileCommonsDataModelProductInfo(_tmpInnerMap);
        _map.putAll((Map<String, ProductInfo>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `upc`,`title`,`sell_on_clickList`,`country_of_origin`,`sold_by`,`requires_unit_sizing`,`below_min_adv_price`,`age_restricted`,`alcohol_flag`,`ebt_flag`,`prop65`,`tax_group_code`,`category_name`,`category_id`,`size_unit`,`size_display`,`thumbnail_url`,`image_url`,`average_weight_per_unit`,`hazardous`,`heat_sensitive`,`package_height`,`package_width`,`package_length` FROM `basic_product_detail` WHERE `upc` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The bind count must equal the number of placeholders appended above, one per key.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indices start at 1, not 0.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // This cursor is walked twice, with five more queries run between the passes. The location
    // fetch below reads its cursor only once and passes false.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "upc");
      // Without a upc column no row can be matched to a key, so the map is left unchanged. The
      // finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndex(_cursor, "upc");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfSellOnClickList = CursorUtil.getColumnIndex(_cursor, "sell_on_clickList");
      final int _cursorIndexOfCountryOfOrigin = CursorUtil.getColumnIndex(_cursor, "country_of_origin");
      final int _cursorIndexOfSoldBy = CursorUtil.getColumnIndex(_cursor, "sold_by");
      final int _cursorIndexOfRequiresUnitSizing = CursorUtil.getColumnIndex(_cursor, "requires_unit_sizing");
      final int _cursorIndexOfIsBelowMinAdvPrice = CursorUtil.getColumnIndex(_cursor, "below_min_adv_price");
      final int _cursorIndexOfIsAgeRestricted = CursorUtil.getColumnIndex(_cursor, "age_restricted");
      final int _cursorIndexOfAlcoholFlag = CursorUtil.getColumnIndex(_cursor, "alcohol_flag");
      final int _cursorIndexOfEbtFlag = CursorUtil.getColumnIndex(_cursor, "ebt_flag");
      final int _cursorIndexOfProp65Flag = CursorUtil.getColumnIndex(_cursor, "prop65");
      final int _cursorIndexOfTaxGroupCode = CursorUtil.getColumnIndex(_cursor, "tax_group_code");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "category_name");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
      final int _cursorIndexOfSizeUnit = CursorUtil.getColumnIndex(_cursor, "size_unit");
      final int _cursorIndexOfSizeDisplay = CursorUtil.getColumnIndex(_cursor, "size_display");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndex(_cursor, "thumbnail_url");
      final int _cursorIndexOfMediumImageUrl = CursorUtil.getColumnIndex(_cursor, "image_url");
      final int _cursorIndexOfAverageWeightPerUnit = CursorUtil.getColumnIndex(_cursor, "average_weight_per_unit");
      final int _cursorIndexOfHazardous = CursorUtil.getColumnIndex(_cursor, "hazardous");
      final int _cursorIndexOfHeatSensitive = CursorUtil.getColumnIndex(_cursor, "heat_sensitive");
      final int _cursorIndexOfPackageHeight = CursorUtil.getColumnIndex(_cursor, "package_height");
      final int _cursorIndexOfPackageWidth = CursorUtil.getColumnIndex(_cursor, "package_width");
      final int _cursorIndexOfPackageLength = CursorUtil.getColumnIndex(_cursor, "package_length");
      final ArrayMap<String, ArrayList<ProductImageEntity>> _collectionimageList = new ArrayMap<String, ArrayList<ProductImageEntity>>();
      final ArrayMap<String, ProductCouponEntity> _collectioncoupon = new ArrayMap<String, ProductCouponEntity>();
      final ArrayMap<String, ProductMonetizationDetailEntity> _collectionmonetizationDetail = new ArrayMap<String, ProductMonetizationDetailEntity>();
      final ArrayMap<String, ArrayList<ProductTaxonomyEntity>> _collectiontaxonomyList = new ArrayMap<String, ArrayList<ProductTaxonomyEntity>>();
      final ArrayMap<String, ArrayList<ProductFamilyTreeEntity>> _collectionfamilyTree = new ArrayMap<String, ArrayList<ProductFamilyTreeEntity>>();
      // First pass: give every returned upc an empty list in each one-to-many map and a null slot
      // in each one-to-one map. A upc with no child rows then still ends up with an empty list
      // rather than a missing entry.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfUpc);
        ArrayList<ProductImageEntity> _tmpRelation = _collectionimageList.get(_tmpKey);
        if (_tmpRelation == null) {
          _tmpRelation = new ArrayList<ProductImageEntity>();
          _collectionimageList.put(_tmpKey, _tmpRelation);
        }
        _collectioncoupon.put(_cursor.getString(_cursorIndexOfUpc), null);
        _collectionmonetizationDetail.put(_cursor.getString(_cursorIndexOfUpc), null);
        final String _tmpTaxonomyKey = _cursor.getString(_cursorIndexOfUpc);
        ArrayList<ProductTaxonomyEntity> _tmpRelation_1 = _collectiontaxonomyList.get(_tmpTaxonomyKey);
        if (_tmpRelation_1 == null) {
          _tmpRelation_1 = new ArrayList<ProductTaxonomyEntity>();
          _collectiontaxonomyList.put(_tmpTaxonomyKey, _tmpRelation_1);
        }
        final String _tmpFamilyTreeKey = _cursor.getString(_cursorIndexOfUpc);
        ArrayList<ProductFamilyTreeEntity> _tmpRelation_2 = _collectionfamilyTree.get(_tmpFamilyTreeKey);
        if (_tmpRelation_2 == null) {
          _tmpRelation_2 = new ArrayList<ProductFamilyTreeEntity>();
          _collectionfamilyTree.put(_tmpFamilyTreeKey, _tmpRelation_2);
        }
      }
      // Rewind so the second pass sees every row again. The first pass only gathered keys for the
      // child fetches, and those must finish before any ProductInfo is built.
      _cursor.moveToPosition(-1);
      // Each child fetch fills the maps seeded above, in place. They run before the second pass
      // because ProductInfo takes the finished lists and entities in its constructor.
      __fetchRelationshipproductImageAscomTaltelinMobileCommonsDataEntityProductImageEntity(_collectionimageList);
      __fetchRelationshipproductCouponAscomTaltelinMobileCommonsDataEntityProductCouponEntity(_collectioncoupon);
      __fetchRelationshipproductMonetizationAscomTaltelinMobileCommonsDataEntityProductMonetizationDetailEntity(_collectionmonetizationDetail);
      __fetchRelationshipproductTaxonomyAscomTaltelinMobileCommonsDataEntityProductTaxonomyEntity(_collectiontaxonomyList);
      __fetchRelationshipproductFamilyTreeAscomTaltelinMobileCommonsDataEntityProductFamilyTreeEntity(_collectionfamilyTree);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // Rows are stored only under keys the caller asked for. Any other row is skipped.
        if (_map.containsKey(_tmpKey_1)) {
          final ProductBasicDetailEntity _tmpBasicDetailEntity;
          final int _tmpCategoryId;
          final String _tmpPackageHeight;
          // A row whose selected columns are all NULL or absent yields a null
          // ProductBasicDetailEntity. A ProductInfo is still built and stored for that key.
          if ((_cursorIndexOfUpc == -1 || _cursor.isNull(_cursorIndexOfUpc))
              && (_cursorIndexOfTitle == -1 || _cursor.isNull(_cursorIndexOfTitle))
              && (_cursorIndexOfSellOnClickList == -1 || _cursor.isNull(_cursorIndexOfSellOnClickList))
              && (_cursorIndexOfCountryOfOrigin == -1 || _cursor.isNull(_cursorIndexOfCountryOfOrigin))
              && (_cursorIndexOfSoldBy == -1 || _cursor.isNull(_cursorIndexOfSoldBy))
              && (_cursorIndexOfRequiresUnitSizing == -1 || _cursor.isNull(_cursorIndexOfRequiresUnitSizing))
              && (_cursorIndexOfIsBelowMinAdvPrice == -1 || _cursor.isNull(_cursorIndexOfIsBelowMinAdvPrice))
              && (_cursorIndexOfIsAgeRestricted == -1 || _cursor.isNull(_cursorIndexOfIsAgeRestricted))
              && (_cursorIndexOfAlcoholFlag == -1 || _cursor.isNull(_cursorIndexOfAlcoholFlag))
              && (_cursorIndexOfEbtFlag == -1 || _cursor.isNull(_cursorIndexOfEbtFlag))
              && (_cursorIndexOfProp65Flag == -1 || _cursor.isNull(_cursorIndexOfProp65Flag))
              && (_cursorIndexOfTaxGroupCode == -1 || _cursor.isNull(_cursorIndexOfTaxGroupCode))
              && (_cursorIndexOfCategoryName == -1 || _cursor.isNull(_cursorIndexOfCategoryName))
              && (_cursorIndexOfCategoryId == -1 || _cursor.isNull(_cursorIndexOfCategoryId))
              && (_cursorIndexOfSizeUnit == -1 || _cursor.isNull(_cursorIndexOfSizeUnit))
              && (_cursorIndexOfSizeDisplay == -1 || _cursor.isNull(_cursorIndexOfSizeDisplay))
              && (_cursorIndexOfThumbnailUrl == -1 || _cursor.isNull(_cursorIndexOfThumbnailUrl))
              && (_cursorIndexOfMediumImageUrl == -1 || _cursor.isNull(_cursorIndexOfMediumImageUrl))
              && (_cursorIndexOfAverageWeightPerUnit == -1 || _cursor.isNull(_cursorIndexOfAverageWeightPerUnit))
              && (_cursorIndexOfHazardous == -1 || _cursor.isNull(_cursorIndexOfHazardous))
              && (_cursorIndexOfHeatSensitive == -1 || _cursor.isNull(_cursorIndexOfHeatSensitive))
              && (_cursorIndexOfPackageHeight == -1 || _cursor.isNull(_cursorIndexOfPackageHeight))
              && (_cursorIndexOfPackageWidth == -1 || _cursor.isNull(_cursorIndexOfPackageWidth))
              && (_cursorIndexOfPackageLength == -1 || _cursor.isNull(_cursorIndexOfPackageLength))) {
            _tmpBasicDetailEntity = null;
          } else {
            final String _tmpUpc;
            if (_cursorIndexOfUpc == -1) {
              _tmpUpc = null;
            } else {
              _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
            }
            final String _tmpTitle;
            if (_cursorIndexOfTitle == -1) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpIsSellOnClickList;
            // Flag columns are stored as integers. Any non-zero value reads as true, and a missing
            // column reads as false.
            if (_cursorIndexOfSellOnClickList == -1) {
              _tmpIsSellOnClickList = false;
            } else {
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfSellOnClickList);
              _tmpIsSellOnClickList = _tmp_1 != 0;
            }
            final String _tmpCountryOfOrigin;
            if (_cursorIndexOfCountryOfOrigin == -1) {
              _tmpCountryOfOrigin = null;
            } else {
              _tmpCountryOfOrigin = _cursor.getString(_cursorIndexOfCountryOfOrigin);
            }
            final String _tmpSoldBy;
            if (_cursorIndexOfSoldBy == -1) {
              _tmpSoldBy = null;
            } else {
              _tmpSoldBy = _cursor.getString(_cursorIndexOfSoldBy);
            }
            final boolean _tmpRequiresUnitSizing;
            if (_cursorIndexOfRequiresUnitSizing == -1) {
              _tmpRequiresUnitSizing = false;
            } else {
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfRequiresUnitSizing);
              _tmpRequiresUnitSizing = _tmp_2 != 0;
            }
            final boolean _tmpIsBelowMinAdvPrice;
            if (_cursorIndexOfIsBelowMinAdvPrice == -1) {
              _tmpIsBelowMinAdvPrice = false;
            } else {
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsBelowMinAdvPrice);
              _tmpIsBelowMinAdvPrice = _tmp_3 != 0;
            }
            final boolean _tmpAgeRestricted;
            if (_cursorIndexOfIsAgeRestricted == -1) {
              _tmpAgeRestricted = false;
            } else {
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAgeRestricted);
              _tmpAgeRestricted = _tmp_4 != 0;
            }
            final boolean _tmpAlcoholFlag;
            if (_cursorIndexOfAlcoholFlag == -1) {
              _tmpAlcoholFlag = false;
            } else {
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfAlcoholFlag);
              _tmpAlcoholFlag = _tmp_5 != 0;
            }
            final boolean _tmpEbtFlag;
            if (_cursorIndexOfEbtFlag == -1) {
              _tmpEbtFlag = false;
            } else {
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfEbtFlag);
              _tmpEbtFlag = _tmp_6 != 0;
            }
            final boolean _tmpProp65Flag;
            if (_cursorIndexOfProp65Flag == -1) {
              _tmpProp65Flag = false;
            } else {
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfProp65Flag);
              _tmpProp65Flag = _tmp_7 != 0;
            }
            final String _tmpTaxGroupCode;
            if (_cursorIndexOfTaxGroupCode == -1) {
              _tmpTaxGroupCode = null;
            } else {
              _tmpTaxGroupCode = _cursor.getString(_cursorIndexOfTaxGroupCode);
            }
            final String _tmpCategoryName;
            if (_cursorIndexOfCategoryName == -1) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            // A missing category_id column gives 0, not null, because the field is an int.
            if (_cursorIndexOfCategoryId == -1) {
              _tmpCategoryId = 0;
            } else {
              _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            final String _tmpSizeUnit;
            if (_cursorIndexOfSizeUnit == -1) {
              _tmpSizeUnit = null;
            } else {
              _tmpSizeUnit = _cursor.getString(_cursorIndexOfSizeUnit);
            }
            final String _tmpSizeDisplay;
            if (_cursorIndexOfSizeDisplay == -1) {
              _tmpSizeDisplay = null;
            } else {
              _tmpSizeDisplay = _cursor.getString(_cursorIndexOfSizeDisplay);
            }
            final String _tmpThumbnailUrl;
            if (_cursorIndexOfThumbnailUrl == -1) {
              _tmpThumbnailUrl = null;
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
            }
            final String _tmpMediumImageUrl;
            if (_cursorIndexOfMediumImageUrl == -1) {
              _tmpMediumImageUrl = null;
            } else {
              _tmpMediumImageUrl = _cursor.getString(_cursorIndexOfMediumImageUrl);
            }
            final String _tmpAverageWeightPerUnit;
            if (_cursorIndexOfAverageWeightPerUnit == -1) {
              _tmpAverageWeightPerUnit = null;
            } else {
              _tmpAverageWeightPerUnit = _cursor.getString(_cursorIndexOfAverageWeightPerUnit);
            }
            final String _tmpHazardous;
            if (_cursorIndexOfHazardous == -1) {
              _tmpHazardous = null;
            } else {
              _tmpHazardous = _cursor.getString(_cursorIndexOfHazardous);
            }
            final boolean _tmpIsHeatSensitive;
            if (_cursorIndexOfHeatSensitive == -1) {
              _tmpIsHeatSensitive = false;
            } else {
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfHeatSensitive);
              _tmpIsHeatSensitive = _tmp_8 != 0;
            }
            if (_cursorIndexOfPackageHeight == -1) {
              _tmpPackageHeight = null;
            } else {
              _tmpPackageHeight = _cursor.getString(_cursorIndexOfPackageHeight);
            }
            final String _tmpPackageWidth;
            if (_cursorIndexOfPackageWidth == -1) {
              _tmpPackageWidth = null;
            } else {
              _tmpPackageWidth = _cursor.getString(_cursorIndexOfPackageWidth);
            }
            final String _tmpPackageLength;
            if (_cursorIndexOfPackageLength == -1) {
              _tmpPackageLength = null;
            } else {
              _tmpPackageLength = _cursor.getString(_cursorIndexOfPackageLength);
            }
            _tmpBasicDetailEntity = new ProductBasicDetailEntity(_tmpUpc,_tmpTitle,_tmpIsSellOnClickList,_tmpCountryOfOrigin,_tmpSoldBy,_tmpRequiresUnitSizing,_tmpIsBelowMinAdvPrice,_tmpAgeRestricted,_tmpAlcoholFlag,_tmpEbtFlag,_tmpProp65Flag,_tmpTaxGroupCode,_tmpCategoryName,_tmpCategoryId,_tmpSizeUnit,_tmpSizeDisplay,_tmpThumbnailUrl,_tmpMediumImageUrl,_tmpAverageWeightPerUnit,_tmpHazardous,_tmpIsHeatSensitive,_tmpPackageHeight,_tmpPackageWidth,_tmpPackageLength);
          }
          // A upc missing from a child map falls back to an empty list. Coupon and monetization
          // detail may be null.
          ArrayList<ProductImageEntity> _tmpImageList = _collectionimageList.get(_cursor.getString(_cursorIndexOfUpc));
          if (_tmpImageList == null) {
            _tmpImageList = new ArrayList<ProductImageEntity>();
          }
          final ProductCouponEntity _tmpCoupon = _collectioncoupon.get(_cursor.getString(_cursorIndexOfUpc));
          final ProductMonetizationDetailEntity _tmpMonetizationDetail = _collectionmonetizationDetail.get(_cursor.getString(_cursorIndexOfUpc));
          ArrayList<ProductTaxonomyEntity> _tmpTaxonomyList = _collectiontaxonomyList.get(_cursor.getString(_cursorIndexOfUpc));
          if (_tmpTaxonomyList == null) {
            _tmpTaxonomyList = new ArrayList<ProductTaxonomyEntity>();
          }
          ArrayList<ProductFamilyTreeEntity> _tmpFamilyTree = _collectionfamilyTree.get(_cursor.getString(_cursorIndexOfUpc));
          if (_tmpFamilyTree == null) {
            _tmpFamilyTree = new ArrayList<ProductFamilyTreeEntity>();
          }
          final ProductInfo _item_1 = new ProductInfo(_tmpBasicDetailEntity,_tmpImageList,_tmpCoupon,_tmpMonetizationDetail,_tmpTaxonomyList,_tmpFamilyTree);
          // This replaces the null placeholder for the key. If the same upc came back on more than
          // one row, the last row wins.
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends product_location rows to the list already held under each product_divstore_id key. The
   * caller must put a non-null list under every key it wants filled. Keys mapped to null are
   * skipped, and rows are only ever added, never cleared.
   */
  private void __fetchRelationshipproductLocationAscomTaltelinMobileCommonsDataEntityProductLocationEntity(
      final ArrayMap<String, ArrayList<ProductLocationEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Batches hold at most the bind-parameter limit, in the same way as the product-info fetch
    // above.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in batches to stay within SQLite's bind parameter limit
      ArrayMap<String, ArrayList<ProductLocationEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProductLocationEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // Unlike the product-info fetch, each batch shares the caller's own list objects. The
        // recursive call appends straight into them, so nothing has to be copied back afterwards.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipproductLocationAscomTaltelinMobileCommonsDataEntityProductLocationEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProductLocationEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductLocationAscomTaltelinMobileCommonsDataEntityProductLocationEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`product_divstore_id`,`aisle_number`,`aisle_description`,`side`,`bay_in_aisle`,`aisle_sort_value`,`product_rank` FROM `product_location` WHERE `product_divstore_id` IN (");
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      // With no product_divstore_id column nothing can be matched, so every list is left as it
      // was.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductDivstoreId = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      final int _cursorIndexOfAisleNumber = CursorUtil.getColumnIndex(_cursor, "aisle_number");
      final int _cursorIndexOfAisleDescription = CursorUtil.getColumnIndex(_cursor, "aisle_description");
      final int _cursorIndexOfSide = CursorUtil.getColumnIndex(_cursor, "side");
      final int _cursorIndexOfBayInAisle = CursorUtil.getColumnIndex(_cursor, "bay_in_aisle");
      final int _cursorIndexOfAisleSortValue = CursorUtil.getColumnIndex(_cursor, "aisle_sort_value");
      final int _cursorIndexOfProductRank = CursorUtil.getColumnIndex(_cursor, "product_rank");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<ProductLocationEntity> _tmpRelation = _map.get(_tmpKey);
        // Rows whose key maps to no list, or to null, are dropped. Duplicate rows are each
        // appended.
        if (_tmpRelation != null) {
          final int _tmpId;
          // A missing id or product_rank column gives 0. A missing text column gives null.
          if (_cursorIndexOfId == -1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpProductDivstoreId;
          if (_cursorIndexOfProductDivstoreId == -1) {
            _tmpProductDivstoreId = null;
          } else {
            _tmpProductDivstoreId = _cursor.getString(_cursorIndexOfProductDivstoreId);
          }
          final String _tmpAisleNumber;
          if (_cursorIndexOfAisleNumber == -1) {
            _tmpAisleNumber = null;
          } else {
            _tmpAisleNumber = _cursor.getString(_cursorIndexOfAisleNumber);
          }
          final String _tmpAisleDescription;
          if (_cursorIndexOfAisleDescription == -1) {
            _tmpAisleDescription = null;
          } else {
            _tmpAisleDescription = _cursor.getString(_cursorIndexOfAisleDescription);
          }
          final String _tmpSide;
          if (_cursorIndexOfSide == -1) {
            _tmpSide = null;
          } else {
            _tmpSide = _cursor.getString(_cursorIndexOfSide);
          }
          final String _tmpBayInAisle;
          if (_cursorIndexOfBayInAisle == -1) {
            _tmpBayInAisle = null;
          } else {
            _tmpBayInAisle = _cursor.getString(_cursorIndexOfBayInAisle);
          }
          final String _tmpAisleSortValue;
          if (_cursorIndexOfAisleSortValue == -1) {
            _tmpAisleSortValue = null;
          } else {
            _tmpAisleSortValue = _cursor.getString(_cursorIndexOfAisleSortValue);
          }
          final int _tmpProductRank;
          if (_cursorIndexOfProductRank == -1) {
            _tmpProductRank = 0;
          } else {
            _tmpProductRank = _cursor.getInt(_cursorIndexOfProductRank);
          }
          final ProductLocationEntity _item_1 = new ProductLocationEntity(_tmpId,_tmpProductDivstoreId,_tmpAisleNumber,_tmpAisleDescription,_tmpSide,_tmpBayInAisle,_tmpAisleSortValue,_tmpProductRank);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed in finally so the early return above and any read failure both release the cursor.
      _cursor.close();
    }
  }
}
