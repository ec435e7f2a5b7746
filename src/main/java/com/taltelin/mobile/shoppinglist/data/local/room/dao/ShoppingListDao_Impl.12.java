package com.taltelin.mobile.shoppinglist.data.local.room.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.taltelin.mobile.commons.data.entity.OnePPCAttributes;
import com.taltelin.mobile.commons.data.entity.ProductFulfillmentOptionEntity;
import com.taltelin.mobile.commons.data.entity.ProductFulfilmentDetailsEntity;
import com.taltelin.mobile.commons.data.entity.ProductStoreAttributesEntity;
import com.taltelin.mobile.commons.data.model.DisplayTagInformation;
import com.taltelin.mobile.commons.data.model.ProductPrice;
import com.taltelin.mobile.commons.data.model.SellerInformation;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * Data access for shopping lists. The private helpers below load rows related to
 * product_divstore_id keys into maps that the caller supplies and later reads.
 */
public final class ShoppingListDao_Impl extends ShoppingListDao {
  private final RoomDatabase __db;

  /**
   * Fills each list in _map with the product_fulfillment_detail rows whose product_divstore_id
   * equals that list's key. This method only appends and never clears the lists, so entries
   * already there are kept.
   */
  private void __fetchRelationshipproductFulfillmentDetailAscomTaltelinMobileCommonsDataEntityProductFulfilmentDetailsEntity(
      final ArrayMap<String, ArrayList<ProductFulfilmentDetailsEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so no query is run and the map is left as it is.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks so each query stays within the bind parameter limit
      ArrayMap<String, ArrayList<ProductFulfilmentDetailsEntity>> _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // Key and value are read by index, which keeps the chunks in the map's own key order.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // The inner map holds the caller's own list objects, so rows added during this call
          // already land in the caller's lists and nothing has to be copied back. A chunk of
          // exactly MAX_BIND_PARAMETER_CNT keys is not larger than the limit, so the recursion
          // takes the single-query path and stops there. With a limit of 999 and 2500 keys, the
          // queries cover 999, 999 and then 502 keys.
          __fetchRelationshipproductFulfillmentDetailAscomTaltelinMobileCommonsDataEntityProductFulfilmentDetailsEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flush the last partial chunk. This is skipped when the key count is an exact multiple of
      // the limit, so no call is made with an empty chunk.
      if (_tmpIndex > 0) {
        __fetchRelationshipproductFulfillmentDetailAscomTaltelinMobileCommonsDataEntityProductFulfilmentDetailsEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column names in this query must match the names looked up below. A name the cursor lacks
    // gives index -1, and the matching field then falls back to 0, false or null instead of
    // failing.
    _stringBuilder.append("SELECT `id`,`product_divstore_id`,`modality_type`,`min_order_quantity`,`max_order_quantity`,`inventory_level_quantity`,`inventory_level_message`,`unavailable_reason_message`,`groupMaxQtyLimitText`,`offerText`,`displayTemplate`,`seller_info_sellerId`,`seller_info_sellerName`,`seller_info_offerId`,`display_tag_info_text`,`display_tag_info_style`,`display_tag_info_icon`,`display_tag_info_pc`,`display_tag_info_cc`,`display_tag_info_pdp`,`promo_price`,`promo_display_price`,`promo_pricePerUnitString`,`promo_unit_price`,`promo_expiration_date`,`regular_price`,`regular_display_price`,`regular_pricePerUnitString`,`regular_unit_price`,`regular_expiration_date` FROM `product_fulfillment_detail` WHERE `product_divstore_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one bind argument per key and no others. Bind indices start at 1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as SQL NULL. An IN comparison never matches NULL, so the list for a
      // null key stays empty.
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
      // Without the key column no row can be matched to a list, so the method returns with the
      // lists unchanged. The finally block still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductDivstoreId = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      final int _cursorIndexOfModalityType = CursorUtil.getColumnIndex(_cursor, "modality_type");
      final int _cursorIndexOfMinOrderQuantity = CursorUtil.getColumnIndex(_cursor, "min_order_quantity");
      final int _cursorIndexOfMaxOrderQuantity = CursorUtil.getColumnIndex(_cursor, "max_order_quantity");
      final int _cursorIndexOfInventoryLevelQuantity = CursorUtil.getColumnIndex(_cursor, "inventory_level_quantity");
      final int _cursorIndexOfInventoryLevelMessage = CursorUtil.getColumnIndex(_cursor, "inventory_level_message");
      final int _cursorIndexOfUnavailableReasonMessage = CursorUtil.getColumnIndex(_cursor, "unavailable_reason_message");
      final int _cursorIndexOfGroupMaxQtyLimitText = CursorUtil.getColumnIndex(_cursor, "groupMaxQtyLimitText");
      final int _cursorIndexOfOfferText = CursorUtil.getColumnIndex(_cursor, "offerText");
      final int _cursorIndexOfDisplayTemplate = CursorUtil.getColumnIndex(_cursor, "displayTemplate");
      final int _cursorIndexOfSellerInfoSellerId = CursorUtil.getColumnIndex(_cursor, "seller_info_sellerId");
      final int _cursorIndexOfSellerInfoSellerName = CursorUtil.getColumnIndex(_cursor, "seller_info_sellerName");
      final int _cursorIndexOfSellerInfoOfferId = CursorUtil.getColumnIndex(_cursor, "seller_info_offerId");
      final int _cursorIndexOfDisplayTagInfoText = CursorUtil.getColumnIndex(_cursor, "display_tag_info_text");
      final int _cursorIndexOfDisplayTagInfoStyle = CursorUtil.getColumnIndex(_cursor, "display_tag_info_style");
      final int _cursorIndexOfDisplayTagInfoIcon = CursorUtil.getColumnIndex(_cursor, "display_tag_info_icon");
      final int _cursorIndexOfDisplayTagInfoPc = CursorUtil.getColumnIndex(_cursor, "display_tag_info_pc");
      final int _cursorIndexOfDisplayTagInfoCc = CursorUtil.getColumnIndex(_cursor, "display_tag_info_cc");
      final int _cursorIndexOfDisplayTagInfoPdp = CursorUtil.getColumnIndex(_cursor, "display_tag_info_pdp");
      final int _cursorIndexOfPromoPrice = CursorUtil.getColumnIndex(_cursor, "promo_price");
      final int _cursorIndexOfPromoDisplayPrice = CursorUtil.getColumnIndex(_cursor, "promo_display_price");
      final int _cursorIndexOfPromoPricePerUnitString = CursorUtil.getColumnIndex(_cursor, "promo_pricePerUnitString");
      final int _cursorIndexOfPromoUnitPrice = CursorUtil.getColumnIndex(_cursor, "promo_unit_price");
      final int _cursorIndexOfPromoExpirationDate = CursorUtil.getColumnIndex(_cursor, "promo_expiration_date");
      final int _cursorIndexOfRegularPrice = CursorUtil.getColumnIndex(_cursor, "regular_price");
      final int _cursorIndexOfRegularDisplayPrice = CursorUtil.getColumnIndex(_cursor, "regular_display_price");
      final int _cursorIndexOfRegularPricePerUnitString = CursorUtil.getColumnIndex(_cursor, "regular_pricePerUnitString");
      final int _cursorIndexOfRegularUnitPrice = CursorUtil.getColumnIndex(_cursor, "regular_unit_price");
      final int _cursorIndexOfRegularExpirationDate = CursorUtil.getColumnIndex(_cursor, "regular_expiration_date");
      // Each row is appended to its key's list in the order the cursor returns rows. No ordering
      // is requested in the query.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<ProductFulfilmentDetailsEntity> _tmpRelation = _map.get(_tmpKey);
        // Rows whose key is not in the map are skipped.
        if (_tmpRelation != null) {
          final ProductFulfilmentDetailsEntity _item_1;
          final int _tmpId;
          // A missing column gives 0 for int fields and null for String fields.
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
          final String _tmpModalityType;
          if (_cursorIndexOfModalityType == -1) {
            _tmpModalityType = null;
          } else {
            _tmpModalityType = _cursor.getString(_cursorIndexOfModalityType);
          }
          final int _tmpMinOrderQuantity;
          if (_cursorIndexOfMinOrderQuantity == -1) {
            _tmpMinOrderQuantity = 0;
          } else {
            _tmpMinOrderQuantity = _cursor.getInt(_cursorIndexOfMinOrderQuantity);
          }
          final int _tmpMaxOrderQuantity;
          if (_cursorIndexOfMaxOrderQuantity == -1) {
            _tmpMaxOrderQuantity = 0;
          } else {
            _tmpMaxOrderQuantity = _cursor.getInt(_cursorIndexOfMaxOrderQuantity);
          }
          final String _tmpInventoryLevelQuantity;
          if (_cursorIndexOfInventoryLevelQuantity == -1) {
            _tmpInventoryLevelQuantity = null;
          } else {
            _tmpInventoryLevelQuantity = _cursor.getString(_cursorIndexOfInventoryLevelQuantity);
          }
          final String _tmpInventoryLevelMessage;
          if (_cursorIndexOfInventoryLevelMessage == -1) {
            _tmpInventoryLevelMessage = null;
          } else {
            _tmpInventoryLevelMessage = _cursor.getString(_cursorIndexOfInventoryLevelMessage);
          }
          final String _tmpUnavailableReasonMessage;
          if (_cursorIndexOfUnavailableReasonMessage == -1) {
            _tmpUnavailableReasonMessage = null;
          } else {
            _tmpUnavailableReasonMessage = _cursor.getString(_cursorIndexOfUnavailableReasonMessage);
          }
          final String _tmpGroupMaxQtyLimitText;
          if (_cursorIndexOfGroupMaxQtyLimitText == -1) {
            _tmpGroupMaxQtyLimitText = null;
          } else {
            _tmpGroupMaxQtyLimitText = _cursor.getString(_cursorIndexOfGroupMaxQtyLimitText);
          }
          final String _tmpOfferText;
          if (_cursorIndexOfOfferText == -1) {
            _tmpOfferText = null;
          } else {
            _tmpOfferText = _cursor.getString(_cursorIndexOfOfferText);
          }
          final String _tmpDisplayTemplate;
          if (_cursorIndexOfDisplayTemplate == -1) {
            _tmpDisplayTemplate = null;
          } else {
            _tmpDisplayTemplate = _cursor.getString(_cursorIndexOfDisplayTemplate);
          }
          final SellerInformation _tmpSellerInfo;
          // SellerInformation stays null only when all three of its columns are absent or NULL. If
          // any one holds a value, the object is built and its other fields may be null.
          if (!((_cursorIndexOfSellerInfoSellerId == -1 || _cursor.isNull(_cursorIndexOfSellerInfoSellerId)) && (_cursorIndexOfSellerInfoSellerName == -1 || _cursor.isNull(_cursorIndexOfSellerInfoSellerName)) && (_cursorIndexOfSellerInfoOfferId == -1 || _cursor.isNull(_cursorIndexOfSellerInfoOfferId)))) {
            final String _tmpSellerId;
            if (_cursorIndexOfSellerInfoSellerId == -1) {
              _tmpSellerId = null;
            } else {
              _tmpSellerId = _cursor.getString(_cursorIndexOfSellerInfoSellerId);
            }
            final String _tmpSellerName;
            if (_cursorIndexOfSellerInfoSellerName == -1) {
              _tmpSellerName = null;
            } else {
              _tmpSellerName = _cursor.getString(_cursorIndexOfSellerInfoSellerName);
            }
            final String _tmpOfferId;
            if (_cursorIndexOfSellerInfoOfferId == -1) {
              _tmpOfferId = null;
            } else {
              _tmpOfferId = _cursor.getString(_cursorIndexOfSellerInfoOfferId);
            }
            _tmpSellerInfo = new SellerInformation(_tmpSellerId,_tmpSellerName,_tmpOfferId);
          }  else  {
            _tmpSellerInfo = null;
          }
          final DisplayTagInformation _tmpDisplayTagInfo;
          // DisplayTagInformation follows the same rule across its six columns. Once it is built,
          // an absent flag column reads as false.
          if (!((_cursorIndexOfDisplayTagInfoText == -1 || _cursor.isNull(_cursorIndexOfDisplayTagInfoText)) && (_cursorIndexOfDisplayTagInfoStyle == -1 || _cursor.isNull(_cursorIndexOfDisplayTagInfoStyle)) && (_cursorIndexOfDisplayTagInfoIcon == -1 || _cursor.isNull(_cursorIndexOfDisplayTagInfoIcon)) && (_cursorIndexOfDisplayTagInfoPc == -1 || _cursor.isNull(_cursorIndexOfDisplayTagInfoPc)) && (_cursorIndexOfDisplayTagInfoCc == -1 || _cursor.isNull(_cursorIndexOfDisplayTagInfoCc)) && (_cursorIndexOfDisplayTagInfoPdp == -1 || _cursor.isNull(_cursorIndexOfDisplayTagInfoPdp)))) {
            final String _tmpText;
            if (_cursorIndexOfDisplayTagInfoText == -1) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfDisplayTagInfoText);
            }
            final String _tmpStyle;
            if (_cursorIndexOfDisplayTagInfoStyle == -1) {
              _tmpStyle = null;
            } else {
              _tmpStyle = _cursor.getString(_cursorIndexOfDisplayTagInfoStyle);
            }
            final String _tmpIcon;
            if (_cursorIndexOfDisplayTagInfoIcon == -1) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfDisplayTagInfoIcon);
            }
            // Flags are stored as integers. Any non-zero value reads as true, and an absent column
            // gives false.
            final boolean _tmpPc;
            final int _tmp;
            if (_cursorIndexOfDisplayTagInfoPc == -1) {
              _tmp = 0;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfDisplayTagInfoPc);
            }
            _tmpPc = _tmp != 0;
            final boolean _tmpCc;
            final int _tmp_1;
            if (_cursorIndexOfDisplayTagInfoCc == -1) {
              _tmp_1 = 0;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfDisplayTagInfoCc);
            }
            _tmpCc = _tmp_1 != 0;
            final boolean _tmpPdp;
            final int _tmp_2;
            if (_cursorIndexOfDisplayTagInfoPdp == -1) {
              _tmp_2 = 0;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfDisplayTagInfoPdp);
            }
            _tmpPdp = _tmp_2 != 0;
            _tmpDisplayTagInfo = new DisplayTagInformation(_tmpText,_tmpStyle,_tmpIcon,_tmpPc,_tmpCc,_tmpPdp);
          }  else  {
            _tmpDisplayTagInfo = null;
          }
          final ProductPrice _tmpPromoPrice;
          // The promo ProductPrice is null only when all five promo columns are absent or NULL.
          if (!((_cursorIndexOfPromoPrice == -1 || _cursor.isNull(_cursorIndexOfPromoPrice)) && (_cursorIndexOfPromoDisplayPrice == -1 || _cursor.isNull(_cursorIndexOfPromoDisplayPrice)) && (_cursorIndexOfPromoPricePerUnitString == -1 || _cursor.isNull(_cursorIndexOfPromoPricePerUnitString)) && (_cursorIndexOfPromoUnitPrice == -1 || _cursor.isNull(_cursorIndexOfPromoUnitPrice)) && (_cursorIndexOfPromoExpirationDate == -1 || _cursor.isNull(_cursorIndexOfPromoExpirationDate)))) {
            final Double _tmpPrice;
            // Double and Long fields check isNull first, so a NULL column becomes null rather than
            // 0.0 or 0.
            if (_cursorIndexOfPromoPrice == -1 || _cursor.isNull(_cursorIndexOfPromoPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPromoPrice);
            }
            final String _tmpDisplayPrice;
            if (_cursorIndexOfPromoDisplayPrice == -1) {
              _tmpDisplayPrice = null;
            } else {
              _tmpDisplayPrice = _cursor.getString(_cursorIndexOfPromoDisplayPrice);
            }
            final String _tmpPricePerUnit;
            if (_cursorIndexOfPromoPricePerUnitString == -1) {
              _tmpPricePerUnit = null;
            } else {
              _tmpPricePerUnit = _cursor.getString(_cursorIndexOfPromoPricePerUnitString);
            }
            final Double _tmpUnitPrice;
            if (_cursorIndexOfPromoUnitPrice == -1 || _cursor.isNull(_cursorIndexOfPromoUnitPrice)) {
              _tmpUnitPrice = null;
            } else {
              _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfPromoUnitPrice);
            }
            final Long _tmpExpirationDate;
            if (_cursorIndexOfPromoExpirationDate == -1 || _cursor.isNull(_cursorIndexOfPromoExpirationDate)) {
              _tmpExpirationDate = null;
            } else {
              _tmpExpirationDate = _cursor.getLong(_cursorIndexOfPromoExpirationDate);
            }
            _tmpPromoPrice = new ProductPrice(_tmpPrice,_tmpDisplayPrice,_tmpPricePerUnit,_tmpUnitPrice,_tmpExpirationDate);
          }  else  {
            _tmpPromoPrice = null;
          }
          final ProductPrice _tmpRegularPrice;
          // The regular price is decided on its own by the same rule. One price can be null while
          // the other is set.
          if (!((_cursorIndexOfRegularPrice == -1 || _cursor.isNull(_cursorIndexOfRegularPrice)) && (_cursorIndexOfRegularDisplayPrice == -1 || _cursor.isNull(_cursorIndexOfRegularDisplayPrice)) && (_cursorIndexOfRegularPricePerUnitString == -1 || _cursor.isNull(_cursorIndexOfRegularPricePerUnitString)) && (_cursorIndexOfRegularUnitPrice == -1 || _cursor.isNull(_cursorIndexOfRegularUnitPrice)) && (_cursorIndexOfRegularExpirationDate == -1 || _cursor.isNull(_cursorIndexOfRegularExpirationDate)))) {
            final Double _tmpPrice_1;
            if (_cursorIndexOfRegularPrice == -1 || _cursor.isNull(_cursorIndexOfRegularPrice)) {
              _tmpPrice_1 = null;
            } else {
              _tmpPrice_1 = _cursor.getDouble(_cursorIndexOfRegularPrice);
            }
            final String _tmpDisplayPrice_1;
            if (_cursorIndexOfRegularDisplayPrice == -1) {
              _tmpDisplayPrice_1 = null;
            } else {
              _tmpDisplayPrice_1 = _cursor.getString(_cursorIndexOfRegularDisplayPrice);
            }
            final String _tmpPricePerUnit_1;
            if (_cursorIndexOfRegularPricePerUnitString == -1) {
              _tmpPricePerUnit_1 = null;
            } else {
              _tmpPricePerUnit_1 = _cursor.getString(_cursorIndexOfRegularPricePerUnitString);
            }
            final Double _tmpUnitPrice_1;
            if (_cursorIndexOfRegularUnitPrice == -1 || _cursor.isNull(_cursorIndexOfRegularUnitPrice)) {
              _tmpUnitPrice_1 = null;
            } else {
              _tmpUnitPrice_1 = _cursor.getDouble(_cursorIndexOfRegularUnitPrice);
            }
            final Long _tmpExpirationDate_1;
            if (_cursorIndexOfRegularExpirationDate == -1 || _cursor.isNull(_cursorIndexOfRegularExpirationDate)) {
              _tmpExpirationDate_1 = null;
            } else {
              _tmpExpirationDate_1 = _cursor.getLong(_cursorIndexOfRegularExpirationDate);
            }
            _tmpRegularPrice = new ProductPrice(_tmpPrice_1,_tmpDisplayPrice_1,_tmpPricePerUnit_1,_tmpUnitPrice_1,_tmpExpirationDate_1);
          }  else  {
            _tmpRegularPrice = null;
          }
          // All fifteen fields go into the constructor in one call. The embedded objects are
          // passed as null where their columns were all empty.
          _item_1 = new ProductFulfilmentDetailsEntity(_tmpId,_tmpProductDivstoreId,_tmpModalityType,_tmpMinOrderQuantity,_tmpMaxOrderQuantity,_tmpInventoryLevelQuantity,_tmpInventoryLevelMessage,_tmpUnavailableReasonMessage,_tmpGroupMaxQtyLimitText,_tmpOfferText,_tmpDisplayTemplate,_tmpSellerInfo,_tmpDisplayTagInfo,_tmpPromoPrice,_tmpRegularPrice);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor on every exit, including the early return above.
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map with the product_fulfillment_option rows whose product_divstore_id
   * equals that list's key. It only appends to the lists.
   */
  private void __fetchRelationshipproductFulfillmentOptionAscomTaltelinMobileCommonsDataEntityProductFulfillmentOptionEntity(
      final ArrayMap<String, ArrayList<ProductFulfillmentOptionEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks so each query stays within the bind parameter limit
      ArrayMap<String, ArrayList<ProductFulfillmentOptionEntity>> _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // The chunk takes each key together with its existing list, so fetched rows reach the same
        // list objects.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // The inner map shares the caller's lists, as in the detail fetch, so no copy back
          // follows this call.
          __fetchRelationshipproductFulfillmentOptionAscomTaltelinMobileCommonsDataEntityProductFulfillmentOptionEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductFulfillmentOptionAscomTaltelinMobileCommonsDataEntityProductFulfillmentOptionEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only three columns are read here, and the names must match the lookups below or the fields
    // fall back to 0 or null.
    _stringBuilder.append("SELECT `id`,`product_divstore_id`,`fulfillment` FROM `product_fulfillment_option` WHERE `product_divstore_id` IN (");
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
      // No key column means no row can be matched, so the lists stay as they were.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductDivstoreId = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      final int _cursorIndexOfFulfillment = CursorUtil.getColumnIndex(_cursor, "fulfillment");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // The map value is the caller's list, so adding to it updates the caller directly.
        final ArrayList<ProductFulfillmentOptionEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProductFulfillmentOptionEntity _item_1;
          final int _tmpId;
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
          final String _tmpFulfillment;
          if (_cursorIndexOfFulfillment == -1) {
            _tmpFulfillment = null;
          } else {
            _tmpFulfillment = _cursor.getString(_cursorIndexOfFulfillment);
          }
          // The entity is built from id, key and fulfillment, with 0 or null for any absent
          // column.
          _item_1 = new ProductFulfillmentOptionEntity(_tmpId,_tmpProductDivstoreId,_tmpFulfillment);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor on every exit, including the early return.
      _cursor.close();
    }
  }

  /**
   * Replaces each value in _map with the product_store_attributes row for its key. On the
   * single-query path a key with no row keeps whatever value it had. On the chunked path that key
   * is set to null.
   */
  private void __fetchRelationshipproductStoreAttributesAscomTaltelinMobileCommonsDataEntityProductStoreAttributesEntity(
      final ArrayMap<String, ProductStoreAttributesEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks so each query stays within the bind parameter limit, then copy results back
      ArrayMap<String, ProductStoreAttributesEntity> _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // Seed the chunk with null values. The recursive call only tests keys with containsKey, so
        // the caller's current values play no part in the lookup.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // The recursive call sees at most MAX_BIND_PARAMETER_CNT keys, so it runs a single
          // query.
          __fetchRelationshipproductStoreAttributesAscomTaltelinMobileCommonsDataEntityProductStoreAttributesEntity(_tmpInnerMap);
          // The copy back is needed because the recursive call puts fetched entities into the
          // inner map only. Each put there replaces a value rather than changing a shared object.
          // Every key in the chunk is copied, so a key with no matching row ends up mapped to null
          // in the caller's map.
          _map.putAll((Map<String, ProductStoreAttributesEntity>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flush the last partial chunk and copy its results back as well. Skipping the copy would
      // leave those keys untouched in the caller's map.
      if (_tmpIndex > 0) {
        __fetchRelationshipproductStoreAttributesAscomTaltelinMobileCommonsDataEntityProductStoreAttributesEntity(_tmpInnerMap);
        _map.putAll((Map<String, ProductStoreAttributesEntity>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // These column names must match the lookups below. A missing flag column makes that flag false
    // rather than raising an error.
    _stringBuilder.append("SELECT `product_divstore_id`,`sold_in_store`,`is_available_on_clicklist`,`electronic_article_surveillance_flag`,`women_infant_child_flag`,`restricted_sale_item_flag`,`quantity_required_flag`,`health_saving_account_flag` FROM `product_store_attributes` WHERE `product_divstore_id` IN (");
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
      // No key column means nothing can be matched, so the map values stay as they were.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfProductDivstoreId = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      final int _cursorIndexOfSoldInStore = CursorUtil.getColumnIndex(_cursor, "sold_in_store");
      final int _cursorIndexOfIsAvailableOnClicklist = CursorUtil.getColumnIndex(_cursor, "is_available_on_clicklist");
      final int _cursorIndexOfElectronicArticleSurveillanceFlag = CursorUtil.getColumnIndex(_cursor, "electronic_article_surveillance_flag");
      final int _cursorIndexOfWomenInfantChildFlag = CursorUtil.getColumnIndex(_cursor, "women_infant_child_flag");
      final int _cursorIndexOfRestrictedSaleItemFlag = CursorUtil.getColumnIndex(_cursor, "restricted_sale_item_flag");
      final int _cursorIndexOfQuantityRequiredFlag = CursorUtil.getColumnIndex(_cursor, "quantity_required_flag");
      final int _cursorIndexOfHealthSavingAccountFlag = CursorUtil.getColumnIndex(_cursor, "health_saving_account_flag");
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // This checks for the key rather than a non-null value, because values may still be null
        // at this point. The chunked path seeds them that way.
        if (_map.containsKey(_tmpKey)) {
          final ProductStoreAttributesEntity _item_1;
          final String _tmpProductDivstoreId;
          if (_cursorIndexOfProductDivstoreId == -1) {
            _tmpProductDivstoreId = null;
          } else {
            _tmpProductDivstoreId = _cursor.getString(_cursorIndexOfProductDivstoreId);
          }
          final boolean _tmpSoldInStore;
          final int _tmp;
          if (_cursorIndexOfSoldInStore == -1) {
            _tmp = 0;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfSoldInStore);
          }
          // Any non-zero stored value means true, and an absent column means false.
          _tmpSoldInStore = _tmp != 0;
          final boolean _tmpIsAvailableOnClicklist;
          final int _tmp_1;
          if (_cursorIndexOfIsAvailableOnClicklist == -1) {
            _tmp_1 = 0;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailableOnClicklist);
          }
          _tmpIsAvailableOnClicklist = _tmp_1 != 0;
          final OnePPCAttributes _tmpOnePPCAttributes;
          // OnePPCAttributes is null only when all five flag columns are absent or NULL. Once it
          // is built, each absent flag reads as false.
          if (!((_cursorIndexOfElectronicArticleSurveillanceFlag == -1 || _cursor.isNull(_cursorIndexOfElectronicArticleSurveillanceFlag)) && (_cursorIndexOfWomenInfantChildFlag == -1 || _cursor.isNull(_cursorIndexOfWomenInfantChildFlag)) && (_cursorIndexOfRestrictedSaleItemFlag == -1 || _cursor.isNull(_cursorIndexOfRestrictedSaleItemFlag)) && (_cursorIndexOfQuantityRequiredFlag == -1 || _cursor.isNull(_cursorIndexOfQuantityRequiredFlag)) && (_cursorIndexOfHealthSavingAccountFlag == -1 || _cursor.isNull(_cursorIndexOfHealthSavingAccountFlag)))) {
            final boolean _tmpIsElectronicArticleSurveillanceItem;
            final int _tmp_2;
            if (_cursorIndexOfElectronicArticleSurveillanceFlag == -1) {
              _tmp_2 = 0;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfElectronicArticleSurveillanceFlag);
            }
            _tmpIsElectronicArticleSurveillanceItem = _tmp_2 != 0;
            final boolean _tmpIsWomenOrInfantChildItem;
            final int _tmp_3;
            if (_cursorIndexOfWomenInfantChildFlag == -1) {
              _tmp_3 = 0;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfWomenInfantChildFlag);
            }
            _tmpIsWomenOrInfantChildItem = _tmp_3 != 0;
            final boolean _tmpIsRestrictedSaleItem;
            final int _tmp_4;
            if (_cursorIndexOfRestrictedSaleItemFlag == -1) {
              _tmp_4 = 0;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfRestrictedSaleItemFlag);
            }
            _tmpIsRestrictedSaleItem = _tmp_4 != 0;
            final boolean _tmpIsQuantityRequiredItem;
            final int _tmp_5;
            if (_cursorIndexOfQuantityRequiredFlag == -1) {
              _tmp_5 = 0;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfQuantityRequiredFlag);
            }
            _tmpIsQuantityRequiredItem = _tmp_5 != 0;
            final boolean _tmpIsHealthSavingAccountItem;
            final int _tmp_6;
            if (_cursorIndexOfHealthSavingAccountFlag == -1) {
              _tmp_6 = 0;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfHealthSavingAccountFlag);
            }
            _tmpIsHealthSavingAccountItem = _tmp_6 != 0;
            // The flags are passed in the constructor's order. The column flags map one to one
            // onto its parameters.
            _tmpOnePPCAttributes = new OnePPCAttributes(_tmpIsElectronicArticleSurveillanceItem,_tmpIsWomenOrInfantChildItem,_tmpIsRestrictedSaleItem,_tmpIsQuantityRequiredItem,_tmpIsHealthSavingAccountItem);
          }  else  {
            _tmpOnePPCAttributes = null;
          }
          // The key column value is stored in the entity as well as being used as the map key.
          _item_1 = new ProductStoreAttributesEntity(_tmpProductDivstoreId,_tmpSoldInStore,_tmpIsAvailableOnClicklist,_tmpOnePPCAttributes);
          // The relation is one-to-one. If several rows share a key, the last one read replaces
          // the earlier ones.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closes the cursor on every exit, including the early return.
      _cursor.close();
    }
  }
}
