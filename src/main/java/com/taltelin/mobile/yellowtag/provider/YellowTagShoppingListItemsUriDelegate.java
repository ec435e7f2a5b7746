package com.taltelin.mobile.yellowtag.provider;

import android.content.ContentProvider;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.taltelin.mobile.context.TaltelinContext;
import com.taltelin.mobile.provider.ApplicationContentProvider;
import com.taltelin.mobile.provider.BaseContentProviderUriDatabaseDelegate;
import com.taltelin.mobile.shoppinglist.action.CouponActionExecutor;
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListDAO;
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListItemDAO;
import com.taltelin.mobile.shoppinglist.data.local.sql.provider.ShoppingListItemDelegate;
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepositoryImpl;
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemType;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

import java.util.List;

/**
 * The {@link BaseContentProviderUriDatabaseDelegate} responsible management of the queries related to
 * shopping list YellowTags Note: The ordering of the columns + selection args is very important.
 * Follow the query and make sure you insert your new arguments in the position corresponding to
 * where they appear in the query.
 */
public class YellowTagShoppingListItemsUriDelegate extends BaseContentProviderUriDatabaseDelegate {

    private static final String YELLOWTAGALIAS = "yt"; //$NON-NLS-1$

    private static final String PRODUCT_FULFILLMENT_DETAIL_ALIAS = "pfd"; //$NON-NLS-1$

    private static final String PRODUCT_FULFILLMENT_ALIAS = "pfa"; //$NON-NLS-1$

    private static final String PRODUCT_MONETIZATION_ALIAS = "pm"; //$NON-NLS-1$

    /**
     * Match path for initial YellowTag shopping list import.
     */
    public static final String YELLOWTAG_SHOPPINGLIST_MATCH_PATH = "yellowtag/shoppinglist/items"; //$NON-NLS-1$

    /**
     * URI for initial YellowTag shooping list import, query for all records.
     */
    public static final Uri YELLOW_TAG_SHOPPING_LIST_ITEMS_URI = ApplicationContentProvider.buildUri(YELLOWTAG_SHOPPINGLIST_MATCH_PATH);

    /**
     * The path for the path segment in the URI indicating the division number
     */
    private static final int PATH_SEGMENT_DIVISION = 3;

    /**
     * The path for the path segment in the URI indicating the store number
     */
    private static final int PATH_SEGMENT_STORE = 4;

    /**
     * The path for the path segment in the URI indicating the UPC number
     */
    private static final int PATH_SEGMENT_UPC = 5;

    /**
     * Match path for YellowTag for div/store shopping list import.
     */
    public static final String YELLOWTAG_SHOPPINGLIST_DIV_STORE_MATCH_PATH = YELLOWTAG_SHOPPINGLIST_MATCH_PATH + "/*/*"; //$NON-NLS-1$

    /**
     * Match path for initial YellowTag shopping list item import.
     */
    public static final String YELLOWTAG_SHOPPINGLIST_DIV_STORE_ITEM_MATCH_PATH = YELLOWTAG_SHOPPINGLIST_DIV_STORE_MATCH_PATH + "/*"; //$NON-NLS-1$

    private static final String DEFAULT_ORDER = "ORDER BY yt.rank_order "; //$NON-NLS-1$

    /**
     * Builds uri for initial YellowTag shooping list import for the given division and store,
     * query for all records mapped to the same.
     */
    public static Uri buildUri(String divisionNumber, String storeNumber, boolean inStore) {
        // Division and store follow the three match-path segments, which query reads back at
        // indexes 3 and 4. inStore is written as "true" or "false".
        return ApplicationContentProvider.buildUri(YELLOWTAG_SHOPPINGLIST_MATCH_PATH).buildUpon().appendPath(divisionNumber).appendPath(storeNumber)
                .appendQueryParameter(QUERY_YELLOWTAG_INSTORE, String.valueOf(inStore)).build();
    }

