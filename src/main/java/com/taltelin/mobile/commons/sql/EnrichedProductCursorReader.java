package com.taltelin.mobile.commons.sql;

import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_AGE_RESTRICTED;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_ALCOHOL_FLAG;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_AVERAGE_WEIGHT_PER_UNIT;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_BELOW_MIN_ADV_PRICE;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_CATEGORY_ID;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_CATEGORY_NAME;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_COUNTRY_OF_ORIGIN;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_EBT_FLAG;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_HAZARDOUS;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_HEAT_SENSITIVE;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_IMAGE_URL;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_PACKAGE_HEIGHT;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_PACKAGE_LENGTH;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_PACKAGE_WIDTH;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_PROP_65;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_PROP_65_WARNING;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_REQUIRES_UNIT_SIZING;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_RETAILER_PRODUCT_ID;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_SELL_ON_CLICKLIST;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_SIZE_DISPLAY;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_SIZE_UNIT;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_SOLD_BY;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_TAX_GROUP_CODE;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_THUMBNAIL_URL;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_TITLE;
import static com.taltelin.mobile.commons.sql.ProductCatalogCacheSQLSchema.COLUMN_UPC;
import static com.taltelin.mobile.provider.util.CursorHelper.getBoolean;
import static com.taltelin.mobile.provider.util.CursorHelper.getInt;
import static com.taltelin.mobile.provider.util.CursorHelper.getString;

import android.database.Cursor;

import com.taltelin.mobile.commons.domains.AvailabilityMessage;
import com.taltelin.mobile.commons.domains.Category;
import com.taltelin.mobile.commons.domains.EnrichedProduct;
import com.taltelin.mobile.commons.domains.FamilyTree;
import com.taltelin.mobile.commons.domains.FulfillmentDetail;
import com.taltelin.mobile.commons.domains.OnePPCExceptions;
import com.taltelin.mobile.commons.domains.PricingMethod;
import com.taltelin.mobile.commons.domains.ProductImage;
import com.taltelin.mobile.commons.domains.ProductLocation;
import com.taltelin.mobile.commons.domains.Taxonomy;
import com.taltelin.mobile.provider.util.CursorReader;
import com.taltelin.mobile.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cursor reader for reading an EnrichedProduct from a Cursor.
 *
 */
public class EnrichedProductCursorReader implements CursorReader<EnrichedProduct> {

    private static final String JSON_KEY_FAMILY_TREES = "familyTrees";
    /**
     * This is the value Cursor.getColumnIndex returns when the cursor has no column of that name.
     * Optional joined columns are tested against it before they are read.
     */
    private static final int NO_COLUMN = -1;
    /**
     * Read an object of type T from the supplied Cursor.
     *
     * @param cursor The cursor to read from.
     * @return The object read from the Cursor.
     */
    @Override
    public EnrichedProduct readFromCursor(Cursor cursor) {
        // Only the cached-table columns read below are expected in every cursor. Joined columns
        // such as location, fulfillment, taxonomies, family trees and coupons are checked for
        // presence in the helper methods.
        EnrichedProduct product = new EnrichedProduct();

        product.setUpc(getString(cursor, COLUMN_UPC));
        product.setTitle(getString(cursor, COLUMN_TITLE));
        product.setSellOnClickList(getBoolean(cursor, COLUMN_SELL_ON_CLICKLIST));
        product.setCountryOfOrigin(getString(cursor, COLUMN_COUNTRY_OF_ORIGIN));
        product.setDisplaySize(getString(cursor, COLUMN_SIZE_DISPLAY));
        product.setUnitSize(getString(cursor, COLUMN_SIZE_UNIT));
        // The singleton is wrapped in an ArrayList because Collections.singletonList is immutable.
        // Callers get a one-element list they can change.
        product.setCategoryList(new ArrayList<Category>(
                Collections.singletonList(new Category(getInt(cursor, COLUMN_CATEGORY_ID),
                        (getString(cursor, COLUMN_CATEGORY_NAME))))));
        // PricingMethod.fromString reads back the text that convertToContentValues writes with
        // getSoldByMethod().toValue(), so the two must stay paired.
        product.setSoldBy(PricingMethod.fromString(getString(cursor, COLUMN_SOLD_BY)));
        product.setRequiresUnitSizing(getBoolean(cursor, COLUMN_REQUIRES_UNIT_SIZING));
        product.setBelowMinimumAdvertisedPrice(getBoolean(cursor, COLUMN_BELOW_MIN_ADV_PRICE));
        product.setAgeRestricted(getBoolean(cursor, COLUMN_AGE_RESTRICTED));
        product.setAlcoholFlag(getBoolean(cursor, COLUMN_ALCOHOL_FLAG));
        product.setEbtFlag(getBoolean(cursor, COLUMN_EBT_FLAG));
        product.setProp65Flag(getBoolean(cursor, COLUMN_PROP_65));
        product.setProp65Warning(getString(cursor, COLUMN_PROP_65_WARNING));
        product.setTaxGroupCode(getString(cursor, COLUMN_TAX_GROUP_CODE));
        product.setAverageWeightPerUnit(getString(cursor, COLUMN_AVERAGE_WEIGHT_PER_UNIT));
        product.setRetailerProductId(getString(cursor, COLUMN_RETAILER_PRODUCT_ID));
        product.setHazardous(getString(cursor, COLUMN_HAZARDOUS));
        product.setHeatSensitive(getBoolean(cursor, COLUMN_HEAT_SENSITIVE));
        product.setPackageHeight(getString(cursor, COLUMN_PACKAGE_HEIGHT));
        product.setPackageWidth(getString(cursor, COLUMN_PACKAGE_WIDTH));
        product.setPackageLength(getString(cursor, COLUMN_PACKAGE_LENGTH));

        // Set image
        setImages(cursor, product);

        // Set location
        setLocation(cursor, product);

        // Set fulfillment
        setFulfillment(cursor, product);

        // Set fulfillment details
        setFulfillmentDetails(cursor, product);

        // Set Store Level Exceptions
        setStoreLevelException(cursor, product);

        // Set availability messages
        setAvailabilityMessages(cursor, product);
        // These two differ when the column is absent. A missing taxonomies column sets an empty
        // list, while a missing familyTrees column leaves the family tree unchanged.
        setTaxonomies(cursor, product);
        setFamilyTrees(cursor, product);

        // Coupon details come from the same cursor row. They are read only when the join added the
        // mostRelevantCouponId column.
        if (cursor.getColumnIndex("mostRelevantCouponId") != NO_COLUMN) {
            // There are coupon details in the cursor, so read those too.
            product.setCouponDetails(
                    new CouponDetailCursorReader().readFromCursor(cursor));
        }
        return product;
    }

