/*
 * Describes the SQLite table that caches product details, and how the application content provider
 * reaches it. The CREATE and DROP statements go to the SQLSchema base through getCreateSQL and
 * getDropSQL. The public column names are the same keys that EnrichedProductCursorReader reads by
 * name, so the writer and the reader stay in step only while these constants match the CREATE
 * text. The URI builders produce the three content paths that registerDelegates maps to handlers.
 * convertToContentValues turns an EnrichedProduct into the row written to this table.
 */
package com.taltelin.mobile.commons.sql;

import android.app.AlarmManager;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.BaseColumns;

import com.taltelin.mobile.commons.domains.EnrichedProduct;
import com.taltelin.mobile.commons.provider.ProductCatalogCacheItemUriDelegate;
import com.taltelin.mobile.commons.provider.ProductCatalogCacheItemWithFulfillmentDetailsUriDelegate;
import com.taltelin.mobile.commons.provider.ProductCatalogCacheUriDelegate;
import com.taltelin.mobile.provider.ApplicationContentProvider;
import com.taltelin.mobile.provider.SQLSchema;

import java.util.List;
import java.util.Objects;

public class ProductCatalogCacheSQLSchema extends SQLSchema {
    // SQL Definitions
    public static final String TABLE = "productCatalogCache";

    /**
     * productUpc and title are NOT NULL, so every inserted row needs both values. The unique
     * constraint rejects a second row with the same UPC, title and size display under SQLite's
     * default conflict handling. SQLite treats NULLs as distinct in a unique constraint, so rows
     * whose sizeDisplay is null never collide with each other. Boolean columns hold integers and
     * default to 0 when a value is left out.
     */
    private static final String CREATE_PRODUCT_CATALOG_CACHE_TABLE =
            "CREATE TABLE " + TABLE + " ("
                    +  BaseColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "productUpc text not null, "
                    + "title text not null, "
                    + "sizeAmount float, "
                    + "sizeUnit text, "
                    + "sizeDisplay text, "
                    + "imageUrl text, "
                    + "thumbnailUrl text, "
                    + "categoryId integer, "
                    + "categoryName text, "
                    + "sellOnClickList integer, "
                    + "countryOfOrigin text, "
                    + "soldBy text, "
                    + "requiresUnitSizing boolean default 0, "
                    + "belowMinAdvPrice boolean default 0, "
                    + "ageRestricted boolean default 0, "
                    + "alcoholFlag boolean default 0, "
                    + "ebtFlag boolean default 0, "
                    + "prop65 boolean not null default 0,"
                    + "prop65Warning text, "
                    + "taxGroupCode text, "
                    + "averageWeightPerUnit text, "
                    + "retailerProductId text, "
                    + "hazardous text, "
                    + "heatSensitive boolean default 0, "
                    + "packageHeight text, "
                    + "packageWidth text, "
                    + "packageLength text, "
                    + "constraint ucproduct Unique(productUpc, title, sizeDisplay));";


    /**
     * IF EXISTS makes the drop succeed even when the table was never created.
     */
    private static final String DROP_PRODUCT_CATALOG_CACHE_TABLE = "DROP TABLE IF EXISTS "
            + TABLE;

    // Columns
    public static final String COLUMN_UPC = "productUpc";

