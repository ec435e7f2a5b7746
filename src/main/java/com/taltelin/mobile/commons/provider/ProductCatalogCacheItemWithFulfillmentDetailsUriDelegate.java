/*
 * Answers content provider queries for cached catalog products, joining in their location, family
 * tree, taxonomy and fulfillment data. query reads the upcs, store and division from the URI,
 * escapes each UPC into an IN clause and appends any caller selection. It then runs one SQLite
 * query over the join from getJoinStatement with the fixed columns from getProjection, grouping by
 * UPC so each product comes back once.
 */
package com.taltelin.mobile.commons.provider;

import android.content.ContentProvider;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.provider.BaseContentProviderUriDatabaseDelegate;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Wrapper Delegate which adds fulfillment details to the query
 */
public class ProductCatalogCacheItemWithFulfillmentDetailsUriDelegate extends BaseContentProviderUriDatabaseDelegate {

    private static final String QUERY_LOCATION_SQL_JOIN_STATEMENT = "LEFT OUTER JOIN(SELECT * FROM productLocationCache WHERE division=? AND storeNumber=? ) AS pl ON pcc.productUpc = pl.upc";
    private static final String QUERY_FULFILLMENT_DETAIL_SQL_JOIN_STATEMENT = "LEFT OUTER JOIN(SELECT * FROM productFulfillmentDetailCache WHERE division=? AND store=? ) AS pfd ON pcc.productUpc = pfd.upc";
    private static final String PRODUCT_FAMILY_TREE_JOIN_CLAUSE = " LEFT OUTER JOIN productFamilyTreeCache ON productFamilyTreeCache.upc = pcc.productUpc ";
    private static final String PRODUCT_TAXONOMY_JOIN_CLAUSE = " LEFT OUTER JOIN productTaxonomyCache ON productTaxonomyCache.upc = pcc.productUpc ";
    private static final String PRODUCT_CATALOG_ALIAS = "pcc";
    private static final String QUERY_GROUP_BY = "GROUP BY pcc.productUpc";

    @Override
    public Cursor query(final TaltelinContext taltelinContext,
                        final ContentProvider contentProvider,
                        final SQLiteDatabase sqLiteDatabase,
                        final Uri uri,
                        final String[] projection,
                        final String selection,
                        final String[] selections,
                        final String sortOrder) {
        String upcsQuery;
        //get UPCs
        List<String> upcs = uri.getQueryParameters("upcs");
        String storeId = uri.getQueryParameter("store");
        String divisionId = uri.getQueryParameter("division");

        // Bind arguments follow the order in which placeholders appear in the FROM clause: the
        // location join (division, store), then the fulfillment join (division, store). The family
        // tree and taxonomy joins have no placeholders. Caller selection arguments are appended
        // after these because their placeholders come later, in the WHERE text.
        String[] combinedSelections = new String[]{
            divisionId,
            storeId,
            divisionId,
            storeId
        };
        // Returns null, not an empty cursor, when there are no UPCs or when the store or division
        // is missing or empty.
        if (upcs == null || upcs.isEmpty()  || storeId == null || storeId.isEmpty() || divisionId == null || divisionId.isEmpty()) {
            return null;
        }

        // UPCs are inlined as SQL literals, so embedded quotes are escaped
        List<String> escapedUpcs = new ArrayList<>();
        for (String upc : upcs) {
            escapedUpcs.add(upc.replace("'", "''"));
        }

        // For the UPCs a and b'c this yields pcc.productUpc IN ('a','b''c') followed by a space.
        upcsQuery =  PRODUCT_CATALOG_ALIAS + ".productUpc IN ('"
                + StringUtils.join(escapedUpcs, "','")
                + "') ";
        if (!StringUtils.isEmpty(selection)) {
            // The caller selection is wrapped in parentheses so an OR inside it cannot widen the
            // UPC filter.
            upcsQuery += " AND (" + selection + ") ";
            combinedSelections = ArrayUtils.addAll(combinedSelections, selections);
        }
        // SQLiteDatabase.query places the selection text right after WHERE, so GROUP BY is
        // appended here and the groupBy argument below stays null. Grouping collapses the extra
        // rows a product gets when it matches several family tree or taxonomy rows.
        upcsQuery += QUERY_GROUP_BY;

        // Columns come from getProjection, not from the projection argument; the sort order is
        // passed through unchanged.
        return sqLiteDatabase.query(
                getJoinStatement(),
                getProjection(),
                upcsQuery,
                combinedSelections,
                null,
                null,
                sortOrder);
    }

    @NonNull
    protected String[] getProjection() {
        // The DISTINCT prefix on the first column makes SQLite run SELECT DISTINCT over the whole
        // row. Only productUpc carries the pcc alias, so the other column names must stay
        // unambiguous across the joined tables.
        return new String[] {
            "DISTINCT " + PRODUCT_CATALOG_ALIAS + ".productUpc",
            "title",
            "sizeAmount",
            "sizeDisplay",
            "sizeUnit",
            "imageUrl",
            "thumbnailUrl",
            "categoryId",
            "categoryName",
            "sellOnClickList",
            "countryOfOrigin",
            "soldBy",
            "requiresUnitSizing",
            "belowMinAdvPrice",
            "ageRestricted",
            "alcoholFlag",
            "ebtFlag",
            "prop65",
            "prop65Warning",
            "taxGroupCode",
            "averageWeightPerUnit",
            "retailerProductId",
            "hazardous",
            "heatSensitive",
            "packageHeight",
            "packageWidth",
            "packageLength",
            "aisleNumber",
            "aisleDesc",
            "side",
            "bayInAisle",
            "isAvailableOnClickList",
            "soldInStore",
            "storeFulfillment",
            "pickUpFulfillment",
            "deliveryFulfillment",
            "shipFulfillment",
            "electronicArticleSurveillanceFlag",
            "womenInfantChildFlag",
            "restrictedSaleItemCd",
            "quantityRequiredFlg",
            "healthSavingAccountFlag",
            "availabilityMessages",
            "familyTrees",
            "taxonomies"
        };
    }

    @NonNull
    protected String getJoinStatement() {
        // The join order fixes the order of the placeholders that query binds, so reordering these
        // appends means reordering combinedSelections as well.
        return new StringBuilder("productCatalogCache AS " + PRODUCT_CATALOG_ALIAS)
                .append(" ")
                .append(QUERY_LOCATION_SQL_JOIN_STATEMENT)
                .append(" ")
                .append(PRODUCT_FAMILY_TREE_JOIN_CLAUSE)
                .append(" ")
                .append(PRODUCT_TAXONOMY_JOIN_CLAUSE)
                .append(" ")
                .append(QUERY_FULFILLMENT_DETAIL_SQL_JOIN_STATEMENT)
                .toString();
    }
}
