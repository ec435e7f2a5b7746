/*
 * Stores product data in a Room database and reads it back as nested detail objects, implementing
 * the abstract ProductsDao. Each insert method passes a list to a per-table insertion adapter,
 * which binds entity fields to an INSERT OR REPLACE statement and flattens nested objects into
 * prefixed columns, all inside one transaction. Each read selects parent rows and collects their
 * keys into ArrayMaps. Private fetch helpers fill those maps by querying child tables with IN
 * lists; the cursor is then rewound and result objects are built from the filled maps. The helpers
 * nest, so a product_divstore lookup also loads basic detail, and basic detail loads images,
 * coupons, monetization, taxonomy and family-tree rows.
 */
package com.taltelin.mobile.commons.room;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.taltelin.mobile.commons.data.entity.FamilyTreeCommodityEntity;
import com.taltelin.mobile.commons.data.entity.FamilyTreeDepartmentEntity;
import com.taltelin.mobile.commons.data.entity.FamilyTreePrimaryDepartmentEntity;
import com.taltelin.mobile.commons.data.entity.FamilyTreeRecapDepartmentEntity;
import com.taltelin.mobile.commons.data.entity.FamilyTreeSubCommodityEntity;
import com.taltelin.mobile.commons.data.entity.FavoritesEntity;
import com.taltelin.mobile.commons.data.entity.OnePPCAttributes;
import com.taltelin.mobile.commons.data.entity.ProductAvailabilityMessageEntity;
import com.taltelin.mobile.commons.data.entity.ProductBasicDetailEntity;
import com.taltelin.mobile.commons.data.entity.ProductCommodityEntity;
import com.taltelin.mobile.commons.data.entity.ProductCouponEntity;
import com.taltelin.mobile.commons.data.entity.ProductDepartmentEntity;
import com.taltelin.mobile.commons.data.entity.ProductDivStoreEntity;
import com.taltelin.mobile.commons.data.entity.ProductFamilyTreeEntity;
import com.taltelin.mobile.commons.data.entity.ProductFulfillmentOptionEntity;
import com.taltelin.mobile.commons.data.entity.ProductFulfilmentDetailsEntity;
import com.taltelin.mobile.commons.data.entity.ProductImageEntity;
import com.taltelin.mobile.commons.data.entity.ProductLocationEntity;
import com.taltelin.mobile.commons.data.entity.ProductMonetizationDetailEntity;
import com.taltelin.mobile.commons.data.entity.ProductStoreAttributesEntity;
import com.taltelin.mobile.commons.data.entity.ProductSubCommodityEntity;
import com.taltelin.mobile.commons.data.entity.ProductTaxonomyEntity;
import com.taltelin.mobile.commons.data.entity.YellowTagEntity;
import com.taltelin.mobile.commons.data.model.DisplayTagInformation;
import com.taltelin.mobile.commons.data.model.FavoritesProduct;
import com.taltelin.mobile.commons.data.model.ProductDetail;
import com.taltelin.mobile.commons.data.model.ProductEntityCollection;
import com.taltelin.mobile.commons.data.model.ProductInfo;
import com.taltelin.mobile.commons.data.model.ProductPrice;
import com.taltelin.mobile.commons.data.model.SellerInformation;
import com.taltelin.mobile.commons.data.model.YellowTagProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Keeps one database handle, fourteen insertion adapters and two shared delete statements. The
 * constructor creates all of them once, and every DAO method on this instance reuses them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductsDao_Impl extends ProductsDao {
  // Every adapter, shared statement, query, cursor and transaction in this class runs against this
  // database, so all methods see the same data and share its single transaction stack.
  private final RoomDatabase __db;

  // Writes product_divstore rows, one per product and store pairing. insertProductDivStores uses
  // it, and getProducts and the divstore fetch helper read the same table back.
  private final EntityInsertionAdapter<ProductDivStoreEntity> __insertionAdapterOfProductDivStoreEntity;

  // Writes basic_product_detail rows keyed by upc. The basic-detail fetch helper reads these back
  // when it builds each ProductInfo.
  private final EntityInsertionAdapter<ProductBasicDetailEntity> __insertionAdapterOfProductBasicDetailEntity;

  // Writes product_image rows. An id of 0 is sent as NULL so the database can assign one; the
  // image fetch helper groups these rows by product_upc.
  private final EntityInsertionAdapter<ProductImageEntity> __insertionAdapterOfProductImageEntity;

  // Writes product_taxonomy rows. The commodity, department and sub-commodity objects are
  // flattened into code and name column pairs.
  private final EntityInsertionAdapter<ProductTaxonomyEntity> __insertionAdapterOfProductTaxonomyEntity;

  // Writes product_coupon rows keyed by coupon_id. The coupon fetch helper later keeps at most one
  // coupon per product_upc.
  private final EntityInsertionAdapter<ProductCouponEntity> __insertionAdapterOfProductCouponEntity;

  // Writes product_monetization rows. The read side pairs them with products by product_upc,
  // keeping one entity per UPC.
  private final EntityInsertionAdapter<ProductMonetizationDetailEntity> __insertionAdapterOfProductMonetizationDetailEntity;

  // Writes product_location rows. These rows hang off product_divstore_id rather than a UPC, so a
  // product has its own locations in each store.
  private final EntityInsertionAdapter<ProductLocationEntity> __insertionAdapterOfProductLocationEntity;

  // Writes product_fulfillment_detail rows. Seller, display-tag, promo-price and regular-price
  // objects are flattened into prefixed columns.
  private final EntityInsertionAdapter<ProductFulfilmentDetailsEntity> __insertionAdapterOfProductFulfilmentDetailsEntity;

  // Writes product_fulfillment_option rows, each a single fulfillment string tied to a
  // product_divstore_id.
  private final EntityInsertionAdapter<ProductFulfillmentOptionEntity> __insertionAdapterOfProductFulfillmentOptionEntity;

  // Writes product_store_attributes rows. The row uses product_divstore_id as its identity, and
  // the optional OnePPCAttributes flags sit in five columns.
  private final EntityInsertionAdapter<ProductStoreAttributesEntity> __insertionAdapterOfProductStoreAttributesEntity;

  // Writes product_availability_message rows, each with text, color and icon for one
  // product_divstore_id.
  private final EntityInsertionAdapter<ProductAvailabilityMessageEntity> __insertionAdapterOfProductAvailabilityMessageEntity;

  // Writes favorite_product rows. getFavoriteProducts and getFavoriteProductsLiveData read them
  // back, and deleteFavorites clears them.
  private final EntityInsertionAdapter<FavoritesEntity> __insertionAdapterOfFavoritesEntity;

  // Writes yellow_tag rows with a rank_order. getYellowTagProducts uses that rank to sort its
  // results.
  private final EntityInsertionAdapter<YellowTagEntity> __insertionAdapterOfYellowTagEntity;

  // Writes product_family_tree rows. A three-level department chain plus commodity and
  // sub-commodity objects are flattened into twelve columns.
  private final EntityInsertionAdapter<ProductFamilyTreeEntity> __insertionAdapterOfProductFamilyTreeEntity;

  // Reusable statement that empties yellow_tag. deleteYellowTags acquires it and releases it on
  // every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteYellowTags;

  // Reusable statement that empties favorite_product. deleteFavorites acquires it and releases it
  // on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFavorites;

  // Creates each adapter and shared statement over the given database. The SQL each createQuery
  // returns is compiled when the statement is first acquired, so constructing this object runs no
  // query.
  public ProductsDao_Impl(RoomDatabase __db) {
    // The adapters below capture this same database, so everything they write goes through the
    // handle the reads use.
    this.__db = __db;
    // Each anonymous adapter pairs one SQL template with a bind method. The placeholder numbers in
    // bind must follow the column order in the template exactly, or values land in the wrong
    // columns.
    this.__insertionAdapterOfProductDivStoreEntity = new EntityInsertionAdapter<ProductDivStoreEntity>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict, INSERT OR REPLACE deletes the existing row and inserts the new one,
        // so calling this again for the same product_divstore_id overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `product_divstore` (`product_divstore_id`,`product_upc`,`div_store`,`last_updated_at`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductDivStoreEntity value) {
        // A null id is written as NULL. Read paths use this column as a map key, so a row stored
        // without an id cannot be matched to its children.
        if (value.getProductDivStoreId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductDivStoreId());
        }
        if (value.getProductUpc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductUpc());
        }
        if (value.getDivStore() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDivStore());
        }
        // last_updated_at is a primitive long and is always bound. getProducts compares it against
        // a millisecond cutoff, so callers need to store milliseconds here for that freshness
        // filter to work.
        stmt.bindLong(4, value.getLastUpdatedAt());
      }
    };
    this.__insertionAdapterOfProductBasicDetailEntity = new EntityInsertionAdapter<ProductBasicDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // The twenty-four placeholders follow this column list. The basic-detail fetch helper
        // selects the same columns in the same order and rebuilds the entity from them.
        return "INSERT OR REPLACE INTO `basic_product_detail` (`upc`,`title`,`sell_on_clickList`,`country_of_origin`,`sold_by`,`requires_unit_sizing`,`below_min_adv_price`,`age_restricted`,`alcohol_flag`,`ebt_flag`,`prop65`,`tax_group_code`,`category_name`,`category_id`,`size_unit`,`size_display`,`thumbnail_url`,`image_url`,`average_weight_per_unit`,`hazardous`,`heat_sensitive`,`package_height`,`package_width`,`package_length`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductBasicDetailEntity value) {
        if (value.getUpc() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUpc());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        final int _tmp;
        // Booleans are written as 1 or 0; the read side turns them back with != 0, so any non-zero
        // value written here by other means would also read as true.
        _tmp = value.getSellOnClickList() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getCountryOfOrigin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountryOfOrigin());
        }
        if (value.getSoldBy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSoldBy());
        }
        final int _tmp_1;
        _tmp_1 = value.getRequiresUnitSizing() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getBelowMinAdvPrice() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getAgeRestricted() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getAlcoholFlag() ? 1 : 0;
        stmt.bindLong(9, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getEbtFlag() ? 1 : 0;
        stmt.bindLong(10, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.getProp65() ? 1 : 0;
        stmt.bindLong(11, _tmp_6);
        if (value.getTaxGroupCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTaxGroupCode());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategoryName());
        }
        // category_id is a primitive int, so it is always bound; the read side turns a NULL or
        // missing column into 0.
        stmt.bindLong(14, value.getCategoryId());
        if (value.getSizeUnit() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSizeUnit());
        }
        if (value.getSizeDisplay() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSizeDisplay());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getThumbnailUrl());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getImageUrl());
        }
        // average_weight_per_unit and the package dimensions below are stored as text, not
        // numbers, so they go in and come back exactly as the strings given.
        if (value.getAverageWeightPerUnit() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAverageWeightPerUnit());
        }
        // hazardous is a text column here, while heat_sensitive below is a 0 or 1 flag; the two
        // are read back with different conversions.
        if (value.getHazardous() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getHazardous());
        }
        final int _tmp_7;
        // heat_sensitive follows the same 1 or 0 rule as the other flags in this row.
        _tmp_7 = value.getHeatSensitive() ? 1 : 0;
        stmt.bindLong(21, _tmp_7);
        // The three package dimensions fill the last placeholders, 22 to 24, matching the tail of
        // the column list.
        if (value.getPackageHeight() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPackageHeight());
        }
        if (value.getPackageWidth() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPackageWidth());
        }
        if (value.getPackageLength() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPackageLength());
        }
      }
    };
    this.__insertionAdapterOfProductImageEntity = new EntityInsertionAdapter<ProductImageEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL. SQLite fills a NULL integer primary key
        // with a new rowid, so an entity whose id is still 0 is added as a new row instead of
        // replacing row 0.
        return "INSERT OR REPLACE INTO `product_image` (`id`,`product_upc`,`image_url`,`thumbnail_url`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductImageEntity value) {
        // The id is a primitive and is always bound; nullif in the template decides whether it
        // becomes NULL.
        stmt.bindLong(1, value.getId());
        if (value.getProductUpc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductUpc());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThumbnailUrl());
        }
      }
    };
    this.__insertionAdapterOfProductTaxonomyEntity = new EntityInsertionAdapter<ProductTaxonomyEntity>(__db) {
      @Override
      public String createQuery() {
        // The three embedded objects take placeholders 3 to 8 as code and name pairs. The taxonomy
        // fetch helper rebuilds each object from its pair.
        return "INSERT OR REPLACE INTO `product_taxonomy` (`id`,`product_upc`,`commodity_code`,`commodity_name`,`department_code`,`department_name`,`sub_commodity_code`,`sub_commodity_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductTaxonomyEntity value) {
        // Same nullif rule as images: id 0 becomes a freshly assigned row id.
        stmt.bindLong(1, value.getId());
        if (value.getProductUpc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductUpc());
        }
        // When the commodity object is null, both of its columns are written as NULL. On read, a
        // pair with both columns NULL comes back as a null object, so this round trip keeps the
        // null.
        final ProductCommodityEntity _tmpProductCommodity = value.getProductCommodity();
        if (_tmpProductCommodity != null) {
          if (_tmpProductCommodity.getCode() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpProductCommodity.getCode());
          }
          if (_tmpProductCommodity.getName() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpProductCommodity.getName());
          }
        } else {
          // A missing commodity and a commodity whose code and name are both null are written the
          // same way, and both read back as null.
          stmt.bindNull(3);
          stmt.bindNull(4);
        }
        // The department pair takes placeholders 5 and 6. The column order here is code before
        // name, matching the template above.
        final ProductDepartmentEntity _tmpProductDepartment = value.getProductDepartment();
        if (_tmpProductDepartment != null) {
          if (_tmpProductDepartment.getCode() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpProductDepartment.getCode());
          }
          if (_tmpProductDepartment.getName() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpProductDepartment.getName());
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
        // The sub-commodity pair takes placeholders 7 and 8 and follows the same null rule as the
        // other two.
        final ProductSubCommodityEntity _tmpProductSubCommodity = value.getProductSubCommodity();
        if (_tmpProductSubCommodity != null) {
          if (_tmpProductSubCommodity.getCode() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpProductSubCommodity.getCode());
          }
          if (_tmpProductSubCommodity.getName() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpProductSubCommodity.getName());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
      }
    };
    this.__insertionAdapterOfProductCouponEntity = new EntityInsertionAdapter<ProductCouponEntity>(__db) {
      @Override
      public String createQuery() {
        // Sixteen coupon columns keyed by coupon_id; product_upc links the coupon to a product.
        // The field behind `description` is the short description, and the field behind
        // `redemption_allowed` is named RedemptionsAllowed.
        return "INSERT OR REPLACE INTO `product_coupon` (`coupon_id`,`product_upc`,`description`,`is_special_coupon`,`filter_tag_description`,`title`,`requirement_description`,`expiration_date`,`coupons_count`,`is_clicklist_coupon`,`image_url`,`brand_name`,`category`,`saving`,`requirement_quantity`,`redemption_allowed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductCouponEntity value) {
        // A null coupon_id is written as NULL. Whether the table accepts that depends on its
        // schema, which this statement does not check.
        if (value.getCouponId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCouponId());
        }
        if (value.getProductUpc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductUpc());
        }
        if (value.getShortDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShortDescription());
        }
        final int _tmp;
        // is_special_coupon and is_clicklist_coupon are stored as 1 or 0, like the other boolean
        // flags in this class.
        _tmp = value.isSpecialCoupon() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getFilterTagDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilterTagDescription());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getRequirementDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRequirementDescription());
        }
        // The expiration date goes in as text, exactly as the entity holds it; no date conversion
        // happens here.
        if (value.getExpirationDateWithoutTimestamp() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getExpirationDateWithoutTimestamp());
        }
        // coupons_count is a primitive int and is always bound; a NULL read back later becomes 0.
        stmt.bindLong(9, value.getCouponsCount());
        final int _tmp_1;
        _tmp_1 = value.isClickListCoupon() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        if (value.getImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageUrl());
        }
        if (value.getBrandName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBrandName());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategory());
        }
        // savings is a nullable Double. NULL stays NULL rather than 0.0, and the read side checks
        // isNull so the difference survives the round trip.
        if (value.getSavings() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getSavings());
        }
        // requirement_quantity is a nullable Integer, kept NULL when absent. The read side uses
        // the same isNull check as savings.
        if (value.getRequirementQuantity() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getRequirementQuantity());
        }
        if (value.getRedemptionsAllowed() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRedemptionsAllowed());
        }
      }
    };
    this.__insertionAdapterOfProductMonetizationDetailEntity = new EntityInsertionAdapter<ProductMonetizationDetailEntity>(__db) {
      @Override
      public String createQuery() {
        // Monetization rows carry an id that is assigned when 0, the owning product_upc and three
        // text fields. The read side keeps only one entity per UPC.
        return "INSERT OR REPLACE INTO `product_monetization` (`id`,`product_upc`,`monetization_payload`,`feature`,`impression_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductMonetizationDetailEntity value) {
        // id 0 becomes NULL through nullif, so a new entity gets a fresh row id.
        stmt.bindLong(1, value.getId());
        if (value.getProductUpc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductUpc());
        }
        if (value.getMonetizationPayload() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMonetizationPayload());
        }
        if (value.getFeature() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFeature());
        }
        if (value.getImpressionId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImpressionId());
        }
      }
    };
    this.__insertionAdapterOfProductLocationEntity = new EntityInsertionAdapter<ProductLocationEntity>(__db) {
      @Override
      public String createQuery() {
        // Location rows are tied to product_divstore_id, and the location fetch helper groups them
        // by that key, so each product and store pairing has its own aisle data.
        return "INSERT OR REPLACE INTO `product_location` (`id`,`product_divstore_id`,`aisle_number`,`aisle_description`,`side`,`bay_in_aisle`,`aisle_sort_value`,`product_rank`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductLocationEntity value) {
        // id 0 becomes NULL through nullif, as for the other auto-id tables.
        stmt.bindLong(1, value.getId());
        if (value.getProductDivStoreId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductDivStoreId());
        }
        if (value.getAisleNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAisleNumber());
        }
        if (value.getAisleDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAisleDescription());
        }
        if (value.getSide() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSide());
        }
        if (value.getBayInAisle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBayInAisle());
        }
        // aisle_sort_value is stored as text, so sorting on it in SQL would compare strings, not
        // numbers.
        if (value.getAisleSortValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAisleSortValue());
        }
        // product_rank is a primitive int, always bound; it reads back as 0 when the column is
        // absent.
        stmt.bindLong(8, value.getProductRank());
      }
    };
    this.__insertionAdapterOfProductFulfilmentDetailsEntity = new EntityInsertionAdapter<ProductFulfilmentDetailsEntity>(__db) {
      @Override
      public String createQuery() {
        // Thirty columns. Fields 1 to 11 are direct, and then four embedded groups follow:
        // seller_info_ (12-14), display_tag_info_ (15-20), promo_ (21-25) and regular_ (26-30).
        return "INSERT OR REPLACE INTO `product_fulfillment_detail` (`id`,`product_divstore_id`,`modality_type`,`min_order_quantity`,`max_order_quantity`,`inventory_level_quantity`,`inventory_level_message`,`unavailable_reason_message`,`groupMaxQtyLimitText`,`offerText`,`displayTemplate`,`seller_info_sellerId`,`seller_info_sellerName`,`seller_info_offerId`,`display_tag_info_text`,`display_tag_info_style`,`display_tag_info_icon`,`display_tag_info_pc`,`display_tag_info_cc`,`display_tag_info_pdp`,`promo_price`,`promo_display_price`,`promo_pricePerUnitString`,`promo_unit_price`,`promo_expiration_date`,`regular_price`,`regular_display_price`,`regular_pricePerUnitString`,`regular_unit_price`,`regular_expiration_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductFulfilmentDetailsEntity value) {
        // id 0 becomes NULL through nullif and is then assigned by the database.
        stmt.bindLong(1, value.getId());
        if (value.getProductDivStoreId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductDivStoreId());
        }
        if (value.getModalityType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModalityType());
        }
        // The minimum and maximum order quantities are primitive ints, always bound; a missing
        // column reads back as 0.
        stmt.bindLong(4, value.getMinOrderQuantity());
        stmt.bindLong(5, value.getMaxOrderQuantity());
        // inventory_level_quantity is text, not a number, so the stored value is whatever string
        // the entity carries.
        if (value.getInventoryLevelQuantity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInventoryLevelQuantity());
        }
        if (value.getInventoryLevelMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInventoryLevelMessage());
        }
        if (value.getUnavailableReasonMessage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUnavailableReasonMessage());
        }
        if (value.getGroupMaxQtyLimitText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGroupMaxQtyLimitText());
        }
        if (value.getOfferText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOfferText());
        }
        if (value.getDisplayTemplate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDisplayTemplate());
        }
        // Seller information fills placeholders 12 to 14. When the object is null all three are
        // NULL, which the read side turns back into a null SellerInformation.
        final SellerInformation _tmpSellerInformation = value.getSellerInformation();
        if (_tmpSellerInformation != null) {
          if (_tmpSellerInformation.getSellerId() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpSellerInformation.getSellerId());
          }
          if (_tmpSellerInformation.getSellerName() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpSellerInformation.getSellerName());
          }
          if (_tmpSellerInformation.getOfferId() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpSellerInformation.getOfferId());
          }
        } else {
          // A null seller and a seller whose three fields are all null store the same row, and
          // both read back as null.
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // Display-tag information fills placeholders 15 to 20. The three text fields may be NULL,
        // but the three flags are always written as 0 or 1 when the object exists.
        final DisplayTagInformation _tmpDisplayTagInformation = value.getDisplayTagInformation();
        if (_tmpDisplayTagInformation != null) {
          if (_tmpDisplayTagInformation.getText() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpDisplayTagInformation.getText());
          }
          if (_tmpDisplayTagInformation.getStyle() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpDisplayTagInformation.getStyle());
          }
          if (_tmpDisplayTagInformation.getIcon() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpDisplayTagInformation.getIcon());
          }
          // Because pc, cc and pdp always get 0 or 1 here, a present display tag never stores six
          // NULLs, so it always reads back as a non-null object, even with empty text.
          final int _tmp;
          _tmp = _tmpDisplayTagInformation.getPc() ? 1 : 0;
          stmt.bindLong(18, _tmp);
          final int _tmp_1;
          _tmp_1 = _tmpDisplayTagInformation.getCc() ? 1 : 0;
          stmt.bindLong(19, _tmp_1);
          final int _tmp_2;
          _tmp_2 = _tmpDisplayTagInformation.getPdp() ? 1 : 0;
          stmt.bindLong(20, _tmp_2);
        } else {
          // With no display tag, all six columns are NULL, including the flags; this is the only
          // way those flag columns hold NULL.
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // The promo price fills 21 to 25: price and unit price as doubles, two display strings,
        // and the expiration as a long. For example, a price of 2.5 with only the display string
        // "$2.50" binds 2.5, "$2.50", NULL, NULL, NULL.
        final ProductPrice _tmpPromoPrice = value.getPromoPrice();
        if (_tmpPromoPrice != null) {
          if (_tmpPromoPrice.getPrice() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindDouble(21, _tmpPromoPrice.getPrice());
          }
          if (_tmpPromoPrice.getDisplayPrice() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpPromoPrice.getDisplayPrice());
          }
          if (_tmpPromoPrice.getPricePerUnitString() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpPromoPrice.getPricePerUnitString());
          }
          if (_tmpPromoPrice.getUnitPrice() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindDouble(24, _tmpPromoPrice.getUnitPrice());
          }
          if (_tmpPromoPrice.getExpirationDate() == null) {
            stmt.bindNull(25);
          } else {
            // The expiration date is a nullable Long bound with bindLong, so it is stored as a
            // number, unlike the coupon expiration which is text.
            stmt.bindLong(25, _tmpPromoPrice.getExpirationDate());
          }
        } else {
          // A null promo price writes five NULLs. A promo price whose fields are all null writes
          // the same five NULLs, and either one reads back as null.
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
        // The regular price uses placeholders 26 to 30 in the same layout as the promo price, so
        // the two groups differ only in prefix.
        final ProductPrice _tmpRegularPrice = value.getRegularPrice();
        if (_tmpRegularPrice != null) {
          if (_tmpRegularPrice.getPrice() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindDouble(26, _tmpRegularPrice.getPrice());
          }
          if (_tmpRegularPrice.getDisplayPrice() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpRegularPrice.getDisplayPrice());
          }
          if (_tmpRegularPrice.getPricePerUnitString() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpRegularPrice.getPricePerUnitString());
          }
          if (_tmpRegularPrice.getUnitPrice() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindDouble(29, _tmpRegularPrice.getUnitPrice());
          }
          if (_tmpRegularPrice.getExpirationDate() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindLong(30, _tmpRegularPrice.getExpirationDate());
          }
        } else {
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
        }
      }
    };
    this.__insertionAdapterOfProductFulfillmentOptionEntity = new EntityInsertionAdapter<ProductFulfillmentOptionEntity>(__db) {
      @Override
      public String createQuery() {
        // Fulfillment options carry an id that is assigned when 0, the owning product_divstore_id
        // and one fulfillment string.
        return "INSERT OR REPLACE INTO `product_fulfillment_option` (`id`,`product_divstore_id`,`fulfillment`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductFulfillmentOptionEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getProductDivStoreId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductDivStoreId());
        }
        if (value.getFulfillment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFulfillment());
        }
      }
    };
    this.__insertionAdapterOfProductStoreAttributesEntity = new EntityInsertionAdapter<ProductStoreAttributesEntity>(__db) {
      @Override
      public String createQuery() {
        // This table has no separate id column, so each product_divstore_id holds at most one row
        // if that column is its key. Writing the same id again replaces the old attributes.
        return "INSERT OR REPLACE INTO `product_store_attributes` (`product_divstore_id`,`sold_in_store`,`is_available_on_clicklist`,`electronic_article_surveillance_flag`,`women_infant_child_flag`,`restricted_sale_item_flag`,`quantity_required_flag`,`health_saving_account_flag`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductStoreAttributesEntity value) {
        if (value.getProductDivStoreId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductDivStoreId());
        }
        final int _tmp;
        // sold_in_store and is_available_on_clicklist are plain booleans, always stored as 1 or 0.
        _tmp = value.getSoldInStore() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isAvailableOnClickList() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        // The five OnePPC flags fill placeholders 4 to 8. A present object writes five 0 or 1
        // values and so always reads back non-null; a null object writes five NULLs and reads back
        // as null.
        final OnePPCAttributes _tmpOnePPCAttributes = value.getOnePPCAttributes();
        if (_tmpOnePPCAttributes != null) {
          final int _tmp_2;
          _tmp_2 = _tmpOnePPCAttributes.getEasFlag() ? 1 : 0;
          stmt.bindLong(4, _tmp_2);
          final int _tmp_3;
          _tmp_3 = _tmpOnePPCAttributes.getWicFlag() ? 1 : 0;
          stmt.bindLong(5, _tmp_3);
          final int _tmp_4;
          _tmp_4 = _tmpOnePPCAttributes.getRestrictedSaleFlag() ? 1 : 0;
          stmt.bindLong(6, _tmp_4);
          final int _tmp_5;
          _tmp_5 = _tmpOnePPCAttributes.getQuantityRequiredFlag() ? 1 : 0;
          stmt.bindLong(7, _tmp_5);
          final int _tmp_6;
          _tmp_6 = _tmpOnePPCAttributes.getHealthSavingAccountFlag() ? 1 : 0;
          stmt.bindLong(8, _tmp_6);
        } else {
          // This is the only path that puts NULL in the five flag columns, so NULL there means the
          // object was absent, not false.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
      }
    };
    this.__insertionAdapterOfProductAvailabilityMessageEntity = new EntityInsertionAdapter<ProductAvailabilityMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // Availability messages carry an id that is assigned when 0, the owning
        // product_divstore_id and text, color and icon strings.
        return "INSERT OR REPLACE INTO `product_availability_message` (`id`,`product_divstore_id`,`text`,`color`,`icon`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductAvailabilityMessageEntity value) {
        // id 0 becomes NULL through nullif, as in the other auto-id tables.
        stmt.bindLong(1, value.getId());
        if (value.getProductDivStoreId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductDivStoreId());
        }
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIcon());
        }
      }
    };
    this.__insertionAdapterOfFavoritesEntity = new EntityInsertionAdapter<FavoritesEntity>(__db) {
      @Override
      public String createQuery() {
        // Favorites have no id of their own; product_divstore_id, product_upc and div_store are
        // the whole row. The read side filters on div_store.
        return "INSERT OR REPLACE INTO `favorite_product` (`product_divstore_id`,`product_upc`,`div_store`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoritesEntity value) {
        // product_divstore_id is the key the favorite reads use to load each product's detail, so
        // a NULL here leaves that detail empty.
        if (value.getProductDivStoreId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductDivStoreId());
        }
        if (value.getProductUpc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductUpc());
        }
        if (value.getDivStore() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDivStore());
        }
      }
    };
    this.__insertionAdapterOfYellowTagEntity = new EntityInsertionAdapter<YellowTagEntity>(__db) {
      @Override
      public String createQuery() {
        // Yellow tags add rank_order to the favorite-style columns. getYellowTagProducts sorts
        // ascending on it.
        return "INSERT OR REPLACE INTO `yellow_tag` (`product_divstore_id`,`product_upc`,`div_store`,`rank_order`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, YellowTagEntity value) {
        if (value.getProductDivStoreId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductDivStoreId());
        }
        if (value.getProductUpc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductUpc());
        }
        if (value.getDivStore() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDivStore());
        }
        // rank_order is a primitive int and always bound; it reads back through getInt.
        stmt.bindLong(4, value.getRankOrder());
      }
    };
    this.__insertionAdapterOfProductFamilyTreeEntity = new EntityInsertionAdapter<ProductFamilyTreeEntity>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns: id, product_upc, then name and code pairs for the primary, recap and
        // plain department, then the commodity and sub-commodity. Name comes before code in every
        // pair.
        return "INSERT OR REPLACE INTO `product_family_tree` (`id`,`product_upc`,`primary_department_name`,`primary_department_code`,`recap_department_name`,`recap_department_code`,`department_name`,`department_code`,`commodity_department_name`,`commodity_department_code`,`sub_commodity_department_name`,`sub_commodity_department_code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductFamilyTreeEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getProductUpc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductUpc());
        }
        // The primary department holds a recap department, which holds a department. The three
        // levels flatten into placeholders 3 to 8 in nesting order.
        final FamilyTreePrimaryDepartmentEntity _tmpProductFamilyTreePrimaryDepartment = value.getProductFamilyTreePrimaryDepartment();
        if (_tmpProductFamilyTreePrimaryDepartment != null) {
          if (_tmpProductFamilyTreePrimaryDepartment.getName() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpProductFamilyTreePrimaryDepartment.getName());
          }
          if (_tmpProductFamilyTreePrimaryDepartment.getCode() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpProductFamilyTreePrimaryDepartment.getCode());
          }
          // The recap department is nested inside the primary one, so it is reached only when the
          // primary is present.
          final FamilyTreeRecapDepartmentEntity _tmpRecapDepartment = _tmpProductFamilyTreePrimaryDepartment.getRecapDepartment();
          if (_tmpRecapDepartment != null) {
            if (_tmpRecapDepartment.getName() == null) {
              stmt.bindNull(5);
            } else {
              stmt.bindString(5, _tmpRecapDepartment.getName());
            }
            if (_tmpRecapDepartment.getCode() == null) {
              stmt.bindNull(6);
            } else {
              stmt.bindString(6, _tmpRecapDepartment.getCode());
            }
            // The innermost department fills 7 and 8. It is read only when both outer levels
            // exist.
            final FamilyTreeDepartmentEntity _tmpDepartment = _tmpRecapDepartment.getDepartment();
            if (_tmpDepartment != null) {
              if (_tmpDepartment.getName() == null) {
                stmt.bindNull(7);
              } else {
                stmt.bindString(7, _tmpDepartment.getName());
              }
              if (_tmpDepartment.getCode() == null) {
                stmt.bindNull(8);
              } else {
                stmt.bindString(8, _tmpDepartment.getCode());
              }
            } else {
              // A primary and recap with no department still write their own name and code; only 7
              // and 8 become NULL.
              stmt.bindNull(7);
              stmt.bindNull(8);
            }
          } else {
            // A primary with no recap nulls the recap and department columns, 5 to 8, together.
            stmt.bindNull(5);
            stmt.bindNull(6);
            stmt.bindNull(7);
            stmt.bindNull(8);
          }
        } else {
          // With no primary department, all six chained columns are NULL. The read side then
          // builds no part of the chain.
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        // The commodity object fills 9 and 10 as name then code. It is independent of the
        // department chain.
        final FamilyTreeCommodityEntity _tmpProductFamilyTreeCommodityEntityEntity = value.getProductFamilyTreeCommodityEntityEntity();
        if (_tmpProductFamilyTreeCommodityEntityEntity != null) {
          if (_tmpProductFamilyTreeCommodityEntityEntity.getName() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpProductFamilyTreeCommodityEntityEntity.getName());
          }
          if (_tmpProductFamilyTreeCommodityEntityEntity.getCode() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpProductFamilyTreeCommodityEntityEntity.getCode());
          }
        } else {
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
        // The sub-commodity fills 11 and 12, the last two placeholders, with the same null rule.
        final FamilyTreeSubCommodityEntity _tmpFamilyTreeSubCommodityEntity = value.getFamilyTreeSubCommodityEntity();
        if (_tmpFamilyTreeSubCommodityEntity != null) {
          if (_tmpFamilyTreeSubCommodityEntity.getName() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpFamilyTreeSubCommodityEntity.getName());
          }
          if (_tmpFamilyTreeSubCommodityEntity.getCode() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpFamilyTreeSubCommodityEntity.getCode());
          }
        } else {
          stmt.bindNull(11);
          stmt.bindNull(12);
        }
      }
    };
    // DELETE with no WHERE clause clears every yellow_tag row for every div_store, not only the
    // current store's.
    this.__preparedStmtOfDeleteYellowTags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from yellow_tag";
        return _query;
      }
    };
    // Likewise clears all favorite_product rows across every div_store.
    this.__preparedStmtOfDeleteFavorites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from favorite_product";
        return _query;
      }
    };
  }

  // Every list insert follows the same pattern: check it is not running inside a suspending
  // transaction, begin, insert all, mark success, and end in finally. An exception skips
  // setTransactionSuccessful, so endTransaction rolls the whole list back; if item 7 of 10 throws,
  // none of the 10 are kept.
  @Override
  public void insertProductDivStores(List<ProductDivStoreEntity> productDivStore) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter inserts each element in list order. Two entities in the list that collide on a
      // key leave the later one, because of INSERT OR REPLACE.
      __insertionAdapterOfProductDivStoreEntity.insert(productDivStore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertBasicProductDetails(List<ProductBasicDetailEntity> commodity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductBasicDetailEntity.insert(commodity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertProductImages(List<ProductImageEntity> productImages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductImageEntity.insert(productImages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertProductTaxonomies(List<ProductTaxonomyEntity> productTaxonomies) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductTaxonomyEntity.insert(productTaxonomies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertProductCoupons(List<ProductCouponEntity> productCoupon) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductCouponEntity.insert(productCoupon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertProductMonetisationDetails(
      List<ProductMonetizationDetailEntity> productMonetizationDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductMonetizationDetailEntity.insert(productMonetizationDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertProductLocationDetails(List<ProductLocationEntity> productLocations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductLocationEntity.insert(productLocations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertProductFulfillmentDetails(
      List<ProductFulfilmentDetailsEntity> fulfillmentDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductFulfilmentDetailsEntity.insert(fulfillmentDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertProductFulfillmentOptions(
      List<ProductFulfillmentOptionEntity> fulfillmentOptions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductFulfillmentOptionEntity.insert(fulfillmentOptions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertProductStoreAttributes(
      List<ProductStoreAttributesEntity> storeAttributesEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductStoreAttributesEntity.insert(storeAttributesEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertProductAvailabilityMessages(
      List<ProductAvailabilityMessageEntity> availabilityMessageEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductAvailabilityMessageEntity.insert(availabilityMessageEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFavorites(List<FavoritesEntity> favorites) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoritesEntity.insert(favorites);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertYellowTags(List<YellowTagEntity> yellowTags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfYellowTagEntity.insert(yellowTags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertProductFamilyTrees(List<ProductFamilyTreeEntity> productFamilyTreeEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductFamilyTreeEntity.insert(productFamilyTreeEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the parent class's insertProducts inside one transaction, so every write it makes commits
  // together or rolls back together if it throws.
  @Override
  public void insertProducts(ProductEntityCollection productRequest) {
    // beginTransaction can nest inside a caller's transaction; the outermost endTransaction
    // decides the final commit.
    __db.beginTransaction();
    try {
      super.insertProducts(productRequest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the parent's favorite-plus-products insert in one transaction, so favorites are never
  // saved without the product data written in the same call.
  @Override
  public void insertFavoriteProducts(List<FavoritesEntity> favorites, ProductEntityCollection productRequest) {
    __db.beginTransaction();
    try {
      super.insertFavoriteProducts(favorites, productRequest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the parent's yellow-tag-plus-products insert in one transaction, so the tags and their
  // product data land together or not at all.
  @Override
  public void insertYellowTagProducts(List<YellowTagEntity> yellowTags,
      ProductEntityCollection productEntityCollection) {
    __db.beginTransaction();
    try {
      super.insertYellowTagProducts(yellowTags, productEntityCollection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears yellow tags inside a transaction, borrowing the shared statement for the duration of
  // the call.
  @Override
  public void deleteYellowTags() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement when it is free, so repeated calls do not
    // recompile the DELETE.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteYellowTags.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release comes after endTransaction, inside finally, so the statement is returned for reuse
      // even when the delete throws.
      __preparedStmtOfDeleteYellowTags.release(_stmt);
    }
  }

  // Same pattern as deleteYellowTags, applied to favorite_product.
  @Override
  public void deleteFavorites() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavorites.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement here keeps later deleteFavorites calls from compiling a new copy.
      __preparedStmtOfDeleteFavorites.release(_stmt);
    }
  }

  // Returns a ProductDetail for each product_divstore row in the given store whose UPC is in the
  // list and that was updated within the last hour, with its basic detail, locations, fulfillment
  // data, store attributes and messages loaded.
  @Override
  public List<ProductDetail> getProducts(List<String> upc, String divStore) {
    // The SQL is built at call time because the IN list needs one placeholder per UPC.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM product_divstore WHERE div_store = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND product_upc IN (");
    // With three UPCs the query reads `... div_store = ? AND product_upc IN (?,?,?) AND ...`. With
    // an empty list, SQLite accepts `IN ()`, which matches nothing, so the result is empty.
    final int _inputSize = upc.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // strftime('%s','now') is the current Unix time in seconds, multiplied by 1000 for
    // milliseconds and reduced by 3600000, which is one hour. At 1,000,000 s the cutoff is
    // 996,400,000, so only rows with a later last_updated_at pass.
    _stringBuilder.append(") AND last_updated_at > (strftime('%s','now') * 1000 - 3600000)");
    final String _sql = _stringBuilder.toString();
    // One placeholder for the store plus one per UPC; three UPCs give four arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null store binds NULL, and `div_store = NULL` is never true in SQL, so passing null
    // returns an empty list.
    if (divStore == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, divStore);
    }
    // UPCs start at placeholder 2 because placeholder 1 holds the store. A null entry binds NULL
    // and matches nothing.
    _argIndex = 2;
    for (String _item : upc) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // One transaction wraps the main query and every relation query below, so the details and
    // their children are read from the same state of the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The main query's cursor stays open across both passes below and is closed in the inner
      // finally.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // The main query uses SELECT *, so getColumnIndexOrThrow fails at once if a column is
        // missing. The helpers instead use getColumnIndex with -1 fallbacks.
        final int _cursorIndexOfProductDivStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_divstore_id");
        final int _cursorIndexOfProductUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "product_upc");
        final int _cursorIndexOfDivStore = CursorUtil.getColumnIndexOrThrow(_cursor, "div_store");
        final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_at");
        // Basic detail is keyed by product_upc. Every other child map is keyed by
        // product_divstore_id, because those tables hang off the store pairing.
        final ArrayMap<String, ProductInfo> _collectionBasicProductDetail = new ArrayMap<String, ProductInfo>();
        final ArrayMap<String, ArrayList<ProductLocationEntity>> _collectionProductLocation = new ArrayMap<String, ArrayList<ProductLocationEntity>>();
        final ArrayMap<String, ArrayList<ProductFulfilmentDetailsEntity>> _collectionProductFulfillmentDetail = new ArrayMap<String, ArrayList<ProductFulfilmentDetailsEntity>>();
        final ArrayMap<String, ArrayList<ProductFulfillmentOptionEntity>> _collectionProductFulfillmentOption = new ArrayMap<String, ArrayList<ProductFulfillmentOptionEntity>>();
        final ArrayMap<String, ProductStoreAttributesEntity> _collectionProductStoreAttributes = new ArrayMap<String, ProductStoreAttributesEntity>();
        final ArrayMap<String, ArrayList<ProductAvailabilityMessageEntity>> _collectionProductAvailabilityMessage = new ArrayMap<String, ArrayList<ProductAvailabilityMessageEntity>>();
        // The first pass collects every key the children need. Nothing is built yet, so each child
        // table is queried once per batch instead of once per row.
        while (_cursor.moveToNext()) {
          final String _tmpProductUpc;
          _tmpProductUpc = _cursor.getString(_cursorIndexOfProductUpc);
          // Basic detail is a single value per UPC, so the key is seeded with null and the helper
          // replaces null with the loaded ProductInfo.
          if (!_collectionBasicProductDetail.containsKey(_tmpProductUpc)) {
            _collectionBasicProductDetail.put(_tmpProductUpc, null);
          }
          final String _tmpProductDivStoreId;
          _tmpProductDivStoreId = _cursor.getString(_cursorIndexOfProductDivStoreId);
          // List-valued children get an empty list per key. The helper appends into that same list
          // object, which the second pass then reads.
          if (_collectionProductLocation.get(_tmpProductDivStoreId) == null) {
            _collectionProductLocation.put(_tmpProductDivStoreId, new ArrayList<ProductLocationEntity>());
          }
          final String _tmpProductDivStoreId_1;
          _tmpProductDivStoreId_1 = _cursor.getString(_cursorIndexOfProductDivStoreId);
          if (_collectionProductFulfillmentDetail.get(_tmpProductDivStoreId_1) == null) {
            _collectionProductFulfillmentDetail.put(_tmpProductDivStoreId_1, new ArrayList<ProductFulfilmentDetailsEntity>());
          }
          final String _tmpProductDivStoreId_2;
          _tmpProductDivStoreId_2 = _cursor.getString(_cursorIndexOfProductDivStoreId);
          if (_collectionProductFulfillmentOption.get(_tmpProductDivStoreId_2) == null) {
            _collectionProductFulfillmentOption.put(_tmpProductDivStoreId_2, new ArrayList<ProductFulfillmentOptionEntity>());
          }
          final String _tmpKey = _cursor.getString(_cursorIndexOfProductDivStoreId);
          // Store attributes are single-valued and seeded with null. A key whose attributes row
          // does not exist stays null.
          if (!_collectionProductStoreAttributes.containsKey(_tmpKey)) {
            _collectionProductStoreAttributes.put(_tmpKey, null);
          }
          final String _tmpProductDivStoreId_3;
          _tmpProductDivStoreId_3 = _cursor.getString(_cursorIndexOfProductDivStoreId);
          // Availability messages get an empty list per divstore id, like locations and
          // fulfillment data.
          if (_collectionProductAvailabilityMessage.get(_tmpProductDivStoreId_3) == null) {
            _collectionProductAvailabilityMessage.put(_tmpProductDivStoreId_3, new ArrayList<ProductAvailabilityMessageEntity>());
          }
        }
        // Rewinds to before the first row so the second pass sees every row again.
        _cursor.moveToPosition(-1);
        // Each helper fills its own map and does not read the others, so their order does not
        // matter; the basic-detail helper also runs its own nested fetches by UPC.
        __fetchRelationshipbasicProductDetailAscomTaltelinMobileCommonsDataModelProductInfo(_collectionBasicProductDetail);
        __fetchRelationshipproductLocationAscomTaltelinMobileCommonsDataEntityProductLocationEntity(_collectionProductLocation);
        __fetchRelationshipproductFulfillmentDetailAscomTaltelinMobileCommonsDataEntityProductFulfilmentDetailsEntity(_collectionProductFulfillmentDetail);
        __fetchRelationshipproductFulfillmentOptionAscomTaltelinMobileCommonsDataEntityProductFulfillmentOptionEntity(_collectionProductFulfillmentOption);
        __fetchRelationshipproductStoreAttributesAscomTaltelinMobileCommonsDataEntityProductStoreAttributesEntity(_collectionProductStoreAttributes);
        __fetchRelationshipproductAvailabilityMessageAscomTaltelinMobileCommonsDataEntityProductAvailabilityMessageEntity(_collectionProductAvailabilityMessage);
        // Pre-sized to the row count, since the second pass adds exactly one ProductDetail per
        // cursor row.
        final List<ProductDetail> _result = new ArrayList<ProductDetail>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final ProductDetail _item_1;
          final ProductDivStoreEntity _tmpProductDivStore;
          // The divstore entity is built unless all four columns are NULL; otherwise the
          // ProductDetail carries a null entity.
          if (! (_cursor.isNull(_cursorIndexOfProductDivStoreId) && _cursor.isNull(_cursorIndexOfProductUpc) && _cursor.isNull(_cursorIndexOfDivStore) && _cursor.isNull(_cursorIndexOfLastUpdatedAt))) {
            final String _tmpProductUpc_1;
            _tmpProductUpc_1 = _cursor.getString(_cursorIndexOfProductUpc);
            final String _tmpDivStore;
            _tmpDivStore = _cursor.getString(_cursorIndexOfDivStore);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            // The constructor takes UPC, store and time, and the id is set afterwards from the
            // row, so the entity keeps the stored id rather than whatever the constructor would
            // produce.
            _tmpProductDivStore = new ProductDivStoreEntity(_tmpProductUpc_1,_tmpDivStore,_tmpLastUpdatedAt);
            final String _tmpProductDivStoreId_4;
            _tmpProductDivStoreId_4 = _cursor.getString(_cursorIndexOfProductDivStoreId);
            _tmpProductDivStore.setProductDivStoreId(_tmpProductDivStoreId_4);
          }  else  {
            _tmpProductDivStore = null;
          }
          final ProductInfo _tmpBasic;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfProductUpc);
          // When no basic_product_detail row exists for the UPC, this is the seeded null and the
          // ProductDetail gets no ProductInfo.
          _tmpBasic = _collectionBasicProductDetail.get(_tmpKey_1);
          ArrayList<ProductLocationEntity> _tmpLocationsCollection;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfProductDivStoreId);
          _tmpLocationsCollection = _collectionProductLocation.get(_tmpKey_2);
          // Every divstore id was seeded in the first pass, so this fallback only runs when the
          // key read now differs from the one read then, such as a NULL id that ArrayMap did not
          // keep.
          if (_tmpLocationsCollection == null) {
            _tmpLocationsCollection = new ArrayList<ProductLocationEntity>();
          }
          ArrayList<ProductFulfilmentDetailsEntity> _tmpFulfillmentDetails;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfProductDivStoreId);
          _tmpFulfillmentDetails = _collectionProductFulfillmentDetail.get(_tmpKey_3);
          if (_tmpFulfillmentDetails == null) {
            _tmpFulfillmentDetails = new ArrayList<ProductFulfilmentDetailsEntity>();
          }
          ArrayList<ProductFulfillmentOptionEntity> _tmpFulfillmentOptions;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfProductDivStoreId);
          _tmpFulfillmentOptions = _collectionProductFulfillmentOption.get(_tmpKey_4);
          if (_tmpFulfillmentOptions == null) {
            _tmpFulfillmentOptions = new ArrayList<ProductFulfillmentOptionEntity>();
          }
          final ProductStoreAttributesEntity _tmpStoreAttributes;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfProductDivStoreId);
          // Store attributes may be null here when the attributes table has no row for this
          // divstore id.
          _tmpStoreAttributes = _collectionProductStoreAttributes.get(_tmpKey_5);
          ArrayList<ProductAvailabilityMessageEntity> _tmpAvailabilityMessages;
          final String _tmpKey_6;
          _tmpKey_6 = _cursor.getString(_cursorIndexOfProductDivStoreId);
          _tmpAvailabilityMessages = _collectionProductAvailabilityMessage.get(_tmpKey_6);
          if (_tmpAvailabilityMessages == null) {
            _tmpAvailabilityMessages = new ArrayList<ProductAvailabilityMessageEntity>();
          }
          // Two rows with the same divstore id would share the same child lists, because both look
          // up the same map entry.
          _item_1 = new ProductDetail(_tmpProductDivStore,_tmpBasic,_tmpLocationsCollection,_tmpFulfillmentDetails,_tmpFulfillmentOptions,_tmpStoreAttributes,_tmpAvailabilityMessages);
          _result.add(_item_1);
        }
        // Marking success lets endTransaction commit; nothing was written, so this only ends the
        // read cleanly.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the statement released before the transaction ends, in that
        // order, even if building a result throws.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // A Kotlin suspend function as seen from Java: it returns either the result list or a suspension
  // marker, and the continuation receives the list when the query finishes.
  @Override
  public Object getYellowTagProducts(final String divStore,
      final Continuation<? super List<YellowTagProduct>> continuation) {
    // ORDER BY rank_order ASC puts the lowest rank first. The result list keeps cursor order, so
    // callers get the tags ranked.
    final String _sql = "SELECT * FROM yellow_tag WHERE div_store = ? ORDER BY rank_order ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null store binds NULL, which matches no row, so the list comes back empty.
    int _argIndex = 1;
    if (divStore == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, divStore);
    }
    // The true flag asks Room to run the callable within a transaction context off the caller's
    // thread; the callable also opens its own transaction below.
    return CoroutinesRoom.execute(__db, true, new Callable<List<YellowTagProduct>>() {
      @Override
      public List<YellowTagProduct> call() throws Exception {
        // The transaction spans the yellow_tag read and the nested product loads, so they see one
        // consistent state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfProductDivStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_divstore_id");
            final int _cursorIndexOfProductUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "product_upc");
            final int _cursorIndexOfDivStore = CursorUtil.getColumnIndexOrThrow(_cursor, "div_store");
            final int _cursorIndexOfRankOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "rank_order");
            // Yellow tags link to product data by product_divstore_id, so that id is the only key
            // gathered.
            final ArrayMap<String, ProductDetail> _collectionProductDivstore = new ArrayMap<String, ProductDetail>();
            // The first pass seeds each distinct divstore id with null. Duplicate ids are seeded
            // once, so their product is loaded once.
            while (_cursor.moveToNext()) {
              final String _tmpProductDivStoreId;
              _tmpProductDivStoreId = _cursor.getString(_cursorIndexOfProductDivStoreId);
              if (!_collectionProductDivstore.containsKey(_tmpProductDivStoreId)) {
                _collectionProductDivstore.put(_tmpProductDivStoreId, null);
              }
            }
            // Rewinds so the second pass rebuilds every tag row in rank order.
            _cursor.moveToPosition(-1);
            // Loads ProductDetail by divstore id with no last_updated_at filter, unlike
            // getProducts, so tags keep their product data however old it is.
            __fetchRelationshipproductDivstoreAscomTaltelinMobileCommonsDataModelProductDetail(_collectionProductDivstore);
            final List<YellowTagProduct> _result = new ArrayList<YellowTagProduct>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final YellowTagProduct _item;
              final YellowTagEntity _tmpEntityInstance;
              // A row with all four columns NULL yields a null entity, and the YellowTagProduct is
              // still added.
              if (! (_cursor.isNull(_cursorIndexOfProductDivStoreId) && _cursor.isNull(_cursorIndexOfProductUpc) && _cursor.isNull(_cursorIndexOfDivStore) && _cursor.isNull(_cursorIndexOfRankOrder))) {
                final String _tmpProductUpc;
                _tmpProductUpc = _cursor.getString(_cursorIndexOfProductUpc);
                final String _tmpDivStore;
                _tmpDivStore = _cursor.getString(_cursorIndexOfDivStore);
                final int _tmpRankOrder;
                _tmpRankOrder = _cursor.getInt(_cursorIndexOfRankOrder);
                // The entity is built from UPC, store and rank, then given the stored divstore id,
                // the same way getProducts builds ProductDivStoreEntity.
                _tmpEntityInstance = new YellowTagEntity(_tmpProductUpc,_tmpDivStore,_tmpRankOrder);
                final String _tmpProductDivStoreId_1;
                _tmpProductDivStoreId_1 = _cursor.getString(_cursorIndexOfProductDivStoreId);
                _tmpEntityInstance.setProductDivStoreId(_tmpProductDivStoreId_1);
              }  else  {
                _tmpEntityInstance = null;
              }
              final ProductDetail _tmpProductDivStore;
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfProductDivStoreId);
              // Null when no product_divstore row exists for this tag's id, so a tag can come back
              // without product detail.
              _tmpProductDivStore = _collectionProductDivstore.get(_tmpKey);
              _item = new YellowTagProduct(_tmpEntityInstance,_tmpProductDivStore);
              _result.add(_item);
            }
            // Marks the read transaction successful so endTransaction commits instead of rolling
            // back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released after one run, because this statement is used once per call; the LiveData
            // reads below hold theirs longer.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // The favorites counterpart of getYellowTagProducts: it returns a FavoritesProduct for each
  // favorite in the store, each paired with its ProductDetail.
  @Override
  public Object getFavoriteProducts(final String divStore,
      final Continuation<? super List<FavoritesProduct>> continuation) {
    // With no ORDER BY, the order of the returned favorites is whatever SQLite produces and is not
    // guaranteed.
    final String _sql = "SELECT * FROM favorite_product WHERE div_store = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null store binds NULL, which matches no row, so the result is empty.
    if (divStore == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, divStore);
    }
    // Same transaction setup as the yellow-tag read: Room's transaction context plus an explicit
    // begin and end in the callable.
    return CoroutinesRoom.execute(__db, true, new Callable<List<FavoritesProduct>>() {
      @Override
      public List<FavoritesProduct> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfProductDivStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_divstore_id");
            final int _cursorIndexOfProductUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "product_upc");
            final int _cursorIndexOfDivStore = CursorUtil.getColumnIndexOrThrow(_cursor, "div_store");
            // Product data is keyed by divstore id, as for yellow tags; each distinct id is loaded
            // once.
            final ArrayMap<String, ProductDetail> _collectionProductDivstore = new ArrayMap<String, ProductDetail>();
            while (_cursor.moveToNext()) {
              final String _tmpProductDivStoreId;
              _tmpProductDivStoreId = _cursor.getString(_cursorIndexOfProductDivStoreId);
              if (!_collectionProductDivstore.containsKey(_tmpProductDivStoreId)) {
                _collectionProductDivstore.put(_tmpProductDivStoreId, null);
              }
            }
            _cursor.moveToPosition(-1);
            // This uses the same no-freshness-filter divstore load as yellow tags, so favorites
            // show stored product data of any age.
            __fetchRelationshipproductDivstoreAscomTaltelinMobileCommonsDataModelProductDetail(_collectionProductDivstore);
            final List<FavoritesProduct> _result = new ArrayList<FavoritesProduct>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final FavoritesProduct _item;
              final FavoritesEntity _tmpEntityInstance;
              // The null-entity check spans three columns because favorites have no rank.
              if (! (_cursor.isNull(_cursorIndexOfProductDivStoreId) && _cursor.isNull(_cursorIndexOfProductUpc) && _cursor.isNull(_cursorIndexOfDivStore))) {
                final String _tmpProductUpc;
                _tmpProductUpc = _cursor.getString(_cursorIndexOfProductUpc);
                final String _tmpDivStore;
                _tmpDivStore = _cursor.getString(_cursorIndexOfDivStore);
                _tmpEntityInstance = new FavoritesEntity(_tmpProductUpc,_tmpDivStore);
                final String _tmpProductDivStoreId_1;
                _tmpProductDivStoreId_1 = _cursor.getString(_cursorIndexOfProductDivStoreId);
                _tmpEntityInstance.setProductDivStoreId(_tmpProductDivStoreId_1);
              }  else  {
                _tmpEntityInstance = null;
              }
              final ProductDetail _tmpProductDivStore;
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfProductDivStoreId);
              // A favorite whose divstore id has no product_divstore row gets a null
              // ProductDetail.
              _tmpProductDivStore = _collectionProductDivstore.get(_tmpKey);
              _item = new FavoritesProduct(_tmpEntityInstance,_tmpProductDivStore);
              _result.add(_item);
            }
            // Marks the read transaction successful, ending it with a commit as the other reads
            // do.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released after the single run, like the yellow-tag suspend read.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns an observable list of all yellow-tag entities across every store, without product
  // detail. Each change to yellow_tag queries again and emits a fresh list.
  @Override
  public LiveData<List<YellowTagEntity>> getYellowTagProductsLiveData() {
    final String _sql = "SELECT * FROM yellow_tag";
    // Zero arguments, because this query has no filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker watches yellow_tag and re-runs the callable after writes to it.
    // false means the callable runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"yellow_tag"}, false, new Callable<List<YellowTagEntity>>() {
      @Override
      public List<YellowTagEntity> call() throws Exception {
        // No relations are loaded here, so a single cursor is enough and no transaction is needed
        // for consistency.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProductDivStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_divstore_id");
          final int _cursorIndexOfProductUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "product_upc");
          final int _cursorIndexOfDivStore = CursorUtil.getColumnIndexOrThrow(_cursor, "div_store");
          final int _cursorIndexOfRankOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "rank_order");
          final List<YellowTagEntity> _result = new ArrayList<YellowTagEntity>(_cursor.getCount());
          // Unlike the suspend reads, every row becomes an entity with no all-NULL check, and the
          // list is unsorted because the query has no ORDER BY.
          while(_cursor.moveToNext()) {
            final YellowTagEntity _item;
            final String _tmpProductUpc;
            _tmpProductUpc = _cursor.getString(_cursorIndexOfProductUpc);
            final String _tmpDivStore;
            _tmpDivStore = _cursor.getString(_cursorIndexOfDivStore);
            final int _tmpRankOrder;
            _tmpRankOrder = _cursor.getInt(_cursorIndexOfRankOrder);
            _item = new YellowTagEntity(_tmpProductUpc,_tmpDivStore,_tmpRankOrder);
            final String _tmpProductDivStoreId;
            _tmpProductDivStoreId = _cursor.getString(_cursorIndexOfProductDivStoreId);
            // The stored divstore id is set after construction, as in the other yellow-tag reads.
            _item.setProductDivStoreId(_tmpProductDivStoreId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The callable may run many times over the LiveData's life, so the statement is released
      // only when the callable itself is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable list of every favorite entity in all stores, without product detail; writes to
  // favorite_product trigger a new emission.
  @Override
  public LiveData<List<FavoritesEntity>> getFavoriteProductsLiveData() {
    final String _sql = "SELECT * FROM favorite_product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches favorite_product only, so changes to product tables alone do not refresh this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"favorite_product"}, false, new Callable<List<FavoritesEntity>>() {
      @Override
      public List<FavoritesEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProductDivStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_divstore_id");
          final int _cursorIndexOfProductUpc = CursorUtil.getColumnIndexOrThrow(_cursor, "product_upc");
          final int _cursorIndexOfDivStore = CursorUtil.getColumnIndexOrThrow(_cursor, "div_store");
          final List<FavoritesEntity> _result = new ArrayList<FavoritesEntity>(_cursor.getCount());
          // Every row becomes a FavoritesEntity; there is no all-NULL check and no sorting.
          while(_cursor.moveToNext()) {
            final FavoritesEntity _item;
            final String _tmpProductUpc;
            _tmpProductUpc = _cursor.getString(_cursorIndexOfProductUpc);
            final String _tmpDivStore;
            _tmpDivStore = _cursor.getString(_cursorIndexOfDivStore);
            _item = new FavoritesEntity(_tmpProductUpc,_tmpDivStore);
            final String _tmpProductDivStoreId;
            _tmpProductDivStoreId = _cursor.getString(_cursorIndexOfProductDivStoreId);
            _item.setProductDivStoreId(_tmpProductDivStoreId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as the yellow-tag LiveData, for the same reason.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Fills each UPC's image list in the given map from product_image. The lists already in the map
  // are the ones appended to, so callers see the results without any copy.
  private void __fetchRelationshipproductImageAscomTaltelinMobileCommonsDataEntityProductImageEntity(
      final ArrayMap<String, ArrayList<ProductImageEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map means nothing to load, so no query runs at all.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Maps over 999 keys are split into chunks of at most 999, SQLite's classic default limit on
    // bound parameters; 2,500 keys run as 999, 999 and 502.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<ProductImageEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProductImageEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as the full map, so rows appended during the
        // recursive call already sit in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipproductImageAscomTaltelinMobileCommonsDataEntityProductImageEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProductImageEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk; when the key count is an exact multiple of 999 the counter
      // is 0 and nothing extra runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipproductImageAscomTaltelinMobileCommonsDataEntityProductImageEntity(_tmpInnerMap);
      }
      // Returns without querying at this level, since the recursive calls did all the work.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`product_upc`,`image_url`,`thumbnail_url` FROM `product_image` WHERE `product_upc` IN (");
    // One placeholder per key; with 3 keys the query ends in `IN (?,?,?)` and argCount is 3.
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys bind in ArrayMap iteration order; the IN list does not depend on order.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The cursor is closed in finally even when a row fails to build.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // check if the columnIndex is valid
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_upc");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Each column index falls back to -1; a missing column then yields 0 or null instead of an
      // exception.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductUpc = CursorUtil.getColumnIndex(_cursor, "product_upc");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "image_url");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndex(_cursor, "thumbnail_url");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose product_upc is not a key in this map return null here and are skipped.
        final ArrayList<ProductImageEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProductImageEntity _item_1;
          final int _tmpId;
          // A missing id column gives 0, the same value an unsaved entity carries.
          if (_cursorIndexOfId == - 1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpProductUpc_1;
          if (_cursorIndexOfProductUpc == - 1) {
            _tmpProductUpc_1 = null;
          } else {
            _tmpProductUpc_1 = _cursor.getString(_cursorIndexOfProductUpc);
          }
          final String _tmpImageUrl;
          if (_cursorIndexOfImageUrl == - 1) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpThumbnailUrl;
          if (_cursorIndexOfThumbnailUrl == - 1) {
            _tmpThumbnailUrl = null;
          } else {
            _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
          }
          _item_1 = new ProductImageEntity(_tmpId,_tmpProductUpc_1,_tmpImageUrl,_tmpThumbnailUrl);
          // Every matching row is appended, so a UPC with three images gets a list of three.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads one coupon per UPC into the map, replacing each key's null placeholder. UPCs with no
  // coupon row keep null.
  private void __fetchRelationshipproductCouponAscomTaltelinMobileCommonsDataEntityProductCouponEntity(
      final ArrayMap<String, ProductCouponEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Splits large maps into chunks of 999, as the image helper does, but here the values must be
    // copied back.
    if (_map.size() > 999) {
      ArrayMap<String, ProductCouponEntity> _tmpInnerMap = new ArrayMap<String, ProductCouponEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Values are single objects, not shared lists, so the chunk starts with null placeholders
        // and its results are merged back afterwards.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipproductCouponAscomTaltelinMobileCommonsDataEntityProductCouponEntity(_tmpInnerMap);
          // putAll only overwrites keys that already exist in the full map, so its size and index
          // order do not change while the loop is still walking it by index.
          _map.putAll((Map<String, ProductCouponEntity>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ProductCouponEntity>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductCouponAscomTaltelinMobileCommonsDataEntityProductCouponEntity(_tmpInnerMap);
        // The final partial chunk is merged back the same way.
        _map.putAll((Map<String, ProductCouponEntity>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the same sixteen coupon columns the insert adapter writes, in the same order.
    _stringBuilder.append("SELECT `coupon_id`,`product_upc`,`description`,`is_special_coupon`,`filter_tag_description`,`title`,`requirement_description`,`expiration_date`,`coupons_count`,`is_clicklist_coupon`,`image_url`,`brand_name`,`category`,`saving`,`requirement_quantity`,`redemption_allowed` FROM `product_coupon` WHERE `product_upc` IN (");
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // check if the columnIndex is valid
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_upc");
      // If the key column is absent, the helper returns and every UPC keeps its null placeholder.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndex(_cursor, "coupon_id");
      final int _cursorIndexOfProductUpc = CursorUtil.getColumnIndex(_cursor, "product_upc");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndex(_cursor, "description");
      final int _cursorIndexOfSpecialCoupon = CursorUtil.getColumnIndex(_cursor, "is_special_coupon");
      final int _cursorIndexOfFilterTagDescription = CursorUtil.getColumnIndex(_cursor, "filter_tag_description");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfRequirementDescription = CursorUtil.getColumnIndex(_cursor, "requirement_description");
      final int _cursorIndexOfExpirationDateWithoutTimestamp = CursorUtil.getColumnIndex(_cursor, "expiration_date");
      final int _cursorIndexOfCouponsCount = CursorUtil.getColumnIndex(_cursor, "coupons_count");
      final int _cursorIndexOfClickListCoupon = CursorUtil.getColumnIndex(_cursor, "is_clicklist_coupon");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "image_url");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndex(_cursor, "brand_name");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndex(_cursor, "category");
      final int _cursorIndexOfSavings = CursorUtil.getColumnIndex(_cursor, "saving");
      final int _cursorIndexOfRequirementQuantity = CursorUtil.getColumnIndex(_cursor, "requirement_quantity");
      final int _cursorIndexOfRedemptionsAllowed = CursorUtil.getColumnIndex(_cursor, "redemption_allowed");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // containsKey rather than a null check, because the placeholders are null until a coupon
        // is found.
        if (_map.containsKey(_tmpKey)) {
          final ProductCouponEntity _item_1;
          final String _tmpCouponId;
          if (_cursorIndexOfCouponId == - 1) {
            _tmpCouponId = null;
          } else {
            _tmpCouponId = _cursor.getString(_cursorIndexOfCouponId);
          }
          final String _tmpProductUpc_1;
          if (_cursorIndexOfProductUpc == - 1) {
            _tmpProductUpc_1 = null;
          } else {
            _tmpProductUpc_1 = _cursor.getString(_cursorIndexOfProductUpc);
          }
          final String _tmpShortDescription;
          if (_cursorIndexOfShortDescription == - 1) {
            _tmpShortDescription = null;
          } else {
            _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
          }
          final boolean _tmpIsSpecialCoupon;
          // Booleans come back as getInt != 0; a missing column gives false.
          if (_cursorIndexOfSpecialCoupon == -1) {
            _tmpIsSpecialCoupon = false;
          } else {
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSpecialCoupon);
            _tmpIsSpecialCoupon = _tmp != 0;
          }
          final String _tmpFilterTagDescription;
          if (_cursorIndexOfFilterTagDescription == - 1) {
            _tmpFilterTagDescription = null;
          } else {
            _tmpFilterTagDescription = _cursor.getString(_cursorIndexOfFilterTagDescription);
          }
          final String _tmpTitle;
          if (_cursorIndexOfTitle == - 1) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpRequirementDescription;
          if (_cursorIndexOfRequirementDescription == - 1) {
            _tmpRequirementDescription = null;
          } else {
            _tmpRequirementDescription = _cursor.getString(_cursorIndexOfRequirementDescription);
          }
          final String _tmpExpirationDateWithoutTimestamp;
          if (_cursorIndexOfExpirationDateWithoutTimestamp == - 1) {
            _tmpExpirationDateWithoutTimestamp = null;
          } else {
            _tmpExpirationDateWithoutTimestamp = _cursor.getString(_cursorIndexOfExpirationDateWithoutTimestamp);
          }
          final int _tmpCouponsCount;
          // getInt turns a NULL count into 0, so a NULL coupons_count and a stored 0 look the same
          // after reading.
          if (_cursorIndexOfCouponsCount == - 1) {
            _tmpCouponsCount = 0;
          } else {
            _tmpCouponsCount = _cursor.getInt(_cursorIndexOfCouponsCount);
          }
          final boolean _tmpIsClickListCoupon;
          if (_cursorIndexOfClickListCoupon == -1) {
            _tmpIsClickListCoupon = false;
          } else {
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfClickListCoupon);
            _tmpIsClickListCoupon = _tmp_1 != 0;
          }
          final String _tmpImageUrl;
          if (_cursorIndexOfImageUrl == - 1) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
          }
          final String _tmpBrandName;
          if (_cursorIndexOfBrandName == - 1) {
            _tmpBrandName = null;
          } else {
            _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
          }
          final String _tmpCategory;
          if (_cursorIndexOfCategory == - 1) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
          }
          final Double _tmpSavings;
          // isNull is checked before getDouble so that a NULL saving stays null rather than
          // reading as 0.0.
          if (_cursorIndexOfSavings == -1 || _cursor.isNull(_cursorIndexOfSavings)) {
            _tmpSavings = null;
          } else {
            _tmpSavings = _cursor.getDouble(_cursorIndexOfSavings);
          }
          final Integer _tmpRequirementQuantity;
          // Same NULL rule as savings: a missing requirement quantity comes back null, not 0.
          if (_cursorIndexOfRequirementQuantity == -1 || _cursor.isNull(_cursorIndexOfRequirementQuantity)) {
            _tmpRequirementQuantity = null;
          } else {
            _tmpRequirementQuantity = _cursor.getInt(_cursorIndexOfRequirementQuantity);
          }
          final String _tmpRedemptionsAllowed;
          if (_cursorIndexOfRedemptionsAllowed == - 1) {
            _tmpRedemptionsAllowed = null;
          } else {
            _tmpRedemptionsAllowed = _cursor.getString(_cursorIndexOfRedemptionsAllowed);
          }
          _item_1 = new ProductCouponEntity(_tmpCouponId,_tmpProductUpc_1,_tmpShortDescription,_tmpIsSpecialCoupon,_tmpFilterTagDescription,_tmpTitle,_tmpRequirementDescription,_tmpExpirationDateWithoutTimestamp,_tmpCouponsCount,_tmpIsClickListCoupon,_tmpImageUrl,_tmpBrandName,_tmpCategory,_tmpSavings,_tmpRequirementQuantity,_tmpRedemptionsAllowed);
          // Each matching row overwrites the key's value, so when a UPC has several coupon rows
          // the map keeps the last one the cursor returns.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads one monetization entity per UPC into the map, replacing null placeholders. It follows
  // the same single-value pattern as the coupon helper.
  private void __fetchRelationshipproductMonetizationAscomTaltelinMobileCommonsDataEntityProductMonetizationDetailEntity(
      final ArrayMap<String, ProductMonetizationDetailEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      ArrayMap<String, ProductMonetizationDetailEntity> _tmpInnerMap = new ArrayMap<String, ProductMonetizationDetailEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Chunk keys start with null values, and the results are copied back with putAll after
        // each recursive call.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipproductMonetizationAscomTaltelinMobileCommonsDataEntityProductMonetizationDetailEntity(_tmpInnerMap);
          // The merge only overwrites existing keys, so the index-based loop over the full map
          // stays valid.
          _map.putAll((Map<String, ProductMonetizationDetailEntity>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ProductMonetizationDetailEntity>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductMonetizationAscomTaltelinMobileCommonsDataEntityProductMonetizationDetailEntity(_tmpInnerMap);
        _map.putAll((Map<String, ProductMonetizationDetailEntity>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Keyed on product_upc, matching the basic-detail UPCs collected by the caller.
    _stringBuilder.append("SELECT `id`,`product_upc`,`monetization_payload`,`feature`,`impression_id` FROM `product_monetization` WHERE `product_upc` IN (");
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // check if the columnIndex is valid
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_upc");
      if (_itemKeyIndex == -1) {
        // With no key column, nothing is matched and each UPC keeps null.
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductUpc = CursorUtil.getColumnIndex(_cursor, "product_upc");
      final int _cursorIndexOfMonetizationPayload = CursorUtil.getColumnIndex(_cursor, "monetization_payload");
      final int _cursorIndexOfFeature = CursorUtil.getColumnIndex(_cursor, "feature");
      final int _cursorIndexOfImpressionId = CursorUtil.getColumnIndex(_cursor, "impression_id");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Null placeholders make containsKey the right test for whether a row belongs to this
        // batch.
        if (_map.containsKey(_tmpKey)) {
          final ProductMonetizationDetailEntity _item_1;
          final int _tmpId;
          if (_cursorIndexOfId == - 1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpProductUpc_1;
          if (_cursorIndexOfProductUpc == - 1) {
            _tmpProductUpc_1 = null;
          } else {
            _tmpProductUpc_1 = _cursor.getString(_cursorIndexOfProductUpc);
          }
          final String _tmpMonetizationPayload;
          if (_cursorIndexOfMonetizationPayload == - 1) {
            _tmpMonetizationPayload = null;
          } else {
            _tmpMonetizationPayload = _cursor.getString(_cursorIndexOfMonetizationPayload);
          }
          final String _tmpFeature;
          if (_cursorIndexOfFeature == - 1) {
            _tmpFeature = null;
          } else {
            _tmpFeature = _cursor.getString(_cursorIndexOfFeature);
          }
          final String _tmpImpressionId;
          if (_cursorIndexOfImpressionId == - 1) {
            _tmpImpressionId = null;
          } else {
            _tmpImpressionId = _cursor.getString(_cursorIndexOfImpressionId);
          }
          _item_1 = new ProductMonetizationDetailEntity(_tmpId,_tmpProductUpc_1,_tmpMonetizationPayload,_tmpFeature,_tmpImpressionId);
          // As with coupons, later rows for the same UPC replace earlier ones, so one monetization
          // entity remains per product.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each UPC's taxonomy list, appending to the list objects already in the map, so no
  // copy-back step is needed.
  private void __fetchRelationshipproductTaxonomyAscomTaltelinMobileCommonsDataEntityProductTaxonomyEntity(
      final ArrayMap<String, ArrayList<ProductTaxonomyEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunks of 999 share the original lists, the same way the image helper splits its keys.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<ProductTaxonomyEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProductTaxonomyEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipproductTaxonomyAscomTaltelinMobileCommonsDataEntityProductTaxonomyEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProductTaxonomyEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductTaxonomyAscomTaltelinMobileCommonsDataEntityProductTaxonomyEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the eight taxonomy columns: id, UPC and three code and name pairs.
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // check if the columnIndex is valid
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_upc");
      if (_itemKeyIndex == -1) {
        // With no key column the lists stay empty.
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductUpc = CursorUtil.getColumnIndex(_cursor, "product_upc");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "commodity_code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "commodity_name");
      final int _cursorIndexOfCode_1 = CursorUtil.getColumnIndex(_cursor, "department_code");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndex(_cursor, "department_name");
      final int _cursorIndexOfCode_2 = CursorUtil.getColumnIndex(_cursor, "sub_commodity_code");
      final int _cursorIndexOfName_2 = CursorUtil.getColumnIndex(_cursor, "sub_commodity_name");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // A null list means the row's UPC is not in this batch, and the row is skipped.
        final ArrayList<ProductTaxonomyEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProductTaxonomyEntity _item_1;
          final int _tmpId;
          if (_cursorIndexOfId == - 1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpProductUpc_1;
          if (_cursorIndexOfProductUpc == - 1) {
            _tmpProductUpc_1 = null;
          } else {
            _tmpProductUpc_1 = _cursor.getString(_cursorIndexOfProductUpc);
          }
          final ProductCommodityEntity _tmpProductCommodity;
          // The commodity is built when at least one of its two columns is non-NULL. code "12"
          // with a NULL name gives a ProductCommodityEntity("12", null); both NULL gives null.
          if (! (((_cursorIndexOfCode == -1) || _cursor.isNull(_cursorIndexOfCode)) && ((_cursorIndexOfName == -1) || _cursor.isNull(_cursorIndexOfName)))) {
            final String _tmpCode;
            if (_cursorIndexOfCode == -1) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpName;
            if (_cursorIndexOfName == -1) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _tmpProductCommodity = new ProductCommodityEntity(_tmpCode,_tmpName);
          }  else  {
            _tmpProductCommodity = null;
          }
          final ProductDepartmentEntity _tmpProductDepartment;
          // The department pair is checked separately, so a product can have a commodity but a
          // null department.
          if (! (((_cursorIndexOfCode_1 == -1) || _cursor.isNull(_cursorIndexOfCode_1)) && ((_cursorIndexOfName_1 == -1) || _cursor.isNull(_cursorIndexOfName_1)))) {
            final String _tmpCode_1;
            if (_cursorIndexOfCode_1 == -1) {
              _tmpCode_1 = null;
            } else {
              _tmpCode_1 = _cursor.getString(_cursorIndexOfCode_1);
            }
            final String _tmpName_1;
            if (_cursorIndexOfName_1 == -1) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
            }
            _tmpProductDepartment = new ProductDepartmentEntity(_tmpCode_1,_tmpName_1);
          }  else  {
            _tmpProductDepartment = null;
          }
          final ProductSubCommodityEntity _tmpProductSubCommodity;
          // The sub-commodity follows the same either-column rule.
          if (! (((_cursorIndexOfCode_2 == -1) || _cursor.isNull(_cursorIndexOfCode_2)) && ((_cursorIndexOfName_2 == -1) || _cursor.isNull(_cursorIndexOfName_2)))) {
            final String _tmpCode_2;
            if (_cursorIndexOfCode_2 == -1) {
              _tmpCode_2 = null;
            } else {
              _tmpCode_2 = _cursor.getString(_cursorIndexOfCode_2);
            }
            final String _tmpName_2;
            if (_cursorIndexOfName_2 == -1) {
              _tmpName_2 = null;
            } else {
              _tmpName_2 = _cursor.getString(_cursorIndexOfName_2);
            }
            _tmpProductSubCommodity = new ProductSubCommodityEntity(_tmpCode_2,_tmpName_2);
          }  else  {
            _tmpProductSubCommodity = null;
          }
          _item_1 = new ProductTaxonomyEntity(_tmpId,_tmpProductUpc_1,_tmpProductCommodity,_tmpProductDepartment,_tmpProductSubCommodity);
          // Every matching row is appended, so a product can carry several taxonomy entries.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each UPC's family-tree list, appending to the map's own list objects, like the taxonomy
  // helper.
  private void __fetchRelationshipproductFamilyTreeAscomTaltelinMobileCommonsDataEntityProductFamilyTreeEntity(
      final ArrayMap<String, ArrayList<ProductFamilyTreeEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // The same 999-key chunking over shared lists, with no merge step.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<ProductFamilyTreeEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProductFamilyTreeEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipproductFamilyTreeAscomTaltelinMobileCommonsDataEntityProductFamilyTreeEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProductFamilyTreeEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductFamilyTreeAscomTaltelinMobileCommonsDataEntityProductFamilyTreeEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Twelve columns in the insert adapter's order: name then code for each level.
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // check if the columnIndex is valid
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_upc");
      if (_itemKeyIndex == -1) {
        // With no key column no list is filled.
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductUpc = CursorUtil.getColumnIndex(_cursor, "product_upc");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "primary_department_name");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndex(_cursor, "primary_department_code");
      final int _cursorIndexOfName_1 = CursorUtil.getColumnIndex(_cursor, "recap_department_name");
      final int _cursorIndexOfCode_1 = CursorUtil.getColumnIndex(_cursor, "recap_department_code");
      final int _cursorIndexOfName_2 = CursorUtil.getColumnIndex(_cursor, "department_name");
      final int _cursorIndexOfCode_2 = CursorUtil.getColumnIndex(_cursor, "department_code");
      final int _cursorIndexOfName_3 = CursorUtil.getColumnIndex(_cursor, "commodity_department_name");
      final int _cursorIndexOfCode_3 = CursorUtil.getColumnIndex(_cursor, "commodity_department_code");
      final int _cursorIndexOfName_4 = CursorUtil.getColumnIndex(_cursor, "sub_commodity_department_name");
      final int _cursorIndexOfCode_4 = CursorUtil.getColumnIndex(_cursor, "sub_commodity_department_code");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows for UPCs outside this batch return a null list and are skipped.
        final ArrayList<ProductFamilyTreeEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProductFamilyTreeEntity _item_1;
          final int _tmpId;
          if (_cursorIndexOfId == - 1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpProductUpc_1;
          if (_cursorIndexOfProductUpc == - 1) {
            _tmpProductUpc_1 = null;
          } else {
            _tmpProductUpc_1 = _cursor.getString(_cursorIndexOfProductUpc);
          }
          final FamilyTreePrimaryDepartmentEntity _tmpProductFamilyTreePrimaryDepartment;
          // The primary department is built when any of its six columns is non-NULL, including
          // those of the recap and inner department, so data at a deeper level still creates the
          // outer levels.
          if (! (((_cursorIndexOfName == -1) || _cursor.isNull(_cursorIndexOfName)) && ((_cursorIndexOfCode == -1) || _cursor.isNull(_cursorIndexOfCode)) && ((_cursorIndexOfName_1 == -1) || _cursor.isNull(_cursorIndexOfName_1)) && ((_cursorIndexOfCode_1 == -1) || _cursor.isNull(_cursorIndexOfCode_1)) && ((_cursorIndexOfName_2 == -1) || _cursor.isNull(_cursorIndexOfName_2)) && ((_cursorIndexOfCode_2 == -1) || _cursor.isNull(_cursorIndexOfCode_2)))) {
            final FamilyTreeRecapDepartmentEntity _tmpRecapDepartment;
            // The recap department exists when any of its own or the inner department's four
            // columns are non-NULL.
            if (! (((_cursorIndexOfName_1 == -1) || _cursor.isNull(_cursorIndexOfName_1)) && ((_cursorIndexOfCode_1 == -1) || _cursor.isNull(_cursorIndexOfCode_1)) && ((_cursorIndexOfName_2 == -1) || _cursor.isNull(_cursorIndexOfName_2)) && ((_cursorIndexOfCode_2 == -1) || _cursor.isNull(_cursorIndexOfCode_2)))) {
              final FamilyTreeDepartmentEntity _tmpDepartment;
              // The innermost department needs one of its own two columns. For example, with only
              // department_name "Dairy" set, the result is a primary with null name and code,
              // holding a recap with null name and code, holding Department("Dairy", null).
              if (! (((_cursorIndexOfName_2 == -1) || _cursor.isNull(_cursorIndexOfName_2)) && ((_cursorIndexOfCode_2 == -1) || _cursor.isNull(_cursorIndexOfCode_2)))) {
                final String _tmpName;
                if (_cursorIndexOfName_2 == -1) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfName_2);
                }
                final String _tmpCode;
                if (_cursorIndexOfCode_2 == -1) {
                  _tmpCode = null;
                } else {
                  _tmpCode = _cursor.getString(_cursorIndexOfCode_2);
                }
                _tmpDepartment = new FamilyTreeDepartmentEntity(_tmpName,_tmpCode);
              }  else  {
                _tmpDepartment = null;
              }
              final String _tmpName_1;
              if (_cursorIndexOfName_1 == -1) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final String _tmpCode_1;
              if (_cursorIndexOfCode_1 == -1) {
                _tmpCode_1 = null;
              } else {
                _tmpCode_1 = _cursor.getString(_cursorIndexOfCode_1);
              }
              // The recap is constructed as name, code, then the already-built inner department,
              // which may be null.
              _tmpRecapDepartment = new FamilyTreeRecapDepartmentEntity(_tmpName_1,_tmpCode_1,_tmpDepartment);
            }  else  {
              _tmpRecapDepartment = null;
            }
            final String _tmpName_2;
            if (_cursorIndexOfName == -1) {
              _tmpName_2 = null;
            } else {
              _tmpName_2 = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCode_2;
            if (_cursorIndexOfCode == -1) {
              _tmpCode_2 = null;
            } else {
              _tmpCode_2 = _cursor.getString(_cursorIndexOfCode);
            }
            // The primary gets its own name and code plus the recap object, which may be null when
            // only the primary's own columns have values.
            _tmpProductFamilyTreePrimaryDepartment = new FamilyTreePrimaryDepartmentEntity(_tmpName_2,_tmpCode_2,_tmpRecapDepartment);
          }  else  {
            _tmpProductFamilyTreePrimaryDepartment = null;
          }
          final FamilyTreeCommodityEntity _tmpProductFamilyTreeCommodityEntityEntity;
          // The commodity is built independently of the department chain whenever either of its
          // columns has a value.
          if (! (((_cursorIndexOfName_3 == -1) || _cursor.isNull(_cursorIndexOfName_3)) && ((_cursorIndexOfCode_3 == -1) || _cursor.isNull(_cursorIndexOfCode_3)))) {
            final String _tmpName_3;
            if (_cursorIndexOfName_3 == -1) {
              _tmpName_3 = null;
            } else {
              _tmpName_3 = _cursor.getString(_cursorIndexOfName_3);
            }
            final String _tmpCode_3;
            if (_cursorIndexOfCode_3 == -1) {
              _tmpCode_3 = null;
            } else {
              _tmpCode_3 = _cursor.getString(_cursorIndexOfCode_3);
            }
            _tmpProductFamilyTreeCommodityEntityEntity = new FamilyTreeCommodityEntity(_tmpName_3,_tmpCode_3);
          }  else  {
            _tmpProductFamilyTreeCommodityEntityEntity = null;
          }
          final FamilyTreeSubCommodityEntity _tmpFamilyTreeSubCommodityEntity;
          // The sub-commodity uses the same either-column rule for its two columns.
          if (! (((_cursorIndexOfName_4 == -1) || _cursor.isNull(_cursorIndexOfName_4)) && ((_cursorIndexOfCode_4 == -1) || _cursor.isNull(_cursorIndexOfCode_4)))) {
            final String _tmpName_4;
            if (_cursorIndexOfName_4 == -1) {
              _tmpName_4 = null;
            } else {
              _tmpName_4 = _cursor.getString(_cursorIndexOfName_4);
            }
            final String _tmpCode_4;
            if (_cursorIndexOfCode_4 == -1) {
              _tmpCode_4 = null;
            } else {
              _tmpCode_4 = _cursor.getString(_cursorIndexOfCode_4);
            }
            _tmpFamilyTreeSubCommodityEntity = new FamilyTreeSubCommodityEntity(_tmpName_4,_tmpCode_4);
          }  else  {
            _tmpFamilyTreeSubCommodityEntity = null;
          }
          _item_1 = new ProductFamilyTreeEntity(_tmpId,_tmpProductUpc_1,_tmpProductFamilyTreePrimaryDepartment,_tmpProductFamilyTreeCommodityEntityEntity,_tmpFamilyTreeSubCommodityEntity);
          // Every matching row is appended; the list keeps cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Builds a ProductInfo per UPC: the basic detail row plus its images, one coupon, one
  // monetization entity, taxonomies and family trees. Each result replaces the key's null
  // placeholder.
  private void __fetchRelationshipbasicProductDetailAscomTaltelinMobileCommonsDataModelProductInfo(
      final ArrayMap<String, ProductInfo> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Splits large maps into chunks of 999 and copies results back with putAll, since ProductInfo
    // values are not shared objects.
    if (_map.size() > 999) {
      ArrayMap<String, ProductInfo> _tmpInnerMap = new ArrayMap<String, ProductInfo>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipbasicProductDetailAscomTaltelinMobileCommonsDataModelProductInfo(_tmpInnerMap);
          // Merging only existing keys keeps the index loop over the full map valid.
          _map.putAll((Map<String, ProductInfo>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ProductInfo>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipbasicProductDetailAscomTaltelinMobileCommonsDataModelProductInfo(_tmpInnerMap);
        _map.putAll((Map<String, ProductInfo>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects all twenty-four basic detail columns by upc, the same list the insert adapter
    // writes.
    _stringBuilder.append("SELECT `upc`,`title`,`sell_on_clickList`,`country_of_origin`,`sold_by`,`requires_unit_sizing`,`below_min_adv_price`,`age_restricted`,`alcohol_flag`,`ebt_flag`,`prop65`,`tax_group_code`,`category_name`,`category_id`,`size_unit`,`size_display`,`thumbnail_url`,`image_url`,`average_weight_per_unit`,`hazardous`,`heat_sensitive`,`package_height`,`package_width`,`package_length` FROM `basic_product_detail` WHERE `upc` IN (");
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
      _argIndex ++;
    }
    // This cursor is walked twice, once to gather child keys and once to build ProductInfo
    // objects.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // check if the columnIndex is valid
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "upc");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUpc = CursorUtil.getColumnIndex(_cursor, "upc");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfSellOnClickList = CursorUtil.getColumnIndex(_cursor, "sell_on_clickList");
      final int _cursorIndexOfCountryOfOrigin = CursorUtil.getColumnIndex(_cursor, "country_of_origin");
      final int _cursorIndexOfSoldBy = CursorUtil.getColumnIndex(_cursor, "sold_by");
      final int _cursorIndexOfRequiresUnitSizing = CursorUtil.getColumnIndex(_cursor, "requires_unit_sizing");
      final int _cursorIndexOfBelowMinAdvPrice = CursorUtil.getColumnIndex(_cursor, "below_min_adv_price");
      final int _cursorIndexOfAgeRestricted = CursorUtil.getColumnIndex(_cursor, "age_restricted");
      final int _cursorIndexOfAlcoholFlag = CursorUtil.getColumnIndex(_cursor, "alcohol_flag");
      final int _cursorIndexOfEbtFlag = CursorUtil.getColumnIndex(_cursor, "ebt_flag");
      final int _cursorIndexOfProp65 = CursorUtil.getColumnIndex(_cursor, "prop65");
      final int _cursorIndexOfTaxGroupCode = CursorUtil.getColumnIndex(_cursor, "tax_group_code");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "category_name");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
      final int _cursorIndexOfSizeUnit = CursorUtil.getColumnIndex(_cursor, "size_unit");
      final int _cursorIndexOfSizeDisplay = CursorUtil.getColumnIndex(_cursor, "size_display");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndex(_cursor, "thumbnail_url");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "image_url");
      final int _cursorIndexOfAverageWeightPerUnit = CursorUtil.getColumnIndex(_cursor, "average_weight_per_unit");
      final int _cursorIndexOfHazardous = CursorUtil.getColumnIndex(_cursor, "hazardous");
      final int _cursorIndexOfHeatSensitive = CursorUtil.getColumnIndex(_cursor, "heat_sensitive");
      final int _cursorIndexOfPackageHeight = CursorUtil.getColumnIndex(_cursor, "package_height");
      final int _cursorIndexOfPackageWidth = CursorUtil.getColumnIndex(_cursor, "package_width");
      final int _cursorIndexOfPackageLength = CursorUtil.getColumnIndex(_cursor, "package_length");
      // Five child maps, all keyed by upc. Two are single-valued (coupon and monetization) and
      // three are lists.
      final ArrayMap<String, ArrayList<ProductImageEntity>> _collectionImages = new ArrayMap<String, ArrayList<ProductImageEntity>>();
      final ArrayMap<String, ProductCouponEntity> _collectionLinkedCoupons = new ArrayMap<String, ProductCouponEntity>();
      final ArrayMap<String, ProductMonetizationDetailEntity> _collectionMonetizationDetails = new ArrayMap<String, ProductMonetizationDetailEntity>();
      final ArrayMap<String, ArrayList<ProductTaxonomyEntity>> _collectionTaxonomies = new ArrayMap<String, ArrayList<ProductTaxonomyEntity>>();
      final ArrayMap<String, ArrayList<ProductFamilyTreeEntity>> _collectionFamilyTrees = new ArrayMap<String, ArrayList<ProductFamilyTreeEntity>>();
      // The first pass gathers UPCs for the child queries; no ProductInfo is built yet.
      while (_cursor.moveToNext()) {
        final String _tmpUpc;
        _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
        // Each new UPC gets an empty image list, stored in the map so the image helper can append
        // into it.
        ArrayList<ProductImageEntity> _tmpImagesInstance = _collectionImages.get(_tmpUpc);
        if (_tmpImagesInstance == null) {
          _tmpImagesInstance = new ArrayList<ProductImageEntity>();
          _collectionImages.put(_tmpUpc, _tmpImagesInstance);
        }
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfUpc);
        // Coupon and monetization keys are seeded with null, and their helpers fill each with one
        // entity or leave it null.
        if (!_collectionLinkedCoupons.containsKey(_tmpKey)) {
          _collectionLinkedCoupons.put(_tmpKey, null);
        }
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfUpc);
        if (!_collectionMonetizationDetails.containsKey(_tmpKey_1)) {
          _collectionMonetizationDetails.put(_tmpKey_1, null);
        }
        final String _tmpProductUpc;
        _tmpProductUpc = _cursor.getString(_cursorIndexOfUpc);
        // The taxonomy and family-tree lists are created and stored the same way as the image
        // lists.
        ArrayList<ProductTaxonomyEntity> _tmpTaxonomiesInstance = _collectionTaxonomies.get(_tmpProductUpc);
        if (_tmpTaxonomiesInstance == null) {
          _tmpTaxonomiesInstance = new ArrayList<ProductTaxonomyEntity>();
          _collectionTaxonomies.put(_tmpProductUpc, _tmpTaxonomiesInstance);
        }
        final String _tmpProductUpc_1;
        _tmpProductUpc_1 = _cursor.getString(_cursorIndexOfUpc);
        ArrayList<ProductFamilyTreeEntity> _tmpFamilyTreesInstance = _collectionFamilyTrees.get(_tmpProductUpc_1);
        if (_tmpFamilyTreesInstance == null) {
          _tmpFamilyTreesInstance = new ArrayList<ProductFamilyTreeEntity>();
          _collectionFamilyTrees.put(_tmpProductUpc_1, _tmpFamilyTreesInstance);
        }
      }
      // Rewinds so the second pass revisits each detail row.
      _cursor.moveToPosition(-1);
      // The five child loads are independent; each one splits its own key set into chunks of 999
      // when it is large.
      __fetchRelationshipproductImageAscomTaltelinMobileCommonsDataEntityProductImageEntity(_collectionImages);
      __fetchRelationshipproductCouponAscomTaltelinMobileCommonsDataEntityProductCouponEntity(_collectionLinkedCoupons);
      __fetchRelationshipproductMonetizationAscomTaltelinMobileCommonsDataEntityProductMonetizationDetailEntity(_collectionMonetizationDetails);
      __fetchRelationshipproductTaxonomyAscomTaltelinMobileCommonsDataEntityProductTaxonomyEntity(_collectionTaxonomies);
      __fetchRelationshipproductFamilyTreeAscomTaltelinMobileCommonsDataEntityProductFamilyTreeEntity(_collectionFamilyTrees);
      while(_cursor.moveToNext()) {
        final String _tmpKey_2;
        _tmpKey_2 = _cursor.getString(_itemKeyIndex);
        // Only rows whose upc is a key in the caller's map produce a ProductInfo.
        if (_map.containsKey(_tmpKey_2)) {
          final ProductInfo _item_1;
          final ProductBasicDetailEntity _tmpBasicProductDetail;
          // The detail entity is null only when all twenty-four columns are NULL. Rows are matched
          // through `upc IN (...)`, which never matches NULL, so upc is non-NULL and every matched
          // row builds an entity.
          if (! (((_cursorIndexOfUpc == -1) || _cursor.isNull(_cursorIndexOfUpc)) && ((_cursorIndexOfTitle == -1) || _cursor.isNull(_cursorIndexOfTitle)) && ((_cursorIndexOfSellOnClickList == -1) || _cursor.isNull(_cursorIndexOfSellOnClickList)) && ((_cursorIndexOfCountryOfOrigin == -1) || _cursor.isNull(_cursorIndexOfCountryOfOrigin)) && ((_cursorIndexOfSoldBy == -1) || _cursor.isNull(_cursorIndexOfSoldBy)) && ((_cursorIndexOfRequiresUnitSizing == -1) || _cursor.isNull(_cursorIndexOfRequiresUnitSizing)) && ((_cursorIndexOfBelowMinAdvPrice == -1) || _cursor.isNull(_cursorIndexOfBelowMinAdvPrice)) && ((_cursorIndexOfAgeRestricted == -1) || _cursor.isNull(_cursorIndexOfAgeRestricted)) && ((_cursorIndexOfAlcoholFlag == -1) || _cursor.isNull(_cursorIndexOfAlcoholFlag)) && ((_cursorIndexOfEbtFlag == -1) || _cursor.isNull(_cursorIndexOfEbtFlag)) && ((_cursorIndexOfProp65 == -1) || _cursor.isNull(_cursorIndexOfProp65)) && ((_cursorIndexOfTaxGroupCode == -1) || _cursor.isNull(_cursorIndexOfTaxGroupCode)) && ((_cursorIndexOfCategoryName == -1) || _cursor.isNull(_cursorIndexOfCategoryName)) && ((_cursorIndexOfCategoryId == -1) || _cursor.isNull(_cursorIndexOfCategoryId)) && ((_cursorIndexOfSizeUnit == -1) || _cursor.isNull(_cursorIndexOfSizeUnit)) && ((_cursorIndexOfSizeDisplay == -1) || _cursor.isNull(_cursorIndexOfSizeDisplay)) && ((_cursorIndexOfThumbnailUrl == -1) || _cursor.isNull(_cursorIndexOfThumbnailUrl)) && ((_cursorIndexOfImageUrl == -1) || _cursor.isNull(_cursorIndexOfImageUrl)) && ((_cursorIndexOfAverageWeightPerUnit == -1) || _cursor.isNull(_cursorIndexOfAverageWeightPerUnit)) && ((_cursorIndexOfHazardous == -1) || _cursor.isNull(_cursorIndexOfHazardous)) && ((_cursorIndexOfHeatSensitive == -1) || _cursor.isNull(_cursorIndexOfHeatSensitive)) && ((_cursorIndexOfPackageHeight == -1) || _cursor.isNull(_cursorIndexOfPackageHeight)) && ((_cursorIndexOfPackageWidth == -1) || _cursor.isNull(_cursorIndexOfPackageWidth)) && ((_cursorIndexOfPackageLength == -1) || _cursor.isNull(_cursorIndexOfPackageLength)))) {
            final String _tmpUpc_1;
            if (_cursorIndexOfUpc == -1) {
              _tmpUpc_1 = null;
            } else {
              _tmpUpc_1 = _cursor.getString(_cursorIndexOfUpc);
            }
            final String _tmpTitle;
            if (_cursorIndexOfTitle == -1) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final boolean _tmpSellOnClickList;
            // A missing flag column reads as false; a present column reads 0 as false and any
            // other integer as true.
            if (_cursorIndexOfSellOnClickList == -1) {
              _tmpSellOnClickList = false;
            } else {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfSellOnClickList);
              _tmpSellOnClickList = _tmp != 0;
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
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfRequiresUnitSizing);
              _tmpRequiresUnitSizing = _tmp_1 != 0;
            }
            final boolean _tmpBelowMinAdvPrice;
            if (_cursorIndexOfBelowMinAdvPrice == -1) {
              _tmpBelowMinAdvPrice = false;
            } else {
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfBelowMinAdvPrice);
              _tmpBelowMinAdvPrice = _tmp_2 != 0;
            }
            final boolean _tmpAgeRestricted;
            if (_cursorIndexOfAgeRestricted == -1) {
              _tmpAgeRestricted = false;
            } else {
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfAgeRestricted);
              _tmpAgeRestricted = _tmp_3 != 0;
            }
            final boolean _tmpAlcoholFlag;
            if (_cursorIndexOfAlcoholFlag == -1) {
              _tmpAlcoholFlag = false;
            } else {
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfAlcoholFlag);
              _tmpAlcoholFlag = _tmp_4 != 0;
            }
            final boolean _tmpEbtFlag;
            if (_cursorIndexOfEbtFlag == -1) {
              _tmpEbtFlag = false;
            } else {
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfEbtFlag);
              _tmpEbtFlag = _tmp_5 != 0;
            }
            final boolean _tmpProp65;
            if (_cursorIndexOfProp65 == -1) {
              _tmpProp65 = false;
            } else {
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfProp65);
              _tmpProp65 = _tmp_6 != 0;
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
            final int _tmpCategoryId;
            if (_cursorIndexOfCategoryId == -1) {
              // A missing category_id gives 0, and getInt also returns 0 for a NULL value.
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
            final String _tmpImageUrl;
            if (_cursorIndexOfImageUrl == -1) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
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
            final boolean _tmpHeatSensitive;
            if (_cursorIndexOfHeatSensitive == -1) {
              _tmpHeatSensitive = false;
            } else {
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfHeatSensitive);
              _tmpHeatSensitive = _tmp_7 != 0;
            }
            final String _tmpPackageHeight;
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
            _tmpBasicProductDetail = new ProductBasicDetailEntity(_tmpUpc_1,_tmpTitle,_tmpSellOnClickList,_tmpCountryOfOrigin,_tmpSoldBy,_tmpRequiresUnitSizing,_tmpBelowMinAdvPrice,_tmpAgeRestricted,_tmpAlcoholFlag,_tmpEbtFlag,_tmpProp65,_tmpTaxGroupCode,_tmpCategoryName,_tmpCategoryId,_tmpSizeUnit,_tmpSizeDisplay,_tmpThumbnailUrl,_tmpImageUrl,_tmpAverageWeightPerUnit,_tmpHazardous,_tmpHeatSensitive,_tmpPackageHeight,_tmpPackageWidth,_tmpPackageLength);
          }  else  {
            _tmpBasicProductDetail = null;
          }
          ArrayList<ProductImageEntity> _tmpImagesCollection;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfUpc);
          // Every UPC was seeded with a list in the first pass, so the empty-list fallback only
          // covers keys that did not survive as map entries.
          _tmpImagesCollection = _collectionImages.get(_tmpKey_3);
          if (_tmpImagesCollection == null) {
            _tmpImagesCollection = new ArrayList<ProductImageEntity>();
          }
          final ProductCouponEntity _tmpLinkedCoupons;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfUpc);
          // Null when no coupon row exists for this UPC.
          _tmpLinkedCoupons = _collectionLinkedCoupons.get(_tmpKey_4);
          final ProductMonetizationDetailEntity _tmpMonetizationDetails;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfUpc);
          // Null when no monetization row exists for this UPC.
          _tmpMonetizationDetails = _collectionMonetizationDetails.get(_tmpKey_5);
          ArrayList<ProductTaxonomyEntity> _tmpTaxonomiesCollection;
          final String _tmpKey_6;
          _tmpKey_6 = _cursor.getString(_cursorIndexOfUpc);
          _tmpTaxonomiesCollection = _collectionTaxonomies.get(_tmpKey_6);
          if (_tmpTaxonomiesCollection == null) {
            _tmpTaxonomiesCollection = new ArrayList<ProductTaxonomyEntity>();
          }
          ArrayList<ProductFamilyTreeEntity> _tmpFamilyTrees;
          final String _tmpKey_7;
          _tmpKey_7 = _cursor.getString(_cursorIndexOfUpc);
          _tmpFamilyTrees = _collectionFamilyTrees.get(_tmpKey_7);
          if (_tmpFamilyTrees == null) {
            _tmpFamilyTrees = new ArrayList<ProductFamilyTreeEntity>();
          }
          // Children are looked up by the upc column, and the result is stored under the key read
          // at the top of this row; both come from the same column.
          _item_1 = new ProductInfo(_tmpBasicProductDetail,_tmpImagesCollection,_tmpLinkedCoupons,_tmpMonetizationDetails,_tmpTaxonomiesCollection,_tmpFamilyTrees);
          // A second detail row with the same upc would replace this ProductInfo, so each UPC
          // keeps the last one built.
          _map.put(_tmpKey_2, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each divstore id's location list from product_location, appending into the list objects
  // the caller put in the map.
  private void __fetchRelationshipproductLocationAscomTaltelinMobileCommonsDataEntityProductLocationEntity(
      final ArrayMap<String, ArrayList<ProductLocationEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunks of 999 share the caller's lists, so no merge is needed.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<ProductLocationEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProductLocationEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipproductLocationAscomTaltelinMobileCommonsDataEntityProductLocationEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProductLocationEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductLocationAscomTaltelinMobileCommonsDataEntityProductLocationEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches on product_divstore_id, so locations are specific to one product in one store.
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // check if the columnIndex is valid
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      // With no key column the location lists stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductDivStoreId = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      final int _cursorIndexOfAisleNumber = CursorUtil.getColumnIndex(_cursor, "aisle_number");
      final int _cursorIndexOfAisleDescription = CursorUtil.getColumnIndex(_cursor, "aisle_description");
      final int _cursorIndexOfSide = CursorUtil.getColumnIndex(_cursor, "side");
      final int _cursorIndexOfBayInAisle = CursorUtil.getColumnIndex(_cursor, "bay_in_aisle");
      final int _cursorIndexOfAisleSortValue = CursorUtil.getColumnIndex(_cursor, "aisle_sort_value");
      final int _cursorIndexOfProductRank = CursorUtil.getColumnIndex(_cursor, "product_rank");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows for ids not in this batch are skipped.
        final ArrayList<ProductLocationEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProductLocationEntity _item_1;
          final int _tmpId;
          if (_cursorIndexOfId == - 1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpProductDivStoreId;
          if (_cursorIndexOfProductDivStoreId == - 1) {
            _tmpProductDivStoreId = null;
          } else {
            _tmpProductDivStoreId = _cursor.getString(_cursorIndexOfProductDivStoreId);
          }
          final String _tmpAisleNumber;
          if (_cursorIndexOfAisleNumber == - 1) {
            _tmpAisleNumber = null;
          } else {
            _tmpAisleNumber = _cursor.getString(_cursorIndexOfAisleNumber);
          }
          final String _tmpAisleDescription;
          if (_cursorIndexOfAisleDescription == - 1) {
            _tmpAisleDescription = null;
          } else {
            _tmpAisleDescription = _cursor.getString(_cursorIndexOfAisleDescription);
          }
          final String _tmpSide;
          if (_cursorIndexOfSide == - 1) {
            _tmpSide = null;
          } else {
            _tmpSide = _cursor.getString(_cursorIndexOfSide);
          }
          final String _tmpBayInAisle;
          if (_cursorIndexOfBayInAisle == - 1) {
            _tmpBayInAisle = null;
          } else {
            _tmpBayInAisle = _cursor.getString(_cursorIndexOfBayInAisle);
          }
          final String _tmpAisleSortValue;
          if (_cursorIndexOfAisleSortValue == - 1) {
            _tmpAisleSortValue = null;
          } else {
            _tmpAisleSortValue = _cursor.getString(_cursorIndexOfAisleSortValue);
          }
          final int _tmpProductRank;
          if (_cursorIndexOfProductRank == - 1) {
            // A missing product_rank column gives 0, like the other primitive ints here.
            _tmpProductRank = 0;
          } else {
            _tmpProductRank = _cursor.getInt(_cursorIndexOfProductRank);
          }
          _item_1 = new ProductLocationEntity(_tmpId,_tmpProductDivStoreId,_tmpAisleNumber,_tmpAisleDescription,_tmpSide,_tmpBayInAisle,_tmpAisleSortValue,_tmpProductRank);
          // Every matching location is appended; the list follows cursor order, which has no ORDER
          // BY.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each divstore id's fulfillment detail list. This mirrors the insert adapter's
  // thirty-column layout and rebuilds the four embedded objects.
  private void __fetchRelationshipproductFulfillmentDetailAscomTaltelinMobileCommonsDataEntityProductFulfilmentDetailsEntity(
      final ArrayMap<String, ArrayList<ProductFulfilmentDetailsEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunking over shared lists, as in the other list helpers.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<ProductFulfilmentDetailsEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProductFulfilmentDetailsEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipproductFulfillmentDetailAscomTaltelinMobileCommonsDataEntityProductFulfilmentDetailsEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProductFulfilmentDetailsEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductFulfillmentDetailAscomTaltelinMobileCommonsDataEntityProductFulfilmentDetailsEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Column order matches the insert adapter exactly: direct fields, then seller_info_,
    // display_tag_info_, promo_ and regular_ groups.
    _stringBuilder.append("SELECT `id`,`product_divstore_id`,`modality_type`,`min_order_quantity`,`max_order_quantity`,`inventory_level_quantity`,`inventory_level_message`,`unavailable_reason_message`,`groupMaxQtyLimitText`,`offerText`,`displayTemplate`,`seller_info_sellerId`,`seller_info_sellerName`,`seller_info_offerId`,`display_tag_info_text`,`display_tag_info_style`,`display_tag_info_icon`,`display_tag_info_pc`,`display_tag_info_cc`,`display_tag_info_pdp`,`promo_price`,`promo_display_price`,`promo_pricePerUnitString`,`promo_unit_price`,`promo_expiration_date`,`regular_price`,`regular_display_price`,`regular_pricePerUnitString`,`regular_unit_price`,`regular_expiration_date` FROM `product_fulfillment_detail` WHERE `product_divstore_id` IN (");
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // check if the columnIndex is valid
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      // With no key column no detail list is filled.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductDivStoreId = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      final int _cursorIndexOfModalityType = CursorUtil.getColumnIndex(_cursor, "modality_type");
      final int _cursorIndexOfMinOrderQuantity = CursorUtil.getColumnIndex(_cursor, "min_order_quantity");
      final int _cursorIndexOfMaxOrderQuantity = CursorUtil.getColumnIndex(_cursor, "max_order_quantity");
      final int _cursorIndexOfInventoryLevelQuantity = CursorUtil.getColumnIndex(_cursor, "inventory_level_quantity");
      final int _cursorIndexOfInventoryLevelMessage = CursorUtil.getColumnIndex(_cursor, "inventory_level_message");
      final int _cursorIndexOfUnavailableReasonMessage = CursorUtil.getColumnIndex(_cursor, "unavailable_reason_message");
      final int _cursorIndexOfGroupMaxQtyLimitText = CursorUtil.getColumnIndex(_cursor, "groupMaxQtyLimitText");
      final int _cursorIndexOfOfferText = CursorUtil.getColumnIndex(_cursor, "offerText");
      final int _cursorIndexOfDisplayTemplate = CursorUtil.getColumnIndex(_cursor, "displayTemplate");
      final int _cursorIndexOfSellerId = CursorUtil.getColumnIndex(_cursor, "seller_info_sellerId");
      final int _cursorIndexOfSellerName = CursorUtil.getColumnIndex(_cursor, "seller_info_sellerName");
      final int _cursorIndexOfOfferId = CursorUtil.getColumnIndex(_cursor, "seller_info_offerId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "display_tag_info_text");
      final int _cursorIndexOfStyle = CursorUtil.getColumnIndex(_cursor, "display_tag_info_style");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndex(_cursor, "display_tag_info_icon");
      final int _cursorIndexOfPc = CursorUtil.getColumnIndex(_cursor, "display_tag_info_pc");
      final int _cursorIndexOfCc = CursorUtil.getColumnIndex(_cursor, "display_tag_info_cc");
      final int _cursorIndexOfPdp = CursorUtil.getColumnIndex(_cursor, "display_tag_info_pdp");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndex(_cursor, "promo_price");
      final int _cursorIndexOfDisplayPrice = CursorUtil.getColumnIndex(_cursor, "promo_display_price");
      final int _cursorIndexOfPricePerUnitString = CursorUtil.getColumnIndex(_cursor, "promo_pricePerUnitString");
      final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndex(_cursor, "promo_unit_price");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndex(_cursor, "promo_expiration_date");
      final int _cursorIndexOfPrice_1 = CursorUtil.getColumnIndex(_cursor, "regular_price");
      final int _cursorIndexOfDisplayPrice_1 = CursorUtil.getColumnIndex(_cursor, "regular_display_price");
      final int _cursorIndexOfPricePerUnitString_1 = CursorUtil.getColumnIndex(_cursor, "regular_pricePerUnitString");
      final int _cursorIndexOfUnitPrice_1 = CursorUtil.getColumnIndex(_cursor, "regular_unit_price");
      final int _cursorIndexOfExpirationDate_1 = CursorUtil.getColumnIndex(_cursor, "regular_expiration_date");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // A null list marks a row outside this batch, and the row is skipped.
        final ArrayList<ProductFulfilmentDetailsEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProductFulfilmentDetailsEntity _item_1;
          final int _tmpId;
          if (_cursorIndexOfId == - 1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpProductDivStoreId;
          if (_cursorIndexOfProductDivStoreId == - 1) {
            _tmpProductDivStoreId = null;
          } else {
            _tmpProductDivStoreId = _cursor.getString(_cursorIndexOfProductDivStoreId);
          }
          final String _tmpModalityType;
          if (_cursorIndexOfModalityType == - 1) {
            _tmpModalityType = null;
          } else {
            _tmpModalityType = _cursor.getString(_cursorIndexOfModalityType);
          }
          final int _tmpMinOrderQuantity;
          // The minimum and maximum quantities read as 0 when missing or NULL.
          if (_cursorIndexOfMinOrderQuantity == - 1) {
            _tmpMinOrderQuantity = 0;
          } else {
            _tmpMinOrderQuantity = _cursor.getInt(_cursorIndexOfMinOrderQuantity);
          }
          final int _tmpMaxOrderQuantity;
          if (_cursorIndexOfMaxOrderQuantity == - 1) {
            _tmpMaxOrderQuantity = 0;
          } else {
            _tmpMaxOrderQuantity = _cursor.getInt(_cursorIndexOfMaxOrderQuantity);
          }
          final String _tmpInventoryLevelQuantity;
          if (_cursorIndexOfInventoryLevelQuantity == - 1) {
            _tmpInventoryLevelQuantity = null;
          } else {
            _tmpInventoryLevelQuantity = _cursor.getString(_cursorIndexOfInventoryLevelQuantity);
          }
          final String _tmpInventoryLevelMessage;
          if (_cursorIndexOfInventoryLevelMessage == - 1) {
            _tmpInventoryLevelMessage = null;
          } else {
            _tmpInventoryLevelMessage = _cursor.getString(_cursorIndexOfInventoryLevelMessage);
          }
          final String _tmpUnavailableReasonMessage;
          if (_cursorIndexOfUnavailableReasonMessage == - 1) {
            _tmpUnavailableReasonMessage = null;
          } else {
            _tmpUnavailableReasonMessage = _cursor.getString(_cursorIndexOfUnavailableReasonMessage);
          }
          final String _tmpGroupMaxQtyLimitText;
          if (_cursorIndexOfGroupMaxQtyLimitText == - 1) {
            _tmpGroupMaxQtyLimitText = null;
          } else {
            _tmpGroupMaxQtyLimitText = _cursor.getString(_cursorIndexOfGroupMaxQtyLimitText);
          }
          final String _tmpOfferText;
          if (_cursorIndexOfOfferText == - 1) {
            _tmpOfferText = null;
          } else {
            _tmpOfferText = _cursor.getString(_cursorIndexOfOfferText);
          }
          final String _tmpDisplayTemplate;
          if (_cursorIndexOfDisplayTemplate == - 1) {
            _tmpDisplayTemplate = null;
          } else {
            _tmpDisplayTemplate = _cursor.getString(_cursorIndexOfDisplayTemplate);
          }
          final SellerInformation _tmpSellerInformation;
          // SellerInformation is built when any of its three columns is non-NULL; all three NULL
          // gives null, matching how the adapter writes a null seller.
          if (! (((_cursorIndexOfSellerId == -1) || _cursor.isNull(_cursorIndexOfSellerId)) && ((_cursorIndexOfSellerName == -1) || _cursor.isNull(_cursorIndexOfSellerName)) && ((_cursorIndexOfOfferId == -1) || _cursor.isNull(_cursorIndexOfOfferId)))) {
            final String _tmpSellerId;
            if (_cursorIndexOfSellerId == -1) {
              _tmpSellerId = null;
            } else {
              _tmpSellerId = _cursor.getString(_cursorIndexOfSellerId);
            }
            final String _tmpSellerName;
            if (_cursorIndexOfSellerName == -1) {
              _tmpSellerName = null;
            } else {
              _tmpSellerName = _cursor.getString(_cursorIndexOfSellerName);
            }
            final String _tmpOfferId;
            if (_cursorIndexOfOfferId == -1) {
              _tmpOfferId = null;
            } else {
              _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
            }
            _tmpSellerInformation = new SellerInformation(_tmpSellerId,_tmpSellerName,_tmpOfferId);
          }  else  {
            _tmpSellerInformation = null;
          }
          final DisplayTagInformation _tmpDisplayTagInformation;
          // DisplayTagInformation is built when any of its six columns is non-NULL. The adapter
          // always writes the flags as 0 or 1 for a present tag, so only an absent tag reads back
          // as null.
          if (! (((_cursorIndexOfText == -1) || _cursor.isNull(_cursorIndexOfText)) && ((_cursorIndexOfStyle == -1) || _cursor.isNull(_cursorIndexOfStyle)) && ((_cursorIndexOfIcon == -1) || _cursor.isNull(_cursorIndexOfIcon)) && ((_cursorIndexOfPc == -1) || _cursor.isNull(_cursorIndexOfPc)) && ((_cursorIndexOfCc == -1) || _cursor.isNull(_cursorIndexOfCc)) && ((_cursorIndexOfPdp == -1) || _cursor.isNull(_cursorIndexOfPdp)))) {
            final String _tmpText;
            if (_cursorIndexOfText == -1) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final String _tmpStyle;
            if (_cursorIndexOfStyle == -1) {
              _tmpStyle = null;
            } else {
              _tmpStyle = _cursor.getString(_cursorIndexOfStyle);
            }
            final String _tmpIcon;
            if (_cursorIndexOfIcon == -1) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final boolean _tmpPc;
            if (_cursorIndexOfPc == -1) {
              // A NULL flag inside a present tag would read as false through getInt.
              _tmpPc = false;
            } else {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfPc);
              _tmpPc = _tmp != 0;
            }
            final boolean _tmpCc;
            if (_cursorIndexOfCc == -1) {
              _tmpCc = false;
            } else {
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfCc);
              _tmpCc = _tmp_1 != 0;
            }
            final boolean _tmpPdp;
            if (_cursorIndexOfPdp == -1) {
              _tmpPdp = false;
            } else {
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfPdp);
              _tmpPdp = _tmp_2 != 0;
            }
            _tmpDisplayTagInformation = new DisplayTagInformation(_tmpText,_tmpStyle,_tmpIcon,_tmpPc,_tmpCc,_tmpPdp);
          }  else  {
            _tmpDisplayTagInformation = null;
          }
          final ProductPrice _tmpPromoPrice;
          // The promo price is built when any of its five columns is non-NULL. A price of 2.5 with
          // every other column NULL gives ProductPrice(2.5, null, null, null, null).
          if (! (((_cursorIndexOfPrice == -1) || _cursor.isNull(_cursorIndexOfPrice)) && ((_cursorIndexOfDisplayPrice == -1) || _cursor.isNull(_cursorIndexOfDisplayPrice)) && ((_cursorIndexOfPricePerUnitString == -1) || _cursor.isNull(_cursorIndexOfPricePerUnitString)) && ((_cursorIndexOfUnitPrice == -1) || _cursor.isNull(_cursorIndexOfUnitPrice)) && ((_cursorIndexOfExpirationDate == -1) || _cursor.isNull(_cursorIndexOfExpirationDate)))) {
            final Double _tmpPrice;
            // The price, unit price and expiration checks use isNull so NULL stays null instead of
            // becoming 0.0 or 0.
            if (_cursorIndexOfPrice == -1 || _cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            }
            final String _tmpDisplayPrice;
            if (_cursorIndexOfDisplayPrice == -1) {
              _tmpDisplayPrice = null;
            } else {
              _tmpDisplayPrice = _cursor.getString(_cursorIndexOfDisplayPrice);
            }
            final String _tmpPricePerUnitString;
            if (_cursorIndexOfPricePerUnitString == -1) {
              _tmpPricePerUnitString = null;
            } else {
              _tmpPricePerUnitString = _cursor.getString(_cursorIndexOfPricePerUnitString);
            }
            final Double _tmpUnitPrice;
            if (_cursorIndexOfUnitPrice == -1 || _cursor.isNull(_cursorIndexOfUnitPrice)) {
              _tmpUnitPrice = null;
            } else {
              _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfUnitPrice);
            }
            final Long _tmpExpirationDate;
            if (_cursorIndexOfExpirationDate == -1 || _cursor.isNull(_cursorIndexOfExpirationDate)) {
              _tmpExpirationDate = null;
            } else {
              _tmpExpirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
            }
            _tmpPromoPrice = new ProductPrice(_tmpPrice,_tmpDisplayPrice,_tmpPricePerUnitString,_tmpUnitPrice,_tmpExpirationDate);
          }  else  {
            _tmpPromoPrice = null;
          }
          final ProductPrice _tmpRegularPrice;
          // The regular price uses the same five-column rule against the regular_ columns.
          if (! (((_cursorIndexOfPrice_1 == -1) || _cursor.isNull(_cursorIndexOfPrice_1)) && ((_cursorIndexOfDisplayPrice_1 == -1) || _cursor.isNull(_cursorIndexOfDisplayPrice_1)) && ((_cursorIndexOfPricePerUnitString_1 == -1) || _cursor.isNull(_cursorIndexOfPricePerUnitString_1)) && ((_cursorIndexOfUnitPrice_1 == -1) || _cursor.isNull(_cursorIndexOfUnitPrice_1)) && ((_cursorIndexOfExpirationDate_1 == -1) || _cursor.isNull(_cursorIndexOfExpirationDate_1)))) {
            final Double _tmpPrice_1;
            if (_cursorIndexOfPrice_1 == -1 || _cursor.isNull(_cursorIndexOfPrice_1)) {
              _tmpPrice_1 = null;
            } else {
              _tmpPrice_1 = _cursor.getDouble(_cursorIndexOfPrice_1);
            }
            final String _tmpDisplayPrice_1;
            if (_cursorIndexOfDisplayPrice_1 == -1) {
              _tmpDisplayPrice_1 = null;
            } else {
              _tmpDisplayPrice_1 = _cursor.getString(_cursorIndexOfDisplayPrice_1);
            }
            final String _tmpPricePerUnitString_1;
            if (_cursorIndexOfPricePerUnitString_1 == -1) {
              _tmpPricePerUnitString_1 = null;
            } else {
              _tmpPricePerUnitString_1 = _cursor.getString(_cursorIndexOfPricePerUnitString_1);
            }
            final Double _tmpUnitPrice_1;
            if (_cursorIndexOfUnitPrice_1 == -1 || _cursor.isNull(_cursorIndexOfUnitPrice_1)) {
              _tmpUnitPrice_1 = null;
            } else {
              _tmpUnitPrice_1 = _cursor.getDouble(_cursorIndexOfUnitPrice_1);
            }
            final Long _tmpExpirationDate_1;
            if (_cursorIndexOfExpirationDate_1 == -1 || _cursor.isNull(_cursorIndexOfExpirationDate_1)) {
              _tmpExpirationDate_1 = null;
            } else {
              _tmpExpirationDate_1 = _cursor.getLong(_cursorIndexOfExpirationDate_1);
            }
            _tmpRegularPrice = new ProductPrice(_tmpPrice_1,_tmpDisplayPrice_1,_tmpPricePerUnitString_1,_tmpUnitPrice_1,_tmpExpirationDate_1);
          }  else  {
            _tmpRegularPrice = null;
          }
          _item_1 = new ProductFulfilmentDetailsEntity(_tmpId,_tmpProductDivStoreId,_tmpModalityType,_tmpMinOrderQuantity,_tmpMaxOrderQuantity,_tmpInventoryLevelQuantity,_tmpInventoryLevelMessage,_tmpUnavailableReasonMessage,_tmpGroupMaxQtyLimitText,_tmpOfferText,_tmpDisplayTemplate,_tmpSellerInformation,_tmpDisplayTagInformation,_tmpPromoPrice,_tmpRegularPrice);
          // Each matching row is appended, so one divstore id can list several fulfillment
          // details.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each divstore id's fulfillment option list, appending into the caller's lists.
  private void __fetchRelationshipproductFulfillmentOptionAscomTaltelinMobileCommonsDataEntityProductFulfillmentOptionEntity(
      final ArrayMap<String, ArrayList<ProductFulfillmentOptionEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunking over shared lists, as for the other list-valued children.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<ProductFulfillmentOptionEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProductFulfillmentOptionEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipproductFulfillmentOptionAscomTaltelinMobileCommonsDataEntityProductFulfillmentOptionEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProductFulfillmentOptionEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductFulfillmentOptionAscomTaltelinMobileCommonsDataEntityProductFulfillmentOptionEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects only id, product_divstore_id and the fulfillment string.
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // check if the columnIndex is valid
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      // With no key column the option lists stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductDivStoreId = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      final int _cursorIndexOfFulfillment = CursorUtil.getColumnIndex(_cursor, "fulfillment");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Options for ids outside this batch are skipped.
        final ArrayList<ProductFulfillmentOptionEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProductFulfillmentOptionEntity _item_1;
          final int _tmpId;
          if (_cursorIndexOfId == - 1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpProductDivStoreId;
          if (_cursorIndexOfProductDivStoreId == - 1) {
            _tmpProductDivStoreId = null;
          } else {
            _tmpProductDivStoreId = _cursor.getString(_cursorIndexOfProductDivStoreId);
          }
          final String _tmpFulfillment;
          if (_cursorIndexOfFulfillment == - 1) {
            _tmpFulfillment = null;
          } else {
            _tmpFulfillment = _cursor.getString(_cursorIndexOfFulfillment);
          }
          _item_1 = new ProductFulfillmentOptionEntity(_tmpId,_tmpProductDivStoreId,_tmpFulfillment);
          // Every matching option is appended, so a product in a store can have several.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Loads one store-attributes entity per divstore id, replacing null placeholders. Ids with no
  // row keep null.
  private void __fetchRelationshipproductStoreAttributesAscomTaltelinMobileCommonsDataEntityProductStoreAttributesEntity(
      final ArrayMap<String, ProductStoreAttributesEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Splits into chunks of 999 with null placeholders and merges each chunk back, since these
    // values are not shared objects.
    if (_map.size() > 999) {
      ArrayMap<String, ProductStoreAttributesEntity> _tmpInnerMap = new ArrayMap<String, ProductStoreAttributesEntity>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipproductStoreAttributesAscomTaltelinMobileCommonsDataEntityProductStoreAttributesEntity(_tmpInnerMap);
          // Merging only existing keys keeps the index loop over the full map valid.
          _map.putAll((Map<String, ProductStoreAttributesEntity>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ProductStoreAttributesEntity>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductStoreAttributesAscomTaltelinMobileCommonsDataEntityProductStoreAttributesEntity(_tmpInnerMap);
        _map.putAll((Map<String, ProductStoreAttributesEntity>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the eight attribute columns; product_divstore_id is both the match key and a stored
    // field.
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // check if the columnIndex is valid
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      // With no key column every id keeps its null placeholder.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfProductDivStoreId = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      final int _cursorIndexOfSoldInStore = CursorUtil.getColumnIndex(_cursor, "sold_in_store");
      final int _cursorIndexOfAvailableOnClicklist = CursorUtil.getColumnIndex(_cursor, "is_available_on_clicklist");
      final int _cursorIndexOfEasFlag = CursorUtil.getColumnIndex(_cursor, "electronic_article_surveillance_flag");
      final int _cursorIndexOfWicFlag = CursorUtil.getColumnIndex(_cursor, "women_infant_child_flag");
      final int _cursorIndexOfRestrictedSaleFlag = CursorUtil.getColumnIndex(_cursor, "restricted_sale_item_flag");
      final int _cursorIndexOfQuantityRequiredFlag = CursorUtil.getColumnIndex(_cursor, "quantity_required_flag");
      final int _cursorIndexOfHealthSavingAccountFlag = CursorUtil.getColumnIndex(_cursor, "health_saving_account_flag");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // containsKey is used because the placeholders stay null until a row is read.
        if (_map.containsKey(_tmpKey)) {
          final ProductStoreAttributesEntity _item_1;
          final String _tmpProductDivStoreId;
          if (_cursorIndexOfProductDivStoreId == - 1) {
            _tmpProductDivStoreId = null;
          } else {
            _tmpProductDivStoreId = _cursor.getString(_cursorIndexOfProductDivStoreId);
          }
          final boolean _tmpSoldInStore;
          // sold_in_store and the availability flag read as false when missing, and otherwise as
          // getInt != 0.
          if (_cursorIndexOfSoldInStore == -1) {
            _tmpSoldInStore = false;
          } else {
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSoldInStore);
            _tmpSoldInStore = _tmp != 0;
          }
          final boolean _tmpAvailableOnClicklist;
          if (_cursorIndexOfAvailableOnClicklist == -1) {
            _tmpAvailableOnClicklist = false;
          } else {
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAvailableOnClicklist);
            _tmpAvailableOnClicklist = _tmp_1 != 0;
          }
          final OnePPCAttributes _tmpOnePPCAttributes;
          // OnePPCAttributes is built when any of its five flag columns is non-NULL. The adapter
          // writes 0 or 1 for a present object and five NULLs for an absent one, so the round trip
          // keeps presence.
          if (! (((_cursorIndexOfEasFlag == -1) || _cursor.isNull(_cursorIndexOfEasFlag)) && ((_cursorIndexOfWicFlag == -1) || _cursor.isNull(_cursorIndexOfWicFlag)) && ((_cursorIndexOfRestrictedSaleFlag == -1) || _cursor.isNull(_cursorIndexOfRestrictedSaleFlag)) && ((_cursorIndexOfQuantityRequiredFlag == -1) || _cursor.isNull(_cursorIndexOfQuantityRequiredFlag)) && ((_cursorIndexOfHealthSavingAccountFlag == -1) || _cursor.isNull(_cursorIndexOfHealthSavingAccountFlag)))) {
            final boolean _tmpEasFlag;
            if (_cursorIndexOfEasFlag == -1) {
              _tmpEasFlag = false;
            } else {
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfEasFlag);
              _tmpEasFlag = _tmp_2 != 0;
            }
            final boolean _tmpWicFlag;
            if (_cursorIndexOfWicFlag == -1) {
              _tmpWicFlag = false;
            } else {
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfWicFlag);
              _tmpWicFlag = _tmp_3 != 0;
            }
            final boolean _tmpRestrictedSaleFlag;
            if (_cursorIndexOfRestrictedSaleFlag == -1) {
              _tmpRestrictedSaleFlag = false;
            } else {
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfRestrictedSaleFlag);
              _tmpRestrictedSaleFlag = _tmp_4 != 0;
            }
            final boolean _tmpQuantityRequiredFlag;
            if (_cursorIndexOfQuantityRequiredFlag == -1) {
              _tmpQuantityRequiredFlag = false;
            } else {
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfQuantityRequiredFlag);
              _tmpQuantityRequiredFlag = _tmp_5 != 0;
            }
            final boolean _tmpHealthSavingAccountFlag;
            if (_cursorIndexOfHealthSavingAccountFlag == -1) {
              _tmpHealthSavingAccountFlag = false;
            } else {
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfHealthSavingAccountFlag);
              _tmpHealthSavingAccountFlag = _tmp_6 != 0;
            }
            _tmpOnePPCAttributes = new OnePPCAttributes(_tmpEasFlag,_tmpWicFlag,_tmpRestrictedSaleFlag,_tmpQuantityRequiredFlag,_tmpHealthSavingAccountFlag);
          }  else  {
            _tmpOnePPCAttributes = null;
          }
          _item_1 = new ProductStoreAttributesEntity(_tmpProductDivStoreId,_tmpSoldInStore,_tmpAvailableOnClicklist,_tmpOnePPCAttributes);
          // Later rows for the same id replace earlier ones, keeping one entity per key.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Fills each divstore id's availability message list, appending into the caller's lists.
  private void __fetchRelationshipproductAvailabilityMessageAscomTaltelinMobileCommonsDataEntityProductAvailabilityMessageEntity(
      final ArrayMap<String, ArrayList<ProductAvailabilityMessageEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunking over shared lists, with no merge step needed.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<ProductAvailabilityMessageEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProductAvailabilityMessageEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipproductAvailabilityMessageAscomTaltelinMobileCommonsDataEntityProductAvailabilityMessageEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProductAvailabilityMessageEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductAvailabilityMessageAscomTaltelinMobileCommonsDataEntityProductAvailabilityMessageEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the five message columns matched on product_divstore_id.
    _stringBuilder.append("SELECT `id`,`product_divstore_id`,`text`,`color`,`icon` FROM `product_availability_message` WHERE `product_divstore_id` IN (");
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
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // check if the columnIndex is valid
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      // With no key column the message lists stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfProductDivStoreId = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "text");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndex(_cursor, "icon");
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Messages for ids outside this batch are skipped.
        final ArrayList<ProductAvailabilityMessageEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProductAvailabilityMessageEntity _item_1;
          final int _tmpId;
          if (_cursorIndexOfId == - 1) {
            _tmpId = 0;
          } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
          }
          final String _tmpProductDivStoreId;
          if (_cursorIndexOfProductDivStoreId == - 1) {
            _tmpProductDivStoreId = null;
          } else {
            _tmpProductDivStoreId = _cursor.getString(_cursorIndexOfProductDivStoreId);
          }
          final String _tmpText;
          if (_cursorIndexOfText == - 1) {
            _tmpText = null;
          } else {
            _tmpText = _cursor.getString(_cursorIndexOfText);
          }
          final String _tmpColor;
          if (_cursorIndexOfColor == - 1) {
            _tmpColor = null;
          } else {
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
          }
          final String _tmpIcon;
          if (_cursorIndexOfIcon == - 1) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          }
          _item_1 = new ProductAvailabilityMessageEntity(_tmpId,_tmpProductDivStoreId,_tmpText,_tmpColor,_tmpIcon);
          // Every matching message is appended in cursor order.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Builds a ProductDetail per divstore id with its basic info, locations, fulfillment data, store
  // attributes and messages, replacing each null placeholder. It is the map-filling counterpart of
  // getProducts, without the store or freshness filters.
  private void __fetchRelationshipproductDivstoreAscomTaltelinMobileCommonsDataModelProductDetail(
      final ArrayMap<String, ProductDetail> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Chunks of 999 with null placeholders, merged back after each recursive call because
    // ProductDetail values are not shared.
    if (_map.size() > 999) {
      ArrayMap<String, ProductDetail> _tmpInnerMap = new ArrayMap<String, ProductDetail>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipproductDivstoreAscomTaltelinMobileCommonsDataModelProductDetail(_tmpInnerMap);
          // Merging only existing keys keeps the index loop over the full map valid.
          _map.putAll((Map<String, ProductDetail>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ProductDetail>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipproductDivstoreAscomTaltelinMobileCommonsDataModelProductDetail(_tmpInnerMap);
        _map.putAll((Map<String, ProductDetail>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches only on product_divstore_id, so rows of any age and any store are loaded for the
    // given ids.
    _stringBuilder.append("SELECT `product_divstore_id`,`product_upc`,`div_store`,`last_updated_at` FROM `product_divstore` WHERE `product_divstore_id` IN (");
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
      _argIndex ++;
    }
    // This cursor is walked twice, once to gather child keys and once to build details.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // check if the columnIndex is valid
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      // With no key column every id keeps null, so callers get no ProductDetail for any entry.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfProductDivStoreId = CursorUtil.getColumnIndex(_cursor, "product_divstore_id");
      final int _cursorIndexOfProductUpc = CursorUtil.getColumnIndex(_cursor, "product_upc");
      final int _cursorIndexOfDivStore = CursorUtil.getColumnIndex(_cursor, "div_store");
      final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndex(_cursor, "last_updated_at");
      // Basic detail is keyed by UPC and the other children by divstore id, as in getProducts.
      final ArrayMap<String, ProductInfo> _collectionBasicProductDetail = new ArrayMap<String, ProductInfo>();
      final ArrayMap<String, ArrayList<ProductLocationEntity>> _collectionProductLocation = new ArrayMap<String, ArrayList<ProductLocationEntity>>();
      final ArrayMap<String, ArrayList<ProductFulfilmentDetailsEntity>> _collectionProductFulfillmentDetail = new ArrayMap<String, ArrayList<ProductFulfilmentDetailsEntity>>();
      final ArrayMap<String, ArrayList<ProductFulfillmentOptionEntity>> _collectionProductFulfillmentOption = new ArrayMap<String, ArrayList<ProductFulfillmentOptionEntity>>();
      final ArrayMap<String, ProductStoreAttributesEntity> _collectionProductStoreAttributes = new ArrayMap<String, ProductStoreAttributesEntity>();
      final ArrayMap<String, ArrayList<ProductAvailabilityMessageEntity>> _collectionProductAvailabilityMessage = new ArrayMap<String, ArrayList<ProductAvailabilityMessageEntity>>();
      while (_cursor.moveToNext()) {
        final String _tmpProductUpc;
        _tmpProductUpc = _cursor.getString(_cursorIndexOfProductUpc);
        // Basic detail keys start as null, and the basic-detail helper replaces each with a
        // ProductInfo when a detail row exists.
        if (!_collectionBasicProductDetail.containsKey(_tmpProductUpc)) {
          _collectionBasicProductDetail.put(_tmpProductUpc, null);
        }
        final String _tmpProductDivStoreId;
        _tmpProductDivStoreId = _cursor.getString(_cursorIndexOfProductDivStoreId);
        // Child lists are created and kept in the maps here, so the helpers below append into
        // these exact objects.
        ArrayList<ProductLocationEntity> _tmpLocationsInstance = _collectionProductLocation.get(_tmpProductDivStoreId);
        if (_tmpLocationsInstance == null) {
          _tmpLocationsInstance = new ArrayList<ProductLocationEntity>();
          _collectionProductLocation.put(_tmpProductDivStoreId, _tmpLocationsInstance);
        }
        final String _tmpProductDivStoreId_1;
        _tmpProductDivStoreId_1 = _cursor.getString(_cursorIndexOfProductDivStoreId);
        ArrayList<ProductFulfilmentDetailsEntity> _tmpFulfillmentDetailsInstance = _collectionProductFulfillmentDetail.get(_tmpProductDivStoreId_1);
        if (_tmpFulfillmentDetailsInstance == null) {
          _tmpFulfillmentDetailsInstance = new ArrayList<ProductFulfilmentDetailsEntity>();
          _collectionProductFulfillmentDetail.put(_tmpProductDivStoreId_1, _tmpFulfillmentDetailsInstance);
        }
        final String _tmpProductDivStoreId_2;
        _tmpProductDivStoreId_2 = _cursor.getString(_cursorIndexOfProductDivStoreId);
        ArrayList<ProductFulfillmentOptionEntity> _tmpFulfillmentOptionsInstance = _collectionProductFulfillmentOption.get(_tmpProductDivStoreId_2);
        if (_tmpFulfillmentOptionsInstance == null) {
          _tmpFulfillmentOptionsInstance = new ArrayList<ProductFulfillmentOptionEntity>();
          _collectionProductFulfillmentOption.put(_tmpProductDivStoreId_2, _tmpFulfillmentOptionsInstance);
        }
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfProductDivStoreId);
        // Store attributes start as null and stay null when the attributes table has no row for
        // the id.
        if (!_collectionProductStoreAttributes.containsKey(_tmpKey)) {
          _collectionProductStoreAttributes.put(_tmpKey, null);
        }
        final String _tmpProductDivStoreId_3;
        _tmpProductDivStoreId_3 = _cursor.getString(_cursorIndexOfProductDivStoreId);
        ArrayList<ProductAvailabilityMessageEntity> _tmpAvailabilityMessagesInstance = _collectionProductAvailabilityMessage.get(_tmpProductDivStoreId_3);
        if (_tmpAvailabilityMessagesInstance == null) {
          _tmpAvailabilityMessagesInstance = new ArrayList<ProductAvailabilityMessageEntity>();
          _collectionProductAvailabilityMessage.put(_tmpProductDivStoreId_3, _tmpAvailabilityMessagesInstance);
        }
      }
      // Rewinds so the second pass can build one ProductDetail per row.
      _cursor.moveToPosition(-1);
      // The six child loads do not depend on each other; the basic-detail helper also runs its own
      // five nested loads by UPC.
      __fetchRelationshipbasicProductDetailAscomTaltelinMobileCommonsDataModelProductInfo(_collectionBasicProductDetail);
      __fetchRelationshipproductLocationAscomTaltelinMobileCommonsDataEntityProductLocationEntity(_collectionProductLocation);
      __fetchRelationshipproductFulfillmentDetailAscomTaltelinMobileCommonsDataEntityProductFulfilmentDetailsEntity(_collectionProductFulfillmentDetail);
      __fetchRelationshipproductFulfillmentOptionAscomTaltelinMobileCommonsDataEntityProductFulfillmentOptionEntity(_collectionProductFulfillmentOption);
      __fetchRelationshipproductStoreAttributesAscomTaltelinMobileCommonsDataEntityProductStoreAttributesEntity(_collectionProductStoreAttributes);
      __fetchRelationshipproductAvailabilityMessageAscomTaltelinMobileCommonsDataEntityProductAvailabilityMessageEntity(_collectionProductAvailabilityMessage);
      while(_cursor.moveToNext()) {
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        // Only rows whose divstore id is a key of the caller's map produce a result.
        if (_map.containsKey(_tmpKey_1)) {
          final ProductDetail _item_1;
          final ProductDivStoreEntity _tmpProductDivStore;
          // The divstore entity is null only if all four columns are NULL or missing. Rows match
          // through `IN (...)` on the id, so the id is never NULL and the entity is built.
          if (! (((_cursorIndexOfProductDivStoreId == -1) || _cursor.isNull(_cursorIndexOfProductDivStoreId)) && ((_cursorIndexOfProductUpc == -1) || _cursor.isNull(_cursorIndexOfProductUpc)) && ((_cursorIndexOfDivStore == -1) || _cursor.isNull(_cursorIndexOfDivStore)) && ((_cursorIndexOfLastUpdatedAt == -1) || _cursor.isNull(_cursorIndexOfLastUpdatedAt)))) {
            final String _tmpProductUpc_1;
            if (_cursorIndexOfProductUpc == -1) {
              _tmpProductUpc_1 = null;
            } else {
              _tmpProductUpc_1 = _cursor.getString(_cursorIndexOfProductUpc);
            }
            final String _tmpDivStore;
            if (_cursorIndexOfDivStore == -1) {
              _tmpDivStore = null;
            } else {
              _tmpDivStore = _cursor.getString(_cursorIndexOfDivStore);
            }
            final long _tmpLastUpdatedAt;
            if (_cursorIndexOfLastUpdatedAt == -1) {
              // A missing last_updated_at column gives 0.
              _tmpLastUpdatedAt = 0;
            } else {
              _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            }
            _tmpProductDivStore = new ProductDivStoreEntity(_tmpProductUpc_1,_tmpDivStore,_tmpLastUpdatedAt);
            // The stored id is applied only when the column exists; otherwise the entity keeps
            // whatever id its constructor gave.
            if (_cursorIndexOfProductDivStoreId != -1) {
              final String _tmpProductDivStoreId_4;
              _tmpProductDivStoreId_4 = _cursor.getString(_cursorIndexOfProductDivStoreId);
              _tmpProductDivStore.setProductDivStoreId(_tmpProductDivStoreId_4);
            }
          }  else  {
            _tmpProductDivStore = null;
          }
          final ProductInfo _tmpBasic;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfProductUpc);
          // Null when the UPC has no basic_product_detail row.
          _tmpBasic = _collectionBasicProductDetail.get(_tmpKey_2);
          ArrayList<ProductLocationEntity> _tmpLocationsCollection;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfProductDivStoreId);
          _tmpLocationsCollection = _collectionProductLocation.get(_tmpKey_3);
          if (_tmpLocationsCollection == null) {
            _tmpLocationsCollection = new ArrayList<ProductLocationEntity>();
          }
          ArrayList<ProductFulfilmentDetailsEntity> _tmpFulfillmentDetails;
          final String _tmpKey_4;
          _tmpKey_4 = _cursor.getString(_cursorIndexOfProductDivStoreId);
          _tmpFulfillmentDetails = _collectionProductFulfillmentDetail.get(_tmpKey_4);
          if (_tmpFulfillmentDetails == null) {
            _tmpFulfillmentDetails = new ArrayList<ProductFulfilmentDetailsEntity>();
          }
          ArrayList<ProductFulfillmentOptionEntity> _tmpFulfillmentOptions;
          final String _tmpKey_5;
          _tmpKey_5 = _cursor.getString(_cursorIndexOfProductDivStoreId);
          _tmpFulfillmentOptions = _collectionProductFulfillmentOption.get(_tmpKey_5);
          if (_tmpFulfillmentOptions == null) {
            _tmpFulfillmentOptions = new ArrayList<ProductFulfillmentOptionEntity>();
          }
          final ProductStoreAttributesEntity _tmpStoreAttributes;
          final String _tmpKey_6;
          _tmpKey_6 = _cursor.getString(_cursorIndexOfProductDivStoreId);
          // Null when no store-attributes row exists for this id.
          _tmpStoreAttributes = _collectionProductStoreAttributes.get(_tmpKey_6);
          ArrayList<ProductAvailabilityMessageEntity> _tmpAvailabilityMessages;
          final String _tmpKey_7;
          _tmpKey_7 = _cursor.getString(_cursorIndexOfProductDivStoreId);
          _tmpAvailabilityMessages = _collectionProductAvailabilityMessage.get(_tmpKey_7);
          if (_tmpAvailabilityMessages == null) {
            _tmpAvailabilityMessages = new ArrayList<ProductAvailabilityMessageEntity>();
          }
          _item_1 = new ProductDetail(_tmpProductDivStore,_tmpBasic,_tmpLocationsCollection,_tmpFulfillmentDetails,_tmpFulfillmentOptions,_tmpStoreAttributes,_tmpAvailabilityMessages);
          // Stores the finished detail under the row's id, replacing the null placeholder the
          // caller seeded.
          _map.put(_tmpKey_1, _item_1);
        }
      }
    } finally {
      // Closing in finally frees the cursor whether the build succeeded or threw.
      _cursor.close();
    }
  }
}