    /** Title for the product. */
    public static final String COLUMN_TITLE = "title";
    /**
     * Each constant must spell its column exactly as the CREATE statement does, because both
     * ContentValues keys and cursor lookups go by these strings.
     */
    public static final String COLUMN_IMAGE_URL = "imageUrl";
    public static final String COLUMN_THUMBNAIL_URL = "thumbnailUrl";
    public static final String COLUMN_CATEGORY_NAME = "categoryName";
    public static final String COLUMN_CATEGORY_ID = "categoryId";
    public static final String COLUMN_SIZE_UNIT = "sizeUnit";
    public static final String COLUMN_SIZE_DISPLAY = "sizeDisplay";
    public static final String COLUMN_SELL_ON_CLICKLIST = "sellOnClickList";
    public static final String COLUMN_COUNTRY_OF_ORIGIN = "countryOfOrigin";
    public static final String COLUMN_SOLD_BY = "soldBy";
    public static final String COLUMN_REQUIRES_UNIT_SIZING = "requiresUnitSizing";
    public static final String COLUMN_BELOW_MIN_ADV_PRICE = "belowMinAdvPrice";
    public static final String COLUMN_AGE_RESTRICTED = "ageRestricted";
    public static final String COLUMN_ALCOHOL_FLAG = "alcoholFlag";
    public static final String COLUMN_EBT_FLAG = "ebtFlag";
    public static final String COLUMN_PROP_65 = "prop65";
    public static final String COLUMN_PROP_65_WARNING = "prop65Warning";
    public static final String COLUMN_TAX_GROUP_CODE = "taxGroupCode";
    public static final String COLUMN_AVERAGE_WEIGHT_PER_UNIT = "averageWeightPerUnit";
    public static final String COLUMN_RETAILER_PRODUCT_ID = "retailerProductId";
    public static final String COLUMN_HAZARDOUS = "hazardous";
    public static final String COLUMN_HEAT_SENSITIVE = "heatSensitive";
    public static final String COLUMN_PACKAGE_HEIGHT = "packageHeight";
    public static final String COLUMN_PACKAGE_WIDTH = "packageWidth";
    public static final String COLUMN_PACKAGE_LENGTH = "packageLength";

    public static final String COLUMN_SIZE_AMOUNT = "sizeAmount";

    /**
     * The bare root is both the base of every content path below and the key the general cache
     * delegate is registered under.
     */
    public static final String CONTENT_ROOT_PRODUCT_CATALOG_CACHE = "productcatalogcache";

    public static final String PRODUCT_CATALOG_CACHE_PREFIX = "productCatalog";

    // Content paths
    public static final String CONTENT_PATH_PRODUCT_CATALOG_CACHE = ApplicationContentProvider
            .buildPath(CONTENT_ROOT_PRODUCT_CATALOG_CACHE,"");

    /**
     * Built from the same root with the suffix "/upc", so lookups by UPC go to their own delegate.
     */
    public static final String CONTENT_PATH_PRODUCT_CATALOG_CACHE_BY_UPC = ApplicationContentProvider
            .buildPath(CONTENT_ROOT_PRODUCT_CATALOG_CACHE,"/upc");

    /**
     * The fulfillment-details path is a third variant of the root, with its own delegate and the
     * query parameters below.
     */
    public static final String CONTENT_PATH_PRODUCT_CATALOG_CACHE_ITEM_WITH_FULFILLMENT_DETAILS =
            ApplicationContentProvider.buildPath(CONTENT_ROOT_PRODUCT_CATALOG_CACHE,
                    "/fulfillmentDetails");

    /**
     * AlarmManager.INTERVAL_HOUR is one hour in milliseconds (3,600,000).
     */
    public static final long CACHE_DURATION = AlarmManager.INTERVAL_HOUR;

    // Query parameters
    public static final String QUERY_PRODUCT_CATALOG_CACHE_STORE_PARAM = "store";
    /**
     * Names of the query parameters that buildUriForCachedItemWithProductFulfillmentDetails
     * appends. The UPC parameter may appear many times in one URI.
     */
    public static final String QUERY_PRODUCT_CATALOG_CACHE_DIVISION_PARAM = "division";
    public static final String QUERY_PRODUCT_CATALOG_CACHE_BY_UPC = "upcs";

    /**
     * Create a URI for a cached item.
     *
     * @return The newly created URI.
     */
    public static Uri buildUriForCachedItem() {
        // Points at the plain cache root path with no query parameters.
        return ApplicationContentProvider.buildUri(CONTENT_PATH_PRODUCT_CATALOG_CACHE);
    }

    /**
     * Create a URI for a cached item.
     *
     * @return The newly created URI.
     */
    public static Uri buildUriForCachedItemByUpc() {
        // Points at the by-UPC path and carries no UPCs itself; the caller supplies the selection.
        return ApplicationContentProvider.buildUri(CONTENT_PATH_PRODUCT_CATALOG_CACHE_BY_UPC);
    }