    /**
     * Set the Store Level Exceptions
     *
     * @param cursor
     * @param product
     */
    private void  setStoreLevelException(Cursor cursor, EnrichedProduct product) {
        // Every flag starts false, so a cursor without a column yields false for that flag. A
        // non-null OnePPCExceptions is always set.
        boolean electronicArticleSurveillanceFlag = false;
        boolean womenInfantChildFlag = false;
        boolean restrictedSaleFlag = false;
        boolean quantityRequiredFlag = false;
        boolean healthSavingAccountFlag = false;

        /**
         * Set all the Store Level Exception Flags to receive information from the database.
         * If the value is missing it is defaulted to false.
         */
        if (cursor.getColumnIndex("electronicArticleSurveillanceFlag")
                != NO_COLUMN){
            electronicArticleSurveillanceFlag = getBoolean(cursor,
                    "electronicArticleSurveillanceFlag");
        }
        if (cursor.getColumnIndex("womenInfantChildFlag")
                != NO_COLUMN){
            womenInfantChildFlag = getBoolean(cursor,
                    "womenInfantChildFlag");
        }
        // The column names here differ from the flag names and must match the query's aliases
        // exactly.
        if (cursor.getColumnIndex("restrictedSaleItemCd")
                != NO_COLUMN){
            restrictedSaleFlag = getBoolean(cursor,
                    "restrictedSaleItemCd");
        }
        if (cursor.getColumnIndex("quantityRequiredFlg")
                != NO_COLUMN){
            quantityRequiredFlag = getBoolean(cursor,
                    "quantityRequiredFlg");
        }
        if (cursor.getColumnIndex("healthSavingAccountFlag")
                   != NO_COLUMN){
            healthSavingAccountFlag = getBoolean(cursor,
                    "healthSavingAccountFlag");
        }
        product.setOnePPCExceptions(new OnePPCExceptions(
                electronicArticleSurveillanceFlag,
                womenInfantChildFlag,
                restrictedSaleFlag,
                quantityRequiredFlag,
                healthSavingAccountFlag));
    }

    /**
     * Set the fulfillment options for the product, if they exist.
     *
     * @param cursor
     * @param product
     */
    private void setFulfillment(Cursor cursor, EnrichedProduct product) {
        // With no column, or an empty value, the product gets an empty mutable list.
        List<String> fulfillmentOptions = new ArrayList<String>();
        if (cursor.getColumnIndex("fulfillmentJoin") != NO_COLUMN) {
            final String productFulfillment = getString(
                    cursor, "fulfillmentJoin");

            if (!StringUtils.isEmpty(productFulfillment)) {
                // Arrays.asList returns a fixed-size list. Example: "a,b" gives [a, b], and "a,b,"
                // also gives [a, b] because split drops trailing empty strings. There is no
                // trimming, so "a, b" gives ["a", " b"].
                fulfillmentOptions = Arrays.asList(productFulfillment.split(","));
            }
        }

        product.setFulfillmentOptions(fulfillmentOptions);
    }

