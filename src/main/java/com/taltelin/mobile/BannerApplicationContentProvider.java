/*
 * Content provider over one SQLite file, coupons.db, that supplies its parent class with the
 * database name, the authority resource and the list of table schemas. The constructor registers
 * each schema once, in a fixed order, and getSQLSchemas hands back that same list. When the
 * database is upgraded, onDatabaseUpgrade clears three kinds of cached state through the context
 * taken from the application object.
 */
package com.taltelin.mobile;

import androidx.annotation.VisibleForTesting;

import com.taltelin.mobile.cart.sql.CartItemSQLSchema;
import com.taltelin.mobile.cart.sql.CartSQLSchema;
import com.taltelin.mobile.cart.sql.UnresolvedCartItemSQLSchema;
import com.taltelin.mobile.commons.ProductMonetizationSQLSchema;
import com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema;
import com.taltelin.mobile.commons.sql.ProductCouponSQLSchema;
import com.taltelin.mobile.commons.sql.ProductFamilyTreeSQLSchema;
import com.taltelin.mobile.commons.sql.ProductFulfillmentDetailSQLSchema;
import com.taltelin.mobile.commons.sql.ProductFulfillmentSQLSchema;
import com.taltelin.mobile.commons.sql.ProductImageSQLSchema;
import com.taltelin.mobile.commons.sql.ProductLocationSQLSchema;
import com.taltelin.mobile.commons.sql.ProductTaxonomySQLSchema;
import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.context.TaltelinContextProvider;
import com.taltelin.mobile.digitalcoupons.service.CouponRefreshIntentService;
import com.taltelin.mobile.digitalcoupons.sql.CouponCategorySQLSchema;
import com.taltelin.mobile.digitalcoupons.sql.CouponProgramSQLSchema;
import com.taltelin.mobile.digitalcoupons.sql.CouponSQLSchema;
import com.taltelin.mobile.digitalcoupons.sql.ProgramSQLSchema;
import com.taltelin.mobile.dumplog.sql.DumpLogSqlSchema;
import com.taltelin.mobile.itemcache.domain.ItemCacheSource;
import com.taltelin.mobile.itemcache.sql.ItemCacheSQLSchema;
import com.taltelin.mobile.provider.ApplicationContentProvider;
import com.taltelin.mobile.provider.SQLSchema;
import com.taltelin.mobile.shoppinglist.data.local.sql.FreeformListItemSQLSchema;
import com.taltelin.mobile.shoppinglist.data.local.sql.ShoppingListItemSQLSchema;
import com.taltelin.mobile.shoppinglist.data.local.sql.ShoppingListSQLSchema;
import com.taltelin.mobile.shoppinglist.data.local.sql.ShoppingListWeeklyAdItemCacheSQLSchema;
import com.taltelin.mobile.util.log.Log;
import com.taltelin.mobile.yellowtag.provider.sql.YellowTagSQLSchema;
import com.taltelin.mobile.yellowtag.provider.sql.YellowTagShoppingListItemsSQLSchema;
import com.taltelin.mobile.yellowtag.service.PurgeDataOperation;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access provider backed by an SQLite database.
 */
public class BannerApplicationContentProvider extends ApplicationContentProvider implements
    TaltelinContextProvider {

    /**
     * Tag under which the upgrade warning is logged.
     */
    private static final String LOG_TAG = BannerApplicationContentProvider.class.getSimpleName();

    /**
     * The name of the database for this provider.
     */
    @VisibleForTesting
    public static final String DATABASE_NAME = "coupons.db";

    /**
     * Filled once by the constructor; getSQLSchemas returns this list itself rather than a copy,
     * so a caller that modifies it changes the registered schemas.
     */
    private List<SQLSchema> mSchemas = new ArrayList<SQLSchema>();

    /**
     * Registers the SQL schemas served by this content provider.
     */
    public BannerApplicationContentProvider() {

        // Registration order here is the order getSQLSchemas returns.
        mSchemas.add(new CouponSQLSchema());
        mSchemas.add(new CouponProgramSQLSchema());
        mSchemas.add(new ProgramSQLSchema());
        mSchemas.add(new CouponCategorySQLSchema());
        mSchemas.add(new ProductCatalogCacheSQLSchema());
        mSchemas.add(new ProductImageSQLSchema());
        mSchemas.add(new ProductLocationSQLSchema());
        mSchemas.add(new ProductFulfillmentSQLSchema());
        mSchemas.add(new ProductFulfillmentDetailSQLSchema());
        mSchemas.add(new ProductTaxonomySQLSchema());
        mSchemas.add(new ProductFamilyTreeSQLSchema());
        mSchemas.add(new ShoppingListSQLSchema());
        mSchemas.add(new ShoppingListItemSQLSchema());
        mSchemas.add(new ShoppingListWeeklyAdItemCacheSQLSchema());
        mSchemas.add(new FreeformListItemSQLSchema());
        mSchemas.add(new ItemCacheSQLSchema());
        mSchemas.add(new ProductMonetizationSQLSchema());
        mSchemas.add(new YellowTagSQLSchema());
        mSchemas.add(new YellowTagShoppingListItemsSQLSchema());
        mSchemas.add(new CartItemSQLSchema());
        mSchemas.add(new CartSQLSchema());
        mSchemas.add(new DumpLogSqlSchema());
        mSchemas.add(new ProductCouponSQLSchema());
        // The last of the 24 schemas registered here.
        mSchemas.add(new UnresolvedCartItemSQLSchema());
    }

    @Override
    public String getDatabaseName() {
        // Also exposed as DATABASE_NAME so tests can locate the same file.
        return DATABASE_NAME;
    }

    @Override
    public List<SQLSchema> getSQLSchemas() {
        return mSchemas;
    }

    @Override
    public int getAuthorityResId() {
        // Returns the resource id of the authority string, not the string itself.
        return R.string.banner_authority;
    }

    @Override
    public void onDatabaseUpgrade() {
        // The three clears run in order inside one try; if one throws
        // UnsupportedOperationException, the later ones are skipped and only a warning is logged.
        // Other exception types are not caught and reach the caller.
        try {
            CouponRefreshIntentService.clearCouponsCache(getTaltelinContext());
            ItemCacheSource.clearAllCacheTimestampsAndTTLs(getTaltelinContext());
            // A new PurgeDataOperation is made for each upgrade; no instance is kept.
            new PurgeDataOperation().clearCache(getTaltelinContext());
        } catch (UnsupportedOperationException e) {
            // This can occur during unit tests.
            Log.w(LOG_TAG,
                    "If this occurs in a unit test, ignore this warning.",
                    e);
        }
    }

    /**
     * Each cache clear in onDatabaseUpgrade calls this again, so the context is looked up afresh
     * every time.
     */
    @Override
    public TaltelinContext getTaltelinContext() {

        // The application context must implement TaltelinContextProvider, otherwise this cast throws
        // ClassCastException.
        return ((TaltelinContextProvider) getContext().getApplicationContext()).getTaltelinContext();
    }

}