    /**
     * Builds uri for initial YellowTag shooping list import for the given division and store,
     * query for all records mapped to the same.
     */
    public static Uri buildUri(String divisionNumber, String storeNumber, boolean inStore,
                               String fulfillmentTypes) {
        return ApplicationContentProvider.buildUri(YELLOWTAG_SHOPPINGLIST_MATCH_PATH).buildUpon().appendPath(divisionNumber).appendPath(storeNumber)
                .appendQueryParameter(QUERY_YELLOWTAG_INSTORE, String.valueOf(inStore))
                .appendQueryParameter(QUERY_ITEM_FULFILLMENT_TYPES_TO_FILTER, fulfillmentTypes).build();
    }

    /**
     * Query parameter that, when "true", restricts results to products carrying one of the
     * fulfillment types given in {@link #QUERY_ITEM_FULFILLMENT_TYPES_TO_FILTER}.
     */
    public static final String QUERY_YELLOWTAG_INSTORE = "yellow tag in store"; //$NON-NLS-1$

    /**
     * Query parameter used for filtering shopping list products by their fulfillment types. This is
     * used in conjunction with the {@link #QUERY_YELLOWTAG_INSTORE} query paremeter;
     * results will only be filtered if that parameter's value is "true"
     */
    public static final String QUERY_ITEM_FULFILLMENT_TYPES_TO_FILTER = "fulfillment_types_to_filter"; //$NON-NLS-1$

    /**
     * Builds uri for initial YellowTag shooping list import, query for all records mapped to the
     * same.
     */
    public static Uri buildBasicUri() {
        return buildUri(null, null, false);
    }

    @Override
    public Cursor query(TaltelinContext taltelinContext, ContentProvider provider,
                        SQLiteDatabase database, final Uri uri, final String[] projection, final String selection,
                        final String[] selectionArgs, final String sortOrder) {
        // Indexes 3 and 4 assume the path begins with the three segments of
        // YELLOWTAG_SHOPPINGLIST_MATCH_PATH, followed by division, store and an optional UPC.
        String divisionNumber = getPathSegment(uri, PATH_SEGMENT_DIVISION);
        String storeNumber = getPathSegment(uri, PATH_SEGMENT_STORE);
        // An absent parameter reads as false, so the fulfillment filter stays off unless it is
        // requested.
        boolean inStore = uri.getBooleanQueryParameter(QUERY_YELLOWTAG_INSTORE, false);
        String fulfillmentTypes = uri.getQueryParameter(QUERY_ITEM_FULFILLMENT_TYPES_TO_FILTER);
        if (divisionNumber == null && storeNumber == null) {
            return null;
        }

        String UPCNumber = null;
        // The UPC segment exists only for URIs of the item match path, which has one more segment
        // than the div/store path.
        if (uri.getPathSegments().size() > PATH_SEGMENT_UPC) {
            UPCNumber = uri.getPathSegments().get(PATH_SEGMENT_UPC);
        }

        String[] projectionStrings = projection;

        if (projectionStrings == null) {
            // With no projection, every column is selected. ArrayUtils.addAll with a null first
            // array yields just the added elements.
            projectionStrings = ArrayUtils.addAll(projectionStrings, new String[]{"*"}); //$NON-NLS-1$
        }

        // adds a new column to the query output,
        // will return >0 if the product is set to a list.
        // This is a computed quantity, so it is not in the database as a static field.
        projectionStrings = ArrayUtils.addAll(projectionStrings,
                new String[]{LIST_QTY_JOIN_CLAUSE});

        ShoppingListRepositoryImpl shoppingListRepositoryImpl = new ShoppingListRepositoryImpl(taltelinContext, new ShoppingListDAO(taltelinContext),
                new ShoppingListItemDAO(taltelinContext), new CouponActionExecutor());
        // The active list's row id binds the listId placeholder of the qtyOnList column, so only
        // that list's quantities show.
        long listId = shoppingListRepositoryImpl.getActiveList().getRowId();

        // adds the arguments requires for the previous select clause statement.
        String[] selectionArguments = new String[]{String.valueOf(listId),
                divisionNumber, storeNumber, divisionNumber, storeNumber,
                divisionNumber, storeNumber,
                divisionNumber, storeNumber};

        // The fixed arguments above follow the placeholder order of the final SQL. First comes
        // listId from qtyOnList in the projection. Then come division/store for the
        // fulfillment-detail, location and fulfillment subqueries, and finally division/store for
        // this WHERE clause.
        String queryString = DEFAULT_WHERE;
        if (UPCNumber != null) {
            queryString += SELECTION_FOR_ITEM;

        }
        if (selection != null) {
            // The parentheses keep an OR in the caller's selection from escaping the division and
            // store conditions.
            queryString += String.format(SELECTION_FROM_USER, selection);
        }

        // The UPC argument goes after the fixed arguments and before the caller's, because
        // SELECTION_FOR_ITEM precedes the user selection in the WHERE clause.
        if (UPCNumber != null) {
            selectionArguments = ArrayUtils.addAll(selectionArguments, new String[]{UPCNumber});
        }
        if (selectionArgs != null) {
            selectionArguments = ArrayUtils.addAll(selectionArguments, selectionArgs);
        }

        // This clause is appended after the caller's selection, so its values must be appended
        // last. Both the placeholder count and the values come from getFulfillmentTypeValues, so
        // they always agree.
        if (inStore) {
            queryString += FILTER_AIS_ONLY + getFulfillmentWhereClause(fulfillmentTypes);
            selectionArguments = ArrayUtils.addAll(selectionArguments, getFulfillmentTypeValues(fulfillmentTypes));
        }

        String orderBy = DEFAULT_ORDER;
        if (sortOrder != null) {
            // A caller's sortOrder replaces the rank_order ordering entirely.
            orderBy = String.format(ORDER_FROM_USER, sortOrder);
        }

        // SQL takes three slots: projection, WHERE clause and ORDER BY. Each joined subquery
        // groups by upc, so it adds at most one row per yellow tag. The LEFT JOINs keep tags that
        // lack catalog, location or fulfillment rows.
        Cursor queryResults = database.rawQuery(String.format(SQL,
                StringUtils.join(projectionStrings, ", "), queryString, orderBy), //$NON-NLS-1$
                selectionArguments);
        // Observers of this URI get the cursor re-queried when a change is notified on it.
        queryResults.setNotificationUri(provider.getContext().getContentResolver(), uri);
        return queryResults;
    }

