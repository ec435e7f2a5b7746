/*
 * Builds and runs a Room-backed SQLite store for product tables and shopping-list tables.
 * createOpenHelper hands a RoomOpenHelper delegate to the configured helper factory. That delegate
 * creates tables on a new file, drops them on a destructive migration, and checks each table
 * against an expected TableInfo. On each open it also turns on foreign keys and starts change
 * tracking. createInvalidationTracker names the tables observers can watch, and clearAllTables
 * empties them in one transaction before checkpointing and vacuuming. The two DAO getters share
 * this instance's monitor for lazy creation.
 */
package com.taltelin.mobile.room;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.taltelin.mobile.commons.room.ProductsDao;
import com.taltelin.mobile.commons.room.ProductsDao_Impl;
import com.taltelin.mobile.shoppinglist.data.local.room.dao.ShoppingListDao;
import com.taltelin.mobile.shoppinglist.data.local.room.dao.ShoppingListDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of TaltelinAppDatabase with sixteen entity tables and two lazily built DAOs.
 * The table list appears in five places: creation, dropping, validation, invalidation tracking and
 * clearing. All five must be changed together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaltelinAppDatabase_Impl
        extends TaltelinAppDatabase {
    // Cached DAO, null until productsDao first runs. It is volatile so that a thread reading a
    // non-null reference without the lock also sees the fully built object that was published
    // inside the synchronized block.
    private volatile ProductsDao _productsDao;

    // Same lazy cache as _productsDao, for shoppingListDao. Both getters lock on this database
    // object, so building one DAO for the first time briefly blocks the first build of the other.
    private volatile ShoppingListDao _shoppingListDao;

    // Called by Room while the database object is being set up. It returns a helper whose callback
    // routes SQLite create, upgrade and open events through the delegate below. None of the schema
    // code here runs when this method returns; it runs only when a connection is first opened.
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The integer given to Delegate is the schema version that RoomOpenHelper compares with
        // the file's stored version to choose between create, migrate or a plain open. The two
        // hash strings closing this call are what RoomOpenHelper checks room_master_table against
        // on open. The first must equal the value inserted at the end of createAllTables, or a
        // freshly created file would fail its own identity check.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2021011501) {
            // Runs from SQLite's creation callback on an empty file, and again after dropAllTables
            // during a destructive migration. Statements run in the order listed. product_divstore
            // is created before the basic_product_detail table it references; SQLite allows this
            // because foreign key targets are resolved only when rows are written, not when a
            // table is declared.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // This foreign key uses NO ACTION on delete, unlike every other upc reference
                // below. With enforcement on, deleting a basic_product_detail row that a
                // product_divstore row still points at fails at the end of that statement, unless
                // checks are deferred as clearAllTables does, instead of cascading.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `product_divstore` (`product_divstore_id` TEXT NOT NULL, `product_upc` TEXT NOT NULL, `div_store` TEXT NOT NULL, `last_updated_at` INTEGER NOT NULL, PRIMARY KEY(`product_divstore_id`), FOREIGN KEY(`product_upc`) REFERENCES `basic_product_detail`(`upc`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Index name and column must match the TableInfo.Index built for product_divstore
                // in onValidateSchema. Validation compares indices by name and columns, so
                // renaming one side only fails every later open of an existing file.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_divstore_div_store` ON `product_divstore` (`div_store`)");
                // Root of the upc-keyed group: product_image, product_coupon,
                // product_monetization, product_taxonomy and product_family_tree cascade-delete
                // from its upc key, and product_divstore refers to it without cascade. Columns
                // left nullable here, such as country_of_origin, carry a false not-null flag in
                // the matching validation columns. Flipping one side without the other fails
                // validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `basic_product_detail` (`upc` TEXT NOT NULL, `title` TEXT NOT NULL, `sell_on_clickList` INTEGER NOT NULL, `country_of_origin` TEXT, `sold_by` TEXT, `requires_unit_sizing` INTEGER NOT NULL, `below_min_adv_price` INTEGER NOT NULL, `age_restricted` INTEGER NOT NULL, `alcohol_flag` INTEGER NOT NULL, `ebt_flag` INTEGER NOT NULL, `prop65` INTEGER NOT NULL, `tax_group_code` TEXT, `category_name` TEXT, `category_id` INTEGER NOT NULL, `size_unit` TEXT, `size_display` TEXT, `thumbnail_url` TEXT NOT NULL, `image_url` TEXT NOT NULL, `average_weight_per_unit` TEXT, `hazardous` TEXT, `heat_sensitive` INTEGER NOT NULL, `package_height` TEXT, `package_width` TEXT, `package_length` TEXT, PRIMARY KEY(`upc`))");
                // AUTOINCREMENT stops SQLite from reusing the id of a deleted row, so ids here
                // only grow. DELETE FROM in clearAllTables does not reset that counter, so ids
                // keep growing after a wipe as well.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `product_image` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_upc` TEXT NOT NULL, `image_url` TEXT, `thumbnail_url` TEXT, FOREIGN KEY(`product_upc`) REFERENCES `basic_product_detail`(`upc`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The index on product_upc lets the cascade from basic_product_detail find child
                // rows without scanning the whole table. Its name must match the entry in this
                // table's validation index set.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_image_product_upc` ON `product_image` (`product_upc`)");
                // Composite primary key: one coupon_id may appear once per product_upc. For
                // example, coupon C on upcs A and B gives two rows, while inserting C with A a
                // second time conflicts. Key order makes coupon_id position 1 and product_upc
                // position 2, and the validation columns repeat those positions.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `product_coupon` (`coupon_id` TEXT NOT NULL, `product_upc` TEXT NOT NULL, `description` TEXT NOT NULL, `is_special_coupon` INTEGER NOT NULL, `filter_tag_description` TEXT, `title` TEXT, `requirement_description` TEXT, `expiration_date` TEXT, `coupons_count` INTEGER NOT NULL, `is_clicklist_coupon` INTEGER NOT NULL, `image_url` TEXT, `brand_name` TEXT, `category` TEXT, `saving` REAL, `requirement_quantity` INTEGER, `redemption_allowed` TEXT, PRIMARY KEY(`coupon_id`, `product_upc`), FOREIGN KEY(`product_upc`) REFERENCES `basic_product_detail`(`upc`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Although product_upc is the second key column, this separate index makes lookups
                // and cascades by product_upc alone indexed. The composite key only helps when
                // coupon_id is known.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_coupon_product_upc` ON `product_coupon` (`product_upc`)");
                // Every column apart from id is NOT NULL, so each insert must supply
                // monetization_payload, feature and impression_id as well as product_upc. Deleting
                // the parent basic_product_detail row removes these rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `product_monetization` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_upc` TEXT NOT NULL, `monetization_payload` TEXT NOT NULL, `feature` TEXT NOT NULL, `impression_id` TEXT NOT NULL, FOREIGN KEY(`product_upc`) REFERENCES `basic_product_detail`(`upc`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Indexed on the foreign key column, like the other tables that cascade from
                // basic_product_detail, and named exactly as the validation entry expects.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_monetization_product_upc` ON `product_monetization` (`product_upc`)");
                // Child of product_divstore rather than of basic_product_detail, so deleting a
                // product_divstore row removes its location rows. No index is created on
                // product_divstore_id for this table, and validation expects an empty index set.
                // Adding one here needs the same index added to that set.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `product_location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_divstore_id` TEXT NOT NULL, `aisle_number` TEXT, `aisle_description` TEXT, `side` TEXT, `bay_in_aisle` TEXT, `aisle_sort_value` TEXT, `product_rank` INTEGER NOT NULL, FOREIGN KEY(`product_divstore_id`) REFERENCES `product_divstore`(`product_divstore_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Only id is unique here, so the schema itself does not stop two rows with the
                // same product_divstore_id and fulfillment value.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `product_fulfillment_option` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_divstore_id` TEXT NOT NULL, `fulfillment` TEXT NOT NULL, FOREIGN KEY(`product_divstore_id`) REFERENCES `product_divstore`(`product_divstore_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // This index must keep the exact name listed in the validation block for
                // product_fulfillment_option.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_fulfillment_option_product_divstore_id` ON `product_fulfillment_option` (`product_divstore_id`)");
                // Keyed by product_divstore_id itself, so each product_divstore row has at most
                // one attribute row. The same column serves as primary key and as the cascading
                // foreign key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `product_store_attributes` (`product_divstore_id` TEXT NOT NULL, `sold_in_store` INTEGER NOT NULL, `is_available_on_clicklist` INTEGER NOT NULL, `electronic_article_surveillance_flag` INTEGER NOT NULL, `women_infant_child_flag` INTEGER NOT NULL, `restricted_sale_item_flag` INTEGER NOT NULL, `quantity_required_flag` INTEGER NOT NULL, `health_saving_account_flag` INTEGER NOT NULL, PRIMARY KEY(`product_divstore_id`), FOREIGN KEY(`product_divstore_id`) REFERENCES `product_divstore`(`product_divstore_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Declared separately from the primary key. Validation lists it by this name, so
                // it must stay even though the key column is already unique.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_store_attributes_product_divstore_id` ON `product_store_attributes` (`product_divstore_id`)");
                // Prefixes such as seller_info_, display_tag_info_, promo_ and regular_ group
                // related columns, and every column under them is nullable. A row can therefore
                // hold no seller, tag or price data at all, while min_order_quantity,
                // max_order_quantity and modality_type are always required.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `product_fulfillment_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_divstore_id` TEXT NOT NULL, `modality_type` TEXT NOT NULL, `min_order_quantity` INTEGER NOT NULL, `max_order_quantity` INTEGER NOT NULL, `inventory_level_quantity` TEXT NOT NULL, `inventory_level_message` TEXT, `unavailable_reason_message` TEXT, `groupMaxQtyLimitText` TEXT, `offerText` TEXT, `displayTemplate` TEXT, `seller_info_sellerId` TEXT, `seller_info_sellerName` TEXT, `seller_info_offerId` TEXT, `display_tag_info_text` TEXT, `display_tag_info_style` TEXT, `display_tag_info_icon` TEXT, `display_tag_info_pc` INTEGER, `display_tag_info_cc` INTEGER, `display_tag_info_pdp` INTEGER, `promo_price` REAL, `promo_display_price` TEXT, `promo_pricePerUnitString` TEXT, `promo_unit_price` REAL, `promo_expiration_date` INTEGER, `regular_price` REAL, `regular_display_price` TEXT, `regular_pricePerUnitString` TEXT, `regular_unit_price` REAL, `regular_expiration_date` INTEGER, FOREIGN KEY(`product_divstore_id`) REFERENCES `product_divstore`(`product_divstore_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Indexed on product_divstore_id so the cascade from product_divstore finds these
                // rows directly. The name must match its validation entry.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_fulfillment_detail_product_divstore_id` ON `product_fulfillment_detail` (`product_divstore_id`)");
                // text, color and icon are all NOT NULL, so a message row cannot be stored without
                // all three. Rows go when their product_divstore row is deleted.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `product_availability_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_divstore_id` TEXT NOT NULL, `text` TEXT NOT NULL, `color` TEXT NOT NULL, `icon` TEXT NOT NULL, FOREIGN KEY(`product_divstore_id`) REFERENCES `product_divstore`(`product_divstore_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_availability_message_product_divstore_id` ON `product_availability_message` (`product_divstore_id`)");
                // yellow_tag and favorite_product store product_upc and div_store but declare no
                // foreign keys. Their rows survive deletion of product rows and are removed only
                // by direct deletes or clearAllTables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `yellow_tag` (`product_divstore_id` TEXT NOT NULL, `product_upc` TEXT NOT NULL, `div_store` TEXT NOT NULL, `rank_order` INTEGER NOT NULL, PRIMARY KEY(`product_divstore_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_product` (`product_divstore_id` TEXT NOT NULL, `product_upc` TEXT NOT NULL, `div_store` TEXT NOT NULL, PRIMARY KEY(`product_divstore_id`))");
                // Rows are identified locally by the autoincrement id, while shopping_list_id is
                // nullable, so a stored list may have no shopping_list_id value. row_id is a
                // separate NOT NULL integer column with no key or index on it.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shopping_list_id` TEXT, `shopping_list_name` TEXT NOT NULL, `shopping_list_last_sync` INTEGER NOT NULL, `shopping_list_default_list` INTEGER NOT NULL, `shopping_list_item_count` INTEGER NOT NULL, `shopping_list_banner_name` TEXT, `shopping_list_version_key` TEXT, `shopping_list_modified_by` TEXT, `row_id` INTEGER NOT NULL, `shopping_list_sync_in_progress` INTEGER NOT NULL, `shopping_list_active_list` INTEGER NOT NULL, `shopping_list_created_value_time_zone` TEXT, `shopping_list_created_value_value` TEXT, `shopping_list_modified_value_time_zone` TEXT, `shopping_list_modified_value_value` TEXT)");
                // shopping_list_item_list_id is a plain NOT NULL integer with no foreign key to
                // shopping_list_table. Deleting a list therefore leaves its items in place at the
                // SQLite level. Every shopping_list_item_weekly_ad_ column is nullable, so items
                // without those values store NULL across that whole group.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `shopping_list_item_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `shopping_list_item_list_item_id` TEXT, `shopping_list_item_list_id` INTEGER NOT NULL, `shopping_list_item_quantity` INTEGER NOT NULL, `shopping_list_item_special_instructions` TEXT, `shopping_list_item_ref_id` TEXT NOT NULL, `shopping_list_item_is_checked` INTEGER NOT NULL, `shopping_list_item_sync_action` INTEGER NOT NULL, `shopping_list_item_item_type` TEXT NOT NULL, `shopping_list_item_category_name` TEXT NOT NULL, `shopping_list_item_category_id` TEXT NOT NULL, `shopping_list_item_name` TEXT NOT NULL, `shopping_list_item_weekly_ad_weeklyAdId` TEXT, `shopping_list_item_weekly_ad_circularItemId` INTEGER, `shopping_list_item_weekly_ad_categoryId` INTEGER, `shopping_list_item_weekly_ad_categoryName` TEXT, `shopping_list_item_weekly_ad_description` TEXT, `shopping_list_item_weekly_ad_endDate` INTEGER, `shopping_list_item_weekly_ad_startDate` INTEGER, `shopping_list_item_weekly_ad_imageFile` TEXT, `shopping_list_item_weekly_ad_thumbnailFile` TEXT, `shopping_list_item_weekly_ad_title` TEXT, `shopping_list_item_weekly_ad_priceString` TEXT, `shopping_list_item_weekly_ad_upcs` TEXT, `shopping_list_item_weekly_ad_relevanceScore` TEXT, `shopping_list_item_weekly_ad_canBeAddedToList` INTEGER, `shopping_list_item_weekly_ad_divisionNumber` TEXT, `shopping_list_item_weekly_ad_storeNumber` TEXT, `shopping_list_item_weekly_ad_circularId` INTEGER)");
                // Every taxonomy column is NOT NULL, and rows cascade away with their
                // basic_product_detail parent like the other upc-keyed children.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `product_taxonomy` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_upc` TEXT NOT NULL, `commodity_code` TEXT NOT NULL, `commodity_name` TEXT NOT NULL, `department_code` TEXT NOT NULL, `department_name` TEXT NOT NULL, `sub_commodity_code` TEXT NOT NULL, `sub_commodity_name` TEXT NOT NULL, FOREIGN KEY(`product_upc`) REFERENCES `basic_product_detail`(`upc`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Index named to match the product_taxonomy validation entry. Without it the
                // cascade from basic_product_detail would scan the table.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_taxonomy_product_upc` ON `product_taxonomy` (`product_upc`)");
                // All twelve non-id columns are required text values. Deleting the referenced
                // basic_product_detail row removes the family tree rows through the cascade.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `product_family_tree` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_upc` TEXT NOT NULL, `primary_department_name` TEXT NOT NULL, `primary_department_code` TEXT NOT NULL, `recap_department_name` TEXT NOT NULL, `recap_department_code` TEXT NOT NULL, `department_name` TEXT NOT NULL, `department_code` TEXT NOT NULL, `commodity_department_name` TEXT NOT NULL, `commodity_department_code` TEXT NOT NULL, `sub_commodity_department_name` TEXT NOT NULL, `sub_commodity_department_code` TEXT NOT NULL, FOREIGN KEY(`product_upc`) REFERENCES `basic_product_detail`(`upc`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Like the other upc children, this index must keep its exact name for
                // onValidateSchema to accept the file.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_family_tree_product_upc` ON `product_family_tree` (`product_upc`)");
                // room_master_table holds the identity hash that RoomOpenHelper reads on later
                // opens. It is not in the entity table lists, so dropAllTables, clearAllTables and
                // the invalidation tracker all leave it alone.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single identity row. Running
                // createAllTables again after a destructive drop overwrites the stored hash rather
                // than adding a second row. The literal must stay identical to the first hash
                // passed to RoomOpenHelper.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '18353072ab23c034c2f40edd77695229')");
            }

            // Used by RoomOpenHelper for destructive migration, after which createAllTables
            // rebuilds everything. Only entity tables are dropped, so the identity row stays until
            // createAllTables replaces it. Callbacks are notified after every drop has run.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // IF EXISTS keeps this safe on a file that never had the table, for example an
                // older schema. Dropping a table that is already gone is a no-op rather than an
                // error.
                _db.execSQL("DROP TABLE IF EXISTS `product_divstore`");
                _db.execSQL("DROP TABLE IF EXISTS `basic_product_detail`");
                _db.execSQL("DROP TABLE IF EXISTS `product_image`");
                _db.execSQL("DROP TABLE IF EXISTS `product_coupon`");
                _db.execSQL("DROP TABLE IF EXISTS `product_monetization`");
                _db.execSQL("DROP TABLE IF EXISTS `product_location`");
                _db.execSQL("DROP TABLE IF EXISTS `product_fulfillment_option`");
                _db.execSQL("DROP TABLE IF EXISTS `product_store_attributes`");
                _db.execSQL("DROP TABLE IF EXISTS `product_fulfillment_detail`");
                _db.execSQL("DROP TABLE IF EXISTS `product_availability_message`");
                _db.execSQL("DROP TABLE IF EXISTS `yellow_tag`");
                _db.execSQL("DROP TABLE IF EXISTS `favorite_product`");
                _db.execSQL("DROP TABLE IF EXISTS `shopping_list_table`");
                _db.execSQL("DROP TABLE IF EXISTS `shopping_list_item_table`");
                _db.execSQL("DROP TABLE IF EXISTS `product_taxonomy`");
                _db.execSQL("DROP TABLE IF EXISTS `product_family_tree`");
                // mCallbacks holds the RoomDatabase callbacks given at build time and may be null
                // when none were added, hence the guard. The same null check and index loop, with
                // the size read once, repeat in onCreate and onOpen.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Each callback receives the connection with the entity tables already
                        // dropped, so a callback that logs or resets state runs against the
                        // emptied schema.
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // RoomOpenHelper calls this after createAllTables on a brand-new file. Callbacks that
            // insert starter rows therefore find every table and index already present.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, after any create or migrate step has finished. Storing _db in
            // mDatabase first makes the open connection available to RoomDatabase code reached
            // from the steps below and from callbacks.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Prepares the InvalidationTracker from createInvalidationTracker on this
                // connection. It runs before the callbacks, so tracking is already set up when
                // callback code touches the tables.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Callbacks run last, after foreign keys are on and tracking is prepared,
                        // so their reads and writes see the same enforcement as ordinary queries.
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Called by RoomOpenHelper before migrations run. It clears full-text sync triggers so
            // that migrations can alter tables freely.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes FTS sync triggers present in the file. No table created above is an FTS
                // table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Builds the expected shape of each table and compares it with what TableInfo.read
            // finds in the file, one table at a time in creation order. The first mismatch returns
            // a failed result naming the table, its entity class, and both Expected and Found
            // descriptions; later tables are not checked. RoomOpenHelper turns a failure into an
            // exception, so any change to createAllTables needs the same change here.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity of 4 equals the column count and only sizes the map. Lookups are by
                // column name, so the order of the put calls has no effect on the comparison.
                final HashMap<String, TableInfo.Column> _columnsProductDivstore = new HashMap<String, TableInfo.Column>(4);
                // Column arguments are name, declared type, not-null flag, primary key position (1
                // for the sole key column, 0 for non-key columns), default value (none anywhere
                // here) and origin. product_divstore_id is TEXT NOT NULL PRIMARY KEY in the DDL,
                // hence true and 1.
                _columnsProductDivstore.put("product_divstore_id", new TableInfo.Column("product_divstore_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductDivstore.put("product_upc", new TableInfo.Column("product_upc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductDivstore.put("div_store", new TableInfo.Column("div_store", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductDivstore.put("last_updated_at", new TableInfo.Column("last_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductDivstore = new HashSet<TableInfo.ForeignKey>(1);
                // ForeignKey arguments run: referenced table, on-delete action, on-update action,
                // local columns, referenced columns. Here both actions are NO ACTION, matching the
                // DDL. The cascading tables below pass CASCADE first because the delete action
                // comes before the update action.
                _foreignKeysProductDivstore.add(new TableInfo.ForeignKey("basic_product_detail", "NO ACTION", "NO ACTION", Arrays.asList("product_upc"), Arrays.asList("upc")));
                final HashSet<TableInfo.Index> _indicesProductDivstore = new HashSet<TableInfo.Index>(1);
                _indicesProductDivstore.add(new TableInfo.Index("index_product_divstore_div_store", false, Arrays.asList("div_store")));
                final TableInfo _infoProductDivstore = new TableInfo("product_divstore", _columnsProductDivstore, _foreignKeysProductDivstore, _indicesProductDivstore);
                // TableInfo.read inspects the live table's columns, foreign keys and indices. For
                // a missing table it finds no columns, which cannot equal the expected
                // description, so a table that was never created is also reported as a mismatch.
                final TableInfo _existingProductDivstore = TableInfo.read(_db, "product_divstore");
                // equals compares name, columns and foreign keys, and also indices when both sides
                // have an index set. A nullability flip, a changed type or a renamed index all
                // fail here.
                if (!_infoProductDivstore.equals(_existingProductDivstore)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_divstore(com.taltelin.mobile.commons.data.entity.ProductDivStoreEntity).\n"
                            + " Expected:\n" + _infoProductDivstore + "\n"
                            + " Found:\n" + _existingProductDivstore);
                }
                // Capacity 24 matches the 24 columns in the basic_product_detail DDL; a new column
                // needs a put here as well as in createAllTables.
                final HashMap<String, TableInfo.Column> _columnsBasicProductDetail = new HashMap<String, TableInfo.Column>(24);
                _columnsBasicProductDetail.put("upc", new TableInfo.Column("upc", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicProductDetail.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicProductDetail.put("sell_on_clickList", new TableInfo.Column("sell_on_clickList", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicProductDetail.put("country_of_origin", new TableInfo.Column("country_of_origin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicProductDetail.put("sold_by", new TableInfo.Column("sold_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicProductDetail.put("requires_unit_sizing", new TableInfo.Column("requires_unit_sizing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicProductDetail.put("below_min_adv_price", new TableInfo.Column("below_min_adv_price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicProductDetail.put("age_restricted", new TableInfo.Column("age_restricted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicProductDetail.put("alcohol_flag", new TableInfo.Column("alcohol_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicProductDetail.put("ebt_flag", new TableInfo.Column("ebt_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicProductDetail.put("prop65", new TableInfo.Column("prop65", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicProductDetail.put("tax_group_code", new TableInfo.Column("tax_group_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicProductDetail.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicProductDetail.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicProductDetail.put("size_unit", new TableInfo.Column("size_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicProductDetail.put("size_display", new TableInfo.Column("size_display", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicProductDetail.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicProductDetail.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicProductDetail.put("average_weight_per_unit", new TableInfo.Column("average_weight_per_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicProductDetail.put("hazardous", new TableInfo.Column("hazardous", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicProductDetail.put("heat_sensitive", new TableInfo.Column("heat_sensitive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicProductDetail.put("package_height", new TableInfo.Column("package_height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicProductDetail.put("package_width", new TableInfo.Column("package_width", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBasicProductDetail.put("package_length", new TableInfo.Column("package_length", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty foreign key and index sets assert that basic_product_detail has neither in
                // the file. The references pointing at it belong to the child tables' own
                // descriptions.
                final HashSet<TableInfo.ForeignKey> _foreignKeysBasicProductDetail = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBasicProductDetail = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBasicProductDetail = new TableInfo("basic_product_detail", _columnsBasicProductDetail, _foreignKeysBasicProductDetail, _indicesBasicProductDetail);
                final TableInfo _existingBasicProductDetail = TableInfo.read(_db, "basic_product_detail");
                if (!_infoBasicProductDetail.equals(_existingBasicProductDetail)) {
                    return new RoomOpenHelper.ValidationResult(false, "basic_product_detail(com.taltelin.mobile.commons.data.entity.ProductBasicDetailEntity).\n"
                            + " Expected:\n" + _infoBasicProductDetail + "\n"
                            + " Found:\n" + _existingBasicProductDetail);
                }
                final HashMap<String, TableInfo.Column> _columnsProductImage = new HashMap<String, TableInfo.Column>(4);
                _columnsProductImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductImage.put("product_upc", new TableInfo.Column("product_upc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductImage.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductImage.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductImage = new HashSet<TableInfo.ForeignKey>(1);
                // CASCADE, then NO ACTION: deleting a basic_product_detail row removes its
                // product_image rows, but changing a upc does not propagate. This matches ON
                // UPDATE NO ACTION ON DELETE CASCADE in the DDL.
                _foreignKeysProductImage.add(new TableInfo.ForeignKey("basic_product_detail", "CASCADE", "NO ACTION", Arrays.asList("product_upc"), Arrays.asList("upc")));
                final HashSet<TableInfo.Index> _indicesProductImage = new HashSet<TableInfo.Index>(1);
                _indicesProductImage.add(new TableInfo.Index("index_product_image_product_upc", false, Arrays.asList("product_upc")));
                final TableInfo _infoProductImage = new TableInfo("product_image", _columnsProductImage, _foreignKeysProductImage, _indicesProductImage);
                final TableInfo _existingProductImage = TableInfo.read(_db, "product_image");
                if (!_infoProductImage.equals(_existingProductImage)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_image(com.taltelin.mobile.commons.data.entity.ProductImageEntity).\n"
                            + " Expected:\n" + _infoProductImage + "\n"
                            + " Found:\n" + _existingProductImage);
                }
                final HashMap<String, TableInfo.Column> _columnsProductCoupon = new HashMap<String, TableInfo.Column>(16);
                // Positions 1 and 2 on coupon_id and product_upc mirror PRIMARY KEY(coupon_id,
                // product_upc). Swapping the key order in the DDL without swapping these numbers
                // fails validation.
                _columnsProductCoupon.put("coupon_id", new TableInfo.Column("coupon_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductCoupon.put("product_upc", new TableInfo.Column("product_upc", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductCoupon.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductCoupon.put("is_special_coupon", new TableInfo.Column("is_special_coupon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductCoupon.put("filter_tag_description", new TableInfo.Column("filter_tag_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductCoupon.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductCoupon.put("requirement_description", new TableInfo.Column("requirement_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductCoupon.put("expiration_date", new TableInfo.Column("expiration_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductCoupon.put("coupons_count", new TableInfo.Column("coupons_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductCoupon.put("is_clicklist_coupon", new TableInfo.Column("is_clicklist_coupon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductCoupon.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductCoupon.put("brand_name", new TableInfo.Column("brand_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductCoupon.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // saving is a nullable REAL and requirement_quantity a nullable INTEGER, unlike
                // coupons_count, which is NOT NULL. Each flag here must track the DDL exactly.
                _columnsProductCoupon.put("saving", new TableInfo.Column("saving", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductCoupon.put("requirement_quantity", new TableInfo.Column("requirement_quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductCoupon.put("redemption_allowed", new TableInfo.Column("redemption_allowed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductCoupon = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysProductCoupon.add(new TableInfo.ForeignKey("basic_product_detail", "CASCADE", "NO ACTION", Arrays.asList("product_upc"), Arrays.asList("upc")));
                final HashSet<TableInfo.Index> _indicesProductCoupon = new HashSet<TableInfo.Index>(1);
                _indicesProductCoupon.add(new TableInfo.Index("index_product_coupon_product_upc", false, Arrays.asList("product_upc")));
                final TableInfo _infoProductCoupon = new TableInfo("product_coupon", _columnsProductCoupon, _foreignKeysProductCoupon, _indicesProductCoupon);
                final TableInfo _existingProductCoupon = TableInfo.read(_db, "product_coupon");
                if (!_infoProductCoupon.equals(_existingProductCoupon)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_coupon(com.taltelin.mobile.commons.data.entity.ProductCouponEntity).\n"
                            + " Expected:\n" + _infoProductCoupon + "\n"
                            + " Found:\n" + _existingProductCoupon);
                }
                final HashMap<String, TableInfo.Column> _columnsProductMonetization = new HashMap<String, TableInfo.Column>(5);
                _columnsProductMonetization.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductMonetization.put("product_upc", new TableInfo.Column("product_upc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductMonetization.put("monetization_payload", new TableInfo.Column("monetization_payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductMonetization.put("feature", new TableInfo.Column("feature", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductMonetization.put("impression_id", new TableInfo.Column("impression_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductMonetization = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysProductMonetization.add(new TableInfo.ForeignKey("basic_product_detail", "CASCADE", "NO ACTION", Arrays.asList("product_upc"), Arrays.asList("upc")));
                final HashSet<TableInfo.Index> _indicesProductMonetization = new HashSet<TableInfo.Index>(1);
                _indicesProductMonetization.add(new TableInfo.Index("index_product_monetization_product_upc", false, Arrays.asList("product_upc")));
                final TableInfo _infoProductMonetization = new TableInfo("product_monetization", _columnsProductMonetization, _foreignKeysProductMonetization, _indicesProductMonetization);
                final TableInfo _existingProductMonetization = TableInfo.read(_db, "product_monetization");
                if (!_infoProductMonetization.equals(_existingProductMonetization)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_monetization(com.taltelin.mobile.commons.data.entity.ProductMonetizationDetailEntity).\n"
                            + " Expected:\n" + _infoProductMonetization + "\n"
                            + " Found:\n" + _existingProductMonetization);
                }
                final HashMap<String, TableInfo.Column> _columnsProductLocation = new HashMap<String, TableInfo.Column>(8);
                _columnsProductLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductLocation.put("product_divstore_id", new TableInfo.Column("product_divstore_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductLocation.put("aisle_number", new TableInfo.Column("aisle_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductLocation.put("aisle_description", new TableInfo.Column("aisle_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductLocation.put("side", new TableInfo.Column("side", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductLocation.put("bay_in_aisle", new TableInfo.Column("bay_in_aisle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductLocation.put("aisle_sort_value", new TableInfo.Column("aisle_sort_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductLocation.put("product_rank", new TableInfo.Column("product_rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductLocation = new HashSet<TableInfo.ForeignKey>(1);
                // product_location references product_divstore, not basic_product_detail, so its
                // rows go when their product_divstore row is deleted.
                _foreignKeysProductLocation.add(new TableInfo.ForeignKey("product_divstore", "CASCADE", "NO ACTION", Arrays.asList("product_divstore_id"), Arrays.asList("product_divstore_id")));
                // An empty index set matches the DDL, which creates no index for product_location.
                // A new index must be added in both places.
                final HashSet<TableInfo.Index> _indicesProductLocation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoProductLocation = new TableInfo("product_location", _columnsProductLocation, _foreignKeysProductLocation, _indicesProductLocation);
                final TableInfo _existingProductLocation = TableInfo.read(_db, "product_location");
                if (!_infoProductLocation.equals(_existingProductLocation)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_location(com.taltelin.mobile.commons.data.entity.ProductLocationEntity).\n"
                            + " Expected:\n" + _infoProductLocation + "\n"
                            + " Found:\n" + _existingProductLocation);
                }
                final HashMap<String, TableInfo.Column> _columnsProductFulfillmentOption = new HashMap<String, TableInfo.Column>(3);
                _columnsProductFulfillmentOption.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentOption.put("product_divstore_id", new TableInfo.Column("product_divstore_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentOption.put("fulfillment", new TableInfo.Column("fulfillment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductFulfillmentOption = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysProductFulfillmentOption.add(new TableInfo.ForeignKey("product_divstore", "CASCADE", "NO ACTION", Arrays.asList("product_divstore_id"), Arrays.asList("product_divstore_id")));
                final HashSet<TableInfo.Index> _indicesProductFulfillmentOption = new HashSet<TableInfo.Index>(1);
                _indicesProductFulfillmentOption.add(new TableInfo.Index("index_product_fulfillment_option_product_divstore_id", false, Arrays.asList("product_divstore_id")));
                final TableInfo _infoProductFulfillmentOption = new TableInfo("product_fulfillment_option", _columnsProductFulfillmentOption, _foreignKeysProductFulfillmentOption, _indicesProductFulfillmentOption);
                final TableInfo _existingProductFulfillmentOption = TableInfo.read(_db, "product_fulfillment_option");
                if (!_infoProductFulfillmentOption.equals(_existingProductFulfillmentOption)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_fulfillment_option(com.taltelin.mobile.commons.data.entity.ProductFulfillmentOptionEntity).\n"
                            + " Expected:\n" + _infoProductFulfillmentOption + "\n"
                            + " Found:\n" + _existingProductFulfillmentOption);
                }
                final HashMap<String, TableInfo.Column> _columnsProductStoreAttributes = new HashMap<String, TableInfo.Column>(8);
                // product_divstore_id is primary key position 1 here and also the local column of
                // the cascading foreign key built a few lines below.
                _columnsProductStoreAttributes.put("product_divstore_id", new TableInfo.Column("product_divstore_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductStoreAttributes.put("sold_in_store", new TableInfo.Column("sold_in_store", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductStoreAttributes.put("is_available_on_clicklist", new TableInfo.Column("is_available_on_clicklist", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductStoreAttributes.put("electronic_article_surveillance_flag", new TableInfo.Column("electronic_article_surveillance_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductStoreAttributes.put("women_infant_child_flag", new TableInfo.Column("women_infant_child_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductStoreAttributes.put("restricted_sale_item_flag", new TableInfo.Column("restricted_sale_item_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductStoreAttributes.put("quantity_required_flag", new TableInfo.Column("quantity_required_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductStoreAttributes.put("health_saving_account_flag", new TableInfo.Column("health_saving_account_flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductStoreAttributes = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysProductStoreAttributes.add(new TableInfo.ForeignKey("product_divstore", "CASCADE", "NO ACTION", Arrays.asList("product_divstore_id"), Arrays.asList("product_divstore_id")));
                final HashSet<TableInfo.Index> _indicesProductStoreAttributes = new HashSet<TableInfo.Index>(1);
                _indicesProductStoreAttributes.add(new TableInfo.Index("index_product_store_attributes_product_divstore_id", false, Arrays.asList("product_divstore_id")));
                final TableInfo _infoProductStoreAttributes = new TableInfo("product_store_attributes", _columnsProductStoreAttributes, _foreignKeysProductStoreAttributes, _indicesProductStoreAttributes);
                final TableInfo _existingProductStoreAttributes = TableInfo.read(_db, "product_store_attributes");
                if (!_infoProductStoreAttributes.equals(_existingProductStoreAttributes)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_store_attributes(com.taltelin.mobile.commons.data.entity.ProductStoreAttributesEntity).\n"
                            + " Expected:\n" + _infoProductStoreAttributes + "\n"
                            + " Found:\n" + _existingProductStoreAttributes);
                }
                // Capacity 30 matches the thirty columns of product_fulfillment_detail, the widest
                // table in this schema.
                final HashMap<String, TableInfo.Column> _columnsProductFulfillmentDetail = new HashMap<String, TableInfo.Column>(30);
                _columnsProductFulfillmentDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("product_divstore_id", new TableInfo.Column("product_divstore_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("modality_type", new TableInfo.Column("modality_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("min_order_quantity", new TableInfo.Column("min_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("max_order_quantity", new TableInfo.Column("max_order_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("inventory_level_quantity", new TableInfo.Column("inventory_level_quantity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("inventory_level_message", new TableInfo.Column("inventory_level_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("unavailable_reason_message", new TableInfo.Column("unavailable_reason_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("groupMaxQtyLimitText", new TableInfo.Column("groupMaxQtyLimitText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("offerText", new TableInfo.Column("offerText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("displayTemplate", new TableInfo.Column("displayTemplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("seller_info_sellerId", new TableInfo.Column("seller_info_sellerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("seller_info_sellerName", new TableInfo.Column("seller_info_sellerName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("seller_info_offerId", new TableInfo.Column("seller_info_offerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("display_tag_info_text", new TableInfo.Column("display_tag_info_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("display_tag_info_style", new TableInfo.Column("display_tag_info_style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("display_tag_info_icon", new TableInfo.Column("display_tag_info_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // display_tag_info_pc, _cc and _pdp are nullable INTEGER columns. The false flags
                // must stay in step with their lack of NOT NULL in the DDL.
                _columnsProductFulfillmentDetail.put("display_tag_info_pc", new TableInfo.Column("display_tag_info_pc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("display_tag_info_cc", new TableInfo.Column("display_tag_info_cc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("display_tag_info_pdp", new TableInfo.Column("display_tag_info_pdp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("promo_price", new TableInfo.Column("promo_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("promo_display_price", new TableInfo.Column("promo_display_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("promo_pricePerUnitString", new TableInfo.Column("promo_pricePerUnitString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("promo_unit_price", new TableInfo.Column("promo_unit_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("promo_expiration_date", new TableInfo.Column("promo_expiration_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("regular_price", new TableInfo.Column("regular_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("regular_display_price", new TableInfo.Column("regular_display_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("regular_pricePerUnitString", new TableInfo.Column("regular_pricePerUnitString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("regular_unit_price", new TableInfo.Column("regular_unit_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFulfillmentDetail.put("regular_expiration_date", new TableInfo.Column("regular_expiration_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductFulfillmentDetail = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysProductFulfillmentDetail.add(new TableInfo.ForeignKey("product_divstore", "CASCADE", "NO ACTION", Arrays.asList("product_divstore_id"), Arrays.asList("product_divstore_id")));
                final HashSet<TableInfo.Index> _indicesProductFulfillmentDetail = new HashSet<TableInfo.Index>(1);
                _indicesProductFulfillmentDetail.add(new TableInfo.Index("index_product_fulfillment_detail_product_divstore_id", false, Arrays.asList("product_divstore_id")));
                final TableInfo _infoProductFulfillmentDetail = new TableInfo("product_fulfillment_detail", _columnsProductFulfillmentDetail, _foreignKeysProductFulfillmentDetail, _indicesProductFulfillmentDetail);
                final TableInfo _existingProductFulfillmentDetail = TableInfo.read(_db, "product_fulfillment_detail");
                if (!_infoProductFulfillmentDetail.equals(_existingProductFulfillmentDetail)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_fulfillment_detail(com.taltelin.mobile.commons.data.entity.ProductFulfilmentDetailsEntity).\n"
                            + " Expected:\n" + _infoProductFulfillmentDetail + "\n"
                            + " Found:\n" + _existingProductFulfillmentDetail);
                }
                final HashMap<String, TableInfo.Column> _columnsProductAvailabilityMessage = new HashMap<String, TableInfo.Column>(5);
                _columnsProductAvailabilityMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductAvailabilityMessage.put("product_divstore_id", new TableInfo.Column("product_divstore_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductAvailabilityMessage.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductAvailabilityMessage.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductAvailabilityMessage.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductAvailabilityMessage = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysProductAvailabilityMessage.add(new TableInfo.ForeignKey("product_divstore", "CASCADE", "NO ACTION", Arrays.asList("product_divstore_id"), Arrays.asList("product_divstore_id")));
                final HashSet<TableInfo.Index> _indicesProductAvailabilityMessage = new HashSet<TableInfo.Index>(1);
                _indicesProductAvailabilityMessage.add(new TableInfo.Index("index_product_availability_message_product_divstore_id", false, Arrays.asList("product_divstore_id")));
                final TableInfo _infoProductAvailabilityMessage = new TableInfo("product_availability_message", _columnsProductAvailabilityMessage, _foreignKeysProductAvailabilityMessage, _indicesProductAvailabilityMessage);
                final TableInfo _existingProductAvailabilityMessage = TableInfo.read(_db, "product_availability_message");
                if (!_infoProductAvailabilityMessage.equals(_existingProductAvailabilityMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_availability_message(com.taltelin.mobile.commons.data.entity.ProductAvailabilityMessageEntity).\n"
                            + " Expected:\n" + _infoProductAvailabilityMessage + "\n"
                            + " Found:\n" + _existingProductAvailabilityMessage);
                }
                final HashMap<String, TableInfo.Column> _columnsYellowTag = new HashMap<String, TableInfo.Column>(4);
                _columnsYellowTag.put("product_divstore_id", new TableInfo.Column("product_divstore_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsYellowTag.put("product_upc", new TableInfo.Column("product_upc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsYellowTag.put("div_store", new TableInfo.Column("div_store", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsYellowTag.put("rank_order", new TableInfo.Column("rank_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // yellow_tag declares no foreign keys and no indices, so both sets are empty. An
                // index added to the DDL later would need an entry here too.
                final HashSet<TableInfo.ForeignKey> _foreignKeysYellowTag = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesYellowTag = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoYellowTag = new TableInfo("yellow_tag", _columnsYellowTag, _foreignKeysYellowTag, _indicesYellowTag);
                final TableInfo _existingYellowTag = TableInfo.read(_db, "yellow_tag");
                if (!_infoYellowTag.equals(_existingYellowTag)) {
                    return new RoomOpenHelper.ValidationResult(false, "yellow_tag(com.taltelin.mobile.commons.data.entity.YellowTagEntity).\n"
                            + " Expected:\n" + _infoYellowTag + "\n"
                            + " Found:\n" + _existingYellowTag);
                }
                final HashMap<String, TableInfo.Column> _columnsFavoriteProduct = new HashMap<String, TableInfo.Column>(3);
                _columnsFavoriteProduct.put("product_divstore_id", new TableInfo.Column("product_divstore_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteProduct.put("product_upc", new TableInfo.Column("product_upc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteProduct.put("div_store", new TableInfo.Column("div_store", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Same empty sets as yellow_tag. favorite_product rows are validated only on their
                // three columns and primary key.
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteProduct = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavoriteProduct = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavoriteProduct = new TableInfo("favorite_product", _columnsFavoriteProduct, _foreignKeysFavoriteProduct, _indicesFavoriteProduct);
                final TableInfo _existingFavoriteProduct = TableInfo.read(_db, "favorite_product");
                if (!_infoFavoriteProduct.equals(_existingFavoriteProduct)) {
                    return new RoomOpenHelper.ValidationResult(false, "favorite_product(com.taltelin.mobile.commons.data.entity.FavoritesEntity).\n"
                            + " Expected:\n" + _infoFavoriteProduct + "\n"
                            + " Found:\n" + _existingFavoriteProduct);
                }
                final HashMap<String, TableInfo.Column> _columnsShoppingListTable = new HashMap<String, TableInfo.Column>(16);
                _columnsShoppingListTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListTable.put("shopping_list_id", new TableInfo.Column("shopping_list_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListTable.put("shopping_list_name", new TableInfo.Column("shopping_list_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListTable.put("shopping_list_last_sync", new TableInfo.Column("shopping_list_last_sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListTable.put("shopping_list_default_list", new TableInfo.Column("shopping_list_default_list", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListTable.put("shopping_list_item_count", new TableInfo.Column("shopping_list_item_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListTable.put("shopping_list_banner_name", new TableInfo.Column("shopping_list_banner_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListTable.put("shopping_list_version_key", new TableInfo.Column("shopping_list_version_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListTable.put("shopping_list_modified_by", new TableInfo.Column("shopping_list_modified_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListTable.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListTable.put("shopping_list_sync_in_progress", new TableInfo.Column("shopping_list_sync_in_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListTable.put("shopping_list_active_list", new TableInfo.Column("shopping_list_active_list", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListTable.put("shopping_list_created_value_time_zone", new TableInfo.Column("shopping_list_created_value_time_zone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListTable.put("shopping_list_created_value_value", new TableInfo.Column("shopping_list_created_value_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListTable.put("shopping_list_modified_value_time_zone", new TableInfo.Column("shopping_list_modified_value_time_zone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListTable.put("shopping_list_modified_value_value", new TableInfo.Column("shopping_list_modified_value_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingListTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesShoppingListTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoShoppingListTable = new TableInfo("shopping_list_table", _columnsShoppingListTable, _foreignKeysShoppingListTable, _indicesShoppingListTable);
                final TableInfo _existingShoppingListTable = TableInfo.read(_db, "shopping_list_table");
                if (!_infoShoppingListTable.equals(_existingShoppingListTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "shopping_list_table(com.taltelin.mobile.shoppinglist.data.local.room.entity.ShoppingListEntity).\n"
                            + " Expected:\n" + _infoShoppingListTable + "\n"
                            + " Found:\n" + _existingShoppingListTable);
                }
                // Capacity 29 matches the item table's twenty-nine columns, most of them the
                // nullable weekly-ad group.
                final HashMap<String, TableInfo.Column> _columnsShoppingListItemTable = new HashMap<String, TableInfo.Column>(29);
                _columnsShoppingListItemTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_list_item_id", new TableInfo.Column("shopping_list_item_list_item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // shopping_list_item_list_id is required, but this table's foreign key set stays
                // empty, which matches the DDL's lack of any reference to shopping_list_table.
                _columnsShoppingListItemTable.put("shopping_list_item_list_id", new TableInfo.Column("shopping_list_item_list_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_quantity", new TableInfo.Column("shopping_list_item_quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_special_instructions", new TableInfo.Column("shopping_list_item_special_instructions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_ref_id", new TableInfo.Column("shopping_list_item_ref_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_is_checked", new TableInfo.Column("shopping_list_item_is_checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_sync_action", new TableInfo.Column("shopping_list_item_sync_action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_item_type", new TableInfo.Column("shopping_list_item_item_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_category_name", new TableInfo.Column("shopping_list_item_category_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_category_id", new TableInfo.Column("shopping_list_item_category_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_name", new TableInfo.Column("shopping_list_item_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_weekly_ad_weeklyAdId", new TableInfo.Column("shopping_list_item_weekly_ad_weeklyAdId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_weekly_ad_circularItemId", new TableInfo.Column("shopping_list_item_weekly_ad_circularItemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_weekly_ad_categoryId", new TableInfo.Column("shopping_list_item_weekly_ad_categoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_weekly_ad_categoryName", new TableInfo.Column("shopping_list_item_weekly_ad_categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_weekly_ad_description", new TableInfo.Column("shopping_list_item_weekly_ad_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_weekly_ad_endDate", new TableInfo.Column("shopping_list_item_weekly_ad_endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_weekly_ad_startDate", new TableInfo.Column("shopping_list_item_weekly_ad_startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_weekly_ad_imageFile", new TableInfo.Column("shopping_list_item_weekly_ad_imageFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_weekly_ad_thumbnailFile", new TableInfo.Column("shopping_list_item_weekly_ad_thumbnailFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_weekly_ad_title", new TableInfo.Column("shopping_list_item_weekly_ad_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_weekly_ad_priceString", new TableInfo.Column("shopping_list_item_weekly_ad_priceString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_weekly_ad_upcs", new TableInfo.Column("shopping_list_item_weekly_ad_upcs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_weekly_ad_relevanceScore", new TableInfo.Column("shopping_list_item_weekly_ad_relevanceScore", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_weekly_ad_canBeAddedToList", new TableInfo.Column("shopping_list_item_weekly_ad_canBeAddedToList", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_weekly_ad_divisionNumber", new TableInfo.Column("shopping_list_item_weekly_ad_divisionNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_weekly_ad_storeNumber", new TableInfo.Column("shopping_list_item_weekly_ad_storeNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsShoppingListItemTable.put("shopping_list_item_weekly_ad_circularId", new TableInfo.Column("shopping_list_item_weekly_ad_circularId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysShoppingListItemTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesShoppingListItemTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoShoppingListItemTable = new TableInfo("shopping_list_item_table", _columnsShoppingListItemTable, _foreignKeysShoppingListItemTable, _indicesShoppingListItemTable);
                final TableInfo _existingShoppingListItemTable = TableInfo.read(_db, "shopping_list_item_table");
                if (!_infoShoppingListItemTable.equals(_existingShoppingListItemTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "shopping_list_item_table(com.taltelin.mobile.shoppinglist.data.local.room.entity.ShoppingListItemEntity).\n"
                            + " Expected:\n" + _infoShoppingListItemTable + "\n"
                            + " Found:\n" + _existingShoppingListItemTable);
                }
                final HashMap<String, TableInfo.Column> _columnsProductTaxonomy = new HashMap<String, TableInfo.Column>(8);
                _columnsProductTaxonomy.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTaxonomy.put("product_upc", new TableInfo.Column("product_upc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTaxonomy.put("commodity_code", new TableInfo.Column("commodity_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTaxonomy.put("commodity_name", new TableInfo.Column("commodity_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTaxonomy.put("department_code", new TableInfo.Column("department_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTaxonomy.put("department_name", new TableInfo.Column("department_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTaxonomy.put("sub_commodity_code", new TableInfo.Column("sub_commodity_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductTaxonomy.put("sub_commodity_name", new TableInfo.Column("sub_commodity_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductTaxonomy = new HashSet<TableInfo.ForeignKey>(1);
                // Taxonomy rows cascade from basic_product_detail on delete, matching the DDL. The
                // index set below expects the product_upc index by name.
                _foreignKeysProductTaxonomy.add(new TableInfo.ForeignKey("basic_product_detail", "CASCADE", "NO ACTION", Arrays.asList("product_upc"), Arrays.asList("upc")));
                final HashSet<TableInfo.Index> _indicesProductTaxonomy = new HashSet<TableInfo.Index>(1);
                _indicesProductTaxonomy.add(new TableInfo.Index("index_product_taxonomy_product_upc", false, Arrays.asList("product_upc")));
                final TableInfo _infoProductTaxonomy = new TableInfo("product_taxonomy", _columnsProductTaxonomy, _foreignKeysProductTaxonomy, _indicesProductTaxonomy);
                final TableInfo _existingProductTaxonomy = TableInfo.read(_db, "product_taxonomy");
                if (!_infoProductTaxonomy.equals(_existingProductTaxonomy)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_taxonomy(com.taltelin.mobile.commons.data.entity.ProductTaxonomyEntity).\n"
                            + " Expected:\n" + _infoProductTaxonomy + "\n"
                            + " Found:\n" + _existingProductTaxonomy);
                }
                final HashMap<String, TableInfo.Column> _columnsProductFamilyTree = new HashMap<String, TableInfo.Column>(12);
                _columnsProductFamilyTree.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFamilyTree.put("product_upc", new TableInfo.Column("product_upc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFamilyTree.put("primary_department_name", new TableInfo.Column("primary_department_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFamilyTree.put("primary_department_code", new TableInfo.Column("primary_department_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFamilyTree.put("recap_department_name", new TableInfo.Column("recap_department_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFamilyTree.put("recap_department_code", new TableInfo.Column("recap_department_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFamilyTree.put("department_name", new TableInfo.Column("department_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFamilyTree.put("department_code", new TableInfo.Column("department_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFamilyTree.put("commodity_department_name", new TableInfo.Column("commodity_department_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFamilyTree.put("commodity_department_code", new TableInfo.Column("commodity_department_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFamilyTree.put("sub_commodity_department_name", new TableInfo.Column("sub_commodity_department_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsProductFamilyTree.put("sub_commodity_department_code", new TableInfo.Column("sub_commodity_department_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysProductFamilyTree = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysProductFamilyTree.add(new TableInfo.ForeignKey("basic_product_detail", "CASCADE", "NO ACTION", Arrays.asList("product_upc"), Arrays.asList("upc")));
                final HashSet<TableInfo.Index> _indicesProductFamilyTree = new HashSet<TableInfo.Index>(1);
                _indicesProductFamilyTree.add(new TableInfo.Index("index_product_family_tree_product_upc", false, Arrays.asList("product_upc")));
                final TableInfo _infoProductFamilyTree = new TableInfo("product_family_tree", _columnsProductFamilyTree, _foreignKeysProductFamilyTree, _indicesProductFamilyTree);
                final TableInfo _existingProductFamilyTree = TableInfo.read(_db, "product_family_tree");
                if (!_infoProductFamilyTree.equals(_existingProductFamilyTree)) {
                    return new RoomOpenHelper.ValidationResult(false, "product_family_tree(com.taltelin.mobile.commons.data.entity.ProductFamilyTreeEntity).\n"
                            + " Expected:\n" + _infoProductFamilyTree + "\n"
                            + " Found:\n" + _existingProductFamilyTree);
                }
                // Reached only when every table has equalled its expected description. Success
                // carries a null message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Empty on purpose: no extra work follows migrations beyond what RoomOpenHelper does
            // itself.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, "18353072ab23c034c2f40edd77695229", "db8c2e3e13ccb9a43ff632b4e8f3c628");
        // Builds the helper configuration from Room's DatabaseConfiguration. The context and file
        // name come from it, and the callback is the RoomOpenHelper above, so every create,
        // upgrade and open of the file passes through the delegate.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory carried in configuration decides the concrete SQLite helper. Nothing is
        // opened here; the file opens on the first request for a readable or writable database.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Room calls this while setting up the database. The tracker watches only the tables named
    // here, so a table added to createAllTables but left out of this list would never notify
    // observers of changes.
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views exist in this schema, so both maps are empty. Adding a
        // view or an FTS table would need entries here.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The names are passed in creation order, and each must match a created table exactly. A
        // misspelled name here would not match the table it is meant to track.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "product_divstore","basic_product_detail","product_image","product_coupon","product_monetization","product_location","product_fulfillment_option","product_store_attributes","product_fulfillment_detail","product_availability_message","yellow_tag","favorite_product","shopping_list_table","shopping_list_item_table","product_taxonomy","product_family_tree");
    }

    // Deletes every row from each entity table in a single transaction, then compacts the file.
    // room_master_table is not touched, so the identity hash survives and the next open still
    // passes the identity check.
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because emptying every table and running VACUUM
        // block for as long as the file takes to rewrite.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // Chooses how parent rows may be deleted before their children. On API 21 and above,
        // foreign key checks are deferred to commit inside the transaction. Below that,
        // enforcement is switched off for the whole operation.
        final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        try {
            if (!_supportsDeferForeignKeys) {
                // This must come before beginTransaction, because SQLite ignores changes to
                // foreign_keys made while a transaction is open.
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            // One transaction covers all the deletes, so either every table is emptied or, on
            // failure, none is.
            super.beginTransaction();
            if (_supportsDeferForeignKeys) {
                // defer_foreign_keys applies only to the current transaction, and SQLite clears it
                // at commit or rollback. It is set after beginTransaction and needs no reset in
                // the finally block.
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // With enforcement on, deleting product_divstore first cascades into product_location,
            // product_fulfillment_option, product_store_attributes, product_fulfillment_detail and
            // product_availability_message. Deleting basic_product_detail next cascades into the
            // five upc children, so their own DELETEs below find them empty. With enforcement off
            // on older devices nothing cascades, and each statement empties its own table.
            _db.execSQL("DELETE FROM `product_divstore`");
            _db.execSQL("DELETE FROM `basic_product_detail`");
            _db.execSQL("DELETE FROM `product_image`");
            _db.execSQL("DELETE FROM `product_coupon`");
            _db.execSQL("DELETE FROM `product_monetization`");
            _db.execSQL("DELETE FROM `product_location`");
            _db.execSQL("DELETE FROM `product_fulfillment_option`");
            _db.execSQL("DELETE FROM `product_store_attributes`");
            _db.execSQL("DELETE FROM `product_fulfillment_detail`");
            _db.execSQL("DELETE FROM `product_availability_message`");
            _db.execSQL("DELETE FROM `yellow_tag`");
            _db.execSQL("DELETE FROM `favorite_product`");
            _db.execSQL("DELETE FROM `shopping_list_table`");
            _db.execSQL("DELETE FROM `shopping_list_item_table`");
            _db.execSQL("DELETE FROM `product_taxonomy`");
            _db.execSQL("DELETE FROM `product_family_tree`");
            // Marks the transaction for commit. If any DELETE throws, this line is skipped and
            // endTransaction below rolls every deletion back.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                // Restores enforcement for this connection on older API levels even when a DELETE
                // failed, since the finally block runs either way.
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // Requests a full write-ahead log checkpoint so logged changes are written into the
            // main file before VACUUM. The returned cursor is closed at once because only the side
            // effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it is skipped when the caller still has an
            // outer transaction open on this connection. In that case the file is left
            // uncompacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Double-checked lazy creation: the unlocked read returns the cached DAO on most calls, and
    // only early callers take the lock. The second null check inside the lock stops two racing
    // threads from each building a ProductsDao_Impl, so every caller gets the same instance.
    @Override
    public ProductsDao productsDao() {
        if (_productsDao != null) {
            return _productsDao;
        } else {
            // Locks on this database object, the same monitor shoppingListDao uses, so the first
            // creations of the two DAOs are serialized.
            synchronized(this) {
                if(_productsDao == null) {
                    // Built with this database as its argument, and stored into the volatile field
                    // only once construction has finished.
                    _productsDao = new ProductsDao_Impl(this);
                }
                return _productsDao;
            }
        }
    }

    // Same double-checked pattern as productsDao, with its own volatile field. Repeated calls
    // return one ShoppingListDao_Impl for the life of this database object.
    @Override
    public ShoppingListDao shoppingListDao() {
        if (_shoppingListDao != null) {
            return _shoppingListDao;
        } else {
            synchronized(this) {
                // Rechecked under the lock because another thread may have created the DAO between
                // the unlocked read and acquiring the monitor.
                if(_shoppingListDao == null) {
                    _shoppingListDao = new ShoppingListDao_Impl(this);
                }
                return _shoppingListDao;
            }
        }
    }
}