    /**
     * Build a URI pointing to a list of cached items with a specific set of product fulfillment
     * details
     *
     * @return The newly created URI.
     */
    static Uri buildUriForCachedItemWithProductFulfillmentDetails() {
        // Package-private base for the public overload, which adds the query parameters on top of
        // it.
        return ApplicationContentProvider.buildUri(
                CONTENT_PATH_PRODUCT_CATALOG_CACHE_ITEM_WITH_FULFILLMENT_DETAILS);
    }


    /**
     * Build a URI pointing to a list of cached items with a specific set of product fulfillment
     * details
     *
     * @param division
     * @param store
     * @param upcs
     * @return The newly created URI.
     */
    public static Uri buildUriForCachedItemWithProductFulfillmentDetails(final String division,
            final String store, final List<String> upcs) {
        // Store comes first, then division. For example, division "d1", store "s1" and UPCs [a, b]
        // give the query ?store=s1&division=d1&upcs=a&upcs=b.
        final Uri.Builder uriBuilder = buildUriForCachedItemWithProductFulfillmentDetails().
                buildUpon().appendQueryParameter(QUERY_PRODUCT_CATALOG_CACHE_STORE_PARAM, store).
                appendQueryParameter(QUERY_PRODUCT_CATALOG_CACHE_DIVISION_PARAM, division);

        // Each UPC becomes its own repeated parameter rather than one joined value, so a reader
        // has to collect every value of "upcs". An empty list leaves only store and division, and
        // a null list throws NullPointerException here.
        for (final String upc : upcs) {
            uriBuilder.appendQueryParameter(QUERY_PRODUCT_CATALOG_CACHE_BY_UPC, upc);
        }

        return uriBuilder.build();
    }

    @Override
    protected void registerDelegates() {
        // The general delegate is keyed by the root name, while the two specific ones are keyed by
        // their built content paths.
        this.addDelegate(CONTENT_ROOT_PRODUCT_CATALOG_CACHE, new ProductCatalogCacheUriDelegate());
        this.addDelegate(CONTENT_PATH_PRODUCT_CATALOG_CACHE_BY_UPC,
                new ProductCatalogCacheItemUriDelegate());
        this.addDelegate(CONTENT_PATH_PRODUCT_CATALOG_CACHE_ITEM_WITH_FULFILLMENT_DETAILS,
                new ProductCatalogCacheItemWithFulfillmentDetailsUriDelegate());
    }