    /**
     * Set the images.
     *
     * @param cursor
     * @param product
     */
    private void setImages(Cursor cursor, EnrichedProduct product) {
        String image = getString(cursor, COLUMN_IMAGE_URL);
        String thumb = getString(cursor, COLUMN_THUMBNAIL_URL);
        // Null URLs become "" so the ProductImage never holds a null URL. convertToContentValues
        // likewise writes "" when a URL is missing.
        if (image == null) {
            image = "";
        }
        if (thumb == null) {
            thumb = "";
        }
        product.setImageList(new ArrayList<ProductImage>(
                Collections.singletonList(
                        new ProductImage(
                                image,
                                thumb,
                                product.getUpc(),
                                0))));
    }

    /**
     * Sets the available taxonomies for a product to the supplied product based on the supplied
     * cursor.
     *
     * @param cursor  The cursor to read data from.
     * @param product The product to set the taxonomies on.
     */
    private void setTaxonomies(final Cursor cursor, final EnrichedProduct product) {
        // A present column with a null or blank value leaves the product's taxonomies untouched.
        // Only a missing column sets an empty list.
        if (cursor.getColumnIndex("taxonomies") != NO_COLUMN) {
            final String taxonomiesJson = getString(cursor,
                    "taxonomies");

            if (!StringUtil.isNullOrBlank(taxonomiesJson)) {
                product.setTaxonomies(
                        getAvailableTaxonomies(taxonomiesJson));
            }
        } else {
            product.setTaxonomies(Collections.<Taxonomy>emptyList());
        }
    }

    /**
     * Converts a JSON string containing an array of taxonomies into a list of taxonomies.
     *
     * @param json The JSON string containing the taxonomies.
     * @return The taxonomies.
     */
    private List<Taxonomy> getAvailableTaxonomies(final String json) {
        try {
            // The column holds an object that wraps the array, as in {"taxonomies":[...]}. A bare
            // JSON array fails to parse and ends up as an empty list.
            final JSONArray taxonomiesArray =
                    new JSONObject(json).getJSONArray("taxonomies");

            final List<Taxonomy> taxonomies = new ArrayList<Taxonomy>();

            for (int index = 0; index < taxonomiesArray.length(); index++) {
                taxonomies.add(Taxonomy.fromJson(taxonomiesArray.getJSONObject(index)));
            }

            return taxonomies;
        } catch (final JSONException exception) {
            return Collections.emptyList();
        }
    }

    /**
     * set product family trees.
     *
     * @param cursor Cursor
     * @param product EnrichedProduct
     */
    private void setFamilyTrees(final Cursor cursor, final EnrichedProduct product) {
        // A missing column leaves the family tree as it was. A null or blank value clears it to
        // null.
        if (cursor.getColumnIndex("familyTrees") != NO_COLUMN) {
            final String familyTreeJson = getString(cursor, "familyTrees");
            if (!StringUtil.isNullOrBlank(familyTreeJson)) {
                product.setFamilyTree(getAvailableFamilyTrees(familyTreeJson));
            } else {
                product.setFamilyTree(null);
            }
        }
    }

    /**
     * get product family trees.
     *
     * @param familyTreeJson FamilyTree json
     * @return FamilyTree object
     */
    private FamilyTree getAvailableFamilyTrees(final String familyTreeJson) {
        try {
            final JSONObject familyTreeObj = new JSONObject(familyTreeJson);
            // A product stored without a family tree has "{}", with no familyTrees key: no tree.
            final JSONObject familyTrees = familyTreeObj.optJSONObject(JSON_KEY_FAMILY_TREES);
            return familyTrees == null ? null : FamilyTree.fromJson(familyTrees);
        } catch (final JSONException exception) {
            // Malformed JSON yields a null family tree rather than an exception.
            return null;
        }
    }

    /**
     * Set the location.
     *
     * @param cursor
     * @param product
     */
    private void setLocation(Cursor cursor, EnrichedProduct product) {
        // Each absent location column becomes "". The product always gets exactly one location
        // entry, even when all four columns are missing.
        final String aisleCode = cursor.getColumnIndex(
                "aisleNumber") != NO_COLUMN ?
                getString(cursor, "aisleNumber") : "";

        final String aisleDescription = cursor.getColumnIndex(
                "aisleDesc") != NO_COLUMN ?
                getString(cursor, "aisleDesc") : "";

        final String side = cursor.getColumnIndex(
                "side") != NO_COLUMN ?
                getString(cursor, "side") : "";

        final String shelfCode = cursor.getColumnIndex(
                "bayInAisle") != NO_COLUMN ?
                getString(cursor, "bayInAisle") : "";

        final ProductLocation productLocation;
        productLocation = new ProductLocation(aisleCode, aisleDescription, side, shelfCode);
        product.setLocationList(
                new ArrayList<ProductLocation>(Collections.singletonList(productLocation)));
    }