    private static String getPathSegment(Uri uri, int index) {
        // A null passed to buildUri is appended as the text "null", or the segment is absent.
        List<String> segments = uri.getPathSegments();
        if (segments.size() <= index) {
            return null;
        }
        String segment = segments.get(index);
        return "null".equals(segment) ? null : segment; //$NON-NLS-1$
    }

    private String getFulfillmentWhereClause(String fulfillmentTypes) {
        // Two values give "IN (?, ?)"; one value gives "IN (?)".
        return "(SELECT DISTINCT upc FROM productFulfillment WHERE fulfillment IN (" //$NON-NLS-1$
                + StringUtils.repeat("?", ", ", getFulfillmentTypeValues(fulfillmentTypes).length) + ") )"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    private String[] getFulfillmentTypeValues(String fulfillmentTypes) {
        // A null parameter becomes the literal string "null". Values are separated by
        // quote-comma-quote, so "A','B" yields two values, "A" and "B".
        String types = String.valueOf(fulfillmentTypes);
        String[] values = StringUtils.splitByWholeSeparatorPreserveAllTokens(types, "','"); //$NON-NLS-1$
        // An empty string splits to no tokens. Returning it as a single value keeps at least one
        // placeholder, so "IN ()" is never built.
        if (values == null || values.length == 0) {
            return new String[]{types};
        }
        return values;
    }

    private static final String DEFAULT_WHERE = "WHERE " //$NON-NLS-1$
            + "yt.division=? AND " //$NON-NLS-1$
            + "yt.store_number=? "; //$NON-NLS-1$
    private static final String SELECTION_FOR_ITEM = "AND pcc.productUpc=? "; //$NON-NLS-1$

    private static final String SELECTION_FROM_USER = "AND (%s) "; //$NON-NLS-1$

    private static final String FILTER_AIS_ONLY = " AND yt.upc IN "; //$NON-NLS-1$

    /**
     * IFNULL turns "not on the list" into 0. Only non-deleted product items of the bound list
     * count, and this column holds the statement's first placeholder.
     */
    private static final String LIST_QTY_JOIN_CLAUSE = " IFNULL((SELECT shoppinglistitem.quantity FROM shoppinglistitem WHERE yt.upc = shoppinglistitem.itemReferenceId AND " //$NON-NLS-1$
            + ShoppingListItemDelegate.Companion.getNON_DELETED_CRITERIA()
            + " AND shoppinglistitem.itemType = '" + ShoppingListItemType.PRODUCT.getValue() //$NON-NLS-1$
            + "' AND shoppinglistitem.listId = ? ), 0) AS qtyOnList"; //$NON-NLS-1$

    private static final String ORDER_FROM_USER = "ORDER BY %s "; //$NON-NLS-1$

    /**
     * Format string used for querying for yellow tags joined with product information for a
     * particular division and store.
     */
    private static final String SQL = "SELECT %s FROM yellowTag AS " + YELLOWTAGALIAS + " " //$NON-NLS-1$ //$NON-NLS-2$
            + "LEFT JOIN ( SELECT * FROM productCatalogCache GROUP BY productUpc ) AS pcc ON yt.upc = pcc.productUpc " //$NON-NLS-1$
            + "LEFT JOIN ( SELECT upc as pfdupc, storeFulfillment, pickUpFulfillment, deliveryFulfillment, soldInStore, shipFulfillment, " //$NON-NLS-1$
            + "electronicArticleSurveillanceFlag, womenInfantChildFlag, restrictedSaleItemCd, quantityRequiredFlg, healthSavingAccountFlag, availabilityMessages FROM productFulfillmentDetailCache " //$NON-NLS-1$
            + "WHERE division=? AND store=? GROUP BY upc) AS " + PRODUCT_FULFILLMENT_DETAIL_ALIAS + " on yt.upc = pfd.pfdupc " //$NON-NLS-1$ //$NON-NLS-2$
            + "LEFT JOIN ( SELECT upc as plupc, aisleDesc AS aisleDesc, aisleNumber as aisleNumber, " //$NON-NLS-1$
            + "side as side, bayInAisle as bayInAisle, aisleSortValue as aisleSortValue " //$NON-NLS-1$
            + "FROM productLocationCache WHERE division= ? AND storeNumber= ? GROUP BY upc ) AS pl ON pl.plupc = yt.upc " //$NON-NLS-1$
            + " LEFT OUTER JOIN productCoupon AS pc ON pcc.productUpc = pc.upc " //$NON-NLS-1$
            + "LEFT OUTER JOIN coupon AS c ON pc.mostRelevantCouponId = c.couponId " //$NON-NLS-1$
            + "LEFT OUTER JOIN productTaxonomyCache ON productTaxonomyCache.upc = yt.upc " //$NON-NLS-1$
            + " LEFT OUTER JOIN productFamilyTreeCache ON productFamilyTreeCache.upc = yt.upc " //$NON-NLS-1$
            + " LEFT OUTER JOIN productMonetization AS " + PRODUCT_MONETIZATION_ALIAS + " ON pm.productUPC = yt.upc AND pm.feature = 'YELLOW_TAG' " //$NON-NLS-1$ //$NON-NLS-2$
            + "LEFT JOIN (SELECT productFulfillment.upc, group_concat(productFulfillment.fulfillment) AS fulfillmentJoin FROM productFulfillment " //$NON-NLS-1$
            + "WHERE productFulfillment.division =? AND productFulfillment.store =? GROUP BY upc) AS " + PRODUCT_FULFILLMENT_ALIAS + " on pfa.upc = yt.upc %s %s "; //$NON-NLS-1$ //$NON-NLS-2$
}