    /**
     * Converts the supplied {@link EnrichedProduct} to a {@link ContentValues} instance.
     *
     * @param enrichedProduct The EnrichedProduct to convert.
     * @return The ContentValues instance containing the EnrichedProduct.
     */
    public static ContentValues convertToContentValues(
            final EnrichedProduct enrichedProduct) {
        // Only the columns of the CREATE statement are written. Fulfillment, location and taxonomy
        // data are not stored in this row, which is why the cursor reader checks whether those
        // columns exist before reading them.
        final ContentValues productCachedValues = new ContentValues();
        productCachedValues.put(COLUMN_UPC,enrichedProduct.getUpc());
        productCachedValues.put(COLUMN_TITLE, enrichedProduct.getTitle());
        // Flags are stored as 1 or 0 to fit the integer-backed boolean columns, which the reader
        // turns back into booleans with getBoolean.
        productCachedValues.put(COLUMN_SELL_ON_CLICKLIST,
                enrichedProduct.isSellOnClickList() ? 1 : 0);
        productCachedValues.put(COLUMN_COUNTRY_OF_ORIGIN, enrichedProduct
                .getCountryOfOrigin());
        // getSoldByMethod() must return a non-null value, because toValue() is called on it
        // directly. The reader turns the stored text back with PricingMethod.fromString.
        productCachedValues.put(COLUMN_SOLD_BY, enrichedProduct.getSoldByMethod().toValue());
        productCachedValues.put(COLUMN_REQUIRES_UNIT_SIZING,
                enrichedProduct.requiresUnitSizing() ? 1 : 0);
        productCachedValues.put(COLUMN_BELOW_MIN_ADV_PRICE,
                enrichedProduct.isBelowMinimumAdvertisedPrice() ? 1 : 0);
        productCachedValues.put(COLUMN_AGE_RESTRICTED,
                enrichedProduct.isAgeRestricted() ? 1 : 0);
        productCachedValues.put(COLUMN_ALCOHOL_FLAG,
                enrichedProduct.isAlcohol() ? 1 : 0);
        productCachedValues.put(COLUMN_EBT_FLAG,
                enrichedProduct.isEbtItem() ? 1 : 0);
        productCachedValues.put(COLUMN_PROP_65,
                enrichedProduct.isProp65() ? 1 : 0);
        productCachedValues.put(COLUMN_PROP_65_WARNING,
                enrichedProduct.getProp65Warning());
        productCachedValues.put(COLUMN_TAX_GROUP_CODE,
                enrichedProduct.getTaxGroupCode());
        productCachedValues.put(COLUMN_AVERAGE_WEIGHT_PER_UNIT,
                enrichedProduct.getAverageWeightPerUnit());
        productCachedValues.put(COLUMN_RETAILER_PRODUCT_ID,
                enrichedProduct.getRetailerProductId());
        productCachedValues.put(COLUMN_HAZARDOUS,
                enrichedProduct.getHazardous());
        productCachedValues.put(COLUMN_HEAT_SENSITIVE,
                enrichedProduct.isHeatSensitive());
        productCachedValues.put(COLUMN_PACKAGE_HEIGHT,
                enrichedProduct.getPackageHeight());
        productCachedValues.put(COLUMN_PACKAGE_WIDTH,
                enrichedProduct.getPackageWidth());
        productCachedValues.put(COLUMN_PACKAGE_LENGTH,
                enrichedProduct.getPackageLength());

        // A product with a null or empty category list is stored with category id 1 and no
        // category name. The reader then rebuilds it as a single Category(1, null).
        int categoryId = 1;

        if (enrichedProduct.getCategoryList() != null
                && !enrichedProduct.getCategoryList().isEmpty()) {
            // Only the first category is kept, so a product with categories [7 "Dairy", 9
            // "Cheese"] is stored as 7 and "Dairy" and read back as a one-element list.
            categoryId = enrichedProduct.getCategoryList().get(0)
                    .getCategoryId();
            productCachedValues.put(COLUMN_CATEGORY_NAME,
                    enrichedProduct.getCategoryList().get(0)
                    .getCategoryName());
        }
        productCachedValues.put(COLUMN_CATEGORY_ID, categoryId);
        productCachedValues.put(COLUMN_SIZE_UNIT,
                enrichedProduct.getUnitSize());
        productCachedValues.put(COLUMN_SIZE_DISPLAY,
                enrichedProduct.getDisplaySize());
        // The image list must be non-null, since isEmpty() is called on it without the null check
        // used for categories. Only the first image is stored, and a null URL in it is written as
        // "".
        if (!enrichedProduct.getImageList().isEmpty()) {
            productCachedValues.put(COLUMN_THUMBNAIL_URL,
                    Objects.toString(enrichedProduct.getImageList()
                            .get(0).getThumbnailUrl(), ""));
            productCachedValues.put(COLUMN_IMAGE_URL, Objects.toString(enrichedProduct
                    .getImageList().get(0).getImageUrl(), ""));
        } else {
            // Empty strings rather than nulls, matching the reader, which also turns a null image
            // or thumbnail into "".
            productCachedValues.put(COLUMN_THUMBNAIL_URL, "");
            productCachedValues.put(COLUMN_IMAGE_URL, "");
        }
        return productCachedValues;
    }

    @Override
    public String getCreateSQL() {
        // Hands the base class the statement that creates the table with its unique constraint.
        return CREATE_PRODUCT_CATALOG_CACHE_TABLE;
    }

    @Override
    public String getDropSQL() {
        // Hands the base class the statement that removes the table.
        return DROP_PRODUCT_CATALOG_CACHE_TABLE;
    }

    @Override
    protected int getLastUpdate() {
        return 2020072101;
    }
}