    /**
     * Sets the fulfillment details of the product.
     *
     * @param cursor The cursor that has the fulfillment information
     * @param product The product that is being set
     */
    private void setFulfillmentDetails(final Cursor cursor, final EnrichedProduct product) {
        // Details are added in a fixed order: store, pick up, delivery, ship. The list is always
        // set, and it is empty when none of the columns are present.
        final List<FulfillmentDetail> fulfillmentDetails = new ArrayList<FulfillmentDetail>();

        // set the store fulfillment detail
        if (cursor.getColumnIndex("storeFulfillment") != NO_COLUMN) {
            setFulfillmentDetail(cursor, "storeFulfillment",
                    fulfillmentDetails);
        }

        // set the pick up fulfillment detail
        if (cursor.getColumnIndex("pickUpFulfillment") !=
                NO_COLUMN) {
            setFulfillmentDetail(cursor, "pickUpFulfillment",
                    fulfillmentDetails);
        }

        // set the delivery fulfillment detail
        if (cursor.getColumnIndex("deliveryFulfillment")
                != NO_COLUMN) {
            setFulfillmentDetail(cursor, "deliveryFulfillment",
                    fulfillmentDetails);
        }

        // set the ship fulfillment detail
        if (cursor.getColumnIndex("shipFulfillment")
                != NO_COLUMN) {
            setFulfillmentDetail(cursor, "shipFulfillment",
                    fulfillmentDetails);
        }

        product.setFulfillmentDetails(fulfillmentDetails);

        // When these columns are absent, the product's existing values stay as they were.
        if (cursor.getColumnIndex("isAvailableOnClickList") !=
                NO_COLUMN) {
            product.setAvailableOnClickList(
                    getBoolean(cursor, "isAvailableOnClickList"));
        }

        if (cursor.getColumnIndex("soldInStore") !=
                NO_COLUMN){
            product.setSoldInStore(
                    getBoolean(cursor, "soldInStore"));
        }
    }

    /**
     * Sets the fulfillment detail into the supplied list.
     *
     * @param cursor The cursor to read the information from.
     * @param key The key to use from the cursor
     * @param fulfillmentDetails The list to add the fulfillment detail to.
     */
    private void setFulfillmentDetail(final Cursor cursor, final String key,
            final List<FulfillmentDetail> fulfillmentDetails) {
        final FulfillmentDetail fulfillmentDetail = FulfillmentDetail.fromJsonString(
                getString(cursor, key));

        // Values that FulfillmentDetail.fromJsonString cannot turn into a detail are skipped, so
        // the list holds no nulls.
        if (fulfillmentDetail != null) {
            fulfillmentDetails.add(fulfillmentDetail);
        }
    }

    /**
     * Sets the availability messages for a product to the supplied product based on the supplied
     * cursor.
     *
     * @param cursor  The cursor to read data from.
     * @param product The product to set the availability messages on.
     */
    private void setAvailabilityMessages(final Cursor cursor, final EnrichedProduct product) {
        // The messages are left untouched both when the column is absent and when its value is
        // null or blank.
        if (cursor.getColumnIndex("availabilityMessages") !=
                NO_COLUMN) {
            final String availabilityMessagesJson = getString(cursor,
                    "availabilityMessages");

            if (!StringUtil.isNullOrBlank(availabilityMessagesJson)) {
                product.setAvailabilityMessages(
                        getAvailabilityMessages(availabilityMessagesJson));
            }
        }
    }

    /**
     * Converts a JSON string containing an array of availability messages into a list of
     * availability messages.
     *
     * @param json The JSON string containing the availability messages.
     * @return The availability messages.
     */
    private List<AvailabilityMessage> getAvailabilityMessages(final String json) {
        try {
            // The expected shape is {"availabilityMessages":[...]}. Any JSONException discards the
            // whole list and returns an empty one.
            final JSONArray availabilityMessagesArray =
                    new JSONObject(json).getJSONArray("availabilityMessages");

            final List<AvailabilityMessage> availabilityMessages =
                    new ArrayList<AvailabilityMessage>();

            for (int index = 0; index < availabilityMessagesArray.length(); index++) {
                availabilityMessages.add(AvailabilityMessage.fromJson(
                        availabilityMessagesArray.getJSONObject(index)));
            }

            return availabilityMessages;
        } catch (final JSONException exception) {
            return Collections.emptyList();
        }
    }
}
